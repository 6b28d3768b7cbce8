/*
 * Item click handler for a dialog list. It maps the tapped position to an option in the list
 * currently shown, passes that option's value to onPick, and closes the dialog.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import app.model.BaOption;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class PickListClickListener implements AdapterView.OnItemClickListener {
    /**
     * A shared reference whose element is the displayed list. It is read on every click, so
     * positions map onto whichever list it holds at that moment.
     */
    public final Ref.ObjectRef shown;
    public final Function1 onPick;
    public final androidx.appcompat.app.AlertDialog dialog;


    public PickListClickListener(Ref.ObjectRef shown, Function1 onPick, androidx.appcompat.app.AlertDialog dialog) {
        this.shown = shown;
        this.onPick = onPick;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Ref.ObjectRef shown = this.shown;
        Intrinsics.checkNotNullParameter(shown, "$shown");
        Function1 onPick = this.onPick;
        Intrinsics.checkNotNullParameter(onPick, "$onPick");
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // getOrNull returns null for a position outside the list; in that case nothing is picked
        // and the dialog stays open.
        BaOption option = (BaOption) kotlin.collections.CollectionsKt.getOrNull((List) shown.element, position);
        if (option != null) {
            onPick.invoke(option.value);
            dialog.dismiss();
        }
    }
}
