/*
 * Dialog button handler for SignActivity: kind 0 opens LoginActivity and then finishes the
 * activity, while any other kind only finishes it.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.SignActivity;

/** Dialog buttons on SignActivity: go to login, or just close. */
public final class SignDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SignActivity activity;

    @Override public final void onClick(DialogInterface d, int w) {
        switch (kind) {
            // open login, then close
            case 0: {
                int i = SignActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Started before finish(), so the login screen replaces the sign screen rather
                // than the user dropping back to the previous one.
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                return;
            }
            // close
            default: {
                int i = SignActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
        }
    }

    public SignDialogListener(SignActivity signActivity, int i) {
        this.kind = i;
        this.activity = signActivity;
    }
}
