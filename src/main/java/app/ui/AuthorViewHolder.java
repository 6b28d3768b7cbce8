package app.ui;

import app.recyclerview.scroll.BaseHolder;
import app.ui.binding.CardViews;

public final class AuthorViewHolder extends BaseHolder {

    public final FeedAdapter adapter;

    public final CardViews binding;

    /**
     * The card binding's root becomes the item view; the adapter and binding are kept.
     */
    public AuthorViewHolder(FeedAdapter feedAdapter, CardViews cardViews) {
        super(cardViews.root);
        this.adapter = feedAdapter;
        this.binding = cardViews;
    }
}
