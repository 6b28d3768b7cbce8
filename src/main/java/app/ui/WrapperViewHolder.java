/*
 * RecyclerView view holder that keeps the ShangquanBinding for later binding, with the binding's
 * root passed up as the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.ShangquanBinding;

public final class WrapperViewHolder extends RecyclerView.ViewHolder {
    public final ShangquanBinding binding;

    public WrapperViewHolder(ShangquanBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
