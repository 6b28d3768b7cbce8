/*
 * Row holder for FeedAdapter: it uses the CircleRowBinding root as its item view and keeps both
 * the adapter and the binding.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CircleRowBinding;

public final class ListItemHolder extends RecyclerView.ViewHolder {
    public final FeedAdapter owner;
    public final CircleRowBinding item;

    public ListItemHolder(FeedAdapter feedAdapter, CircleRowBinding circleRowBinding) {
        super(circleRowBinding.root);
        this.owner = feedAdapter;
        this.item = circleRowBinding;
    }
}
