/*
 * Wraps a footer row's binding, handing its rootLayout to RecyclerView as the item view and
 * keeping the binding in state.
 */
package app.ui;

import app.ui.binding.FooterItemBinding;

public final class FooterHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final FooterItemBinding state;

    public FooterHolder(FooterItemBinding binding) {
        super(binding.rootLayout);
        this.state = binding;
    }
}
