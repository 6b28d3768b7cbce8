package app.ui;

import app.ui.binding.SqPageBinding;

/**
 * Keeps the row binding; its rootLayout is the item view given to super.
 */
public final class OrderViewHolder extends h1.v1_2 {
    public final OrderAdapter parent;
    public final SqPageBinding info;

    public OrderViewHolder(OrderAdapter adapter, SqPageBinding info) {
        super(info.rootLayout);
        this.parent = adapter;
        this.info = info;
    }
}
