package app.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import app.model.AppUtils;
import app.model.FormField;
import cn.velbedex.ui.BrandAdminFormActivity;
import t4.g_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Click handler for a brand form field. The first constructor sets mode 0 (date picker) and the
 * second mode 1 (searchable choice). Both take the same four values, and only the argument order
 * selects the mode.
 */
public final class BrandFieldClickListener implements View.OnClickListener {
    public final BrandAdminFormActivity activity;
    public final FormField field;
    public final int mode;
    public final TextView textView;
    public final t4.m_2 value;

    public BrandFieldClickListener(t4.m_2 property, BrandAdminFormActivity brandAdminFormActivity, FormField formField, TextView textView) {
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
                t4.m_2 property = this.value;
                g_2.e(property, "$value");
                BrandAdminFormActivity brandAdminFormActivity = this.activity;
                g_2.e(brandAdminFormActivity, "this$0");
                FormField formField = this.field;
                g_2.e(formField, "$field");
                TextView textView = this.textView;
                g_2.e(textView, "$tv");
                Calendar instance = Calendar.getInstance();
                // value is expected as yyyy-MM-dd
                List parts = b5.l_2.s0((CharSequence) property.a, new String[]{"-"});
                // Only a value that splits into exactly three parts presets the picker; anything
                // else opens on the current date.
                if (parts.size() == 3) {
                    Number year = b5.s_2.X((String) parts.get(0));
                    if (year != null) {
                        // Each part is applied on its own, so a part that doesn't parse keeps the
                        // current date's year, month or day.
                        instance.set(1, year.intValue());
                    }
                    Number month = b5.s_2.X((String) parts.get(1));
                    if (month != null) {
                        // Calendar months are zero-based: "2024-03-15" sets month 2.
                        instance.set(2, month.intValue() - 1);
                    }
                    Number day = b5.s_2.X((String) parts.get(2));
                    if (day != null) {
                        instance.set(5, day.intValue());
                    }
                }
                // The picked date is handled by DateFieldListener, which gets the same property,
                // field and view.
                new DatePickerDialog(brandAdminFormActivity, new DateFieldListener(property, brandAdminFormActivity, formField, textView), instance.get(1), instance.get(2), instance.get(5)).show();
                return;
            default:
                int i6 = BrandAdminFormActivity.UNSET;
                BrandAdminFormActivity brandAdminFormActivity2 = this.activity;
                g_2.e(brandAdminFormActivity2, "this$0");
                FormField formField2 = this.field;
                g_2.e(formField2, "$field");
                t4.m_2 property2 = this.value;
                g_2.e(property2, "$value");
                TextView textView2 = this.textView;
                g_2.e(textView2, "$tv");
                String current = (String) property2.a;
                FormFieldCallback callback = new FormFieldCallback(property2, brandAdminFormActivity2, formField2, textView2, 0);
                // The field's options must be an ArrayList, or this cast throws.
                ArrayList options = (ArrayList) formField2.options;
                AppUtils.showSearchableChoiceDialog(brandAdminFormActivity2, formField2.label, options, current, callback);
                return;
        }
    }

    public BrandFieldClickListener(BrandAdminFormActivity brandAdminFormActivity, FormField formField, t4.m_2 property, TextView textView) {
        this.mode = 1;
        this.activity = brandAdminFormActivity;
        this.field = formField;
        this.value = property;
        this.textView = textView;
    }
}
