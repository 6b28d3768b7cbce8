package app.ui;

import android.content.DialogInterface;

import java.util.List;

import app.model.ChoiceItem;
import cn.velbedex.ui.JyFormActivity;

/**
 * The option list of a JyFormActivity choice field (ActionLambda case 0): the tapped option's value
 * becomes the field's value and the form is drawn again. options is in the dialog's row order.
 */
public final class ItemPickListener implements DialogInterface.OnClickListener {
    public final JyFormActivity activity;
    public final FormFieldConfig field;
    public final List options;
    public final int kind;

    public ItemPickListener(JyFormActivity activity, FormFieldConfig field, List options, int kind) {
        this.activity = activity;
        this.field = field;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.fieldValues.put(field.title, ((ChoiceItem) options.get(which)).value);
        activity.renderForm();
    }
}
