package app.ui;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.binding.CircleRowBinding;

/**
 * Row holder for PickCardAdapter; it keeps the adapter and the row binding whose root is the item
 * view.
 */
public final class ItemHolder4 extends ViewHolder {
    public final PickCardAdapter adapter;
    public final CircleRowBinding binding;

    public ItemHolder4(PickCardAdapter pickCardAdapter, CircleRowBinding circleRowBinding) {
        super(circleRowBinding.root);
        this.adapter = pickCardAdapter;
        this.binding = circleRowBinding;
    }
}
