/*
 * Rebuilds an editable list of weekly time slots inside a container. Each ScheduleConfig in slots
 * gets a row of seven day chips, a tappable start-end label and a delete control, and an add
 * button ends the list. Chip styling depends on whether the schedule's days contain that day
 * number, from 1 to 7. The click listeners receive the schedule objects, the activity or this
 * editor, and the container matches slots only as of the last populate call.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ThemeColors;
import app.model.ChannelField;
import app.ui.listener.ClickDispatcher;
import kotlin.collections.CollectionsKt;
import cn.velbedex.R;
import cn.velbedex.ui.ChannelPublishActivity;
import cn.velbedex.ui.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TimeSlotEditor {
    public final ChannelPublishActivity activity;
    public final LinearLayout container;
    /**
     * Stored as passed, not copied; the rows on screen show its contents as of the last populate.
     */
    public final List slots;


    public TimeSlotEditor(ChannelPublishActivity activity, LinearLayout container, ChannelField field, ArrayList slots) {
        this.activity = activity;
        this.container = container;
        this.slots = slots;
    }

    /**
     * Marks the chip selected and uses the brand colour when schedule.days contains day, otherwise
     * the subdued colour. Both tests compare boxed Integer values.
     */
    public static final void styleDayButton(int day, TextView view, ChannelPublishActivity activity, ScheduleConfig schedule) {
        view.setSelected(schedule.days.contains(day));
        Integer boxed = day;
        view.setTextColor(activity.getColor(schedule.days.contains(boxed) ? R.color.brand : R.color.g_sub));
    }

    public final void populate() {
        ViewGroup root = this.container;
        // Clears the previous rows first, so repeated populate calls do not duplicate them.
        root.removeAllViews();
        Iterator iterator = slots.iterator();
        int index = 0;
        ChannelPublishActivity activity;
        while (true) {
            boolean hasNext = iterator.hasNext();
            activity = this.activity;
            if (!hasNext) {
                break;
            }
            Object item = iterator.next();
            int next = index + 1;
            // Stops the running index from wrapping past Integer.MAX_VALUE by throwing instead of
            // continuing with a negative index.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ScheduleConfig schedule = (ScheduleConfig) item;
            LinearLayout row = new LinearLayout(activity);
            // Orientation 1 is vertical; the row matches the parent's width and wraps its height.
            row.setOrientation(1);
            row.setBackgroundResource(R.drawable.bg_g_input);
            int zeroValue = ChannelPublishActivity.ZERO_VALUE;
            row.setPadding(activity.dp(10), activity.dp(8), activity.dp(10), activity.dp(8));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            // Only rows after the first get an 8dp gap above them.
            params.topMargin = index > 0 ? activity.dp(8) : 0;
            row.setLayoutParams(params);
            ViewGroup dayGroup = new FlowLayout(activity, null);
            // day runs from 1 to 7 and picks character day - 1 of the seven-character label
            // string, so the days list has to use the same 1-based numbers.
            for (int day = 1; day < 8; day++) {
                TextView dayView = activity.createChip("\u5468" + "\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u65e5".charAt(day - 1));
                styleDayButton(day, dayView, activity, schedule);
                dayView.setOnClickListener(new ActionClickListener9(day, dayView, activity, schedule));
                dayGroup.addView(dayView);
            }
            row.addView(dayGroup);
            LinearLayout actionRow = new LinearLayout(activity);
            actionRow.setOrientation(0);
            actionRow.setGravity(16);
            actionRow.setPadding(0, activity.dp(4), 0, 0);
            TextView rangeView = new TextView(activity);
            rangeView.setText(schedule.start + " - " + schedule.end);
            UrlRouter.setTextSizeRes(rangeView, R.dimen.text_lg);
            rangeView.setTextColor(activity.getColor(R.color.g_ink));
            rangeView.setPadding(activity.dp(4), activity.dp(8), activity.dp(4), activity.dp(8));
            // Zero width with weight 1 lets the range label take the space left beside the delete
            // control.
            rangeView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
            rangeView.setOnClickListener(new ClickRouter(activity, rangeView, schedule, 5));
            actionRow.addView(rangeView);
            TextView deleteView = new TextView(activity);
            deleteView.setText("\u5220\u9664");
            UrlRouter.setTextSizeRes(deleteView, R.dimen.text_md);
            deleteView.setTextColor(activity.getColor(R.color.g_sub));
            deleteView.setPadding(activity.dp(10), activity.dp(8), activity.dp(4), activity.dp(8));
            deleteView.setOnClickListener(new SwitchClickListener(this, 18, schedule));
            actionRow.addView(deleteView);
            row.addView(actionRow);
            root.addView(row);
            index = next;
        }
        // Added after all rows even when slots is empty, in which case it is the container's only
        // child.
        TextView addButton = new TextView(activity);
        addButton.setText("\uff0b \u6dfb\u52a0\u8425\u4e1a\u65f6\u95f4\u6bb5");
        UrlRouter.setTextSizeRes(addButton, R.dimen.text_md);
        addButton.setGravity(17);
        addButton.setTextColor(ThemeColors.getBrandColor(activity));
        addButton.setBackgroundResource(R.drawable.bg_pub_add);
        int zeroValue = ChannelPublishActivity.ZERO_VALUE;
        addButton.setPadding(activity.dp(12), activity.dp(10), activity.dp(12), activity.dp(10));
        addButton.setOnClickListener(new ClickDispatcher(7, this));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = activity.dp(8);
        root.addView(addButton, params);
    }
}
