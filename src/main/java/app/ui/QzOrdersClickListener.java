/*
 * Click handler for QzOrdersActivity. Action 0 closes the screen, action 1 opens a search dialog
 * prefilled with qzName, and any other action reloads orders from page 1. The dialog's hint
 * depends on whether tab is "cash". Its positive button hands the input box to
 * DialogActionListener with code 28, and its negative button goes to DialogClickHandler with code
 * 16.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import app.api.DialogActionListener;
import app.scan.DialogClickHandler;
import cn.velbedex.ui.QzOrdersActivity;

import kotlin.jvm.internal.Intrinsics;

/** QzOrdersActivity 各控件的点击处理，按 [action] 区分：0 返回 1 搜索 2 刷新。*/
public final class QzOrdersClickListener implements View.OnClickListener {
    public final int action;
    public final QzOrdersActivity activity;

    /**
     * Activity first, action second; any action above 1 reloads.
     */
    public QzOrdersClickListener(QzOrdersActivity qzOrdersActivity, int i) {
        this.action = i;
        this.activity = qzOrdersActivity;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                QzOrdersActivity gdActivity = this.activity;
                int i = QzOrdersActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(gdActivity, "this$0");
                gdActivity.finish();
                return;
            case 1:
                QzOrdersActivity gdActivity2 = this.activity;
                int i2 = QzOrdersActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(gdActivity2, "this$0");
                EditText input = new EditText(gdActivity2);
                // Only a tab of exactly "cash" gives the first hint; every other tab, null
                // included, gets the second.
                input.setHint(Intrinsics.areEqual(gdActivity2.tab, "cash") ? "\u641c\u7d22\u63d0\u73b0\u8ba2\u5355\u53f7" : "\u641c\u7d22\u5546\u54c1\u6807\u9898");
                // Prefilling with qzName lets the current query be edited instead of retyped.
                input.setText(gdActivity2.qzName);

                com.google.android.material.dialog.MaterialAlertDialogBuilder dlg = new com.google.android.material.dialog.MaterialAlertDialogBuilder(gdActivity2);
                // The same builder object is used through its AlertDialog.Builder type for the
                // title and view.
                androidx.appcompat.app.AlertDialog.Builder params = dlg;
                params.setTitle("\u641c\u7d22");
                params.setView(input);
                // The EditText object itself is passed, not a copy of its current text.
                dlg.setPositiveButton("\u641c\u7d22", new DialogActionListener(gdActivity2, 28, input));
                // The negative label depends on whether qzName passes StringsKt.isBlank. Either label uses
                // the same DialogClickHandler.
                dlg.setNegativeButton(kotlin.text.StringsKt.isBlank(gdActivity2.qzName) ? "\u53d6\u6d88" : "\u6e05\u9664", new DialogClickHandler(16, gdActivity2));
                dlg.create().show();
                return;
            default:
                QzOrdersActivity gdActivity3 = this.activity;
                int i3 = QzOrdersActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(gdActivity3, "this$0");
                // Reloading always starts again from page 1.
                gdActivity3.loadOrders(1);
                return;
        }
    }
}
