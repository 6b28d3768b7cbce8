/*
 * Turns one row tap into an action: kinds 0 and 1 copy a field, and any other kind opens the map.
 * copy puts a non-blank value on the clipboard under its label and then toasts.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.model.BmxItem
import cn.velbedex.ui.BmxDetailActivity

/** Row taps on a directory entry's detail: 0 copies the weixin id, 1 the QQ number, 2 opens the map. */
class BmxDetailAction(
    private val activity: BmxDetailActivity,
    private val item: BmxItem,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> copy("微信", item.weixin)
            1 -> copy("QQ", item.qq)
            else -> activity.openMap()
        }
    }

    private fun copy(label: String, value: String) {
        // A blank or whitespace-only value only toasts that the record lacks it, and the clipboard
        // stays as it was.
        if (value.isBlank()) UrlRouter.showToast(activity, "这条记录还没有$label")
        else {
            val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText(label, value))
            UrlRouter.showToast(activity, "已复制$label")
        }
    }
}
