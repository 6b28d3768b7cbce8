/*
 * Compresses a picked image on the IO dispatcher and uploads it. The returned URL is stored in
 * categoryName and shown as a QR code.
 */
package app.ui

import android.net.Uri
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.WxqPostActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Prepares the picked image off the main thread, then uploads it.
 */
suspend fun WxqPostActivity.uploadWxqImage(uri: Uri) {
    try {
        val toUpload = withContext(Dispatchers.IO) {
            compressForUpload(uri)
        }
        // A null result from compression stops before any upload.
        if (toUpload == null) {
            this.toast("图片处理失败")
            return
        }
        this.toast("上传中…")
        val resultUrl = ApiClient.uploadImage2(toUpload)
        // A blank URL counts as a failure and leaves categoryName unchanged.
        if (resultUrl.isBlank()) {
            this.toast("上传失败")
            return
        }
        this.categoryName = resultUrl
        WxqPostActivity.showQrCode(this, resultUrl)
    } catch (e: Exception) {
        // An ApiException shows its own msg; any other exception shows the generic network-failure
        // string.
        this.toast(if (e is ApiException) e.msg else getString(R.string.net_fail))
    }
}
