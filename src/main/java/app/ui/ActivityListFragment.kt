/*
 * Shows a filterable, paged list of activities. fetchPage loads filter metadata into filterState
 * and redraws the status tabs, category chips, banner and quick links, while reloadList resets
 * paging and fetchFirstPage appends one page at a time to items and hands them to the adapter.
 * Every page request reads all the filter fields (statusKey, sortKey, keyword and the ids), so
 * each filter change is followed by reloadList to restart at page 1. binding is non-null only
 * between onCreateView and onDestroyView, and code that touches views returns early when it is
 * null, including coroutines that finish late.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import cn.velbedex.R
import cn.velbedex.ui.HdDetailActivity
import java.util.ArrayList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.api.ThemeColors
import app.model.HdLink
import app.model.HdMeta
import app.model.HdOpt
import app.model.JsonModelParser
import app.ui.binding.HouseCardHolder
import app.ui.ReviewListAdapter as Dimens

/**
 * Implements SettingsStore and PriceSource through store, contains2, getPrimary and getSecondary
 * below.
 */
class ActivityListFragment : Fragment(), SettingsStore, PriceSource {

    /**
     * Holds the views found in onCreateView and is cleared in onDestroyView, which is why methods
     * and finished loads check it before touching views.
     */
    var binding: HouseCardHolder? = null
    lateinit var adapter: HdListAdapter
    /**
     * Rows of every page loaded since the last reloadList, in load order; each submit passes this
     * list to the adapter.
     */
    val items = ArrayList<Any>()
    /**
     * Replaced as a whole on each successful loadMeta; until then it is the default HdMeta.
     */
    var filterState = HdMeta()
    /**
     * Current status tab; the "tab" argument sets it only when the value is one of STATUS_KEYS.
     */
    var statusKey = "all"
    @JvmField var sortKey = "rec"
    @JvmField var keyword = ""
    /**
     * Number of the next page to request; reloadList resets it to 1 and it advances only after a
     * page loads without error.
     */
    var page = 1
    /**
     * An id of 0 means no filter on that field; argument values are taken only when positive.
     */
    @JvmField var categoryId = 0
    @JvmField var subCategoryId = 0
    @JvmField var branchId = 0
    @JvmField var publisherId = 0
    @JvmField var brandId = 0
    var pendingRefresh = false
    /**
     * True while a page load is in flight. fetchFirstPage sets it, a finished load clears it, and
     * reloadList clears it after cancelling the running load.
     */
    var fetchStarted = false
    /** The running page load, which a reload cancels. */
    var fetchJob: Job? = null
    /**
     * Survives view recreation, so onViewCreated starts the first load once per fragment instance,
     * and onResume reloads only after that.
     */
    private var initialLoaded = false

    /**
     * Looks up each required child in a fixed order and sets binding only when all are found. The
     * root is cast to LinearLayout, so the layout's root must be one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_hd, container, false)
        // Id of the child view that could not be found, reported in the exception below
        var missingId = R.id.hdBanner
        val hdBanner = ViewBindings.findChildViewById<FrameLayout>(view, R.id.hdBanner)
        if (hdBanner != null) {
            missingId = R.id.hdCat
            val hdCat = ViewBindings.findChildViewById<LinearLayout>(view, R.id.hdCat)
            if (hdCat != null) {
                missingId = R.id.hdCatBox
                val hdCatBox = ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.hdCatBox)
                if (hdCatBox != null) {
                    missingId = R.id.hdEmpty
                    val hdEmpty = ViewBindings.findChildViewById<TextView>(view, R.id.hdEmpty)
                    if (hdEmpty != null) {
                        missingId = R.id.hdFilterBtn
                        val hdFilterBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.hdFilterBtn)
                        if (hdFilterBtn != null) {
                            missingId = R.id.hdList
                            val hdList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.hdList)
                            if (hdList != null) {
                                missingId = R.id.hdMineBtn
                                val hdMineBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.hdMineBtn)
                                if (hdMineBtn != null) {
                                    missingId = R.id.hdProgress
                                    val hdProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.hdProgress)
                                    if (hdProgress != null) {
                                        missingId = R.id.hdQuick
                                        val hdQuick = ViewBindings.findChildViewById<LinearLayout>(view, R.id.hdQuick)
                                        if (hdQuick != null) {
                                            missingId = R.id.hdQuickBox
                                            val hdQuickBox = ViewBindings.findChildViewById<HorizontalScrollView>(
                                                view,
                                                R.id.hdQuickBox,
                                            )
                                            if (hdQuickBox != null) {
                                                missingId = R.id.hdRefresh
                                                val hdRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(
                                                    view,
                                                    R.id.hdRefresh,
                                                )
                                                if (hdRefresh != null) {
                                                    // If the layout root is not a LinearLayout, this
                                                    // cast throws ClassCastException instead of the
                                                    // missing-view exception.
                                                    val root = view as LinearLayout
                                                    missingId = R.id.hdSearchBtn
                                                    val hdSearchBtn = ViewBindings.findChildViewById<ImageView>(
                                                        view,
                                                        R.id.hdSearchBtn,
                                                    )
                                                    if (hdSearchBtn != null) {
                                                        missingId = R.id.hdSeg
                                                        val hdSeg = ViewBindings.findChildViewById<LinearLayout>(
                                                            view,
                                                            R.id.hdSeg,
                                                        )
                                                        if (hdSeg != null) {
                                                            missingId = R.id.hdTitle
                                                            val hdTitle = ViewBindings.findChildViewById<TextView>(
                                                                view,
                                                                R.id.hdTitle,
                                                            )
                                                            if (hdTitle != null) {
                                                                binding = HouseCardHolder(
                                                                    root, hdBanner, hdCat, hdCatBox, hdEmpty,
                                                                    hdFilterBtn, hdList, hdMineBtn, hdProgress,
                                                                    hdQuick, hdQuickBox, hdRefresh, hdSearchBtn,
                                                                    hdSeg, hdTitle,
                                                                )
                                                                return root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Coroutines that finish after this point find binding null and skip their view updates.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Reloads metadata and the list on each resume that has a view, once initialLoaded is set.
     */
    override fun onResume() {
        super.onResume()
        if (binding == null) return
        if (initialLoaded) {
            fetchPage()
            reloadList()
        }
    }

    /**
     * Applies the arguments before the first load so the first request already uses them; a blank
     * kw or a non-positive cat, uid or store leaves the default. It then wires the list, the
     * refresh and the header buttons, draws the status tabs from the current filterState, and
     * starts the first load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ThemeColors.applyThemeTints(binding!!.root)
        // An unknown tab value is ignored and statusKey keeps its value.
        arguments?.getString("tab")?.let { if (it in STATUS_KEYS) statusKey = it }
        val argsKeyword = arguments?.getString("kw") ?: ""
        if (!argsKeyword.isBlank()) keyword = argsKeyword
        val argsCat = arguments?.getInt("cat", 0) ?: 0
        if (argsCat > 0) categoryId = argsCat
        val argsUid = arguments?.getInt("uid", 0) ?: 0
        if (argsUid > 0) publisherId = argsUid
        val argsStore = arguments?.getInt("store", 0) ?: 0
        if (argsStore > 0) brandId = argsStore
        // The adapter's refresh and the swipe refresh both go through HdStore.scheduleRefresh,
        // with the arguments 1000 and 0.
        adapter = HdListAdapter(
            onCardClick = { hd -> UrlRouter.openHdDetail(requireContext(), hd) },
            onRefresh = { HdStore.scheduleRefresh(this, 1000) },
        )
        binding!!.hdList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.hdList.adapter = adapter
        // Requiring dy > 0 limits this to downward scrolls, so a list that is too short to scroll
        // never pages on its own.
        binding!!.hdList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Load the next page once the list is scrolled to its end
                if (dy > 0 && !recyclerView.canScrollVertically(1)) fetchFirstPage()
            }
        })
        binding!!.hdRefresh.setOnRefreshListener { HdStore.scheduleRefresh(this, 0) }
        binding!!.address.setOnClickListener { showFilterDialog() }
        (binding!!.meta as ImageView).setOnClickListener { showFilterDialog() }
        (binding!!.top as ImageView).setOnClickListener {
            // Shows no toast when the view is gone.
            val ctx = safeContext() ?: return@setOnClickListener
            UrlRouter.showToast(ctx, "当前是单列模式")
        }
        (binding!!.name as ImageView).setOnClickListener { UrlRouter.openMineHost(requireContext()) }
        renderStatusTabs()
        if (!initialLoaded) {
            initialLoaded = true
            fetchPage()
            reloadList()
        }
    }

    /**
     * Ignores town and areaId and only reloads metadata and the list while a view exists.
     */
    override fun store(town: String, areaId: Int) {
        binding ?: return
        fetchPage()
        reloadList()
    }

    /**
     * True only for the exact string "huodong".
     */
    override fun contains2(target: String): Boolean {
        return target == "huodong"
    }

    override fun getPrimary(): PagePublish? = null

    /**
     * Returns null when there is no view; otherwise returns a publish action that opens the
     * publish page.
     */
    override fun getSecondary(): PagePublish? {
        val b = binding ?: return null
        return PagePublish("发布", "ic_write") { UrlRouter.openHdPublish(requireContext()) }
    }

    /**
     * Loads metadata in lifecycleScope and, if the view still exists, swaps in filterState and
     * redraws the tabs, the categories and the header. CancellationException is rethrown so the
     * coroutine ends when the scope is cancelled; any other exception ends it quietly.
     */
    fun fetchPage() {
        lifecycleScope.launch {
            // A failed load keeps the old filterState, as a destroyed view does below.
            val meta = try { HdStore.loadMeta() } catch (e: Exception) { if (e is CancellationException) throw e; return@launch }
            // Checked after the suspending call, because the view may have been destroyed while it
            // ran.
            if (binding == null) return@launch
            filterState = meta
            renderStatusTabs()
            renderCategories()
            updateHeader()
        }
    }

    /**
     * Restarts paging: page goes back to 1, items is emptied, the spinner is shown and page 1 is
     * requested. Clearing fetchStarted after the cancel lets fetchFirstPage start at once instead
     * of returning early.
     */
    fun reloadList() {
        if (binding == null) return
        page = 1
        items.clear()
        UrlRouter.setVisible(binding!!.hdProgress, true)
        // A page still loading under the old filters is cancelled, so this reload is not dropped.
        fetchJob?.cancel()
        fetchStarted = false
        fetchFirstPage()
    }

    /**
     * Requests the current page with every filter, appends the rows and advances page, then, if
     * the view exists, hides the spinner, stops the swipe refresh and submits all items with the
     * matching empty text. For example, after reloadList page is 1; a successful load adds those
     * rows and sets page to 2, so the next scroll to the end asks for page 2.
     */
    fun fetchFirstPage() {
        if (binding == null) return
        // Only one page load runs at a time. Scroll events that arrive while a load is in flight
        // are dropped rather than queued; a reload cancels that load (reloadList).
        if (fetchStarted) return
        fetchStarted = true
        // Kept so reloadList can cancel this load.
        fetchJob = lifecycleScope.launch {
            try {
                val rows = HdStore.loadList(
                    page, statusKey, sortKey, keyword, categoryId, subCategoryId, branchId, publisherId, brandId,
                )
                items.addAll(rows)
                page += 1
            } catch (e: Exception) {
                // A failed load keeps items and page as they were; the views below are still reset.
                if (e is CancellationException) throw e
            } finally {
                // The flag is cleared even when loadList throws, so a later scroll can retry. The
                // page number is left unchanged in that case. A cancelled load leaves the flag to
                // the reload that replaced it.
                if (isActive) fetchStarted = false
            }
            // On cancellation the rethrow ends the coroutine before this point, so the views are
            // left to the load that replaced it.
            val b = binding ?: return@launch
            UrlRouter.setVisible(b.hdProgress, false)
            b.hdRefresh.isRefreshing = false
            adapter.submit(items, emptyText())
        }
    }

    /**
     * Picks the message in order: a keyword search first; then a status tab whose tabCounts entry
     * is missing or 0 while no publisher or brand filter is set; then no category filter; then a
     * category filter. For example, a blank keyword, statusKey "live" with tabCounts["live"] = 0,
     * publisherId 0 and brandId 0 give the second message with the label for live.
     */
    fun emptyText(): String =
        if (!keyword.isBlank()) {
            "没有找到“${keyword}”相关的活动"
        } else if ((filterState.tabCounts[statusKey] ?: 0) == 0 && publisherId == 0 && brandId == 0) {
            "还没有${statusLabel(statusKey)}的活动"
        } else if (categoryId <= 0 && subCategoryId <= 0) {
            "换个分类或分站看看"
        } else {
            "该分类下暂无活动"
        }

    /**
     * Shows the banner, then rebuilds the quick-link row from links with non-blank labels and
     * hides the row when none remain. Taps on the banner and on the quick links both go to
     * openFeedLink with the link's url and title.
     */
    fun updateHeader() {
        val b = binding ?: return
        ActivityUiHelper.showBanner(b.hdBanner, filterState.banner) { link -> openFeedLink(link.url, link.title) }
        val quick = filterState.quick.filter { !it.label.isBlank() }
        if (quick.isEmpty()) {
            UrlRouter.setVisible(binding!!.hdQuickBox, false)
            return
        }
        val quickContainer = binding!!.hdQuick
        val onQuickClick: (HdLink) -> Unit = { link -> openFeedLink(link.url, link.title) }
        // Old chips are removed first, so repeated calls replace the row instead of adding to it.
        quickContainer.removeAllViews()
        if (quick.isNotEmpty()) {
            val context = quickContainer.context
            for (link in quick) {
                if (!link.label.isBlank()) {
                    val chip = LayoutInflater.from(context).inflate(R.layout.view_chip, quickContainer, false) as TextView
                    chip.text = link.label
                    chip.setOnClickListener { onQuickClick(link) }
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    // Each chip gets an end margin of 6 converted by Dimens.dp.
                    params.marginEnd = Dimens.dp(context, 6)
                    quickContainer.addView(chip, params)
                }
            }
        }
        UrlRouter.setVisible(binding!!.hdQuickBox, true)
    }

    /**
     * Adds a chip for all, one per top category, and the children of the selected top category,
     * and marks one chip as selected: the sub category if set, else the top category, else the
     * chip for all. For example, with categoryId 3 and type "3" having children 7 and 8, the chips
     * are 0, each t:<key>, s:7 and s:8; picking s:8 sets subCategoryId to 8 and keeps categoryId
     * at 3.
     */
    fun renderCategories() {
        val b = binding ?: return
        if (filterState.types.isEmpty()) {
            UrlRouter.setVisible(b.hdCatBox, false)
            return
        }
        UrlRouter.setVisible(b.hdCatBox, true)
        val container: ViewGroup = b.hdCat
        val types = filterState.types
        // Copies the current ids, so the selection test uses the state at build time; every pick
        // redraws with fresh values.
        val parentId = categoryId
        val subId = subCategoryId
        // Picking a top category clears any sub category, and id 0 clears both, so a sub category
        // is never left under another parent.
        val onPick: (Int, Boolean) -> Unit = { id, isSubCategory ->
            if (id == 0) {
                categoryId = 0
                subCategoryId = 0
            } else if (isSubCategory) {
                subCategoryId = id
            } else {
                categoryId = id
                subCategoryId = 0
            }
            renderCategories()
            reloadList()
        }
        if (types.isEmpty()) {
            container.removeAllViews()
        } else {
            // Chip keys: "0" for all, "t:<id>" for top categories, "s:<id>" for sub categories
            val chips = ArrayList<Pair<String, String>>()
            chips.add("0" to "全部分类")
            for (type in types) {
                chips.add("t:" + type.key to type.label)
            }
            if (parentId > 0) {
                // Matches the key as a string against the decimal form of categoryId; when nothing
                // matches, no sub chips are added.
                val parent = types.firstOrNull { it.key == parentId.toString() }
                parent?.children?.forEach { child ->
                    chips.add("s:" + child.key to child.label)
                }
            }
            NavHelper.bindCategoryChips(
                container,
                chips,
                { key ->
                    when {
                        subId > 0 -> key == "s:$subId"
                        parentId > 0 -> key == "t:$parentId"
                        else -> key == "0"
                    }
                },
                { key ->
                    when {
                        // A key whose id part is not a number becomes 0, which onPick treats as
                        // clearing both ids.
                        key.startsWith("s:") -> onPick(key.removePrefix("s:").toIntOrNull() ?: 0, true)
                        key.startsWith("t:") -> onPick(key.removePrefix("t:").toIntOrNull() ?: 0, false)
                        else -> onPick(0, false)
                    }
                },
            )
        }
    }

    /**
     * Uses the tabs from filterState when there are any, else one tab per STATUS_KEYS labelled by
     * statusLabel; choosing a tab sets statusKey and reloads.
     */
    fun renderStatusTabs() {
        if (binding == null) return
        val tabs = if (filterState.tabs.isEmpty()) STATUS_KEYS.map { HdOpt(it, statusLabel(it)) } else filterState.tabs
        ActivityUiHelper.showOptionPicker(binding!!.hdSeg, tabs, statusKey) {
            statusKey = it
            reloadList()
        }
    }

    /**
     * Any key not in the map gets the label used for all.
     */
    fun statusLabel(key: String): String = mapOf(
        "all" to "全部",
        "live" to "报名中",
        "soon" to "未开始",
        "rec" to "精选",
        "end" to "已结束",
    )[key] ?: "全部"

    /**
     * Builds (label, action) rows: sort always, branch only when filterState.fz is non-empty,
     * hosting shop only when the user has shops, and publisher always. Tapping a row runs its
     * action, which either opens a second picker or changes a filter, and every change ends in
     * reloadList. The negative button resets all filters; the positive button clears the keyword
     * when one is set.
     */
    fun showFilterDialog() {
        val ctx = safeContext() ?: return
        val rows = ArrayList<Pair<String, () -> Unit>>()
        // Falls back to the raw sortKey when labelOfValue returns a blank label.
        val sortLabel = JsonModelParser.labelOfValue(sortKey, filterState.sorts).ifBlank { sortKey }
        rows.add("排序：$sortLabel" to {
            val sorts = filterState.sorts
            val picker = DialogBuilder(ctx)
            // This picker lists filterState.sorts, so its choices come from the loaded metadata.
            picker.setItems(sorts.map { it.label }.toTypedArray()) { _, which ->
                sortKey = sorts[which].key
                reloadList()
            }
            picker.create().show()
        })
        if (filterState.fz.isNotEmpty()) {
            val label = JsonModelParser.labelOfId(branchId, filterState.fz).ifBlank { "全部" }
            rows.add("分站：$label" to {
                val branches = filterState.fz
                val picker = DialogBuilder(ctx)
                picker.setItems(branches.map { it.label }.toTypedArray()) { _, which ->
                    branchId = branches[which].key.toIntOrNull() ?: 0
                    reloadList()
                }
                picker.create().show()
            })
        }
        val shops = filterState.user.shops
        if (shops.isNotEmpty()) {
            val label = JsonModelParser.labelOfId(brandId, shops).ifBlank { "全部" }
            rows.add("主办商家：$label" to {
                val picker = DialogBuilder(ctx)
                picker.setItems(shops.map { it.label }.toTypedArray()) { _, which ->
                    brandId = shops[which].key.toIntOrNull() ?: 0
                    reloadList()
                }
                picker.create().show()
            })
        }
        val publisherText = if (publisherId > 0) "发布人：已按单个主办人筛选" else "发布人：不限"
        // This row can only clear the publisher filter; only the "uid" argument sets one.
        rows.add(publisherText to { publisherId = 0; reloadList() })
        // Clearing the keyword is offered on the dialog's button, not as a row
        val clearRow: Pair<String, () -> Unit>? = if (keyword.isBlank()) {
            null
        } else {
            "清除“$keyword”" to { keyword = ""; reloadList() }
        }
        // Restores the same defaults as the field initialisers and redraws the status tabs, since
        // statusKey may have changed.
        val resetFilters = {
            statusKey = "all"
            sortKey = "rec"
            keyword = ""
            categoryId = 0
            subCategoryId = 0
            branchId = 0
            publisherId = 0
            brandId = 0
            renderStatusTabs()
            reloadList()
        }
        val sheet = DialogBuilder(ctx)
        sheet.setTitle("筛选活动")
        sheet.setItems(
            rows.map { it.first }.toTypedArray()
        ) { _, which ->
            val row = rows.get(which)
            row.second.invoke()
        }
        sheet.setNegativeButton("重置筛选") { _, _ -> resetFilters() }
        // With no keyword the button shows the cancel label and runs nothing, so it only closes
        // the dialog.
        sheet.setPositiveButton(clearRow?.first ?: "取消") { _, _ -> clearRow?.second?.invoke() }
        sheet.create().show()
    }

    /**
     * Does nothing for a blank URL or when there is no view; otherwise opens an activity detail
     * page in the app when the URL carries a positive numeric hd_id, and any other URL as a raw
     * page.
     */
    private fun openFeedLink(url: String, title: String) {
        val ctx = safeContext() ?: return
        if (url.isBlank()) return
        // Links to an activity detail page are opened natively by their numeric hd_id
        if (url.contains("id=aljthd") && url.contains("hd_id=")) {
            // Reads digits up to the first non-digit: "hd_id=42&x=1" gives 42, while "hd_id=abc"
            // gives no digits and lid 0, so that URL is opened as a raw page.
            val raw = url.substringAfter("hd_id=")
            val digits = buildString {
                for (ch in raw) {
                    if (ch.isDigit()) append(ch) else break
                }
            }
            val lid = digits.toIntOrNull() ?: 0

            if (lid > 0) {
                HdDetailActivity.handleLid(ctx, lid, title)
                return
            }
        }
        // An empty title falls back to navtitle, then to a fixed default.
        val pageTitle = if (title.isBlank()) {
            if (filterState.navtitle.isBlank()) "同城活动" else filterState.navtitle
        } else {
            title
        }
        UrlRouter.openRawUrl(ctx, url, pageTitle)
    }

    /**
     * Null once the view is destroyed; otherwise requireContext, which still throws if the
     * fragment is not attached.
     */
    fun safeContext(): Context? = if (binding == null) null else requireContext()

    /** safeContext under the name the header actions call. */
    fun getSafeContext(): Context? = safeContext()

    companion object {
        /** Redraws the fragment's banner and quick links from its filter metadata. */
        fun updateHeader(fragment: ActivityListFragment) = fragment.updateHeader()

        /** A banner or quick link's tap in the static form the header callbacks call. */
        @JvmStatic
        fun openFeedLink(fragment: ActivityListFragment, url: String, title: String) = fragment.openFeedLink(url, title)

        // The valid statusKey values, used to check the tab argument and to build the default
        // tabs.
        @JvmField
        val STATUS_KEYS = listOf("all", "live", "soon", "rec", "end")

        @JvmField
        val SORT_OPTIONS = listOf(
            HdOpt("rec", "推荐优先"),
            HdOpt("new", "最新发布"),
            HdOpt("hot", "最多浏览"),
            HdOpt("start", "即将开场"),
        )
    }
}
