/*
 * RecyclerView holder whose item view is the root of a SectionHeaderHolder binding, which it keeps
 * so bind code can reach the header's views.
 */
package app.ui;

import app.ui.binding.SectionHeaderHolder;

public final class BoundViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final SectionHeaderHolder data;

    public BoundViewHolder2(SectionHeaderHolder data) {
        super(data.root);
        this.data = data;
    }
}
