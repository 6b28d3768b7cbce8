/*
 * Recycler item holder whose item view is the root of a RecyclerPageBinding, kept so rows can
 * reach their views.
 */
package app.ui;

import app.ui.binding.RecyclerPageBinding;

public final class CardViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final RecyclerPageBinding binding;

    public CardViewHolder(RecyclerPageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
