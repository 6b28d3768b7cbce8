/*
 * A no-argument Kotlin function that runs one post-level action in ThreadActivity, chosen by kind,
 * and always returns Unit. Kind 0 opens the floor comment dialog. Kinds 1 to 6 hand the post to
 * the reply, report, stick, warn, ban and edit actions. Any other kind asks for confirmation of
 * deleting the post, with a DeletePostCoroutine.
 */
package app.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.AppPrefs;
import app.api.DialogChoiceListener;
import app.model.Post;
import cn.velbedex.ui.ThreadActivity;

public final class ThreadPostAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ThreadActivity activity;
    public final Post item;

    public ThreadPostAction2(ThreadActivity threadActivity, Post post, int kind) {
        super(0);
        this.kind = kind;
        this.activity = threadActivity;
        this.item = post;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Post post = this.item;
        ThreadActivity threadActivity = this.activity;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                int commentIndex = ThreadActivity.DEFAULT_INDEX;
                ThreadActivity activity = this.activity;
                activity.getClass();
                // Commenting needs a logged-in user. Otherwise the login screen opens and no
                // dialog is built.
                if (!AppPrefs.isLoggedIn()) {
                    activity.gotoLogin();
                    break;
                } else {
                    androidx.emoji2.text.MergedBinding binding = androidx.emoji2.text.MergedBinding.s(activity.getLayoutInflater());
                    Post target = this.item;
                    String author = target.author.displayName();
                    // The header text combines the author's display name with the post's current
                    // comment count.
                    String title = androidx.emoji2.text.w_2.l(new StringBuilder("点评 @").append(author)
                            .append(" ｜ 已有 "), target.comments, " 条点评");
                    TextView textView = (TextView) binding.c;
                    textView.setText(title);
                    ((EditText) binding.d).setHint("说点什么（最多 140 字）");
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                    androidx.appcompat.app.AlertDialog.Builder alertParams = dialogBuilder;
                    alertParams.setTitle("楼层点评");
                    alertParams.setView((LinearLayout) binding.b);
                    androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();
                    // Both buttons get a DialogChoiceListener of the same kind, and the positive
                    // one is taken over below.
                    DialogChoiceListener dialogChoiceListener = new DialogChoiceListener(6);
                    alertDialog.setButton(-1, "发表", dialogChoiceListener);
                    alertDialog.setButton(-2, "取消", new DialogChoiceListener(6));
                    alertDialog.show();
                    // The button exists only after show(), so its listener is set here. Replacing
                    // the button's click listener sends taps to DialogClickHandler instead of the
                    // dialog's own handling, which would dismiss it.
                    alertDialog.getButton(-1).setOnClickListener(new DialogClickHandler(binding, activity, alertDialog, target, 7));
                    break;
                }
            case 1:
                int replyIndex = ThreadActivity.DEFAULT_INDEX;
                threadActivity.onReplyClicked(post);
                break;
            case 2:
                threadActivity.reportPost(post);
                break;
            case 3:
                ThreadActivity.runPostAction(threadActivity, post, "stickreply");
                break;
            case 4:
                int warnPid = post.pid;
                int warnIndex = ThreadActivity.DEFAULT_INDEX;
                // Warn and ban reuse the reply box, each with its own title and the action code
                // passed as the third argument.
                threadActivity.openReplyBox(warnPid, "警告", "warn");
                break;
            case 5:
                int banPid = post.pid;
                int banIndex = ThreadActivity.DEFAULT_INDEX;
                threadActivity.openReplyBox(banPid, "屏蔽", "banpost");
                break;
            case 6:
                threadActivity.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(post, "p");
                threadActivity.openReplyBox(post.pid, "编辑楼层", "edit");
                break;
            default:
                // Deletion goes through confirmAction with a title and a message saying the floor
                // moves to the recycle bin. The DeletePostCoroutine is passed to confirmAction
                // rather than started here.
                ThreadActivity.confirmAction(threadActivity, "删除该楼层", "删除后楼层进入回收站",
                        new DeletePostCoroutine(threadActivity, post, null));
                break;
        }
        return unit;
    }
}
