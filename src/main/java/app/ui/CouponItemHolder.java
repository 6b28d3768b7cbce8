package app.ui;

import app.ui.binding.CouponBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Row holder rooted at item.root. It keeps the AdminListAdapter and the CouponBinding.
 */
public final class CouponItemHolder extends ViewHolder {
    public final AdminListAdapter adapter;
    public final CouponBinding item;

    public CouponItemHolder(AdminListAdapter adapter, CouponBinding item) {
        super(item.root);
        this.adapter = adapter;
        this.item = item;
    }
}
