/*
 * Recycler row holder for PostAdapter whose item view is the FrameLayout root of an
 * ItemLocalBinding; it keeps the adapter and the binding for later binding.
 */
package app.ui;

import android.widget.FrameLayout;

import app.ui.binding.ItemLocalBinding;

public final class FrameItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final PostAdapter owner;
    public final ItemLocalBinding binding;

    public FrameItemHolder(PostAdapter postAdapter, ItemLocalBinding itemLocalBinding) {
        super((FrameLayout) itemLocalBinding.root);
        this.owner = postAdapter;
        this.binding = itemLocalBinding;
    }
}
