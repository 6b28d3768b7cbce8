/*
 * Builds the home screen. onCreateView inflates the layout and gathers the required children into
 * a MainPageHolder, throwing if any is absent. onViewCreated wires the click listeners, the slide
 * page callback, the city label, the tab pager and the config-driven visibility, then launches
 * loadHomeTabs. tabKeys is the shared list that maps tab and pager positions to keys, so setupTabs
 * fills it before anything reads a position. onResume re-syncs the pager and refreshes child pages
 * when the stored city changes. onDestroyView releases the mediator, the callback and pending
 * handler work before dropping binding.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import cn.velbedex.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.api.ApiClient
import app.api.AppPrefs
import app.api.HomeTabItem
import app.api.ThemeColors
import app.ui.binding.MainPageHolder
import app.ui.PagePublish as PageHandle
import app.ui.PriceSource as CircleHost2
import app.ui.SettingsStore as CircleHost
import app.ui.HomeActionClickListener as HomeClickListener
import app.ui.TabCallback as TabListener
import kotlinx.coroutines.launch
import labels.TabTitleStrategy
import app.model.AppConfig
import app.model.NavItem
import app.model.JsonModelParser
import org.json.JSONArray

/**
 * 首页：顶栏（城市 / 搜索 / 扫码 / 更多）、公告、快捷入口与分栏 Tab + pager。
 */
class HomeFragment : Fragment(), CircleHost2 {

    /**
     * Set in onCreateView and cleared at the end of onDestroyView. Most methods dereference it
     * with !!, so they must run while the view exists.
     */
    var binding: MainPageHolder? = null

    /** 当前城市 id */
    var cityId: Int = 0

    /** 上次应用的城市名，用于判断是否需要刷新 */
    var cityName: String = ""

    /** 内容 tab：key(id) + name，对应 tabs 与 pager 下标 */
    @JvmField val tabKeys = arrayListOf<Pair<String, String>>()

    /**
     * Bound to the main looper. onDestroyView removes all of its pending work, so posted tasks do
     * not outlive the view.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Replaced on each setupTabs call. The old mediator is detached first, so two mediators never
     * drive the same TabLayout.
     */
    var tabSync: TabLayoutMediator? = null
    var extra: HomeExtra? = null
    /** The slide adapter of the last load (loadHomeTabs); null when the server sends no slides. */
    var slideTimer: PageAdapter? = null

    /**
     * Registered on the slide pager in onViewCreated and unregistered in onDestroyView. It is held
     * as a field so the same instance is removed.
     */
    val pageCallback = androidx.viewpager2.adapter.PageSelectedCallback(4, this)
    /**
     * Added again in setupTabs after all tab-selected listeners are cleared, so each rebuild
     * leaves one instance of it registered.
     */
    val tabSelectedListener = TabListener(1, this)

    companion object {
        // Fallback tab list, used at start and whenever setupTabs gets no entry with a non-blank
        // key.
        @JvmStatic
        fun defaultTabs(): List<Pair<String, String>> = listOf(
            "follow" to "关注",
            "recommend" to "推荐",
            "hot" to "热门",
        )

        @JvmStatic
        fun parseFilters(filters: String): ArrayList<HomeTabItem> {
            val list = ArrayList<HomeTabItem>()
            runCatching {
                val arr = JSONArray(filters)
                for (i in 0 until arr.length()) {
                    val obj = arr.optJSONObject(i) ?: continue
                    val key = JsonModelParser.getString(obj, "key", "")
                    val enabled = obj.optInt("enabled", 0)
                    val sort = obj.optInt("sort", 0)
                    list.add(HomeTabItem(enabled, sort, key))
                }
            }
            return list
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: android.os.Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_home, group, false)
        // 逐个查找必需的子 View，缺失时按 id 抛出异常
        var id = R.id.announce_box
        run {
            val announceBox = ViewBindings.findChildViewById<LinearLayout>(v, id) ?: return@run
            id = R.id.announce_text
            val announceText = ViewBindings.findChildViewById<TextView>(v, id) ?: return@run
            id = R.id.app_title
            // app_title and filter_row are only checked for presence; they are not stored in the
            // holder.
            ViewBindings.findChildViewById<TextView>(v, id) ?: return@run
            id = R.id.btn_more
            val btnMore = ViewBindings.findChildViewById<ImageView>(v, id) ?: return@run
            id = R.id.btn_scan
            val btnScan = ViewBindings.findChildViewById<ImageView>(v, id) ?: return@run
            id = R.id.btn_search
            val btnSearch = ViewBindings.findChildViewById<LinearLayout>(v, id) ?: return@run
            id = R.id.city_box
            val cityBox = ViewBindings.findChildViewById<LinearLayout>(v, id) ?: return@run
            id = R.id.city_name
            val cityText = ViewBindings.findChildViewById<TextView>(v, id) ?: return@run
            id = R.id.filter_row
            ViewBindings.findChildViewById<LinearLayout>(v, id) ?: return@run
            id = R.id.filters
            val filters = ViewBindings.findChildViewById<HorizontalScrollView>(v, id) ?: return@run
            id = R.id.pager
            val pager = ViewBindings.findChildViewById<ViewPager2>(v, id) ?: return@run
            id = R.id.quick_box
            val quickBox = ViewBindings.findChildViewById<HorizontalScrollView>(v, id) ?: return@run
            id = R.id.quick_row
            val quickRow = ViewBindings.findChildViewById<LinearLayout>(v, id) ?: return@run
            id = R.id.slide_box
            val slideBox = ViewBindings.findChildViewById<FrameLayout>(v, id) ?: return@run
            id = R.id.slide_dots
            val slideDots = ViewBindings.findChildViewById<LinearLayout>(v, id) ?: return@run
            id = R.id.slides
            val slides = ViewBindings.findChildViewById<ViewPager2>(v, id) ?: return@run
            id = R.id.tab_edit
            val tabEdit = ViewBindings.findChildViewById<ImageView>(v, id) ?: return@run
            id = R.id.tabs
            val tabs = ViewBindings.findChildViewById<TabLayout>(v, id) ?: return@run
            // Assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            val root = v as LinearLayout
            binding = MainPageHolder(
                root, announceBox, announceText, btnMore, btnScan, btnSearch, cityBox, cityText,
                filters, pager, quickBox, quickRow, slideBox, slideDots, slides, tabEdit, tabs,
            )
            // Returning here skips the throw below, which is reached only when a lookup exits run
            // early.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        // The mediator and slide callback are released while binding is still set. binding itself
        // is cleared only after super.onDestroyView.
        tabSync?.detach()
        tabSync = null
        binding?.apply {
            slides.unregisterOnPageChangeCallback(pageCallback)
        }
        // Passing null removes every pending callback and message on this handler.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val b = this.binding ?: return
        val position = (b.tabs as TabLayout).selectedTabPosition
        // A position of -1 means no tab is selected and is ignored. Otherwise the pager jumps
        // without animation so that page and tab agree.
        if (position >= 0 && b.pager.currentItem != position) {
            this.binding!!.pager.setCurrentItem(position, false)
        }
        // 城市变化后刷新子页面
        val curId = AppPrefs.getCityId()
        val curName = AppPrefs.getTownName()
        // A change in either the id or the town name triggers a refresh. The refresh also stores
        // the new values, so the next resume compares against them.
        if (curId != cityId || curName != cityName) refreshCityFragments()
        updateQuickEntries()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // Keeps two pages alive on each side of the current one. With user input disabled, pages
        // change only through code such as tab selection.
        binding!!.pager.setOffscreenPageLimit(2)
        binding!!.pager.setUserInputEnabled(false)

        // Each header view gets its own HomeClickListener, told apart by the index 0 to 5.
        binding!!.cityBox.setOnClickListener(HomeClickListener(this, 0))
        binding!!.btnSearch.setOnClickListener(HomeClickListener(this, 1))
        binding!!.btnScan.setOnClickListener(HomeClickListener(this, 2))
        binding!!.btnMore.setOnClickListener(HomeClickListener(this, 3))
        binding!!.announceBox.setOnClickListener(HomeClickListener(this, 4))
        binding!!.tabEdit.setOnClickListener(HomeClickListener(this, 5))

        binding!!.slides.registerOnPageChangeCallback(pageCallback)
        // Records the city shown now, which is the baseline that onResume compares against.
        cityId = AppPrefs.getCityId()
        cityName = AppPrefs.getTownName()
        updateCityLabel()

        val f = defaultTabs()
        val boardId = ApiClient.appConfig.page.defaultTab
        // A blank configured default tab falls back to recommend. setupTabs falls back to index 0
        // if the key is not in the list.
        setupTabs(if (boardId.isBlank()) "recommend" else boardId, f)

        applyCityConfig(ApiClient.appConfig)
        // Runs in lifecycleScope, so the load is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch { this@HomeFragment.loadHomeTabs() }
    }

    /** 城市变化后刷新城市文字并通知子页面 */
    fun refreshCityFragments() {
        cityId = AppPrefs.getCityId()
        cityName = AppPrefs.getTownName()
        updateCityLabel()
        // Every child fragment implementing SettingsStore receives the new name and id through
        // store.
        childFragmentManager.fragments.filterIsInstance<CircleHost>().forEach { it.store(cityName, cityId) }
    }

    /** 高亮轮播图当前页对应的指示点 */
    fun updateSlideDots(index: Int) {
        // Example: with 3 dots and index 1, dot 1 gets bg_dot_slide_on and dots 0 and 2 get
        // bg_dot_slide. An index outside the dot range leaves all dots off.
        val count = binding!!.slideDots.childCount
        for (i in 0 until count) {
            binding!!.slideDots.getChildAt(i).background = ContextCompat.getDrawable(
                requireContext(),
                if (i == index) R.drawable.bg_dot_slide_on else R.drawable.bg_dot_slide,
            )
        }
    }

    // ---------- 分栏 Tab ----------

    /** 初始化分栏 Tab 与 pager */
    fun setupTabs(selectTab: String, f: List<Pair<String, String>>) {
        // Entries with blank keys are dropped; if none remain, the default tabs are used, so tabs0
        // is never empty.
        val tabs0 = f.filter { it.first.isNotBlank() }.ifEmpty { defaultTabs() }
        // If selectTab is given, start is its position, or 0 when it is absent. If selectTab is
        // blank, start is the currently selected tab, or 0. The result is clamped into the list
        // range. Example: hot in [follow, recommend, hot] gives 2.
        val start = (if (selectTab.isNotBlank()) {
            tabs0.indexOfFirst { it.first == selectTab }.let { if (it >= 0) it else 0 }
        } else {
            if ((binding!!.tabs as TabLayout).tabCount > 0) (binding!!.tabs as TabLayout).selectedTabPosition.let { if (it >= 0) it else 0 } else 0
        }).coerceIn(0, maxOf(0, tabs0.size - 1))
        // tabKeys is replaced before the adapter and mediator are built, since tab and pager
        // positions index into this list.
        tabKeys.clear(); tabKeys.addAll(tabs0)
        binding!!.pager.adapter = TabPagerAdapter(1, this)
        // A new adapter resets the current item but not the page list's pending scroll from an
        // earlier call, so the list itself is sent to start (else another tab's page shows).
        (binding!!.pager.getChildAt(0) as? RecyclerView)?.scrollToPosition(start)
        binding!!.pager.setCurrentItem(start, false)
        // The old mediator is detached and all tab-selected listeners are cleared before the new
        // one attaches, so listeners do not pile up across calls.
        tabSync?.detach()
        (binding!!.tabs as TabLayout).clearOnTabSelectedListeners()
        // With autoRefresh set to false, tabs are not rebuilt when adapter data changes. A new tab
        // list goes through another setupTabs call instead.
        tabSync = TabLayoutMediator(binding!!.tabs as TabLayout, binding!!.pager, false, TabTitleStrategy(29, this)).also { it.attach() }
        (binding!!.tabs as TabLayout).addOnTabSelectedListener(tabSelectedListener)   // 监听切换
        binding!!.pager.setCurrentItem(start, false)   // 再定位：确保加载时高亮正确
        // If the highlighted tab still differs from start after repositioning, it is selected
        // directly.
        if ((binding!!.tabs as TabLayout).selectedTabPosition != start) {
            (binding!!.tabs as TabLayout).getTabAt(start)?.select()
        }
        hideFilterScroll()
        updateQuickEntries()//顶部快捷入口更新
    }

    /** 更新「更多」按钮可见性 */
    fun updateMoreButton() {
        val cfg = ApiClient.appConfig
        val catId = tabKeys.getOrNull((binding!!.tabs as TabLayout).selectedTabPosition)?.first.orEmpty()
        // Shown only when the more menu is enabled, has items, and the selected tab key is not
        // city.
        binding!!.btnMore.setVisible(cfg.moreMenu.show && cfg.moreMenu.items.isNotEmpty() && catId != "city")
        // Each button's parent takes the button's visibility, so the container hides along with
        // it.
        listOf(binding!!.btnMore, binding!!.btnScan).forEach { (it.parent as View).visibility = it.visibility }
    }

    fun hideFilterScroll() {
        binding?.filters?.setVisible(false)
    }

    override fun getPrimary(): PageHandle? = null
    /**
     * Delegates to the child fragment for the current pager tab. Returns null when there is no
     * binding, no matching child, or the child is not a PriceSource.
     */
    override fun getSecondary(): PageHandle? { return findFragmentForTab(binding?.pager?.currentItem ?: return null)
        ?.let { it as? CircleHost2 }
        ?.getSecondary() }

    fun findFragmentForTab(position: Int): CircleHost? {
        // An out-of-range position uses an empty key. The first child whose contains2 accepts the
        // key wins.
        val myKey = tabKeys.getOrNull(position)?.first ?: ""
        return childFragmentManager.fragments
            .filterIsInstance<CircleHost>()
            .firstOrNull { it.contains2(myKey) }
    }

    /** 应用首页配置 */
    fun applyCityConfig(cfg: AppConfig) {
        // The palette is set before tints are applied to the root, so the tints use the new theme.
        ThemeColors.setPalette(cfg.theme)
        ThemeColors.applyThemeTints(binding!!.root)
        binding!!.cityBox.setVisible(cfg.cityPickerOn)
        binding!!.btnSearch.setVisible(cfg.searchOn && cfg.moreMenu.search)
        binding!!.btnScan.setVisible(cfg.scanOn)
        // updateMoreButton reads ApiClient.appConfig rather than the cfg passed in here.
        updateMoreButton()
        // The announcement needs both flags on and non-blank text.
        binding!!.announceBox.setVisible(cfg.announceOn && cfg.announce.on && cfg.announce.text.isNotBlank())
        binding!!.announceText.text = cfg.announce.text
        updateQuickEntries()
    }

    /** 更新城市文字 */
    fun updateCityLabel() {
        val b = binding!!
        // Prefers the town name, then the city name, then the placeholder 选择城市.
        val label = AppPrefs.getTownName().ifBlank { AppPrefs.getCityName() }.ifBlank { "选择城市" }
        b.cityText.text = label
    }

    /** 更新快捷入口行 */
    fun updateQuickEntries() {
        val b = binding ?: return
        val q = b.quickBox ?: return
        val cfg: AppConfig = ApiClient.appConfig
        val tabId: String = tabKeys.getOrNull((b.tabs as TabLayout).selectedTabPosition)?.first ?: ""
        // Items with blank names are dropped before the visibility check.
        val enabled = (cfg.quick as List<NavItem>).filter { it.name.isNotBlank() }
        // Example: quickTabs set to hot shows the row only while the hot tab is selected. A blank
        // value or all shows it on every tab.
        val visible: Boolean = cfg.quickOn && enabled.isNotEmpty() &&
            (cfg.page.quickTabs.isBlank() || cfg.page.quickTabs == "all" || cfg.page.quickTabs == tabId)
        q.setVisible(visible)
        if (!visible) return
        val row = b.quickRow
        // The row is cleared and rebuilt from scratch on every call that reaches here.
        row.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        // An exception while inflating stops adding items but keeps those already added.
        runCatching {
            enabled.forEach { item ->
                val iv = inflater.inflate(R.layout.view_quick, row, false) as LinearLayout
                val icon = iv.findViewById<ImageView>(R.id.quick_icon)
                // ic_more is passed as the fallback icon.
                icon.setImageResource(NavHelpersKt.iconResId(item.icon, R.drawable.ic_more))
                icon.setColorFilter(ThemeColors.getInkColor(requireContext()))
                iv.findViewById<TextView>(R.id.quick_name).text = item.name
                iv.setOnClickListener(MultiClickListener3(this, 25, item))
                row.addView(iv)
            }
        }
    }
}
