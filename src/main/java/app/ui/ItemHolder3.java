/*
 * RecyclerView view holder that wraps the root view of a ShangquanBinding and keeps that binding
 * so its child views can be reached.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.ShangquanBinding;

public final class ItemHolder3 extends ViewHolder {
    public final ShangquanBinding binding;

    public ItemHolder3(ShangquanBinding shangquanBinding) {
        super(shangquanBinding.root);
        this.binding = shangquanBinding;
    }
}
