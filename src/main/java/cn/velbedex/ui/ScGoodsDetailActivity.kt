/*
 * Shows a single goods item. onCreate reads the goods id from the intent, shows the progress view,
 * hides the action bar and launches a load task on the lifecycle scope. bindDetail then fills the
 * screen from the loaded GoodsDetail and finally reveals the action bar. Spec choices live in the
 * selected map, keyed by spec index; updateSelection joins the chosen option ids into a path,
 * looks that path up among the SKUs and refreshes the price, quantity and stock text.
 * showOrderDialog builds an order confirmation dialog from a JSON object, and its address and
 * payment choices sit in IntRefs shared with the pickers, the label binders and the submit
 * listener.
 */
package cn.velbedex.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import app.api.AppPrefs
import app.api.ThemeColors
import app.api.setRichText
import app.api.showAvatar
import app.api.showImage

import app.ui.ActionClickListener7
import app.ui.ClickDispatcher2
import app.ui.ClickRouter
import app.ui.DetailPickerClick
import app.ui.ScGoodsDetail as GoodsDetail
import app.ui.GoodsDetailClickListener
import app.ui.GoodsDetailLoadTask
import app.ui.GoodsOption
import app.ui.GoodsScrollListener
import app.ui.MultiActionClickListener2
import app.ui.IndexedClickListener as MultiClickListener2
import app.ui.OrderSubmitListener
import app.ui.ShopGoodsItem
import app.ui.SimpleLambda
import app.ui.ViewClickDispatcher
import app.ui.UrlRouter.openLink
import app.ui.NavHelper
import app.optObjectList
import app.ui.toast
import app.ui.visible

import app.ui.binding.GoodsDetailBinding

import app.util.collect.DispatchFunction

import cn.velbedex.R

import kotlinx.coroutines.launch

import app.ui.listener.ClickDispatcher

import org.json.JSONObject

import kotlin.jvm.internal.Ref

import java.util.LinkedHashMap

class ScGoodsDetailActivity : BaseActivity() {

    /**
     * Inflated in onCreate, and every view the companion functions touch is reached through it, so
     * it must be set before bindDetail runs or the lateinit access throws.
     */
    lateinit var b: GoodsDetailBinding
    /**
     * Goods id from the intent extra "gid". It stays 0 when the extra is absent, and onCreate
     * treats that as a missing item.
     */
    var gid = 0
    /**
     * Alias for detail with no storage of its own, so reading or writing either name hits the same
     * field.
     */
    var d: GoodsDetail? get() = detail; set(value) { detail = value }
    /* The favourite toggle's names for the binding and the loaded goods. */
    val binding: GoodsDetailBinding get() = b
    /**
     * Null until bindDetail stores the loaded goods, and getSelectedSpecIds and updateSelection
     * return early while it is null.
     */
    @JvmField var detail: GoodsDetail? = null
    @JvmField
    val selected = LinkedHashMap<Int, GoodsOption>() // styleIndex -> value
    @JvmField
    var quantity = 1
    /**
     * Price and stock currently on screen. updateSelection sets them from the matched SKU and
     * falls back to the goods' own values.
     */
    var displayPrice: String = ""
    @JvmField
    var displayStock = 0
    /**
     * Copied from detail.favorited in bindDetail, which also chooses the favourite button label
     * from it.
     */
    var favorited = false
    @JvmField
    var inited = false
    /**
     * Quantity text and stock line created inside bindDetail's quantity row. They are null until
     * then, and updateSelection writes them with safe calls, so an earlier call changes nothing
     * there.
     */
    var quantityTv: TextView? = null
    var skuInfoTv: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        gid = intent.getIntExtra("gid", 0)
        b = GoodsDetailBinding.inflate(layoutInflater)
        setContentView(b.root)
        ThemeColors.applyThemeTints(b.root)
        // A generic title until bindDetail replaces it with the goods title.
        b.root.findViewById<TextView>(R.id.bar_title)?.text = "商品详情"
        // The back button uses GoodsDetailClickListener with code 0, the same class the action bar
        // buttons use with codes 1 to 3.
        b.root.findViewById<ImageView>(R.id.btn_back).setOnClickListener(GoodsDetailClickListener(this, 0))
        // The progress view stays shown and the action bar hidden until bindDetail, so the action
        // buttons appear only once a goods is bound.
        b.scProgress.visible(true)
        b.scActionBar.visible(false)
        // Ids of 0 or below stop here with a toast and finish(), and the return keeps the load
        // from being launched for a closing screen.
        if (gid <= 0) {
            toast("商品不存在")
            finish()
            return
        }
        // Loading starts only after the layout is set and the id is checked. The coroutine belongs
        // to lifecycleScope and is cancelled with the activity.
        lifecycleScope.launch { GoodsDetailLoadTask() }
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val classInit = 0
        const val MARKER = 0
        const val NONE = 0

        /**
         * Binds a loaded goods to the screen. It resets selection and quantity, and empties each
         * container it fills with removeAllViews first, so a second call replaces rather than
         * appends. It preselects the first option of each spec, runs updateSelection once the
         * quantity row exists, and at the end shows the action bar and wires its buttons.
         */
        fun bindDetail(a: ScGoodsDetailActivity, detail: GoodsDetail) {
            with(a) {
                d = detail
                selected.clear()
                quantity = 1
                displayPrice = detail.price
                displayStock = detail.stock
                favorited = detail.favorited
                // The label follows the favourited flag just copied from the detail.
                b.scBtnFav.text = if (favorited) "已收藏" else "收藏"
                b.root.findViewById<TextView>(R.id.bar_title)?.text =
                    detail.title.ifBlank { "商品详情" }

                // banner
                b.scGallery.removeAllViews()
                // With no pictures, a single full-size placeholder fills the gallery and gets no
                // click listener. Otherwise each picture is 300dp wide and gets a listener that
                // carries its index.
                if (detail.pics.isEmpty()) {
                    val iv = ImageView(this)
                    iv.layoutParams = LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
                    iv.scaleType = ImageView.ScaleType.CENTER_CROP
                    iv.setImageResource(R.drawable.img_placeholder)
                    b.scGallery.addView(iv)
                } else {
                    detail.pics.forEachIndexed { idx, url ->
                        val iv = ImageView(this)
                        iv.layoutParams = LinearLayout.LayoutParams(dp(300), android.view.ViewGroup.LayoutParams.MATCH_PARENT)
                        iv.scaleType = ImageView.ScaleType.FIT_CENTER
                        iv.showImage(url, R.drawable.img_placeholder)
                        iv.setOnClickListener(MultiClickListener2(this, detail, idx, 6))
                        b.scGallery.addView(iv)
                    }
                }
                // The "共 N 张" counter is shown only for two or more pictures, though its text is
                // set either way.
                b.scPicIdx.visible(detail.pics.size > 1); b.scPicIdx.text = "共 ${detail.pics.size} 张"
                b.scGalleryH.setOnScrollChangeListener(GoodsScrollListener(this, detail))

                // 价格
                b.scPrice.text = if (detail.price.isNotBlank()) "￥${detail.price}" else "面议"
                b.scOldPrice.text = if (detail.oldPrice.isNotBlank()) "￥${detail.oldPrice}" else ""
                // The strike-through flag is OR-ed in, so repeated binds keep it set rather than
                // toggling it.
                b.scOldPrice.paintFlags = b.scOldPrice.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                b.scViews.text = "浏览 ${detail.views} · 已售 ${detail.sales}"
                b.scTitle.text = detail.title
                // The selling point wins, and the brief is used only when the selling point is
                // blank. The line hides when both are blank.
                val point = detail.sellingPoint.ifBlank { detail.brief }
                b.scBrief.visible(point.isNotBlank()); b.scBrief.text = point

                // tags
                b.scTags.removeAllViews()
                detail.tags.forEach { b.scTags.addView(createTagView(it)) }

                // 运费 / 库存
                val fareStr = if ((detail.fare.toDoubleOrNull() ?: 0.0) > 0) "运费 ￥${detail.fare}" else "包邮"
                // A fare description of "0" is treated like a blank one and adds nothing.
                val fareDesc = if (detail.fareDesc.isBlank() || detail.fareDesc == "0") "" else " · ${detail.fareDesc}"
                b.scFare.text = "$fareStr · 库存 ${detail.stock}${detail.unit}$fareDesc"

                // 服务标签
                b.scServiceLabels.removeAllViews()
                detail.serviceLabels.forEach { b.scServiceLabels.addView(createTagView(it)) }

                // 规格选择
                b.scSpecs.removeAllViews()
                selected.clear()
                // Each spec becomes a bold label followed by a horizontally scrolling row of
                // option chips, added to scSpecs in spec order.
                detail.specs.forEachIndexed { sidx, spec ->
                    val specLabel = TextView(this)
                    specLabel.text = spec.name
                    specLabel.textSize = 13f
                    specLabel.setTypeface(null, Typeface.BOLD)
                    specLabel.setTextColor(ContextCompat.getColor(this, R.color.ink))
                    specLabel.setPadding(0, dp(8), 0, dp(4))
                    b.scSpecs.addView(specLabel)

                    val scroll = HorizontalScrollView(this)
                    scroll.isHorizontalScrollBarEnabled = false
                    val row = LinearLayout(this)
                    row.orientation = LinearLayout.HORIZONTAL
                    spec.options.forEachIndexed { oidx, opt ->
                        val name: String = opt.name
                        val tv = TextView(this)
                        tv.text = name
                        tv.textSize = 12f
                        tv.setPadding(dp(12), dp(6), dp(12), dp(6))
                        val lp = LinearLayout.LayoutParams(
                            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        lp.marginEnd = dp(8)
                        tv.layoutParams = lp
                        setTagSelected(tv, false)
                        // The first option of every spec starts selected. After binding, selected
                        // therefore holds one entry per spec that has options, and
                        // getSelectedSpecIds can give a full path at once.
                        if (oidx == 0) { selected[sidx] = opt; setTagSelected(tv, true) }
                        // The chip listener receives the row, the chip, the spec index and the
                        // option the chip stands for.
                        tv.setOnClickListener(MultiActionClickListener2(row, this, tv, sidx, opt))
                        row.addView(tv)
                    }
                    scroll.addView(row)
                    b.scSpecs.addView(scroll)
                }
                // 数量
                val qRow = LinearLayout(this); qRow.orientation = LinearLayout.HORIZONTAL; qRow.gravity = Gravity.CENTER_VERTICAL
                qRow.setPadding(0, dp(10), 0, dp(4))
                val qLabel = TextView(this); qLabel.text = "数量"; qLabel.textSize = 13f; qLabel.setTypeface(null, Typeface.BOLD)
                qLabel.setTextColor(ContextCompat.getColor(this, R.color.ink))
                qRow.addView(qLabel)
                // One DispatchFunction instance serves both the minus and plus buttons. Their
                // listeners differ only in the code 3 or 4 passed with it.
                val qtyChange = DispatchFunction(26, this)
                val minus = TextView(this); minus.text = "  －"; minus.textSize = 16f
                minus.setTextColor(ContextCompat.getColor(this, R.color.accent))
                minus.setPadding(dp(14), dp(4), dp(14), dp(4))
                minus.setOnClickListener(ActionClickListener7(qtyChange, 3))
                qRow.addView(minus)
                val qtyTv = TextView(this); qtyTv.text = quantity.toString(); qtyTv.textSize = 14f
                qtyTv.setTextColor(ContextCompat.getColor(this, R.color.ink))
                qtyTv.gravity = Gravity.CENTER
                qtyTv.layoutParams = LinearLayout.LayoutParams(dp(44), android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
                // Kept on the activity so updateSelection can refresh it, and skuInfoTv below is
                // stored the same way.
                quantityTv = qtyTv
                qRow.addView(qtyTv)
                val plus = TextView(this); plus.text = "＋  "; plus.textSize = 16f
                plus.setTextColor(ContextCompat.getColor(this, R.color.accent))
                plus.setPadding(dp(14), dp(4), dp(14), dp(4))
                plus.setOnClickListener(ActionClickListener7(qtyChange, 4))
                qRow.addView(plus)
                val stockTv = TextView(this); stockTv.textSize = 11f
                stockTv.setTextColor(ContextCompat.getColor(this, R.color.ink_faint))
                skuInfoTv = stockTv
                qRow.addView(stockTv)
                b.scSpecs.addView(qRow)
                // Runs only after quantityTv and skuInfoTv are assigned. Called earlier, its safe
                // calls would skip them and leave the stock line empty.
                updateSelection()

                // 参数
                b.scParamsBox.visible(detail.params.isNotEmpty())
                b.scParams.removeAllViews()
                detail.params.forEach { p ->
                    val prow = LinearLayout(this); prow.orientation = LinearLayout.HORIZONTAL
                    prow.setPadding(0, dp(6), 0, dp(6))
                    val k = TextView(this); k.text = p.name; k.textSize = 13f
                    k.setTextColor(ContextCompat.getColor(this, R.color.ink_faint))
                    k.layoutParams = LinearLayout.LayoutParams(dp(90), android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
                    prow.addView(k)
                    val v = TextView(this); v.text = p.value; v.textSize = 13f
                    v.setTextColor(ContextCompat.getColor(this, R.color.ink))
                    prow.addView(v)
                    b.scParams.addView(prow)
                }

                // 评论
                b.scComments.removeAllViews()
                // With no comments, a single centred placeholder line replaces the comment rows.
                if (detail.comments.isEmpty()) {
                    val tv = TextView(this); tv.text = "暂无评价"; tv.textSize = 13f
                    tv.gravity = Gravity.CENTER; tv.setPadding(0, dp(24), 0, dp(24))
                    tv.setTextColor(ContextCompat.getColor(this, R.color.ink_faint))
                    b.scComments.addView(tv)
                } else {
                    detail.comments.forEach { cm ->
                        val row = LinearLayout(this); row.orientation = LinearLayout.VERTICAL
                        row.setPadding(0, dp(10), 0, dp(10))
                        val head = LinearLayout(this); head.orientation = LinearLayout.HORIZONTAL; head.gravity = Gravity.CENTER_VERTICAL
                        val avatar = ImageView(this); avatar.layoutParams = LinearLayout.LayoutParams(dp(26), dp(26))
                        avatar.showAvatar(cm.avatar)
                        head.addView(avatar)
                        val name = TextView(this); name.text = cm.name; name.textSize = 13f
                        name.setTextColor(ContextCompat.getColor(this, R.color.ink))
                        name.setPadding(dp(8), 0, 0, 0)
                        head.addView(name)
                        val s = cm.score
                        // Scores of 0 or below add no stars, and higher scores are capped at five,
                        // so a score of 7 shows ★★★★★.
                        if (s > 0) {
                            val stars = TextView(this); stars.text = "★".repeat(if (s > 5) 5 else s); stars.textSize = 12f
                            stars.setTextColor(ContextCompat.getColor(this, R.color.accent))
                            stars.setPadding(dp(8), 0, 0, 0)
                            head.addView(stars)
                        }
                        row.addView(head)
                        val body = TextView(this); body.text = cm.content; body.textSize = 13f
                        body.setTextColor(ContextCompat.getColor(this, R.color.ink_sub))
                        body.setPadding(0, dp(6), 0, 0)
                        row.addView(body)
                        val meta = TextView(this)
                        // Time and SKU are joined with " · " after blank ones are dropped. With
                        // only the time set, the line is the time alone, and with both blank it is
                        // empty.
                        val metaParts = listOf(cm.time, cm.sku).filter { it.isNotBlank() }.joinToString(" · ")
                        meta.text = metaParts
                        meta.textSize = 11f
                        meta.setTextColor(ContextCompat.getColor(this, R.color.ink_faint))
                        meta.setPadding(0, dp(4), 0, 0)
                        row.addView(meta)
                        b.scComments.addView(row)
                    }
                }

                // 店铺
                b.scShopBox.visible(detail.shop != null)
                detail.shop?.let { shop ->
                    b.scShopLogo.showImage(shop.logoUrl)
                    b.scShopName.text = shop.shopName
                    // Shows the address, or the phone when the address is blank.
                    b.scShopAddr.text = shop.address.ifBlank { shop.phone }
                    b.scShopEnter.setOnClickListener(ClickDispatcher2(this@with, 12, shop))
                }

                // 图文
                b.scIntro.setRichText(detail.intro.ifBlank { "暂无图文详情" }, "")
                b.scIntroImgs.removeAllViews()
                detail.introImgs.forEach { url ->
                    val iv = ImageView(this); iv.layoutParams = LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, dp(220))
                    iv.scaleType = ImageView.ScaleType.FIT_CENTER
                    iv.showImage(url, R.drawable.img_placeholder)
                    b.scIntroImgs.addView(iv)
                }
                // ifBlank { null } turns a blank URL into null, so a link row is added only for a
                // non-blank video or VR URL. These rows come after the intro images.
                detail.videoUrl.ifBlank { null }?.let { u -> b.scIntroImgs.addView(createLinkRow("观看商品视频", u)) }
                detail.vrUrl.ifBlank { null }?.let { u -> b.scIntroImgs.addView(createLinkRow("VR 全景", u)) }

                // 相关推荐
                b.scRelatedBox.visible(detail.related.isNotEmpty())
                b.scRelated.removeAllViews()
                detail.related.forEach { item ->
                    val card = LinearLayout(this); card.orientation = LinearLayout.VERTICAL
                    val lp = LinearLayout.LayoutParams(dp(110), android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
                    lp.marginEnd = dp(8)
                    card.layoutParams = lp
                    val iv = ImageView(this); iv.layoutParams = LinearLayout.LayoutParams(dp(110), dp(110))
                    iv.scaleType = ImageView.ScaleType.CENTER_CROP
                    iv.setBackgroundResource(R.drawable.bg_card)
                    iv.showImage(item.image, R.drawable.img_placeholder)
                    card.addView(iv)
                    val t = TextView(this); t.text = item.title; t.textSize = 12f; t.maxLines = 2; t.ellipsize = android.text.TextUtils.TruncateAt.END
                    t.setTextColor(ContextCompat.getColor(this, R.color.ink))
                    t.setPadding(0, dp(4), 0, 0)
                    card.addView(t)
                    val pr = TextView(this); pr.text = if (item.price.isNotBlank()) "￥${item.price}" else ""; pr.textSize = 13f
                    pr.setTypeface(null, Typeface.BOLD)
                    pr.setTextColor(ContextCompat.getColor(this, R.color.accent))
                    card.addView(pr)
                    card.setOnClickListener(ClickDispatcher2(this@with, 11, item))
                    b.scRelated.addView(card)
                }

                // Shown only now, after every section is filled. The favourite, cart and buy
                // buttons share one listener class and are told apart by codes 1, 2 and 3.
                b.scActionBar.visible(true)
                b.scBtnShop.setOnClickListener(ClickDispatcher2(detail, 13, this@with))
                b.scBtnFav.setOnClickListener(GoodsDetailClickListener(this@with, 1))
                b.scBtnCart.setOnClickListener(GoodsDetailClickListener(this@with, 2))
                b.scBtnBuy.setOnClickListener(GoodsDetailClickListener(this@with, 3))
            }
        }

        /**
         * Builds an order confirmation dialog from a JSON object. Missing fields fall back to
         * optString's empty string and optInt's 0, and the address row appears only when
         * need_address is 1. The chosen address and payment live in two IntRefs, passed by
         * reference to both the picker listeners and the submit listener.
         */
        fun showOrderDialog(a: ScGoodsDetailActivity, data: JSONObject) {
            with(a) {
                val addresses: MutableList<Any> = optObjectList(data, "addresses")
                val payments: MutableList<Any> = optObjectList(data, "payments")
                val needAddress = data.optInt("need_address") == 1
                // addrState holds an address id, seeded from address_id (0 when absent). payState
                // holds a position in the payments list and starts at 0.
                val addrState = Ref.IntRef()
                addrState.element = data.optInt("address_id")
                val payState = Ref.IntRef()

                val root = LinearLayout(a)
                root.orientation = LinearLayout.VERTICAL
                root.setPadding(dp(20), dp(12), dp(20), dp(6))

                val title = TextView(a)
                title.text = data.optString("title")
                title.textSize = 15f
                title.setTypeface(null, Typeface.BOLD)
                title.setTextColor(ContextCompat.getColor(a, R.color.ink))
                root.addView(title)

                val spec = TextView(a)
                // A blank spec shows "默认", and a missing num reads as "数量 0 件".
                spec.text = "规格 " + data.optString("spec").ifBlank { "默认" } + " · 数量 " + data.optInt("num") + " 件"
                spec.textSize = 12f
                spec.setTextColor(ContextCompat.getColor(a, R.color.ink_sub))
                spec.setPadding(0, dp(6), 0, 0)
                root.addView(spec)

                val price = TextView(a)
                // Only the fare has a fallback: a blank fare reads as "0", while a blank price or
                // total is shown as an empty amount.
                price.text = "单价 ￥" + data.optString("price") + " · 运费 ￥" + data.optString("fare").ifBlank { "0" }
                price.textSize = 12f
                price.setTextColor(ContextCompat.getColor(a, R.color.ink_sub))
                price.setPadding(0, dp(3), 0, 0)
                root.addView(price)

                val total = TextView(a)
                total.text = "合计 ￥" + data.optString("total")
                total.textSize = 18f
                total.setTypeface(null, Typeface.BOLD)
                total.setTextColor(ContextCompat.getColor(a, R.color.accent))
                total.setPadding(0, dp(8), 0, dp(10))
                root.addView(total)

                // Without need_address equal to 1 there is no address row, though addrState is
                // still handed to the submit listener.
                if (needAddress) {
                    val addrTv = createSelectorView(a, SimpleLambda.SLOT_12)
                    bindAddressText(addrState, addrTv, addresses)
                    addrTv.setOnClickListener(DetailPickerClick(addresses, a, addrState, addrTv, 0))
                    root.addView(addrTv)
                }

                val payTv = createSelectorView(a, SimpleLambda.SLOT_13)
                // The selector starts with empty text, which the bind call fills before the picker
                // listener is attached.
                bindPaymentText(payState, payTv, payments)
                payTv.setOnClickListener(DetailPickerClick(payments, a, payState, payTv, 1))
                root.addView(payTv)

                val memo = EditText(a)
                memo.hint = "订单备注（选填）"
                memo.textSize = 13f
                memo.setTextColor(ContextCompat.getColor(a, R.color.ink))
                root.addView(memo)

                val actions = LinearLayout(a)
                actions.orientation = LinearLayout.HORIZONTAL
                actions.gravity = Gravity.END
                actions.setPadding(0, dp(14), 0, dp(4))

                val cancel = TextView(a)
                cancel.text = "取消"
                cancel.textSize = 14f
                cancel.setTextColor(ContextCompat.getColor(a, R.color.ink_sub))
                cancel.setPadding(dp(20), dp(10), dp(20), dp(10))

                val submit = TextView(a)
                submit.text = "提交订单"
                submit.textSize = 14f
                submit.setTypeface(null, Typeface.BOLD)
                submit.setTextColor(ContextCompat.getColor(a, R.color.accent))
                submit.setPadding(dp(20), dp(10), dp(8), dp(10))
                actions.addView(cancel)
                actions.addView(submit)
                root.addView(actions)

                // The form is wrapped in a ScrollView so it can scroll when it is taller than the
                // dialog.
                val dialog = AlertDialog.Builder(a)
                    .setTitle("确认订单")
                    .setView(ScrollView(a).apply { addView(root) })
                    .create()
                dialog.show()

                // The cancel and submit listeners are attached only after the dialog exists,
                // because both receive the dialog instance. Submit also gets the memo field, the
                // data and both selection refs.
                cancel.setOnClickListener(ClickDispatcher(26, dialog))
                submit.setOnClickListener(
                    OrderSubmitListener(
                        needAddress, addrState, a, payments, payState, dialog, data, memo
                    )
                )
            }
        }

        /**
         * Creates an empty 13sp selector row whose click goes through ViewClickDispatcher with the
         * given handler. Callers set its text with bindAddressText or bindPaymentText.
         */
        fun createSelectorView(a: ScGoodsDetailActivity, handler: () -> Any?): TextView {
            val tv = TextView(a)
            tv.text = ""
            tv.textSize = 13f
            tv.setTextColor(ContextCompat.getColor(a, R.color.ink))
            tv.setPadding(0, a.dp(10), 0, a.dp(10))
            tv.setOnClickListener(ViewClickDispatcher(handler, 1))
            return tv
        }

        @JvmStatic
        fun bindAddressText(addrState: Ref.IntRef, addrTv: TextView, addresses: MutableList<Any>) {
            // Finds the address by its "id" field, not by position. With addrState 12 and
            // addresses with ids 5 and 12, the second one's "text" is shown. No match, including
            // an empty list, shows the "请选择收货地址" prompt. Every element must be a JSONObject, or
            // the cast throws.
            val current = addresses.firstOrNull { (it as JSONObject).optInt("id") == addrState.element } as JSONObject?
            addrTv.text = "收货地址：" + (current?.optString("text") ?: "请选择收货地址")
        }

        @JvmStatic
        fun bindPaymentText(payState: Ref.IntRef, payTv: TextView, payments: MutableList<Any>) {
            // Payment is chosen by index, unlike the address. Example: payState 1 with two
            // payments shows the second one's "name". getOrNull gives null for an out-of-range
            // index, so an empty list or a bad index shows "微信支付".
            val current = payments.getOrNull(payState.element) as JSONObject?
            payTv.text = "支付方式：" + (current?.optString("name") ?: "微信支付")
        }
    }

    /**
     * Joins the chosen option ids in spec order with commas, so ids "3" and "7" give "3,7". It
     * returns an empty string when nothing is bound, when there are no specs, or when any spec
     * lacks a choice or has an empty id, so a partial path is never produced.
     */
    fun getSelectedSpecIds(): String {
        val detail = d ?: return ""
        if (detail.specs.isEmpty()) return ""
        val ids = detail.specs.indices.map { idx -> selected[idx]?.id ?: "" }
        if (ids.any { it.isEmpty() }) return ""
        return ids.joinToString(",")
    }

    @SuppressLint("SetTextI18n")
    fun updateSelection() {
        val detail = d ?: return
        val specPath = getSelectedSpecIds()
        val has = specPath.isNotBlank()
        val matched = if (has) detail.skus.firstOrNull { it.path == specPath } else null
        displayPrice = matched?.price?.takeIf { it.isNotBlank() } ?: detail.price
        displayStock = matched?.stock ?: detail.stock
        b.scPrice.text = if (displayPrice.isNotBlank()) "￥${displayPrice}" else "面议"
        quantityTv?.text = quantity.toString()
        // Names come out in spec order. Specs without a choice give "" and are dropped, and the
        // "已选" part is omitted when nothing is chosen.
        val labels = detail.specs.mapIndexed { i, _ -> selected[i]?.name ?: "" }
        val picked = labels.filter { it.isNotEmpty() }.joinToString(" / ")
        skuInfoTv?.text = listOfNotNull(
            picked.takeIf { it.isNotBlank() }?.let { "已选 $it" },
            "库存 ${displayStock}${detail.unit}"
        ).joinToString(" · ")
    }

    // ---- UI helpers (public for handlers) ----
    fun createTagView(text: String): TextView {
        // Builds a small pill-backed label with a 6dp end margin. bindDetail uses it for both the
        // tag row and the service-label row.
        val tv = TextView(this)
        tv.text = text
        tv.textSize = 11f
        tv.setTextColor(ContextCompat.getColor(this, R.color.ink_sub))
        tv.background = ContextCompat.getDrawable(this, R.drawable.bg_tag)
        tv.setPadding(dp(8), dp(3), dp(8), dp(3))
        val lp = LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.marginEnd = dp(6)
        tv.layoutParams = lp
        return tv
    }

    /**
     * The row text is the label followed by " >", and its click listener carries both the URL and
     * the label.
     */
    fun createLinkRow(label: String, url: String): TextView {
        val tv = TextView(this)
        tv.text = "$label  >"
        tv.textSize = 14f
        tv.setTextColor(ContextCompat.getColor(this, R.color.ink))
        tv.setPadding(0, dp(10), 0, dp(10))
        tv.setOnClickListener(ClickRouter(this, url, label, 27))
        return tv
    }

    /**
     * Swaps only the background and text colour between the two looks. bindDetail first sets every
     * chip unselected, then marks the first chip of each spec selected.
     */
    fun setTagSelected(tv: TextView, selected: Boolean) {
        tv.background = ContextCompat.getDrawable(this, if (selected) R.drawable.bg_brand_pill else R.drawable.bg_tag)
        tv.setTextColor(ContextCompat.getColor(this, if (selected) R.color.white else R.color.ink_sub))
    }

    /**
     * Converts dp to pixels using the screen density and truncates toward zero. At density 2.75,
     * dp(8) gives 22 (from 22.0) and dp(3) gives 8 (from 8.25).
     */
    fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()

    /**
     * Tries targetLink first as a route link, then shopUrl through openLink, passing the shop name
     * along in both cases. With both blank, it only shows the "暂无店铺页" toast.
     */
    fun openShop(item: ShopGoodsItem) {
        val shopName = item.shopName
        if (!item.targetLink.isBlank()) { NavHelper.openRouteLink(this, item.targetLink, shopName); return }
        val link = item.shopUrl
        if (link.isNotBlank()) { openLink(this, link, shopName); return }
        toast("暂无店铺页")
    }

    /**
     * Returns false when already logged in. Otherwise it starts LoginActivity and returns true, so
     * a true result means the login screen was opened instead.
     */
    fun ensureLoggedIn(): Boolean {
        if (AppPrefs.isLoggedIn()) return false
        startActivity(Intent(this, LoginActivity::class.java))
        return true
    }
}
