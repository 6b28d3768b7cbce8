/*
 * Callbacks for ThreadActivity's compose area. Kind 0 inserts a string at the cursor in the input
 * field. Any other kind removes the attachment at a given index and then refreshes the attachment
 * display.
 */
package app.ui;

import android.widget.EditText;

import cn.velbedex.ui.ThreadActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThreadInputHandler extends Lambda implements Function1 {
    public final int kind;
    public final ThreadActivity activity;

    public ThreadInputHandler(ThreadActivity threadActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = threadActivity;
    }

    @Override
    public final Object invoke(Object o) {
        Unit a = Unit.INSTANCE;
        final ThreadActivity threadActivity = this.activity;
        switch (this.kind) {
            default: {
                final int intValue = ((Number) o).intValue();
                // The argument arrives boxed as a Number and is unboxed to an int, so remove
                // receives a primitive index. refreshAttachments runs afterwards so the display
                // matches the shortened list.
                threadActivity.attachments.remove(intValue);
                ThreadActivity.refreshAttachments(threadActivity);
                return a;
            }
            case 0: {
                final String text = (String) o;
                Intrinsics.checkNotNullParameter(text, "it");
                int selectionStart = ((EditText) threadActivity.binding.input).getSelectionStart();
                // getSelectionStart is -1 when the field has no cursor. Clamping to 0 puts the
                // text at the start, because insert would reject a negative index.
                if (selectionStart < 0) {
                    selectionStart = 0;
                }
                ((EditText) threadActivity.binding.input).getText().insert(selectionStart, text);
                return a;
            }
        }
    }
}
