package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one coupon card that ConcatRowAdapter builds in code for MyCouponActivity. It is
 * kept as the card's tag, and binding reads the views back from it.
 */
public final class MyCouponHolder {
    public final View cardFrame;
    public final LinearLayout priceRow;
    public final TextView titleView;
    public final TextView subjectView;
    public final LinearLayout useRow;
    public final TextView dateView;
    public final TextView actionView;
    public final TextView scopeView;
    public final ImageView stampView;
    public final TextView noteView;

    public MyCouponHolder(View cardFrame, LinearLayout priceRow, TextView titleView,
            TextView subjectView, LinearLayout useRow, TextView dateView, TextView actionView,
            TextView scopeView, ImageView stampView, TextView noteView) {
        this.cardFrame = cardFrame;
        this.priceRow = priceRow;
        this.titleView = titleView;
        this.subjectView = subjectView;
        this.useRow = useRow;
        this.dateView = dateView;
        this.actionView = actionView;
        this.scopeView = scopeView;
        this.stampView = stampView;
        this.noteView = noteView;
    }
}
