/*
 * Copies one field of a GroupJoin record to the clipboard when invoked as a no-argument callback.
 * kind 0 picks password, and any other value picks wechat. A blank field shows a toast instead,
 * and the clipboard is left untouched.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.model.GroupJoin

/**
 * 按 kind 复制口令 / 微信号到剪贴板。
 */
class CopyCodeAction(
    private val context: Context,
    private val info: GroupJoin,
    private val kind: Int,          // 0=口令，其他=微信号
) : () -> Unit {

    override fun invoke() {
        if (kind == 0) {
            val pwd = info.password
            if (pwd.isBlank()) {
                UrlRouter.showToast(context, "这条记录还没有口令")
            } else {
                clip(context, "口令", pwd)
            }
        } else {
            val wx = info.wechat
            if (wx.isBlank()) {
                UrlRouter.showToast(context, "这条记录还没有微信号")
            } else {
                clip(context, "微信号", wx)
            }
        }
    }

    // 将 text 纯文本写入剪贴板，并 toast "已复制" + label。
    private fun clip(context: Context, label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label passed to the clip is the same text appended to the confirmation toast.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        UrlRouter.showToast(context, "已复制$label")
    }
}
