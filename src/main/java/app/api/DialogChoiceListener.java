/*
 * Handles a dialog button press according to kind. Kind 0 sets ApiClient.initialized to true and
 * serves as the Cancel button of the APK download dialog. Kinds 1 and 5, and any value outside 0
 * to 6, dismiss the dialog. Kind 4 saves and applies a dark-mode choice. Kinds 2, 3 and 6 only
 * read a static field.
 */
package app.api;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import cn.velbedex.ui.FollowActivity;
import cn.velbedex.ui.GdActivity;
import cn.velbedex.ui.QzPostActivity;
import cn.velbedex.ui.SettingsActivity;
import cn.velbedex.ui.ThreadActivity;
import cn.velbedex.ui.WebActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DialogChoiceListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                ApiClient.initialized = true;
                return;
            case 1: {
                int classInit = FollowActivity.CLASS_INIT;
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                int classInit = GdActivity.ZERO;
                return;
            }
            case 3: {
                int classInit = QzPostActivity.unsetValue;
                return;
            }
            case 4: {
                int classInit = SettingsActivity.FLAG_NONE;
                SharedPreferences sharedPreferences = AppPrefs.prefs;
                int nightMode = 1;
                // which maps to the stored mode as follows: 1 stays 1, 2 stays 2, and anything
                // else gives -1, so which 0 stores -1.
                int storedMode = which != 1 ? which != 2 ? -1 : 2 : 1;
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putInt("dark_mode", storedMode).apply();
                    if (which != 1) {
                        // The same mapping is applied again, so the applied mode matches the
                        // stored one. In AppCompatDelegate, 1 is MODE_NIGHT_NO, 2 is
                        // MODE_NIGHT_YES and -1 is MODE_NIGHT_FOLLOW_SYSTEM.
                        nightMode = which != 2 ? -1 : 2;
                    }
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(nightMode);
                    dialogInterface.dismiss();
                    return;
                }
                // AppPrefs.prefs must be set before this dialog is used. If it is not, nothing is
                // saved or applied and an UninitializedPropertyAccessException naming sp is
                // thrown.
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            case 5: {
                int classInit = SettingsActivity.FLAG_NONE;
                dialogInterface.dismiss();
                return;
            }
            case 6: {
                int classInit = ThreadActivity.CLASS_INIT;
                return;
            }
            default: {
                int classInit = WebActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
