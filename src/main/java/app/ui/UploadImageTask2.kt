/*
 * Uploads one picked image for the brand form and writes the resulting path into the given
 * uploader. BrandImageUploadCoroutine first prepares the image on the IO dispatcher, and a
 * non-null result is then passed to uploadImage2.
 */
package app.ui

import app.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadImageTask2(
    private val activity: cn.velbedex.ui.BrandFormActivity,
    private val uploader: tickets.ImageUploader,
    private val uri: android.net.Uri
) {
    suspend fun run() {
        // Counts uploads in flight; it goes back down after success and after a caught failure.
        activity.pendingUploads++
        val path: String = try {
            // A null prepared result, like a caught failure, leaves an empty path.
            withContext(Dispatchers.IO, app.ui.BrandImageUploadCoroutine(activity, uri, null) as suspend CoroutineScope.() -> String?)?.let { uri ->
                ApiClient.uploadImage2(uri)
            } ?: ""
        } catch (error: Exception) {
            UrlRouter.showToast(activity, error.message ?: "图片上传失败")
            ""
        }
        activity.pendingUploads--
        if (path.isBlank()) {
            UrlRouter.showToast(activity, "图片上传失败，请换一张")
            return
        }
        uploader.imageUrl = path
        uploader.refresh()
    }
}
