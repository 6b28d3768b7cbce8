/*
 * Shows a paged list of community groups with a side rail of circles grouped by province and city,
 * two tabs ("all" and "mine"), sort and keyword chips, and a letter index row. In pick mode it
 * instead hands the tapped card back to the host activity. launchBlock fetches metadata into
 * listState, and the rail and filters are then rebuilt from it. resetPaging clears groups and
 * starts loadNextPage, which appends each page and advances page. Each filter change (tab, circle,
 * sort, keyword, letter) follows the same order: update the field, redraw the affected row, then
 * resetPaging. Rows and paging state outlive the view, so a recreated view shows the old rows.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.api.AppPrefs
import app.api.SqApi
import app.api.ThemeColors
import app.api.TipRepository
import app.model.SqAuth
import app.model.SqCard
import app.model.SqConf
import app.model.SqFz
import app.model.SqMeta
import app.model.SqQuota
import app.model.SqRef
import app.model.SqVip
import app.model.UiHelper
import app.model.UiHelper as PhotoLauncher
import app.ui.NavHelper as FilterChips
import app.ui.binding.CommunityBinding

import cn.velbedex.R
import cn.velbedex.ui.LoginActivity
import cn.velbedex.ui.SqAddActivity

import androidx.core.content.ContextCompat as ColorCompat
import androidx.core.content.ContextCompat as DrawableRes

import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import androidx.viewbinding.ViewBindings

/**
 * Serves as both a PriceSource and a SettingsStore through contains2, store, getPrimary and
 * getSecondary. Those callbacks and the coroutines can arrive while no view exists, so view access
 * is guarded by binding.
 */
class CommunityFragment : Fragment(), PriceSource, SettingsStore {
    /**
     * Set in onCreateView and cleared in onDestroyView. Coroutines that finish after the view is
     * gone test it before touching any view.
     */
    @JvmField
    var binding: CommunityBinding? = null
    /**
     * Created in onViewCreated. The page loader uses it only after confirming that binding is
     * still non-null.
     */
    lateinit var adapter: FeedAdapter

    /**
     * Rows collected over all loaded pages. Only resetPaging clears it, so it survives view
     * recreation and is handed back to the new adapter in onViewCreated.
     */
    val groups = ArrayList<Any>()
    /**
     * Replaced as a whole by launchBlock whenever SqApi.loadSquares returns a value. It starts
     * with empty lists, so until the first load the rail holds only the top "all communities" row.
     */
    @JvmField
    var listState = SqMeta(
        SqConf(),
        SqVip(),
        SqAuth(false, false),
        SqQuota(),
        SqQuota(),
        SqRef(),
        emptyList(),
        emptyList(),
        false,
        emptyList(),
        0,
    )
    /**
     * Index letters from the most recently loaded page. refreshLetters shows the letter row only
     * when this is non-empty and the tab is not "mine".
     */
    var letters: List<String> = emptyList()

    /**
     * Either "all" or "mine". A "hot" argument maps to "all", and the tab is forced to "all" when
     * the user is logged out or in pick mode.
     */
    var tab = "all"
    /** 选中的真实社区 id（负数为未选中）。 */
    @JvmField
    var selectedCircleId = -1
    /** 为 true 时保持当前选中的社区，不再按城市自动选中。 */
    @JvmField
    var scrollPending = false
    /**
     * Either "order" or "new". It is passed to listGroups as sort and set by the sort chips and
     * the more menu.
     */
    var sortOrder = "order"
    /**
     * An empty value means no letter is selected, which is what the bare "letter:" chip selects.
     * It is cleared whenever the tab or the circle changes.
     */
    @JvmField
    var letterFilter = ""
    /**
     * Passed to listGroups as kw. While non-blank it adds a chip whose tap clears it.
     */
    @JvmField var keyword = ""
    /** 没有更多分页数据。 */
    private var reachedEnd = false
    /**
     * Keeps page loads strictly one at a time. resetPaging clears it only after cancelling the
     * running job.
     */
    private var loading = false
    /** The running page load, which a reset (page 1) cancels. */
    private var loadJob: Job? = null
    /* Paging state, readiness, the source tag and the empty text under the names the list loader
       (loadCommunityList) uses. */
    var railLoaded: Boolean
        get() = !reachedEnd
        set(value) { reachedEnd = !value }
    /**
     * A plain alias of loading. Setting it to true without a load running blocks loadNextPage
     * until resetPaging clears it.
     */
    var loadingPage: Boolean
        get() = loading
        set(value) { loading = value }
    /**
     * Follows isVisible, which is false before the fragment is added and while it is hidden.
     */
    val isReady get() = isVisible
    /**
     * Worked out on each read from pickMode and tab.
     */
    val sourceTag: String get() = sourceTag()
    val emptyText: String get() = emptyText()
    /** 首次加载是否已发起。 */
    private var initialized = false
    /**
     * The next page number to request. It is 1 after resetPaging and is incremented only when a
     * load returns a result.
     */
    var page = 1
    /** 启动时还没 resume、先记住要弹什么，等 resume 再弹。 */
    var pendingTip = ""
    /**
     * Kept so onDestroyView can dismiss it. The dialog's own dismiss listener sets it back to
     * null.
     */
    @JvmField
    var tipsDialog: Dialog? = null
    /**
     * Like searchDialog, it is tracked only so onDestroyView can dismiss it before the view goes
     * away.
     */
    private var moreDialog: Dialog? = null
    private var searchDialog: Dialog? = null

    /**
     * Set from the "pick" argument being 1. It hides the tabs, rail and more button, makes card
     * taps return a result, and requests sqOnly rows.
     */
    @JvmField var pickMode = false

    /**
     * Looks up every required child by id and passes them to CommunityBinding by position, so the
     * argument order must match that constructor. sqHeader and sqPanel are looked up only so their
     * absence fails early.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_sq, container, false)
        // 按顺序查找子视图，缺少任何一个都抛出异常
        fun find(id: Int): View = ViewBindings.findChildViewById<View>(view, id)!!
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val sqEmpty = find(R.id.sqEmpty) as TextView
        val sqFilter = find(R.id.sqFilter) as LinearLayout
        val sqFilterBox = find(R.id.sqFilterBox) as HorizontalScrollView
        find(R.id.sqHeader) as LinearLayout
        val sqLetter = find(R.id.sqLetter) as LinearLayout
        val sqLetterBox = find(R.id.sqLetterBox) as HorizontalScrollView
        val sqList = find(R.id.sqList) as RecyclerView
        val sqMenu = find(R.id.sqMenu) as ImageView
        val sqMore = find(R.id.sqMore) as ImageView
        find(R.id.sqPanel) as LinearLayout
        val sqProgress = find(R.id.sqProgress) as ProgressBar
        val sqRail = find(R.id.sqRail) as LinearLayout
        val sqRailLine = find(R.id.sqRailLine)
        val sqRailScroll = find(R.id.sqRailScroll) as ScrollView
        val sqRefresh = find(R.id.sqRefresh) as SwipeRefreshLayout
        // The inflated layout's root must be a LinearLayout, or this cast throws.
        val root = view as LinearLayout
        val sqTabAll = find(R.id.sqTabAll) as LinearLayout
        val sqTabAllLine = find(R.id.sqTabAllLine)
        val sqTabAllText = find(R.id.sqTabAllText) as TextView
        val sqTabMine = find(R.id.sqTabMine) as LinearLayout
        val sqTabMineLine = find(R.id.sqTabMineLine)
        val sqTabMineText = find(R.id.sqTabMineText) as TextView
        val sqTabs = find(R.id.sqTabs) as LinearLayout
        val sqTitle = find(R.id.sqTitle) as TextView
        binding = CommunityBinding(
            root, sqEmpty, sqFilter, sqFilterBox, sqLetter, sqLetterBox, sqList, sqMenu, sqMore,
            sqProgress, sqRail, sqRailLine, sqRailScroll, sqRefresh, sqTabAll, sqTabAllLine, sqTabAllText,
            sqTabMine, sqTabMineLine, sqTabMineText, sqTabs, sqTitle,
        )
        return root
    }

    /**
     * Dismisses all three dialogs before dropping binding, so none outlives the view. Rows,
     * filters and paging state are kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tipsDialog?.dismiss()
        tipsDialog = null
        moreDialog?.dismiss()
        moreDialog = null
        searchDialog?.dismiss()
        searchDialog = null
        binding = null
    }

    /**
     * Runs only after the first load has been started. Unless a circle is locked by scrollPending,
     * it re-derives the circle from the current city, reloads metadata and redraws the rail. The
     * list itself is not reset here.
     */
    override fun onResume() {
        super.onResume()
        if (binding != null && initialized) {
            if (!scrollPending) {
                selectedCircleId = currentCircleId()
            }
            launchBlock {
                expandSelectedKeys()
                refreshRail()
            }
        }
        // The pending tip is cleared before showTips, so it is shown once. showTips stores it
        // again if the fragment is still not visible.
        if (!pendingTip.isBlank()) {
            val pending = pendingTip
            pendingTip = ""
            showTips(pending)
        }
    }

    /**
     * Answers true only for the exact target "shequ".
     */
    override fun contains2(target: String): Boolean = target == "shequ"

    /**
     * town and value are not read. The lock is cleared so the selection follows the newly stored
     * city, then metadata is reloaded, the circle is re-derived, and the rail and list are
     * rebuilt.
     */
    override fun store(town: String, value: Int) {
        if (binding != null) {
            scrollPending = false
            launchBlock {
                selectedCircleId = currentCircleId()
                expandSelectedKeys()
                refreshRail()
                resetPaging()
            }
        }
    }

    override fun getPrimary(): PagePublish? = null

    /**
     * Offers a publish action that opens SqAddActivity. It returns null when there is no view or
     * when in pick mode.
     */
    override fun getSecondary(): PagePublish? = if (binding != null && !pickMode) {
        PagePublish("创建社群", "ic_write") { PhotoLauncher.startActivityChecked(requireContext(), SqAddActivity::class.java) }
    } else {
        null
    }

    /**
     * Reads the arguments into tab, pickMode, keyword and the locked circle, then wires the
     * adapter and listeners, then draws from current state. On the first creation it loads
     * metadata before the first page; on later creations it reuses groups. Example: tab="mine"
     * with pick=1 ends with tab "all".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ThemeColors.applyRoot(binding!!.root)
        when (arguments?.getString("tab")) {
            "mine" -> tab = "mine"
            "hot", "all" -> tab = "all"
        }
        // A missing "pick" argument reads as 0, which leaves pick mode off.
        pickMode = (arguments?.getInt("pick", 0) ?: 0) == 1
        if (!AppPrefs.isLoggedIn() && tab == "mine") tab = "all"
        if (pickMode) tab = "all"
        val sqKw = arguments?.getString("kw").orEmpty()
        // The keyword from the arguments replaces the current one only when it is non-blank.
        if (!sqKw.isBlank()) keyword = sqKw
        // 初始指定的社区（fz），锁定为选中。
        val initFz = arguments?.getInt("fz", -1) ?: -1
        // An fz of 0 or more outside pick mode becomes the selected circle. scrollPending stops
        // onResume and the first load from replacing it with the city's circle.
        if (initFz >= 0 && !pickMode) {
            selectedCircleId = initFz
            scrollPending = true
        }

        // In pick mode a card tap finishes with that card; otherwise it opens the detail screen.
        // The join hook sends logged-out users to login first.
        adapter = FeedAdapter(SqHooks(
            onClick = { c ->
                if (pickMode) {
                    consumeSq(c)
                } else {
                    SqNavigation.openSqDetail(requireContext(), c.sq, c.name)
                }
            },
            onJoin = { c ->
                if (!AppPrefs.isLoggedIn()) {
                    val context = requireContext()
                    UiHelper.startActivityChecked(context, "请先登录", context, LoginActivity::class.java)
                } else {
                    SqNavigation.openSqDetail(requireContext(), c.sq, c.name)
                }
            },
        ))
        binding!!.sqList.setLayoutManager(LinearLayoutManager(requireContext()))
        binding!!.sqList.setAdapter(adapter)
        // Fires on every scroll step. It asks for the next page once the list cannot scroll
        // further down, and loadNextPage ignores calls made while a load is running.
        binding!!.sqList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!reachedEnd && !recyclerView.canScrollVertically(1)) loadNextPage()
            }
        })
        // Pull-to-refresh, and tapping the empty text below, both restart paging from page 1.
        binding!!.sqRefresh.setOnRefreshListener { resetPaging() }

        binding!!.sqEmpty.setOnClickListener { resetPaging() }
        binding!!.sqMore.setOnClickListener { showMoreMenu() }
        binding!!.sqMenu.setOnClickListener(CommunityDrawerClickListener(this, 2))
        binding!!.sqTabAll.setOnClickListener { switchTab(false) }
        binding!!.sqTabMine.setOnClickListener { switchTab(true) }

        // Drawn before any metadata arrives so the tabs and the top rail row appear at once. The
        // first load's callback redraws them from listState.
        updateTabs()
        refreshFilters()
        refreshRail()

        // initialized keeps the first load from starting again when the view is recreated.
        if (!initialized) {
            initialized = true
            launchBlock {
                if (!scrollPending) selectedCircleId = currentCircleId()
                expandSelectedKeys()
                refreshFilters()
                refreshRail()
                resetPaging()
            }
        } else {
            // The view was recreated, so the kept rows and the empty state are restored without a
            // network call.
            adapter.setData(groups)
            binding!!.sqEmpty.text = emptyText()
            UrlRouter.setVisible(binding!!.sqEmpty, groups.isEmpty())
        }

        // The context is taken before the coroutine starts, while the fragment is surely attached.
        // The coroutine runs in the fragment's lifecycleScope, not the view's.
        val appContext = requireContext().applicationContext
        lifecycleScope.launch {
            val tip = TipRepository.loadTip(appContext)
            if (!tip.isNullOrBlank()) showTips(tip)
        }
    }

    // ============================================================
    // 侧边栏 / 筛选 / 列表 / 搜索 / 菜单 / 提示
    // ============================================================

    @JvmField
    val expandedKeys = HashSet<String>()
    /**
     * Holds the circle id whose groups were last opened by expandSelectedKeys or selectCircle;
     * Int.MIN_VALUE means none. expandedKeys holds the "p:" and "c:" keys of open rail groups and
     * survives redraws.
     */
    @JvmField
    var lastExpandedId = Int.MIN_VALUE

    /** 展开选中社区所在的省、市分组。 */
    fun expandSelectedKeys() {
        // It returns without change when nothing is selected, when this id was already expanded,
        // or when fz lacks the id because metadata has not loaded. In that last case
        // lastExpandedId is untouched, so a call after loading retries.
        val id = selectedCircleId
        if (id < 0 || lastExpandedId == id) return
        val circle = listState.fz.firstOrNull { it.id == id } ?: return
        // Keys are only added, never removed. A group the user closed stays closed on later calls
        // for the same id.
        lastExpandedId = id
        expandedKeys.add(provinceKey(circle))
        expandedKeys.add(circleKey(circle))
    }

    /** 默认选中当前城市对应的社区 id，找不到时为 -1。 */
    fun currentCircleId(): Int {
        // Blank names are dropped so they cannot match a circle. Preference order: a circle whose
        // name equals the city or town name; otherwise -1 if a city id is set; otherwise the fz of
        // the bound entry for the server's current sq. Example: city "X" with circle 12 named "X"
        // gives 12.
        val targets = listOf(
            AppPrefs.getCityName(),
            AppPrefs.getTownName(),
        ).filterNot { it.isBlank() }

        val byArea = listState.fz.firstOrNull { circle ->
            circle.id > 0 && targets.any { target -> target == circle.name }
        }?.id ?: -1
        // The search above only accepts ids above 0, so a positive result means a name matched.
        if (byArea > 0) return byArea

        // 已设置城市 id 时不再回落到服务端当前社区
        val appCityId = AppPrefs.getCityId()
        if (appCityId > 0) return -1

        // 服务端 current 社区
        val currentSq = listState.current.sq
        if (currentSq > 0) {
            // The bound entry with the same sq supplies its fz, which is used only when positive.
            listState.bound.firstOrNull { it.sq == currentSq }?.fz?.takeIf { it > 0 }?.let { return it }
        }

        return -1
    }

    /** 切换选中的社区并展开其分组，刷新侧栏、筛选和列表。[id]<0 = 全部社区。 */
    private fun selectCircle(id: Int) {
        // scrollPending locks this choice against onResume and store re-deriving it from the city.
        // The letter filter is cleared because the letters belong to the previous list.
        scrollPending = true
        selectedCircleId = id
        letterFilter = ""
        // Choosing "all communities" forgets the last expanded id, so the next real selection
        // expands its groups again.
        if (id < 0) lastExpandedId = Int.MIN_VALUE
        if (id > 0) {
            val circle = listState.fz.firstOrNull { it.id == id }
            if (circle != null) {
                lastExpandedId = id
                expandedKeys.add(provinceKey(circle))
                expandedKeys.add(circleKey(circle))
            }
        }
        refreshRail()
        refreshFilters()
        resetPaging()
    }

    /**
     * Uses the city id when known and the circle's own id otherwise, so circles without a city
     * form their own group. Example: cityId 5 gives "c:5"; cityId 0 with id 31 gives "c:31". The
     * prefixes keep city and province keys apart in the one set.
     */
    private fun circleKey(circle: SqFz): String =
        if (circle.cityId > 0) "c:" + circle.cityId else "c:" + circle.id

    /**
     * Every circle without a positive province id shares the single "p:0" group.
     */
    private fun provinceKey(circle: SqFz): String =
        if (circle.provinceId > 0) "p:" + circle.provinceId else "p:0"

    /* The rail, the filter row and the list reload under the names the Java rail actions (ToggleTagAction) call. */
    fun renderTree() = refreshRail()
    fun renderHeader() = refreshFilters()
    fun reload() = resetPaging()

    /**
     * Rebuilds the whole rail on each call in two passes: first it groups fz into provinces,
     * cities and counties by key, then it emits header and item rows. It does nothing in pick mode
     * or on the "mine" tab, where the rail is hidden.
     */
    fun refreshRail() {
        if (binding == null || pickMode || tab == "mine") return
        val container = binding!!.sqRail
        container.removeAllViews()

        // 「全部社区」顶层
        addRailItem(container, "全部社区", selectedCircleId < 0, 0) { selectCircle(-1) }

        // A LinkedHashMap keeps provinces in the order their first circle appears in fz.
        val provinces = LinkedHashMap<String, RailProvince>()
        listState.fz.forEach { circle ->
            if (circle.id <= 0) return@forEach
            val pKey = provinceKey(circle)
            val group = provinces.getOrPut(pKey) {
                RailProvince(pKey, circle.province.ifBlank { "其他地区" })
            }
            val cKey = circleKey(circle)
            val county = circle.county
            var city = group.cities.firstOrNull { it.key == cKey }
            if (city == null) {
                // A circle without a county becomes the city's own circle, and the first such
                // circle wins. The city label falls back to the circle name when the city name is
                // blank.
                city = RailCity(cKey, circle.city.ifBlank { circle.name }, if (county.isBlank()) circle else null)
                group.cities.add(city)
            } else if (county.isBlank() && city.circle == null) {
                city.circle = circle
            }
            // Circles that have a county become child rows under their city.
            if (!county.isBlank()) city.counties.add(circle)
        }

        provinces.values.toList().forEach { p ->
            val opened = expandedKeys.contains(p.key)
            val context = requireContext()
            val header = TextView(context).apply {
                text = p.label + " " + if (opened) "▾" else "▸"
                UrlRouter.setTextSizeRes(this, R.dimen.text_sm)
                setTextColor(ColorCompat.getColor(context, R.color.g_ink))
                setTypeface(null, Typeface.BOLD)
                gravity = Gravity.CENTER
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setBackgroundColor(ColorCompat.getColor(context, R.color.g_page))
                setPadding(dp(4), 0, dp(4), 0)
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(36))
                setOnClickListener {
                    if (opened) expandedKeys.remove(p.key) else expandedKeys.add(p.key)
                    refreshRail()
                }
            }
            container.addView(header)
            if (opened) {
                p.cities.forEach { city ->
                    val expanded = expandedKeys.contains(city.key)
                    // Here county holds the city's own circle (city.circle), not one of the county
                    // children.
                    val county = city.circle
                    val counties = city.counties
                    // An arrow is shown only when the city has county children, pointing down when
                    // expanded.
                    val suffix = when {
                        counties.isEmpty() -> ""
                        expanded -> " ▾"
                        else -> " ▸"
                    }
                    val countSuffix = when {
                        // The member count appears only on a city row with no children; parent
                        // rows never show a count.
                        counties.isEmpty() && county != null && county.count > 0 -> " ${county.count}"
                        else -> ""
                    }
                    val label = city.label + countSuffix + suffix
                    val active = county != null && county.id == selectedCircleId
                    // A city with children only opens or closes. A childless city selects its own
                    // circle. A row with neither does nothing.
                    val handler: () -> Unit = {
                        if (city.counties.isNotEmpty()) {
                            if (expanded) expandedKeys.remove(city.key) else expandedKeys.add(city.key)
                            refreshRail()
                        } else if (county != null) {
                            selectCircle(county.id)
                        }
                    }
                    addRailItem(container, label, active, dp(10), handler)
                    if (expanded) {
                        counties.forEach { c ->
                            val cLabel = c.name + if (c.count > 0) " ${c.count}" else ""
                            // County rows are indented 20dp and are active when their id equals
                            // the selected circle.
                            addRailItem(container, cLabel, selectedCircleId == c.id, dp(20)) { selectCircle(c.id) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each row is 44dp high and the indent is added to the start padding. The 3dp orange bar is
     * INVISIBLE rather than GONE when inactive, so the text does not shift. A 1px divider sits at
     * the bottom.
     */
    private fun addRailItem(container: LinearLayout, label: String, active: Boolean, indent: Int, onClick: () -> Unit) {
        val context = requireContext()
        val row = FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44))
        }
        val text = TextView(context).apply {
            text = label
            UrlRouter.setTextSizeRes(this, R.dimen.text_md)
            gravity = Gravity.CENTER
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            setPadding(dp(8) + indent, 0, dp(8), 0)
            setTextColor(ColorCompat.getColor(
                context, if (active) R.color.g_ink else R.color.g_sub,
            ))
            if (active) setTypeface(null, Typeface.BOLD)
        }
        row.addView(text, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val bar = View(context).apply {
            setBackgroundColor(ColorCompat.getColor(context, R.color.g_orange))
            layoutParams = FrameLayout.LayoutParams(dp(3), dp(14)).apply {
                gravity = Gravity.CENTER_VERTICAL or Gravity.START
                marginStart = dp(5)
            }
            visibility = if (active) View.VISIBLE else View.INVISIBLE
        }
        row.addView(bar)
        val divider = View(context).apply {
            setBackgroundColor(ColorCompat.getColor(context, R.color.g_line_light))
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM,
            )
        }
        row.addView(divider)
        row.setOnClickListener { onClick() }
        container.addView(row)
    }

    private fun addSectionHeader(context: Context, container: LinearLayout, label: String) {
        val header = TextView(context).apply {
            text = label
            UrlRouter.setTextSizeRes(this, R.dimen.text_sm)
            setTextColor(ColorCompat.getColor(context, R.color.g_faint))
            setPadding(dp(16), dp(14), dp(16), dp(6))
        }
        container.addView(header)
    }

    /**
     * Truncates toward zero. Example: 44 at density 2.75 gives 121.
     */
    fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /**
     * The chip list always holds the two sort chips, so the filter row is always shown. The
     * keyword chip always renders as selected, and tapping it clears the keyword. It ends by
     * redrawing the letter row.
     */
    fun refreshFilters() {
        if (binding == null) return
        val chips = ArrayList<Pair<String, String>>()
        chips.add("sort:order" to "推荐")
        chips.add("sort:new" to "最新")
        if (!keyword.isBlank()) {
            chips.add("kw" to "搜索：$keyword")
        }
        FilterChips.render(
            binding!!.sqFilter,
            chips,
            { value ->
                when (value) {
                    "sort:order" -> sortOrder == "order"
                    "sort:new" -> sortOrder == "new"
                    "kw" -> true
                    else -> false
                }
            },
            { value ->
                when (value) {
                    "sort:order" -> sortOrder = "order"
                    "sort:new" -> sortOrder = "new"
                    "kw" -> keyword = ""
                }
                // Every chip tap redraws the chips and restarts the list, even a tap on the chip
                // that is already selected.
                refreshFilters()
                resetPaging()
            },
        )
        UrlRouter.setVisible(binding!!.sqFilterBox, chips.isNotEmpty())
        refreshLetters()
    }

    /**
     * The bare "letter:" chip stands for no letter. Example: with letters [A, B] and an empty
     * filter, "letter:" is selected; tapping "letter:B" stores "B".
     */
    fun refreshLetters() {
        if (binding == null) return
        if (letters.isNotEmpty() && tab != "mine") {
            val chips = ArrayList<Pair<String, String>>()
            chips.add("letter:" to "索引")
            for (l in letters) chips.add("letter:$l" to l)
            FilterChips.render(
                binding!!.sqLetter,
                chips,
                { value -> value == "letter:$letterFilter" },
                { value ->
                    letterFilter = value.removePrefix("letter:")
                    refreshLetters()
                    resetPaging()
                },
            )
            UrlRouter.setVisible(binding!!.sqLetterBox, true)
            return
        }
        UrlRouter.setVisible(binding!!.sqLetterBox, false)
    }

    /**
     * Switching to "mine" requires login; otherwise the user is sent to the login screen and the
     * tab stays as it was.
     */
    fun switchTab(mine: Boolean) {
        if (mine && !AppPrefs.isLoggedIn()) {
            val context = requireContext()
            UiHelper.startActivityChecked(context, "请先登录", context, LoginActivity::class.java)
            return
        }
        tab = if (mine) "mine" else "all"
        letterFilter = ""
        updateTabs()
        refreshFilters()
        refreshRail()
        resetPaging()
    }

    /**
     * In pick mode only the title is shown. The parent of sqMore is hidden too, so its container
     * takes no space.
     */
    private fun updateTabs() {
        val params = binding ?: return
        UrlRouter.setVisible(params.sqMore.parent as View, !pickMode)
        if (pickMode) {
            UrlRouter.setVisible(params.sqTitle, true)
            UrlRouter.setVisible(params.sqTabs, false)
            UrlRouter.setVisible(params.sqMore, false)
            UrlRouter.setVisible(params.sqRailScroll, false)
            UrlRouter.setVisible(params.sqRailLine, false)
            return
        }
        UrlRouter.setVisible(params.sqTitle, false)
        UrlRouter.setVisible(params.sqTabs, true)
        UrlRouter.setVisible(params.sqMore, true)
        val isAll = tab != "mine"

        params.sqTabAllText.setTextColor(ColorCompat.getColor(requireContext(), if (isAll) R.color.g_ink else R.color.g_sub))
        params.sqTabAllText.setTypeface(null, if (isAll) Typeface.BOLD else Typeface.NORMAL)
        UrlRouter.setVisible(params.sqTabAllLine, isAll)

        params.sqTabMineText.setTextColor(ColorCompat.getColor(requireContext(), if (isAll) R.color.g_sub else R.color.g_ink))
        params.sqTabMineText.setTypeface(null, if (isAll) Typeface.NORMAL else Typeface.BOLD)
        UrlRouter.setVisible(params.sqTabMineLine, !isAll)

        UrlRouter.setVisible(params.sqRailScroll, isAll)
        UrlRouter.setVisible(params.sqRailLine, isAll)
    }

    /**
     * Returns the card's sq and name as extras with RESULT_OK and then finishes the host activity.
     */
    private fun consumeSq(result: SqCard) {
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("sq", result.sq).putExtra("name", result.name))
        requireActivity().finish()
    }

    private fun sourceTag(): String = when {
        pickMode -> "pick"
        tab == "mine" -> "bound"
        else -> "feed"
    }

    /**
     * The first matching case wins, so a keyword takes precedence over the tab and letter
     * messages.
     */
    private fun emptyText(): String = when {
        !keyword.isBlank() -> "没有找到相关社区，可点击右下角添加"
        tab == "mine" && !AppPrefs.isLoggedIn() -> "登录后查看我加入的社区"
        tab == "mine" -> "还没有加入社区"
        !letterFilter.isBlank() -> "该字母下暂无社区"
        else -> getString(R.string.empty)
    }

    /**
     * Needs a live view, since binding is dereferenced with !!. Its callers reach it from
     * listeners, or from launchBlock callbacks after the binding check.
     */
    fun resetPaging() {
        // Rows are cleared before the new load so that page 1 replaces the old list instead of
        // being appended to it.
        page = 1
        groups.clear()
        UrlRouter.setVisible(binding!!.sqProgress, true)
        // A page still loading for the old list is cancelled, so this reset is not dropped.
        loadJob?.cancel()
        // Cleared after the cancel so that the loadNextPage call below starts right away.
        loading = false
        loadNextPage()
    }

    /** 加载下一页列表。 */
    fun loadNextPage() {
        // Only one load runs at a time, and a call while one is running is dropped.
        if (!loading && binding != null) {
            loading = true
            loadJob = lifecycleScope.launch {
                // Each request is built from the current filters. sqOnly is requested in pick mode
                // and on the "mine" tab.
                val result = SqApi.listGroups(sort = sortOrder, page = page, letter = letterFilter, kw = keyword, fz = selectedCircleId, sqOnly = pickMode || tab == "mine")
                // A cancelled load (listGroups answers it null) applies nothing: the reset that
                // replaced it owns the flag and the rows.
                if (!isActive) return@launch
                loading = false
                val current = binding ?: return@launch
                current.sqRefresh.isRefreshing = false
                UrlRouter.setVisible(current.sqProgress, false)
                if (result != null) {
                    letters = result.letters
                    groups.addAll(result.data)
                    // The end is known only once a page comes back empty. page is still
                    // incremented in that case, and the empty page adds no rows.
                    reachedEnd = result.data.isEmpty()
                    page++
                    refreshLetters()
                    adapter.setData(groups)
                }
                // Runs even when the load failed and returned null, so earlier pages stay and the
                // empty view reflects them.
                current.sqEmpty.text = emptyText()
                UrlRouter.setVisible(current.sqEmpty, groups.isEmpty())
            }
        }
    }

    /** 重新拉取社区数据，完成后执行 [onLoaded]。 */
    fun launchBlock(onLoaded: (() -> Unit)?) {
        // If the load fails, the previous listState is kept but onLoaded still runs. If there is
        // no view, both steps are skipped.
        lifecycleScope.launch {
            val loaded = SqApi.loadSquares()
            if (binding == null) return@launch
            if (loaded != null) listState = loaded
            // A null callback (after joining) only refreshes the state.
            if (onLoaded == null) return@launch
            onLoaded()
        }
    }

    /**
     * The input is trimmed, so submitting only spaces clears the keyword. The second button reads
     * "clear" when a keyword is set and "cancel" otherwise.
     */
    private fun showSearchDialog() {
        val input: TextView = EditText(requireContext()).apply {
            hint = "搜索社区名称或简介"
            setText(keyword)
        }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("搜索社区")
            .setView(input)
            .setPositiveButton("搜索") { _, _ ->
                keyword = input.text.toString().trim()
                refreshFilters()
                resetPaging()
            }
            .setNegativeButton(if (keyword.isBlank()) "取消" else "清除") { _, _ ->
                if (!keyword.isBlank()) {
                    keyword = ""
                    refreshFilters()
                    resetPaging()
                }
            }
            .create()
            .also { searchDialog = it }
            .show()
    }

    /**
     * A new dialog is built on each tap. moreDialog points at the newest one so onDestroyView can
     * dismiss it.
     */
    private fun showMoreMenu() {
        val context = requireContext()
        val menuDlg = Dialog(context)
        val menu = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        addSectionHeader(context, menu, "排序")
        addMenuItem(context, menu, menuDlg, "推荐") {
            sortOrder = "order"
            refreshFilters()
            resetPaging()
        }
        addMenuItem(context, menu, menuDlg, "最新") {
            sortOrder = "new"
            refreshFilters()
            resetPaging()
        }
        addSectionHeader(context, menu, "搜索")
        addMenuItem(context, menu, menuDlg, "搜索社区") { showSearchDialog() }
        menuDlg.setContentView(menu)
        menuDlg.setCanceledOnTouchOutside(true)
        moreDialog = menuDlg
        menuDlg.show()
    }

    /**
     * The dialog is dismissed before onClick runs, so a dialog opened by the callback, such as
     * search, appears after the menu has closed.
     */
    private fun addMenuItem(context: Context, menu: LinearLayout, dialog: Dialog, label: String, onClick: () -> Unit) {
        val item = TextView(context).apply {
            text = label
            UrlRouter.setTextSizeRes(this, R.dimen.text_lg)
            setTextColor(ColorCompat.getColor(context, R.color.g_ink))
            setPadding(dp(16), 0, dp(16), 0)
            gravity = Gravity.CENTER_VERTICAL
            foreground = DrawableRes.getDrawable(context, R.drawable.bg_ripple_line)
            setOnClickListener {
                dialog.dismiss()
                onClick()
            }
        }
        menu.addView(item, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, dp(46),
        ))
    }

    /**
     * lastTip lives in the companion, so a text already shown is skipped in every instance for the
     * rest of the process. If the fragment is not resumed or not visible, the text waits in
     * pendingTip for onResume.
     */
    fun showTips(text: String) {
        if (lastTip == text || binding == null || !isAdded) return
        if (!isResumed || !isVisible) {
            pendingTip = text
            return
        }
        // Marked as shown only once the dialog is actually about to open.
        lastTip = text
        val context = requireContext()
        val dlg = Dialog(context)
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.dialog_sq_tips, null)
        view.findViewById<TextView>(R.id.sqTipsBody).text = text
        view.findViewById<View>(R.id.sqTipsOk).setOnClickListener { dlg.dismiss() }
        dlg.setContentView(view)
        dlg.setCanceledOnTouchOutside(true)
        dlg.window?.apply {
            // A transparent window background lets the inflated layout's own background show.
            setBackgroundDrawable(ColorDrawable(0))
            // The width is 88% of the screen, capped at 360dp. Example: 1080px wide at density 3
            // gives min(950, 1080) = 950.
            val width = (resources.displayMetrics.widthPixels * 0.88f).toInt()
            setLayout(minOf(width, (360 * context.resources.displayMetrics.density).toInt()), ViewGroup.LayoutParams.WRAP_CONTENT)
            setDimAmount(0.42f)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        dlg.setOnDismissListener { tipsDialog = null }
        tipsDialog = dlg
        dlg.show()
    }

    /**
     * Holds lastTip plus static entry points that forward to the private members for callers
     * outside the class.
     */
    companion object {
        /** 最近一次弹出过的提示内容，相同内容不再重复弹出。 */
        var lastTip = ""

        /** The section header and menu row in the static form the drawer (CommunityDrawerClickListener) calls. */
        @JvmStatic
        fun addSectionHeader(context: Context, fragment: CommunityFragment, container: LinearLayout, label: String) =
            fragment.addSectionHeader(context, container, label)

        /**
         * Forwards to the private addMenuItem, so a row added this way also dismisses its dialog
         * before running onClick.
         */
        @JvmStatic
        fun addMenuItem(context: Context, fragment: CommunityFragment, menu: LinearLayout, dialog: Dialog, label: String, onClick: () -> Unit) =
            fragment.addMenuItem(context, menu, dialog, label, onClick)

        /** A circle pick and a card pick in the static form the rail and list callbacks call (ResetStateLambda, FilterStateHandler). */
        @JvmStatic
        fun selectCircle(fragment: CommunityFragment, id: Int) = fragment.selectCircle(id)

        /**
         * Has the same effect as a card tap in pick mode: it sets the result and finishes the
         * activity.
         */
        @JvmStatic
        fun finishWithResult(fragment: CommunityFragment, card: SqCard) = fragment.consumeSq(card)

        /**
         * Returns "pick", "bound" or "feed", following pickMode and tab.
         */
        @JvmStatic
        fun sourceTag(fragment: CommunityFragment) = fragment.sourceTag()

        /** The search dialog in the static form the member actions call (MemberActionLambda). */
        @JvmStatic
        fun showSearchDialog(fragment: CommunityFragment) = fragment.showSearchDialog()
    }
}

/** The list's hooks as this tab names them: a card tap, and the join button. */
private fun SqHooks(onClick: (SqCard) -> Unit, onJoin: (SqCard) -> Unit): SqHooks =
    app.ui.SqHooks({ c: Any? -> onClick(c as SqCard) }, { c: Any? -> onJoin(c as SqCard) }, null, 4)
