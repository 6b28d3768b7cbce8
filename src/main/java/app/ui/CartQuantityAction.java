/*
 * Zero-argument callback that asks ScCartActivity to change a cart item's quantity by one: mode 0
 * requests num - 1, any other mode num + 1. The target is computed from num at invocation time, so
 * an item with num 3 asks for 2 or 4; any bounds on the result are left to changeQuantity.
 */
package app.ui;

import app.model.ScCartItem;
import cn.velbedex.ui.ScCartActivity;

public final class CartQuantityAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final ScCartActivity activity;
    public final ScCartItem item;

    public CartQuantityAction(ScCartActivity activity, ScCartItem item, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                ScCartItem cartItem = this.item;
                ScCartActivity.changeQuantity(this.activity, cartItem, cartItem.num - 1);
                return kotlin.Unit.INSTANCE;
            default:
                cartItem = this.item;
                ScCartActivity.changeQuantity(this.activity, cartItem, cartItem.num + 1);
                return kotlin.Unit.INSTANCE;
        }
    }
}
