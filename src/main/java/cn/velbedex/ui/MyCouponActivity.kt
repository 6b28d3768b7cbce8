/*
 * Shows the user's coupons in a RecyclerView fed by a ConcatRowAdapter, with swipe-to-refresh and
 * a scroll listener both wired back to this activity. onCreate binds the layout's required views
 * into a ToolbarBinding and reads the status extra. It then hooks up the back, action and btnGo
 * listeners and, if the user is logged in, starts paging with loadPage(1). loadPage launches
 * LoadCouponsAction in lifecycleScope. The isLoading flag is shared state: loadPage sets it before
 * launching; while it is true a further page returns early, and page 1 cancels the running load.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import cn.velbedex.R
import app.ui.ActivityCallbacks
import app.ui.LoadCouponsAction
import app.ui.MyCouponClickListener
import app.ui.SqNavigation
import app.ui.UrlRouter
import app.api.AppPrefs
import app.api.ThemeColors
import app.ui.binding.ToolbarBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.CouponTip
import app.recyclerview.scroll.ConcatRowAdapter
import app.recyclerview.scroll.ScrollDispatcher

class MyCouponActivity : BaseActivity() {

    val items = ArrayList<Any>()
    val adapter = ConcatRowAdapter(this, 8)
    var dataList: List<Any> = emptyList()

    /**
     * Selects which coupons to list. onCreate overwrites it with the intent's status extra,
     * defaulting to 1 when the extra is absent, and passes it through SqNavigation.clampInt with
     * bounds 1 and 3.
     */
    @JvmField
    var status = 1
    var page = 1
    var isLoading = false
    /** The running load, which page 1 (a tab, a refresh) cancels. */
    private var loadJob: Job? = null
    var initialized = false

    var textColor = -905168
    var empty = CouponTip("暂无数据", 2)
    @JvmField
    var keyword = ""

    lateinit var binding: ToolbarBinding

    /**
     * Multiplies by screen density and truncates toward zero. For example, 6 dp at density 2.75
     * gives 16.5, returned as 16.
     */
    fun dpToPx(value: Int): Int {
        val displayMetrics = resources.displayMetrics
        return (value * displayMetrics.density).toInt()
    }

    /**
     * The guard and the flag are set before the coroutine is launched, so a refresh and a
     * scroll-triggered load arriving together start only one request. page records the requested
     * page number even before any result arrives.
     */
    fun loadPage(i: Int) {
        if (isLoading && i > 1) return
        loadJob?.cancel()
        isLoading = true
        page = i
        loadJob = lifecycleScope.launch(block = LoadCouponsAction(i, this))
    }

    fun createTextView(text: String, sizeSp: Int): TextView {
        val color = getColor(R.color.white)
        val view = TextView(this)
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so sizeSp follows the user's font-scale setting.
        view.setTextSize(2, sizeSp.toFloat())
        view.setTextColor(color)
        view.setText(text)
        view.setIncludeFontPadding(false)
        view.setSingleLine(true)
        return view
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        AppPrefs.init(this)
        // Inflated without a parent. Nothing is shown until every required child is found below.
        val view = getLayoutInflater().inflate(R.layout.activity_my_coupon, null, false)
        // Yields the id of the first required child view that is missing
        val missingId = run {
            val barView = ViewBindings.findChildViewById<View>(view, R.id.bar) ?: return@run R.id.bar
            val bar = ToolbarBinding.bind(barView)
            val btnGo = ViewBindings.findChildViewById<TextView>(view, R.id.btnGo) ?: return@run R.id.btnGo
            val emptyBox = ViewBindings.findChildViewById<LinearLayout>(view, R.id.emptyBox)
                ?: return@run R.id.emptyBox
            val emptyText = ViewBindings.findChildViewById<TextView>(view, R.id.emptyText)
                ?: return@run R.id.emptyText
            val emptyTitle = ViewBindings.findChildViewById<TextView>(view, R.id.emptyTitle)
                ?: return@run R.id.emptyTitle
            val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list) ?: return@run R.id.list
            val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.refresh)
                ?: return@run R.id.refresh
            val tabBar = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tabBar) ?: return@run R.id.tabBar
            val linearLayout = view as LinearLayout
            binding = ToolbarBinding(
                linearLayout,
                bar,
                btnGo,
                emptyBox,
                emptyText,
                emptyTitle,
                list,
                refresh,
                tabBar
            )
            // Content is set only after every lookup succeeded, so binding is always initialised
            // before any listener can fire.
            setContentView(linearLayout)
            ThemeColors.applyThemeTints(binding.root)
            status = SqNavigation.clampInt(getIntent().getIntExtra("status", 1), 1, 3)
            ((binding.bar as ToolbarBinding).title as TextView).setText("我的优惠券")
            ((binding.bar as ToolbarBinding).btnBack as ImageView).setOnClickListener(MyCouponClickListener(this, 0))
            // In the toolbar binding this slot holds the action button
            UrlRouter.setVisible((binding.bar as ToolbarBinding).bar as ImageView, false)
            (binding.list as RecyclerView).setLayoutManager(LinearLayoutManager(this))
            (binding.list as RecyclerView).setAdapter(adapter)
            (binding.refresh as SwipeRefreshLayout).setOnRefreshListener(ActivityCallbacks(13, this))
            (binding.list as RecyclerView).addOnScrollListener(ScrollDispatcher(20, this))
            binding.btnGo.setOnClickListener(MyCouponClickListener(this, 1))
            // All listeners are installed before this check. A logged-out user is sent to
            // LoginActivity with a "please log in first" toast, and no page is requested.
            if (!AppPrefs.isLoggedIn()) {
                UrlRouter.showToast(this, "请先登录")
                startActivity(Intent(this, LoginActivity::class.java))
                return
            }
            loadPage(1)
            return
        }
        // Reached only when the run block returned early with the id of a missing view.
        // getResourceName turns that id into a readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId))
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val noStatus = 0
        const val NO_STATUS = 0
    }
}
