/*
 * RecyclerView holder for a CardBinding row that also keeps its FeedAdapter; the binding's root
 * becomes the item view.
 */
package app.ui;

import app.ui.binding.CardBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CouponItemHolder extends ViewHolder {
    public final FeedAdapter adapter;
    public final CardBinding item;

    public CouponItemHolder(FeedAdapter adapter, CardBinding item) {
        super(item.root);
        this.adapter = adapter;
        this.item = item;
    }
}
