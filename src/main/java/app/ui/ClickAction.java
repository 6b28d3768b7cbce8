/*
 * Wraps a Kotlin one-argument callback and a WxqItem as a click listener; each click passes the
 * stored item to the callback.
 */
package app.ui;

import android.view.View;

import app.model.WxqItem;

public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final kotlin.jvm.functions.Function1 listener;
    public final WxqItem item;

    public ClickAction(kotlin.jvm.internal.Lambda function, WxqItem wxqItem, int n) {
        this.kind = n;
        // function must also implement kotlin.jvm.functions.Function1; otherwise this cast throws ClassCastException.
        this.listener = (kotlin.jvm.functions.Function1) function;
        this.item = wxqItem;
    }

    @Override
    public final void onClick(View view) {
        // Every kind value, 0 or any other, reaches the same call, listener.invoke(item), so kind
        // does not change what a click does.
        switch (this.kind) {
            case 0: {
                kotlin.jvm.functions.Function1 function1 = this.listener;
                WxqItem wxqItem = this.item;
                function1.invoke(wxqItem);
                return;
            }
            default: {
                kotlin.jvm.functions.Function1 function1 = this.listener;
                WxqItem wxqItem = this.item;
                function1.invoke(wxqItem);
                return;
            }
        }
    }
}
