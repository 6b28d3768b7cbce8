/*
 * Click listener for a shop row that forwards the captured ShdBrand to one of the adapter's
 * callbacks. Mode 0 calls onFollowClick and any other mode calls onBrandClick. The adapter and
 * item are fixed at construction, so each instance always reports the same item.
 */
package app.ui;

import android.view.View;

import app.model.ShdBrand;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener2 implements View.OnClickListener {
    public final int mode;
    public final ShopAdapter owner;
    public final ShdBrand item;

    public ItemClickListener2(ShopAdapter shopAdapter, ShdBrand shdBrand, int mode) {
        this.mode = mode;
        this.owner = shopAdapter;
        this.item = shdBrand;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ShopAdapter owner = this.owner;
                // Throws NullPointerException if the adapter or the item is null, before the
                // callback runs.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ShdBrand item = this.item;
                Intrinsics.checkNotNullParameter(item, "$x");
                owner.onFollowClick.invoke(item);
                return;
            default:
                ShopAdapter owner2 = this.owner;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                ShdBrand item2 = this.item;
                Intrinsics.checkNotNullParameter(item2, "$x");
                owner2.onBrandClick.invoke(item2);
                return;
        }
    }
}
