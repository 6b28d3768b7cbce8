/*
 * Runs a signup screen for one listing. onCreate reads the listing and ticket type ids from the
 * intent, turns away callers who are not logged in or have no positive listing id, and starts
 * HdBmLoadJob. showActivityInfo fills the header from an HdDetail and then renders the ticket
 * chips, the signup forms, the ticket note and the pay card, all driven by the shared ticketTypeId
 * and quantity. getSelectedTicket reads activityData rather than its caller's argument, so
 * activityData must be set before rendering or the ticket-based parts return early.
 * TextChangeWatcher stores typed values in formValues, buildFormJson serializes them, and
 * handleSignupResult routes the server reply to payment, the order list or a ticket screen.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import app.api.ThemeColors
import app.model.HdDetail
import app.model.HdField
import app.model.HdTicket
import app.model.JsonModelParser
import app.model.UiHelper
import app.ui.AppUi
import app.ui.HdSignupClickListener as HdBmClickListener
import app.ui.HdBmLoadJob
import app.ui.NavHelpersKt as HtmlHelper
import app.ui.NavHelper
import app.ui.DialogActionListener as PayDialogListener
import app.ui.binding.ActivityHdBmBinding
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

class HdBmActivity : BaseActivity() {

    companion object {
        /**
         * Fallback for missing intent extras and the lower bound for ids: a listing id at or below
         * it is rejected in onCreate.
         */
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ActivityHdBmBinding
    var listingId = 0
    @JvmField
    var ticketTypeId = 0
    @JvmField
    var activityData: HdDetail? = null
    @JvmField
    var submitting = false
    @JvmField
    var quantity = 1
    /** 每份名额一组表单值，按 field.id 映射 */
    @JvmField
    val formValues = ArrayList<HashMap<Int, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        binding = ActivityHdBmBinding.inflate(layoutInflater)
        binding.root.also { root ->
            setContentView(root)
            ThemeColors.applyThemeTints(root)
        }
        // Missing extras become 0, so a missing listing id fails the check below.
        listingId = intent.getIntExtra("lid", DEFAULT_VALUE)
        ticketTypeId = intent.getIntExtra("tt_id", DEFAULT_VALUE)
        binding.bar.titleView.text = "活动报名"
        binding.bar.backButton.setOnClickListener(HdBmClickListener(this, 0))
        app.ui.UrlRouter.setVisible(binding.bar.btnAction, false)
        binding.hdNumMinus.setOnClickListener(HdBmClickListener(this, 1))
        binding.hdNumPlus.setOnClickListener(HdBmClickListener(this, 2))
        binding.hdBmSubmit.setOnClickListener(HdBmClickListener(this, 3))

        // Checked before the listing id. finish plus return keeps the load job from starting.
        if (!AppPrefs.isLoggedIn()) {
            app.ui.UrlRouter.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish(); return
        }
        if (listingId <= DEFAULT_VALUE) {
            app.ui.UrlRouter.showToast(this, "这场活动不存在")
            finish(); return
        }
        app.ui.UrlRouter.setVisible(binding.hdProgress, true)
        // lifecycleScope cancels the job when the activity is destroyed.
        lifecycleScope.launch { HdBmLoadJob(this@HdBmActivity).run() }
    }

    /** 处理报名提交结果：需付款时弹窗引导支付，待审核或无电子票时回到订单列表，否则打开电子票 */
    fun handleSignupResult(json: JSONObject) {
        val payUrl = JsonModelParser.getString(json, "pay_url", "")
        val oids = json.optJSONArray("oids")
        // Uses the first order id, or 0 when oids is missing or empty.
        val oid = oids?.optInt(0, 0) ?: 0
        // need_pay takes precedence over wait. A blank payUrl changes the title, the message and
        // the positive button text, and the reply is handed to PayDialogListener with code 4.
        if (json.optInt("need_pay", 0) == 1) {
            AlertDialog.Builder(this)
                .setTitle(if (payUrl.isBlank()) "订单已创建" else "报名需支付")
                .setMessage(
                    if (payUrl.isBlank()) "支付通道没有返回收银台地址，请到网页端完成支付。"
                    else "共 " + JsonModelParser.formatPrice(json.optDouble("total", 0.0)) + " 元，将打开收银台完成支付。"
                )
                .setNegativeButton("稍后再说") { _, _ -> openOrderList() }
                .setPositiveButton(
                    if (payUrl.isBlank()) "去网页" else "去支付",
                    PayDialogListener(payUrl, this, json, 4)
                )
                .create()
                .show()
        } else if (json.optInt("wait", 0) > 0) {
            // A positive wait means the signup is under review. openOrderList also finishes this
            // page.
            app.ui.UrlRouter.showToast(this, "报名已提交，等待主办方审核")
            openOrderList()
        } else {
            app.ui.UrlRouter.showToast(this, "报名成功，电子票已出票")
            // Only a positive oid opens the ticket screen. This branch leaves the current page
            // open, unlike openOrderList.
            if (oid > 0) {
                startActivity(Intent(this, HdTicketActivity::class.java).putExtra("oid", oid))
            } else {
                openOrderList()
            }
        }
    }

    fun showActivityInfo(data: HdDetail) {
        // Runs first so the form and pay card render with a count the ticket allows.
        clampQuantity(data)
        app.ui.UrlRouter.setVisible(binding.hdInfo, true)
        val activity = data.card
        // The returned list gathers the parts of the date line, joined with " · ". For example, a
        // time range plus a signup deadline gives two parts.
        val canNames = UiHelper.setTextToList(binding.hdTitle, activity.title)
        val timeRange = app.ui.ActivityUiHelper.formatTimeRange(activity.hdStart, activity.hdEnd)
        if (!timeRange.isBlank()) canNames += timeRange
        if (activity.bmEnd > 0) canNames += "报名截止 ${app.ui.ActivityUiHelper.formatDate(activity.bmEnd)}"
        binding.hdDate.text = canNames.joinToString(" · ")
        // Blank area or address parts are dropped, so when both are blank the text is empty.
        binding.hdAddress.text = listOf(
            data.card.area.takeIf { v -> !v.isBlank() },
            data.card.address.takeIf { v -> !v.isBlank() }
        ).filterNotNull().joinToString(" ")
        app.ui.UrlRouter.setVisible(binding.hdTkCard, true)
        renderTags(data)
        renderForm(data)
        renderTicketInfo(data)
        renderPayCard(data)
        val statusLabel = data.card.reason
        // Shows the server's reason or a default tip and dims the submit button to 40% opacity.
        if (!data.card.canBm) {
            val text = if (statusLabel.isBlank()) "这场活动暂时不能报名" else statusLabel
            binding.hdTip.text = text
            app.ui.UrlRouter.setVisible(binding.hdTip, true)
            binding.hdBmSubmit.alpha = 0.4f
        }
    }

    fun getSelectedTicket(): HdTicket? {
        val data = activityData ?: return null
        return (data.tickets as List<HdTicket>).find { ticket2: HdTicket -> ticket2.id == ticketTypeId }
    }

    /** 按 quantity 动态渲染报名人表单段。value 用 TextWatcher 回写，无需按键重建 UI */
    fun renderForm(data: HdDetail) {
        binding.hdNumText.text = quantity.toString()
        val container = binding.hdFormSlot
        // The views are rebuilt from scratch each time. Typed values survive in formValues and are
        // restored as each input's initial value.
        container.removeAllViews()
        val fields = data.fields as List<HdField>
        // 份数减少时截断多余表单
        while (formValues.size > quantity) formValues.removeAt(formValues.size - 1)
        if (fields.isEmpty()) return
        for (slot in 0 until quantity) {
            // 份数增加时补新表单
            while (formValues.size <= slot) formValues.add(HashMap())
            val card = AppUi.addCard(container)
            // The heading is numbered only when more than one copy is requested.
            AppUi.addRequiredField(card, if (quantity > 1) "第 ${slot + 1} 份报名信息" else "报名信息", false)
            for (field in fields) {
                val fieldTip = if (field.tip.isBlank()) "请填写${field.label}" else field.tip
                val value = formValues[slot][field.id] ?: ""
                val input = AppUi.addEditField(card, fieldTip, value, false, false, 200)
                // Each rebuild binds a fresh watcher to this slot and field.
                input.addTextChangedListener(TextChangeWatcher(this, slot, field))
            }
        }
    }

    /** 票种说明：剩余库存 / 起报份数 / 每人限购 / 审核 / 会员价 / 退款 */
    fun renderTicketInfo(data: HdDetail) {
        val selectedTicket = getSelectedTicket() ?: return
        val infoItems = ArrayList<String>()
        val stock = selectedTicket.stock
        // A stock of 0 means unlimited. With stock 50 and sold 48 this shows 2 remaining, and
        // overselling is clamped to 0.
        infoItems += if (stock > 0) "剩余 ${max(0, stock - selectedTicket.sold)} 份" else "库存不限"
        val minNum = selectedTicket.minNum
        if (minNum > 1) UiHelper.addConcatItem(minNum, " 份起报", infoItems)
        val maxNum = selectedTicket.maxNum
        if (maxNum > 0) UiHelper.addFormattedItem(maxNum, "每人限 ", " 份", infoItems)
        if (selectedTicket.needAudit) infoItems += "报名后需主办方审核"
        // The member-price note needs both a card ticket and a member user.
        if (selectedTicket.isCard && data.my.isMember) infoItems += "已享会员价"
        infoItems += if (data.detail.isRefund) "支持退款" else "报名后不支持退款"
        binding.hdTkNote.text = infoItems.joinToString(" · ")
        binding.hdNumTip.text = "已选 " + selectedTicket.name
    }

    /** 票种选择标签：key 为票种 id，文字为票种名称和价格 */
    fun renderTags(data: HdDetail) {
        val tagBox = binding.hdTkBox
        val filters = ArrayList<Pair<String, String>>()
        for (ticket in data.tickets) {
            val key = ticket.id.toString()
            val value = ticket.name + " " + ticket.formatPayPrice()
            filters += key to value
        }
        // A chip is selected when its key equals the current id. On a click, a key that does not
        // parse keeps the current id, then the count is re-clamped and the parts are rerendered in
        // the same order as in changeQuantity.
        NavHelper.bindFilterChips(tagBox, filters,
            { key: String -> key == ticketTypeId.toString() },
            { key: String ->
                ticketTypeId = key.toIntOrNull() ?: ticketTypeId
                clampQuantity(data)
                renderForm(data)
                renderTicketInfo(data)
                renderPayCard(data)
            })
    }

    /** 本人可报名份数：缺省最多20；库存>0 取剩余库存，maxNum>0 取上限 */
    fun getMaxQuantity(data: HdDetail): Int {
        // No matching ticket yields 1.
        val selectedTicket =
            (data.tickets as List<HdTicket>).find { ticket: HdTicket -> ticket.id == ticketTypeId } ?: return 1
        var maxQuantity = 20
        val stock = selectedTicket.stock
        // With stock 100 and sold 95 the cap is 5, and a maxNum of 3 lowers it to 3. With
        // unlimited stock and no maxNum it stays 20, and a sold-out ticket gives 0.
        if (stock > 0) maxQuantity = min(20, max(0, stock - selectedTicket.sold))
        val maxNum = selectedTicket.maxNum
        if (maxNum > 0) maxQuantity = min(maxQuantity, maxNum)
        return max(0, maxQuantity)
    }

    fun changeQuantity(delta: Int) {
        val data = activityData ?: return
        val selectedTicket = getSelectedTicket() ?: return
        val nextQty = quantity + delta
        // A minNum below 1 is treated as 1.
        val minNum = selectedTicket.minNum.takeIf { num: Int -> num >= 1 } ?: 1
        if (nextQty < minNum) {
            app.ui.UrlRouter.showToast(this, "该票种 $minNum 份起报")
            return
        }
        // Picks the message: with maxNum 2 and nextQty 3 it shows the per-person limit; with 2
        // left and nextQty 3 it shows "only 2 left"; with none left it shows sold out.
        if (nextQty > getMaxQuantity(data)) {
            val remain = selectedTicket.stock.let { n: Int ->
                if (n > DEFAULT_VALUE) max(0, n - selectedTicket.sold) else 0
            }
            val maxNum = selectedTicket.maxNum
            app.ui.UrlRouter.showToast(this, when {
                maxNum > 0 && nextQty > maxNum -> "该票种每人限 $maxNum 份"
                remain in 1 until nextQty -> "该票种仅剩 $remain 份"
                else -> "该票种已售完"
            })
            return
        }
        // The count is committed only after both bounds pass, then the dependent parts are
        // rerendered.
        quantity = nextQty
        renderForm(data)
        renderTicketInfo(data)
        renderPayCard(data)
    }

    /** 每份报名信息一个 JSON 对象，键为 "f_" + 字段 id；活动没有报名字段时返回空串 */
    fun buildFormJson(data: HdDetail): String {
        val fields = data.fields as List<HdField>
        // Returns an empty string rather than "[]".
        if (fields.isEmpty()) return "";
        val arr = JSONArray()
        // With fields 5 and 7 and quantity 2, the result is two objects, each with "f_5" and
        // "f_7". A missing slot or value becomes "".
        for (slot in 0 until quantity) {
            val item = JSONObject()
            for (field in fields) {
                val key = "f_" + field.id
                item.put(key, formValues.getOrNull(slot)?.get(field.id) ?: "")
            }
            arr.put(item)
        }
        return arr.toString()
    }

    /** 把输入回写到对应份数的表单值里 */
    private class TextChangeWatcher(
        private val activity: HdBmActivity,
        private val slot: Int,
        private val field: HdField
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
            // getOrNull ignores writes for a slot already trimmed from formValues.
            activity.formValues.getOrNull(slot)?.put(field.id, str?.toString() ?: "")
        }
    }

    /** 跳转到我的报名订单并关闭本页 */
    fun openOrderList() {
        HdMineActivity.open(this, "order")
        finish()
    }

    /** 把报名份数限制在票种起报份数和可报上限之间 */
    fun clampQuantity(data: HdDetail) {
        val ticket = getSelectedTicket()
        // The minimum is applied before the cap. For example, with minNum 2 and a cap of 0 (sold
        // out), quantity ends at 2 because max keeps the minimum.
        val minNum = ticket?.minNum?.takeIf { n: Int -> n >= 1 } ?: 1
        val maxQuantity = getMaxQuantity(data)
        if (quantity < minNum) quantity = minNum
        if (quantity > maxQuantity) quantity = max(minNum, maxQuantity)
    }

    fun renderPayCard(data: HdDetail) {
        val selectedTicket = getSelectedTicket() ?: return
        // For example, a payNum of 9.9 with quantity 2 gives 19.8. Zero or less shows free signup.
        val price = selectedTicket.payNum * quantity
        val priceText = if (price <= 0.0) "免费报名" else UiHelper.concatStringBuilder("￥", JsonModelParser.formatPrice(price))
        val pay = UiHelper.setTextToList(binding.hdBmPrice, priceText)
        pay += quantity.toString() + " 份 · " + selectedTicket.name
        if (selectedTicket.isCard && price > 0.0) pay += "会员价"
        if (price > 0.0) pay += "提交后去支付"
        val hdParts = pay.joinToString(" · ")
        // This second list collects the note lines joined by newlines. The pay card is hidden only
        // when the list ends up empty.
        val hds = UiHelper.setTextToList(binding.hdBmSub, hdParts)
        if (selectedTicket.needAudit) hds += "该票种需要主办方审核，通过后才会出票。"
        // The pay note is converted from HTML to plain text.
        if (!data.detail.payNote.isBlank()) hds += HtmlHelper.htmlToText(data.detail.payNote)
        app.ui.UrlRouter.setVisible(binding.hdPayCard, !hds.isEmpty())
        binding.hdPayNote.text = hds.joinToString("\n")
    }

}
