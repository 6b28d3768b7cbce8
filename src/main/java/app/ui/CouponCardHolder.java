package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one coupon card that ConcatRowAdapter builds in code for CouponActivity. It is kept
 * as the card's tag, and binding reads the views back from it.
 */
public final class CouponCardHolder {
    public final View root;
    public final ImageView thumb;
    public final TextView title;
    public final TextView subtitle;
    public final LinearLayout tags;
    public final TextView actionText;
    public final TextView statusText;

    public CouponCardHolder(View root, ImageView thumb, TextView title, TextView subtitle,
            LinearLayout tags, TextView actionText, TextView statusText) {
        this.root = root;
        this.thumb = thumb;
        this.title = title;
        this.subtitle = subtitle;
        this.tags = tags;
        this.actionText = actionText;
        this.statusText = statusText;
    }
}
