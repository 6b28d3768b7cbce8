/*
 * Click handler for a row in MixedListAdapter2 that forwards the click to one of the adapter's
 * callbacks, picked by the mode integer. Mode 0 casts the adapter's re field to Function1 and
 * passes the row itself. Any other mode passes the row's moreText to the host callback.
 */
package app.ui;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {
    public final int mode;

    public final MixedListAdapter2 owner;

    public final RowItem row;

    public RowClickListener(MixedListAdapter2 mixedListAdapter2, RowItem rowItem, int i2) {
        this.mode = i2;
        this.owner = mixedListAdapter2;
        this.row = rowItem;
    }

    @Override
    public final void onClick(View view) {
        RowItem rowItem = this.row;
        MixedListAdapter2 mixedListAdapter2 = this.owner;
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mixedListAdapter2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowItem, "$r");
                ((kotlin.jvm.functions.Function1) mixedListAdapter2.re).invoke(rowItem);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mixedListAdapter2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowItem, "$r");
                // host may be unset; a null host makes the click a no-op.
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) mixedListAdapter2.host;
                if (function1 != null) {
                    // This branch casts the row to PromptText, so it must only be built for
                    // PromptText rows.
                    function1.invoke(((PromptText) rowItem).moreText);
                    return;
                }
                return;
        }
    }
}
