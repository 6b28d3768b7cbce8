/*
 * Shows a paged list under four tabs, with a search dialog, a tab bar, category chips and a filter
 * dialog whose choices live in this fragment's fields. onCreateView builds the binding, and
 * onViewCreated reads the route arguments, wires the list, the swipe refresh and the header
 * buttons, then draws the tab and category bars from filterState. fetchList loads the metadata,
 * while refresh resets paging and starts loadMore for the first page. Every UI method returns
 * early while binding is null, which is the case before onCreateView succeeds and after
 * onDestroyView.
 */
package app.ui

import android.os.Bundle
import androidx.core.content.ContextCompat as ColorCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.api.DialogActionListener
import app.api.DialogClickListener
import app.api.ThemeColors
import app.model.DjMeta
import app.model.DjOpt
import app.model.JsonModelParser.treeLabelOfValue
import app.recyclerview.scroll.ScrollDispatcher
import app.scan.DialogClickHandler
import app.ui.binding.HouseCardHolder
import app.ui.listener.RefreshListener
import app.ui.FragmentClickHandler as DaojiaClickListener
import app.ui.KeyMatchFilter as CategoryChipSelected
import app.ui.ChoiceHandler as CategoryChipClick
import app.ui.ChoiceDialogClick as FilterItemListener
import app.ui.ConfirmDialogListener as FilterClearListener
import cn.velbedex.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 「到家」页。
 */
class DaojiaFragment : androidx.fragment.app.Fragment(), SettingsStore, PriceSource {

    /**
     * Set only when onCreateView finds every required child view, and cleared in onDestroyView;
     * the null checks below depend on that.
     */
    @JvmField
    var binding: HouseCardHolder? = null
    /**
     * Assigned in onViewCreated, so reading it earlier throws.
     */
    lateinit var adapter: ServiceListAdapter

    /**
     * Must be one of tabKeys; a route argument replaces it only if it is in that list.
     */
    @JvmField
    var tab: String = "fuwu"
    @JvmField
    var keyword: String = ""
    /**
     * 0 means no category; sub-category chips appear only when this is above 0.
     */
    @JvmField
    var categoryId = 0
    @JvmField
    var subCategoryId = 0
    @JvmField
    var typeId = 0
    @JvmField
    var statusId = 0
    @JvmField
    var sortKey = "default"
    @JvmField
    var timeId = 0
    @JvmField
    var recommendOnly = 0
    /**
     * emptyHint reads rid and joinNonBlank from it, and the filter dialog uses joinNonBlank as the
     * area label.
     */
    @JvmField
    var areaState = DjRegion()
    var page = 1
    var pendingReload = false
    /**
     * Keeps loadMore from starting a second page load; refresh sets it back to false after
     * cancelling loadJob.
     */
    var loadingMore = false
    /** The running page load, which a refresh (a tab, a filter) cancels. */
    private var loadJob: Job? = null
    var hasMore = false
    /**
     * A field of the fragment, so it outlives view recreation: a rebuilt view skips the first-load
     * branch, and onResume reloads only once this is true.
     */
    var initialLoaded = false
    /**
     * Supplies tabs, cats, orders, want, time and counts; empty tabs fall back to tabKeys, and
     * empty cats hide the category bar.
     */
    @JvmField
    var filterState = DjMeta()

    /**
     * refresh clears this before the first page is requested.
     */
    val items = ArrayList<Any>()

    /**
     * Looks up each child in turn; missingId always holds the ID being looked up, so the exception
     * names the first one missing. For example, if djEmpty is absent, missingId is djEmpty when
     * return@bind runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_dj, group, false)
        var missingId = R.id.djCat
        run bind@{
            val cat = ViewBindings.findChildViewById<LinearLayout>(view, R.id.djCat) ?: return@bind
            missingId = R.id.djCatBox
            val catBox = ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.djCatBox) ?: return@bind
            missingId = R.id.djEmpty
            val empty = ViewBindings.findChildViewById<TextView>(view, R.id.djEmpty) ?: return@bind
            missingId = R.id.djFilterBtn
            val filterBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.djFilterBtn) ?: return@bind
            missingId = R.id.djList
            val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.djList) ?: return@bind
            missingId = R.id.djMineBtn
            val mineBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.djMineBtn) ?: return@bind
            missingId = R.id.djProgress
            val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.djProgress) ?: return@bind
            missingId = R.id.djRefresh
            val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.djRefresh) ?: return@bind
            // The inflated root must be a LinearLayout; any other type throws ClassCastException
            // here instead of the missing-view error.
            val root = view as LinearLayout
            missingId = R.id.djSearch
            val search = ViewBindings.findChildViewById<ImageView>(view, R.id.djSearch) ?: return@bind
            missingId = R.id.djSearchBox
            val searchBox = ViewBindings.findChildViewById<LinearLayout>(view, R.id.djSearchBox) ?: return@bind
            missingId = R.id.djSearchTip
            val searchTip = ViewBindings.findChildViewById<TextView>(view, R.id.djSearchTip) ?: return@bind
            missingId = R.id.djSeg
            val seg = ViewBindings.findChildViewById<LinearLayout>(view, R.id.djSeg) ?: return@bind
            missingId = R.id.djStat
            val stat = ViewBindings.findChildViewById<TextView>(view, R.id.djStat) ?: return@bind
            missingId = R.id.djTitle
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.djTitle) ?: return@bind
            // Arguments are positional, so their order must match the HouseCardHolder constructor.
            binding = HouseCardHolder(
                root,
                cat,
                catBox,
                empty,
                filterBtn,
                list,
                mineBtn,
                progress,
                refresh,
                search,
                searchBox,
                searchTip,
                seg,
                stat,
                title
            )
            // Returns from onCreateView out of the inline run block, so the throw below runs only
            // after a return@bind.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Needs onCreateView to have set binding for this view; if it is null, this line throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This relies on onCreateView having built the binding for this view.
        val b = binding!!
        ThemeColors.applyThemeTints(b.root)
        // 读取路由参数
        arguments?.getString("tab")?.let { t -> if (t in tabKeys) tab = t }
        val kwArg = arguments?.getString("kw").orEmpty()
        if (kwArg.isNotBlank()) keyword = kwArg
        val catArg = arguments?.getInt("cat", 0) ?: 0
        if (catArg > 0) categoryId = catArg

        adapter = ServiceListAdapter(
            FieldUpdateLambda(this, 0),
            FieldUpdateLambda(this, 1),
            FieldUpdateLambda(this, 2)
        )
        (b.avatar as RecyclerView).layoutManager = LinearLayoutManager(requireContext(), 1, false)
        (b.avatar as RecyclerView).adapter = adapter
        (b.avatar as RecyclerView).addOnScrollListener(ScrollDispatcher(8, this))
        (b.top as SwipeRefreshLayout).setOnRefreshListener(RefreshListener(17, this))

        b.address.setOnClickListener(DaojiaClickListener(this, 0))
        (b.rec as ImageView).setOnClickListener(DaojiaClickListener(this, 1))
        b.tags.setOnClickListener(DaojiaClickListener(this, 2))
        (b.presenter as ImageView).setOnClickListener(DaojiaClickListener(this, 3))
        (b.meta as ImageView).setOnClickListener(DaojiaClickListener(this, 4))

        // Both bars are drawn from the current filterState before any load, so an empty state
        // shows the four local tabs and hides the category bar.
        updateSegmentBar()
        updateCategoryBar()
        // Loads only on the first view creation; later visits reload through onResume.
        if (!initialLoaded) {
            initialLoaded = true
            fetchList()
            refresh()
        }
    }

    /**
     * After the first load, every resume fetches metadata and the first page again; without a view
     * it does nothing.
     */
    override fun onResume() {
        super.onResume()
        binding ?: return
        if (initialLoaded) {
            fetchList()
            refresh()
        }
    }

    /**
     * Offered only while a view exists; otherwise there is no secondary action.
     */
    override fun getSecondary(): PagePublish? =
        binding?.let { PagePublish("发布", "ic_write", DjFormTask(this, 0)) }

    override fun getPrimary(): PagePublish? = null

    /**
     * town and index are ignored; any call just reloads the metadata and the list.
     */
    override fun store(town: String, index: Int) {
        binding ?: return
        fetchList()
        refresh()
    }

    override fun contains2(target: String): Boolean = target == "daojia"

    // ======================= 顶部组件 =======================

    fun showSearchDialog() {
        // The hint depends on tab, and the field starts with the current keyword so it can be
        // edited.
        if (binding == null) return
        val ctx = requireContext()
        val box = EditText(ctx).apply {
            hint = if (tab == "servicer") "搜索服务商名称、简介" else "搜索到家服务、需求标题或内容"
            setText(keyword)
        }
        // With a keyword set, the negative button reads 清除 instead of 取消.
        com.google.android.material.dialog.MaterialAlertDialogBuilder(ctx)
            .setTitle("搜索到家")
            .setView(box)
            .setPositiveButton("搜索", DialogActionListener(this, 9, box))
            .setNegativeButton(if (keyword.isBlank()) "取消" else "清除", DialogClickHandler(4, this))
            .create()
            .show()
    }

    /**
     * A blank keyword shows the placeholder in local_meta color; otherwise the quoted keyword is
     * shown in ink.
     */
    fun updateSearchTip() {
        val b = binding ?: return
        (b.title as TextView).text = if (keyword.isBlank()) "搜索到家服务、需求" else "“$keyword”"
        (b.title as TextView).setTextColor(ColorCompat.getColor(requireContext(), if (keyword.isBlank()) R.color.local_meta else R.color.ink))
    }

    /**
     * For example, empty filterState.tabs gives four options labelled 服务, 需求, 任务 and 服务商, with no
     * children; the current tab is passed along as the selected key.
     */
    fun updateSegmentBar() {
        val b = binding ?: return
        // 后端未返回 tab 时使用本地的四个 tab
        val tabs = filterState.tabs.ifEmpty { tabKeys.map { DjOpt(it, tabLabel(it), emptyList()) } }
        AppUi.showKeyValueMenu(
            b.name as LinearLayout,  // djSeg LinearLayout
            tabs,
            tab,
            FieldUpdateLambda(this, 4)
        )
    }

    /**
     * Hides the chip row when there are no categories, and otherwise rebuilds it and shows it
     * again.
     */
    fun updateCategoryBar() {
        if (binding == null) return
        if (filterState.cats.isEmpty()) {
            ViewUtils.setVisible(binding!!.cover as HorizontalScrollView, false)
            return
        }
        val container = binding!!.actions
        val cats = filterState.cats
        val selectedRoot = categoryId
        val selectedSub = subCategoryId
        val onSelect = MultiCaseLambda(0, this)
        if (cats.isEmpty()) {
            container.removeAllViews()
        } else {
            // 一级分类以 "t:" 为键前缀，选中一级分类的子分类以 "s:" 为键前缀
            val chips = ArrayList<Pair<String, String>>()
            // Chip keys: "0" for all, then "t:<value>" for each top category, then "s:<value>" for
            // the children of the selected one. With categoryId 5 and a category "5" having
            // children "51" and "52", the list ends with s:51 and s:52.
            chips.add("0" to "全部")
            for (cat in cats) {
                chips.add("t:${cat.value}" to cat.label)
            }
            if (selectedRoot > 0) {
                // Matches by string, so a categoryId with no matching value adds no sub-category
                // chips.
                val root = cats.firstOrNull { it.value == selectedRoot.toString() }
                root?.children?.forEach { sub ->
                    chips.add("s:${sub.value}" to sub.label)
                }
            }
            NavHelper.bindFilterChips(
                container,
                chips,
                CategoryChipSelected(selectedRoot, selectedSub, 0),
                CategoryChipClick(onSelect, selectedRoot, 0)
            )
        }
        ViewUtils.setVisible(binding!!.cover as HorizontalScrollView, true)
    }

    // ======================= 筛选 =======================

    fun showFilterDialog() {
        // Each entry pairs a label with the action for its row; type and status are added only
        // outside the servicer tab, giving 4 rows there and 6 elsewhere.
        var clearEntry: Pair<String, DjFormTask>? = null
        if (binding == null) return
        val ctx = requireContext()
        val entries = ArrayList<Pair<String, Any>>()

        val areaLabel = areaState.joinNonBlank()
        entries += ("地区：${areaLabel.ifBlank { "全部地区" }}") to DjFormTask(this, 2)

        // A blank lookup result, such as a key missing from orders, falls back to the default
        // label.
        entries += ("排序：${treeLabelOfValue(sortKey, filterState.orders).ifBlank { "综合排序" }}") to
                FilterPickerLambda(ctx, this, 0)

        if (tab != "servicer") {
            // 用 want 数组作类型选项
            val typeLabel = treeLabelOfValue(typeId.toString(), filterState.want).ifBlank { "不限" }
            entries += ("类型：$typeLabel") to FilterPickerLambda(ctx, this, 1)
            // Uses the same values as statusFilters: 1 is 进行中, 2 is 已完成, and any other value is
            // 不限.
            entries += ("状态：${if (statusId == 1) "进行中" else if (statusId == 2) "已完成" else "不限"}") to
                    FilterPickerLambda(ctx, this, 2)
        }
        // 时间
        val timeLabel = treeLabelOfValue(timeId.toString(), filterState.time).ifBlank { "全部时间" }
        entries += ("时间：$timeLabel") to FilterPickerLambda(ctx, this, 3)
        entries += ("只看推荐：${if (recommendOnly == 1) "推荐位" else "不限"}") to
                FilterPickerLambda(ctx, this, 4)

        // 有关键词时取消按钮改为清除关键词
        if (keyword.isNotBlank()) {
            clearEntry = ("清除“$keyword”") to DjFormTask(this, 8)
        }
        val reset = DjFormTask(this, 1)

        // The item labels come from entries in the same order, so a tapped position indexes the
        // matching action in the list given to FilterItemListener.
        com.google.android.material.dialog.MaterialAlertDialogBuilder(ctx)
            .setTitle("筛选到家")
            .setItems(entries.map { it.first }.toTypedArray(), FilterItemListener(0, entries))
            .setNeutralButton("重置筛选", DialogClickListener(reset, 4))
            .setNegativeButton(clearEntry?.first ?: "取消", FilterClearListener(clearEntry, 0))
            .create()
            .show()
    }

    /**
     * This job is not stored in loadJob, so refresh does not cancel a metadata load.
     */
    fun fetchList() {
        lifecycleScope.launch { loadDjMeta() }
    }

    /** The context while the fragment is attached, else null; the form and region taps check it. */
    fun currentContext(): android.content.Context? = context

    /**
     * Resets page and items and shows progress before cancelling the old load. loadingMore is
     * cleared after the cancel, because otherwise loadMore would see the cancelled load's flag and
     * return.
     */
    fun refresh() {
        if (binding == null) return
        page = 1
        items.clear()
        ViewUtils.setVisible(binding!!.date as ProgressBar, true)
        loadJob?.cancel(); loadingMore = false
        loadMore()
    }

    fun loadMore() {
        if (binding == null) return
        // 上一页尚未加载完成时不再发起请求（refresh 会先取消它）
        if (loadingMore) return
        loadingMore = true
        // Stored so that the next refresh can cancel this load.
        loadJob = lifecycleScope.launch { loadDjListCoroutine(this@DaojiaFragment) }
    }

    companion object {
        /**
         * Used both to check the tab argument and as the fallback tab list.
         */
        @JvmField
        val tabKeys = listOf("fuwu", "xuqiu", "renwu", "servicer")

        @JvmField
        val statusFilters = listOf(
            DjOpt("0", "不限", emptyList()),
            DjOpt("1", "进行中", emptyList()),
            DjOpt("2", "已完成", emptyList())
        )

        @JvmField
        val recommendFilters = listOf(
            DjOpt("0", "不限", emptyList()),
            DjOpt("1", "只看推荐", emptyList())
        )

        @JvmField
        val sortOptions = listOf(
            DjOpt("default", "综合排序", emptyList()),
            DjOpt("new", "最新发布", emptyList()),
            DjOpt("hot", "最多浏览", emptyList())
        )

        @JvmField
        val timeOptions = listOf(
            DjOpt("0", "全部时间", emptyList()),
            DjOpt("1", "今天", emptyList()),
            DjOpt("2", "3天内", emptyList()),
            DjOpt("3", "7天内", emptyList())
        )

        /** 当前 tab 下的空状态文案。 */
        @JvmStatic
        fun emptyHint(fragment: DaojiaFragment): String {
            // Checks run in priority order: servicer tab with a zero servicer count (a missing key
            // counts as 0), then keyword, area, category, then a default. For example, tab xuqiu
            // with no keyword and rid 3 gives "<area>暂无需求信息".
            if (fragment.tab == "servicer" && fragment.filterState.counts.optInt("servicer", 0) == 0)
                return "还没有服务商入驻"
            if (fragment.keyword.isNotBlank())
                return "没有找到“${fragment.keyword}”相关的到家信息"
            val area = fragment.areaState
            if (area.rid > 0)
                return "${area.joinNonBlank()}暂无${tabLabel(fragment.tab)}信息"
            if (fragment.categoryId > 0 || fragment.subCategoryId > 0)
                return "该分类下暂无${tabLabel(fragment.tab)}信息"
            return if (fragment.tab == "servicer") "换个地区或分类看看" else fragment.getString(R.string.empty)
        }

        /**
         * Any key outside the four tabs maps to 全部.
         */
        @JvmStatic
        fun tabLabel(tab: String): String = when (tab) {
            "fuwu" -> "服务"; "xuqiu" -> "需求"; "renwu" -> "任务"; "servicer" -> "服务商"; else -> "全部"
        }
    }
}
