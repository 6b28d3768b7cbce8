package cn.velbedex.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.AppPrefs
import app.api.ThemeColors
import app.model.Circle
import app.recyclerview.scroll.ScrollDispatcher
import app.ui.ActivityCallbacks
import app.ui.FeedAdapter
import app.ui.LoadOrdersJob
import app.ui.NavHelper
import app.ui.OrderSummaryLoader
import app.ui.QzOrdersClickListener
import app.ui.QzOrdersHandler
import app.ui.UrlRouter
import cn.velbedex.R
import cn.velbedex.databinding.ActivityQzOrdersBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class QzOrdersActivity : BaseActivity() {
    lateinit var b: ActivityQzOrdersBinding
    /** b under the name the orders loader reads. */
    val binding get() = b
    /** circle under the name the summary loader reads. */
    var paging: Circle
        get() = circle
        set(value) { circle = value }
    val adapter = FeedAdapter(this)
    val orders = ArrayList<Any>()
    var circle = Circle(0, -1, null)
    var qzId = 0
    @JvmField
    var tab = "order"
    var page = 1
    var hasMore = false
    var loading = false
    /** The running order load, which page 1 (a tab, a refresh) cancels. */
    private var loadJob: Job? = null
    @JvmField
    var qzName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        b = ActivityQzOrdersBinding.inflate(layoutInflater)
        setContentView(b.root)
        ThemeColors.applyThemeTints(b.root)
        // A missing qid yields 0. That skips the circle summary load and picks the personal-orders
        // title instead of the circle-income one.
        qzId = intent.getIntExtra("qid", 0)
        // A missing or blank tab falls back to "order", the first of the two tab keys.
        tab = intent.getStringExtra("tab").let { if (it.isNullOrBlank()) "order" else it }
        // A non-blank name extra wins. Otherwise the title depends on whether a circle id above
        // zero was passed.
        b.bar.actionButton.text =
            intent.getStringExtra("name").let { if (it.isNullOrBlank()) (if (qzId > 0) "圈子收入" else "我的订单") else it!! }

        b.bar.backButton.setOnClickListener(QzOrdersClickListener(this, 0))
        b.bar.btnAction.setImageResource(R.drawable.ic_search)
        b.bar.btnAction.contentDescription = "搜索"
        b.bar.btnAction.visibility = View.VISIBLE
        b.bar.btnAction.setOnClickListener(QzOrdersClickListener(this, 1))

        val lm = LinearLayoutManager(this); lm.orientation = LinearLayoutManager.VERTICAL
        b.oList.layoutManager = lm
        b.oList.adapter = adapter
        b.oList.addOnScrollListener(ScrollDispatcher(27, this))
        b.oRefresh.setOnRefreshListener(ActivityCallbacks(23, this))
        b.oEmpty.setOnClickListener(QzOrdersClickListener(this, 2))

        setupTabs()
        if (qzId > 0) {
            lifecycleScope.launch { OrderSummaryLoader(this@QzOrdersActivity).load() }
        }
        loadOrders(1)
    }

    fun setupTabs() {
        val t = listOf(Pair("order", "收入订单"), Pair("cash", "提现记录"))
        NavHelper.bindFilterChips(b.oSeg, t, QzOrdersHandler(this,0), QzOrdersHandler(this,1))
    }

    // The progress bar is only shown when loading the first page.
    fun loadOrders(mode: Int) {
        // A further page asked for while a load is in flight is dropped, not queued; page 1 (a
        // tab, a refresh) cancels that load instead, so the newer list is shown.
        if (loading && mode > 1) return
        loadJob?.cancel()
        loading = true
        // Any mode other than 1 hides the bar.
        UrlRouter.setVisible(b.oProgress, mode == 1)
        loadJob = lifecycleScope.launch { LoadOrdersJob(this@QzOrdersActivity, mode).run() }
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val DEFAULT_ID = 0
    }
}
