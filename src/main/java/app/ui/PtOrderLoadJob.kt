/*
 * Loads an order's detail and meta into the activity, then rebuilds the order screen from them.
 * invoke fetches both and hides the progress view. It derives the theme color into
 * activity.screenMode and fills the header, tip line, timeline, track, info cards and action
 * chips. Last, it opens a pending pay URL once. The steps share state through activity fields
 * (orderDetail, orderCache, screenMode, payUrl), so screenMode must be set before renderTimeline
 * and renderActions run, and renderInfo must clear ptOSlot before the address and basic-info cards
 * are appended.
 */
package app.ui

import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.api.ApiClient
import app.api.ImageLoader
import app.api.ThemeColors
import app.model.PtLog as ItemLine
import app.model.JsonModelParser
import app.model.PtMode as ModAddr
import app.model.PtDetail as PtOrderDetail
import app.model.PtTrack as TrackInfo
import cn.velbedex.R
import app.ui.ClickDispatcher as ActionClickListener
import cn.velbedex.ui.PtOrderActivity
import java.util.concurrent.CancellationException
import app.ui.NavHelper as CashierLauncher
import app.ui.PtOrderAction as CourierClickListener
import app.ui.OrderAction2 as CallClickListener
import app.ui.ClickHandler as ActionClickAction

internal class PtOrderLoadJob(private val activity: PtOrderActivity) {

    suspend operator fun invoke() {
        var err: String? = null
        try {
            activity.orderDetail = ApiClient.loadOrderDetail(activity.orderId)
            try {
                activity.orderCache = ApiClient.fetchOrderMeta()
            } catch (e: Exception) {
                // A failed meta load keeps the previous meta; cancellation ends the job silently.
                if (e is CancellationException) return
            }
        } catch (e: Exception) {
            // On cancellation the job returns before the progress view is hidden, so nothing on
            // screen is touched.
            if (e is CancellationException) return
            err = if (e.message.isNullOrBlank()) "订单加载失败" else e.message
            AppUi.handleError(activity, e, activity.orderCache!!.mineUrl)
        }
        val b = activity.binding
        // The progress view is hidden before the finishing and missing-detail checks, so it goes
        // away even when nothing is rendered.
        UrlRouter.setVisible(b.ptOProgress, false)
        if (activity.isFinishing) return
        val s = activity.orderDetail ?: return
        val meta = activity.orderCache!!
        // This must come before the timeline and the action chips are rendered, because both read
        // the color from screenMode.
        activity.screenMode = UiMetrics.themeColor(activity, ThemeColors.current(activity), meta.themeColor)
        val order = s.order

        b.toolbar.title.text = order.title.ifBlank { "跑腿订单" }
        // The server status text comes first, then the load error, then a generic label.
        b.ptOStatus.text = order.statusText.ifBlank { if (err.isNullOrBlank()) "订单" else err }
        // A non-blank payPrice wins over the order price. For example, payPrice "12.50" shows
        // "¥12.50".
        b.ptOPrice.text = "¥" + (if (s.payPrice.isNullOrBlank()) order.price else s.payPrice)

        // Each status code in 1–4, 6 or 7 adds at most one tip, and other codes add none. Status 2
        // with cgTimeRefund 3 gives the calling-rider text with "超过 3 小时". With a limit of 0 the
        // hour clause is dropped.
        val tip = ArrayList<String>()
        if (order.status == 1) {
            tip.add("订单尚未支付，支付后骑手才能接单")
        } else if (order.status == 2) {
            val limit = meta.cgTimeRefund
            tip.add(if (limit > 0) "正在为您呼叫骑手，超过 $limit 小时未接单可申请退款" else "正在为您呼叫骑手")
        } else if (order.status == 3) tip.add(order.rider.ifBlank { "骑手正在配送" })
        else if (order.status == 4) tip.add("骑手已送达，如遇问题可联系客服")
        else if (order.status == 6) tip.add("订单已退款")
        else if (order.status == 7) tip.add("订单已取消")
        // The state check is separate from status. For example, status 4 with state 99 yields two
        // tips joined by " · ".
        if (order.state == 99) tip.add("本单超时送达")
        b.ptOTip.text = tip.joinToString(" · ")
        b.ptONo.text = "订单号 ${order.orderid}"

        b.ptOOrderLink.setOnClickListener(ActionClickListener(activity, 22, order))

        // renderTimeline hides the container when the timeline is empty. The track section is
        // hidden when there is no track.
        renderTimeline(b.ptOTimes, s.timeline)
        val track = s.track
        if (track == null) UrlRouter.setVisible(b.ptOTrack, false) else renderTrack(b.ptOTrack, track)

        // The address mode is picked from meta.mods by the order's modType and supplies the titles
        // and the needShAddr flag used below.
        val modAddr = JsonModelParser.addressOrDefault(order.modType, meta.mods)
        // renderInfo clears ptOSlot, so it must run before the address and basic-info cards are
        // added to the same container.
        renderInfo(b.ptOSlot, s, modAddr)
        // The delivery address card appears either when the order has an address or when the mode
        // requires one even if it is blank.
        if (order.shAddr.isNotBlank() || modAddr.needShAddr) {
            renderAddressCard(b.ptOSlot, modAddr.shTitle.ifBlank { "收货地址" }, order.shName, order.shTel, order.shAddr)
        }
        renderBasicInfo(b.ptOSlot, s)
        renderActions(b.ptOActions, s, activity.screenMode)

        // The pay URL is cleared before it is opened, so a later reload of this job does not
        // reopen the payment page.
        if (activity.payUrl.isNotBlank()) {
            val url = activity.payUrl
            activity.payUrl = ""
            if (url.isBlank()) UrlRouter.showToast(activity, "暂时无法打开支付页")
            else CashierLauncher.openPayOrWeb(activity, url, "跑腿支付")
        }
    }

    /**
     * Rebuilds the progress list with one row per step: a marker, the name, and the time. A step
     * with a blank time is drawn faint with a hollow marker and its time hidden. A timed step gets
     * a filled marker in screenMode.
     */
    private fun renderTimeline(container: LinearLayout, timeline: List<ItemLine>) {
        val screenMode = activity.screenMode
        val a = container.context
        container.removeAllViews()
        if (timeline.isEmpty()) { UrlRouter.setVisible(container, false); return }
        AppUi.addSectionTitle(container, "订单进度")
        for (step in timeline) {
            val row = LinearLayout(a).apply {
                orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and each row sits 6dp below the
                // previous one.
                layoutParams = LinearLayout.LayoutParams(-1, -2).apply { topMargin = UiMetrics.dpToPx(a, 6) }
            }
            row.addView(TextView(a).apply {
                text = if (step.time.isBlank()) "○" else "●"; setTextColor(if (step.time.isBlank()) ContextCompat.getColor(a, R.color.ink_faint) else screenMode); UrlRouter.setTextSizeRes(this, R.dimen.text_sm)
            })
            row.addView(TextView(a).apply {
                text = step.name; setTextColor(ContextCompat.getColor(a, if (step.time.isBlank()) R.color.ink_faint else R.color.ink)); UrlRouter.setTextSizeRes(this, R.dimen.text_md)
                // Zero width with weight 1 makes the name take the leftover width, which pushes
                // the time to the row's end.
                layoutParams = LinearLayout.LayoutParams(0, -2, 1f).apply { setMarginStart(UiMetrics.dpToPx(a, 8)) }
            })
            row.addView(TextView(a).apply { setText(step.time); setTextColor(ContextCompat.getColor(a, R.color.ink_faint)); UrlRouter.setTextSizeRes(this, R.dimen.text_nano); UrlRouter.setVisible(this, !step.time.isBlank()) })
            container.addView(row)
        }
        UrlRouter.setVisible(container, true)
    }

    /**
     * Rebuilds the track section. The phone row appears only when a phone number exists, and the
     * map link appears only when coordinates are set.
     */
    private fun renderTrack(container: LinearLayout, track: TrackInfo) {
        val a = activity
        container.removeAllViews()
        AppUi.addSectionTitle(container, track.title.ifBlank { "骑手位置" })
        AppUi.addLabeledRow(container, "骑手", track.name, "", null)
        if (track.phone.isNotBlank()) AppUi.addLabeledRow(container, "电话", track.phone, "拨打", CourierClickListener(a, track))
        AppUi.addLabeledRow(container, "接单状态", if (track.state == 1) "已在配送中" else "暂未上报位置", "", null)
        // Both coordinates must be non-zero, so a position with either value at exactly 0.0 is
        // treated as unreported.
        if (track.lat != 0.0 && track.lng != 0.0) {
            AppUi.addClickableField(container, "在地图中查看骑手位置", "", CourierClickListener(track, a)).gravity = Gravity.CENTER
        }
        UrlRouter.setVisible(container, true)
    }

    /**
     * Clears the container and then adds two cards: the request details, and the pickup contact
     * with the rider.
     */
    private fun renderInfo(container: LinearLayout, s: PtOrderDetail, modAddr: ModAddr) {
        val order = s.order
        container.removeAllViews()
        val card = AppUi.addCard(container)
        AppUi.addSectionTitle(card, "${order.title.ifBlank { "需求" }}内容")
        AppUi.addLabeledRow(card, "说明", order.content, "", null)
        if (order.pic.isNotBlank()) {
            val a = card.context
            card.addView(ImageView(a).apply {
                layoutParams = LinearLayout.LayoutParams(-1, UiMetrics.dpToPx(a, 160)).apply { topMargin = UiMetrics.dpToPx(a, 8) }
                scaleType = ImageView.ScaleType.CENTER_CROP; setBackgroundResource(R.drawable.bg_local_pic); ImageLoader.showImageDefault(this, order.pic)
            })
        }
        AppUi.addLabeledRow(card, "物品", order.typeText, "", null)
        AppUi.addLabeledRow(card, order.psTimeLabel, order.psTime, "", null)
        // A fwTime of zero or less leaves the row out. Otherwise the matching label from the meta
        // fwTimes is used, falling back to raw minutes, e.g. 30 becomes "30 分钟".
        if (order.fwTime > 0) {
            val l = JsonModelParser.valueOptionLabelOfId(order.fwTime, activity.orderCache!!.fwTimes)
            AppUi.addLabeledRow(card, "服务时长", if (l.isNullOrBlank()) "${order.fwTime} 分钟" else l, "", null)
        }
        AppUi.addLabeledRow(card, "帮办类型", order.fwType, "", null)
        // The publisher is hidden only when a username is present, the viewer is not the owner,
        // and isRiderOwn is true.
        if (!order.username.isNullOrBlank() && (s.isOwn || !s.isRiderOwn)) {
            AppUi.addLabeledRow(card, "发布人", order.username, "", null)
        }
        // The gmType "jjgm" forces a fixed title. Otherwise the mode's gmTitle is used, with a
        // default when it is blank.
        val gmTitle = if (order.gmType == "jjgm") "帮买方式" else modAddr.gmTitle.ifBlank { "取货地址" }
        val gmCard = AppUi.addCard(container)
        AppUi.addContactRows(gmCard, gmTitle, order.gmAddr, order.gmName, order.gmTel)
        if (order.rider.isNotBlank()) AppUi.addLabeledRow(gmCard, "配送员", order.rider, "", null)
        UrlRouter.setVisible(gmCard, true)
    }

    private fun renderAddressCard(parent: LinearLayout, title: String, name: String, tel: String, address: String) {
        val card = AppUi.addCard(parent)
        AppUi.addContactRows(card, title, address, name, tel)
    }

    private fun renderBasicInfo(parent: LinearLayout, s: PtOrderDetail) {
        val a = activity
        val order = s.order
        val card = AppUi.addCard(parent)
        AppUi.addSectionTitle(card, "订单信息")
        AppUi.addLabeledRow(card, "订单号", order.orderid, "", null)
        AppUi.addLabeledRow(card, "下单时间", order.addtime, "", null)
        AppUi.addLabeledRow(card, "接单时间", order.receivingTime, "", null)
        AppUi.addLabeledRow(card, "取货时间", order.pickUpTime, "", null)
        AppUi.addLabeledRow(card, "送达时间", order.timeOfService, "", null)
        AppUi.addLabeledRow(card, "配送费", order.fare, "", null)
        AppUi.addLabeledRow(card, "打赏", order.dsPrice, "", null)
        AppUi.addLabeledRow(card, "实付", s.payPrice.ifBlank { order.price }, "", null)
        // The call row needs both canCall and a non-blank riderCall.
        if (order.canCall && order.riderCall.isNotBlank()) AppUi.addLabeledRow(card, "取货人电话", order.riderCall, "拨打",
            CallClickListener(a, order, 1))
    }

    private fun renderActions(container: LinearLayout, s: PtOrderDetail, screenMode: Int) {
        val a = activity
        // One chip is built per order action, tinted with screenMode, and all chips share one
        // click handler bound to the order.
        AppUi.fillChips(container, s.order.actions, screenMode, ActionClickAction(a, 5, s.order))
    }
}
