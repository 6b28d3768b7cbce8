/*
 * Holds a left and a right layout as a fixed pair, set once at construction.
 */
package app.ui.binding;

import android.widget.LinearLayout;

public final class PairViews {
    public final LinearLayout left;
    public final LinearLayout right;

    public PairViews(LinearLayout left, LinearLayout right) {
        this.left = left;
        this.right = right;
    }
}
