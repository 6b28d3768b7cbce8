/*
 * Displays one shop order. onCreate binds the views and toolbar, reads oid and pay_url from the
 * intent and calls refresh, which shows progress and runs loadOrderDetail in lifecycleScope. The
 * back and more buttons go through ScOrderDetailClickListener with codes 0 and 1.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.model.OrderDetail3
import app.ui.ScOrderDetailClickListener
import app.ui.binding.ToolbarBinding
import app.ui.loadOrderDetail
import cn.velbedex.R
import kotlinx.coroutines.launch

/** 商城订单详情（oid）：状态、金额、核销、物流、收货、商品、费用与操作；pay_url 非空时进入即去支付。 */
class ScOrderDetailActivity : BaseActivity() {
    /**
     * The constructor is positional, so the order of findViewById calls in onCreate decides which
     * view each field holds.
     */
    class Binding(
        val progress: View, val recyclerView: TextView, val listView: TextView, val dateText: TextView,
        val titleText: View, val stateTip: TextView, val writeBox: LinearLayout, val host: LinearLayout, val acts: LinearLayout
    )

    lateinit var binding: Binding
    var orderId = ""
    var pendingPayUrl = ""
    var detail: OrderDetail3? = null
    var actionMode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sc_order_detail)
        binding = Binding(
            findViewById(R.id.order_progress), findViewById(R.id.order_status), findViewById(R.id.order_amount), findViewById(R.id.order_no),
            findViewById(R.id.order_shop), findViewById(R.id.order_tip), findViewById(R.id.order_write), findViewById(R.id.order_host), findViewById(R.id.order_acts)
        )
        val toolbar = ToolbarBinding.bind(findViewById(R.id.bar))
        (toolbar.titleView as TextView).text = "订单详情"
        toolbar.backButton.setOnClickListener(ScOrderDetailClickListener(this, 0))
        toolbar.moreButton.setOnClickListener(ScOrderDetailClickListener(this, 1))
        // Holds a resolved color int, not a mode.
        actionMode = ContextCompat.getColor(this, R.color.ink)
        // Both extras default to an empty string when missing.
        orderId = intent.getStringExtra("oid") ?: ""
        pendingPayUrl = intent.getStringExtra("pay_url") ?: ""
        refresh()
    }

    fun refresh() {
        // Each call launches a separate load.
        binding.progress.visibility = View.VISIBLE
        lifecycleScope.launch { loadOrderDetail(this@ScOrderDetailActivity) }
    }

    /** 右上角：重新加载订单。 */
    fun onActionClick() = refresh()

    companion object {
        const val DEFAULT_CODE = 0
        const val DEFAULT_VALUE = 0
    }
}
