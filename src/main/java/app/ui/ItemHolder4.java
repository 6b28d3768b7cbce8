/*
 * Holds one pick-card row for PickCardAdapter, keeping both the adapter and the row's binding,
 * whose root becomes the holder's item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.binding.ItemPickCardBinding;

public final class ItemHolder4 extends ViewHolder {
    public final PickCardAdapter adapter;
    public final ItemPickCardBinding binding;

    public ItemHolder4(PickCardAdapter pickCardAdapter, ItemPickCardBinding circleRowBinding) {
        super(circleRowBinding.root);
        this.adapter = pickCardAdapter;
        this.binding = circleRowBinding;
    }
}
