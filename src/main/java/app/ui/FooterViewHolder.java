/*
 * Wraps a GuestBinding and passes its root view to RecyclerView.ViewHolder.
 */
package app.ui;

import app.ui.binding.GuestBinding;

public final class FooterViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final GuestBinding b;
    public FooterViewHolder(GuestBinding b) { super(b.root); this.b = b; }
}
