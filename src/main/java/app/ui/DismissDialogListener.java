/*
 * Click listener that closes a captured Dialog, shared by many screens and told apart by index.
 * Every branch, for any index, null-checks the dialog and then calls dismiss. The index only
 * changes the parameter name that appears in the exception if that check fails.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import cn.velbedex.ui.BargainViewActivity;
import cn.velbedex.ui.JfBuyActivity;
import cn.velbedex.ui.JfDetailActivity;
import cn.velbedex.ui.SignActivity;

import java.util.Set;

/** 通用关闭。 */
public final class DismissDialogListener implements View.OnClickListener {
    /**
     * Picks a branch: 0 to 13 have their own case and every other value uses the default, yet each
     * one ends in the same dismiss call.
     */
    public final int index;
    /**
     * The dialog to close. On every click it goes through Intrinsics.checkNotNullParameter, which
     * throws instead of dismissing when it is null.
     */
    public final Dialog dialog;

    /**
     * Any int index is accepted with no range check; values outside 0 to 13 simply take the
     * default branch.
     */
    public DismissDialogListener(Dialog dialog, int n) {
        this.index = n;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.index) {
            case 0:
                {
                    int defaultId = BargainViewActivity.defaultId;
                    // The label string ("$dlg", "$d" or "$dialog") is the only thing that differs
                    // between cases, and it appears only in the exception message for a null
                    // dialog.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dlg");
                    dialog.dismiss();
                    return;
                }
            case 1:
                {
                    int defaultId = BargainViewActivity.defaultId;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dlg");
                    dialog.dismiss();
                    return;
                }
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$d");
                dialog.dismiss();
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$d");
                dialog.dismiss();
                return;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dlg");
                dialog.dismiss();
                return;
            case 6:
                {
                    int defaultId = JfBuyActivity.DEFAULT_ID;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dlg");
                    dialog.dismiss();
                    return;
                }
            case 7:
                {
                    int defaultId = JfBuyActivity.DEFAULT_ID;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dlg");
                    dialog.dismiss();
                    return;
                }
            case 8:
                {
                    int defaultId = JfDetailActivity.DEFAULT_ID;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dlg");
                    dialog.dismiss();
                    return;
                }
            case 9:
                {
                    Set TABS = QzFragment.validTabs;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            case 10:
                {
                    Set KEYS = ShopFragment.cityKeys;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dlg");
                    dialog.dismiss();
                    return;
                }
            case 11:
                {
                    int defaultValue = SignActivity.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$d");
                    dialog.dismiss();
                    return;
                }
            case 12:
                {
                    int defaultValue = SignActivity.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$d");
                    dialog.dismiss();
                    return;
                }
            case 13:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dlg");
                dialog.dismiss();
                return;
            // Taken for 14 and above and for negative indexes; it behaves exactly like the
            // numbered cases.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }
}
