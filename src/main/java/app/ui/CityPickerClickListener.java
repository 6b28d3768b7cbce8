/*
 * One click handler serves three buttons of a CityPickerDialog, and $kind decides whether a click
 * steps the picker back, closes its dialog or returns a fixed choice covering every area.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.ui.binding.CityPickerDialog;

public final class CityPickerClickListener implements View.OnClickListener {
    /**
     * This is fixed at construction. Only 0 and 1 pick back and close, and every other value takes
     * the default branch.
     */
    public final int $kind;
    public final CityPickerDialog picker;

    public CityPickerClickListener(CityPickerDialog picker, int kind) {
        this.$kind = kind;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        switch ($kind) {
            case 0:
                {
                    CityPickerDialog cityPickerDialog = this.picker;
                    cityPickerDialog.goBack();
                    return;
                }
            case 1:
                {
                    CityPickerDialog cityPickerDialog = this.picker;
                    ((Dialog) cityPickerDialog.dialog).dismiss();
                    return;
                }
            default:
                {
                    CityPickerDialog cityPickerDialog = this.picker;
                    // Returns a PickedLocation built from a fixed label and id 0.
                    cityPickerDialog.deliverResult(new PickedLocation("\u5168\u90e8\u57ce\u5e02", 0));
                    return;
                }
        }
    }
}
