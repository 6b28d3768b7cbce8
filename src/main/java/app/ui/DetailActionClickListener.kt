/*
 * Handles taps on a store's detail-screen buttons, where the type given at construction picks the
 * action: share the store through the system chooser, call its number, or open its detail screen
 * by id and name. The store's fields are read on each tap, not when the listener is built.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.model.ShangquanStore
import cn.velbedex.ui.ShangquanDetailActivity
import app.ui.NavHelper.openShangquanDetail

/**
 * 商家详情页的按钮点击：
 * - 0：系统分享，失败时复制到剪贴板
 * - 1：拨打电话，无号码时提示
 * - 2：按商家 id 与名称跳转
 * - 其它：直接拨打电话
 */
internal class DetailActionClickListener(
    private val activity: ShangquanDetailActivity,
    private val store: ShangquanStore,
    private val type: Int
) : View.OnClickListener {

    /**
     * The two-argument form always makes a call button (type 1), which shows a toast instead of
     * dialing when the number is blank.
     */
    constructor(store: ShangquanStore, activity: ShangquanDetailActivity) : this(activity, store, 1)

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // A blank url drops out of the text, so a name "A" with url " " shares just "A"
                // after the trim.
                val shareUrl = if (store.url.isBlank()) "" else store.url
                val text = "${store.name} $shareUrl".trim()
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                try {
                    activity.startActivity(Intent.createChooser(sendIntent, "分享商家"))
                } catch (e: Exception) {
                    // Copying only happens when there is some text to copy.
                    if (text.isNotEmpty()) {
                        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("商圈", text))
                        activity.showToast("已复制")
                    }
                }
            }

            1 -> {
                if (!store.tel.isBlank()) activity.dialPhone(store.tel) else activity.showToast("暂无电话")
            }

            2 -> {
                openShangquanDetail(activity, store.id, store.name)
            }

            else -> {
                // Unlike type 1, this dials without checking for a blank number.
                activity.dialPhone(store.tel)
            }
        }
    }
}
