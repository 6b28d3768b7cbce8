/*
 * Shows the detail page of one coupon, chosen by the cid extra. onCreate binds the views, takes
 * the hot colour, and calls load; load is guarded by loadStarted and passes the work to
 * loadCouponDetail in a coroutine. The build methods and the companion helpers create styled views
 * that the loader places in content. On failure, showLoadError clears loadStarted and turns the
 * tip into a retry prompt, and the tip's click listener calls load again.
 */
package cn.velbedex.ui

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.RichTextUtils
import app.ui.SqNavigation
import app.ui.UrlRouter
import app.ui.binding.BarBinding
import app.ui.listener.ClickDispatcher
import app.ui.loadCouponDetail
import cn.velbedex.R
import kotlinx.coroutines.launch

/** 优惠券详情（cid）：卡券、领取/使用、须知；页面由 loadCouponDetail 按服务器数据画出。 */
class CouponDetailActivity : BaseActivity() {
    class Views(val root: View, val header: BarBinding, val tip: TextView, val scroll: View, val content: LinearLayout)

    lateinit var binding: Views
    var couponId = 0
    var hotColor = 0
    var barColor = 0
    /**
     * Stays true from the start of a load until showLoadError resets it, so taps on the tip cannot
     * start a second load while one is running.
     */
    var loadStarted = false
    var dataReady = false
    var submitting = false
    @JvmField
    var claiming = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_coupon_detail, null, false)
        binding = Views(root, BarBinding.bind(root.findViewById(R.id.bar)), root.findViewById(R.id.tip), root.findViewById(R.id.scroll), root.findViewById(R.id.content))
        setContentView(root)
        hotColor = getColor(R.color.hot)
        barColor = hotColor
        // 0 when the extra is missing.
        couponId = intent.getIntExtra("cid", 0)
        binding.header.backButton.setOnClickListener(ClickDispatcher(8, this))
        binding.tip.setOnClickListener { load() }
        load()
    }

    fun load() {
        if (loadStarted) return
        loadStarted = true
        binding.tip.text = "加载中…"
        lifecycleScope.launch { loadCouponDetail(this@CouponDetailActivity) }
    }

    /**
     * Multiplies by the screen density and truncates; for example, 15 at density 2.75 gives 41.25,
     * which becomes 41 px.
     */
    fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()

    /** 面额行里的一段文字（[sizeSp] 决定大小）。 */
    fun buildTag(text: String, sizeSp: Int): TextView = createStyledText(this, sizeSp, hotColor).apply {
        this.text = text
        setTypeface(typeface, Typeface.BOLD)
    }

    /** 小节标题；[body] 不为空时跟在标题下。 */
    fun buildSection(topPadding: Int, title: String, body: String?): View = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        // topPadding is used as pixels unchanged, while the side padding is converted from 15 dp.
        setPadding(dp(15), topPadding, dp(15), 0)
        addView(createStyledText(this@CouponDetailActivity, 15, getColor(R.color.ink)).apply { text = title; setTypeface(typeface, Typeface.BOLD) })
        if (body != null) addView(createStyledText(this@CouponDetailActivity, 13, getColor(R.color.ink_sub)).apply { text = body })
    }

    /** 富文本说明，[html] 为空时显示 [empty]。 */
    fun buildNote(html: String, empty: String): View = createStyledText(this, 13, getColor(R.color.ink_sub)).apply {
        setPadding(dp(15), dp(6), dp(15), dp(6))
        RichTextUtils.setRichText(this, html, empty)
    }

    fun buildButton(text: String, bg: Int, fg: Int, onClick: () -> Unit): View = createStyledText(this, 15, fg).apply {
        this.text = text
        gravity = Gravity.CENTER
        // Pill background with a corner radius of 20 dp; at density 2.75 that is 55 px.
        background = GradientDrawable().apply { setColor(bg); cornerRadius = dp(20).toFloat() }
        setOnClickListener { onClick() }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val EMPTY_INT = 0

        @JvmStatic
        fun createStyledText(ctx: Context, sizeSp: Int, color: Int): TextView = TextView(ctx).apply {
            textSize = sizeSp.toFloat()
            setTextColor(color)
        }

        @JvmStatic
        fun makeDotDrawable(color: Int): Drawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        }

        /** 加载或领取失败：页面提示可点重试，并按错误处理（如未登录去登录）。 */
        @JvmStatic
        fun showLoadError(activity: CouponDetailActivity, e: Exception) {
            // Clearing the flag is what lets the next load call, from a tap on the tip, run again.
            activity.loadStarted = false
            UrlRouter.setVisible(activity.binding.tip, true)
            // With a null message the text is "加载失败，点击重试".
            activity.binding.tip.text = (e.message ?: "加载失败") + "，点击重试"
            SqNavigation.handleError(activity, e) { }
        }
    }
}
