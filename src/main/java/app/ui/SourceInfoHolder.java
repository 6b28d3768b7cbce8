package app.ui;

import app.ui.binding.DetailListBinding;

/**
 * Row holder that keeps both the binding and the adapter that made it.
 */
public final class SourceInfoHolder extends h1.v1_2 {
    public final DetailListBinding info;
    public final FeedAdapter source;

    public SourceInfoHolder(FeedAdapter feedAdapter, DetailListBinding detailListBinding) {
        super(detailListBinding.root);
        this.source = feedAdapter;
        this.info = detailListBinding;
    }
}
