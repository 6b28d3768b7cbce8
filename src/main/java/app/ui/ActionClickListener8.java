/*
 * Routes a click on an adapter row to the matching callback on the owning HdListAdapter, with kind
 * choosing both the callback and the subclass that data is cast to. Each instance is bound to one
 * row's data, so the value passed on is read from that captured object when the click happens.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener8 implements View.OnClickListener {
    /**
     * Selects the branch: 0 card, 1 order, 2 bitmap, 3 ticket, and any other value the refresh
     * callback.
     */
    public final int kind;

    public final HdListAdapter owner;

    /**
     * Must be the subclass its kind expects; a mismatch throws ClassCastException on click, not at
     * construction.
     */
    public final AbstractPlaceholder data;
    public ActionClickListener8(HdListAdapter owner_, AbstractPlaceholder data_, int kind_) {
        kind = kind_;
        owner = owner_;
        data = data_;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 3: {
                HdListAdapter owner = this.owner;
                // checkNotNullParameter throws a NullPointerException naming the captured value if
                // the field is null.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                AbstractPlaceholder r = this.data;
                Intrinsics.checkNotNullParameter(r, "$r");
                TicketHolder t = (TicketHolder) r;
                owner.onTicketClick.invoke(t.ticket);
                return;
            }
            case 2: {
                HdListAdapter owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                AbstractPlaceholder r = this.data;
                Intrinsics.checkNotNullParameter(r, "$r");
                BitmapHolder b = (BitmapHolder) r;
                owner.onBmClick.invoke(b.bitmap);
                return;
            }
            case 1: {
                HdListAdapter owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                AbstractPlaceholder r = this.data;
                Intrinsics.checkNotNullParameter(r, "$r");
                OrderItem o = (OrderItem) r;
                owner.onOrderClick.invoke(o.order);
                return;
            }
            case 0: {
                HdListAdapter owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                AbstractPlaceholder r = this.data;
                Intrinsics.checkNotNullParameter(r, "$r");
                CardItem3 c = (CardItem3) r;
                owner.onCardClick.invoke(c.card);
                return;
            }
            default: {
                HdListAdapter owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                AbstractPlaceholder r = this.data;
                Intrinsics.checkNotNullParameter(r, "$r");
                // Unlike the other callbacks, onRefresh is tested for null, so with no listener
                // set this click does nothing.
                Function1 fn = owner.onRefresh;
                if (fn != null) fn.invoke(((LabeledText) r).detail);
                return;
            }
        }
    }
}
