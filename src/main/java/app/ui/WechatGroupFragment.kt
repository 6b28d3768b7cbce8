/*
 * Shows a paged, filterable list of WeChat groups. onCreateView looks up each child view and wraps
 * them in a CityPickerDialog binding. onViewCreated reads key/value arguments into the filter
 * fields (typeId, subTypeId, keyword, sortKey, scope), wires the list, refresh and click handlers,
 * and on first creation starts the meta load and the first page load. Dialogs and tabs write those
 * fields and call reloadGroups, which resets page and groups, cancels loadJob and calls
 * loadGroups, whose isLoadingGroups flag allows one page fetch at a time. filterState holds the
 * orders, type tree and counts that the update methods render, and most of them return early while
 * binding is null.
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
import app.api.ThemeColors
import app.model.TreeNode
import app.model.WxqCounts
import app.model.WxqMeta
import app.model.JsonModelParser
import app.ui.binding.CityPickerDialog
import androidx.viewbinding.ViewBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import cn.velbedex.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Serves PriceSource with no primary action and a "群管理" secondary action that exists only while a
 * view binding does.
 */
class WechatGroupFragment : Fragment(), PriceSource {

    /**
     * Set at the end of onCreateView and cleared in onDestroyView, so it is non-null only while
     * the view exists.
     */
    @JvmField
    var binding: CityPickerDialog? = null
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ForumListAdapter
    /**
     * 0 means no type filter; updateTypeTabs puts typeId and subTypeId back to 0 when filterState
     * has no node with that value.
     */
    @JvmField var typeId = 0
    @JvmField var subTypeId = 0
    @JvmField var keyword = ""
    /**
     * "top" is the default sort, restored when the "order" argument is blank and by the filter
     * dialog's reset.
     */
    @JvmField var sortKey = "top"
    /**
     * Blank means all groups; otherwise it is compared with VAR_SCOPE_MINE and VAR_SCOPE_STAR.
     */
    @JvmField var scope = ""
    /**
     * reloadGroups puts this back to 1 before each fresh load.
     */
    var page = 1
    var isLoading = false
    /**
     * Raised by loadGroups and lowered by reloadGroups after it cancels loadJob.
     */
    var isLoadingGroups = false
    /** The running page load, which reloadGroups (a sort, a type, a filter) cancels. */
    private var loadJob: Job? = null
    /**
     * Lives on the fragment rather than the view, so a recreated view skips the initial loads, and
     * onResume reloads only after they have been started once.
     */
    private var isDataLoaded = false
    val groups = mutableListOf<Any>()
    /**
     * The default meta carries all-zero counts, so updateStatText shows no stats until filterState
     * is replaced.
     */
    @JvmField var filterState: WxqMeta = WxqMeta(
        true,
        "",
        "同城微信群",
        "",
        false,
        "",
        "",
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        WxqCounts(0, 0, 0, 0, 0)
    )

    override fun getPrimary(): PagePublish? = null

    override fun getSecondary(): PagePublish? =
        if (binding == null) null else PagePublish("群管理", "ic_write", GroupMenuAction(this, 0))

    /** 列表为空时显示的提示 */
    fun getEmptyMessage() = when {
        // Branch order sets precedence: a keyword wins over scope, and scope wins over a category,
        // so keyword "abc" with scope "star" gives the keyword message.
        keyword.isNotBlank() -> "没有找到“$keyword”相关的群"
        scope == VAR_SCOPE_STAR -> "还没有收藏微信群"
        scope == VAR_SCOPE_MINE -> "你还没有提交过微信群"
        typeId > 0 || subTypeId > 0 -> "该分类下暂无微信群"
        else -> getString(R.string.empty)
    }

    fun showSearchDialog() {
        val input = EditText(requireContext()).apply { hint = "搜索群名称或简介"; setText(keyword) }
        // "搜索" stores the text, reloads and relabels; the negative button reads "清除" and clears
        // the keyword only when one is set, otherwise it just closes.
        MaterialAlertDialogBuilder(requireContext()).apply { setTitle("搜索微信群"); setView(input); setPositiveButton("搜索") { _, _ -> keyword = input.text.toString(); reloadGroups(); updateFilterLabel() }; setNegativeButton(if (keyword.isBlank()) "取消" else "清除") { _, _ -> if (keyword.isNotBlank()) { keyword = ""; reloadGroups(); updateFilterLabel() } } }.create().show()
    }

    /** 把树节点转成 Pair(id, label)数组，并在首部插入「全部 = 0」 */
    private fun buildOptionList(children: List<TreeNode>): List<Pair<String, String>> {
        // "0" pairs with the rule that id 0 means no filter; children [(3, "A")] give [("0",
        // "全部"), ("3", "A")].
        val all = Pair("0", "全部")
        val rest = children.map { Pair(it.value.toString(), it.label) }
        return listOf(all) + rest
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_wxq, container, false)
        // 逐个查找子 View，缺失时抛出带资源名的异常
        var id = R.id.wxqAddBtn
        run {
            val addBtn = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.wxqCond
            val cond = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.wxqEmpty
            val empty = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.wxqList
            val list = ViewBindings.findChildViewById<View>(view, id) as RecyclerView? ?: return@run
            id = R.id.wxqProgress
            val progress = ViewBindings.findChildViewById<View>(view, id) as ProgressBar? ?: return@run
            id = R.id.wxqRefresh
            val refresh = ViewBindings.findChildViewById<View>(view, id) as SwipeRefreshLayout? ?: return@run
            // A cast, not a lookup: a layout root that is not a LinearLayout throws
            // ClassCastException here.
            val root = view as LinearLayout
            id = R.id.wxqSortBox
            val sortBox = ViewBindings.findChildViewById<View>(view, id) as TabLayout? ?: return@run
            id = R.id.wxqStat
            val stat = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.wxqSub
            val sub = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.wxqSubBox
            val subBox = ViewBindings.findChildViewById<View>(view, id) as HorizontalScrollView? ?: return@run
            id = R.id.wxqTitle
            val title = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.wxqType
            val type = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.wxqTypeBox
            val typeBox = ViewBindings.findChildViewById<View>(view, id) as HorizontalScrollView? ?: return@run
            binding = CityPickerDialog(root, addBtn, cond, empty, list, progress, refresh, sortBox, stat, sub, subBox, title, type, typeBox)
            // Returning from inside run leaves onCreateView, so the throw below is reached only
            // when some view was missing.
            return root
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * After this, loadGroups and the update methods take their null-binding early return.
     */
    override fun onDestroyView() { super.onDestroyView(); binding = null }

    override fun onResume() {
        super.onResume()
        // Returning to the fragment refetches page 1 with the current filters, but only once a
        // view exists and the initial load was started.
        if (binding != null && isDataLoaded) reloadGroups()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onViewCreated only runs after onCreateView returned, which happens only after binding
        // was set.
        ThemeColors.applyThemeTints(binding!!.crumbBar)
        // args 为 key、value 交替排列的数组
        val argMap: Map<String, String> = arguments?.getStringArray("args")?.toList()
            ?.let { list ->
                val map = HashMap<String, String>()
                var i = 0
                // Pairs are read two at a time; an odd trailing key is dropped and a repeated key
                // keeps its last value, e.g. ["tid","5","kw"] gives {tid=5}.
                while (i + 1 < list.size) {
                    map[list[i]] = list[i + 1]
                    i += 2
                }
                map
            } ?: emptyMap()
        // Missing or non-numeric ids become 0, e.g. "abc" gives 0.
        typeId = argMap["tid"]?.toIntOrNull() ?: 0
        subTypeId = argMap["sid"]?.toIntOrNull() ?: 0
        keyword = argMap["kw"] ?: ""
        // A blank or absent order falls back to "top".
        sortKey = (argMap["order"] ?: "").ifBlank { "top" }
        scope = argMap["op"] ?: ""
        // Runs after the arguments are read because the title depends on scope.
        updateTitle()
        adapter = ForumListAdapter(
            WxqSelectHandler(this, 0),
            WxqSelectHandler(this, 1),
        )
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.addOnScrollListener(PaginationScrollListener(9, this))
        binding!!.swipeRefresh.setOnRefreshListener(ActivityCallbackHandler(12, this))
        binding!!.emptyView.setOnClickListener(MenuClickListener(this, 0))
        binding!!.filterLabel.setOnClickListener(MenuClickListener(this, 1))
        binding!!.menuButton.setOnClickListener(MenuClickListener(this, 2))
        updateSortTabs()
        updateTypeTabs()
        updateFilterLabel()
        // Guarding on isDataLoaded keeps a recreated view from launching the initial loads again.
        if (!isDataLoaded) {
            isDataLoaded = true
            // The meta load is not stored in loadJob, so reloadGroups never cancels it and it runs
            // alongside the first page load.
            lifecycleScope.launch { loadPostList() }
            reloadGroups()
        }
    }

    /** 加载微信群列表 */
    fun loadGroups() {
        // Returns without launching while a fetch is flagged or no view exists.
        if (isLoadingGroups || binding == null) return
        // The flag is raised before launching, so a second call while a page loads, such as a
        // scroll, launches no second fetch; reloadGroups cancels that fetch first.
        isLoadingGroups = true
        // Launched in the fragment's lifecycleScope and kept in loadJob so reloadGroups can cancel
        // it.
        loadJob = lifecycleScope.launch { loadMoreGroups() }
    }

    /** The next page can be loaded (the flag the scroll listener reads as isLoading). */
    var hasMore: Boolean
        get() = isLoading
        set(value) { isLoading = value }

    /** The group directory's meta: title, sorts, types and counts. */
    private suspend fun loadPostList() = ThreadPageLoader(this).invoke()

    /** The current page of groups. */
    private suspend fun loadMoreGroups() = loadWxqPosts()

    /** 重置状态后重新加载 */
    fun reloadGroups() {
        // Page and list are reset and a fetch already in flight is cancelled before the guarded
        // load, so this list is not dropped.
        page = 1
        groups.clear()
        UrlRouter.setVisible(binding!!.loadingIndicator, true)
        // Cancelling first and then clearing the flag lets the loadGroups call below pass its
        // guard even when a page was loading.
        loadJob?.cancel(); isLoadingGroups = false
        loadGroups()
    }

    /** 更新已发布/已收藏/关键词 标签文字 */
    fun updateFilterLabel() {
        if (binding == null) return
        val parts = buildList {
            // scope holds one value, so at most one of these two labels is added.
            if (scope == VAR_SCOPE_MINE) add("已发布")
            if (scope == VAR_SCOPE_STAR) add("已收藏")
            if (!keyword.isBlank()) add("“$keyword”")
        }
        // scope "mine" with keyword "abc" yields "已发布 · “abc”", shown as "当前筛选：已发布 · “abc”（点击修改）".
        val joined = parts.joinToString(" · ")
        binding!!.filterLabel.text = if (joined.isBlank()) "" else "当前筛选：$joined（点击修改）"
        // The label's visibility follows whether any filter part exists.
        UrlRouter.setVisible(binding!!.filterLabel, !joined.isBlank())
        updateStatText()
    }

    /** 用 TabLayout 渲染排序栏，并选中当前排序 */
    fun updateSortTabs() {
        if (binding == null) return
        val orders = filterState.getOrders()
        val tabs = binding!!.sortBox
        UrlRouter.setVisible(tabs, orders.size > 1)
        // With zero or one order the tabs are hidden and not rebuilt.
        if (orders.size <= 1) return
        tabs.removeAllTabs()
        for (opt in orders) {
            val tab = tabs.newTab()
            tab.setText(opt.label)
            // The second argument selects only the first tab added.
            tabs.addTab(tab, tabs.tabCount == 0)
        }
        // An unknown sortKey selects the first tab.
        val index = orders.indexOfFirst { it.v == sortKey }
        tabs.getTabAt(if (index >= 0) index else 0)?.select()
        // The listener is attached after the selection, so on the first call the initial select
        // does not reach it; it gets the orders just rendered.
        tabs.clearOnTabSelectedListeners()
        tabs.addOnTabSelectedListener(TitleSyncListener(orders, this))
    }

    /** 顶部副标题更新：N 个群 ·M 个免费 ·浏览数 */
    fun updateStatText() {
        if (binding == null) return
        val counts = filterState.counts
        val parts = buildList {
            // Each count is shown only when positive; all=12, free=0 gives "12 个群" plus the views
            // part if views > 0.
            if (counts.all > 0) add("${counts.all} 个群")
            if (counts.free > 0) add("${counts.free} 个免费")
            if (counts.views > 0) add("${JsonModelParser.formatCount(counts.views)} 次浏览")
        }
        val statText = parts.joinToString(" · ")
        binding!!.statText.text = statText
        UrlRouter.setVisible(binding!!.statText, !statText.isBlank())
    }

    /** 更新标题与发布按钮（根据 scope） */
    fun updateTitle() {
        val b = binding ?: return
        // Any scope other than the two constants gets the default title "微信群".
        b.titleView.text = when (scope) {
            VAR_SCOPE_MINE -> "已发布"
            VAR_SCOPE_STAR -> "已收藏"
            else -> "微信群"
        }
        UrlRouter.setVisible(b.menuButton, true)
        updateStatText()
    }

    /** 渲染主分类栏与二级分类栏 */
    fun updateTypeTabs() {
        if (binding == null) return
        val tops = filterState.tops
        // typeId 失效归位
        if (typeId != 0 && tops.none { it.value == typeId }) {
            typeId = 0; subTypeId = 0
        }
        // 主分类栏
        if (tops.isEmpty()) {
            UrlRouter.setVisible(binding!!.typeBox, false)
            UrlRouter.setVisible(binding!!.scopeArea, false)
            return
        }
        NavHelper.bindFilterChips(binding!!.typeRow, buildOptionList(tops), WxqSelectHandler(this, 2), WxqSelectHandler(this, 3))
        UrlRouter.setVisible(binding!!.typeBox, true)
        // 二级分类（随主分类变化）
        val cur = tops.firstOrNull { it.value == typeId }
        val subs = cur?.subs ?: emptyList()
        // subTypeId 也归位
        if (subTypeId != 0 && subs.none { it.value == subTypeId }) subTypeId = 0
        if (subs.isEmpty()) {
            UrlRouter.setVisible(binding!!.scopeArea, false)
        } else {
            NavHelper.bindFilterChips(binding!!.gridView, buildOptionList(subs), WxqSelectHandler(this, 4), WxqSelectHandler(this, 5))
            UrlRouter.setVisible(binding!!.scopeArea, true)
        }
    }

    /** 筛选弹窗：排序、范围、关键词 */
    fun showFilterDialog() {
        // Each row pairs its label with its action, so a tap at index which runs rows[which].
        val rows = mutableListOf<Pair<String, () -> Any?>>()
        val curOrder = filterState.orders.firstOrNull { it.v == sortKey }?.label ?: ""
        rows.add(Pair("排序：${curOrder.ifBlank { "推荐" }}", GroupMenuAction(this, 5)))
        // Any non-blank scope other than "mine" is labelled as "已收藏".
        rows.add(Pair("范围：${if (scope.isBlank()) "全部群" else if (scope == "mine") "已发布" else "已收藏"}", GroupMenuAction(this, 6)))
        if (keyword.isNotBlank()) rows.add(Pair("关键词：“$keyword”", GroupMenuAction(this, 7)))
        // Reset restores sortKey, scope and keyword but leaves typeId and subTypeId, then
        // re-renders and reloads.
        MaterialAlertDialogBuilder(requireContext()).apply { setTitle("筛选微信群"); setItems(rows.map { it.first }.toTypedArray()) { _, which -> rows[which].second.invoke() }; setNeutralButton("重置") { _, _ -> sortKey = "top"; scope = ""; keyword = ""; updateTitle(); updateSortTabs(); updateFilterLabel(); reloadGroups() } }.create().show()
    }

    /**
     * The same values arrive through the "op" argument read in onViewCreated.
     */
    companion object {
        private const val VAR_SCOPE_STAR = "star"
        private const val VAR_SCOPE_MINE = "mine"
    }
}
