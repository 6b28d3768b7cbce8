/*
 * Passes a tap on a row to the onTap callback along with the row's DiyLineItem. The kind field
 * selects one of three cases, and all three do the same thing, so kind does not change behaviour.
 */
package app.ui;

import android.view.View;

import app.model.DiyLineItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TapListener implements View.OnClickListener {
    public final int kind;
    public final Function1 onTap;
    public final DiyLineItem item;

    /**
     * The argument order is callback, item, kind, and none of them is checked until a click.
     */
    public TapListener(Function1 onTap, DiyLineItem item, int kind) {
        this.kind = kind;
        this.onTap = onTap;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Function1 onTap = this.onTap;
                // Both checks throw at click time if the callback or the item was null when the
                // listener was built.
                Intrinsics.checkNotNullParameter(onTap, "$onTap");
                DiyLineItem item = this.item;
                Intrinsics.checkNotNullParameter(item, "$gi");
                // The callback's return value is ignored.
                onTap.invoke(item);
                return;
            }
            case 1: {
                Function1 onTap = this.onTap;
                Intrinsics.checkNotNullParameter(onTap, "$onTap");
                DiyLineItem item = this.item;
                Intrinsics.checkNotNullParameter(item, "$gi");
                onTap.invoke(item);
                return;
            }
            default: {
                Function1 onTap = this.onTap;
                Intrinsics.checkNotNullParameter(onTap, "$onTap");
                DiyLineItem item = this.item;
                Intrinsics.checkNotNullParameter(item, "$gi");
                onTap.invoke(item);
                return;
            }
        }
    }
}
