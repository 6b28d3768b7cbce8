/*
 * Wraps one WxqItem, rejecting null at construction so item is never null.
 */
package app.ui;

import app.model.WxqItem;

public final class ItemWrapper4 {
    public final WxqItem item;

    public ItemWrapper4(WxqItem wxqItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wxqItem, "item");
        this.item = wxqItem;
    }
}
