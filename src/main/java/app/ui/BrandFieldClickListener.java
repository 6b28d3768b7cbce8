/*
 * Handles clicks on a brand admin form field, with two behaviours chosen by which constructor
 * built the listener. The (ObjectRef, activity, field, TextView) constructor sets mode 0, which
 * opens a date picker. The (activity, field, ObjectRef, TextView) constructor sets mode 1, which
 * opens a searchable choice dialog. Both modes read the field's current text from the shared
 * ObjectRef and hand that same ref, the field and the TextView to a follow-up callback, so the
 * caller and the callback work on one value box.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import app.model.AppUtils;
import app.model.FormField;
import cn.velbedex.ui.BrandAdminFormActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class BrandFieldClickListener implements View.OnClickListener {
    public final BrandAdminFormActivity activity;
    public final FormField field;
    public final int mode;
    public final TextView textView;
    /**
     * A mutable box whose element is the field's current string. onClick reads it, and the same
     * box is passed on to the callbacks.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef value;

    public BrandFieldClickListener(kotlin.jvm.internal.Ref.ObjectRef property, BrandAdminFormActivity brandAdminFormActivity, FormField formField, TextView textView) {
        this.mode = 0;
        this.value = property;
        this.activity = brandAdminFormActivity;
        this.field = formField;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i5 = BrandAdminFormActivity.UNSET;
                kotlin.jvm.internal.Ref.ObjectRef property = this.value;
                Intrinsics.checkNotNullParameter(property, "$value");
                BrandAdminFormActivity brandAdminFormActivity = this.activity;
                Intrinsics.checkNotNullParameter(brandAdminFormActivity, "this$0");
                FormField formField = this.field;
                Intrinsics.checkNotNullParameter(formField, "$field");
                TextView textView = this.textView;
                Intrinsics.checkNotNullParameter(textView, "$tv");
                // The picker starts on the current date unless parts of the stored value parse.
                Calendar instance = Calendar.getInstance();
                // value is expected as yyyy-MM-dd
                List parts = kotlin.text.StringsKt.split((CharSequence) property.element, new String[]{"-"}, false, 0);
                // Text that does not split into exactly three parts, such as a value with one
                // dash, leaves the calendar on the current date. Each part is applied separately,
                // so a non-numeric year with a numeric month and day keeps the current year but
                // applies the other two.
                if (parts.size() == 3) {
                    Number year = kotlin.text.StringsKt.toIntOrNull((String) parts.get(0));
                    if (year != null) {
                        instance.set(1, year.intValue());
                    }
                    Number month = kotlin.text.StringsKt.toIntOrNull((String) parts.get(1));
                    if (month != null) {
                        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                        // zero-based, so a text month of 7 is stored as 6.
                        instance.set(2, month.intValue() - 1);
                    }
                    Number day = kotlin.text.StringsKt.toIntOrNull((String) parts.get(2));
                    if (day != null) {
                        instance.set(5, day.intValue());
                    }
                }
                // DatePickerDialog also takes a zero-based month, so the calendar values pass
                // through unchanged. The chosen date goes to BrandDateSetListener with the same
                // ref, field and TextView.
                new DatePickerDialog(brandAdminFormActivity, new BrandDateSetListener(property, brandAdminFormActivity, formField, textView), instance.get(1), instance.get(2), instance.get(5)).show();
                return;
            default:
                int i6 = BrandAdminFormActivity.UNSET;
                BrandAdminFormActivity brandAdminFormActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(brandAdminFormActivity2, "this$0");
                FormField formField2 = this.field;
                Intrinsics.checkNotNullParameter(formField2, "$field");
                kotlin.jvm.internal.Ref.ObjectRef property2 = this.value;
                Intrinsics.checkNotNullParameter(property2, "$value");
                TextView textView2 = this.textView;
                Intrinsics.checkNotNullParameter(textView2, "$tv");
                String current = (String) property2.element;
                FormFieldCallback callback = new FormFieldCallback(property2, brandAdminFormActivity2, formField2, textView2, 0);
                // The field's options must be an ArrayList, or this cast throws
                // ClassCastException.
                ArrayList options = (ArrayList) formField2.options;
                // The dialog gets the field label as its title, the options and the current value,
                // and reports the pick to FormFieldCallback.
                AppUtils.showSearchableChoiceDialog(brandAdminFormActivity2, formField2.label, options, current, callback);
                return;
        }
    }

    /**
     * This constructor differs from the first only in argument order; it sets mode 1, the choice
     * dialog.
     */
    public BrandFieldClickListener(BrandAdminFormActivity brandAdminFormActivity, FormField formField, kotlin.jvm.internal.Ref.ObjectRef property, TextView textView) {
        this.mode = 1;
        this.activity = brandAdminFormActivity;
        this.field = formField;
        this.value = property;
        this.textView = textView;
    }
}
