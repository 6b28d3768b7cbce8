/*
 * Holds a RecyclerPageBinding for a RecyclerView row and uses its rootLayout as the item view.
 */
package app.ui;

import app.ui.binding.RecyclerPageBinding;

public final class BindingViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final RecyclerPageBinding binding;

    public BindingViewHolder4(RecyclerPageBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
