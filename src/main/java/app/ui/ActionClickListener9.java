/*
 * Bundles three unrelated click handlers into one listener, and the mode each constructor fixes
 * decides which one runs: dropping an image entry from a list and re-rendering, toggling a weekday
 * in a schedule and restyling its chip, or sending trimmed dialog text from a coroutine. The
 * generic fields data, view and host hold different objects per mode, and onClick casts them back
 * to the types its mode expects, so a field's meaning depends on mode. Each handler runs Kotlin
 * null checks on its captured objects before using them and throws if one is null.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.velbedex.ui.BrandAdminFormActivity;
import cn.velbedex.ui.ChannelPublishActivity;
import cn.velbedex.ui.ThreadActivity;

import java.util.List;
import java.util.Set;

public final class ActionClickListener9 implements View.OnClickListener {
    // Picks which of the three click handlers in onClick runs
    public final int mode;
    /**
     * Mode-dependent payload: the image list in mode 0, the ScheduleConfig in mode 1 and the
     * dialog binding in mode 2.
     */
    public final Object data;
    public final int index;
    /**
     * Holds the BrandAdminFormActivity in mode 0, the day chip in mode 1 and the AlertDialog in
     * mode 2; all three implement KeyEvent.Callback, which is why that type fits every mode.
     */
    public final KeyEvent.Callback view;
    /**
     * Holds the image name string in mode 0 and the owning activity in modes 1 and 2.
     */
    public final Object host;

    /**
     * Builds the mode-1 listener: index is the day value toggled in the schedule's day set, and
     * view is the chip restyled afterwards.
     */
    public ActionClickListener9(int index, TextView view, ChannelPublishActivity host, ScheduleConfig data) {
        this.mode = 1;
        this.data = data;
        this.index = index;
        this.view = view;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Object host = this.host;
        KeyEvent.Callback view2 = this.view;
        Object data = this.data;
        switch (this.mode) {
            case 0:
                {
                    int unset = BrandAdminFormActivity.UNSET;
                    List list = (List) data;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$values");
                    BrandAdminFormActivity activity = (BrandAdminFormActivity) view2;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    String name = (String) host;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "$name");
                    // An index at or past the list's end changes nothing and skips the re-render;
                    // e.g. with 3 images, index 3 does nothing while index 1 removes the second
                    // one.
                    if (index < list.size()) {
                        list.remove(index);
                        activity.renderImages(name);
                    }
                    return;
                }
            case 1:
                {
                    ScheduleConfig config = (ScheduleConfig) data;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, "$s");
                    TextView chip = (TextView) view2;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chip, "$chip");
                    ChannelPublishActivity activity = (ChannelPublishActivity) host;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    Integer boxed = index;
                    Set days = config.days;
                    // Toggles membership in config.days, e.g. day 2 already present is removed and
                    // an absent day 2 is added, so repeated clicks alternate.
                    if (days.contains(boxed)) {
                        days.remove(index);
                    } else {
                        days.add(index);
                    }
                    // Restyles the chip after the set changes, so its look reflects the new
                    // membership.
                    TimeSlotEditor.styleDayButton(index, chip, activity, config);
                    return;
                }
            default:
                {
                    int unset = ThreadActivity.UNSET;
                    androidx.emoji2.text.MergedBinding vb = (androidx.emoji2.text.MergedBinding) data;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vb, "$vb");
                    androidx.appcompat.app.AppCompatDialog dlg = (androidx.appcompat.app.AlertDialog) view2;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dlg, "$dlg");
                    ThreadActivity activity = (ThreadActivity) host;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Reads and trims the text before dismissing the dialog, so leading and
                    // trailing whitespace never reaches GreetingSender.
                    String text = kotlin.text.StringsKt.trim(((EditText) vb.d).getText().toString()).toString();
                    dlg.dismiss();
                    // Runs GreetingSender in the activity's lifecycle scope, so the send is
                    // cancelled if that lifecycle is destroyed first.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GreetingSender(activity, index, text, null));
                    return;
                }
        }
    }

    // Variant 0
    public ActionClickListener9(int index, List data, BrandAdminFormActivity view, String host) {
        // Mode 0 stores the activity in view and the name in host, whereas modes 1 and 2 keep the
        // activity in host; onClick's casts rely on this layout.
        this.mode = 0;
        this.index = index;
        this.data = data;
        this.view = view;
        this.host = host;
    }

    // Variant 2
    public ActionClickListener9(androidx.emoji2.text.MergedBinding data, androidx.appcompat.app.AlertDialog view, ThreadActivity host, int index) {
        // Mode 2 takes the dialog binding as data and the dialog as view, and index is passed on
        // to GreetingSender.
        this.mode = 2;
        this.data = data;
        this.view = view;
        this.host = host;
        this.index = index;
    }
}
