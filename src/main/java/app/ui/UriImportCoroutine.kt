/*
 * Imports picked images into the publish page within its remaining quota, re-rendering the preview
 * after each path is added.
 */
package app.ui

import android.net.Uri
import cn.velbedex.ui.EsPublishActivity

suspend fun uriImportCoroutine(uris: List<Uri>, activity: EsPublishActivity) {
    // 只导入剩余可用名额内的图片
    val limit = activity.limits.maxImages - activity.imagePaths.size
    // A negative remainder becomes 0; for example, max 9 with 7 held takes the first 2 URIs.
    val startIdx = if (limit >= 0) limit else 0
    val urisToImport = uris.take(startIdx)
    for (uri in urisToImport) {
        val newPath = EsPublishActivity.importImage(activity, uri)
        if (newPath.isNotBlank()) {
            activity.imagePaths.add(newPath)
            activity.imagePreview?.let { AppUi.renderPickedImages(it, activity.imagePaths, activity.limits.maxImages, PublishLambda(activity, 1)) }
        }
    }
}
