package app.ui;

import app.ui.binding.PersonItemHolder;
import app.recyclerview.scroll.v1_2;

/**
 * Row holder rooted at item.root of the PersonItemHolder it keeps.
 */
public final class ItemViewHolder2 extends v1_2 {
    public final PersonItemHolder item;

    public ItemViewHolder2(PersonItemHolder item) {
        super(item.root);
        this.item = item;
    }
}
