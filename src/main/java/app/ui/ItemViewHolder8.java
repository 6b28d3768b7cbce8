/*
 * Holds a card binding for a RecyclerView row and uses the binding's root view as the row's item
 * view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardBinding;

public final class ItemViewHolder8 extends RecyclerView.ViewHolder {
    public final CardBinding binding;

    public ItemViewHolder8(CardBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
