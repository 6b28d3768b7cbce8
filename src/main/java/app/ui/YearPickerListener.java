/*
 * Dialog handler for the birth date pickers of JyFormActivity, carrying the chosen year as a
 * string. Mode 0 goes back to the month picker for that year; any other mode takes the tapped
 * month index and shows a dialog of that month's days. Day taps go to DialogClickListener2 with
 * the year and one-based month, and the back button builds a mode 0 instance of this class, so the
 * two modes link the month and day dialogs.
 */
package app.ui;

import android.content.DialogInterface;

import app.model.UiHelper;
import cn.velbedex.ui.JyFormActivity;

import java.util.ArrayList;
import java.util.List;

public final class YearPickerListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final JyFormActivity activity;
    public final FormFieldConfig item;
    public final String year;

    public YearPickerListener(JyFormActivity jyFormActivity, FormFieldConfig formFieldConfig, String str, int i) {
        this.mode = i;
        this.activity = jyFormActivity;
        this.item = formFieldConfig;
        this.year = str;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String str = this.year;
        FormFieldConfig formFieldConfig = this.item;
        JyFormActivity jyFormActivity = this.activity;
        switch (this.mode) {
            case 0:
                List list = JyFormActivity.sectionTabs;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jyFormActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formFieldConfig, "$x");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$year");
                jyFormActivity.showBirthMonthPicker(formFieldConfig, str);
                return;
            default:
                List list2 = JyFormActivity.sectionTabs;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jyFormActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formFieldConfig, "$x");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$year");
                // The month dialog is dismissed first so only the day dialog stays on screen.
                dialog.dismiss();
                // which is the zero-based month index: GregorianCalendar takes it as is, while the
                // title and day handler get which + 1, so index 0 becomes month 1.
                int i2 = which + 1;
                // The calendar gives the real length of the month: which 0 gives 31 days, which 1
                // gives 29 in a leap year and 28 otherwise. The year text is trimmed and parsed,
                // so a non-numeric year throws NumberFormatException.
                kotlin.ranges.IntProgression intRange = new kotlin.ranges.IntRange(1, new java.util.GregorianCalendar(Integer.parseInt(str.trim()), which, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(intRange, 10));
                kotlin.collections.IntIterator it = intRange.iterator();
                while (it.hasNext()) {
                    // Each day number is handed to addConcatItem with the " 日" suffix.
                    UiHelper.addConcatItem(it.nextInt(), " 日", arrayList);
                }
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(jyFormActivity);
                // For year text Y and which 2 the title reads "Y 年 3 月".
                String str2 = str + " 年 " + i2 + " 月";
                androidx.appcompat.app.AlertDialog.Builder alertParams = dialogBuilder;
                alertParams.setTitle(str2);
                dialogBuilder.setItems((CharSequence[]) arrayList.toArray(new String[0]), new DialogClickListener2(jyFormActivity, formFieldConfig, str, i2));
                // The negative button both closes this dialog and reopens the month picker through
                // mode 0.
                dialogBuilder.setNegativeButton("返回", new YearPickerListener(jyFormActivity, formFieldConfig, str, 0));
                dialogBuilder.create().show();
                return;
        }
    }
}
