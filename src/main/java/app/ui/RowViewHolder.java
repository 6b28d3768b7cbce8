/*
 * RecyclerView row holder that keeps a SectionHeaderHolder binding and uses its root view as the
 * item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.SectionHeaderHolder;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final SectionHeaderHolder binding;

    public RowViewHolder(SectionHeaderHolder sectionHeaderHolder) {
        super(sectionHeaderHolder.root);
        this.binding = sectionHeaderHolder;
    }
}
