package app.ui;

import app.ui.binding.SectionHeaderHolder;
import app.recyclerview.scroll.BaseHolder;

public final class SectionHeaderViewHolder extends BaseHolder {
    public final SectionHeaderHolder holderSource;

    /**
     * Keeps the binding, and its root view becomes this holder's item view.
     */
    public SectionHeaderViewHolder(SectionHeaderHolder holderSource) {
        super(holderSource.root);
        this.holderSource = holderSource;
    }
}
