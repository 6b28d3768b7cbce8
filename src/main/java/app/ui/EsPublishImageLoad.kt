/*
 * Loads one picked image into the publish screen and redraws its image row. A non-blank path
 * replaces any earlier image, so the list holds one path, while a blank path leaves everything
 * unchanged.
 */
package app.ui

import android.net.Uri
import cn.velbedex.ui.EsPublishActivity

suspend fun EsPublishImageLoad(activity: EsPublishActivity, uri: Uri) {
    val path = activity.loadImage(uri)
    if (path.isNotBlank()) {
        activity.images.clear()
        activity.images.add(path)
        activity.imageRow?.let { grid ->
            AppUi.fillImageRow(grid, activity.images, 1, PublishLambda(activity, 4))
        }
    }
}
