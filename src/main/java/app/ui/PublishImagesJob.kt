/*
 * Compresses and uploads picked images one by one, appending each result to the activity's picture
 * list and redrawing its row, with a progress view shown around each upload.
 */
package app.ui

import android.net.Uri
import cn.velbedex.ui.LgPublishActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.ApiClient

suspend fun publishImagesJob(activity: LgPublishActivity, uris: List<Uri>) {
    // at most 9 pictures in total
    val allow = (9 - activity.picList.size).coerceAtLeast(0)
    // URIs beyond the remaining slots are dropped without notice; for example, with 7 pictures
    // held and 4 picked, only the first 2 are uploaded.
    uris.take(allow).forEach { uri ->
        UrlRouter.setVisible(activity.binding.lgProgress, true)
        val result = try {
            val compressedPath = withContext(Dispatchers.IO) { (CompressImageCoroutine(activity, uri, null) as suspend kotlinx.coroutines.CoroutineScope.() -> String?)(this) }
            compressedPath?.let { ApiClient.uploadImage2(it) }.orEmpty()
        } catch (err: Exception) {
            UrlRouter.showToast(activity, err.message ?: "图片上传失败")
            ""
        }
        UrlRouter.setVisible(activity.binding.lgProgress, false)
        // A blank result, from a null compressed path or a caught exception, skips this URI.
        if (result.isBlank()) {
            UrlRouter.showToast(activity, "图片上传失败，请换一张")
            return@forEach
        }
        activity.picList += result
        activity.picturesLayout?.let { AppUi.fillImageRow(it, activity.picList, 9) { title, cmd -> LgPublishActivity.PublishAction(activity, cmd) } }
    }
}
