/*
 * Supplies the actions offered for a post's author on a thread screen, chosen by kind. Kinds 0 and
 * 1 both open the author's space, kind 2 opens a greeting dialog, and any other kind opens a chat
 * with the author. Each action reads the uid and display name from the Author and works through
 * the ThreadActivity given at construction.
 */
package app.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.AppPrefs;
import app.api.DialogChoiceListener;
import app.model.Author;
import cn.velbedex.R;
import cn.velbedex.ui.ChatActivity;
import cn.velbedex.ui.ThreadActivity;

public final class ThreadPostAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ThreadActivity activity;
    public final Author post;

    public ThreadPostAction(ThreadActivity threadActivity, Author post, int i) {
        super(0);
        this.kind = i;
        this.activity = threadActivity;
        this.post = post;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ThreadActivity.openUserSpace(this.activity, this.post.uid, this.post.spaceUrl);
                return kotlin.Unit.INSTANCE;
            case 1:
                ThreadActivity.openUserSpace(this.activity, this.post.uid, this.post.spaceUrl);
                return kotlin.Unit.INSTANCE;
            case 2:
                ThreadActivity this$0 = this.activity;
                final int uid = this.post.uid;
                String nickName = this.post.displayName();
                int i = ThreadActivity.DEFAULT_ID;
                this$0.getClass();
                // A greeting requires login: without it, promptLogin runs and no dialog is built.
                if (!AppPrefs.isLoggedIn()) {
                    this$0.promptLogin();
                    return kotlin.Unit.INSTANCE;
                }
                final androidx.emoji2.text.MergedBinding binding = androidx.emoji2.text.MergedBinding.s(this$0.getLayoutInflater());
                final ThreadActivity activity = this$0;
                ((TextView) binding.c).setText(androidx.emoji2.text.w_2.k("向 @", nickName, " 打个招呼"));
                ((EditText) binding.d).setHint("想说的话（可不填）");
                com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this$0);
                androidx.appcompat.app.AlertDialog.Builder params = builder;
                params.setTitle("打招呼");
                params.setView((LinearLayout) binding.b);
                androidx.appcompat.app.AlertDialog dialog = builder.create();
                // -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE, and both start
                // with the same DialogChoiceListener.
                dialog.setButton(-1, "发送", new DialogChoiceListener(6));
                dialog.setButton(-2, "取消", new DialogChoiceListener(6));
                dialog.show();
                // The send button gets its own listener so the dialog is not dismissed automatically.
                Button positiveButton = dialog.getButton(-1);
                // This runs after show because an AlertDialog creates its buttons only when shown.
                // The replacement listener gets the binding, the dialog, the activity and the uid.
                positiveButton.setOnClickListener(new ActionClickListener9(binding, dialog, activity, uid));
                return kotlin.Unit.INSTANCE;
            default:
                int i2 = ChatActivity.DEFAULT_ID;
                ThreadActivity threadActivity = this.activity;
                int i3 = this.post.uid;
                String displayName = this.post.displayName();
                // The login-first message is handed to openChat together with the uid and display
                // name.
                String string = this.activity.getString(R.string.gg_login_first);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AppUi.openChat(threadActivity, i3, displayName, string);
                return kotlin.Unit.INSTANCE;
        }
    }
}
