/*
 * Deferred picker action for one field of a ModFormActivity, run through invoke(). Kind 0 opens a
 * date dialog seeded from the field's current "y-m-d" value and bounded to the window from one day
 * to 180 days ahead. Any other kind lists the field's options in an item sheet, each tied to an
 * ActionTask that acts on that option. Both paths return Unit.INSTANCE.
 */
package app.ui;

import android.app.DatePickerDialog;

import app.model.ModField;
import app.model.ModOption;

import cn.velbedex.ui.ModFormActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FormFieldPicker extends Lambda implements Function0 {
    public final int kind;
    public final ModFormActivity activity;
    public final ModField form;

    public FormFieldPicker(ModFormActivity modFormActivity, ModField modField, int i) {
        // super(0) gives the lambda an arity of zero, matching the argument-free invoke().
        super(0);
        this.kind = i;
        this.activity = modFormActivity;
        this.form = modField;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = ModFormActivity.NONE;
                ModFormActivity modFormActivity = this.activity;
                modFormActivity.getClass();
                ModField modField = this.form;
                // Starts at the present moment and keeps it unless the field value parses below.
                Calendar calendar = Calendar.getInstance();
                // The field value is cut at "-" and only parts for which StringsKt.toIntOrNull gives a number
                // are kept, so "y-m-d" yields three numbers.
                Iterable split = kotlin.text.StringsKt.split(modFormActivity.currentValue(modField), new String[]{"-"}, false, 0);
                ArrayList arrayList = new ArrayList();
                for (Object obj : split) {
                    Integer parseOrNull = kotlin.text.StringsKt.toIntOrNull((String) obj);
                    if (parseOrNull != null) {
                        arrayList.add(parseOrNull);
                    }
                }
                // The calendar moves only for at least three numbers with a year above 1970. Parts
                // Y, M, D set year Y, month index M−1 and day D, since Calendar months count from
                // 0, so month part 12 becomes index 11. An empty or non-numeric value keeps the
                // present date.
                if (arrayList.size() >= 3 && ((Number) arrayList.get(0)).intValue() > 1970) {
                    calendar.set(((Number) arrayList.get(0)).intValue(), ((Number) arrayList.get(1)).intValue() - 1, ((Number) arrayList.get(2)).intValue());
                }
                // get(1), get(2) and get(5) read Calendar YEAR, MONTH and DAY_OF_MONTH.
                // DateSetListener with kind 1 is the date-set callback for this field.
                DatePickerDialog datePickerDialog = new DatePickerDialog(modFormActivity, new DateSetListener(modFormActivity, modField, 1), calendar.get(1), calendar.get(2), calendar.get(5));
                // 86400000 ms is one day, so the earliest selectable date is 24 hours from now.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() + 86400000);
                // 15552000000 ms is 180 days, which marks the latest selectable date.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 15552000000L);
                // Sets the seeded date again after the bounds were applied, with no date-change
                // listener.
                datePickerDialog.getDatePicker().init(calendar.get(1), calendar.get(2), calendar.get(5), null);
                datePickerDialog.show();
                return Unit.INSTANCE;
            default:
                int i2 = ModFormActivity.NONE;
                ModFormActivity modFormActivity2 = this.activity;
                modFormActivity2.getClass();
                ModField modField2 = this.form;
                // With no options, a toast is shown instead of an empty sheet.
                if (modField2.options.isEmpty()) {
                    UrlRouter.showToast(modFormActivity2, "该栏目暂无可选项");
                } else {
                    String fieldValue = modFormActivity2.currentValue(modField2);
                    Iterable iterable = modField2.options;
                    // Pre-sized to the option count; collectionSizeOrDefault uses 10 only when the
                    // Iterable has no known size.
                    ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        ModOption modOption = (ModOption) it.next();
                        String str = modOption.type;
                        String str2 = modOption.suffix;
                        // A suffix passing StringsKt.isBlank falls back to the current-choice label on the
                        // option equal to the field value, else empty.
                        arrayList2.add(new TitledItem(str, !kotlin.text.StringsKt.isBlank(str2) ? str2 : Intrinsics.areEqual(modOption.value, fieldValue) ? "当前选择" : "", false, new ActionTask(modFormActivity2, modField2, modOption, 5), 4));
                    }
                    // The sheet is titled with the field label and lists the options in their
                    // stored order.
                    SqNavigation.showItemSheet(modFormActivity2, modField2.label, arrayList2);
                }
                return Unit.INSTANCE;
        }
    }
}
