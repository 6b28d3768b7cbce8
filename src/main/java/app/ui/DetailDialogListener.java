/*
 * A dialog click listener tied to one list fragment and one item, with mode choosing the action.
 * Mode 0 dismisses the dialog and dials one of the item's phone numbers. Any other mode opens the
 * item's detail screen by its id and title.
 */
package app.ui;

import android.content.DialogInterface;
import app.model.BmxItem;
import app.model.BmxTel;
import cn.velbedex.ui.BmxDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DetailDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ClassifiedListFragment fragment;
    public final BmxItem item;

    public DetailDialogListener(ClassifiedListFragment fragment, BmxItem item, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BmxItem item = this.item;
        ClassifiedListFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$x");
                dialog.dismiss();
                // which is the tapped row and indexes item.tels directly, so the dialog rows must
                // list the numbers in the same order. For example, row 1 dials the second entry.
                NavHelpersKt.dialPhone(fragment.requireContext(), ((BmxTel) item.tels.get(which)).tel);
                return;
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$x");
                int initialValue = BmxDetailActivity.INITIAL_VALUE;
                // This path ignores which and does not call dismiss.
                NavHelpersKt.openBmxDetail(fragment.requireContext(), item.id, item.title);
                return;
            }
        }
    }
}
