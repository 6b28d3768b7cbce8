/*
 * Handles clicks on the job detail screen, with one listener class serving several buttons through
 * the which code fixed at construction. Most branches read the activity's current job and do
 * nothing while it is still null. Depending on the code, it closes the screen, shows an options
 * menu, toggles a favorite, shares a text summary, dials a number or fetches one first, or calls
 * apply. Network-bound steps run as coroutines in the activity's lifecycle scope, so they stop
 * when the activity is destroyed.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import actions.ClickAction;
import app.model.LgJobDetail;
import cn.velbedex.ui.LgDetailActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class LgDetailClickListener implements View.OnClickListener {
    public final int which;
    public final LgDetailActivity activity;

    public LgDetailClickListener(LgDetailActivity lgDetailActivity, int i) {
        this.which = i;
        this.activity = lgDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        LgDetailActivity this$0 = this.activity;
        // Codes 0 to 4 pick a specific action; any other value falls to the default branch, which
        // calls apply on the activity.
        switch (i) {
            case 0: {
                int defaultInt = LgDetailActivity.DEFAULT_INT;
                // Every branch first requires a non-null activity; checkNotNullParameter throws a
                // NullPointerException if the constructor was given null.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                return;
            }
            case 1: {
                int defaultInt = LgDetailActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The clicked view is passed to showLabelMenu below, which is why it is checked
                // for null here.
                Intrinsics.checkNotNull(view);
                LgJobDetail lgJobDetail = this$0.job;
                // Until the job detail has loaded, job is null and the click is ignored.
                if (lgJobDetail != null) {
                    // Every viewer gets the first two entries; wrapping listOf in an ArrayList
                    // makes the list mutable so the optional entries can be appended.
                    ArrayList options = new ArrayList<>(kotlin.collections.CollectionsKt.listOf(new String[]{"刷新", "复制链接"}));
                    // Users who do not own the job get an extra report entry.
                    if (!lgJobDetail.isOwner) {
                        options.add("举报");
                    }
                    // Managers get seven more entries. The second entry's label flips on the job's
                    // solved flag, so a closed job offers to reopen and an open one offers to end
                    // hiring.
                    if (lgJobDetail.canManage) {
                        options.add("编辑信息");
                        options.add(lgJobDetail.job.solved ? "重新开放" : "结束招聘");
                        options.add("刷新信息");
                        options.add("置顶推广");
                        options.add("设为急招");
                        options.add("下架信息");
                        options.add("删除信息");
                    }
                    // The menu's order and labels are built above; ClickAction is given code 17
                    // together with the activity and this job.
                    ClickAction clickAction = new ClickAction(this$0, 17, lgJobDetail);
                    AppUi.showLabelMenu(view, options, CheckFunctions.TO_STRING, clickAction);
                    return;
                }
                return;
            }
            case 2: {
                int defaultInt = LgDetailActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                LgJobDetail lgJobDetail = this$0.job;
                // Favoriting needs both a loaded job and a passing checkLogin; otherwise the click
                // ends with no toggle launched.
                if (lgJobDetail != null && this$0.checkLogin()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FavoriteToggle(lgJobDetail, this$0, null));
                    return;
                }
                return;
            }
            case 3: {
                int defaultInt = LgDetailActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                LgJobDetail lgJobDetail = this$0.job;
                if (lgJobDetail != null) {
                    String webUrl = lgJobDetail.webUrl;
                    // The shared link prefers webUrl and falls back to the job's url when webUrl
                    // is blank.
                    String str = StringsKt.isBlank(webUrl) ? lgJobDetail.job.url : webUrl;
                    // The suffix is empty when both links are blank; otherwise it is a space
                    // followed by the link.
                    String suffix = !StringsKt.isBlank(str) ? " ".concat(str) : "";
                    String text = androidx.emoji2.text.w_2.m(new StringBuilder().append(lgJobDetail.job.title).append(" "), lgJobDetail.job.salary, suffix);
                    // A plain-text ACTION_SEND intent carries the summary in EXTRA_TEXT, and
                    // createChooser lets the user pick the receiving app.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", text);
                    try {
                        this$0.startActivity(Intent.createChooser(intent, "分享招工"));
                        return;
                    } catch (Exception e) {
                        // No app can share plain text, so copy it instead
                        this$0.copyToClipboard(text);
                        return;
                    }
                }
                return;
            }
            case 4: {
                int defaultInt = LgDetailActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                LgJobDetail lgJobDetail = this$0.job;
                if (lgJobDetail != null) {
                    String telFull = lgJobDetail.telFull;
                    // A non-blank telFull is already available and is dialed directly.
                    if (!StringsKt.isBlank(telFull)) {
                        this$0.dialTel(telFull);
                        return;
                    } else if (this$0.checkLogin()) {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DialContactTask(lgJobDetail, this$0, null));
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            default: {
                int defaultInt = LgDetailActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.apply();
                return;
            }
        }
    }
}
