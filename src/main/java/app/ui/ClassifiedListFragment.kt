/*
 * Shows a paged, filterable phone-book list and keeps its filter state (category, subcategory,
 * sort key, region, keyword, meta) in public fields that the listener objects created here with a
 * numeric code and `this` read and change. onCreateView builds the binding. On first creation,
 * onViewCreated reads the launch arguments into that state, wires the list, refresh and click
 * listeners, draws the sort, category and condition rows, and then starts loading. Every reload
 * goes through refresh, which resets paging, cancels the running load and calls fetchMore.
 * fetchMore runs loadPage in lifecycleScope and records the job so the next refresh can cancel it.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.DetailListBinding
import cn.velbedex.R
import app.api.DialogActionListener
import app.ui.PhoneNumberAction as DialogClickListener1
import app.api.ThemeColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.listener.RefreshListener
import app.model.BmxEmpty
import app.model.BmxMeta
import app.model.BmxNode
import app.model.BmxRegion
import app.model.MineCount
import app.model.PostPricing
import app.recyclerview.scroll.ScrollDispatcher

/**
 * 电话本列表页：
 *  - 顶部：当前筛选条件（可点击修改）
 *  - 第一排标签：一级分类
 *  - 第二排标签：当前一级下的二级分类
 *  - 默认排序为 "new"，可通过筛选对话框修改地区、排序与关键词
 */
class ClassifiedListFragment : Fragment(), PriceSource {

    /**
     * Set in onCreateView and cleared in onDestroyView; fetchMore, getSecondary and every render
     * method return early while it is null, so calls made after the view is gone do nothing.
     */
    var binding: DetailListBinding? = null
    /**
     * Assigned in each onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ForumListAdapter
    @JvmField
    var catId: Int = 0
    @JvmField
    var subId: Int = 0
    @JvmField
    var keyword: String = ""
    /**
     * A missing or blank "sort" argument also falls back to "new", so this value is never blank
     * after the arguments are read.
     */
    @JvmField
    var sortKey: String = "new"
    @JvmField
    var region: BmxRegion = BmxRegion()

    /** The assignments the filter reset makes through setters. */
    fun setCatId(value: Int) { catId = value }
    fun setSubId(value: Int) { subId = value }
    fun setRegion(value: BmxRegion) { region = value }
    /**
     * The initial meta has empty category and sort lists, so until it is replaced renderCategories
     * hides both category rows and renderSortOptions hides the sort row.
     */
    var filter: BmxMeta = BmxMeta(
        true, "同城电话本", "", "", false, emptyList(), emptyList(), 0, emptyList(),
        PostPricing(false, emptyList(), emptyList(), "", ""), MineCount(0, 0), "", BmxEmpty("", "", "")
    )
    /**
     * Reset to 1 by refresh before each reload.
     */
    var page: Int = 1
    /**
     * Set by fetchMore and cleared by refresh; while it is true, fetchMore does not start a second
     * load.
     */
    var loadingMore: Boolean = false
    /** The running page load, which a refresh (a category, a sort, a filter) cancels. */
    private var loadJob: Job? = null
    /**
     * Becomes true after the first onViewCreated, so a recreated view keeps the current filters
     * instead of rereading the arguments, and onResume may refresh.
     */
    var initialized: Boolean = false
    var pendingReload: Boolean = false
    /**
     * Emptied by refresh before page 1 loads again.
     */
    val items = ArrayList<Any>()

    /**
     * Offers the "提交" action only while a view exists.
     */
    override fun getSecondary(): PagePublish? {
        if (binding == null) return null
        return PagePublish("提交", "ic_write", DialogClickListener1(this, 0))
    }

    override fun getPrimary(): PagePublish? = null

    /**
     * Each child is looked up by id, and a missing child throws with its resource name. The views
     * are then passed to DetailListBinding in a fixed order that the binding constructor depends
     * on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_bmx, container, false)
        // 缺少必需的子视图时，按资源名抛出异常
        fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val bmxCat = required<LinearLayout>(R.id.bmxCat)
        val bmxCatBox = required<HorizontalScrollView>(R.id.bmxCatBox)
        val bmxCond = required<TextView>(R.id.bmxCond)
        val bmxEmpty = required<TextView>(R.id.bmxEmpty)
        val bmxFilterBtn = required<ImageView>(R.id.bmxFilterBtn)
        val bmxList = required<RecyclerView>(R.id.bmxList)
        val bmxMineBtn = required<ImageView>(R.id.bmxMineBtn)
        val bmxProgress = required<ProgressBar>(R.id.bmxProgress)
        val bmxRefresh = required<SwipeRefreshLayout>(R.id.bmxRefresh)
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        val root = view as LinearLayout
        val bmxSearch = required<ImageView>(R.id.bmxSearch)
        val bmxSort = required<LinearLayout>(R.id.bmxSort)
        val bmxSortBox = required<HorizontalScrollView>(R.id.bmxSortBox)
        val bmxSub = required<LinearLayout>(R.id.bmxSub)
        val bmxSubBox = required<HorizontalScrollView>(R.id.bmxSubBox)
        val bmxTitle = required<TextView>(R.id.bmxTitle)
        binding = DetailListBinding(
            root, bmxCat, bmxCatBox, bmxCond, bmxEmpty, bmxFilterBtn, bmxList, bmxMineBtn,
            bmxProgress, bmxRefresh, bmxSearch, bmxSort, bmxSortBox, bmxSub, bmxSubBox, bmxTitle,
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // On first display onViewCreated has already set initialized and started a refresh, so
        // this refresh follows it and cancels that job.
        if (binding != null && initialized) refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val p = ThemeColors.palette
        ThemeColors.applyThemeTints(binding!!.root)
        // The arguments are a flat key/value array. For ["cat","3","sort"], chunked gives [cat,3]
        // and [sort]; the one-element chunk is dropped, giving {cat=3}. For a repeated key, the
        // last value wins.
        val args = arguments?.getStringArray("args")?.toList()?.chunked(2)
            ?.filter { it.size == 2 }
            ?.associate { it[0] to it[1] } ?: emptyMap()
        if (!initialized) {
            catId = args["cat"]?.toIntOrNull() ?: 0
            subId = args["sub"]?.toIntOrNull() ?: 0
            keyword = args["kw"] ?: ""
            sortKey = args["sort"].orEmpty().ifBlank { "new" }
            // 读取地区参数；缺失或无法解析时按 0 / 空串处理。
            region = BmxRegion(
                regionId = args["region"]?.toIntOrNull() ?: 0,
                subRegion1Id = args["region1"]?.toIntOrNull() ?: 0,
                subRegion2Id = args["region2"]?.toIntOrNull() ?: 0,
                regionName = args["regionname"] ?: "",
                subRegion1Name = args["region1name"] ?: "",
                subRegion2Name = args["region2name"] ?: "",
            )
        }

        // The codes passed to BmxDetailCallback select which action it performs for this fragment;
        // the list uses 0 and 1, the sort chips 6 and 7, the first-level chips 2 and 3, and the
        // second-level chips 4 and 5.
        val callClickFunc = BmxDetailCallback(this, 0)
        val callClickFunc2 = BmxDetailCallback(this, 1)
        adapter = ForumListAdapter(callClickFunc, callClickFunc2)
        (binding!!.header as RecyclerView).setLayoutManager(LinearLayoutManager(requireContext()))
        (binding!!.header as RecyclerView).setAdapter(adapter)

        (binding!!.header as RecyclerView).addOnScrollListener(ScrollDispatcher(1, this))

        (binding!!.banner as SwipeRefreshLayout).setOnRefreshListener(RefreshListener(2, this))
        binding!!.subtitle.setOnClickListener(ActivityActionListener(this, 0))
        (binding!!.extras as ImageView).setOnClickListener(ActivityActionListener(this, 1))
        binding!!.avatar.setOnClickListener(ActivityActionListener(this, 2))
        binding!!.title.setOnClickListener(ActivityActionListener(this, 3))
        (binding!!.divider as ImageView).setOnClickListener(ActivityActionListener(this, 4))

        // All three rows are redrawn from the current fields on every view creation, including a
        // recreated one.
        renderSortOptions()
        renderCategories()
        renderCondition()

        if (!initialized) {
            initialized = true
            // loadContact runs in its own coroutine and is not tracked in loadJob, so refresh does
            // not cancel it.
            lifecycleScope.launch { loadContact() }
            refresh()
        }
    }

    // ── 触发后的交互 ─────────────────────────────────────────────
    fun showSearchDialog() {
        val edt = EditText(requireContext())
        edt.setHint("搜索名称、号码、简介或地址")
        // The current keyword is shown in the input field so it can be edited.
        edt.setText(keyword)
        val alert = DialogBuilder(requireContext())
        alert.setTitle("搜索电话本")
        alert.setView(edt)
        alert.setPositiveButton("搜索", DialogActionListener(this, 3, edt))
        // The negative button reads "取消" when no keyword is set and "清除" when one is.
        alert.setNegativeButton(if (keyword.isBlank()) "取消" else "清除", DialogClickListener3(this, 0))
        alert.create().show()
    }

    fun showFilterDialog() {
        val choices = ArrayList<Pair<String, DialogClickListener1>>()
        // An empty summary is shown as "全部地区".
        val regionNames = region.joinNonBlankNames()
        val regionSummary = if (regionNames.isBlank()) "全部地区" else regionNames

        choices.add("地区：$regionSummary" to DialogClickListener1(this, 1))
        // The label comes from the meta sort entry whose value equals sortKey; when there is no
        // match or the label is blank, "推荐优先" is shown.
        val sortLabel = filter.sorts.firstOrNull { it.value == sortKey }?.label
            ?: ""
        choices.add("排序：${sortLabel.ifBlank { "推荐优先" }}" to DialogClickListener1(this, 2))
        // The keyword row is present only when a keyword is set, so the dialog lists two or three
        // rows.
        if (keyword.isNotBlank()) {
            choices.add("关键词：“$keyword”" to DialogClickListener1(this, 3))
        }
        val alert = DialogBuilder(requireContext())
        alert.setTitle("筛选电话本")
        val items = ArrayList<String>()
        for (it in choices) items.add(it.first)

        // ChoiceDialogClick receives the same choices list, so the tapped index selects the
        // matching listener.
        alert.setItems(items.toTypedArray<CharSequence>(),
            ChoiceDialogClick(0, choices))
        alert.setNeutralButton("重置", DialogClickListener3(this, 1))
        alert.create().show()
    }

    // ── 分页 / 刷新 ───────────────────────────────────────────────
    fun fetchMore() {
        // Only one page load runs at a time; refresh cancels the running one first.
        if (loadingMore) return
        if (binding == null) return
        loadingMore = true
        // The job is kept so that refresh can cancel it.
        loadJob = lifecycleScope.launch { loadPage() }
    }

    fun refresh() {
        page = 1
        items.clear()
        (binding!!.body as ProgressBar).setVisible(true)
        // Cancelling and clearing loadingMore before fetchMore lets the new page-1 load start even
        // if an earlier load never finished.
        loadJob?.cancel(); loadingMore = false
        fetchMore()
    }

    // ── 渲染：筛选快照 / 一级 / 二级分类 ─────────────────────────
    fun renderCondition() {
        if (binding == null) return
        // 顶部显示当前的地区与关键词条件。
        val parts = ArrayList<String>()
        // Region names join the summary only when at least one region id is above 0.
        if (region.regionId > 0 || region.subRegion1Id > 0 || region.subRegion2Id > 0) {
            parts.add(region.joinNonBlankNames())
        }
        if (keyword.isNotBlank()) parts.add("“$keyword”")
        val summary = parts.joinToString(" · ")
        // An empty summary clears and hides the condition line. Otherwise it reads, for example,
        // "当前筛选：<region names> · “pizza”（点击修改）".
        binding!!.title.text = if (summary.isBlank()) "" else "当前筛选：$summary（点击修改）"
        binding!!.title.setVisible(summary.isNotBlank())
    }

    fun renderSortOptions() {
        if (binding == null) return
        val sorts = filter.sortOptions()
        (binding!!.actionRow as HorizontalScrollView).setVisible(sorts.size > 1)
        val sortPairs = ArrayList<Pair<String, String>>()
        for (it in sorts) sortPairs.add(it.value to it.label)
        NavHelper.bindFilterChips(binding!!.tagsBar as LinearLayout, sortPairs,
            BmxDetailCallback(this, 6), BmxDetailCallback(this, 7))
    }

    fun renderCategories() {
        if (binding == null) return
        val cats = filter.cats
        // With no categories, both chip rows are hidden and nothing is bound.
        if (cats.isEmpty()) {
            (binding!!.categoryBox as HorizontalScrollView).setVisible(false)
            (binding!!.actionButton as HorizontalScrollView).setVisible(false)
            return
        }
        NavHelper.bindFilterChips(binding!!.footer, buildOptionList(cats),
            BmxDetailCallback(this, 2), BmxDetailCallback(this, 3))
        (binding!!.categoryBox as HorizontalScrollView).setVisible(true)

        // 找到当前一级分类下的二级分类（没有则隐藏二级行）。
        val currentL1 = cats.firstOrNull { it.id == catId }
        val subs = currentL1?.subs ?: emptyList()
        if (subs.isEmpty()) {
            (binding!!.actionButton as HorizontalScrollView).setVisible(false)
        } else {
            NavHelper.bindFilterChips(binding!!.bottomBar as LinearLayout, buildOptionList(subs),
                BmxDetailCallback(this, 4), BmxDetailCallback(this, 5))
            (binding!!.actionButton as HorizontalScrollView).setVisible(true)
        }
    }

    companion object {
        /** 列表为空时的提示文案；传入的文案非空时原样返回。 */
        fun buildSummaryText(fragment: ClassifiedListFragment, text: String): String {
            // Passed-in text that is not blank is returned unchanged.
            var text = text
            if (text.isBlank()) {
                // The meta's own empty title and text are used only when its text is set and no
                // category, keyword or region is selected.
                if (fragment.filter.empty.text.isBlank()
                    || fragment.catId != 0 || fragment.keyword.isNotBlank() || !fragment
                        .region.isEmpty()
                ) {
                    // 无完整空态：按搜索、区域再到分类下的链式条件补齐文案。
                    text = if (fragment.keyword.isBlank())
                        // A keyword takes precedence over region, and region over category. For
                        // example, keyword "x" gives "没有找到“x”相关的号码", while no keyword with catId 5
                        // and no region gives "该分类下暂无号码".
                        if (!fragment.region.isEmpty()) {
                            fragment.region.joinNonBlankNames() + "还没有收录号码"
                        } else {
                            if (fragment.catId > 0) "该分类下暂无号码" else fragment.getString(R.string.empty)
                        }
                    else
                        "没有找到“" + fragment.keyword + "”相关的号码"
                } else {
                    val empty = fragment.filter.empty
                    text = empty.title + "\n" + empty.text
                }
            }
            return text
        }

        /** 用分类树中的名称补全地区筛选；找不到一级地区时原样返回。 */
        fun resolveRegion(fragment: ClassifiedListFragment, region: BmxRegion, cats: List<BmxNode>): BmxRegion {
            if (region.isEmpty()) {
                return region
            }
            // Names are filled in only when the first-level region id is found in cats; otherwise
            // the region is returned unchanged.
            val firstLevel = cats.firstOrNull { it.id == region.regionId } ?: return region
            val secondLevel = firstLevel.subs.firstOrNull { it.id == region.subRegion1Id }
            val thirdLevel = secondLevel?.subs?.firstOrNull { it.id == region.subRegion2Id }
            return BmxRegion(
                regionId = region.regionId,
                subRegion1Id = region.subRegion1Id,
                subRegion2Id = region.subRegion2Id,
                regionName = firstLevel.label,
                subRegion1Name = if (region.subRegion1Id > 0 && secondLevel != null) secondLevel.label else "",
                subRegion2Name = if (region.subRegion2Id > 0 && thirdLevel != null) thirdLevel.label else "",
            )
        }

        fun buildOptionList(cats: List<BmxNode>): List<Pair<String, String>> {
            // Index 0 is always the "全部" chip with id "0". Each node then adds its id with its
            // label, followed by its count when the count is above 0: "餐饮" with count 12 becomes
            // "餐饮 12".
            val options = ArrayList(listOf("0" to "全部"))
            for (c in cats) {
                val label = if (c.count > 0) c.label + " " + c.count else c.label
                options.add(c.id.toString() to label)
            }
            return options
        }
    }
}

/** A BmxRegion from named parts, as this screen builds it; ids default to 0 and names to "". */
private fun BmxRegion(regionId: Int = 0, subRegion1Id: Int = 0, subRegion2Id: Int = 0,
    regionName: String = "", subRegion1Name: String = "", subRegion2Name: String = ""): BmxRegion =
    app.model.BmxRegion(regionId, subRegion1Id, subRegion2Id, regionName, subRegion1Name, subRegion2Name)
