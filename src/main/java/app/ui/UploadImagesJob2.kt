package app.ui

import android.net.Uri
import app.api.ApiClient
import app.filter.PicturePanel
import cn.velbedex.ui.LocalPublishActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun uploadImagesJob2(slots: PicturePanel, uris: List<Uri>, activity: LocalPublishActivity) {
    val remaining = slots.countProvider() - slots.pictures.size
    // Negative room clamps to 0; uris beyond free slots are dropped.
    for (uri in uris.take(if (remaining < 0) 0 else remaining)) {
        activity.uploadingCount++
        when{
            slots===activity.mainArea->{
                "上传中…".also { activity.b.statusText.text = it }
            }
        }
        var img1 = ""
        try {
            val absPath = withContext(Dispatchers.IO) { localPublishImageTask(activity,uri) }
            if (absPath != null) {
                img1 = ApiClient.uploadImage2(absPath)
            }
        } catch (e: Exception) {
            "图片上传失败".also {
                showToast(activity, e.message ?: it)
            }
        }
        // Decremented on success and failure alike, balancing the increment above.
        activity.uploadingCount--
        when {
            // Blank covers a null path and a thrown upload; the latter shows two toasts.
            img1.isNotBlank() -> {
                slots.pictures.add(img1)
            }

            else -> showToast(activity, "图片上传失败，请换一张")
        }
        slots.refresh()
        slots.otherProvider()
    }
    activity.onImagesUploaded()
}

/** The local publish form's picked pictures go up here before the panel lists them. */
suspend fun uploadLocalPictures(slots: PicturePanel, uris: List<Uri>, activity: LocalPublishActivity) = uploadImagesJob2(slots, uris, activity)

/** The publish form's main picture panel, whose uploads show in the count label. */
private val LocalPublishActivity.mainArea: PicturePanel get() = picPicker

private val LocalPublishActivity.b: app.ui.binding.CommentBox get() = binding

/** The count label ("n/max") doubles as the upload status line. */
private val app.ui.binding.CommentBox.statusText: android.widget.TextView get() = quotaTip

/** Compresses the picked picture into a data url for the upload, as LocalPublishImageTask does. */
private fun localPublishImageTask(activity: LocalPublishActivity, uri: Uri): String? =
    app.api.ImageLoader.encodeThumbnailDataUrl(activity, uri, 1280, 1900000)

/** After the uploads the count label goes back to "n/max". */
private fun LocalPublishActivity.onImagesUploaded() = updateCountLabel()
