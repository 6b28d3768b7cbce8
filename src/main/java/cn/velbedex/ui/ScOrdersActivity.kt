/*
 * Shows the signed-in user's order list with status tabs, keyword search, pull-to-refresh and
 * paged loading. onCreate binds the views by hand into a holder and reads an initial status and
 * keyword from the launching intent. It then wires the listeners and, when logged in, requests
 * page 1. loadPage runs the order loader in the lifecycle scope and records the page, the loading
 * flag and the running job. The loader and listeners reach back through public fields and the
 * companion's static entry points to draw tabs, switch the empty state or report errors.
 */
package cn.velbedex.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.MultiCaseFunction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.api.ApiException
import app.api.AppPrefs
import app.api.ThemeColors
import app.ui.binding.ShapeModelHolder
import app.ui.binding.ToolbarBinding
import cn.velbedex.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.ScoTab
import app.model.ScoTip
import app.ui.OrderAdapter
import app.ui.loadOrders
import app.ui.PaginationScrollListener
import app.ui.ActivityCallbacks as RefreshHandler
import app.ui.ScOrdersClickListener
import app.ui.SearchEditorActionListener
import app.ui.ClickDispatcher2 as TabClickListener
import app.ui.setTextSizeRes
import app.ui.setVisible
import app.ui.showToast
import java.util.concurrent.CancellationException

class ScOrdersActivity : BaseActivity() {
    /**
     * Set once in onCreate, before any listener or load can read it.
     */
    lateinit var b: ShapeModelHolder
    /** b and the order list's adapter under the names the order loader reads. */
    lateinit var binding: ShapeModelHolder
    /**
     * Casts the lazily created value on each read; the first read of either this or
     * adapterProvider.value creates it.
     */
    val adapter get() = adapterProvider.value as OrderAdapter
    @JvmField val adapterProvider = lazy(MultiCaseFunction(17, this))
    /**
     * Starts empty, so renderTabs keeps the tab strip hidden until a list is assigned.
     */
    @JvmField var tabs: List<ScoTab> = emptyList()
    /**
     * Compared with each tab's id to mark the active chip. A blank value counts as unfiltered in
     * updateEmptyState.
     */
    @JvmField var status = ""
    @JvmField var keyword = ""
    /**
     * The last page asked for, written by loadPage before its coroutine starts.
     */
    @JvmField var page = 1
    /**
     * loading makes loadPage drop further pages. resumed lets onResume reload only after the first
     * resume.
     */
    @JvmField var loading = false; @JvmField var loaded = false; @JvmField var resumed = false
    /** The running order load, which a page-1 reload cancels. */
    private var loadJob: Job? = null
    /**
     * Its title is shown for an empty list without a keyword, and its text only when there is
     * neither a keyword nor a status.
     */
    @JvmField var emptyMessages = ScoTip("", "")
    /**
     * Cached in onCreate, before any tab is drawn, as the tint of the active chip.
     */
    @JvmField var accentColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        val view = layoutInflater.inflate(R.layout.activity_sc_orders, null, false)
        // Names the missing view by resource name, so a layout mismatch fails at once in onCreate.
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val bar = ToolbarBinding.bind(ViewBindings.findChildViewById<View>(view, R.id.bar) ?: throw missingView(R.id.bar))
        val btnGo = ViewBindings.findChildViewById<TextView>(view, R.id.btnGo) ?: throw missingView(R.id.btnGo)
        val btnSearch = ViewBindings.findChildViewById<TextView>(view, R.id.btnSearch) ?: throw missingView(R.id.btnSearch)
        val emptyBox = ViewBindings.findChildViewById<LinearLayout>(view, R.id.emptyBox) ?: throw missingView(R.id.emptyBox)
        val emptyText = ViewBindings.findChildViewById<TextView>(view, R.id.emptyText) ?: throw missingView(R.id.emptyText)
        val emptyTitle = ViewBindings.findChildViewById<TextView>(view, R.id.emptyTitle) ?: throw missingView(R.id.emptyTitle)
        val kw = ViewBindings.findChildViewById<EditText>(view, R.id.kw) ?: throw missingView(R.id.kw)
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list) ?: throw missingView(R.id.list)
        val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.refresh) ?: throw missingView(R.id.refresh)
        val tabBar = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tabBar) ?: throw missingView(R.id.tabBar)
        val tabScroll = ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.tabScroll) ?: throw missingView(R.id.tabScroll)
        // The layout root must be a LinearLayout, or this cast throws.
        val root = view as LinearLayout
        val holder = ShapeModelHolder(0)
        holder.root = root
        holder.bar = bar
        holder.btnGo = btnGo
        holder.btnSearch = btnSearch
        holder.emptyBox = emptyBox
        holder.emptyText = emptyText
        holder.emptyTitle = emptyTitle
        holder.kw = kw
        holder.list = list
        holder.refresh = refresh
        holder.tabBar = tabBar
        holder.tabScroll = tabScroll
        b = holder
        binding = b
        setContentView(root)
        ThemeColors.applyThemeTints(b.root as LinearLayout)
        accentColor = getColor(R.color.accent)
        // Absent extras become empty strings, so status and keyword are never null.
        status = intent.getStringExtra("status") ?: ""
        keyword = intent.getStringExtra("kw") ?: ""
        if (keyword.isNotBlank()) (b.kw as EditText).setText(keyword)

        ((b.bar as ToolbarBinding).title as TextView).text = "我的订单"
        ((b.bar as ToolbarBinding).backButton as ImageView).setOnClickListener(ScOrdersClickListener(this, 0))
        ((b.bar as ToolbarBinding).btnAction as ImageView).setVisible(false)

        (b.list as RecyclerView).layoutManager = LinearLayoutManager(this)
        (b.list as RecyclerView).adapter = adapterProvider.value as OrderAdapter
        (b.refresh as SwipeRefreshLayout).setOnRefreshListener(RefreshHandler(29, this))
        (b.list as RecyclerView).addOnScrollListener(PaginationScrollListener(2, this))

        (b.btnSearch as TextView).setOnClickListener(ScOrdersClickListener(this, 1))
        (b.kw as EditText).setOnEditorActionListener(SearchEditorActionListener(this, 6))
        (b.btnGo as TextView).setOnClickListener(ScOrdersClickListener(this, 2))

        // Without a login the page-1 load never starts; a toast is shown and the login screen
        // opens over this one.
        if (!AppPrefs.isLoggedIn()) { showToast("请先登录"); startActivity(Intent(this, LoginActivity::class.java)); return }
        loadPage(1)
    }

    override fun onResume() {
        super.onResume()
        // The first onResume follows onCreate's own loadPage(1), so it only sets resumed. A later
        // return reloads page 1 unless a load is running.
        if (resumed && !loading) loadPage(1)
        resumed = true
    }

    fun loadPage(newPage: Int) {
        // Drops a further page while a load is in flight, so pagination cannot start overlapping
        // requests; a page-1 reload (a tab, a search, pull-to-refresh) cancels that load instead,
        // so the newer list is shown. The page number is recorded before the coroutine launches.
        if (loading && newPage > 1) return; loadJob?.cancel(); loading = true; page = newPage
        // The job is kept so the next page-1 call can cancel it. lifecycleScope also cancels it
        // when the activity is destroyed.
        loadJob = lifecycleScope.launch { loadOrders(newPage) }
    }

    /**
     * Clears the strip and rebuilds every chip, so it can be called again after tabs or status
     * change.
     */
    fun renderTabs() {
        (b.tabBar as LinearLayout).removeAllViews()
        if (tabs.isEmpty()) { (b.tabScroll as HorizontalScrollView).setVisible(false); return }
        (b.tabScroll as HorizontalScrollView).setVisible(true)
        // For three tabs this adds chip, spacer, chip, spacer, chip: five children.
        tabs.forEachIndexed { i, tab ->
            val name = tab.name
            // Only an exact id match is highlighted; if no tab matches status, no chip is active.
            val active = tab.id == status
            (b.tabBar as LinearLayout).addView(TextView(this).apply {
                text = name; setTextSizeRes(R.dimen.text_md); gravity = Gravity.CENTER
                setPadding(dpToPx(12), dpToPx(6), dpToPx(12), dpToPx(6))
                setBackgroundResource(R.drawable.bg_chip); isSelected = active
                setTextColor(if (active) Color.WHITE else getColor(R.color.g_sub))
                // The active chip gets white text on the accent tint, the others the sub colour on
                // the tag background.
                backgroundTintList = ColorStateList.valueOf(if (active) accentColor else getColor(R.color.g_tag_bg))
                setOnClickListener(TabClickListener(tab, 15, this@ScOrdersActivity))
            })
            // A 6 dp by 1 px gap goes between chips only, never after the last.
            if (i < tabs.size - 1) (b.tabBar as LinearLayout).addView(View(this).apply { layoutParams = LinearLayout.LayoutParams(dpToPx(6), 1) })
        }
    }

    /**
     * A count of 0 swaps the list for the empty box. With keyword "abc" the search-miss title
     * shows, the body text is emptied and hidden, and btnGo is hidden. With neither keyword nor
     * status, both emptyMessages strings show with btnGo.
     */
    fun updateEmptyState(visibleCount: Int) {
        (b.list as RecyclerView).setVisible(visibleCount > 0)
        (b.emptyBox as LinearLayout).setVisible(visibleCount == 0)
        if (visibleCount == 0) {
            (b.emptyTitle as TextView).text = if (keyword.isNotBlank()) "没有找到相关订单" else emptyMessages.title
            (b.emptyText as TextView).text = if (keyword.isNotBlank() || status.isNotBlank()) "" else emptyMessages.text
            (b.emptyText as TextView).setVisible((b.emptyText as TextView).text.isNotBlank())
            (b.btnGo as TextView).setVisible(status.isBlank() && keyword.isBlank())
        }
    }

    /**
     * A cancellation comes from a newer page-1 load replacing this one, so it is ignored. A 401
     * from the API sends the user to login, and any other error toasts its message or a fallback
     * text.
     */
    fun showLoadError(e: Exception) { if (e is CancellationException) return; if (e is ApiException && e.code == 401) { showToast("请先登录"); startActivity(Intent(this, LoginActivity::class.java)) } else showToast(e.message ?: "订单加载失败") }

    /**
     * Truncates toward zero: 12 dp at density 2.75 gives 33 px, and 6 dp at 1.5 gives 9.
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val INITIAL_VALUE = 0
        const val DEFAULT_INT = 0
        const val DEFAULT_FLAG = 0

        // Static entry points for the loader and listener classes.
        @JvmStatic fun renderTabs(activity: ScOrdersActivity) = activity.renderTabs()
        // Forwards to the instance method so the listener and loader classes can call it
        // statically.
        @JvmStatic fun showLoadError(activity: ScOrdersActivity, e: Exception) = activity.showLoadError(e)
        @JvmStatic fun updateEmptyState(activity: ScOrdersActivity, visibleCount: Int) = activity.updateEmptyState(visibleCount)
    }
}
