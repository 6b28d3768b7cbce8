/*
 * Wraps a SectionHeaderHolder as a RecyclerView view holder by passing its root view to the base
 * class and keeping the holder in source.
 */
package app.ui;

import app.ui.binding.SectionHeaderHolder;

public final class BindingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final SectionHeaderHolder source;

    public BindingViewHolder(SectionHeaderHolder source) {
        super(source.root);
        this.source = source;
    }
}
