package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBinding;

/**
 * Keeps the row binding so its views stay reachable from the holder.
 */
public final class ItemViewHolder8 extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public ItemViewHolder8(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
