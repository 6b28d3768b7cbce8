/*
 * Builds the confirm-order page for one points good. onCreate reads the gid extra and wires the
 * back button and retry tip to BuyClickListener. loadData then shows the loading tip before
 * launching LoadOrderJob. addressBox and amountView start null, and bindSummary and refreshSummary
 * do nothing until they are set, so these views must be assigned before either method is called.
 * addressList, selectedAddressId and quantity are shared state read whenever the address bar and
 * the total are redrawn. The remaining helpers build dialogs, form rows and inputs.
 */
package cn.velbedex.ui

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.model.JfAddress
import app.model.JfBuy
import app.ui.BuyClickListener
import app.ui.JfBuyClickListener
import app.ui.LoadOrderJob
import app.ui.UrlRouter
import app.ui.binding.BarBinding
import cn.velbedex.R
import kotlinx.coroutines.launch

/** 积分兑换下单（gid）：收货地址、数量、留言、实付款与提交。 */
class JfBuyActivity : BaseActivity() {
    class Binding(
        val bar: BarBinding, val tip: TextView, val scroll: ScrollView,
        val listContainer: LinearLayout, val payBar: LinearLayout
    )

    lateinit var binding: Binding
    @JvmField var goodsId = 0
    @JvmField var loading = false
    @JvmField var orderSummary: JfBuy? = null
    @JvmField var hotColor = 0
    @JvmField var accentColor = 0
    /**
     * Multiplier for both cash and points in refreshSummary; it starts at 1.
     */
    @JvmField var quantity = 1
    @JvmField val addressList = ArrayList<JfAddress>()
    /**
     * Matched against JfAddress.id in bindSummary. If no listed address has this id, the bar asks
     * for a selection.
     */
    @JvmField var selectedAddressId = 0
    /** 提交中：置位后再点“立即支付”不再下单。 */
    @JvmField var addressLoaded = false
    @JvmField var addressBox: FrameLayout? = null
    @JvmField var remarkInput: EditText? = null
    @JvmField var amountView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jf_buy)
        binding = Binding(
            BarBinding.bind(findViewById(R.id.bar)), findViewById(R.id.tip), findViewById(R.id.scroll),
            findViewById(R.id.list_container), findViewById(R.id.pay_bar)
        )
        hotColor = getColor(R.color.hot)
        accentColor = hotColor
        goodsId = intent.getIntExtra("gid", 0)
        binding.bar.title.text = "确认订单"
        binding.bar.backButton.setOnClickListener(BuyClickListener(this, 0))
        binding.tip.setOnClickListener(BuyClickListener(this, 1))
        loadData()
    }

    fun loadData() {
        loading = true
        UrlRouter.setVisible(binding.tip, true)
        binding.tip.text = "加载中…"
        lifecycleScope.launch { LoadOrderJob(this@JfBuyActivity)() }
    }

    /** 地址栏：选中的地址，没有时提示选择；点开地址选择弹窗。 */
    fun bindSummary(d: JfBuy) {
        val box = addressBox ?: return
        // Clears the previous address view, so repeated calls replace it instead of stacking.
        box.removeAllViews()
        val body = LinearLayout(this)
        body.orientation = LinearLayout.VERTICAL
        body.setPadding(dpToPx(15), dpToPx(12), dpToPx(15), dpToPx(12))
        // A corner radius of 0f gives square corners.
        body.background = createRoundedBackground(getColor(R.color.card), 0f)
        val a = addressList.firstOrNull { it.id == selectedAddressId }
        if (a == null) {
            body.addView(createTextView(15, getColor(R.color.ink_sub), false).apply { text = "请选择收货地址" })
        } else {
            body.addView(createTextView(15, getColor(R.color.ink), true).apply { text = "${a.fullname}  ${a.mobile}" })
            body.addView(createTextView(13, getColor(R.color.ink_sub), false).apply { text = a.text })
        }
        // Uses the same listener and kind as showAddressPicker, so tapping the bar and calling
        // that method open the same picker.
        body.setOnClickListener(JfBuyClickListener(this, d, 2))
        box.addView(body, FrameLayout.LayoutParams(-1, -2))
    }

    fun showAddressPicker(d: JfBuy) = JfBuyClickListener(this, d, 2).onClick(null)

    /** 实付款：单价与积分乘以数量。 */
    fun refreshSummary(d: JfBuy) {
        val view = amountView ?: return
        val parts = ArrayList<String>()
        // Both parts are optional and joined with +. Price 12.5, integral 200, credit 积分 and
        // quantity 3 give ￥37.50+600积分; when both are zero the text is empty.
        if (d.priceValue() > 0.0) parts.add("￥" + String.format("%.2f", d.priceValue() * quantity))
        if (d.integral > 0) parts.add("${d.integral * quantity}${d.credit}")
        view.text = parts.joinToString("+")
    }

    fun updateTotal(d: JfBuy) = refreshSummary(d)

    fun showToast(msg: String) = UrlRouter.showToast(this, msg)

    fun showError(msg: String) {
        UrlRouter.setVisible(binding.tip, true)
        // Keeps the tip visible with a retry hint; the tip's kind-1 listener handles the tap.
        binding.tip.text = "$msg，点击重试"
    }

    /** 底部弹窗，返回弹窗与其内容栏。 */
    fun showDialog(): Pair<Dialog, LinearLayout> {
        val dialog = Dialog(this)
        // Window features must be requested before setContentView, so this order is required.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val body = LinearLayout(this)
        body.orientation = LinearLayout.VERTICAL
        body.setBackgroundColor(getColor(R.color.card))
        dialog.setContentView(body)
        dialog.window?.setGravity(Gravity.BOTTOM)
        // Full width, with height wrapping the content, anchored to the bottom edge.
        dialog.window?.setLayout(-1, -2)
        dialog.show()
        // The caller fills the returned body and keeps the dialog so it can dismiss it.
        return dialog to body
    }

    fun createFormRow(input: TextView, label: String): LinearLayout {
        val row = LinearLayout(this)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(dpToPx(14), 0, dpToPx(14), 0)
        // The label gets a fixed 90 dp column, and the input takes the remaining width through
        // weight 1.
        row.addView(createTextView(14, getColor(R.color.ink), false).apply { text = label }, LinearLayout.LayoutParams(dpToPx(90), -2))
        row.addView(input, LinearLayout.LayoutParams(0, -2, 1f))
        return row
    }

    fun createTextView(sizeSp: Int, color: Int, bold: Boolean): TextView = TextView(this).apply {
        textSize = sizeSp.toFloat()
        setTextColor(color)
        // Passing the current typeface keeps its family and only adds bold.
        if (bold) setTypeface(typeface, android.graphics.Typeface.BOLD)
    }

    fun createTagView(text: String): TextView = createTextView(14, getColor(R.color.ink), false).apply {
        this.text = text
        gravity = Gravity.CENTER
        background = GradientDrawable().apply {
            // Outline only: a 1 dp border and no fill.
            setStroke(dpToPx(1), getColor(R.color.line))
        }
    }

    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    companion object {
        const val DEFAULT_ID = 0
        const val MARKER = 0

        @JvmStatic
        fun createRoundedBackground(color: Int, cornerRadius: Float): GradientDrawable = GradientDrawable().apply {
            this.cornerRadius = cornerRadius
            setColor(color)
        }

        /** 表单输入框；最后一个参数不用。 */
        @JvmStatic
        fun createEditText(activity: JfBuyActivity, hint: String, numeric: Boolean, multiline: Boolean, unused: Int): EditText =
            EditText(activity).apply {
                this.hint = hint
                textSize = 14f
                background = null
                setHintTextColor(activity.getColor(R.color.ink_faint))
                // numeric takes precedence, so a field that is both numeric and multiline still
                // gets the number keyboard.
                inputType = if (numeric) InputType.TYPE_CLASS_NUMBER
                else if (multiline) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                else InputType.TYPE_CLASS_TEXT
                // Multiline fields start their text at the top; every other field is forced to a
                // single line.
                if (multiline) gravity = Gravity.TOP else setSingleLine(true)
                setPadding(activity.dpToPx(14), activity.dpToPx(10), activity.dpToPx(14), activity.dpToPx(10))
            }
    }
}
