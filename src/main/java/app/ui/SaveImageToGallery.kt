/*
 * Downloads the image at url into the shared Pictures collection through MediaStore. It inserts an
 * entry, streams the download into it and then publishes it. If anything fails, the half-made
 * entry is removed and a failure toast is shown.
 */
package app.ui

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.api.ApiClient
import cn.velbedex.ui.WebActivity

internal class SaveImageToGallery(
    private val context: WebActivity,
    private val url: String,
) {
    suspend fun invoke() {
        val resolver: ContentResolver = context.contentResolver
        val values = ContentValues()
        var savedUri: Uri? = null

        try {
            val fileName = "zssq_" + System.currentTimeMillis() + ".jpg"
            values.put("_display_name", fileName)
            values.put("mime_type", "image/jpeg")
            // On API 29 and up the file goes into a named Pictures subfolder and is marked
            // pending, which hides it from other apps until it is fully written.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(
                    "relative_path",
                    Environment.DIRECTORY_PICTURES + "/掌上社区"
                )
                values.put("is_pending", 1)
            }
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IllegalStateException("insert")
            savedUri = uri
            val outStream = resolver.openOutputStream(uri)
                ?: throw IllegalStateException("open")

            // Both streams are closed by use even when the copy throws, before the catch block
            // runs.
            outStream.use { output ->
                ApiClient.downloadInstance.searchGoods(url).use { input ->
                    input.copyTo(output)
                }
            }

            if (Build.VERSION.SDK_INT >= 29) {
                // The values are cleared so that the update only flips is_pending and does not
                // send the insert columns again.
                values.clear()
                values.put("is_pending", 0)
                resolver.update(uri, values, null, null)
            }
            UrlRouter.showToast(context, "图片已保存到相册")
        } catch (e: Exception) {
            // savedUri is set only after insert succeeds, so the delete runs only for a row that
            // exists. runCatching stops a failed delete from hiding the failure toast.
            savedUri?.let { runCatching { resolver.delete(it, null, null) } }
            UrlRouter.showToast(context, "图片保存失败")
        }
    }
}
