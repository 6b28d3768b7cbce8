package app.ui;

import app.ui.binding.DjCardBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Passes the card root up to RecyclerView.ViewHolder and keeps the DjCardBinding for filling the card.
 */
public final class ItemHolderN0 extends ViewHolder {
    public final DjCardBinding item;

    public ItemHolderN0(DjCardBinding djCardBinding) {
        super(djCardBinding.root);
        this.item = djCardBinding;
    }
}
