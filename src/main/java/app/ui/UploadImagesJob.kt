/*
 * Uploads at most limit of the chosen images one at a time. Each returned path is added to
 * picPaths and the picture strip is redrawn. Afterwards the add-image control is enabled again.
 */
package app.ui

import android.net.Uri
import app.api.ApiClient
import cn.velbedex.ui.ComposeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadImages(uris: List<Uri>, limit: Int, activity: ComposeActivity) {
    for (uri in uris.take(limit)) {
        // ComposeImageTask runs on the IO dispatcher; a null path skips that image without a
        // message.
        val path = withContext(Dispatchers.IO) { (ComposeImageTask(activity, uri, null) as suspend kotlinx.coroutines.CoroutineScope.() -> String?)(this) } ?: continue
        try {
            activity.picPaths.add(ApiClient.instance.uploadImage(path))
            ComposeActivity.setupPicScroll(activity)
        } catch (e: Exception) {
            // A failed upload shows a toast, and the loop goes on with the next image.
            UrlRouter.showToast(activity, e.message ?: "图片上传失败")
        }
    }
    // Runs once the loop has finished with all images.
    activity.boardsLoaded = false
    activity.composeBinding.metaText.isEnabled = true
    activity.composeBinding.metaText.text = "＋ 添加图片（最多 9 张，单张 ≤1MB）"
}
