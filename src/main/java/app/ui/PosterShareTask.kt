/*
 * Builds a poster bitmap for a thread on the IO dispatcher, then shows it in a dialog with save,
 * share and cancel buttons. Launching an instance as a coroutine body runs share. A null bitmap
 * ends with a failure toast and no dialog.
 */
package app.ui

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import app.api.DialogChoiceListener
import app.model.ThreadDetail
import cn.velbedex.R
import cn.velbedex.ui.ThreadActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 主线程协程：在后台生成海报，然后展示让用户保存 / 分享 */
class PosterShareTask(
    private val activity: ThreadActivity,
    private val data: ThreadDetail,
) : suspend (CoroutineScope) -> Unit {
    /** The form the share sheet's poster item launches it in. */
    constructor(activity: ThreadActivity, data: ThreadDetail, completion: kotlin.coroutines.Continuation<*>?) : this(activity, data)

    override suspend fun invoke(scope: CoroutineScope) = share()

    suspend fun share() {
        val bitmap: Bitmap? = withContext(Dispatchers.IO, PosterBuilder(activity, data, null) as suspend CoroutineScope.() -> Bitmap?)
        if (bitmap == null) {
            UrlRouter.showToast(activity, "海报生成失败")
            return
        }
        val imageView = ImageView(activity).apply {
            setImageBitmap(bitmap)
            adjustViewBounds = true
            // setPadding takes pixels, so this is 24 px on each side.
            setPadding(24, 24, 24, 24)
        }
        // show() has to come before getButton, because an AlertDialog's buttons exist only after
        // it is shown.
        val dialog = AlertDialog.Builder(activity)
            .setTitle("帖子海报")
            .setView(imageView)
            .setPositiveButton(R.string.gg_poster_save, DialogChoiceListener(6))
            .setNeutralButton(R.string.gg_poster_share, DialogChoiceListener(6))
            .setNegativeButton(R.string.gg_cancel, DialogChoiceListener(6))
            .show()
        // Setting the click listeners on the button views replaces the builder's listeners, so
        // these two buttons do not close the dialog automatically. The dialog is passed in with
        // code 0 for the save button and 1 for the share button.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(ShareBitmapClickListener(dialog, activity, bitmap, 0))
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
            .setOnClickListener(ShareBitmapClickListener(dialog, activity, bitmap, 1))
    }
}
