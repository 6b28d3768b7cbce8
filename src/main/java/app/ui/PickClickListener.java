package app.ui;

import android.view.View;

/**
 * All three actions call the callback with the position and differ only in which callback the
 * creator passed.
 */
public final class PickClickListener implements View.OnClickListener {
    public final int action;
    public final s4.l_2 callback;
    public final int position;

    /**
     * The argument order is the position first, then the action, which differs from the field
     * order.
     */
    public PickClickListener(s4.l_2 function1, int i, int i2) {
        this.action = i2;
        this.callback = function1;
        this.position = i;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                s4.l_2 function1 = this.callback;
                int i = this.position;
                t4.g_2.e(function1, "$onPick");
                function1.i(Integer.valueOf(i));
                return;
            case 1:
                s4.l_2 function12 = this.callback;
                int i3 = this.position;
                t4.g_2.e(function12, "$onRemove");
                function12.i(Integer.valueOf(i3));
                return;
            default:
                s4.l_2 function13 = this.callback;
                int i5 = this.position;
                t4.g_2.e(function13, "$onClick");
                function13.i(Integer.valueOf(i5));
                return;
        }
    }
}
