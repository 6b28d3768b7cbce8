/*
 * Reads the picked image into an upload payload on the IO dispatcher, uploads it, then stores the
 * returned URL on the screen and redraws the logo. A null payload, a blank URL or any thrown
 * exception ends in a toast. The uploading flag is cleared afterwards in every one of these cases.
 */
package app.ui

import android.net.Uri
import app.api.ApiClient
import cn.velbedex.ui.ToutiaoApplyActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun imageUploadJob(activity: ToutiaoApplyActivity, uri: Uri) {
    try {
        val payload = withContext(Dispatchers.IO) {
            ToutiaoImageUploadJob(activity, uri, null).invokeSuspend(Unit)
        }
        // A null payload means the image could not be read, so no upload is attempted.
        if (payload == null) {
            UrlRouter.showToast(activity, "图片读取失败，请换一张")
        } else {
            val url = ApiClient.uploadImage2(payload)
            if (url.isNotBlank()) {
                (activity::logoUrl).set(url)
                activity.updateLogo()
            } else {
                UrlRouter.showToast(activity, "图片上传失败，请换一张")
            }
        }
    } catch (e: Exception) {
        UrlRouter.showToast(activity, e.message ?: "图片上传失败")
    }
    (activity::uploading).set(false)
}
