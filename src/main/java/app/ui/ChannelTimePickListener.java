/*
 * Handles the start-time pick of a two-step time range dialog. It stores the chosen time as
 * zero-padded HH:mm in a ScheduleConfig and updates a label to show the start and the end. It then
 * opens a second 24-hour picker preset from the end time already stored.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.velbedex.ui.ChannelPublishActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ChannelTimePickListener implements TimePickerDialog.OnTimeSetListener {
   public final ChannelPublishActivity activity;
   public final TextView label;
   public final ScheduleConfig state;

   public ChannelTimePickListener(ScheduleConfig state, TextView label, ChannelPublishActivity activity) {
      this.state = state;
      this.label = label;
      this.activity = activity;
   }

   @Override
   public final void onTimeSet(TimePicker picker, int hour, int minute) {
      ScheduleConfig state = this.state;
      Intrinsics.checkNotNullParameter(state, "$s");
      TextView label = this.label;
      Intrinsics.checkNotNullParameter(label, "$tv");
      ChannelPublishActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // Each part gets two digits, so hour 9 and minute 5 become 09:05, and the label then reads
      // 09:05 followed by a dash and the end already stored.
      state.start = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2));
      label.setText(state.start + " - " + state.end);
      // After the start time, ask for the end time
      int endMinutes = ChannelPublishActivity.toMinutes(state.end);
      (new TimePickerDialog(activity, new TimeSetListener2(state, label), endMinutes / 60, endMinutes % 60, true)).show();
   }
}
