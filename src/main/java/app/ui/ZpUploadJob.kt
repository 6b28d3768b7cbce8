/*
 * Uploads picked images one at a time, capped at the slots left under jobInfo.count. Each URI
 * becomes a local file on the IO dispatcher and is then uploaded. A blank result shows a failure
 * toast and skips the image. Otherwise the returned path is appended and the image row is redrawn.
 */
package app.ui

import android.net.Uri
import app.api.ApiClient
import cn.velbedex.ui.ZpPublishActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 多选相册上传：逐张上传，成功后刷新图片区 */
suspend fun ZpPublishActivity.uploadPictures(uris: List<Uri>) {
    // E.g. count 9 with 7 pictures leaves 2, so only the first two URIs are tried; more pictures
    // than count gives 0.
    val remaining = (jobInfo.count - pictures.size).coerceAtLeast(0)
    for (uri in uris.take(remaining)) {
        UrlRouter.setVisible(binding.lgProgress, true)
        var sourcePath = ""
        try {
            val localPath: String? = withContext(Dispatchers.IO) {
                prepareUploadFile(uri)
            }
            // A null local path leaves sourcePath blank, which is handled as a failed upload
            // below.
            if (localPath != null) sourcePath = ApiClient.instance.uploadImage2(localPath)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            UrlRouter.showToast(this, e.message ?: "图片上传失败")
            sourcePath = ""
        }
        UrlRouter.setVisible(binding.lgProgress, false)
        if (sourcePath.isBlank()) {
            UrlRouter.showToast(this, "图片上传失败，请换一张")
        } else {
            pictures.add(sourcePath)
            picturesLayout?.let { AppUi.fillImageRow(it, pictures, jobInfo.count, PublishPickerAction(this, 7)) }
        }
    }
}
