/*
 * Uploads a picked resume photo and shows it as the only image in the activity's picture row.
 * Encoding runs on the IO dispatcher, then the upload follows. The progress indicator is hidden
 * afterwards unless the coroutine was cancelled.
 */
package app.ui

import android.net.Uri
import app.api.ApiClient
import cn.velbedex.ui.ZpResumeActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ZpResumeActivity 照片上传
 */
internal class ResumeImageUploadTask2(
    private val activity: ZpResumeActivity,
    private val imageUri: Uri,
) {
    suspend operator fun invoke() {
        UrlRouter.setVisible(activity.binding.lgProgress, true)
        var uploadedUrl = ""
        try {
            val encoded = withContext(Dispatchers.IO) { (ResumeImageTask(activity, imageUri, null) as suspend kotlinx.coroutines.CoroutineScope.() -> String?)(this) }
            if (encoded != null) {
                uploadedUrl = ApiClient.getInstance().uploadImage2(encoded)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops without touching the UI.
            throw e
        } catch (e: Exception) {
            UrlRouter.showToast(activity, e.message ?: "图片上传失败")
        }
        UrlRouter.setVisible(activity.binding.lgProgress, false)
        // A blank URL covers both a null encoding and a failed upload, so a failure can show two
        // toasts.
        if (uploadedUrl.isBlank()) {
            UrlRouter.showToast(activity, "图片上传失败，请换一张")
            return
        }
        val list = activity.imagePaths
        // Clearing first makes the new photo replace any earlier one.
        list.clear()
        list.add(uploadedUrl)
        activity.picLayout?.let {
            AppUi.fillImageRow(it, list, activity.resume.maxCount, ResumeFilterAction(activity, 6))
        }
    }
}
