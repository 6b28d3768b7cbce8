/*
 * Routes a click on an order row to one of two callbacks held by the adapter, passing along the
 * order the listener was built with. The mode fixed at construction picks the callback, so one
 * class serves both the row and its cancel control.
 */
package app.ui;

import android.view.View;

import app.model.ScoOrder;
import kotlin.jvm.internal.Intrinsics;

public final class DelegateClickListener implements View.OnClickListener {
    public final int mode;
    public final OrderAdapter owner;
    public final ScoOrder card;

    public DelegateClickListener(OrderAdapter owner, ScoOrder card, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 goes to onItemClick; any other mode, not just 1, goes to onCancelClick.
        switch (this.mode) {
            case 0: {
                OrderAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ScoOrder order = this.card;
                Intrinsics.checkNotNullParameter(order, "$c");
                adapter.onItemClick.invoke(order);
                return;
            }
            default: {
                OrderAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ScoOrder order = this.card;
                Intrinsics.checkNotNullParameter(order, "$c");
                adapter.onCancelClick.invoke(order);
                return;
            }
        }
    }
}
