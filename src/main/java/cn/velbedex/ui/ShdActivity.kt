/*
 * An Android screen that shows a paged, searchable brand list with a tab row, hot search words, a
 * row of followed shops and an empty-state box. onCreate reads the intent extras, wires the list,
 * the pull-to-refresh, the scroll paging and the search box, and then calls loadPage(1). loadPage
 * runs a ShopDetailLoader in lifecycleScope; the companion exposes the private steps
 * renderContent, renderFollowBar, updateEmptyState and loadFollowItems as static functions,
 * alongside the brands, adapter and initialized accessors. page, loading, loadJob, items and
 * endReached are shared between the listeners and the running load, and binding must be inflated
 * before any of them renders.
 */
package cn.velbedex.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.api.ApiClient
import app.api.ApiException
import app.api.AppPrefs
import app.api.ThemeColors
import app.model.ShdBrand
import app.model.ShdMeta
import app.model.ShdTip
import app.ui.ClickDispatcher2
import app.ui.ShopAdapter
import app.ui.ShopDetailLoader
import app.ui.UrlRouter
import app.ui.ViewUtils
import app.ui.binding.ShdBinding as ActivityShdBinding
import cn.velbedex.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ShdActivity : BaseActivity() {
    lateinit var binding: ActivityShdBinding
    @JvmField
    var tab = "0"
    @JvmField var keyword = ""
    /**
     * The page most recently requested, set before its load starts, so scroll paging asks for page
     * + 1 even while that load is running.
     */
    var page: Int = 1
    var items = listOf<ShdBrand>()
    var lastPage: Int = 1
    /**
     * loadFollowItems writes hasMore directly, which leaves endReached unchanged; only the
     * initialized setter keeps the two opposite.
     */
    var hasMore = false
    /** The feed loader sets hasMore under this name; a feed with no more ends the paging (endReached). */
    var initialized: Boolean get() = hasMore; set(value) { hasMore = value; endReached = !value }
    /**
     * Stops scroll paging while true; it starts false, so the first scroll to the bottom can ask
     * for page 2.
     */
    private var endReached = false
    /**
     * True from loadPage until a load finishes without being cancelled; it gates scroll paging and
     * the reload in onResume.
     */
    var loading = false
    /** The running load, which page 1 (a search, a refresh) cancels. */
    private var loadJob: Job? = null
    var pageConfig: ShdMeta = ShdMeta("商城头条", "文章", "", "请填写关键词搜索", emptyList<Any>(), "", emptyList<Any>(), 0, ShdTip("", ""), "您还未关注店铺", "")
    /**
     * Starts as the brand color and is replaced in renderContent; createChip reads it when a chip
     * is built, so chips keep the color current at that moment.
     */
    private var themeColor = 0
    var bid = 0
    /**
     * Stays false through the first onResume, so the resume right after onCreate does not repeat
     * onCreate's loadPage(1).
     */
    private var resumed = false

    private val brandAdapter: ShopAdapter by lazy { ShopAdapter(this) }
    /** The brand list's adapter, as the page loader fills it. */
    fun contentAdapter(): ShopAdapter = brandAdapter
    /* The feed loaders' names: the brand list, and the adapter that holds the cards and the brand row. */
    var brands: List<ShdBrand> get() = items; set(value) { items = value }
    /**
     * adapter() and feedAdapter() return the same lazy instance as contentAdapter(), so each name
     * fills the one list attached in onCreate.
     */
    fun adapter(): ShopAdapter = brandAdapter
    fun feedAdapter(): ShopAdapter = brandAdapter

    /**
     * Truncates toward zero: 12 dp at density 2.75 gives 33 px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * Selected chips get white text on a themeColor tint; the others get the sub color on the tag
     * background.
     */
    private fun createChip(text: String, selected: Boolean): TextView {
        val chip = TextView(this)
        chip.text = text
        UrlRouter.setTextSizeRes(chip, R.dimen.text_md)
        chip.gravity = Gravity.CENTER
        chip.setPadding(dpToPx(12), dpToPx(6), dpToPx(12), dpToPx(6))
        chip.setBackgroundResource(R.drawable.bg_chip)
        chip.isSelected = selected
        chip.setTextColor(if (selected) Color.WHITE else getColor(R.color.g_sub))
        chip.backgroundTintList = ColorStateList.valueOf(if (selected) themeColor else getColor(R.color.g_tag_bg))
        return chip
    }

    /**
     * A 6 dp wide, 1 px high gap for the horizontal chip rows.
     */
    private fun createSpacer(): View {
        val spacer = View(this)
        spacer.layoutParams = LinearLayout.LayoutParams(dpToPx(6), 1)
        return spacer
    }

    // Apply theme color, title, search hint, tabs and hot keywords from pageConfig.
    @SuppressLint("SetTextI18n")
    private fun renderContent() {
        // Set first, so the tab chips created below are tinted with the page color rather than the
        // earlier one.
        themeColor = ViewUtils.parseHexColor(pageConfig.color, ThemeColors.getBrandColor(this))

        binding.bar.logoView.setBackgroundColor(themeColor)
        // -1 is the ARGB int for opaque white.
        binding.bar.actionButton.setTextColor(-1)
        binding.bar.backButton.setColorFilter(-1)
        // Title precedence: the "name" extra, then pageConfig.name, then the default title.
        binding.bar.actionButton.text = intent.getStringExtra("name").orEmpty().ifBlank { pageConfig.name.ifBlank { "商城头条" } }

        val tips = pageConfig.searchTips
        binding.kw.hint = tips

        // tabs
        val tabBar = binding.tabBar
        // Cleared on every render, so repeated loads do not stack duplicate chips.
        tabBar.removeAllViews()
        if (pageConfig.tabs.isEmpty()) {
            UrlRouter.setVisible(binding.tabScroll, false)
        } else {
            UrlRouter.setVisible(binding.tabScroll, true)
            pageConfig.tabs.forEachIndexed { brandIndex, brandTab ->
                tabBar.addView(createChip(brandTab.name, brandTab.id == tab).apply {
                    setOnClickListener(ClickDispatcher2(brandTab, 28, this@ShdActivity))
                })
                // Spacers go only between tabs: three tabs give chip, spacer, chip, spacer, chip.
                if (brandIndex < pageConfig.tabs.size - 1) tabBar.addView(createSpacer())
            }
        }

        // hot search keywords
        val hotBox = binding.hotBox
        hotBox.removeAllViews()
        if (pageConfig.searchHots.isEmpty()) {
            UrlRouter.setVisible(hotBox, false)
        } else {
            UrlRouter.setVisible(hotBox, true)
            val hotLabel = TextView(this)
            hotLabel.text = "热门："
            UrlRouter.setTextSizeRes(hotLabel, R.dimen.text_sm)
            hotLabel.setTextColor(getColor(R.color.g_faint))
            hotBox.addView(hotLabel)
            // Unlike the tabs, every hot chip is followed by a spacer, the last one included.
            pageConfig.searchHots.forEach { word ->
                hotBox.addView(createChip(word, false).apply {
                    // Fills the box and the keyword before loading, so page 1 runs the new search
                    // and cancels any load in flight.
                    setOnClickListener {
                        binding.kw.setText(word)
                        keyword = word
                        loadPage(1)
                    }
                })
                hotBox.addView(createSpacer())
            }
        }
    }

    /**
     * An empty list hides the whole follow scroll row; each chip is capped at 8 ems on one line,
     * ending in an ellipsis.
     */
    private fun renderFollowBar(brandList: ArrayList<ShdBrand>) {
        val followBar = binding.followBar
        followBar.removeAllViews()
        if (brandList.isEmpty()) {
            UrlRouter.setVisible(binding.followScroll, false)
            return
        }
        UrlRouter.setVisible(binding.followScroll, true)
        brandList.forEach { brand ->
            val chip = TextView(this)
            chip.text = brand.name
            UrlRouter.setTextSizeRes(chip, R.dimen.text_sm)
            chip.setTextColor(getColor(R.color.ink_sub))
            chip.setBackgroundResource(R.drawable.bg_g_chip)
            chip.setPadding(dpToPx(11), dpToPx(6), dpToPx(11), dpToPx(6))
            chip.maxEms = 8
            chip.isSingleLine = true
            chip.ellipsize = TextUtils.TruncateAt.END
            chip.setOnClickListener(ClickDispatcher2(this, 29, brand))
            followBar.addView(chip)
            followBar.addView(createSpacer())
        }
    }

    // Shows the cached list, or fetches the first page when nothing is cached yet.
    private suspend fun loadFollowItems() {
        // Cached items are shown without a request, and hasMore and lastPage are left as they are.
        if (items.isNotEmpty()) {
            brandAdapter.setItems(items)
            return
        }
        try {
            val result = ApiClient.fetchPage(1)
            lastPage = result.lastPage
            hasMore = result.hasMore
            items = result.items
            brandAdapter.setItems(items)
        } catch (exception: Exception) {
            // Rethrown so a load cancelled by a newer loadPage ends quietly instead of showing a
            // toast.
            if (exception is CancellationException) throw exception
            showError(exception)
        }
    }

    /**
     * Example: while page 2 loads, a scroll asking for 3 is dropped, but a refresh asking for 1
     * cancels page 2 and starts page 1.
     */
    fun loadPage(requestedPage: Int) {
        // Drops a further page asked for while one is in flight; page 1 (refresh, search, resume)
        // cancels that load instead, so the newer list is shown.
        if (loading && requestedPage > 1) return
        loadJob?.cancel()
        loading = true
        page = requestedPage
        loadJob = lifecycleScope.launch {
            try {
                ShopDetailLoader(requestedPage, this@ShdActivity).run()
            } finally {
                // A cancelled load leaves the flag and spinner to the newer one.
                if (isActive) {
                    loading = false
                    binding.refresh.isRefreshing = false
                }
            }
        }
    }

    /**
     * The list shows when current is above zero or items exist; the empty box shows only when both
     * are empty, e.g. current 0 with a keyword gives the not-found title and a blank, hidden
     * detail line.
     */
    private fun updateEmptyState(current: Int) {
        UrlRouter.setVisible(binding.list, current > 0 || items.isNotEmpty())
        UrlRouter.setVisible(binding.emptyBox, current == 0 && items.isEmpty())
        if (current == 0 && items.isEmpty()) {
            binding.emptyTitle.text = when {
                keyword.isNotBlank() -> "没有找到相关内容"
                tab == "follow" -> pageConfig.followEmpty
                else -> pageConfig.tip.title
            }
            binding.emptyText.text = when {
                keyword.isNotBlank() -> ""
                tab == "follow" -> "在下面挑几家店铺关注，关注后它们的头条会出现在这里"
                else -> pageConfig.tip.detail
            }
            // Hidden when blank, which always happens for a keyword search.
            UrlRouter.setVisible(binding.emptyText, binding.emptyText.text.isNotBlank())
        }
    }

    fun showError(exception: Exception) {
        // A 401 ApiException opens LoginActivity without a toast; any other error shows its
        // message, or the default text when the message is null.
        if (exception is ApiException && exception.code == 401) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            UrlRouter.showToast(this, exception.message ?: "商城头条加载失败")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialized before inflation and before the first load.
        AppPrefs.init(this)
        binding = ActivityShdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)

        themeColor = ThemeColors.getBrandColor(this)
        tab = intent.getStringExtra("tab").orEmpty().ifBlank { "0" }
        bid = intent.getIntExtra("bid", 0)
        keyword = intent.getStringExtra("kw").orEmpty()
        if (keyword.isNotBlank()) binding.kw.setText(keyword)
        // A provisional title; renderContent sets it again once pageConfig is in place.
        binding.bar.actionButton.text = intent.getStringExtra("name").orEmpty().ifBlank { "商城头条" }

        binding.bar.backButton.setOnClickListener { finish() }
        UrlRouter.setVisible(binding.bar.btnAction, false)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = brandAdapter
        binding.refresh.setOnRefreshListener { loadPage(1) }
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pages only while scrolling down, when no load is running, paging has not ended
                // and the list cannot scroll further down.
                if (dy > 0 && !loading && !endReached && !recyclerView.canScrollVertically(1)) {
                    loadPage(page + 1)
                }
            }
        })
        binding.btnSearch.setOnClickListener {
            // Trimmed; a blank box still reloads page 1, now without a keyword.
            keyword = binding.kw.text.toString().trim()
            loadPage(1)
        }
        binding.kw.setOnEditorActionListener { _, _, _ ->
            keyword = binding.kw.text.toString().trim()
            loadPage(1)
            // Returns true for every editor action, so the event is always consumed.
            true
        }
        loadPage(1)
    }

    override fun onResume() {
        super.onResume()
        // Reloads when returning to the screen, unless a load is already running.
        if (resumed && !loading) loadPage(1)
        resumed = true
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val START_PAGE = 0

        /* The page parts in the static form the feed loader (ShopDetailLoader) calls. */
        @JvmStatic fun renderContent(activity: ShdActivity) = activity.renderContent()
        /**
         * Drops nulls and anything that is not a ShdBrand, and passes a new ArrayList.
         */
        @JvmStatic fun renderFollowBar(activity: ShdActivity, brands: ArrayList<Any?>) =
            activity.renderFollowBar(ArrayList(brands.filterIsInstance<ShdBrand>()))
        @JvmStatic fun updateEmptyState(activity: ShdActivity, current: Int) = activity.updateEmptyState(current)

        /** loadFollowItems in the static form its continuation (ShdActivityCoroutine) re-enters. */
        @JvmStatic suspend fun loadFeed(activity: ShdActivity) = activity.loadFollowItems()
    }
}
