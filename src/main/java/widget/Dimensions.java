/*
 * Converts dp to pixels for a context through Material's view utilities.
 */
package widget;

import android.content.Context;

/** Density conversions. */
public final class Dimensions {
    private Dimensions() {}

    public static float dpToPx(Context context, int dp) {
        return com.google.android.material.internal.ViewUtils.dpToPx(context, dp);
    }
}
