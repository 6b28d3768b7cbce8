/*
 * Dialog item listener that turns a tapped position into a day from the captured list. It
 * dismisses the dialog and opens the fragment's sub-category dialog for that day. Both kind values
 * run the same steps.
 */
package app.ui;

import android.content.DialogInterface;

import app.model.TimeNode;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DayPickClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ErrandOrderFragment owner;
    /**
     * Indexed by the dialog's tapped position, so it must list days in the same order as the
     * dialog items.
     */
    public final List days;

    public DayPickClickListener(ErrandOrderFragment errandOrderFragment, List list, int i) {
        this.kind = i;
        this.owner = errandOrderFragment;
        this.days = list;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ErrandOrderFragment errandOrderFragment = this.owner;
                Intrinsics.checkNotNullParameter(errandOrderFragment, "this$0");
                List list = this.days;
                Intrinsics.checkNotNullParameter(list, "$days");
                // The day dialog is dismissed before the next dialog opens, so the two are not
                // stacked on screen.
                dialogInterface.dismiss();
                // get(i) throws IndexOutOfBoundsException for a position outside days, and each
                // element must be a TimeNode or the cast fails.
                errandOrderFragment.showSubCategoryDialog((TimeNode) list.get(i));
                return;
            default:
                ErrandOrderFragment errandOrderFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(errandOrderFragment2, "this$0");
                List list2 = this.days;
                Intrinsics.checkNotNullParameter(list2, "$days");
                dialogInterface.dismiss();
                errandOrderFragment2.showSubCategoryDialog((TimeNode) list2.get(i));
                return;
        }
    }
}
