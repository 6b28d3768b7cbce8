package app.ui;

import android.view.View;

import app.model.WxqItem;

/**
 * Passes the bound item to listener on click. Both kinds make the same call.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final s4.l_2 listener;
    public final WxqItem item;

    public ClickAction(t4.h function, WxqItem wxqItem, int n) {
        this.kind = n;
        // function must also implement s4.l_2; otherwise this cast throws ClassCastException.
        this.listener = (s4.l_2) function;
        this.item = wxqItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                s4.l_2 function1 = this.listener;
                WxqItem wxqItem = this.item;
                function1.i(wxqItem);
                return;
            }
            default: {
                s4.l_2 function1 = this.listener;
                WxqItem wxqItem = this.item;
                function1.i(wxqItem);
                return;
            }
        }
    }
}
