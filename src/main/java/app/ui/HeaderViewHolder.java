/*
 * Holds a DiyCardBinding and gives its rootLayout to RecyclerView.ViewHolder as the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.DiyCardBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final DiyCardBinding b;
    public HeaderViewHolder(DiyCardBinding b) { super(b.rootLayout); this.b = b; }
}
