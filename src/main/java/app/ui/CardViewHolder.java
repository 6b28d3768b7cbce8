package app.ui;

import app.ui.binding.RecyclerPageBinding;

/**
 * Holds a page binding; its item view is binding.root.
 */
public final class CardViewHolder extends h1.v1_2 {

    public final RecyclerPageBinding binding;

    public CardViewHolder(RecyclerPageBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
