/*
 * Turns one integer action code, fixed when the listener is built, into the response to a tap on a
 * BmxDetailActivity screen. Code 0 closes the screen, 1 opens a menu, 2 toggles the favorite, 3
 * opens a correction dialog, 4 shares the record, 5 opens the map, and any other code dials a
 * number. Every branch except 0 and 5 reads activity.detail and does nothing while it is null.
 * Toggling the favorite and sending a correction also need a login; otherwise the user gets a
 * toast and is sent to LoginActivity.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import actions.ClickAction
import app.api.AppPrefs
import app.api.DialogActionListener
import app.model.UiHelper
import cn.velbedex.ui.BmxDetailActivity
import cn.velbedex.ui.LoginActivity
import kotlinx.coroutines.launch

class BmxDetailClickListener(private val activity: BmxDetailActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                val it = activity.detail ?: return
                val items = ArrayList(listOf("刷新", "复制名称和号码"))
                if (!it.isMine) items.add("举报")
                items.add(if (it.isMine) "编辑这个号码" else "提交新号码")
                // The menu has four entries for someone else's record and three for the user's
                // own, so the index of each entry shifts with isMine. The pick goes to a
                // ClickAction built with code 2 and this detail.
                AppUi.showLabelMenu(view, items, CheckFunctions.TO_STRING, ClickAction(activity, 2, it))
            }
            2 -> {
                val detail = activity.detail ?: return
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(activity, "请先登录")
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                    return
                }
                // The toggle runs in the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed before it finishes.
                activity.lifecycleScope.launch { toggleBmxFavorite(detail, activity) }
            }
            3 -> {
                val detail = activity.detail ?: return
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(activity, "请先登录")
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                    return
                }
                val input = EditText(activity)
                input.hint = "例如：号码已停机、地址搬到别处了"
                val dialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(activity)
                dialog.setTitle("纠错「${detail.item.title}」")
                dialog.setMessage("纠错不会影响已展示的号码，仅供管理员核对。")
                dialog.setView(input)
                // DialogActionListener gets the EditText itself with code 1, not a snapshot of the
                // text typed so far.
                dialog.setPositiveButton("提交", DialogActionListener(input, 1, activity))
                UiHelper.showDialogWithButton(dialog, "取消", null)
            }
            4 -> {
                val detail = activity.detail ?: return
                val item = detail.item
                val title = item.title
                val rawTel = item.telText
                // A non-blank telText is preferred. A blank one, such as all spaces, falls back to
                // the raw item.tel.
                val tel = if (rawTel.isBlank()) item.tel else rawTel
                val area = item.area
                val item2 = if (!area.isBlank()) " $area" else ""
                val url = item.url
                // For example, title "A", tel "123", area "X" and url "u" give "A 123 X u". With a
                // blank area and url the result is "A 123".
                val text = "$title $tel$item2" + (if (url.isBlank()) "" else " $url")
                val intent = Intent("android.intent.action.SEND")
                    .setType("text/plain")
                    .putExtra("android.intent.extra.TEXT", text)
                // If starting the chooser throws, the text is copied to the clipboard instead of
                // being shared.
                try {
                    activity.startActivity(Intent.createChooser(intent, "分享号码"))
                } catch (_: Exception) {
                    // The text is blank only when the title and the number are blank and the area
                    // and url are both blank too.
                    if (text.isBlank()) {
                        UrlRouter.showToast(activity, "这条记录还没有号码")
                    } else {
                        val manager = activity.getSystemService("clipboard") as ClipboardManager
                        manager.setPrimaryClip(ClipData.newPlainText("号码", text))
                        UrlRouter.showToast(activity, "已复制号码")
                    }
                }
            }
            5 -> activity.openMap()
            else -> {
                val detail = activity.detail ?: return
                val item = detail.item ?: return
                val tels = item.tels
                // With two or more numbers, a list dialog shows each one as its label plus its
                // display text. The pick goes to DialogActionListener with code 2 and the item.
                if (tels.size > 1) {
                    val dialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(activity)
                    dialog.setTitle(item.title)
                    val labels = tels.map { tel -> "${tel.label}  ${tel.displayText()}" }
                    dialog.setItems(labels.toTypedArray(), DialogActionListener(activity, 2, item))
                    dialog.create().show()
                } else {
                    val tel = item.tel
                    // With zero or one entry in tels, only item.tel is used. A blank value shows a
                    // toast instead of dialing.
                    if (tel.isBlank()) {
                        UrlRouter.showToast(activity, "这个号码还没有收录完整")
                    } else {
                        NavHelpersKt.dialPhone(activity, tel)
                    }
                }
            }
        }
    }
}
