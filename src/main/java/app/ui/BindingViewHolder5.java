/*
 * Holds a CardBinding for one RecyclerView row, using its rootLayout as the row's item view.
 */
package app.ui;

import app.ui.binding.CardBinding;

public final class BindingViewHolder5 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final CardBinding binding;

    public BindingViewHolder5(CardBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
