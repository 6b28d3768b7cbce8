/*
 * Lists brands filtered by a review status and a search keyword, in a RecyclerView with
 * pull-to-refresh, status chips and a bar button that leads to the brand form. onCreate binds each
 * child view by ID and sends a logged-out user to LoginActivity before any list wiring. It then
 * reads the "status" extra (1 when absent), builds the chips and calls loadBrands. Search and
 * onResume reload through loadBrands too, which cancels the earlier job before starting
 * loadBrandTask.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.emoji2.text.w_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.RecyclerPageBinding
import app.ui.binding.ToolbarBinding
import cn.velbedex.R
import app.ui.BrandCallback
import app.ui.BrandClickListener
import app.ui.loadBrandTask
import app.ui.NavHelper
import app.ui.SearchEditorActionListener
import app.ui.UrlRouter
import app.api.AppPrefs
import app.api.ThemeColors
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.listener.RefreshListener
import app.model.BrandPage
import app.recyclerview.scroll.ConcatRowAdapter
import app.recyclerview.scroll.ScrollDispatcher

class BrandActivity : BaseActivity() {

    lateinit var binding: RecyclerPageBinding
    val items = ArrayList<Any>()
    val adapter = ConcatRowAdapter(this, 1)
    /**
     * Holds the values that buildStatusTabs (counts) and openBrandForm (canAttend, oneBid) read;
     * the chips built in onCreate come from this initial value.
     */
    var brandPage = BrandPage(false, true, 0, false, 1, "", 0, emptyMap<Any, Any>(), emptyList<Any>(), 1, 10, 0, false, "")
    @JvmField
    var status = 1
    var keyword = ""
    var page = 1
    var hasMore = false
    var loading = false
    /** The running load, which a new list (loadBrands) cancels. */
    private var loadJob: Job? = null
    /**
     * Cleared by each loadBrands; onResume reloads, and openBrandForm refuses a second brand, only
     * while it is true.
     */
    var hasBrand = false

    companion object {
        const val defaultStatus = 0
        const val DEFAULT_STATUS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        val view = layoutInflater.inflate(R.layout.activity_brand, null, false)
        // Every child view of the layout is required
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val barView = ViewBindings.findChildViewById<View>(view, R.id.bar) ?: missing(R.id.bar)
        val bar = ToolbarBinding.bind(barView)
        val brandAttend = ViewBindings.findChildViewById<TextView>(view, R.id.brandAttend) ?: missing(R.id.brandAttend)
        val brandAttendBar = ViewBindings.findChildViewById<LinearLayout>(view, R.id.brandAttendBar) ?: missing(R.id.brandAttendBar)
        val brandEmpty = ViewBindings.findChildViewById<TextView>(view, R.id.brandEmpty) ?: missing(R.id.brandEmpty)
        val brandList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.brandList) ?: missing(R.id.brandList)
        val brandProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.brandProgress) ?: missing(R.id.brandProgress)
        val brandRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.brandRefresh) ?: missing(R.id.brandRefresh)
        val brandSearch = ViewBindings.findChildViewById<EditText>(view, R.id.brandSearch) ?: missing(R.id.brandSearch)
        val brandSearchBtn = ViewBindings.findChildViewById<TextView>(view, R.id.brandSearchBtn) ?: missing(R.id.brandSearchBtn)
        val brandSeg = ViewBindings.findChildViewById<LinearLayout>(view, R.id.brandSeg) ?: missing(R.id.brandSeg)
        binding = RecyclerPageBinding(
            view as LinearLayout, bar, brandAttend, brandAttendBar, brandEmpty, brandList,
            brandProgress, brandRefresh, brandSearch, brandSearchBtn, brandSeg
        )
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)

        binding.ownerBar.actionButton.text = "认领品牌"
        binding.ownerBar.backButton.setOnClickListener(BrandClickListener(this, 0))
        binding.ownerBar.btnAction.apply {
            setImageResource(R.drawable.ic_add)
            contentDescription = "认领"
            UrlRouter.setVisible(this, true)
            setOnClickListener(BrandClickListener(this@BrandActivity, 1))
        }
        // Login is checked before the list, refresh and search listeners are set, so a logged-out
        // user leaves with none of them wired and no load started.
        if (!AppPrefs.isLoggedIn()) { UrlRouter.showToast(this, "请先登录"); startActivity(Intent(this, LoginActivity::class.java)); finish(); return }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(ScrollDispatcher(3, this))
        binding.refreshLayout.setOnRefreshListener(RefreshListener(4, this))
        binding.brandEmpty.setOnClickListener(BrandClickListener(this, 2))
        binding.listView.setOnClickListener(BrandClickListener(this, 3))
        binding.inputField.setOnEditorActionListener(SearchEditorActionListener(this, 0))
        binding.titleText.setOnClickListener(BrandClickListener(this, 4))

        // Without a "status" extra the list opens on status 1, which buildStatusTabs also places
        // as its first chip.
        status = intent.getIntExtra("status", 1)
        buildStatusTabs()
        loadBrands()
    }

    fun loadBrands() {
        // A running load (another status, a search) is cancelled, so it cannot fill the new list.
        loadJob?.cancel()
        // The adapter is notified right away, so the old rows disappear before the new load
        // returns any.
        page = 1; hasBrand = false; items.clear(); adapter.notifyDataSetChanged()
        UrlRouter.setVisible(binding.brandEmpty, false)
        UrlRouter.setVisible(binding.brandProgress, true)
        loading = true
        loadJob = loadBrandTask()
    }

    fun openBrandForm() {
        // The form is refused only when canAttend is false and a brand is already held; in every
        // other case it opens with oneBid passed as "bid".
        if (!brandPage.canAttend && hasBrand) { UrlRouter.showToast(this, "每人只能入驻一个品牌，请编辑已有品牌"); return }
        val bid = brandPage.oneBid
        startActivity(Intent(this, BrandFormActivity::class.java).putExtra("bid", bid))
    }

    /** search under the name the search field's editor action (SearchEditorActionListener) calls. */
    fun onSearch() = search()

    fun search() {
        // A null field text becomes "", and surrounding spaces are dropped, so "  abc " and "abc"
        // count as the same keyword.
        val q = binding.inputField.text?.toString()?.trim().orEmpty()
        // Both branches reload from page 1; an unchanged keyword still refreshes the list, and a
        // changed one is stored in keyword first.
        if (q == keyword) { loadBrands(); return }
        keyword = q; loadBrands()
    }

    fun buildStatusTabs() {
        val tabs = ArrayList<Pair<String, String>>()
        // Chips come out in the order 1, 0, 3, 2, and status 2 takes the else label. A status with
        // no count or a zero count shows its bare label, while a count of 4 for status 0 gives
        // "未审核(4)".
        for (s in listOf(1, 0, 3, 2)) {
            val base = when (s) {
                0 -> "未审核"; 1 -> "已审核"; 3 -> "未通过"; else -> "待付款"
            }
            val c = brandPage.counts.getOrElse(s) { 0 }
            w_2.t(s.toString(), if (c > 0) "$base($c)" else base, tabs)
        }
        // The "attend" chip is always added last, after the four status chips.
        w_2.t("attend", "＋入驻", tabs)
        val bar = binding.brandSeg
        NavHelper.bindFilterChips(bar, tabs, BrandCallback(this, 0), BrandCallback(this, 1))
    }

    /**
     * Because loadBrands clears hasBrand, returning to this screen reloads only if hasBrand was
     * set true again after the last load began.
     */
    override fun onResume() { super.onResume(); if (hasBrand && AppPrefs.isLoggedIn()) loadBrands() }
}
