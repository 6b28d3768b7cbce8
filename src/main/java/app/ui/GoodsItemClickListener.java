/*
 * Click listener that passes its captured GridItem to the onClick callback. Both kind values do
 * exactly this and differ only in the name given to the null check.
 */
package app.ui;

import android.view.View;

import app.model.GridItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Called with the item on each click, and its return value is discarded.
     */
    public final Function1 onClick;
    public final GridItem item;

    public GoodsItemClickListener(Function1 function1, GridItem gridItem, int i) {
        this.kind = i;
        this.onClick = function1;
        this.item = gridItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.onClick;
                // checkNotNullParameter throws with the given name when a captured value is null,
                // so a missing callback or item fails here at click time.
                Intrinsics.checkNotNullParameter(function1, "$onClick");
                GridItem gridItem = this.item;
                Intrinsics.checkNotNullParameter(gridItem, "$gi");
                function1.invoke(gridItem);
                return;
            default:
                Function1 function12 = this.onClick;
                Intrinsics.checkNotNullParameter(function12, "$onClick");
                GridItem gridItem2 = this.item;
                Intrinsics.checkNotNullParameter(gridItem2, "$item");
                function12.invoke(gridItem2);
                return;
        }
    }
}
