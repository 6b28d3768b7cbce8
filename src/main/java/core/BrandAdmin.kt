package core

import android.content.Context
import android.graphics.drawable.Drawable
import app.api.ApiClient
import app.model.AppUtils
import app.ui.FloatingMenu
import cn.velbedex.R

/** A brand's back-office home: its header, order stats, ads, notice and entry sections. */
typealias BrandAdminPage = app.model.HomePage

/** Loads the back-office home of brand [brandId]. */
suspend fun fetchBrandAdmin(brandId: Int): BrandAdminPage = ApiClient.loadBrandHome(brandId)

/** The colour [color] names ("#RRGGBB" or "#AARRGGBB"); anything else gives the brand colour. */
fun parseColor(context: Context, color: String): Int =
    FloatingMenu.parseColorOr(color, context.getColor(R.color.brand))

/** A fill of [color] at [alpha] (0..255) with [radiusDp] dp corners. */
fun roundedTint(context: Context, color: Int, radiusDp: Int, alpha: Int): Drawable =
    AppUtils.createRoundedBackground(context, color, radiusDp, alpha)
