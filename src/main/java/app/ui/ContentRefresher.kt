package app.ui

import android.content.Context

/**
 * The confirm callback of ActivityUiHelper's delete dialog: deletes event postId through
 * ModerationAction, then runs onStore so the screen reloads; failures go to handleError with webUrl.
 */
class ContentRefresher(
    private val postId: Int,
    private val ctx: Context,
    private val webUrl: String,
    private val onStore: () -> Any?,
) : () -> Unit {
    override fun invoke() {
        ActivityUiHelper.runAction(ctx, ModerationAction(postId, ctx, 2)::invoke, webUrl, onStore)
    }
}
