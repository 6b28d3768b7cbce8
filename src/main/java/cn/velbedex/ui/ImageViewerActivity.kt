/*
 * Gives GalleryActivity a second entry point: open() passes the URL list and start index unchanged
 * to openGallery.
 */
package cn.velbedex.ui

import android.content.Context

/** 图片查看页：与 GalleryActivity 相同（地址列表 EXTRA_URLS，起始位置 EXTRA_INDEX）。 */
class ImageViewerActivity : GalleryActivity() {
    companion object {
        const val EXTRA_URLS = "urls"
        const val EXTRA_INDEX = "index"

        @JvmStatic
        fun open(context: Context, urls: List<String>, index: Int) = openGallery(context, urls, index)
    }
}
