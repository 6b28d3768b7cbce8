/*
 * RecyclerView holder that wraps a TextRowBinding, using its root as the item view and keeping the
 * binding for later binds.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.binding.TextRowBinding;

public final class ItemViewHolder9 extends ViewHolder {
    public final TextRowBinding binding;

    public ItemViewHolder9(TextRowBinding textRowBinding) {
        super(textRowBinding.root);
        this.binding = textRowBinding;
    }
}
