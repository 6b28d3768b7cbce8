/*
 * Forwards an HdAct chosen on a list row to one of the adapter's three action callbacks, paired
 * with that row's data. The mode picks both the callback and the row type the item is cast to: 0 a
 * card item, 1 an order item, any other value a bitmap holder.
 */
package app.ui;

import app.model.HdAct;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventForwarder extends Lambda implements Function1 {
    public final int mode;
    public final HdListAdapter adapter;
    /**
     * Must be the concrete row type that the mode expects, or invoke throws ClassCastException.
     */
    public final AbstractPlaceholder item;

    public EventForwarder(HdListAdapter hdListAdapter, AbstractPlaceholder abstractPlaceholder, int mode) {
        super(1);
        this.mode = mode;
        this.adapter = hdListAdapter;
        this.item = abstractPlaceholder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                HdAct hdAct = (HdAct) obj;
                Intrinsics.checkNotNullParameter(hdAct, "a");
                this.adapter.onCardAction.invoke(((CardItem3) this.item).card, hdAct);
                return Unit.INSTANCE;
            case 1:
                HdAct hdAct2 = (HdAct) obj;
                Intrinsics.checkNotNullParameter(hdAct2, "a");
                this.adapter.onOrderAction.invoke(((OrderItem) this.item).order, hdAct2);
                return Unit.INSTANCE;
            default:
                HdAct hdAct3 = (HdAct) obj;
                Intrinsics.checkNotNullParameter(hdAct3, "a");
                this.adapter.onBmAction.invoke(((BitmapHolder) this.item).bitmap, hdAct3);
                return Unit.INSTANCE;
        }
    }
}
