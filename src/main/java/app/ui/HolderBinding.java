package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FeedItemBinding;

/**
 * PostAdapter's holder of a feed row (view type 2): the adapter and the row's binding, whose root
 * is the item view.
 */
public final class HolderBinding extends RecyclerView.ViewHolder {
    public final PostAdapter parent;
    public final FeedItemBinding data;

    public HolderBinding(PostAdapter parent, FeedItemBinding data) {
        super(data.root);
        this.parent = parent;
        this.data = data;
    }
}
