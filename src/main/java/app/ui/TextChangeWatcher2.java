/*
 * A TextWatcher that sends the full text to a callback after every edit. Both mode values behave
 * identically, and the before- and on-change hooks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangeWatcher2 implements TextWatcher {
    public final int mode;

    public final kotlin.jvm.functions.Function1 callback;

    public TextChangeWatcher2(kotlin.jvm.functions.Function1 function1, int i) {
        this.mode = i;
        this.callback = function1;
    }

    private final void onChangeCount(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangeEnd(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangeFinish(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangeStart(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                // A null Editable is turned into an empty string, so the callback always gets a
                // non-null String.
                String obj = editable != null ? editable.toString() : null;
                if (obj == null) {
                    obj = "";
                }
                this.callback.invoke(obj);
                return;
            default:
                String obj2 = editable != null ? editable.toString() : null;
                if (obj2 == null) {
                    obj2 = "";
                }
                this.callback.invoke(obj2);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only the mode is read here; changes before the edit is applied are not reported.
        int i4 = this.mode;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Per-keystroke changes are not reported; callers see only the final text in
        // afterTextChanged.
        int i4 = this.mode;
    }
}
