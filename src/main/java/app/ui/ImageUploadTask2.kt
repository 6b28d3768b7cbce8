/*
 * Compresses and uploads picked images one at a time. Each returned URL is appended to the shared
 * uploaded list, and onUploaded is called after each success. The progress bar is shown around
 * every upload.
 */
package app.ui

import android.net.Uri
import app.api.ApiClient
import cn.velbedex.ui.HdFormActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class ImageUploadTask2(
    private val uris: List<Uri>,
    private val maxCount: Int,
    private val uploaded: MutableList<String>,
    private val activity: HdFormActivity,
    private val onUploaded: () -> Unit
) {

    suspend fun run() {
        // 已传的占着名额：只传剩下的
        val remain = (maxCount - uploaded.size).coerceAtLeast(0)
        val batch = uris.take(remain)

        for (uri in batch) {
            UrlRouter.setVisible(activity.binding.hdProgress, true)
            val url = try {
                val path = withContext(
                    Dispatchers.IO,
                    ImageCompressTask(activity, uri, null) as suspend CoroutineScope.() -> Any?
                ) as String?
                if (path == null) "" else ApiClient.uploadImage2(path)
            } catch (error: Exception) {
                // Cancellation ends the whole batch at once, with no toast and no progress reset.
                if (error is CancellationException) return
                UrlRouter.showToast(activity, error.message ?: "图片上传失败")
                ""
            }
            if (!activity.isFinishing) UrlRouter.setVisible(activity.binding.hdProgress, false)

            // A null path or a caught failure gives a blank url, so that image is skipped and the
            // loop moves on to the next one.
            if (url.isBlank()) {
                UrlRouter.showToast(activity, "图片上传失败，请换一张")
                continue
            }

            uploaded.add(url)
            // 每传完一张就刷新一次
            onUploaded()
        }
    }
}
