/*
 * RecyclerView holder around a PersonItemHolder binding, using that binding's root as the item
 * view.
 */
package app.ui;

import app.ui.binding.PersonItemHolder;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ItemViewHolder2 extends ViewHolder {
    public final PersonItemHolder item;

    public ItemViewHolder2(PersonItemHolder item) {
        super(item.root);
        this.item = item;
    }
}
