package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.CardViews;

/**
 * Holds the card views, whose root becomes the item view, together with the ShopAdapter passed in.
 */
public final class XcItemHolder extends RecyclerView.ViewHolder {
    public final ShopAdapter item;
    public final CardViews info;

    public XcItemHolder(ShopAdapter shopAdapter, CardViews cardViews) {
        super(cardViews.root);
        this.item = shopAdapter;
        this.info = cardViews;
    }
}
