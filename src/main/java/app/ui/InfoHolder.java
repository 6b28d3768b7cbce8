package app.ui;

import app.ui.binding.SectionHeaderHolder;

/**
 * The holder's item view is the binding's root view.
 */
public final class InfoHolder extends h1.v1_2 {
    public final SectionHeaderHolder info;

    public InfoHolder(SectionHeaderHolder sectionHeaderHolder) {
        super(sectionHeaderHolder.root);
        this.info = sectionHeaderHolder;
    }
}
