/*
 * Handles the send tap in a comment dialog. It trims the typed text and shows a toast instead of
 * sending when fewer than two characters remain. Otherwise it disables the send button and
 * launches a SubmitCommentJob in the owner's lifecycle scope. The job is handed the item, the
 * trimmed text, the dialog, the context, the onDone callback and the button.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.model.FeedItem;

import kotlin.jvm.internal.Intrinsics;

/** 评论弹窗的发送按钮点击处理。*/
public final class CommentSubmitListener implements View.OnClickListener {
    public final EditText input;
    public final Context context;
    public final Button button;
    public final LifecycleOwner owner;
    public final FeedItem item;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final kotlin.jvm.functions.Function1 onDone;

    /**
     * Stores all seven references without checking them; the null checks happen at click time.
     */
    public CommentSubmitListener(EditText editText, Context context, Button button, LifecycleOwner lifecycleOwner, FeedItem feedItem, androidx.appcompat.app.AlertDialog alertDialog, kotlin.jvm.functions.Function1 function1) {
        this.input = editText;
        this.context = context;
        this.button = button;
        this.owner = lifecycleOwner;
        this.item = feedItem;
        this.dialog = alertDialog;
        this.onDone = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
                EditText editText = this.input;
                Context ctx = this.context;
                Button button = this.button;
                LifecycleOwner owner = this.owner;
                FeedItem it = this.item;
                androidx.appcompat.app.AlertDialog dlg = this.dialog;
                kotlin.jvm.functions.Function1 onDone = this.onDone;
                // These checks run on every tap, so a null given to the constructor only fails
                // when the button is pressed; button itself is not checked.
                Intrinsics.checkNotNullParameter(editText, "$input");
                Intrinsics.checkNotNullParameter(ctx, "$ctx");
                Intrinsics.checkNotNullParameter(owner, "$owner");
                Intrinsics.checkNotNullParameter(it, "$item");
                Intrinsics.checkNotNullParameter(dlg, "$dlg");
                Intrinsics.checkNotNullParameter(onDone, "$onDone");
                // The result of StringsKt.trim is both length-checked and sent, so the rule applies to
                // exactly what is submitted.
                String obj = kotlin.text.StringsKt.trim(editText.getText().toString()).toString();
                // Length counts UTF-16 chars of the trimmed text; for example "  a " trims to "a"
                // (length 1) and only toasts, while "ab" (length 2) is sent.
                if (obj.length() < 2) {
                    UrlRouter.showToast(ctx, "\u8bc4\u8bba\u5185\u5bb9\u81f3\u5c11 2 \u4e2a\u5b57");
                    return;
                }
                // Disabling before the launch stops further taps from starting another job; this
                // listener never re-enables the button.
                button.setEnabled(false);
                // The job runs in the owner's lifecycleScope with an empty context and default
                // start, so it is cancelled when that lifecycle is destroyed.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SubmitCommentJob(it, obj, dlg, ctx, onDone, button).submit(continuation));
    }
}
