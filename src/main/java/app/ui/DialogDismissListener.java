/*
 * Click handler for a bottom sheet choice that closes the dialog and then runs the chosen item's
 * callback.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final TitledItem item;
    public final BottomSheetDialog dialog;
    public final int kind;

    public DialogDismissListener(BottomSheetDialog dialog, TitledItem titledItem, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.item = titledItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Both kinds dismiss before invoking, so the callback always runs with the sheet
                // already closing.
                this.dialog.dismiss();
                this.item.callback.invoke();
                return;
            default:
                this.dialog.dismiss();
                this.item.callback.invoke();
                return;
        }
    }
}
