package widget;

import android.content.DialogInterface;

import java.util.List;

import app.model.ChoiceItem;
import app.model.TipLink;
import kotlin.jvm.functions.Function1;

/**
 * Item listener of option dialogs. Kind 2 (the guest list's pickers) hands the picked
 * ChoiceItem's value to the callback, kind 4 (the job list's pickers) the picked option itself.
 * LocalActivity's unlock dialogs list the payment options (kind 5 in the pay dialog, 6 in the
 * credits dialog); both act alike: the dialog closes and the picked option's url goes to the
 * callback.
 */
public final class OptionItemsListener implements DialogInterface.OnClickListener {
    public final Function1 callback;
    public final List options;
    public final int kind;

    public OptionItemsListener(Function1 callback, List options, int kind) {
        this.callback = callback;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            callback.invoke(((ChoiceItem) options.get(which)).value);
            return;
        }
        if (kind == 4) {
            callback.invoke(options.get(which));
            return;
        }
        dialog.dismiss();
        callback.invoke(((TipLink) options.get(which)).url);
    }
}
