/*
 * RecyclerView row that keeps a PairViews binding and uses its left view as the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
public final class HomeViewHolder extends RecyclerView.ViewHolder {
    public final app.ui.binding.PairViews source;

    public HomeViewHolder(app.ui.binding.PairViews pairViews) {
        super(pairViews.left);
        this.source = pairViews;
    }
}
