/*
 * A dialog button listener that passes its stored URL to a one-argument callback. Both kind values
 * currently do the same thing.
 */
package app.ui;

import android.content.DialogInterface;

import cn.velbedex.ui.LocalActivity;

public final class LocalDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Called with the URL as its only argument; its return value is ignored.
     */
    public final kotlin.jvm.functions.Function1 callback;
    public final String url;

    /**
     * functionBase must also be an kotlin.jvm.functions.Function1, or the cast throws ClassCastException.
     */
    public LocalDialogClickListener(kotlin.jvm.internal.Lambda functionBase, String str, int i) {
        this.kind = i;
        this.callback = (kotlin.jvm.functions.Function1) functionBase;
        this.url = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str = this.url;
        kotlin.jvm.functions.Function1 function1 = this.callback;
        switch (this.kind) {
            case 0:
                int i2 = LocalActivity.CLASS_INIT;
                // Throws NullPointerException if the listener was built with a null callback or
                // URL.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$open");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$url");
                function1.invoke(str);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$open");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$url");
                function1.invoke(str);
                return;
        }
    }
}
