/*
 * Acts as the end-time step of a time range: the shared ScheduleConfig's start is only read here,
 * and only its end is written, right before the label is rebuilt from both.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.velbedex.ui.ChannelPublishActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Stores the picked end time in the ScheduleConfig and shows the whole range in the TextView.
 */
public final class TimeSetListener2 implements TimePickerDialog.OnTimeSetListener {
    public final ScheduleConfig state;
    public final TextView display;

    public TimeSetListener2(ScheduleConfig hourRange, TextView tv) {
        this.state = hourRange;
        this.display = tv;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        int i = ChannelPublishActivity.ZERO_VALUE;
        ScheduleConfig hourRange = this.state;
        Intrinsics.checkNotNullParameter(hourRange, "$s");
        TextView tv = this.display;
        Intrinsics.checkNotNullParameter(tv, "$tv");
        // %02d pads hour and minute to two digits. For example, 9 and 5 give "09:05", and the
        // label then reads start + " - 09:05".
        String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hourOfDay), Integer.valueOf(minute)}, 2));
        hourRange.end = format;
        tv.setText(hourRange.start + " - " + format);
    }
}
