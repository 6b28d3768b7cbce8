/*
 * Recycler item holder whose item view is the root of a SectionHeaderHolder, which it keeps for
 * binding.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.SectionHeaderHolder;

public final class ItemViewHolder7 extends RecyclerView.ViewHolder {
    public final SectionHeaderHolder binding;

    public ItemViewHolder7(SectionHeaderHolder binding) {
        super(binding.root);
        this.binding = binding;
    }
}
