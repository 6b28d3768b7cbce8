/*
 * Shows a back-office list for one brand and view, both taken from intent extras. onCreate checks
 * those extras, wires the toolbar, search, refresh, empty view and scroll listeners, then starts
 * the first load. Loading and action requests run as coroutine objects in lifecycleScope, and each
 * receives this activity. When page data arrives, bindPage fills the title, search row, tabs,
 * summary strip, notice and bottom buttons. The isLoading and isSubmitting flags stop requests
 * from overlapping, needsReload asks for a refresh on the next resume, and page and hasMore hold
 * the paging state.
 */
package cn.velbedex.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.AppPrefs
import app.api.ThemeColors
import app.model.AppUtils
import app.model.BaAction
import app.model.BaItem
import app.model.BaList
import app.model.BaOption
import app.model.CountedTab
import app.model.UiHelper
import app.recyclerview.scroll.ConcatRowAdapter
import app.recyclerview.scroll.ScrollDispatcher
import app.ui.BrandAdminActionCoroutine
import app.ui.BrandAdminClickListener
import app.ui.BrandAdminFilterAction
import app.ui.BrandAdminFilterPredicate
import app.ui.BrandAdminListLoader
import app.ui.NavHelper as CashierLauncher
import app.ui.ClickRouter
import app.ui.SearchEditorActionListener
import app.ui.UrlRouter
import app.ui.binding.ActivityBrandAdminListBinding
import app.ui.listener.RefreshListener
import cn.velbedex.R
import kotlinx.coroutines.launch

class BrandAdminListActivity : BaseActivity() {

    lateinit var binding: ActivityBrandAdminListBinding

    @JvmField
    var brandId: Int = 0
    @JvmField
    var viewKey: String = ""
    /**
     * Defaults to "all". onCreate also maps a blank or missing status extra to "all".
     */
    @JvmField
    var statusFilter: String = "all"
    var itemId: Int = 0
    var keyword: String = ""
    /**
     * Page numbering starts at 1. A refresh resets it to 1 and sets hasMore to false.
     */
    var page: Int = 1
    var hasMore: Boolean = false
    /**
     * loadList sets this flag and returns early while it is true. No method in this class resets
     * it.
     */
    var isLoading: Boolean = false
    var isSubmitting: Boolean = false
    /**
     * onResume reads this flag once, clears it, then reloads from page 1.
     */
    @JvmField
    var needsReload: Boolean = false
    /**
     * Makes bindSearch apply the placeholder and the initial value only on the first bind. Later
     * page loads then leave the user's typed keyword alone.
     */
    var searchHintApplied: Boolean = false
    @JvmField
    var pageData: BaList? = null

    /**
     * loadList checks whether this list is empty to decide if the centre progress view should
     * appear.
     */
    val loadedItems = ArrayList<Any>()
    /** The rows under the name the list loader and ConcatRowAdapter read. */
    val items: ArrayList<Any> get() = loadedItems
    val adapter = ConcatRowAdapter(this, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        binding = ActivityBrandAdminListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)

        brandId = intent.getIntExtra("bid", 0)
        viewKey = intent.getStringExtra("view") ?: ""
        val status = intent.getStringExtra("status") ?: ""
        statusFilter = if (status.isBlank()) "all" else status
        itemId = intent.getIntExtra("id", 0)
        // Both extras are required. Returning here skips all listener setup and the initial load,
        // because the activity is already finishing.
        if (brandId <= 0 || viewKey.isBlank()) {
            UrlRouter.showToast(this, "缺少后台参数")
            finish()
            return
        }

        val title = intent.getStringExtra("title") ?: ""
        binding.bar.actionButton.text = if (title.isBlank()) "商家后台" else title
        binding.bar.backButton.setOnClickListener(BrandAdminClickListener(this, 0))
        // 隐藏右上角操作按钮和更多菜单
        UrlRouter.setVisible(binding.bar.btnAction, false)
        UrlRouter.setVisible(binding.bar.moreBox, false)

        binding.baList.layoutManager = LinearLayoutManager(this)
        binding.baList.adapter = adapter
        binding.baRefresh.setOnRefreshListener(RefreshListener(7, this))
        binding.baEmpty.setOnClickListener(BrandAdminClickListener(this, 1))
        binding.baSearchBtn.setOnClickListener(BrandAdminClickListener(this, 2))
        binding.baSearch.setOnEditorActionListener(SearchEditorActionListener(this, 1))
        binding.baList.addOnScrollListener(
            ScrollDispatcher(4, this)
        )

        // The first load runs as a refresh, so paging state is set to page 1 before the request.
        loadList(true)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before loading, so one request to reload causes exactly one refresh.
        if (needsReload) {
            needsReload = false
            loadList(true)
        }
    }

    fun onSearch() {
        // Search always refreshes from page 1. A blank keyword is stored as is and sent with the
        // next load.
        keyword = UiHelper.trimmedText(binding.baSearch)
        loadList(refresh = true)
    }

    fun loadList(refresh: Boolean) {
        if (isLoading) return
        isLoading = true
        if (refresh) {
            page = 1
            hasMore = false
            // The progress view only appears when no rows are loaded yet. A refresh over existing
            // rows keeps them on screen.
            if (loadedItems.isEmpty()) {
                UrlRouter.setVisible(binding.baProgress, true)
            }
        }
        // The empty view is hidden at the start of every load, whether it is a refresh or the next
        // page.
        UrlRouter.setVisible(binding.baEmpty, false)
        lifecycleScope.launch { BrandAdminListLoader(this@BrandAdminListActivity, refresh)() }
    }

    fun requestAction(item: BaItem, action: BaAction, extra: Map<String, Any?>) {
        // isSubmitting blocks a second action while one is pending. Nothing in this class clears
        // it.
        if (isSubmitting) return
        isSubmitting = true
        val pageView = pageData?.view ?: ""
        // The page's own view from the last bound data takes priority over the intent's viewKey.
        // For example, if pageData is null or its view is blank, viewKey is used.
        val currentListUrl = if (pageView.isBlank()) viewKey else pageView
        lifecycleScope.launch(
            block = { BrandAdminActionCoroutine(this@BrandAdminListActivity, currentListUrl, item, action, extra).submit() }
        )
    }

    /**
     * Each bind step reads only from the given BaList, so calling this again after a reload
     * rebuilds the header sections in place.
     */
    fun bindPage(pageData: BaList) {
        binding.bar.actionButton.text = if (pageData.title.isBlank()) "商家后台" else pageData.title
        bindSearch(pageData)
        bindTabs(pageData)
        bindSummary(pageData)
        bindNotice(pageData)
        bindFabs(pageData)
    }

    private fun bindSearch(pageData: BaList) {
        // Only the first filter of type "search" is used. If there is none, the whole search row
        // is hidden.
        val filter = pageData.filters.firstOrNull { it.type == "search" }
        if (filter == null) {
            UrlRouter.setVisible(binding.baSearchRow, false)
            return
        }
        UrlRouter.setVisible(binding.baSearchRow, true)
        // 搜索框提示和初始关键字只应用一次
        if (!searchHintApplied) {
            searchHintApplied = true
            binding.baSearch.setHint(if (filter.placeholder.isBlank()) "搜索" else filter.placeholder)
            if (!filter.value.isBlank()) {
                binding.baSearch.setText(filter.value)
            }
            keyword = filter.value
        }
    }

    private fun bindTabs(pageData: BaList) {
        val tabs = pageData.tabs.items
        // With zero or one tab there is nothing to switch between, so the tab strip is hidden.
        if (tabs.size <= 1) {
            UrlRouter.setVisible(binding.baTabsScroll, false)
            return
        }
        UrlRouter.setVisible(binding.baTabsScroll, true)
        val labels = ArrayList<Pair<String, String>>(tabs.size)
        for (tab in tabs) {
            var label = tab.label
            // A positive count is appended to the label. For example, label "Pending" with count 3
            // becomes "Pending 3", while count 0 leaves "Pending".
            if (tab.count > 0) label += " ${tab.count}"
            labels.add(tab.key to label)
        }
        CashierLauncher.bindFilterChips(
            binding.baTabs,
            labels,
            BrandAdminFilterPredicate(this, 0),
            BrandAdminFilterAction(this, tabs, 0)
        )
    }

    /**
     * Unlike the private overload, this one does not change the strip's visibility. It also passes
     * 1 instead of 0 to the predicate and action objects.
     */
    fun bindTabs(tabs: List<CountedTab>) {
        val labels = ArrayList<Pair<String, String>>(tabs.size)
        for (tab in tabs) {
            var label = tab.label
            if (tab.count > 0) label += " ${tab.count}"
            labels.add(tab.key to label)
        }
        CashierLauncher.bindFilterChips(
            binding.baTabs,
            labels,
            BrandAdminFilterPredicate(this, 1),
            BrandAdminFilterAction(this, tabs, 1)
        )
    }

    private fun bindSummary(pageData: BaList) {
        // Old cells are removed first so that repeated binds do not stack duplicate summary cells.
        binding.baSummary.removeAllViews()
        val summaries = pageData.summaries
        if (summaries.isEmpty()) {
            UrlRouter.setVisible(binding.baSummary, false)
            return
        }
        UrlRouter.setVisible(binding.baSummary, true)
        for (summary in summaries) {
            val item = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setPadding(
                    AppUtils.dp(this@BrandAdminListActivity, 8),
                    AppUtils.dp(this@BrandAdminListActivity, 10),
                    AppUtils.dp(this@BrandAdminListActivity, 8),
                    AppUtils.dp(this@BrandAdminListActivity, 10)
                )
            }
            item.addView(TextView(this).apply {
                text = summary.value
                setTextColor(getColor(R.color.brand))
                UrlRouter.setTextSizeRes(this, R.dimen.text_lg)
                typeface = Typeface.DEFAULT_BOLD
            })
            item.addView(TextView(this).apply {
                text = summary.label
                setTextColor(getColor(R.color.ink_sub))
                UrlRouter.setTextSizeRes(this, R.dimen.text_xs)
                setPadding(0, AppUtils.dp(this@BrandAdminListActivity, 2), 0, 0)
            })
            // Width 0 with weight 1 gives every summary cell an equal share of the row.
            binding.baSummary.addView(item, LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            ))
        }
    }

    private fun bindNotice(pageData: BaList) {
        binding.baNotice.text = pageData.notice
        // A blank notice hides the view, though the text is still set first.
        UrlRouter.setVisible(binding.baNotice, !pageData.notice.isBlank())
    }

    private fun bindFabs(pageData: BaList) {
        // Buttons are cleared and rebuilt on each bind. Each click listener captures this
        // pageData.
        binding.baFabs.removeAllViews()
        val fabs = pageData.fabs
        if (fabs.isEmpty()) {
            UrlRouter.setVisible(binding.baFabs, false)
            return
        }
        UrlRouter.setVisible(binding.baFabs, true)
        for (fab in fabs) {
            val btn = TextView(this).apply {
                text = fab.label
                gravity = Gravity.CENTER
                setTextColor(getColor(R.color.white))
                UrlRouter.setTextSizeRes(this, R.dimen.text_lg)
                typeface = Typeface.DEFAULT_BOLD
                setBackgroundResource(R.drawable.bg_accent_pill)
                setOnClickListener(ClickRouter(fab, this@BrandAdminListActivity, pageData, 1))
            }
            // Height is 44 dp converted by display density. For example, density 3 gives 132 px,
            // and every button gets weight 1 so they share the width.
            val params = LinearLayout.LayoutParams(0, (44 * resources.displayMetrics.density).toInt(), 1f)
            // The 8 dp start margin goes only on buttons after the first, so the first button sits
            // flush with the start edge.
            if (binding.baFabs.childCount > 0) params.marginStart = (8 * resources.displayMetrics.density).toInt()
            binding.baFabs.addView(btn, params)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** bindTabs in the static form the status filter calls. */
        @JvmStatic
        fun bindTabs(activity: BrandAdminListActivity, tabs: List<CountedTab>) = activity.bindTabs(tabs)
        /**
         * Returns the label of the first option whose value equals key. If that label is blank or
         * no option matches, it returns fallback, or "请选择" when fallback is blank too. For
         * example, key "2" with no match and fallback "" returns "请选择".
         */
        @JvmStatic
        fun findLabel(key: String, fallback: String, options: ArrayList<BaOption>): String {
            val label = options.firstOrNull { it.value == key }?.label ?: ""
            return if (label.isBlank()) {
                if (fallback.isBlank()) "请选择" else fallback
            } else {
                label
            }
        }
    }
}
