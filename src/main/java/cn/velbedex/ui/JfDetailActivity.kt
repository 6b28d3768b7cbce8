/*
 * Shows one points-mall good. onCreate reads gid, wires back and retry to JfDetailClickListener,
 * and calls loadData. loadData fetches the detail in lifecycleScope and stores it in goodsDetail.
 * render rebuilds the body from that detail and attaches the rule, record, mall and buy actions.
 * startChat opens the good's web page under a given title.
 */
package cn.velbedex.ui

import android.graphics.Typeface
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.ImageLoader
import app.api.RichTextUtils
import app.model.IntegralGoodsDetail
import app.ui.ActionClickListener3
import app.ui.ActionDispatcher
import app.ui.ClickListener
import app.ui.JfDetailAction
import app.ui.JfDetailClickListener
import app.ui.SqNavigation
import app.ui.UrlRouter
import app.ui.binding.BarBinding
import cn.velbedex.R
import kotlinx.coroutines.launch

/** 积分商城商品详情（gid）：兑换规则、兑换、兑换记录、回到商城。 */
class JfDetailActivity : BaseActivity() {
    lateinit var bar: BarBinding
    lateinit var tip: TextView
    lateinit var body: LinearLayout
    var gid = 0
    @JvmField
    var loading = false
    @JvmField
    var goodsDetail: IntegralGoodsDetail? = null
    var hotColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jf_detail)
        bar = BarBinding.bind(findViewById(R.id.bar))
        tip = findViewById(R.id.tip)
        body = findViewById(R.id.body)
        hotColor = getColor(R.color.hot)
        gid = intent.getIntExtra("gid", 0)
        bar.title.text = "商品详情"
        bar.backButton.setOnClickListener(JfDetailClickListener(this, 0))
        tip.setOnClickListener(JfDetailClickListener(this, 1))
        loadData()
    }

    fun loadData() {
        loading = true
        tip.text = "加载中…"
        UrlRouter.setVisible(tip, true)
        lifecycleScope.launch {
            try {
                goodsDetail = ApiClient.loadGoodsDetail(gid)
            } catch (e: Exception) {
                // The tip stays visible with the error and a retry hint; its kind-1 listener runs
                // loadData again.
                tip.text = (e.message ?: "加载失败") + "，点击重试"
            }
            // render runs only when goodsDetail is non-null. A failed load does not clear a value
            // left by an earlier load.
            loading = false
            goodsDetail?.let { render(it) }
        }
    }

    private fun render(d: IntegralGoodsDetail) {
        UrlRouter.setVisible(tip, false)
        bar.title.text = d.title
        // Views are rebuilt from scratch, so a reload replaces the previous content.
        body.removeAllViews()
        val img = ImageView(this)
        img.adjustViewBounds = true
        body.addView(img, LinearLayout.LayoutParams(-1, -2))
        ImageLoader.showImageDefault(img, d.logo)
        body.addView(createTextView(17, getColor(R.color.ink)).apply { text = d.title; setTypeface(typeface, Typeface.BOLD) })
        // The cash part appears only when price is not blank. Integral 500, credit 积分, unit ￥ and
        // price 10 give 500积分 + ￥10.
        body.addView(createTextView(16, hotColor).apply { text = "${d.integral}${d.credit}" + if (d.price.isBlank()) "" else " + ${d.priceUnit}${d.price}" })
        body.addView(createTextView(13, getColor(R.color.ink_faint)).apply { text = "库存 ${d.stock} · 已兑 ${d.sale} · 我的${d.credit} ${d.myCredit}" })
        body.addView(createTextView(14, getColor(R.color.ink_sub)).apply { RichTextUtils.setRichText(this, d.content, "") })
        body.addView(createTextView(15, hotColor).apply { text = "兑换规则"; setOnClickListener(ActionClickListener3(ActionDispatcher(this@JfDetailActivity, 15, d), 13)) })
        body.addView(createTextView(15, hotColor).apply { text = "兑换记录"; setOnClickListener(JfDetailClickListener(this@JfDetailActivity, 2)) })
        body.addView(createTextView(15, hotColor).apply { text = "积分商城"; setOnClickListener(ActionClickListener3(JfDetailAction(this@JfDetailActivity, 0), 13)) })
        body.addView(createTextView(16, getColor(R.color.white)).apply {
            text = d.btn.ifBlank { "立即兑换" }
            // When canBuy is false the button is greyed out, but it still gets a listener, which
            // receives canBuy itself.
            setBackgroundColor(if (d.canBuy) hotColor else getColor(R.color.ink_faint))
            setOnClickListener(ClickListener(d.canBuy, this@JfDetailActivity, d, 3))
        })
    }

    /** 以 [title] 为标题打开本商品的网页（兑换记录、积分兑换）。 */
    fun startChat(title: String) {
        // A null detail and a missing webUrl both become an empty string and lead to the toast.
        val url = goodsDetail?.webUrl.orEmpty()
        if (url.isBlank()) UrlRouter.showToast(this, "「$title」暂未开放") else SqNavigation.openWeb(this, url, title)
    }

    fun createTextView(sizeSp: Int, color: Int): TextView = TextView(this).apply {
        textSize = sizeSp.toFloat()
        setTextColor(color)
        // Every text row gets the same 14 dp by 8 dp padding.
        setPadding(dpToPx(14), dpToPx(8), dpToPx(14), dpToPx(8))
    }

    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    companion object {
        const val DEFAULT_ID = 0
        const val DEFAULT_VALUE = 0
        const val DEFAULT_FLAG = 0
    }
}
