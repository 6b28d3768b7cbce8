/*
 * Holds a list row whose root view is the binding's card view, and keeps the binding so its child
 * views can be reached.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.binding.SimpleCardBinding;

public final class ItemViewHolder3 extends ViewHolder {
    public final SimpleCardBinding item;

    public ItemViewHolder3(SimpleCardBinding simpleCardBinding) {
        super(simpleCardBinding.cardView);
        this.item = simpleCardBinding;
    }
}
