/*
 * RecyclerView view holder whose item view is the CardViews root. It keeps both the CardViews and
 * the ShopAdapter it was created with.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.CardViews;

public final class XcItemHolder extends RecyclerView.ViewHolder {
    public final ShopAdapter adapter;
    public final CardViews item;

    public XcItemHolder(ShopAdapter shopAdapter, CardViews cardViews) {
        super(cardViews.root);
        this.adapter = shopAdapter;
        this.item = cardViews;
    }
}
