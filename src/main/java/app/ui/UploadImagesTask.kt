/*
 * Uploads picked images into a channel post's image slots one at a time, in order. Each image is
 * prepared on the IO dispatcher and then sent with uploadImage2. Successful paths are appended to
 * the slots, while failures show a message and the loop moves on.
 */
package app.ui

import app.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadImagesTask(
    private val slots: app.recyclerview.scroll.ImageSlots,
    private val uris: List<android.net.Uri>,
    private val activity: cn.velbedex.ui.ChannelPublishActivity
) {
    suspend fun run() {
        // Only as many URIs as there are free slots are used; for example, max 9 with 7 images and
        // 4 URIs uploads the first 2.
        val remaining = slots.maxCount - slots.images.size
        // A negative remainder is clamped to 0 because take throws on a negative count.
        val safeRemaining = if (remaining < 0) 0 else remaining
        val targetUris = uris.take(safeRemaining)
        for (uri in targetUris) {
            // Counts the upload in flight for this image and is decremented once the attempt ends.
            activity.status++
            val path: String = try {
                withContext(Dispatchers.IO, app.ui.ChannelImageUploadCoroutine(activity, uri, null) as suspend CoroutineScope.() -> String?)?.let { uri ->
                    ApiClient.uploadImage2(uri)
                } ?: ""
            } catch (error: Exception) {
                UrlRouter.showToast(activity, error.message ?: "图片上传失败")
                ""
            }
            activity.status--
            if (!path.isBlank()) {
                slots.images.add(path)
            } else {
                UrlRouter.showToast(activity, "图片上传失败，请换一张")
            }
            // Slots are notified after every image, whether it succeeded or failed.
            slots.notifyChanged()
        }
    }
}
