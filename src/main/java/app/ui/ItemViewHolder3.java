package app.ui;

import app.recyclerview.scroll.BaseHolder;
import app.ui.binding.SimpleCardBinding;

/**
 * Keeps the card binding so the adapter can reach its views.
 */
public final class ItemViewHolder3 extends BaseHolder {
    public final SimpleCardBinding item;

    public ItemViewHolder3(SimpleCardBinding simpleCardBinding) {
        super(simpleCardBinding.root);
        this.item = simpleCardBinding;
    }
}
