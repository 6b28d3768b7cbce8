/*
 * Dialog button listener that runs the Function0 held as the second element of a Pair; if the Pair
 * or its second element is null, the click does nothing further.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Pair holder;

    public ConfirmDialogListener(Pair pair, int n) {
        this.kind = n;
        this.holder = pair;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Kind 0 and every other kind follow the same steps.
        switch (this.kind) {
            case 0: {
                Pair holder = this.holder;
                if (holder != null) {
                    // The cast expects the second value to be a Function0 or null, and any other
                    // type throws ClassCastException; the Pair's first element is never read.
                    Function0 callback = (Function0) holder.getSecond();
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return;
            }
            default: {
                Pair holder = this.holder;
                if (holder != null) {
                    Function0 callback = (Function0) holder.getSecond();
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return;
            }
        }
    }
}
