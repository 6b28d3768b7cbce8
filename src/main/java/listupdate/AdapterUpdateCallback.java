/*
 * Turns ListUpdateCallback events, such as those a DiffUtil result dispatches, into the matching
 * notify calls on a RecyclerView adapter. Each method casts target to RecyclerView.Adapter and
 * forwards its arguments unchanged, so positions must already be adapter positions.
 */
package listupdate;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/** Hands list updates to a RecyclerView adapter as item notifications (kind 19: target is the adapter). */
public final class AdapterUpdateCallback implements ListUpdateCallback {
    public final int kind;
    public final Object target;

    public AdapterUpdateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A target that is not an adapter fails here with ClassCastException on the first event, not
     * at construction.
     */
    @Override
    public void onInserted(int position, int count) {
        ((RecyclerView.Adapter) target).notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        ((RecyclerView.Adapter) target).notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((RecyclerView.Adapter) target).notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * The payload is passed on, so a non-null payload lets the adapter do a partial rebind of each
     * changed row instead of a full one.
     */
    @Override
    public void onChanged(int position, int count, Object payload) {
        ((RecyclerView.Adapter) target).notifyItemRangeChanged(position, count, payload);
    }
}
