/*
 * RecyclerView holder for an ActivityListBinding row; it keeps its ThreadFeedAdapter and uses the
 * binding's root as the item view.
 */
package app.ui;

import app.ui.binding.ActivityListBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ProductItemHolder extends RecyclerView.ViewHolder {
    public final ThreadFeedAdapter adapter;
    public final ActivityListBinding item;

    public ProductItemHolder(ThreadFeedAdapter adapter, ActivityListBinding item) {
        super(item.root);
        this.adapter = adapter;
        this.item = item;
    }
}
