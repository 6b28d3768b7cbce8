/*
 * Compresses and uploads picked images one at a time, up to the slots still free. Each returned
 * URL is added to picList, and the picture list is refreshed after every attempt.
 */
package app.ui

import android.net.Uri
import android.widget.TextView
import app.api.ApiClient
import cn.velbedex.ui.ReportActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 举报页选图后逐张上传，数量不超过剩余名额。 */
class ReportImageUploader(
    private val uris: List<Uri>,
    private val activity: ReportActivity,
) {
    suspend fun upload() {
        // Free slots are computed once, before the loop. For example, maxPics 9 with 7 pictures
        // and 3 URIs uploads only 2. A negative result is clamped to 0.
        val remaining = activity.maxPics - activity.picList.size
        val count = if (remaining < 0) 0 else remaining
        uris.take(count).forEach { uri ->
            activity.picsDirty++
            (activity.binding.likeText as TextView).text = "上传中…"
            val url = try {
                val path = withContext(Dispatchers.IO) { activity.compressForUpload(uri) }
                // A null compressed path yields an empty URL, which is treated as a failure.
                if (path != null) ApiClient.instance.uploadImage2(path) else ""
            } catch (e: Exception) {
                // After an exception, a second failure toast follows, because the empty URL takes
                // the failure branch.
                activity.showToast(e.message ?: "图片上传失败")
                ""
            }
            activity.picsDirty--
            if (!url.isBlank()) {
                activity.picList.add(url)
            } else {
                activity.showToast("图片上传失败，请换一张")
            }
            activity.lastPicsKey = null
            activity.refreshPics()
        }
    }
}
