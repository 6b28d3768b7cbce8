package app.ui

import android.content.Context

/** Opens the brand member centre (the user's own brands), where the publish list's brand-member link leads. */
object BrandMembership {
    fun open(ctx: Context) = NavHelpersKt.openBrand(ctx)
}
