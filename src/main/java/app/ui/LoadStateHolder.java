package app.ui;

import app.ui.binding.SectionHeaderHolder;

import app.recyclerview.scroll.v1_2;

/**
 * Keeps the SectionHeaderHolder with the holder and passes its root view to v1_2.
 */
public final class LoadStateHolder extends v1_2 {
    public final SectionHeaderHolder state;

    public LoadStateHolder(SectionHeaderHolder sectionHeaderHolder) {
        super(sectionHeaderHolder.root);
        this.state = sectionHeaderHolder;
    }
}
