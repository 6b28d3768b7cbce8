package app.ui;

import app.ui.binding.SqPageBinding;

/**
 * Holder keeping the SqPageBinding. Its rootLayout is handed to the superclass constructor as the
 * holder's view.
 */
public final class ListItemViewHolder extends h1.v1_2 {

    public final SqPageBinding binding;

    public ListItemViewHolder(SqPageBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
