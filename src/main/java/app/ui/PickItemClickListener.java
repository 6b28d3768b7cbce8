/*
 * Dialog listener that maps a tapped row to the TelRule's tip link at that position. It dismisses
 * the dialog and passes that link's url to the onPick callback. Both kind values do the same.
 */
package app.ui;

import android.content.DialogInterface;

import actions.ClickAction;
import app.model.TelRule;
import app.model.TipLink;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PickItemClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function1 onPick;
    public final TelRule result;

    /**
     * The ClickAction is stored as a Function1 and called with a url string.
     */
    public PickItemClickListener(ClickAction clickAction, TelRule telRule, int i) {
        this.kind = i;
        this.onPick = clickAction;
        this.result = telRule;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.onPick;
                Intrinsics.checkNotNullParameter(function1, "$open");
                TelRule telRule = this.result;
                Intrinsics.checkNotNullParameter(telRule, "$r");
                // Dismissed before the callback runs, so the dialog is already closing whatever
                // the callback then does.
                dialogInterface.dismiss();
                // Dialog rows must follow tipLinks order; a position beyond the list throws
                // IndexOutOfBoundsException.
                function1.invoke(((TipLink) telRule.tipLinks.get(i)).url);
                return;
            default:
                Function1 function12 = this.onPick;
                Intrinsics.checkNotNullParameter(function12, "$open");
                TelRule telRule2 = this.result;
                Intrinsics.checkNotNullParameter(telRule2, "$r");
                dialogInterface.dismiss();
                function12.invoke(((TipLink) telRule2.tipLinks.get(i)).url);
                return;
        }
    }
}
