/*
 * Dispatches a tap in a choice dialog to the callback paired with the tapped row. Each entry of
 * items is a Pair whose second element is a no-argument function, and the dialog's which index
 * selects the entry.
 */
package app.ui;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Every action runs the same code: the tapped row's b is cast to kotlin.jvm.functions.Function0 and a() is called on it.
 */
public final class ChoiceDialogClick implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Rows in dialog order; position which in the dialog maps to the entry at the same index here.
     */
    public final ArrayList items;

    public ChoiceDialogClick(int action, ArrayList items) {
        super();
        this.action = action;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ArrayList rows;
        switch (this.action) {
            case 0:
                rows = this.items;
                ((kotlin.jvm.functions.Function0) ((kotlin.Pair) rows.get(which)).getSecond()).invoke();
                return;
            case 1:
                rows = this.items;
                ((kotlin.jvm.functions.Function0) ((kotlin.Pair) rows.get(which)).getSecond()).invoke();
                return;
            case 2:
                rows = this.items;
                ((kotlin.jvm.functions.Function0) ((kotlin.Pair) rows.get(which)).getSecond()).invoke();
                return;
            default:
                rows = this.items;
                ((kotlin.jvm.functions.Function0) ((kotlin.Pair) rows.get(which)).getSecond()).invoke();
                return;
        }
    }
}
