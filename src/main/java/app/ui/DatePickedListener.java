/*
 * Chains a date pick into a time pick. Once a date is set, it opens a 24-hour TimePickerDialog
 * preset to the held calendar's hour and minute. It hands the picked year, month and day, plus the
 * stored offset, to an HdFormTimeSetListener that gets the time later.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import cn.velbedex.ui.HdFormActivity;

import java.util.Calendar;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final HdFormActivity activity;
    public final Calendar calendar;
    /**
     * Passed on unchanged to the time listener; nothing here reads it.
     */
    public final int offset;

    public DatePickedListener(HdFormActivity hdFormActivity, Calendar calendar, int i) {
        this.activity = hdFormActivity;
        this.calendar = calendar;
        this.offset = i;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        int i4 = HdFormActivity.DEFAULT_VALUE;
        HdFormActivity hdFormActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hdFormActivity, "this$0");
        Calendar calendar = this.calendar;
        // Calendar field 11 is HOUR_OF_DAY and 12 is MINUTE, so the dialog opens at the calendar's
        // current time; the final true selects 24-hour mode.
        new TimePickerDialog(hdFormActivity, new HdFormTimeSetListener(i, i2, i3, this.offset, hdFormActivity), calendar.get(11), calendar.get(12), true).show();
    }
}
