/*
 * Copies either the item's kouling or its weixin value to the system clipboard, chosen by mode,
 * and reports the result with a toast. A blank value never reaches the clipboard; the toast then
 * names the kind that is missing.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.model.WxqDetail
import cn.velbedex.ui.WxqDetailActivity

/**
 * 复制文本到剪贴板回调。
 *
 * @param activity 详情页实例，用于获取剪贴板服务与 Toast
 * @param item 当前条目详情，包含可复制的口令或微信号
 * @param mode 复制类型：0=口令（kouling），其他=微信号（weixin）
 */
class CopyToClipboardTask(
    private val activity: WxqDetailActivity,
    private val item: WxqDetail,
    private val mode: Int
) : () -> Unit {

    override operator fun invoke() {
        val text: String
        val label: String

        // Mode 0 picks kouling, and every other value, for example 1 or -1, falls through to
        // weixin.
        when (mode) {
            0 -> {
                text = item.kouling
                label = "口令"
            }
            else -> {
                text = item.weixin
                label = "微信号"
            }
        }

        if (text.isBlank()) {
            UrlRouter.showToast(activity, "这条记录还没有$label")
            return
        }

        val clipboard = activity.getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        UrlRouter.showToast(activity, "已复制$label")
    }
}
