/*
 * Shows one home-service order. onCreate wires the bar's back button and the pay button to
 * DjOrderClickListener with codes 0 and 1, reads the order id from the "orderid" extra and starts
 * DjOrderLoader in the lifecycle scope. bindOrder copies whatever sits in order into the views.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.velbedex.R
import kotlinx.coroutines.launch
import app.api.AppPrefs
import app.api.ThemeColors
import app.model.OrderDetail2
import app.ui.DjOrderClickListener
import app.ui.DjOrderLoader
import app.ui.MultiClickListener3
import app.ui.binding.BarBinding

/**
 * 到家订单详情：按 intent 中的 orderid 加载订单并显示，可去支付。
 */
class DjOrderActivity : BaseActivity() {

    @JvmField
    var orderId: String = ""

    @JvmField
    var order: OrderDetail2? = null

    /** DjOrderLoader stores the loaded order under this name; the pay button reads [order]. */
    var orderDetail: OrderDetail2?
        get() = order
        set(value) { order = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        setContentView(R.layout.activity_dj_order)
        ThemeColors.applyThemeTints(findViewById(R.id.djoRoot))
        val bar = BarBinding.bind(findViewById(R.id.bar))
        bar.title.text = "订单详情"
        bar.backButton.setOnClickListener(DjOrderClickListener(this, 0))
        findViewById<TextView>(R.id.djoPay).setOnClickListener(DjOrderClickListener(this, 1))
        // A missing extra becomes an empty string, so orderId is never null when the loader reads
        // it.
        orderId = intent.getStringExtra("orderid").orEmpty()
        // orderId is assigned above, before the loader starts.
        lifecycleScope.launch { DjOrderLoader(this@DjOrderActivity).load() }
    }

    companion object {
        @JvmStatic
        fun bindOrder(activity: DjOrderActivity) {
            // Does nothing while no order is set, so an early call leaves the layout's text as it
            // is.
            val o = activity.order ?: return
            activity.findViewById<TextView>(R.id.djoTitle).text = o.title
            activity.findViewById<TextView>(R.id.djoPrice).text = o.price
            activity.findViewById<TextView>(R.id.djoStatus).text = o.typeText + " " + o.statusText
            activity.findViewById<TextView>(R.id.djoDate).text = o.orderId + " " + o.date
            // GONE rather than INVISIBLE, so a hidden pay button takes no space.
            activity.findViewById<TextView>(R.id.djoPay).visibility = if (o.canPay) android.view.View.VISIBLE else android.view.View.GONE
            val item = activity.findViewById<TextView>(R.id.djoItem)
            val row = o.item
            // With no item row, djoItem keeps its current text and gets no click listener.
            if (row != null) {
                item.text = row.title
                item.setOnClickListener(MultiClickListener3(row, 6, activity))
            }
        }
    }
}
