package app.ui;

import app.ui.binding.ItemBinding;

/**
 * Holder keeping the ItemBinding. Its rootLayout is handed to the superclass constructor as the
 * holder's view.
 */
public final class BindingViewHolder5 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public BindingViewHolder5(ItemBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
