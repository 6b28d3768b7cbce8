/*
 * Handles a time picked for one of four HdFormActivity time fields. It combines the picked hour
 * and minute with a date fixed at construction and stores the result on the activity in seconds.
 * It then redraws all four time labels and finally calls refreshState(null). The field code picks
 * the target: 0 start, 1 end, 2 signup start, any other value signup end.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import cn.velbedex.R;
import cn.velbedex.ui.HdFormActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class HdFormTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int year;
    public final int month;
    public final int day;
    public final int field;
    public final HdFormActivity activity;

    /**
     * i, i2 and i3 are the year, month and day as passed to Calendar.set, so the month is
     * zero-based; i4 is the field code.
     */
    public HdFormTimeSetListener(int i, int i2, int i3, int i4, HdFormActivity hdFormActivity) {
        this.year = i;
        this.month = i2;
        this.day = i3;
        this.field = i4;
        this.activity = hdFormActivity;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        int i3 = HdFormActivity.TIME_MARKER;
        HdFormActivity hdFormActivity = this.activity;
        Intrinsics.checkNotNullParameter(hdFormActivity, "this$0");
        // The calendar is set to the chosen date and time with seconds 0. Its millisecond field
        // keeps the current value, and the division by 1000 drops it.
        Calendar instance = Calendar.getInstance();
        instance.set(this.year, this.month, this.day, i, i2, 0);
        // The milliseconds are cut to whole seconds and narrowed to int; for example,
        // 1,700,000,000,123 ms becomes 1,700,000,000. An int holds at most 2,147,483,647.
        int timeInMillis = (int) (instance.getTimeInMillis() / 1000);
        int i4 = this.field;
        // Setting the start also fills signupStart and signupEnd when they are 0 or below, so both
        // take the start time. Positive values already set are kept.
        if (i4 == 0) {
            hdFormActivity.startTime = timeInMillis;
            if (hdFormActivity.signupStart <= 0) {
                hdFormActivity.signupStart = timeInMillis;
            }
            if (hdFormActivity.signupEnd <= 0) {
                hdFormActivity.signupEnd = timeInMillis;
            }
        } else if (i4 == 1) {
            hdFormActivity.endTime = timeInMillis;
        } else if (i4 != 2) {
            hdFormActivity.signupEnd = timeInMillis;
        } else {
            hdFormActivity.signupStart = timeInMillis;
        }
        // Each label shows its placeholder text in ink_faint when StringsKt.isBlank returns true for the
        // formatted time. Otherwise it shows the time in ink.
        TextView textView = hdFormActivity.startTimeView;
        if (textView != null) {
            String strFormatTime = HdFormActivity.formatTime(hdFormActivity.startTime);
            Context context = textView.getContext();
            textView.setText(kotlin.text.StringsKt.isBlank(strFormatTime) ? "活动什么时候开始" : strFormatTime);
            textView.setTextColor(ContextCompat.getColor(context, kotlin.text.StringsKt.isBlank(strFormatTime) ? R.color.ink_faint : R.color.ink));
        }
        TextView textView2 = hdFormActivity.endTimeView;
        if (textView2 != null) {
            String strFormatTime2 = HdFormActivity.formatTime(hdFormActivity.endTime);
            Context context2 = textView2.getContext();
            textView2.setText(kotlin.text.StringsKt.isBlank(strFormatTime2) ? "活动什么时候结束" : strFormatTime2);
            textView2.setTextColor(ContextCompat.getColor(context2, kotlin.text.StringsKt.isBlank(strFormatTime2) ? R.color.ink_faint : R.color.ink));
        }
        TextView textView3 = hdFormActivity.signupStartView;
        if (textView3 != null) {
            String strFormatTime3 = HdFormActivity.formatTime(hdFormActivity.signupStart);
            Context context3 = textView3.getContext();
            textView3.setText(kotlin.text.StringsKt.isBlank(strFormatTime3) ? "报名开始时间（默认活动开始）" : strFormatTime3);
            textView3.setTextColor(ContextCompat.getColor(context3, kotlin.text.StringsKt.isBlank(strFormatTime3) ? R.color.ink_faint : R.color.ink));
        }
        TextView textView4 = hdFormActivity.signupEndView;
        if (textView4 != null) {
            String strFormatTime4 = HdFormActivity.formatTime(hdFormActivity.signupEnd);
            Context context4 = textView4.getContext();
            textView4.setText(kotlin.text.StringsKt.isBlank(strFormatTime4) ? "报名结束时间（默认活动开始）" : strFormatTime4);
            textView4.setTextColor(ContextCompat.getColor(context4, kotlin.text.StringsKt.isBlank(strFormatTime4) ? R.color.ink_faint : R.color.ink));
        }
        // Called last, after all four fields and labels show the new value.
        hdFormActivity.refreshState(null);
    }
}
