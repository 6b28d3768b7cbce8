package app.ui

import android.content.Context
import android.content.DialogInterface
import android.widget.EditText

/**
 * The submit button of ActivityUiHelper's reject dialog: sends the reason typed in form as the
 * rejection of event postId, then runs onStore so the screen reloads.
 */
class RejectSubmitListener(
    private val form: EditText,
    private val ctx: Context,
    private val webUrl: String,
    private val onStore: () -> Any?,
    private val postId: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val reason = form.text.toString().trim()
        ActivityUiHelper.runAction(ctx, RejectOrFavoriteJob(1, postId, reason, ctx)::run, webUrl, onStore)
    }
}
