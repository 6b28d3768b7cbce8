/*
 * Shows the details of one order whose id comes from the "oid" intent extra, after a login check
 * that redirects to LoginActivity when it fails. loadOrder fetches the order in a lifecycle
 * coroutine, stores it in order, and rebuilds binding.body as one card of label/value rows built
 * by the UI methods below. The loading flag stops fetches from overlapping. Whether order is still
 * null decides if a failure replaces the page with a tip or leaves the shown card in place, and
 * tapping the tip runs loadOrder again.
 */
package cn.velbedex.ui

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import app.api.AppPrefs
import app.api.ApiClient as JfApi
import app.api.ThemeColors
import app.model.UiHelper as LayoutHelper
import app.model.OrderDetail
import app.ui.UrlRouter as UiHelper
import app.ui.binding.ActivityJfOrderBinding

import cn.velbedex.R

import kotlinx.coroutines.launch

class JfOrderActivity : BaseActivity() {
    var orderId = 0
    lateinit var binding: ActivityJfOrderBinding

    @JvmField
    var loading = false
    @JvmField
    var order: OrderDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)

        binding = ActivityJfOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)

        // A missing extra yields NONE (0), which the check below treats as no order.
        orderId = intent.getIntExtra("oid", NONE)

        // 标题栏
        binding.bar.barTitle.text = "兑换详情"
        binding.bar.barBack.setOnClickListener { finish() }
        UiHelper.setVisible(binding.bar.btnAction, false)

        binding.tip.setOnClickListener { loadOrder() }

        // 验证登录
        if (!AppPrefs.isLoggedIn()) {
            UiHelper.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        // For example, a missing oid or an oid of -5 shows the tip and never calls the API.
        if (orderId <= NONE) {
            showTip("订单不存在")
            return
        }

        loadOrder()
    }

    // 加载订单详情
    fun loadOrder() {
        // Guards against re-entry, for example tapping the tip while a fetch is running; only the
        // finally block below clears the flag.
        if (loading) return
        loading = true

        // Only the first load swaps to the loading tip, so a reload keeps the existing card
        // visible until new data arrives.
        if (order == null) {
            UiHelper.setVisible(binding.tip, true)
            binding.tip.text       = "正在加载"
            UiHelper.setVisible(binding.scroll, false)
        }

        lifecycleScope.launch {
            try {
                val detail = JfApi.fetchOrder(orderId)
                order = detail

                // 渲染订单详情
                binding.body.removeAllViews()

                val card = createCard()
                // The first row gets no top spacing and later rows get 10dp, so rows are spaced
                // only between one another.
                card.addView(createInfoRow(NONE, "兑换编号", if (detail.code.isEmpty()) "--" else detail.code))
                card.addView(createInfoRow(dpToPx(10), "商品", detail.productName))
                card.addView(createInfoRow(dpToPx(10), "消耗积分", detail.jfCost.toString()))
                card.addView(createInfoRow(dpToPx(10), "状态", detail.getStatusText()))
                card.addView(createInfoRow(dpToPx(10), "说明", detail.remark))

                binding.body.addView(card, createItemParams())
                UiHelper.setVisible(binding.scroll, true)
                UiHelper.setVisible(binding.tip, false)
            } catch (e: Exception) {
                val msg = e.message ?: e.toString()
                // With no order yet there is no content to keep, so the error replaces the page;
                // otherwise the previous card stays and the message goes to showToast.
                if (order == null) showTip(msg) else UiHelper.showToast(this@JfOrderActivity, msg)
            } finally {
                loading = false
            }
        }
    }

    fun showTip(text: String) {
        UiHelper.setVisible(binding.scroll, false)
        UiHelper.setVisible(binding.tip, true)
        binding.tip.text       = text
    }

    // =========== UI =================

    fun createCard(): LinearLayout {
        return LinearLayout(this)
            .apply { orientation = LinearLayout.VERTICAL; setPadding(dpToPx(15), dpToPx(12), dpToPx(15), dpToPx(12)); background = GradientDrawable().apply { setColor(getColor(R.color.card)) } }
    }

    /**
     * topMargin is applied as top padding. The value view, with width 0 and weight 1, takes the
     * remaining width so long text wraps, and a blank value shows "--".
     */
    fun createInfoRow(topMargin: Int, label: String, value: String): LinearLayout {
        return LinearLayout(this)
            .apply {
                orientation = LinearLayout.HORIZONTAL; setPadding(0, topMargin, 0, 0)
                LayoutHelper.addTextViewWithSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, this, createTextView(14, getColor(R.color.ink_faint), false).apply { text = label })
                addView(createTextView(14, getColor(R.color.ink), false).apply { text = if (value.isBlank()) "--" else value; setLineSpacing(dpToPx(2).toFloat(), 1f) }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
    }

    fun createTextView(sizeSp: Int, color: Int, bold: Boolean): TextView {
        return TextView(this)
            .apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat()); setTextColor(color); if (bold) setTypeface(typeface, Typeface.BOLD) }
    }

    /**
     * Truncates toward zero: 10dp at density 2.625 gives 26.25, stored as 26 px.
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
     */
    fun createItemParams(): LinearLayout.LayoutParams = LinearLayout.LayoutParams(-1, -2).apply { topMargin = dpToPx(10) }

    companion object {
        const val NONE = 0
    }
}
