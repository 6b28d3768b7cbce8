package app.ui;

import android.view.View;

/**
 * Every kind does the same thing: it closes the dialog, then runs the entry's action.
 */
public final class DialogDismissListener2 implements View.OnClickListener {
    public final int kind;
    public final g2.k_2 dialog;
    public final MenuEntry holder;

    public DialogDismissListener2(g2.k_2 dialog, MenuEntry menuEntry, int i) {
        this.kind = i;
        this.dialog = dialog;
        this.holder = menuEntry;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                g.c0_2 dialog2 = this.dialog;
                t4.g_2.e(dialog2, "$dlg");
                MenuEntry menuEntry = this.holder;
                t4.g_2.e(menuEntry, "$c");
                // The dialog is dismissed before the action runs, so anything the action opens
                // appears with the dialog already gone.
                dialog2.dismiss();
                menuEntry.action.a();
                return;
            case 1:
                g.c0_2 dialog22 = this.dialog;
                t4.g_2.e(dialog22, "$dlg");
                MenuEntry menuEntry2 = this.holder;
                t4.g_2.e(menuEntry2, "$c");
                dialog22.dismiss();
                menuEntry2.action.a();
                return;
            default:
                g.c0_2 dialog23 = this.dialog;
                t4.g_2.e(dialog23, "$dlg");
                MenuEntry menuEntry3 = this.holder;
                t4.g_2.e(menuEntry3, "$c");
                dialog23.dismiss();
                menuEntry3.action.a();
                return;
        }
    }
}
