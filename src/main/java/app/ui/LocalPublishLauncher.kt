package app.ui

import android.content.Context

/** Opens the local-info publisher, with a category, sub-category and cid preselected where given. */
object LocalPublishLauncher {
    fun open(ctx: Context, cat: Int = 0, sub: Int = 0, cid: Int = 0) = Navigator.openLocalPublish(ctx, cat, sub, cid, 0)
}
