package app.ui;

import app.ui.binding.RecyclerPageBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Passes rootLayout up to RecyclerView.ViewHolder and keeps the binding so rows can reach its views.
 */
public final class ItemHolder2 extends ViewHolder {
    public final RecyclerPageBinding item;

    public ItemHolder2(RecyclerPageBinding recyclerPageBinding) {
        super(recyclerPageBinding.rootLayout);
        this.item = recyclerPageBinding;
    }
}
