/*
 * RecyclerView holder that keeps the section header binding whose root it wraps, so bind code can
 * reach the header's views.
 */
package app.ui;

import app.ui.binding.SectionHeaderHolder;
import androidx.recyclerview.widget.RecyclerView;

public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public final SectionHeaderHolder holderSource;

    public SectionHeaderViewHolder(SectionHeaderHolder holderSource) {
        super(holderSource.root);
        this.holderSource = holderSource;
    }
}
