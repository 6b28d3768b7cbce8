/*
 * Dialog button handler for GdActivity whose mode picks the outcome. Mode 0 shows a toast, mode 1
 * opens LoginActivity and closes the current screen, and any other value only closes it.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import cn.velbedex.ui.GdActivity;
import cn.velbedex.ui.LoginActivity;

public final class GdDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final GdActivity activity;

    public GdDialogListener(GdActivity gdActivity, int mode) {
        this.mode = mode;
        this.activity = gdActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        GdActivity gdActivity = this.activity;
        switch (this.mode) {
            case 0:
                UrlRouter.showToast(gdActivity, "\u70b9\u51fb\u53d6\u6d88");
                return;
            case 1:
                // The login screen is started before finish is called on this activity.
                gdActivity.startActivity(new Intent(gdActivity, LoginActivity.class));
                gdActivity.finish();
                return;
            default:
                gdActivity.finish();
                return;
        }
    }
}
