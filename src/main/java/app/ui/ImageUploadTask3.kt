/*
 * Uploads picked images one at a time: each Uri becomes a file path on the IO dispatcher, is
 * uploaded, and the returned name is added to uploaded, with onDone called after each success. A
 * failed photo shows a toast and the loop moves on; cancellation stops the loop.
 */
package app.ui

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.api.ApiService
import cn.velbedex.ui.DjFormActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun DjFormActivity.uploadImageTask(
    uris: List<Uri>,
    maxCount: Int,
    uploaded: ArrayList<String>,
    onDone: () -> Unit,
) {
    // With maxCount 9 and 7 already uploaded, only 2 URIs are taken; coerceAtLeast(0) stops take
    // from throwing when uploaded already exceeds maxCount.
    val photoQueue = uris.take((maxCount - uploaded.size).coerceAtLeast(0))
    lifecycleScope.launch {
        photoQueue.forEach { photo ->
            UrlRouter.setVisible(binding.djProgress, true)
            // Stays blank when no path is produced or the upload throws, which the check below
            // treats as failure.
            var imgName = ""
            try {
                val photoPath = withContext(Dispatchers.IO, DjFormImageCoroutine(this@uploadImageTask, photo, null) as suspend kotlinx.coroutines.CoroutineScope.() -> String?)
                photoPath?.let { photoFile ->
                    imgName = ApiService.uploadImage2(photoFile)
                }
            } catch (c: CancellationException) {
                // Cancellation ends the whole upload loop quietly
                return@launch
            } catch (exception: Exception) {
                UrlRouter.showToast(this@uploadImageTask, exception.message ?: "图片上传失败")
            }
            if (!isFinishing) UrlRouter.setVisible(binding.djProgress, false)
            if (imgName.isBlank()) {
                UrlRouter.showToast(this@uploadImageTask, "图片上传失败，请换一张")
                // Skips only this photo; the loop goes on with the next one.
                return@forEach
            }
            uploaded.add(imgName)
            onDone()
        }
    }
}
