/*
 * Handles clicks on the group detail screen, where type picks the action: 0 closes the screen, 1
 * opens a menu, 2 toggles the favorite, 3 shares, and 4 shows the owner contact dialog or reloads.
 * Any other value reloads. Every action except 0 returns silently while activity.group is null.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import app.model.WxqJoin as GroupJoin
import kotlinx.coroutines.launch
import cn.velbedex.ui.LoginActivity
import cn.velbedex.ui.WxqDetailActivity

internal class WxqDetailClickListener(
	private val activity: WxqDetailActivity,
	private val type: Int
) : View.OnClickListener {
	override fun onClick(view: View) {
		when (type) {
			0 -> activity.finish()

			1 -> {
				val group = activity.group ?: return
				val items: MutableList<Any> = ArrayList(listOf("刷新"))
				// The copy entry is present only when the group has a passphrase, so the entries
				// after it move up by one when it is absent.
				if (!group.kouling.isBlank()) {
					items.add("复制群口令")
				}
				items.add("举报这个群")
				items.add("提交微信群")
				AppUi.showLabelMenu(
					view, items, CheckFunctions.TO_STRING,
					WxqDetailActionHandler(activity, group, 1)
				)
			}

			2 -> {
				val group = activity.group ?: return
				// Logged-out users are sent to login instead of toggling the favorite.
				if (!AppPrefs.isLoggedIn()) {
					UrlRouter.showToast(activity, "请先登录")
					activity.startActivity(Intent(activity, LoginActivity::class.java))
					return
				}
				// The loaded flag blocks a second toggle until it is cleared.
				if (activity.loaded) return
				activity.loaded = true
				val collected = !group.isCollected
				// The count is updated before the request and clamped at 0: cnum 0 while
				// uncollecting gives -1, which is stored as 0.
				val cnum = group.cnum + if (collected) 1 else -1
				val updated = group.withCnumAndCollected(if (cnum < 0) 0 else cnum, collected)
				activity.group = updated
				activity.bindDetail(updated)
				activity.lifecycleScope.launch {
					// The task receives both the original group and the updated one.
					FavoriteToggleTask(group, activity, updated)()
				}
			}

			3 -> {
				val group = activity.group ?: return
				val wxq = group.item
				// The intro and the passphrase are appended only when non-blank, each after a
				// space.
				val text = buildString {
					append("【" + wxq.title + "】")
					val detailLine = wxq.intro
					if (!detailLine.isBlank()) {
						append(" " + detailLine)
					}
					append(" " + wxq.url)
					val kouling = group.kouling
					if (!kouling.isBlank()) {
						append(" " + kouling)
					}
				}
				val intent = Intent(Intent.ACTION_SEND)
				intent.setType("text/plain")
				intent.putExtra(Intent.EXTRA_TEXT, text)
				try {
					activity.startActivity(Intent.createChooser(intent, "分享微信群"))
				} catch (e: Exception) {
					// If no chooser can be started, the text is copied to the clipboard instead.
					if (text.isBlank()) {
						UrlRouter.showToast(activity, ("这条记录还没有" + "群信息"))
					} else {
						val clipboard =
							activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
						clipboard.setPrimaryClip(ClipData.newPlainText("群信息", text))
						UrlRouter.showToast(activity, ("已复制" + "群信息"))
					}
				}
			}

			4 -> {
				val group = activity.group ?: return
				if (group.see) {
					// With neither an owner code nor a WeChat id there is nothing to show, so only
					// a toast appears.
					if (group.codeOwner.isBlank() && group.weixin.isBlank()) {
						UrlRouter.showToast(activity, "群主没有留微信")
						return
					}
					AppUi.showGroupQrDialog(
						activity, GroupJoin(
							true, false, 0.0, group.item.title, "",
							group.codeOwner, group.kouling, group.weixin, "长按二维码添加群主微信，发送入群口令即可进群", ""
						)
					)
					return
				}
				// When see is false, the detail is reloaded instead of opening the dialog.
				activity.lifecycleScope.launch { activity.loadWxqDetail() }
			}

			else -> activity.lifecycleScope.launch { activity.loadWxqDetail() }
		}
	}
}
