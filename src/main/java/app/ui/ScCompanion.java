package app.ui;

import android.content.Context;

/** Shop order helpers of the order list's action buttons. */
public final class ScCompanion {
    private ScCompanion() {
    }

    /**
     * The "code" action: opens the order's detail page, whose write-off block shows the order's
     * codes with a copy button.
     */
    public static void showCode(Context context, String oid) {
        Navigator.openScOrderDetail(context, oid);
    }
}
