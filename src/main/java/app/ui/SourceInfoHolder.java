/*
 * RecyclerView holder rooted at the DetailListBinding's root view. It keeps the binding and the
 * FeedAdapter passed to it.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.DetailListBinding;

public final class SourceInfoHolder extends RecyclerView.ViewHolder {
    public final DetailListBinding info;
    public final FeedAdapter source;

    public SourceInfoHolder(FeedAdapter feedAdapter, DetailListBinding detailListBinding) {
        super(detailListBinding.root);
        this.source = feedAdapter;
        this.info = detailListBinding;
    }
}
