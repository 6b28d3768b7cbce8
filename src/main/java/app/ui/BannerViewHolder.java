/*
 * Holds a HouseCardHolder binding and hands its root view to RecyclerView.ViewHolder as the item
 * view.
 */
package app.ui;

import app.ui.binding.HouseCardHolder;

public final class BannerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final HouseCardHolder b;
    public BannerViewHolder(HouseCardHolder b) { super(b.root); this.b = b; }
}
