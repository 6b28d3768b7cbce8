/*
 * RecyclerView view holder for a thread feed row. The binding's root layout becomes the row view,
 * and the binding and its owning adapter are kept for later use.
 */
package app.ui;

import app.ui.binding.QzCommentBinding;

public final class CityItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ThreadFeedAdapter adapter;
    public final QzCommentBinding item;

    public CityItemHolder(ThreadFeedAdapter threadFeedAdapter, QzCommentBinding toolbarBinding) {
        super(toolbarBinding.rootLayout);
        this.adapter = threadFeedAdapter;
        this.item = toolbarBinding;
    }
}
