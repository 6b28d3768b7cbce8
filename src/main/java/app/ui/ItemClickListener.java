/*
 * Forwards a ChanCard to its ProductListAdapter's clickHandler when a view is clicked.
 */
package app.ui;

import android.view.View;

import app.model.ChanCard;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * kind is stored, but every branch does the same null checks and the same clickHandler call,
     * so 0, 1 and any other value behave alike.
     */
    public final int kind;
    public final ProductListAdapter this$0;
    public final ChanCard $c;

    public ItemClickListener(ProductListAdapter productListAdapter, ChanCard chanCard, int i) {
        this.kind = i;
        this.this$0 = productListAdapter;
        this.$c = chanCard;
    }

    @Override
    public final void onClick(View view) {
        ProductListAdapter this$0 = this.this$0;
        ChanCard c = this.$c;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(c, "$c");
                // Each click passes the card captured at construction, not one looked up from the
                // view, so a listener stays tied to its card.
                this$0.clickHandler.invoke(c);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(c, "$c");
                this$0.clickHandler.invoke(c);
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(c, "$c");
                this$0.clickHandler.invoke(c);
                return;
        }
    }
}
