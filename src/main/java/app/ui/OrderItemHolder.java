/*
 * RecyclerView holder for a PairViews binding that uses its left view as the item view and keeps
 * the owning FeedAdapter.
 */
package app.ui;

import app.ui.binding.PairViews;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class OrderItemHolder extends ViewHolder {
    public final FeedAdapter adapter;
    public final PairViews item;

    public OrderItemHolder(FeedAdapter adapter, PairViews item) {
        super(item.left);
        this.adapter = adapter;
        this.item = item;
    }
}
