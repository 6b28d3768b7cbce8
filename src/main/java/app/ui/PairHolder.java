package app.ui;

import app.ui.binding.ItemThreadGridBinding;
import app.recyclerview.scroll.v1_2;

/**
 * Keeps the grid item binding and its owning PostAdapter; item.root becomes the row view.
 */
public final class PairHolder extends v1_2 {
    public final ItemThreadGridBinding item;
    public final PostAdapter owner;

    public PairHolder(PostAdapter owner, ItemThreadGridBinding item) {
        super(item.root);
        this.owner = owner;
        this.item = item;
    }
}
