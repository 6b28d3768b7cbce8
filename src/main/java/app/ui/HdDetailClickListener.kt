/*
 * Handles every click on HdDetailActivity's title bar and bottom bar, one listener instance per
 * view, chosen by the kind it was built with. Back and the map work at any time. The other actions
 * read activity.detail afresh on each tap and need it to be loaded first. Favourite is the only
 * action that goes to the network here, in the activity's lifecycle scope. The main button decides
 * among three screens from the detail's my and can flags.
 */
package app.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.ApiException
import app.api.AppPrefs
import cn.velbedex.ui.HdBmActivity
import cn.velbedex.ui.HdDetailActivity
import cn.velbedex.ui.LoginActivity
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * HdDetailActivity's bar and bottom-bar clicks: 0 back, 1 the more menu, 2 favourite, 3 share,
 * 4 call, 5 and 7 the map, 6 the main button (manage, e-ticket or sign up, as bindDetail labels it).
 * Everything but back and the menu waits for the detail to be loaded.
 */
class HdDetailClickListener(private val activity: HdDetailActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Back is checked before detail is read, so it still closes the screen while the detail is
        // missing or loading.
        if (kind == 0) {
            activity.finish()
            return
        }
        val detail = activity.detail
        when (kind) {
            1 -> {
                val items = arrayListOf("刷新", "复制链接", "举报")
                // The review sheet is the menu's last entry, offered only to reviewers.
                if (detail?.can?.audit == true) items.add("审核活动")
                // With no detail yet, a menu tap starts a load instead of showing the sheet; the
                // sheet appears only on a later tap, once detail is set.
                if (detail == null) {
                    activity.loadDetail()
                } else {
                    AppUi.showLabelMenu(view, items, { it }, HdDetailAction(activity, detail, 1))
                }
            }
            2 -> {
                if (detail == null) return
                // Login is checked before any network call; a guest gets a toast and is sent to
                // LoginActivity.
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(activity, "请先登录")
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                    return
                }
                activity.lifecycleScope.launch {
                    try {
                        val (on, msg) = ApiClient.setFavorite(activity.activityId, "hd")
                        // The new state goes to HdDetailAction kind 0 before the button label
                        // changes; an empty server message shows no toast.
                        HdDetailAction(activity, detail, 0).invoke(on)
                        activity.binding.hdBtnFav.text = if (on) "已收藏" else "收藏"
                        if (msg.isNotBlank()) UrlRouter.showToast(activity, msg)
                    } catch (e: Exception) {
                        // Cancellation, such as when the activity is destroyed mid-request, is
                        // rethrown so it is never toasted as a failure.
                        if (e is CancellationException) throw e
                        UrlRouter.showToast(activity, if (e is ApiException) e.message.orEmpty() else "操作失败")
                    }
                }
            }
            3 -> {
                if (detail == null) return
                // The web link is preferred and the card's url is used only when it is blank, e.g.
                // webUrl "" shares card.url after the title.
                val url = detail.webUrl.ifBlank { detail.card.url }
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, detail.card.title + " " + url)
                activity.startActivity(Intent.createChooser(send, "分享活动"))
            }
            4 -> if (detail != null) ActivityUiHelper.dialPhone(activity, detail.detail.tel)
            5, 7 -> activity.openMap()
            else -> {
                if (detail == null) return
                val orders = detail.my.orderIds
                // An owner with manage rights always gets the manage page, even if they also hold
                // orders.
                if (detail.my.isOwner && detail.can.manage) {
                    HdDetailActivity.handleAction(activity, "bm")
                } else if (orders.isNotEmpty()) {
                    // Only the first order's ticket opens; an id that does not parse as an Int
                    // opens ticket 0.
                    NavHelpersKt.openHdTicket(activity, orders[0].toString().toIntOrNull() ?: 0)
                } else {
                    activity.startActivity(Intent(activity, HdBmActivity::class.java).putExtra("lid", activity.activityId))
                }
            }
        }
    }
}
