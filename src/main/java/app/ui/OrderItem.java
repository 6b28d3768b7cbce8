/*
 * List item that wraps one HdOrder; a null order throws at construction.
 */
package app.ui;

import app.model.HdOrder;

public final class OrderItem extends AbstractPlaceholder {

    public final HdOrder order;

    public OrderItem(HdOrder order) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "order");
        this.order = order;
    }
}
