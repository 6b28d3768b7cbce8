/*
 * Click handler that closes a bottom-sheet dialog and then runs the action of the menu entry tied
 * to the clicked row. Every value of kind leads to the same two steps, so one class can serve
 * several buttons without changing behaviour.
 */
package app.ui;

import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {
    /**
     * Selects a switch branch in onClick; each branch does the same work.
     */
    public final int kind;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final MenuEntry holder;

    /**
     * Kind comes last in the parameter list but is stored first; the dialog and entry are kept as
     * given.
     */
    public DialogDismissListener2(com.google.android.material.bottomsheet.BottomSheetDialog dialog, MenuEntry menuEntry, int i) {
        this.kind = i;
        this.dialog = dialog;
        this.holder = menuEntry;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch checks that the dialog and the entry are non-null before use, so a missing
        // one fails at the click rather than midway.
        switch (this.kind) {
            case 0:
                androidx.appcompat.app.AppCompatDialog dialog2 = this.dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$dlg");
                MenuEntry menuEntry = this.holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuEntry, "$c");
                // Dismissing before invoking means any screen or dialog the action opens appears
                // over a sheet that is already closing, not beneath it.
                dialog2.dismiss();
                menuEntry.action.invoke();
                return;
            case 1:
                androidx.appcompat.app.AppCompatDialog dialog22 = this.dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog22, "$dlg");
                MenuEntry menuEntry2 = this.holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuEntry2, "$c");
                dialog22.dismiss();
                menuEntry2.action.invoke();
                return;
            default:
                androidx.appcompat.app.AppCompatDialog dialog23 = this.dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog23, "$dlg");
                MenuEntry menuEntry3 = this.holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuEntry3, "$c");
                dialog23.dismiss();
                menuEntry3.action.invoke();
                return;
        }
    }
}
