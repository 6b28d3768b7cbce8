/*
 * Fetches one order's detail into the activity and rebuilds the page from it: header texts, a
 * pickup write-off box, then cards in host for logistics, receiver, goods, order info and fees,
 * followed by action chips. A non-cancellation failure goes to AppUi.handleError, but rendering
 * continues with whatever detail the activity already held. Both containers are cleared first, so
 * another call redraws the page instead of duplicating it. The private helpers build cards,
 * headings and copy-to-clipboard rows.
 */
package app.ui

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.api.ApiClient
import cn.velbedex.R
import app.model.LabelValue
import app.model.ScoAct
import app.ui.BlockLayoutBuilder.dp
import cn.velbedex.ui.ScOrderDetailActivity
import cn.velbedex.ui.ScShopActivity
import java.util.concurrent.CancellationException

/** 订单详情：加载后按段落填充页面。 */
suspend fun loadOrderDetail(activity: ScOrderDetailActivity) {
    try {
        activity.detail = ApiClient.instance.fetchOrderDetail(activity.orderId)
    } catch (error: Exception) {
        // Cancellation returns before the progress bar is hidden or anything is drawn.
        if (error is CancellationException) return
        // The web URL comes from the previous detail, if any, because the fetch threw before
        // assigning a new one.
        AppUi.handleError(activity, error, activity.detail?.webUrl.orEmpty())
    }
    activity.binding.progress.setVisible(false)
    // Stops on a finishing activity, or when no detail exists, for example when the first load
    // failed.
    if (activity.isFinishing) return
    val d = activity.detail ?: return
    val order = d.order
    activity.binding.recyclerView.text = order.statusText
    // Prefers the paid amount and falls back to the order total when the paid value is blank.
    activity.binding.listView.text = "￥" + if (d.paid.value.isBlank()) order.total else d.paid.value
    activity.binding.dateText.text = "订单号 " + order.oid
    activity.binding.titleText.setOnClickListener { activity.startActivity(android.content.Intent(activity, ScShopActivity::class.java).apply { putExtra("shopId", order.shop.bid) }) }
    // Only non-blank notes are kept, so refund "A" and giveText "B" with a blank autoText show "A
    // · B".
    val noteParts = listOfNotNull(order.refund.takeIf { it.isNotBlank() }, d.autoText.takeIf { it.isNotBlank() }, d.giveText.takeIf { it.isNotBlank() })
    activity.binding.stateTip.text = noteParts.joinToString(" · ")
    // The tip is hidden when no note survived the filter.
    activity.binding.stateTip.setVisible(activity.binding.stateTip.text.isNotBlank())
    // Cleared before refilling so that a repeated load does not stack rows.
    activity.binding.writeBox.removeAllViews()
    if (d.write.code.isNotBlank()) {
        AppUi.addSectionTitle(activity.binding.writeBox, "自提核销")
        val w = d.write
        AppUi.addLabeledRow(activity.binding.writeBox, w.label, w.code, "复制") { act -> clipboard(act, w.code, "核销码已复制") }
        // When a state is present, the status row takes the place of the generation-time row.
        if (w.state.isNotBlank()) AppUi.addLabeledRow(activity.binding.writeBox, "状态", w.state, "")
        else AppUi.addLabeledRow(activity.binding.writeBox, "生成时间", w.time, "")
        if (w.end.isNotBlank()) AppUi.addLabeledRow(activity.binding.writeBox, "核销时间", w.end, "")
        AppUi.addLabeledRow(activity.binding.writeBox, "用法", w.tip, "")
        activity.binding.writeBox.setVisible(true)
    } else {
        activity.binding.writeBox.setVisible(false)
    }
    // The card host gets the same reset, and the cards below are appended in display order.
    activity.binding.host.removeAllViews()
    val lo = d.logistics
    if (lo.company.isNotBlank() || lo.number.isNotBlank() || lo.info.isNotBlank()) {
        val card = AppUi.addCard(activity.binding.host)
        AppUi.addSectionTitle(card, "物流信息")
        // The company row appears only together with a tracking number.
        if (lo.number.isNotBlank()) {
            AppUi.addLabeledRow(card, "物流公司", lo.company, "")
            AppUi.addLabeledRow(card, "物流单号", lo.number, "复制") { act -> clipboard(act, lo.number, "单号已复制") }
        }
        if (lo.info.isNotBlank()) AppUi.addLabeledRow(card, "发货信息", lo.info, "")
        if (lo.dateText.isNotBlank()) AppUi.addLabeledRow(card, "发货时间", lo.dateText, "")
        if (lo.url.isNotBlank()) AppUi.addClickableField(card, "查看物流跟踪", "") { act -> UrlRouter.openRawUrl(act, lo.url, "物流跟踪") }
    }
    val rv = d.receiver
    if (rv.name.isNotBlank() || rv.tel.isNotBlank() || rv.text.isNotBlank()) {
        val card = addOrderCard(activity.binding.host)
        AppUi.addSectionTitle(card, "收货信息")
        // Name and phone are joined by a space, and whichever is blank is skipped.
        AppUi.addLabeledRow(card, "收货人", listOf(rv.name, rv.tel).filter { it.isNotBlank() }.joinToString(" "), "")
        AppUi.addLabeledRow(card, "地址", rv.text, "")
    }
    // The goods card is always added, even when the order has no items.
    addOrderCard(activity.binding.host).let { card ->
        val shopName = order.shop.name.ifBlank { "商品明细" }
        addCardHeading(card, shopName)
        // Each item is cast to ShopGood, and both callbacks open the same goods page by gid.
        order.items.forEach { g -> NavHelper.addOrderGood(card, g as app.model.ShopGood, { NavHelper.openScGoods(activity, (g as app.model.ShopGood).gid) }) { NavHelper.openScGoods(activity, (g as app.model.ShopGood).gid) } }
        AppUi.addLabeledRow(card, "订单总价", "￥" + order.total, "")
    }
    val infoCard = addOrderCard(activity.binding.host)
    AppUi.addSectionTitle(infoCard, "订单信息")
    if (d.remarks.isNotBlank()) AppUi.addLabeledRow(infoCard, "订单留言", d.remarks, "")
    AppUi.addLabeledRow(infoCard, "支付方式", order.payText, "")
    AppUi.addLabeledRow(infoCard, "订单编号", order.oid, "复制") { act -> clipboard(act, order.oid, "订单号已复制") }
    (d.times as List<LabelValue>).forEach { time -> AppUi.addLabeledRow(infoCard, time.label, time.value, "") }
    if (d.username.isNotBlank()) AppUi.addLabeledRow(infoCard, "付款用户", d.username, "")
    addOrderCard(activity.binding.host).let { card ->
        addCardHeading(card, "费用明细")
        (d.fee as List<LabelValue>).forEach { f -> AppUi.addLabeledRow(card, f.label, f.value, "") }
        // Full-width colons in the paid label become ASCII colons.
        AppUi.addLabeledRow(card, d.paid.label.replace('：', ':'), d.paid.value, "")
    }
    // This row goes into infoCard, so it appears at the bottom of the order info card and not
    // after the fees.
    if (order.detailUrl.isNotBlank()) AppUi.addClickableField(infoCard, "到网页端看这张订单", "") { act -> UrlRouter.openRawUrl(act, order.detailUrl, "订单详情") }
    // Chips are rebuilt from the order's actions in the activity's actionMode, and a tap runs
    // OrderDetailAction with the tapped action.
    NavHelper.bindChips(activity.binding.acts, order.actions as ArrayList<ScoAct>, activity.actionMode) { action -> OrderDetailAction(activity, 0).invoke(action) }
    // 进入页面时待打开的支付链接，只用一次
    if (activity.pendingPayUrl.isNotBlank()) {
        val action = activity.pendingPayUrl
        // Cleared before opening so that a later reload does not open the payment page again.
        activity.pendingPayUrl = ""
        if (action.isBlank()) showToast(activity, "暂时无法打开支付页")
        else NavHelper.openPayOrWeb(activity, action, "商城收银台")
    }
}

/** 在 host 末尾加一张竖排的卡片并返回它。 */
private fun addOrderCard(host: LinearLayout): LinearLayout {
    // The card is full width with 12dp padding and a 10dp gap above, and it is appended last to
    // host.
    val context = host.context
    val card = LinearLayout(context)
    card.orientation = LinearLayout.VERTICAL
    card.setBackgroundResource(R.drawable.bg_card)
    val padding = dp(context, 12)
    card.setPadding(padding, padding, padding, padding)
    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    params.topMargin = dp(context, 10)
    card.layoutParams = params
    host.addView(card)
    return card
}

/** 卡片里的粗体大号标题。 */
private fun addCardHeading(card: LinearLayout, text: String) {
    // The heading is bold, uses the text_lg size and the ink color, and has 8dp above it.
    val context = card.context
    val view = TextView(context)
    view.text = text
    view.setTextColor(ContextCompat.getColor(context, R.color.ink))
    view.setTextSizeRes(R.dimen.text_lg)
    view.typeface = Typeface.DEFAULT_BOLD
    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    params.topMargin = dp(context, 8)
    view.layoutParams = params
    card.addView(view)
}

/** 复制 text 到剪贴板，并 toast message。 */
private fun clipboard(context: android.content.Context, text: String, message: String) {
    // Puts text on the clipboard as a plain-text clip, then toasts message.
    val cm = context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
    cm.setPrimaryClip(android.content.ClipData.newPlainText("zssq", text))
    UrlRouter.showToast(context, message)
}
