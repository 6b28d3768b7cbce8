package app.ui;

import android.content.DialogInterface;

import cn.velbedex.ui.LocalActivity;

public final class LocalDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final s4.l_2 callback;
    public final String url;

    /**
     * functionBase must also be an s4.l_2, or the cast throws ClassCastException.
     */
    public LocalDialogClickListener(t4.h functionBase, String str, int i) {
        this.kind = i;
        this.callback = (s4.l_2) functionBase;
        this.url = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str = this.url;
        s4.l_2 function1 = this.callback;
        switch (this.kind) {
            case 0:
                int i2 = LocalActivity.CLASS_INIT;
                t4.g_2.e(function1, "$open");
                t4.g_2.e(str, "$url");
                function1.i(str);
                return;
            default:
                t4.g_2.e(function1, "$open");
                t4.g_2.e(str, "$url");
                function1.i(str);
                return;
        }
    }
}
