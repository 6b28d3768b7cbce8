/*
 * One object serves as both a SwipeRefreshLayout pull-to-refresh listener and an ActivityResult
 * picker callback for many screens. The kind number picks the branch, and each branch casts target
 * to the page class it expects before acting. On refresh, the branches restart paging at page 1,
 * call the page's reload methods, or launch a loader coroutine in the target's lifecycleScope. On
 * a picker result, the chosen Uri or list of Uris is handed to an upload coroutine, also in a
 * lifecycleScope, so the work is cancelled when that lifecycle is destroyed.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.FramePageBinding;
import app.filter.PhotoPickerHolder;

import cn.velbedex.ui.JyFormActivity;
import cn.velbedex.ui.JyListActivity;
import cn.velbedex.ui.LgMineActivity;
import cn.velbedex.ui.LgPublishActivity;
import cn.velbedex.ui.LgResumeFormActivity;
import cn.velbedex.ui.LocalCenterActivity;
import cn.velbedex.ui.LocalPublishActivity;
import cn.velbedex.ui.ModulesActivity;
import cn.velbedex.ui.MyCouponActivity;
import cn.velbedex.ui.MyPageActivity;
import cn.velbedex.ui.NoticeActivity;
import cn.velbedex.ui.PostTypeActivity;
import cn.velbedex.ui.PtMineActivity;
import cn.velbedex.ui.PtRiderActivity;
import cn.velbedex.ui.QzAuthorActivity;
import cn.velbedex.ui.QzOrdersActivity;
import cn.velbedex.ui.QzPeopleActivity;
import cn.velbedex.ui.QzSearchActivity;
import cn.velbedex.ui.RankActivity;
import cn.velbedex.ui.ReportActivity;
import cn.velbedex.ui.ScOrdersActivity;

/**
 * 合并的回调（刷新监听 {@code a()} 与选择结果回调 {@code b(Object)}）：
 * 用 kind 区分作用于哪个页面。
 */
public final class ActivityCallbacks implements androidx.activity.result.ActivityResultCallback, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * The same number is matched separately in each method, and numbers one method does not list
     * fall into its default branch. For example, kind 5 is an image-list result here, but as a
     * refresh listener it would cast target to ScOrdersActivity.
     */
    public final int kind;
    /**
     * Its runtime class must match the class the chosen branch casts to; otherwise the callback
     * throws ClassCastException when it fires.
     */
    public final java.lang.Object target;

    public ActivityCallbacks(int kind, java.lang.Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs on the swipe gesture, and its branches return without waiting for any work they start.
     */
    @Override
    public void onRefresh() {
        switch (kind) {
            // refresh runs before fetchPage, so the fetch starts from the state that refresh
            // leaves behind.
            case 1: {
                GuestListFragment f = (GuestListFragment) target;
                f.refresh();
                f.fetchPage();
                break;
            }
            case 8: {
                LocalFragment f = (LocalFragment) target;
                f.reload();
                f.fetchLocalInfo();
                break;
            }
            case 13: {
                MyCouponActivity a = (MyCouponActivity) target;
                // Passing 1 restarts paging at the first page; kinds 15, 14, 24 and the default
                // branch refresh the same way.
                a.loadPage(1);
                break;
            }
            case 15: {
                NoticeActivity a = (NoticeActivity) target;
                a.loadPage(1);
                break;
            }
            case 14: {
                MyPageActivity a = (MyPageActivity) target;
                a.loadPage(1);
                break;
            }
            case 24: {
                QzPeopleActivity a = (QzPeopleActivity) target;
                a.loadPage(1);
                break;
            }
            case 11: {
                MineFragment f = (MineFragment) target;
                // The user info is reloaded only after a profile is present; with a null profile
                // the pull starts no work.
                if (f.profile != null) {
                    // The lambda adapts the suspend call loadUserInfo to the coroutine body launch
                    // expects, running it in the fragment's lifecycleScope.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(f), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> f.loadUserInfo(continuation));
                }
                break;
            }
            case 2: {
                JyListActivity a = (JyListActivity) target;
                a.refresh();
                break;
            }
            case 3: {
                JobListFragment f = (JobListFragment) target;
                f.reload();
                f.loadSnapshot();
                break;
            }
            case 4: {
                LgMineActivity a = (LgMineActivity) target;
                a.refresh();
                break;
            }
            case 7: {
                LocalCenterActivity a = (LocalCenterActivity) target;
                a.reload();
                break;
            }
            case 12: {
                ModulesActivity a = (ModulesActivity) target;
                // A new loader is built for each pull, so no loader state carries over between
                // refreshes.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(a), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> new ModulesListLoader(a, true).load(continuation));
                break;
            }
            case 17: {
                PostTypeActivity a = (PostTypeActivity) target;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(a), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> new PostTypeLoader(a).invoke(continuation));
                break;
            }
            case 18: {
                PtMineActivity a = (PtMineActivity) target;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(a), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> new PtMineLoader(a).load(continuation));
                // launch returns at once, so loadData(1) runs alongside the loader coroutine
                // rather than after it.
                a.loadData(1);
                break;
            }
            case 19: {
                PtRiderActivity a = (PtRiderActivity) target;
                a.loadRiderInfo();
                a.loadOrders(1);
                break;
            }
            case 20: {
                PublishFragment f = (PublishFragment) target;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(f), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> new FeedRefreshTask(f, true).run(continuation));
                break;
            }
            case 21: {
                QzAuthorActivity a = (QzAuthorActivity) target;
                a.launchUserInfo();
                a.loadPosts(true);
                break;
            }
            case 22: {
                QzFragment f = (QzFragment) target;
                f.observeBell();
                f.resetList();
                break;
            }
            case 23: {
                QzOrdersActivity a = (QzOrdersActivity) target;
                a.loadOrders(1);
                break;
            }
            case 26: {
                QzSearchActivity a = (QzSearchActivity) target;
                // Reruns the search with the keyword already stored on the activity, so the
                // results match what the page currently shows.
                a.search(a.keyword);
                break;
            }
            case 27: {
                RankActivity a = (RankActivity) target;
                a.loadRankings();
                break;
            }
            // Catches every kind not listed above, including the result kinds 0, 5, 6, 9, 16 and
            // 25.
            default: {
                ScOrdersActivity a = (ScOrdersActivity) target;
                a.loadPage(1);
                break;
            }
        }
    }

    /**
     * Kinds 0, 16 and 6 cast p to a single Uri, and the other kinds cast it to a List of Uris,
     * which must not be null because isEmpty is called on it.
     */
    @Override
    public void onActivityResult(java.lang.Object p) {
        switch (kind) {
            case 0: {
                android.net.Uri uri = (android.net.Uri) p;
                JyFormActivity a = (JyFormActivity) target;
                // A null Uri means nothing was chosen, so the method returns without starting an
                // upload.
                if (uri == null) return;
                // Only this branch also skips Uri.EMPTY, so both null and EMPTY are ignored before
                // JyImageUploadTask is launched.
                boolean isEmpty = uri.equals(android.net.Uri.EMPTY);
                if (!isEmpty) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(a), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new JyImageUploadTask(a, uri, null));
                }
                break;
            }
            case 5: {
                java.util.List<?> uris = (java.util.List<?>) p;
                LgPublishActivity a = (LgPublishActivity) target;
                // An empty list, meaning no images were picked, launches nothing.
                if (!uris.isEmpty()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(a), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> PublishImagesJobKt.publishImagesJob(a, (java.util.List) uris, continuation));
                }
                break;
            }
            case 9: {
                java.util.List<?> uris = (java.util.List<?>) p;
                LocalPublishActivity a = (LocalPublishActivity) target;
                // 取出并清空待处理的选择请求
                PhotoPickerHolder request = a.pendingPicker;
                a.pendingPicker = null;
                // The pending request was cleared before this check, so a cancelled pick discards
                // it too; a later result with no new request set is ignored.
                if (request != null && !uris.isEmpty()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(a), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> ImageUploader2Kt.uploadImages(request, (java.util.List) uris, continuation));
                }
                break;
            }
            case 16: {
                android.net.Uri uri = (android.net.Uri) p;
                ErrandOrderFragment f = (ErrandOrderFragment) target;
                if (uri == null) return;
                // Wrapping the single Uri in a one-element list lets it go through the list-based
                // upload task.
                java.util.List<?> uris = kotlin.collections.CollectionsKt.listOf(uri);
                FramePageBinding pending = f.binding;
                // With no view (binding not set) the picked image is dropped.
                if (pending != null) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(f), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> ImageUploadTask6Kt.imageUploadTask6((java.util.List) uris, pending, f, continuation));
                }
                break;
            }
            case 25: {
                java.util.List<?> uris = (java.util.List<?>) p;
                PhotoPickerHolder h = (PhotoPickerHolder) target;
                if (!uris.isEmpty()) {
                    // The holder's activity is cast to AppCompatActivity to get its
                    // lifecycleScope, so the upload is tied to that activity, not to the holder.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((AppCompatActivity) h.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> ImageUploader2Kt.uploadImages(h, (java.util.List) uris, continuation));
                }
                break;
            }
            case 6: {
                android.net.Uri uri = (android.net.Uri) p;
                LgResumeFormActivity a = (LgResumeFormActivity) target;
                if (uri == null) return;
                // Unlike kind 0, Uri.EMPTY is not filtered here; only null is skipped.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(a), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new UploadImageCoroutine(a, uri, null));
                break;
            }
            // Handles every unlisted result kind, so its target must be a ReportActivity.
            default: {
                java.util.List<?> uris = (java.util.List<?>) p;
                ReportActivity a = (ReportActivity) target;
                if (!uris.isEmpty()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(a), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> new ReportImageUploader((java.util.List) uris, a).upload(continuation));
                }
                break;
            }
        }
    }
}
