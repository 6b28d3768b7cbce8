/*
 * Click listener that, when its view is tapped, passes the stored item to a one-argument handler
 * callback. The kind value set at construction picks a switch branch, and each branch makes that
 * same handler call.
 */
package app.ui;

import android.view.View;

import app.model.BmxItem;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final kotlin.jvm.functions.Function1 handler;
    public final BmxItem item;

    public ActionClickListener2(kotlin.jvm.functions.Function1 handler, BmxItem item, int i) {
        this.kind = i;
        this.handler = handler;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                handler.invoke(item);
                return;
            default:
                handler.invoke(item);
                return;
        }
    }
}
