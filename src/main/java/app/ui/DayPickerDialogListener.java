/*
 * Handles taps in the order page's time dialogs in two modes, chosen by constructor argument
 * order. Mode 0 dismisses the current dialog and, when the fragment's binding exists, opens a list
 * of every time node in the fragment state with the chosen category marked, sending taps to
 * DayPickClickListener. Mode 1 takes the tapped slot from the day's subItems. It then stores the
 * day code, the slot code and a combined label in the fragment, and shows the label if
 * serviceTimeView is present.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import app.model.PtSlot;
import app.model.TimeNode;
import app.model.UiHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** 下单页时间选择的选项点击处理，按 [kind] 区分：
 *  0 = 选某日后弹出日期列表；1 = 选中某天的某个时间段。*/
public final class DayPickerDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TimeNode day;
    public final ErrandOrderFragment picker;

    /**
     * Time node first and fragment second gives kind 1, the slot handler; the other constructor
     * swaps the order and gives kind 0.
     */
    public DayPickerDialogListener(TimeNode timeNode, ErrandOrderFragment errandOrderFragment) {
        this.kind = 1;
        this.day = timeNode;
        this.picker = errandOrderFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.kind) {
            case 0:
                ErrandOrderFragment this$0 = this.picker;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                TimeNode day = this.day;
                Intrinsics.checkNotNullParameter(day, "$day");
                dialog.dismiss();
                // With no binding the dialog is still dismissed, but no time list appears.
                if (this$0.binding != null) {
                    List<TimeNode> list = this$0.state.times;
                    // Labels keep the order of state.times, so the index DayPickClickListener
                    // receives matches the list it was given; only the node whose code equals
                    // categoryCode gets the marker prefix.
                    ArrayList<String> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (TimeNode re : list) {
                        String label = Intrinsics.areEqual(re.code, this$0.categoryCode) ? UiHelper.concat("\u00b7 ", re.name) : re.name;
                        items.add(label);
                    }
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dlg = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this$0.requireContext());
                    dlg.setTitle("\u9009\u62e9\u65f6\u95f4");
                    dlg.setItems((CharSequence[]) items.toArray(new String[0]), new DayPickClickListener(this$0, list, 0));
                    UiHelper.showDialogWithButton(dlg, "\u53d6\u6d88", null);
                    day.code.getClass();
                    return;
                }
                return;
            default:
                TimeNode day2 = this.day;
                Intrinsics.checkNotNullParameter(day2, "$day");
                ErrandOrderFragment this$02 = this.picker;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                dialog.dismiss();
                // i is the tapped row, and it must lie inside day.subItems or get throws
                // IndexOutOfBoundsException.
                PtSlot p = day2.subItems.get(i);
                this$02.categoryCode = day2.code;
                this$02.subCategoryCode = p.code;
                // Day and slot names are joined by one space; for example day "Mon" and slot
                // "9-10" give "Mon 9-10".
                String label2 = day2.name + " " + p.name;

                this$02.serviceTimeText = label2;
                TextView textView = this$02.serviceTimeView;
                // The codes and the label are stored before this check, so the choice is kept in
                // the fragment even when no view is attached.
                if (textView != null) {
                    textView.setText(label2);
                    return;
                }
                return;
        }
    }

    /**
     * Fragment first and time node second gives kind 0, which opens the time list.
     */
    public DayPickerDialogListener(ErrandOrderFragment errandOrderFragment, TimeNode timeNode) {
        this.kind = 0;
        this.picker = errandOrderFragment;
        this.day = timeNode;
    }
}
