/*
 * Runs a checkout screen for the payment URL passed in the intent. onCreate reads the URL, the
 * title and the preferred method, and takes the order id from the URL's query; startPayment then
 * launches PayInfoLoader, and showPayInfo draws a qbpayinfo result as the amount plus one button
 * per payment method. Balance payment opens a six-digit PIN dialog from renderPinPad, whose keys
 * share one StringBuilder that updateDots mirrors. Links for other apps go out through handleUrl,
 * which sets payStarted so onResume reloads the order once on return.
 */
package cn.velbedex.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import app.ui.BrandCategoryTask
import app.ui.Navigator
import app.ui.PayActionLambda
import app.ui.PayClickListener
import app.ui.PayInfoLoader
import app.ui.PayLinkLoader
import app.ui.PayWebViewClient
import app.ui.PinInputAction
import app.ui.binding.ToolbarBinding
import cn.velbedex.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.json.JSONObject

/** 收银台：支付地址 url、标题 title、首选方式 method；余额（输入支付密码）、微信、支付宝或浏览器支付。 */
class PayActivity : BaseActivity() {
    /**
     * Holds everything the screen shows; startPayment and showPayInfo clear it before adding
     * views, so each load replaces the previous one.
     */
    lateinit var box: LinearLayout
    @JvmField
    var payUrl = ""
    /**
     * Preferred method key from the intent; when it is not blank, showPayInfo hides every
     * non-balance method except this one.
     */
    var method = ""
    var orderId = ""
    @JvmField
    var primaryLink = ""
    @JvmField
    var secondaryLink = ""
    var defaultPrice = ""
    var defaultBalance = ""
    @JvmField
    var paying = false
    /**
     * Checked and set by startPay, so a tap while it is true launches no second PayLinkLoader.
     */
    var requesting = false
    /**
     * Set by handleUrl after a link is handed to another app; onResume clears it and reloads the
     * order.
     */
    var payStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay)
        payUrl = intent.getStringExtra("url") ?: ""
        method = intent.getStringExtra("method") ?: ""
        val uri = Uri.parse(payUrl)
        // aljorderid wins over orderid: a URL with orderid=7 and aljorderid=9 gives "9", and with
        // neither the id is empty until showPayInfo reads one from the result.
        orderId = uri.getQueryParameter("aljorderid") ?: uri.getQueryParameter("orderid") ?: ""
        primaryLink = payUrl
        secondaryLink = payUrl
        val toolbar = ToolbarBinding.bind(findViewById(R.id.bar))
        (toolbar.titleView as TextView).text = intent.getStringExtra("title") ?: "收银台"
        toolbar.backButton.setOnClickListener { finish() }
        box = findViewById(R.id.pay_box)
        startPayment()
    }

    /** 从第三方 App 支付回来后刷新订单状态。 */
    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so a later resume that follows no external payment
        // does not reload again.
        if (payStarted) {
            payStarted = false
            startPayment()
        }
    }

    fun startPayment() {
        // The label stays until the loader's result replaces it; the loader runs in lifecycleScope
        // and so ends with the activity.
        box.removeAllViews()
        box.addView(createLabel("正在获取支付信息…"))
        lifecycleScope.launch { PayInfoLoader(this@PayActivity).load() }
    }

    fun createLabel(text: String): TextView = TextView(this).apply {
        this.text = text
        setPadding(0, 12, 0, 12)
    }

    /**
     * The function's return value is ignored; only its side effect matters.
     */
    fun createButton(text: String, action: Function0<*>): Button = Button(this).apply {
        this.text = text
        setOnClickListener { action.invoke() }
    }

    fun startPay(payMethod: String) {
        if (requesting) return
        requesting = true
        lifecycleScope.launch { PayLinkLoader(this@PayActivity, payMethod)() }
    }

    /** 余额支付：弹出 6 位支付密码键盘，输满后由 PinInputAction 提交。 */
    fun payWithBalance() {
        // While paying is true the call returns at once, so no second PIN dialog opens.
        if (paying) return
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        content.setPadding(32, 32, 32, 32)
        val dotRow = LinearLayout(this)
        dotRow.gravity = Gravity.CENTER
        // One hollow circle per PIN digit; updateDots fills the first sb.length of them.
        val dots = Array(6) { TextView(this).apply { gravity = Gravity.CENTER; text = "○" } }
        dots.forEach { dotRow.addView(it, LinearLayout.LayoutParams(0, -2, 1f)) }
        content.addView(dotRow)
        val pad = LinearLayout(this)
        pad.orientation = LinearLayout.VERTICAL
        content.addView(pad)
        // The dialog is built after the pad, so the key actions get it through this Ref, which is
        // filled at the end of this method.
        val dialogRef = Ref.ObjectRef<AlertDialog>()
        // The fresh buffer and the refs are shared by every key action and the order toggle, so
        // digits typed so far survive a redraw of the pad.
        renderPinPad(pad, this, Ref.ObjectRef<Any>(), dialogRef, StringBuilder(), Ref.ObjectRef<Any>(), dots)
        // Cancel only closes the dialog; the ScrollView lets the content scroll when it does not
        // fit.
        dialogRef.element = AlertDialog.Builder(this).setTitle("输入支付密码").setView(ScrollView(this).apply { addView(content) }).setNegativeButton("取消", null).show()
    }

    fun finishPay() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0

        /** 按 qbpayinfo 的结果列出金额、余额与可用的支付方式。 */
        @JvmStatic
        fun showPayInfo(activity: PayActivity, json: JSONObject) {
            val box = activity.box
            box.removeAllViews()
            // Keeps the id taken from the URL when the result has no orderid.
            activity.orderId = json.optString("orderid", activity.orderId)
            activity.defaultPrice = json.optString("price", "0")
            activity.defaultBalance = json.optString("balance", "0")
            box.addView(activity.createLabel(json.optString("subject")))
            box.addView(activity.createLabel("应付金额 ￥" + activity.defaultPrice))
            // A paid order shows only a finish button and returns before any method is listed.
            if (json.optBoolean("paid")) {
                box.addView(activity.createLabel("订单已支付"))
                box.addView(activity.createButton("完成", PayActionLambda(activity, 2)))
                return
            }
            // Amounts that do not parse count as 0.0. Balance "5.00" against price "12.50" gives
            // enough = false: the balance button is still shown, but its listener receives
            // available = false.
            val enough = (activity.defaultBalance.toDoubleOrNull() ?: 0.0) >= (activity.defaultPrice.toDoubleOrNull() ?: 0.0)
            val methods = listOf(Triple("balance", "余额支付（余额 ￥" + activity.defaultBalance + "）", enough), Triple("wxpay", "微信支付", true), Triple("alipay", "支付宝支付", true))
            for ((key, name, available) in methods) {
                // With method "wxpay", alipay is skipped while balance and wxpay stay; a blank
                // method keeps all three.
                if (activity.method.isNotBlank() && key != "balance" && key != activity.method) continue
                val button = Button(activity)
                button.text = name
                button.setOnClickListener(PayClickListener(available, activity, key == "balance", key))
                box.addView(button)
            }
            // The browser option is added after the method buttons on every unpaid order.
            box.addView(activity.createButton("在浏览器中完成支付", PayActionLambda(activity, 1)))
        }

        /** 数字键盘：1-9、0 与删除键；设置里开启乱序时打乱顺序。 */
        @JvmStatic
        fun renderPinPad(
            container: LinearLayout, activity: PayActivity, ref: Ref.ObjectRef<*>, dialogRef: Ref.ObjectRef<*>,
            sb: StringBuilder, selection: Ref.ObjectRef<*>, dots: Array<TextView>,
        ) {
            // Clears the old keys first, so calling this again redraws the pad instead of
            // appending a second one.
            container.removeAllViews()
            // The shuffle setting defaults to off.
            val shuffle = AppPrefs.sp.getBoolean("pin_shuffle", false)
            val digits = ("1234567890".map { it.toString() }).let { if (shuffle) it.shuffled() else it }
            // Twelve keys in four rows of three: nine digits, the order toggle, the tenth digit
            // and backspace. The toggle reads 顺序 while shuffled and 乱序 otherwise.
            val keys = digits.take(9) + listOf(if (shuffle) "顺序" else "乱序", digits[9], "⌫")
            for (row in keys.chunked(3)) {
                val line = LinearLayout(activity)
                for (key in row) {
                    val cell = TextView(activity)
                    cell.text = key
                    cell.gravity = Gravity.CENTER
                    cell.setPadding(0, 24, 0, 24)
                    cell.setOnClickListener(
                        if (key == "乱序" || key == "顺序") {
                            // The toggle gets the current mode, 1 when shuffled and 0 otherwise,
                            // plus the same buffer, refs and dots.
                            val toggle = BrandCategoryTask(container, activity, ref as Ref.ObjectRef<*>, dialogRef as Ref.ObjectRef<*>, sb, selection, dots, if (shuffle) 1 else 0)
                            View.OnClickListener { toggle.invoke() }
                        } else {
                            // Each digit key and the backspace key get their own action, which
                            // carries the key text and the shared buffer, dialog ref and dots.
                            val action = PinInputAction(key, activity, sb, dialogRef, dots, 1)
                            View.OnClickListener { action.invoke() }
                        },
                    )
                    line.addView(cell, LinearLayout.LayoutParams(0, -2, 1f))
                }
                container.addView(line)
            }
            // After a redraw the dots show the digits already in the buffer.
            updateDots(dots, sb, activity)
        }

        @JvmStatic
        fun updateDots(dots: Array<TextView>, sb: StringBuilder, activity: PayActivity) {
            // A buffer of length 2 fills dots 0 and 1 and leaves four hollow; length 6 or more
            // fills all six.
            dots.forEachIndexed { i, dot -> dot.text = if (i < sb.length) "●" else "○" }
        }

        /** 支付页内的网页：http(s) 留在页内加载，其他 scheme 交给对应 App。 */
        @JvmStatic
        fun handleUrl(activity: PayActivity, dialog: Dialog, url: String): Boolean {
            // http and https return false, so per the doc comment they load inside the page; any
            // other scheme is handled here and true is returned.
            if (url.startsWith("http://") || url.startsWith("https://")) return false
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                // Marked only after startActivity succeeds, so onResume reloads the order when the
                // user comes back.
                activity.payStarted = true
            } catch (_: Exception) {
                Toast.makeText(activity, "未找到可完成支付的应用", Toast.LENGTH_SHORT).show()
                // With no app for the scheme, the order info is reloaded right away instead.
                activity.startPayment()
            }
            // The dialog closes in both cases.
            dialog.dismiss()
            return true
        }

        /** 带 Referer 打开微信 H5 支付页。 */
        @JvmStatic
        fun openWithReferer(activity: PayActivity, url: String, referer: String) {
            val web = WebView(activity)
            web.settings.javaScriptEnabled = true
            val dialog = Dialog(activity)
            dialog.setContentView(web)
            web.webViewClient = PayWebViewClient(activity, dialog)
            // A blank referer sends no extra headers.
            web.loadUrl(url, if (referer.isBlank()) emptyMap() else mapOf("Referer" to referer))
            dialog.show()
        }

        /**
         * start and openPayPage below both delegate here, so all three reach
         * Navigator.openPayPage.
         */
        @JvmStatic
        fun open(context: Context, url: String, title: String) = Navigator.openPayPage(context, url, title)

        @JvmStatic
        fun start(context: Context, url: String, title: String) = open(context, url, title)

        @JvmStatic
        fun openPayPage(context: Context, url: String, title: String) = open(context, url, title)
    }
}
