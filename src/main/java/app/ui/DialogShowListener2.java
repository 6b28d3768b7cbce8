/*
 * Completes dialog setup in the show event, once the dialog's views exist. Kind 0 gives the
 * positive button a DialogButtonListener built from the callback and the dialog. Any other kind
 * resizes the pay dialog's window to a share of screen width, using the ObjectRef filled in by the
 * caller.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import cn.velbedex.ui.HdFormActivity;
import cn.velbedex.ui.PayActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Kind 0 takes an AlertDialog and a Function0; other kinds take an ObjectRef holding the dialog
 * and the PayActivity.
 */
public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object dialog;
    public final Object callback;

    public DialogShowListener2(Object object, int n, Object object2) {
        this.kind = n;
        this.dialog = object;
        this.callback = object2;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Object var3_3 = this.callback;
        Object object = this.dialog;
        switch (this.kind) {
            case 0: {
                int n = HdFormActivity.DEFAULT_VALUE;
                androidx.appcompat.app.AlertDialog alertDialog2 = (androidx.appcompat.app.AlertDialog)object;
                Intrinsics.checkNotNullParameter((Object)alertDialog2, (String)"$dlg");
                Function0 callback = (Function0)var3_3;
                Intrinsics.checkNotNullParameter((Object)callback, (String)"$onOk");
                // getButton(-1) returns DialogInterface.BUTTON_POSITIVE, which exists only after
                // show. A listener set directly on the button replaces the AlertDialog's own
                // handler, so the dialog no longer closes just because the button was tapped.
                alertDialog2.getButton(-1).setOnClickListener(new DialogButtonListener(callback, alertDialog2));
                return;
            }
            default: {
                int n = PayActivity.DEFAULT_VALUE;
                ObjectRef ref = (ObjectRef)object;
                Intrinsics.checkNotNullParameter((Object)ref, (String)"$dlg");
                AppCompatActivity payActivity = (PayActivity)var3_3;
                Intrinsics.checkNotNullParameter((Object)payActivity, (String)"this$0");
                Object dlg = ref.element;
                // ref.element must already hold the dialog when it shows; if it is still null, an
                // UninitializedPropertyAccessException naming dlg is thrown.
                if (dlg == null) {
                    Intrinsics.throwUninitializedPropertyAccessException((String)"dlg");
                    throw null;
                }
                // This path casts to android.app.AlertDialog, while kind 0 uses the androidx
                // AlertDialog.
                Window window = ((AlertDialog)dlg).getWindow();
                if (window != null) {
                    // Example: widthPixels 1080 gives (int) 993.6 = 993 pixels wide; -2 is
                    // ViewGroup.LayoutParams.WRAP_CONTENT for the height.
                    window.setLayout((int)(payActivity.getResources().getDisplayMetrics().widthPixels * 0.92), -2);
                }
                return;
            }
        }
    }
}
