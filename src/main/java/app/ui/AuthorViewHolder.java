/*
 * Recycler view holder whose item view is the root of a CardViews binding; it keeps that binding
 * and a FeedAdapter reference for the binding code to use.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.CardViews;

public final class AuthorViewHolder extends RecyclerView.ViewHolder {

    public final FeedAdapter adapter;

    public final CardViews binding;

    public AuthorViewHolder(FeedAdapter feedAdapter, CardViews cardViews) {
        super(cardViews.root);
        this.adapter = feedAdapter;
        this.binding = cardViews;
    }
}
