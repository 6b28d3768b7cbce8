/*
 * Holds one RecyclerView row whose view is the binding's root view, keeping the binding and the
 * owning OrderAdapter.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.SqPageBinding;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
    public final OrderAdapter parent;
    public final SqPageBinding info;

    public OrderViewHolder(OrderAdapter adapter, SqPageBinding info) {
        super(info.rootView);
        this.parent = adapter;
        this.info = info;
    }
}
