package app.ui;

import app.ui.binding.SectionHeaderHolder;

/**
 * Row holder rooted at the section header holder's root view.
 */
public final class RowViewHolder extends h1.v1_2 {
    public final SectionHeaderHolder binding;

    public RowViewHolder(SectionHeaderHolder sectionHeaderHolder) {
        super(sectionHeaderHolder.root);
        this.binding = sectionHeaderHolder;
    }
}
