/*
 * Uploads picked images one at a time into a photo holder, up to its limit. Each URI is turned
 * into a local path on the IO dispatcher and sent to the API, and the returned URL is appended to
 * the holder's paths. After each image the holder's last key is cleared and the holder is
 * refreshed.
 */
package app.ui

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiException
import app.api.ApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.filter.PhotoPickerHolder

internal suspend fun uploadImages(holder: PhotoPickerHolder, uris: List<Uri>) {
    val limit = (holder.limit as () -> Int).invoke()
    val paths = holder.paths as ArrayList<String>
    val count = paths.size
    val remaining = limit - count
    // Free slots are clamped at zero: with a limit of 9 and 7 paths, 5 picked URIs yield 2
    // uploads; with 5 paths over a limit of 3, none.
    val slots = if (remaining < 0) 0 else remaining
    // Only as many images as there are free slots left
    val margin = uris.take(slots).iterator()
    while (margin.hasNext()) {
        val imageFile = margin.next()
        val holder = holder
        val countText = holder.countText
        countText?.setText("上传中…")
        var uploaded: String = ""
        try {
            val new = ImageLoadCoroutine(holder, imageFile, null)
            val dispatchers = Dispatchers.IO
            val loaded = withContext(dispatchers, new as suspend CoroutineScope.() -> String?)
            val localPath = loaded as String?
            uploaded = if (localPath != null) {
                val api = ApiService.instance
                val url = api.uploadImage2(localPath)
                url
            } else uploaded
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a
            // failed upload.
            throw e
        } catch (e: Exception) {
            val context = holder.activity as AppCompatActivity
            val error = e
            val text = if (error is ApiException) error.errorMessage else "图片上传失败"
            UrlRouter.showToast(context, text)
        }
        val result = uploaded
        val blank = result.isBlank()
        // Blank covers a null local path, a blank URL and any caught error, so a caught error also
        // brings this second toast.
        if (blank) {
            val failedContext = holder.activity as AppCompatActivity
            UrlRouter.showToast(failedContext, "图片上传失败，请换一张")
        } else {
            val savedPaths = holder.paths as ArrayList<String>
            savedPaths.add(uploaded)
        }
        val cleared = holder
        cleared.lastKey = null
        val refreshed = holder
        refreshed.refresh()
    }
}
