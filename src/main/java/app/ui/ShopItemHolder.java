/*
 * RecyclerView holder for a FeedAdapter row that keeps the row's CircleItemBinding and the adapter
 * that built it; the binding's root becomes the holder's item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.CircleItemBinding;

public final class ShopItemHolder extends RecyclerView.ViewHolder {
    public final CircleItemBinding itemData;
    public final FeedAdapter owner;

    public ShopItemHolder(FeedAdapter feedAdapter, CircleItemBinding circleItemBinding) {
        super(circleItemBinding.root);
        this.owner = feedAdapter;
        this.itemData = circleItemBinding;
    }
}
