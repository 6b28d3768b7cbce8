/*
 * Makes the back key move a CityPickerDialog up one level of its path instead of closing it.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.ui.binding.CityPickerDialog;

import java.util.ArrayList;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final CityPickerDialog dialog;

    public BackKeyListener(CityPickerDialog cityPickerDialog) {
        this.dialog = cityPickerDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        CityPickerDialog cityPickerDialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cityPickerDialog, "this$0");
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so only the release is consumed.
        // With a path of one entry or none, returning false leaves the event to the dialog's
        // default handling.
        if (keyCode != 4 || keyEvent.getAction() != 1 || ((ArrayList) cityPickerDialog.path).size() <= 1) {
            return false;
        }
        cityPickerDialog.goBack();
        return true;
    }
}
