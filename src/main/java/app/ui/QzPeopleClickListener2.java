/*
 * Click listener for QzPeopleActivity, with mode chosen by the caller. Mode 0 closes the screen.
 * Mode 1 opens a search dialog whose text box is prefilled with the current name filter. Any other
 * mode reloads the list from page 1.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import kotlin.text.StringsKt;
import cn.velbedex.ui.QzPeopleActivity;
import app.scan.DialogClickHandler;
import kotlin.jvm.internal.Intrinsics;

public final class QzPeopleClickListener2 implements View.OnClickListener {
    public final int mode;
    public final QzPeopleActivity activity;

    public QzPeopleClickListener2(QzPeopleActivity peopleActivity, int i) {
        this.mode = i;
        this.activity = peopleActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QzPeopleActivity peopleActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = QzPeopleActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(peopleActivity, "this$0");
                peopleActivity.finish();
                return;
            case 1:
                int i2 = QzPeopleActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(peopleActivity, "this$0");
                // The edit box is created for each click, so each dialog starts from the
                // activity's current name.
                EditText editText = new EditText(peopleActivity);
                editText.setHint("搜索圈友昵称");
                editText.setText(peopleActivity.name);
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(peopleActivity);
                androidx.appcompat.app.AlertDialog.Builder alertParams = dialogBuilder;
                alertParams.setTitle("搜索圈友");
                alertParams.setView(editText);
                dialogBuilder.setPositiveButton(
                        "搜索",
                        new ActionDialogListener(peopleActivity, 0, editText));
                dialogBuilder.setNegativeButton(
                        StringsKt.isBlank(peopleActivity.name) ? "取消" : "清除",
                        new DialogClickHandler(17, peopleActivity));
                dialogBuilder.create().show();
                return;
            default:
                int i3 = QzPeopleActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(peopleActivity, "this$0");
                // Always restarts at page 1 rather than continuing from the current page.
                peopleActivity.loadPage(1);
                return;
        }
    }
}
