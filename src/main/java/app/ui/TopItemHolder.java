/*
 * Row holder that displays the CellBinding's rootView and keeps the binding in item.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CellBinding;

public final class TopItemHolder extends RecyclerView.ViewHolder {
    public final CellBinding item;

    public TopItemHolder(CellBinding cellBinding) {
        super(cellBinding.rootView);
        this.item = cellBinding;
    }
}
