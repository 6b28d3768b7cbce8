/*
 * Routes swipe-to-refresh and activity-result callbacks for many screens through one class. The
 * kind fixed at construction selects a branch, and target is cast to the screen or fragment that
 * branch expects. onRefresh makes the target load again, while onActivityResult checks the
 * returned value and then opens a dialog or starts an upload. Uploads and loads run as coroutines
 * on the target's lifecycleScope, so they are cancelled when that lifecycle is destroyed. A kind
 * must always be paired with a target of the matching type, because every branch casts without
 * checking.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import kotlin.jvm.internal.Intrinsics;

import cn.velbedex.ui.SearchActivity;
import cn.velbedex.ui.ShdActivity;
import cn.velbedex.ui.SqAdminActivity;
import cn.velbedex.ui.SqDetailActivity;
import cn.velbedex.ui.SqMineActivity;
import cn.velbedex.ui.SqVipActivity;
import cn.velbedex.ui.ThreadActivity;
import cn.velbedex.ui.ToutiaoApplyActivity;
import cn.velbedex.ui.WxqAdminActivity;
import cn.velbedex.ui.WxqManageActivity;
import cn.velbedex.ui.WxqPostActivity;
import cn.velbedex.ui.ZpPublishActivity;
import cn.velbedex.ui.ZpResumeActivity;

import java.util.List;
import java.util.Set;

public final class ActivityCallbackHandler implements OnRefreshListener, ActivityResultCallback {
    /**
     * Selects the branch in both callbacks. onRefresh uses 0 to 4, 6 to 8, 11 and 12, and
     * onActivityResult uses 5, 9, 10, 14 and 15; each method sends any other value to its default
     * branch.
     */
    public final int kind;
    /**
     * Screen or fragment the branch acts on; its runtime type must match kind, or the cast in that
     * branch throws ClassCastException.
     */
    public final Object target;

    public ActivityCallbackHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Called by SwipeRefreshLayout on a pull; each branch asks the target to load again, and the
     * paged screens in kinds 0 and 2 restart from page 1.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        switch (kind) {
            case 0:
                int i = SearchActivity.DEFAULT_PAGE;
                SearchActivity searchActivity = (SearchActivity) target;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // Reuses the stored keyword field, so a pull repeats the current search from page
                // 1.
                searchActivity.search(searchActivity.keyword, 1);
                break;
            case 1:
                BusinessCircleFragment businessCircleFragment = (BusinessCircleFragment) target;
                Intrinsics.checkNotNullParameter(businessCircleFragment, "this$0");
                businessCircleFragment.reload();
                break;
            case 2:
                int i2 = ShdActivity.START_PAGE;
                ShdActivity shdActivity = (ShdActivity) target;
                Intrinsics.checkNotNullParameter(shdActivity, "this$0");
                shdActivity.loadPage(1);
                break;
            case 3:
                Set<String> set = ShopFragment.cityKeys;
                ShopFragment shopFragment = (ShopFragment) target;
                Intrinsics.checkNotNullParameter(shopFragment, "this$0");
                // CoroutineStart.DEFAULT schedules InfoLoader at once on the fragment's
                // lifecycleScope, and onRefresh returns without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(shopFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> InfoLoaderKt.InfoLoader(shopFragment, continuation));
                break;
            case 4:
                int i3 = SqAdminActivity.DEFAULT_PAGE;
                SqAdminActivity sqAdminActivity = (SqAdminActivity) target;
                Intrinsics.checkNotNullParameter(sqAdminActivity, "this$0");
                sqAdminActivity.loadData();
                break;
            case 6:
                CommunityFragment communityFragment = (CommunityFragment) target;
                Intrinsics.checkNotNullParameter(communityFragment, "this$0");
                communityFragment.launchBlock(new MemberActionLambda(communityFragment, 4));
                break;
            case 7:
                int i4 = SqMineActivity.DEFAULT_TYPE;
                SqMineActivity sqMineActivity = (SqMineActivity) target;
                Intrinsics.checkNotNullParameter(sqMineActivity, "this$0");
                sqMineActivity.loadData();
                break;
            case 8:
                int i5 = SqVipActivity.DEFAULT_TYPE;
                SqVipActivity sqVipActivity = (SqVipActivity) target;
                Intrinsics.checkNotNullParameter(sqVipActivity, "this$0");
                sqVipActivity.loadData();
                break;
            case 11:
                int i6 = WxqAdminActivity.DEFAULT_INDEX;
                WxqAdminActivity wxqAdminActivity = (WxqAdminActivity) target;
                Intrinsics.checkNotNullParameter(wxqAdminActivity, "this$0");
                wxqAdminActivity.loadItems();
                break;
            case 12:
                WechatGroupFragment wechatGroupFragment = (WechatGroupFragment) target;
                Intrinsics.checkNotNullParameter(wechatGroupFragment, "this$0");
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(wechatGroupFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ThreadPageLoader(wechatGroupFragment).invoke(continuation));
                // reloadGroups runs as soon as launch returns, not after ThreadPageLoader
                // finishes, so both loads are in flight together.
                wechatGroupFragment.reloadGroups();
                break;
            // Every kind not listed above lands here, so target must then be a WxqManageActivity.
            default:
                int i7 = WxqManageActivity.DEFAULT_INDEX;
                WxqManageActivity wxqManageActivity = (WxqManageActivity) target;
                Intrinsics.checkNotNullParameter(wxqManageActivity, "this$0");
                wxqManageActivity.loadData();
                break;
        }
    }

    /**
     * Receives the launcher's result, whose type depends on kind: an ActivityResult for 5, a List
     * of picks for 9 and 15, and a Uri that may be null for 10, 14 and the default.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 5:
                ActivityResult activityResult = (ActivityResult) obj;
                int i2 = SqDetailActivity.DEFAULT_INDEX;
                SqDetailActivity sqDetailActivity = (SqDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(sqDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "r");
                // -1 is Activity.RESULT_OK; a cancelled result does nothing.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    // A missing Intent or extra yields sq 0 and an empty name, and sq 0 or below
                    // shows no dialog.
                    int intExtra = intent != null ? intent.getIntExtra("sq", 0) : 0;
                    String stringExtra = intent != null ? intent.getStringExtra("name") : null;
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    if (intExtra > 0) {
                        // For example, data with sq 42 and name X opens an input dialog titled 换绑到
                        // X, whose ChoiceHandler is given 42 and 2.
                        sqDetailActivity.showInputDialog("换绑到 " + stringExtra, "请填写换绑理由", "", new ChoiceHandler(sqDetailActivity, intExtra, 2));
                    }
                }
                break;
            case 9:
                List list = (List) obj;
                int i3 = ThreadActivity.DEFAULT_INDEX;
                ThreadActivity threadActivity = (ThreadActivity) this.target;
                Intrinsics.checkNotNullParameter(threadActivity, "this$0");
                Intrinsics.checkNotNullParameter(list, "uris");
                // Nothing happens for an empty pick or while an earlier upload is still marked as
                // running.
                if (!list.isEmpty() && !threadActivity.picsUploading) {
                    // size is the number of free slots under a cap of nine. With 6 images already
                    // in galleryUrls it is 3; with 9 it is 0, and the limit toast shows instead.
                    int size = 9 - threadActivity.galleryUrls.size();
                    if (size <= 0) {
                        UrlRouter.showToast(threadActivity, "最多添加 9 张图片");
                        break;
                    } else {
                        // picsUploading is set before the job starts, so a pick made during the upload
                        // is stopped by the check above.
                        threadActivity.picsUploading = true;
                        UrlRouter.showToast(threadActivity, "图片上传中…");
                        // ImageUploader gets the whole pick together with the free-slot count
                        // computed above.
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(threadActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImageUploader(list, size, threadActivity, null));
                        break;
                    }
                }
                break;
            case 10:
                Uri uri = (Uri) obj;
                int i4 = ToutiaoApplyActivity.ZERO_VALUE;
                ToutiaoApplyActivity toutiaoApplyActivity = (ToutiaoApplyActivity) this.target;
                Intrinsics.checkNotNullParameter(toutiaoApplyActivity, "this$0");
                // A null uri is ignored. Otherwise uploading is set and a toast shown before
                // the upload starts.
                if (uri != null) {
                    toutiaoApplyActivity.setUploading(true);
                    UrlRouter.showToast(toutiaoApplyActivity, "正在上传头像…");
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(toutiaoApplyActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ImageUploadJobKt.imageUploadJob(toutiaoApplyActivity, uri, continuation));
                    break;
                }
                break;
            case 14:
                Uri uri2 = (Uri) obj;
                int i5 = WxqPostActivity.DEFAULT_ID;
                WxqPostActivity wxqPostActivity = (WxqPostActivity) this.target;
                Intrinsics.checkNotNullParameter(wxqPostActivity, "this$0");
                // A null uri is ignored; unlike kind 10, this branch sets no uploading flag and
                // shows no toast before the job starts.
                if (uri2 != null) {
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(wxqPostActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> WxqPostImageUploaderKt.uploadWxqImage(wxqPostActivity, uri2, continuation));
                    break;
                }
                break;
            case 15:
                List list2 = (List) obj;
                int i6 = ZpPublishActivity.DEFAULT_INDEX;
                ZpPublishActivity zpPublishActivity = (ZpPublishActivity) this.target;
                Intrinsics.checkNotNullParameter(zpPublishActivity, "this$0");
                Intrinsics.checkNotNullParameter(list2, "uris");
                // An empty list is ignored; unlike kind 9, there is no count cap and no
                // in-progress check before uploadPictures is launched.
                if (!list2.isEmpty()) {
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(zpPublishActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ZpUploadJobKt.uploadPictures(zpPublishActivity, list2, continuation));
                    break;
                }
                break;
            // Any other kind lands here, treating obj as a nullable Uri and target as a
            // ZpResumeActivity; a null uri starts nothing.
            default:
                Uri uri3 = (Uri) obj;
                List list3 = ZpResumeActivity.privacyOptions;
                ZpResumeActivity zpResumeActivity = (ZpResumeActivity) this.target;
                Intrinsics.checkNotNullParameter(zpResumeActivity, "this$0");
                if (uri3 != null) {
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(zpResumeActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ResumeImageUploadTask2(zpResumeActivity, uri3).invoke(continuation));
                    break;
                }
                break;
        }
    }
}
