/*
 * Takes the time picked in a TimePickerDialog and combines it with a date fixed at construction.
 * With kind 0 it stores the combined moment as epoch seconds in a DjFormActivity's serviceTime and
 * refreshes that form's time label; with kind 1 it writes the date and time as text into an
 * EditText. The constructor used sets both kind and the type of target, and onTimeSet casts target
 * back to that type, so the two must stay paired.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.velbedex.R;
import cn.velbedex.ui.DjFormActivity;
import cn.velbedex.ui.ScGoodsActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final KeyEvent.Callback target;
    /**
     * month is zero-based, as Calendar uses it; only the text branch adds one before printing.
     */
    public final int year, month, day;

    public TimeSetListener(int year, int month, int day, DjFormActivity djFormActivity) {
        this.kind = 0;
        this.year = year;
        this.month = month;
        this.day = day;
        this.target = djFormActivity;
    }

    public TimeSetListener(EditText editText, int year, int month, int day) {
        this.kind = 1;
        this.target = editText;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        KeyEvent.Callback callback = this.target;
        switch (this.kind) {
            case 0: {
                List list = DjFormActivity.PRICE_TYPE_OPTIONS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((DjFormActivity) callback, "this$0");
                Calendar instance = Calendar.getInstance();
                // Seconds are set to 0, but milliseconds keep the current value from getInstance;
                // the division by 1000 drops them anyway.
                instance.set(this.year, this.month, this.day, hourOfDay, minute, 0);
                ((DjFormActivity) callback).serviceTime = (int) (instance.getTimeInMillis() / 1000);
                TextView textView = ((DjFormActivity) callback).timeText;
                // If the form has no time label, the value is still stored and only the display
                // update is skipped.
                if (textView != null) {
                    String text = ((DjFormActivity) callback).formatServiceTime();
                    Context context = textView.getContext();
                    int color;
                    // When the formatted time fails StringsKt.isBlank, the label shows the placeholder
                    // prompt in the faint colour instead.
                    if (kotlin.text.StringsKt.isBlank(text)) {
                        color = R.color.ink_faint;
                    } else {
                        color = R.color.ink;
                    }
                    if (kotlin.text.StringsKt.isBlank(text)) {
                        text = "选择期望上门时间";
                    }
                    textView.setText(text);
                    textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, color));
                    return;
                }
                return;
            }
            default: {
                int defaultIndex = ScGoodsActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((EditText) callback, "$et");
                int yearValue = this.year;
                // Example: month 0 becomes 1 and prints as "01".
                int monthValue = this.month + 1;
                int dayValue = this.day;
                ((EditText) callback).setText(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(yearValue), Integer.valueOf(monthValue), Integer.valueOf(dayValue), Integer.valueOf(hourOfDay), Integer.valueOf(minute)}, 5)));
                return;
            }
        }
    }
}
