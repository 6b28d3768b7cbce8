/*
 * Dialog choice handler over a list of Pair rows. The chosen index selects a row, and that row's
 * second element, a Function0, is invoked.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RowChoiceListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final List rows;


    public RowChoiceListener(int mode, ArrayList rows) {
        this.mode = mode;
        this.rows = rows;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                {
                    List rows = this.rows;
                    Intrinsics.checkNotNullParameter(rows, "$rows");
                    ((Function0) ((kotlin.Pair) rows.get(which)).getSecond()).invoke();
                    return;
                }
            default:
                {
                    List rows = this.rows;
                    Intrinsics.checkNotNullParameter(rows, "$rows");
                    ((Function0) ((kotlin.Pair) rows.get(which)).getSecond()).invoke();
                    return;
                }
        }
    }
}
