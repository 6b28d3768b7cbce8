/*
 * Keeps the eight views of one event ticket row in final fields that the constructor sets once.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of an event ticket row (item_hd_ticket).
 */
public final class TicketBinding {
    public final LinearLayout root;
    public final LinearLayout actions;
    public final TextView code;
    public final TextView name;
    public final TextView price;
    public final ImageView qr;
    public final TextView status;
    public final TextView tip;

    /**
     * Arguments are stored by position into fields of the same name. code, name, price, status and
     * tip are all TextViews, so a swapped pair compiles unnoticed.
     */
    public TicketBinding(LinearLayout root, LinearLayout actions, TextView code, TextView name, TextView price, ImageView qr, TextView status, TextView tip) {
        this.root = root;
        this.actions = actions;
        this.code = code;
        this.name = name;
        this.price = price;
        this.qr = qr;
        this.status = status;
        this.tip = tip;
    }
}
