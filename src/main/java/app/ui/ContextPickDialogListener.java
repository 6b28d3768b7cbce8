/*
 * Handles a tap in a list dialog by reading the id and label at the tapped position from two
 * parallel lists. It then either reports the pick directly or launches a CityPickTask coroutine.
 * Both lists must match the dialog items in order and length, because the same position indexes
 * each of them.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public final class ContextPickDialogListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final ArrayList ids;
    public final ArrayList labels;
    public final kotlin.jvm.functions.Function1 onPick;
    public final List provs;
    public final List hot;

    public ContextPickDialogListener(Context context, ArrayList ids, ArrayList labels, kotlin.jvm.functions.Function1 onPick, List provs, List hot) {
        this.context = context;
        this.ids = ids;
        this.labels = labels;
        this.onPick = onPick;
        this.provs = provs;
        this.hot = hot;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Entries in ids are Numbers; the same position is read from labels next, so the two lists
        // must line up.
        Object idValue = ids.get(which);
        int id = ((Number) idValue).intValue();
        Object labelValue = labels.get(which);
        String label = (String) labelValue;
        // Reopens the province picker
        ActionLambda reopen = new ActionLambda(1, context, provs, hot, onPick);
        androidx.lifecycle.LifecycleOwner owner;
        if (context instanceof androidx.lifecycle.LifecycleOwner) {
            owner = (androidx.lifecycle.LifecycleOwner) context;
        } else {
            owner = null;
        }
        // Without a lifecycle owner there is no scope, so the pick is reported at once as a
        // RegionInfo holding only the id and label. With an owner, CityPickTask also receives the
        // reopen action.
        if (owner == null) {
            onPick.invoke(new RegionInfo(id, label, 0, null, 0, 60));
        } else {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CityPickTask(id, onPick, label, context, reopen, null));
        }
    }
}
