/*
 * Row holder whose item view is the binding's root, cast to FrameLayout, keeping the binding for
 * later binding.
 */
package app.ui;

import android.widget.FrameLayout;

import app.ui.binding.ModulesBinding;

public final class FrameViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final ModulesBinding binding;

    public FrameViewHolder(ModulesBinding binding_) {
        super((FrameLayout) binding_.root);
        binding = binding_;
    }
}
