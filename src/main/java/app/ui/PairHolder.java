/*
 * A RecyclerView holder for a grid thread row that passes the binding's root to ViewHolder and
 * keeps both the binding and the PostAdapter it was built with.
 */
package app.ui;

import app.ui.binding.ItemThreadGridBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class PairHolder extends RecyclerView.ViewHolder {
    public final ItemThreadGridBinding item;
    public final PostAdapter owner;

    public PairHolder(PostAdapter owner, ItemThreadGridBinding item) {
        super(item.root);
        this.owner = owner;
        this.item = item;
    }
}
