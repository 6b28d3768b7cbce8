package widget;

import android.content.DialogInterface;

import java.util.List;

import app.model.TipLink;
import kotlin.jvm.functions.Function1;

/**
 * Item listener of LocalActivity's unlock dialogs, which list the payment options (kind 5 in the
 * pay dialog, 6 in the credits dialog). Both kinds act alike: the dialog closes and the picked
 * option's url goes to the callback.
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
        dialog.dismiss();
        callback.invoke(((TipLink) options.get(which)).url);
    }
}
