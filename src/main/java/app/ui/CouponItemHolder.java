package app.ui;

import app.ui.binding.CouponBinding;
import app.recyclerview.scroll.v1_2;

/**
 * Row holder rooted at item.root. It keeps the AdminListAdapter and the CouponBinding.
 */
public final class CouponItemHolder extends v1_2 {
    public final AdminListAdapter adapter;
    public final CouponBinding item;

    public CouponItemHolder(AdminListAdapter adapter, CouponBinding item) {
        super(item.root);
        this.adapter = adapter;
        this.item = item;
    }
}
