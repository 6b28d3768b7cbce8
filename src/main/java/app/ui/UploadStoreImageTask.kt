/*
 * Encodes a picked image as a data URL and uploads it. It then stores the response in the
 * activity's pendingData under the given key and updates that key's text view.
 */
package app.ui

import app.api.ApiClient

class UploadStoreImageTask(
    private val activity: cn.velbedex.ui.StoreServiceActivity,
    private val imageUri: android.net.Uri,
    private val key: String
) {
    suspend fun run() {
        try {
            val dataUrl = app.api.ImageLoader.encodeThumbnailDataUrl(
                activity,
                imageUri,
                1280,
                1900000
            ) ?: run {
                // A null encoding shows a read-failure message and returns from run before any
                // upload.
                UrlRouter.showToast(activity, "图片读取失败")
                return
            }
            val map = activity.pendingData
            val response = ApiClient.uploadImage2(dataUrl)
            map.put(key, response)
            // The nullable cast means a key with no view only skips the text update.
            val textView = activity.imageViews[key] as android.widget.TextView?
            textView?.setText("已上传（点击可更换）")
            UrlRouter.showToast(activity, "上传成功")
        } catch (error: Exception) {
            // Any failure from upload, storing or the view update ends up here.
            UrlRouter.showToast(activity, "上传失败：" + error.message)
        }
    }
}
