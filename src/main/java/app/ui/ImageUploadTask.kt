/*
 * Uploads up to maxCount picked images one at a time for the form activity. Each non-blank URL it
 * gets back is appended to the shared uploadedUrls list, and that image slot is re-rendered after
 * every attempt.
 */
package app.ui

import android.net.Uri
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.ui.BrandAdminFormActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Uploads each picked image sequentially and collects the resulting URLs into
 *  [uploadedUrls], updating the counter on [activity]. */
class ImageUploadTask(
    private val activity: BrandAdminFormActivity,
    private val imageUris: List<Uri>,
    private val maxCount: Int,
    private val viewKey: String,
    private val uploadedUrls: MutableList<String>
) {
    suspend fun run() {
        activity.finished = true
        var ok = 0
        for (uri in imageUris.take(maxCount)) {
            activity.imageCounters[viewKey]?.text = "上传中…"
            var url = ""
            try {
                // Prepares the image on the IO dispatcher, then uploads it; a null result or a
                // failure leaves url empty.
                url = withContext(Dispatchers.IO, UploadImageTask(activity, uri, null) as suspend CoroutineScope.() -> String?)?.let { ApiClient.uploadImage2(it) } ?: ""
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine stops, instead of showing a toast and
                // moving on to the next image.
                if (e is CancellationException) throw e
                ViewUtils.showToast(activity, if (e is ApiException) e.message else "图片上传失败")
            }
            if (!url.isBlank()) {
                uploadedUrls.add(url)
                ok++
            }
            activity.renderImages(viewKey)
        }
        activity.finished = false
        // Example: if all three picked images fail, ok stays at 0 and this extra toast appears.
        if (ok == 0) ViewUtils.showToast(activity, "图片上传失败，请换一张")
    }
}
