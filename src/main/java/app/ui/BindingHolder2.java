/*
 * Wraps a SmallRowBinding as a RecyclerView row, handing its root view to ViewHolder and keeping
 * the binding.
 */
package app.ui;

import app.ui.binding.SmallRowBinding;

public final class BindingHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final SmallRowBinding binding;

    public BindingHolder2(SmallRowBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
