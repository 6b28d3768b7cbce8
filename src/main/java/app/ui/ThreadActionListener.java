/*
 * Runs one menu action for a ThreadActivity, picked by the actionId given at construction, and
 * always returns Unit. Most ids call back into the activity: opening the reply box with a title
 * and mode key, confirming deletion, promoting, sharing, copying links or refreshing the list.
 * Other ids start the notice, settings or main screen, open a report, or launch poster sharing in
 * the activity's lifecycle scope. The mapping from id to action is positional, so renumbering a
 * case changes what every caller using that id gets.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import cn.velbedex.ui.MainActivity;
import cn.velbedex.ui.NoticeActivity;
import cn.velbedex.ui.ReportActivity;
import cn.velbedex.ui.SettingsActivity;
import cn.velbedex.ui.ThreadActivity;

import java.util.Set;

// Menu actions of a ThreadActivity, selected by actionId.
public final class ThreadActionListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Ids 0 to 24 have their own branch; any other id behaves like 0 and opens the report screen.
     */
    public final int actionId;
    public final ThreadActivity activity;

    public ThreadActionListener(ThreadActivity activity, int i) {
        super(0);
        this.actionId = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ThreadActivity threadActivity = this.activity;

        switch (this.actionId) {
            case 0: {
                int defaultIndex = ThreadActivity.DEFAULT_INDEX;
                String link = threadActivity.currentShareLink();
                // When kotlin.text.StringsKt.isBlank(link) holds, the report screen is not opened and the action does
                // nothing, without any message.
                if (!kotlin.text.StringsKt.isBlank(link)) {
                    ReportActivity.Companion.getClass();
                    NavHelper.openReport(0, threadActivity, link);
                }
                return unit;
            }
            case 1: {
                int defaultIndex = ThreadActivity.DEFAULT_INDEX;
                // Ids 1 to 5 and 9 to 12 all open the same reply box with first argument 0,
                // differing only in the title shown and the mode key sent with it, such as "move"
                // or "stamplist".
                threadActivity.openReplyBox(0, "移动主题", "move");
                return unit;
            }
            case 2: {
                int defaultIndex = ThreadActivity.DEFAULT_INDEX;
                threadActivity.openReplyBox(0, "分类设置", "type");
                return unit;
            }
            case 3: {
                int defaultIndex = ThreadActivity.DEFAULT_INDEX;
                threadActivity.openReplyBox(0, "复制主题", "copy");
                return unit;
            }
            case 4: {
                int defaultIndex = ThreadActivity.DEFAULT_INDEX;
                threadActivity.openReplyBox(0, "合并主题", "merge");
                return unit;
            }
            case 5: {
                int defaultIndex = ThreadActivity.DEFAULT_INDEX;
                threadActivity.openReplyBox(0, "编辑主题", "edit");
                return unit;
            }
            case 6:
                // Deletion is handed to confirmAction with a title, a message saying the thread
                // goes to the recycle bin, and the deleteThreadCoroutine block, rather than run
                // directly.
                threadActivity.confirmAction("删除主题", "删除后主题进入回收站", (scope, cont) -> DeleteThreadCoroutineKt.deleteThreadCoroutine(threadActivity, (kotlin.coroutines.Continuation) cont));
                return unit;
            case 7:
                // Ids 7 and 8 run the same promoteThread job, passing 0 and 1 as its first
                // argument.
                ThreadActivity.runCoroutine(threadActivity, (scope, cont) -> ThreadPromoteJobKt.promoteThread(0, threadActivity, (kotlin.coroutines.Continuation) cont));
                return unit;
            case 8:
                ThreadActivity.runCoroutine(threadActivity, (scope, cont) -> ThreadPromoteJobKt.promoteThread(1, threadActivity, (kotlin.coroutines.Continuation) cont));
                return unit;
            case 9: {
                int defaultIndex = ThreadActivity.DEFAULT_INDEX;
                threadActivity.openReplyBox(0, "高亮", "highlight");
                return unit;
            }
            case 10: {
                int defaultIndex = ThreadActivity.DEFAULT_INDEX;
                threadActivity.openReplyBox(0, "主题直播", "live");
                return unit;
            }
            case 11: {
                int defaultIndex = ThreadActivity.DEFAULT_INDEX;
                threadActivity.openReplyBox(0, "主题图章", "stamp");
                return unit;
            }
            case 12: {
                int defaultIndex = ThreadActivity.DEFAULT_INDEX;
                threadActivity.openReplyBox(0, "图标选择", "stamplist");
                return unit;
            }
            case 13: {
                int defaultIndex = NoticeActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(threadActivity, "ctx");
                threadActivity.startActivity(new Intent(threadActivity, NoticeActivity.class));
                return unit;
            }
            case 14:
                // Ids 14, 16 and 18 share to a fixed app package each, while ids 15 and 17 pass
                // null and leave the target choice to shareTo.
                ThreadActivity.shareTo(threadActivity, "com.tencent.mm");
                return unit;
            case 15:
                ThreadActivity.shareTo(threadActivity, null);
                return unit;
            case 16:
                ThreadActivity.shareTo(threadActivity, "com.tencent.mobileqq");
                return unit;
            case 17:
                ThreadActivity.shareTo(threadActivity, null);
                return unit;
            case 18:
                ThreadActivity.shareTo(threadActivity, "com.sina.weibo");
                return unit;
            case 19: {
                app.model.ThreadDetail threadDetail = threadActivity.getDetail();
                // Without a loaded detail the poster action does nothing; otherwise a toast says
                // the poster is being generated before PosterShareTask starts in the lifecycle
                // scope.
                if (threadDetail != null) {
                    UrlRouter.showToast(threadActivity, "海报生成中，请稍后…");
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(threadActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PosterShareTask(threadActivity, threadDetail, null));
                }
                return unit;
            }
            case 20: {
                // Flips the stored big-font flag and writes the new value under "big_font"; apply
                // updates the in-memory preferences at once and saves to disk in the background.
                boolean z = !app.api.AppPrefs.isBigFont();
                SharedPreferences sharedPreferences = app.api.AppPrefs.prefs;
                // refreshList runs only after the new value has been put, so the redrawn list can
                // read it.
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putBoolean("big_font", z).apply();
                    int defaultIndex = ThreadActivity.DEFAULT_INDEX;
                    threadActivity.refreshList();
                } else {
                    // This call always throws, reporting the preferences property as "sp", so the
                    // throw after it is never reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }
                return unit;
            }
            case 21: {
                int defaultIndex = ThreadActivity.DEFAULT_INDEX;
                // Id 21 copies the full share link, while id 22 copies only the thread id as
                // decimal text.
                threadActivity.copyLink(threadActivity.currentShareLink());
                return unit;
            }
            case 22:
                threadActivity.copyLink(String.valueOf(threadActivity.getThreadId()));
                return unit;
            case 23: {
                Set set = MainActivity.TAB_KEYS;
                // Opens the main screen on the "home" tab and finishes this thread screen, so Back
                // does not return to it.
                Navigator.openMain(threadActivity, 0, "home");
                threadActivity.finish();
                return unit;
            }
            case 24:
                threadActivity.startActivity(new Intent(threadActivity, SettingsActivity.class));
                return unit;
            default: {
                int defaultIndex = ThreadActivity.DEFAULT_INDEX;
                String link = threadActivity.currentShareLink();
                if (!kotlin.text.StringsKt.isBlank(link)) {
                    ReportActivity.Companion.getClass();
                    NavHelper.openReport(0, threadActivity, link);
                }
                return unit;
            }
        }
    }
}
