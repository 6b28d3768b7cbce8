/*
 * Lists home-service orders filtered by a status tab, page by page. loadPage shows the refresh
 * spinner and launches the loadOrders extension, which works on the shared orders, tabs, page and
 * hasMore state. resetList, refreshTabs and renderOrders rebuild the views from that state. Each
 * row shows only the actions its order allows, all through OrderActionListener, and
 * confirmOrderAction asks before an action runs.
 */
package cn.velbedex.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.velbedex.R
import kotlinx.coroutines.launch
import app.api.AppPrefs
import app.api.ThemeColors
import app.model.CategoryTab
import app.model.DjGoodsOrder
import app.ui.DjOrdersClickListener
import app.ui.MultiClickListener3
import app.ui.OrderActionListener
import app.ui.binding.BarBinding
import app.ui.loadOrders

/**
 * 到家订单列表：按 status 筛选分页加载，可支付、取消、完工、评价。
 */
class DjOrdersActivity : BaseActivity() {

    /** The views DjOrdersLoader reaches through `b`. */
    class Views(val swipeRefresh: SwipeRefreshLayout, val tabs: LinearLayout, val list: LinearLayout, val more: TextView)

    /**
     * Assigned in onCreate before the first loadPage; reading it earlier throws.
     */
    lateinit var b: Views

    @JvmField
    var selectedType: String = ""

    /** DjOrdersLoader reads the tab under this name; the tab clicks set [selectedType]. */
    val currentTab: String
        get() = selectedType

    @JvmField
    var page = 1

    /**
     * Decides in renderOrders whether the "more" view is shown.
     */
    @JvmField
    var hasMore = false

    /** DjOrders hands both lists untyped; the rows are read as DjGoodsOrder and CategoryTab. */
    val orders = mutableListOf<Any?>()
    /**
     * Only CategoryTab entries become chips; any other entry is skipped by refreshTabs.
     */
    val tabs = mutableListOf<Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        setContentView(R.layout.activity_dj_orders)
        ThemeColors.applyThemeTints(findViewById(R.id.djosRoot))
        val bar = BarBinding.bind(findViewById(R.id.bar))
        bar.title.text = "服务订单"
        bar.backButton.setOnClickListener(DjOrdersClickListener(this, 0))
        b = Views(findViewById(R.id.djosRefresh), findViewById(R.id.djosTabs), findViewById(R.id.djosList), findViewById(R.id.djosMore))
        b.more.setOnClickListener(DjOrdersClickListener(this, 1))
        findViewById<TextView>(R.id.djosGo).setOnClickListener(DjOrdersClickListener(this, 2))
        // A pull-to-refresh always asks for page 1.
        b.swipeRefresh.setOnRefreshListener { loadPage(1) }
        selectedType = intent.getStringExtra("status").orEmpty()
        // Runs after selectedType is read, so the first request already uses the intent's status.
        loadPage(1)
    }

    fun loadPage(nextPage: Int) {
        // The spinner is shown before the request is launched.
        b.swipeRefresh.isRefreshing = true
        lifecycleScope.launch { loadOrders(nextPage) }
    }

    fun resetList() {
        // Re-renders at once, so the list empties and the empty state shows without waiting for a
        // load.
        orders.clear()
        page = 1
        hasMore = false
        renderOrders()
    }

    fun refreshTabs() {
        // Clears the old chips first, so repeated calls don't stack them.
        b.tabs.removeAllViews()
        for (t in tabs.filterIsInstance<CategoryTab>()) {
            val tv = TextView(this)
            tv.text = t.label
            // setPadding takes raw pixels: 24 on the sides and 16 above and below.
            tv.setPadding(24, 16, 24, 16)
            tv.setBackgroundResource(R.drawable.bg_chip_state)
            // Every chip whose value equals selectedType is selected; if none matches, no chip is.
            tv.isSelected = t.value == selectedType
            tv.setOnClickListener(MultiClickListener3(t, 7, this))
            b.tabs.addView(tv)
        }
    }

    fun renderOrders() {
        b.list.removeAllViews()
        // Entries that aren't DjGoodsOrder draw no row, yet the isEmpty check below counts them. A
        // list holding only such entries therefore shows neither rows nor the empty state.
        for (o in orders.filterIsInstance<DjGoodsOrder>()) {
            // Inflated against b.list with attachToRoot false, so the row gets the list's layout
            // params and is added explicitly below.
            val row = layoutInflater.inflate(R.layout.item_dj_order, b.list, false)
            row.findViewById<TextView>(R.id.djosTitle).text = o.title
            row.findViewById<TextView>(R.id.djosInfo).text = o.statusText + " " + o.price + " " + o.timeText
            // A tap on the row body uses the two-argument listener; the buttons use the form that
            // takes an action code.
            row.setOnClickListener(OrderActionListener(o, this))
            // Action codes: 0 rate, 1 pay, 2 cancel, 3 finish. Each button is visible only when
            // its can-flag is true.
            action(row, R.id.djosRate, o.canRate, OrderActionListener(this, o, 0))
            action(row, R.id.djosPay, o.canPay, OrderActionListener(this, o, 1))
            action(row, R.id.djosCancel, o.canCancel, OrderActionListener(this, o, 2))
            action(row, R.id.djosFinish, o.canFinish, OrderActionListener(this, o, 3))
            b.list.addView(row)
        }
        // The "more" view shows only while hasMore is true.
        b.more.visibility = if (hasMore) View.VISIBLE else View.GONE
        showEmptyState(orders.isEmpty())
    }

    private fun action(row: View, id: Int, shown: Boolean, listener: View.OnClickListener) {
        val v = row.findViewById<TextView>(id)
        v.visibility = if (shown) View.VISIBLE else View.GONE
        // The listener is set even on a hidden button, but a GONE view gets no taps.
        v.setOnClickListener(listener)
    }

    fun showEmptyState(shown: Boolean = true) {
        // The empty message and the djosGo button always switch together; with no argument both
        // are shown.
        for (id in intArrayOf(R.id.djosEmpty, R.id.djosGo)) findViewById<View>(id).visibility = if (shown) View.VISIBLE else View.GONE
    }

    /** Asks before the order's action; on yes the order's page carries it out. */
    fun confirmOrderAction(o: DjGoodsOrder, label: String) {
        // The positive button is labelled with the action itself. It reuses the row-tap listener
        // form and calls onClick with a null view. "取消" only closes the dialog.
        AlertDialog.Builder(this)
            .setMessage("确定" + label + "？")
            .setPositiveButton(label) { _, _ -> OrderActionListener(o, this).onClick(null) }
            .setNegativeButton("取消", null)
            .show()
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        @JvmField
        val DEFAULT_INDEX = 0
    }
}
