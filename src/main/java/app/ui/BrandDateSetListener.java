/*
 * Handles a date chosen in a picker on BrandAdminFormActivity by formatting it as a zero-padded
 * year-month-day string and storing it three ways. It writes the string to a shared ObjectRef, to
 * the activity's dateValues under the field name, and to the TextView, which it also recolours.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import app.model.FormField;
import cn.velbedex.R;
import cn.velbedex.ui.BrandAdminFormActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BrandDateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * A Kotlin ObjectRef shared with the code that built this listener, so the formatted string
     * written here is visible there after the callback runs.
     */
    public final Ref.ObjectRef value;
    public final BrandAdminFormActivity activity;
    public final FormField field;
    public final TextView tv;

    public BrandDateSetListener(Ref.ObjectRef property, BrandAdminFormActivity brandAdminFormActivity, FormField formField, TextView textView) {
        this.value = property;
        this.activity = brandAdminFormActivity;
        this.field = formField;
        this.tv = textView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int classFlags = BrandAdminFormActivity.CLASS_FLAGS;
        Intrinsics.checkNotNullParameter(this.value, "$value");
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.field, "$field");
        Intrinsics.checkNotNullParameter(this.tv, "$tv");
        // DatePicker months are zero-based
        this.value.element = String.format("%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)}, 3));
        // dateValues is keyed by the form field's name, so picking a date again for the same field
        // replaces the earlier entry.
        this.activity.dateValues.put(this.field.name, (String) this.value.element);
        this.tv.setText((String) this.value.element);
        // Switches the text to the ink colour resource once a real date has been set.
        this.tv.setTextColor(this.activity.getColor(R.color.ink));
    }
}
