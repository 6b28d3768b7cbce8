/*
 * Row holder for ForumListAdapter: it uses the FeedItemBinding root as its item view and keeps the
 * adapter and binding, which can be read either as fields or through the two getters.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FeedItemBinding;

public final class SubItemHolder extends RecyclerView.ViewHolder {
    public final ForumListAdapter parent;
    public final FeedItemBinding item;

    public SubItemHolder(ForumListAdapter forumListAdapter, FeedItemBinding feedItemBinding) {
        super(feedItemBinding.root);
        this.parent = forumListAdapter;
        this.item = feedItemBinding;
    }

    /** The adapter and binding under the names ForumListAdapter reads. */
    public ForumListAdapter getAdapter() {
        return parent;
    }

    public FeedItemBinding getBinding() {
        return item;
    }
}
