package app.ui;

import android.app.DatePickerDialog;
import android.widget.LinearLayout;

import cn.velbedex.ui.DjFormActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Calendar;

/**
 * Form actions for DjFormActivity chosen by $kind. Kinds 0 and 4 do nothing, 8 and 10 rebuild
 * option lists, 1 shows a date picker, and any other unlisted value opens the "srv" page.
 */
public final class DjFormLambda extends Lambda implements Function0 {
    public final int $kind;
    public final DjFormActivity activity;

    public DjFormLambda(DjFormActivity djFormActivity, int kind) {
        super(0);
        this.$kind = kind;
        this.activity = djFormActivity;
    }

    @Override
    public final Object invoke() {
        DjFormActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch ($kind) {
            case 0:
                // Nothing builds kind 0 or 4, and their pickers (FormPickers over
                // activity.pickerOptions/extraPickerOptions) stand nowhere: the two lines are kept
                // in DjFormLambdaKept.java, out of the build. Both kinds do nothing here.
                return unit;
            case 1:
                {
                    Calendar calendar = Calendar.getInstance();
                    // The stored date is in seconds
                    int dateSeconds = activity.serviceTime;
                    // Zero or less keeps the current date. The multiply uses 1000L because an int
                    // would overflow: 1,700,000,000 × 1000 exceeds Integer.MAX_VALUE.
                    if (dateSeconds > 0) {
                        calendar.setTimeInMillis(dateSeconds * 1000L);
                    }
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH (0-based) and DAY_OF_MONTH.
                    DatePickerDialog dialog = new DatePickerDialog(activity, new DateSetListener(activity, calendar, 0), calendar.get(1),
                            calendar.get(2), calendar.get(5));
                    // The minimum date is one second before now, so past days are blocked while
                    // today stays selectable.
                    dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
                    dialog.show();
                    return unit;
                }
            case 2:
                DjFormActivity.pick(activity, 9);
                return unit;
            case 3:
                DjFormActivity.pick(activity, 1);
                return unit;
            case 4:
                return unit;
            case 5:
                DjFormActivity.pick(activity, 1);
                return unit;
            case 6:
                DjFormActivity.pick(activity, 9);
                return unit;
            case 7:
                DjFormActivity.pick(activity, 1);
                return unit;
            case 8:
                {
                    LinearLayout layout = activity.singleListLayout;
                    if (layout != null) {
                        // The single list is bound with code 1 and the multi list below with code
                        // 9. Each gets a lambda whose kind calls pick with the same code.
                        AppUi.fillImageRow(layout, activity.coverImages, 1, new DjFormLambda(activity, 7));
                    }
                    return unit;
                }
            case 9:
                DjFormActivity.pick(activity, 9);
                return unit;
            case 10:
                {
                    LinearLayout layout = activity.multiListLayout;
                    if (layout != null) {
                        AppUi.fillImageRow(layout, activity.galleryImages, 9, new DjFormLambda(activity, 9));
                    }
                    return unit;
                }
            default:
                NavHelpersKt.openDjForm(activity, "srv", 0);
                return unit;
        }
    }
}
