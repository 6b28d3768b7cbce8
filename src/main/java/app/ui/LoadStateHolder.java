package app.ui;

import app.ui.binding.SectionHeaderHolder;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Keeps the SectionHeaderHolder with the holder and passes its root view to RecyclerView.ViewHolder.
 */
public final class LoadStateHolder extends ViewHolder {
    public final SectionHeaderHolder state;

    public LoadStateHolder(SectionHeaderHolder sectionHeaderHolder) {
        super(sectionHeaderHolder.root);
        this.state = sectionHeaderHolder;
    }
}
