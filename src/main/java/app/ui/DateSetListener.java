/*
 * Receives the date chosen in a DatePickerDialog and continues the form flow of one of two
 * activities, picked by kind. Kind 0 carries the date into a TimePickerDialog for DjFormActivity.
 * Any other kind writes the date as text into ModFormActivity's values and refreshes that field's
 * label.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import app.model.ModField;
import cn.velbedex.ui.BaseActivity;
import cn.velbedex.ui.DjFormActivity;
import cn.velbedex.ui.ModFormActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final BaseActivity activity;
    /**
     * Holds a Calendar for kind 0 and a ModField for any other kind. The matching cast in
     * onDateSet fails if the two are mixed up.
     */
    public final Object value;

    public DateSetListener(BaseActivity baseActivity, Object value, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
        this.value = value;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int kind = this.kind;
        Object value = this.value;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            case 0:
                List options = DjFormActivity.PRICE_TYPE_OPTIONS;
                DjFormActivity djFormActivity = (DjFormActivity) baseActivity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djFormActivity, "this$0");
                Calendar calendar = (Calendar) value;
                // The time picker starts from the Calendar's hour of day and minute in 24-hour
                // mode. TimeSetListener receives year, month and day along with the activity.
                new TimePickerDialog(djFormActivity, new TimeSetListener(year, month, dayOfMonth, djFormActivity), calendar.get(11), calendar.get(12), true).show();
                return;
            default:
                int defaultIndex = ModFormActivity.DEFAULT_INDEX;
                ModFormActivity modFormActivity = (ModFormActivity) baseActivity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modFormActivity, "this$0");
                ModField modField = (ModField) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modField, "$f");
                Map map = modFormActivity.values;
                // DatePicker months are zero-based, hence month + 1. For example, year 7, month 0
                // and day 5 are stored as 0007-01-05.
                map.put(modField.key, String.format("%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)}, 3)));
                modFormActivity.refreshFieldLabel(modField.key);
                return;
        }
    }
}
