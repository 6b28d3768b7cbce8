/*
 * Uploads picked images one by one into a DjRateActivity. Each Uri becomes a local path on the IO
 * dispatcher, then gets uploaded, and the returned value is added to picPaths and rendered.
 */
package app.ui

import android.net.Uri
import app.api.ApiClient
import cn.velbedex.ui.DjRateActivity
import java.util.concurrent.CancellationException

internal class ImageUploadLoop(
    private val uris: List<Uri>,
    private val rateActivity: DjRateActivity,
) {
    suspend fun invoke() {
        // Only the free slots are filled. For example, maxPics 9 with 7 paths takes 2 Uris, and
        // having more paths than maxPics gives 0 instead of a negative count.
        val uploadUris = uris.take((rateActivity.rateState.maxPics - rateActivity.picPaths.size).coerceAtLeast(0))
        for (uri in uploadUris) {
            var value = ""
            try {
                val path = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, DjRateImageTask(rateActivity, uri, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as String?
                if (path != null) {
                    value = ApiClient.instance.uploadImage2(path)
                }
            } catch (e: Exception) {
                // Cancellation ends the whole loop silently and skips the rest of the Uris.
                if (e is CancellationException) return
                ViewUtils.showToast(rateActivity, e.message ?: "图片上传失败")
            }
            // A null path, a failed upload or a blank server reply all leave value blank. After an
            // exception this gives a second toast, and then the loop moves on.
            if (value.isBlank()) {
                ViewUtils.showToast(rateActivity, "图片上传失败，请换一张")
                continue
            }
            rateActivity.picPaths.add(value)
            rateActivity.renderPics()
        }
    }
}
