package app.ui

import android.net.Uri
import app.api.ApiClient
import app.util.ViewUtils
import cn.velbedex.R
import cn.velbedex.ui.ThreadActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Prepare each selected URI (at most [fullMax] of them) and upload it to the server. */
private suspend fun ThreadActivity.uploadSelectedImages(uris: List<Uri>, fullMax: Int) {
    for (uri in uris.take(fullMax)) {
        // A URI whose compression yields null is skipped silently.
        val file = withContext(Dispatchers.IO, ThreadImageCoroutine(this@uploadSelectedImages, uri, null) as suspend kotlinx.coroutines.CoroutineScope.() -> String?) ?: continue
        try {
            galleryUrls.add(ApiClient.uploadImage(file))
            renderReplyPics()
        } catch (e: Exception) {
            // A failed upload is reported and the loop continues.
            ViewUtils.showToast(this, e.message ?: getString(R.string.upload_failed))
        }
    }
    // Reset once all URIs have been attempted.
    picsUploading = false
}

/** The block the reply box's image picker launches: uploads the picked images, at most [fullMax]. */
class ImageUploader(private val uris: List<Uri>, private val fullMax: Int, private val activity: ThreadActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.uploadSelectedImages(uris, fullMax)
}
