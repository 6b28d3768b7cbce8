package app.ui

import android.content.Context
import app.model.AppUtils

/** Sizes and colours of the errand order screen (PtOrderLoadJob). */
object UiMetrics {
    @JvmStatic fun dpToPx(ctx: Context, dp: Int): Int = AppUtils.dpToPx(ctx, dp)

    /** The screen's colour: the module's hex colour when it parses, else the current theme colour. */
    @JvmStatic fun themeColor(ctx: Context, current: Int, hex: String): Int = FloatingMenu.parseColorOr(hex, current)
}
