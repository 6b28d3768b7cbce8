/*
 * Drives a circles home screen that shows a feed, a circle list or a topic list, depending on
 * tabType (0, 1 or 2), currentScope, sortOrder and selectedCircleId, plus a left rail and a row of
 * filter chips built from the same fields. onCreateView builds the binding, and onViewCreated
 * reads the "tab", "qid" and "hid" arguments to choose the starting mode, wires the listeners, and
 * then either re-shows cached items or calls resetList. Every mode change follows the same order:
 * set fields, then updateTabs, buildRail, buildFilters and resetList. resetList cancels loadJob
 * and calls loadFeed, which starts loadListPage with a request id taken from requestSeq. binding
 * is null outside the view's lifetime, and most builders return early in that case.
 */
package app.ui

import app.ui.MultiCaseLambda as SharedCallback
import app.ui.QzFeedHandler as QzFragmentCallback
import app.ui.ForumActionListener as QzClickListener
import app.ui.ActivityCallbacks as SharedListener
import app.ui.UrlRouter as UiUtils
import app.ui.ItemListData as FollowHintItem
import app.ui.ItemListState2 as FeaturedItem
import app.ui.ItemList as HotCirclesItem
import app.ui.ListItem as RankItem
import app.ui.TextState as HeaderEndItem
import app.ui.DialogDismissClickListener as DialogActionListener
import app.ui.PostRefreshLambda as QzCircleAction
import app.ui.ActionDispatcher as BoundAction
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.api.ApiException
import app.api.AppPrefs
import app.api.ThemeColors
import app.model.QzConfig
import app.model.QzMeta
import app.model.QzTopic
import app.ui.binding.QzBinding
import app.recyclerview.scroll.ScrollDispatcher
import cn.velbedex.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** 圈子首页 */
class QzFragment : Fragment(), PriceSource, SettingsStore {
    /**
     * Set only when every required child view is found in onCreateView, and cleared in
     * onDestroyView; code that touches views checks it for null first or assumes a live view.
     */
    @JvmField var binding: QzBinding? = null
    /**
     * Assigned in onViewCreated, so resetList and the restore branch must not run before then.
     */
    lateinit var adapter: FeedAdapter
    /**
     * The list handed to the adapter. Because it is a fragment field, it outlives the view, so
     * onViewCreated can show it again without a new request; resetList empties it.
     */
    val items = ArrayList<Any>()
    /**
     * settings.loaded gates the rebuild in onResume, and canCreate, showRank and rankTitle shape
     * the filter chips and the header entries.
     */
    @JvmField var settings = QzConfig()
    /**
     * Placeholder metadata with empty lists, so the "all" header in headerItems adds nothing until
     * a loaded feed replaces it.
     */
    var feed = QzMeta(
        QzConfig(), emptyList(), emptyList(), emptyList(), emptyList(), 5,
        emptyList(), emptyList(), 0, emptyList(), emptyList(), 0, 0
    )
    /**
     * 0 is the scoped feed, 1 the circle list and 2 the topic list; it chooses the empty text, the
     * sort options, the chips and the header entries, and it is passed to loadListPage.
     */
    @JvmField var tabType = 1
    /**
     * Tab restored by switchFeedMode(false). It becomes 2 only when the entry tab is "topics", and
     * reloadFor sets it back to 1.
     */
    @JvmField var defaultTabType = 1
    /**
     * Read from the "qid" argument; a positive value forces feed mode and suppresses headerItems.
     */
    var circleId = 0
    /**
     * Read from the "hid" argument; a positive value also forces feed mode and puts a topic chip
     * first in the feed filters.
     */
    @JvmField var forumId = 0
    /**
     * 0 means the "推荐圈子" rail row is selected; any other value matches a recommendCircles id and
     * is passed to the loader.
     */
    var selectedCircleId = 0
    /** The status filter ("st:" keys), under the name QzFeedHandler and the list loader use. */
    @JvmField var pageIndex = 0
    /**
     * Has no storage of its own: reads and writes go straight through to pageIndex.
     */
    var statusFilter: Int get() = pageIndex; set(value) { pageIndex = value }
    /**
     * True in feed mode: the rail stays empty and hidden, and the follow tab is highlighted
     * instead of the circles tab.
     */
    @JvmField var circleMode = false
    /**
     * Forced to "all" for logged-out users, both in onViewCreated and in switchFeedMode.
     */
    @JvmField var currentScope = "all"
    /**
     * A key from sortOptions; it is reset to "hot" whenever reloadFor or switchFeedMode(true)
     * changes the mode.
     */
    @JvmField var sortOrder = "hot"
    /**
     * Passed unchanged to loadListPage.
     */
    @JvmField var forumType = "qz"
    // 每次发起列表请求递增，用来识别最新一次请求
    var requestSeq = 0
    // 当前列表请求
    var loadJob: Job? = null
    /**
     * Starts at 1. loadFeed copies it before launching, so a later change does not alter a request
     * that is already running.
     */
    var pageNumber = 1
    var hasMore = false
    /**
     * Expanded state of the rail's "推荐" section; its header shows ▾ when expanded and ▸ when
     * collapsed.
     */
    @JvmField var showRecommend = true
    @JvmField var showTopics = true
    /**
     * Pairs of circle id and display name, shown as rail rows.
     */
    @JvmField var recommendCircles: List<Pair<Int, String>> = emptyList()
    /**
     * The rail shows at most the first 8; buildFilters also looks up forumId here to label the
     * topic chip.
     */
    @JvmField var hotTopics: List<QzTopic> = emptyList()
    /**
     * Set at the end of onViewCreated; onResume skips its rebuild until then.
     */
    var viewReady = false

    // 逐个查找必需的子视图，缺失时报出对应的 id
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_qz, container, false)
        // id always holds the last id tried, so when a lookup returns null, return@run jumps past
        // the block and the throw below names that view.
        var id = R.id.qzBell
        run {
            val qzBell = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.qzEmpty
            val qzEmpty = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.qzFilter
            val qzFilter = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.qzFilterBox
            val qzFilterBox = ViewBindings.findChildViewById<HorizontalScrollView>(view, id) ?: return@run
            id = R.id.qzHeader
            // qzHeader and qzPanel are required to exist but are not kept in the binding.
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.qzList
            val qzList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.qzMenu
            val qzMenu = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.qzMore
            val qzMore = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.qzPanel
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.qzProgress
            val qzProgress = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = R.id.qzRail
            val qzRail = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.qzRailLine
            val qzRailLine = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.qzRailScroll
            val qzRailScroll = ViewBindings.findChildViewById<ScrollView>(view, id) ?: return@run
            id = R.id.qzRefresh
            val qzRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id) ?: return@run
            // The layout's root must be a LinearLayout, or this cast throws.
            val root = view as LinearLayout
            id = R.id.qzTabCircles
            val qzTabCircles = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.qzTabCirclesLine
            val qzTabCirclesLine = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.qzTabCirclesText
            val qzTabCirclesText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.qzTabFollow
            val qzTabFollow = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.qzTabFollowLine
            val qzTabFollowLine = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.qzTabFollowText
            val qzTabFollowText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            binding = QzBinding(
                root, qzBell, qzEmpty, qzFilter, qzFilterBox, qzList, qzMenu, qzMore, qzProgress,
                qzRail, qzRailLine, qzRailScroll, qzRefresh, qzTabCircles, qzTabCirclesLine,
                qzTabCirclesText, qzTabFollow, qzTabFollowLine, qzTabFollowText
            )
            // Returns from onCreateView itself; only a failed lookup reaches the lines after run.
            return root
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, which the null checks elsewhere rely
        // on.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds tabs, rail and chips so that chips depending on login state are current, but
        // only after the first onViewCreated and once settings have loaded.
        if (binding != null && viewReady && settings.loaded) {
            updateTabs()
            buildRail()
            buildFilters()
        }
    }

    // 读取入口参数，初始化列表、顶部栏和左侧栏
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ThemeColors.applyThemeTints(binding!!.root)
        val arguments = arguments
        // A missing or blank "tab" argument counts as "all".
        val str = arguments?.getString("tab") ?: ""
        val initialTab: String = if (str.isBlank()) "all" else str
        circleId = arguments?.getInt("qid", 0) ?: 0
        forumId = arguments?.getInt("hid", 0) ?: 0
        // Entry for a single circle or topic: feed mode, with the scope kept only if it is a valid
        // tab. For example qid=12 with tab="fav" gives tabType 0 and scope "fav".
        if (circleId > 0 || forumId > 0) {
            tabType = 0
            circleMode = true
            currentScope = if (initialTab in validTabs) initialTab else "all"
        } else if ("topics" == initialTab) {
            tabType = 2
            defaultTabType = 2
        } else if ("circles" == initialTab || "all" == initialTab) {
            tabType = 1
        } else {
            tabType = 0
            circleMode = true
            currentScope = if ("hot" == initialTab) "all" else initialTab
        }
        // Logged-out users get only "all"; for example tab="mine" while logged out ends up with
        // scope "all".
        if (!AppPrefs.isLoggedIn() && "all" != currentScope) {
            currentScope = "all"
        }
        // Every callback holds this fragment, so events from the adapter act on its fields.
        val actions = QzActions(
            QzFragmentCallback(this, 0),
            QzFragmentCallback(this, 1),
            QzFragmentCallback(this, 2),
            QzFragmentCallback(this, 3),
            QzFragmentCallback(this, 4),
            QzFragmentCallback(this, 5),
            SharedCallback(10, this),
            QzFragmentCallback(this, 6),
            QzFragmentCallback(this, 7),
            ItemFormatter.FORMATTER_24
        )
        adapter = FeedAdapter(actions)
        val b = binding!!
        val linearLayoutManager = LinearLayoutManager(requireContext())
        b.qzList.layoutManager = linearLayoutManager
        b.qzList.adapter = adapter
        b.qzList.addOnScrollListener(ScrollDispatcher(26, this))
        b.qzRefresh.setOnRefreshListener(SharedListener(22, this))
        b.qzEmpty.setOnClickListener(QzClickListener(this, 0))
        b.qzBell.setOnClickListener(QzClickListener(this, 1))
        b.qzMore.setOnClickListener(QzClickListener(this, 2))
        b.qzMore.contentDescription = "更多"
        b.qzMenu.setOnClickListener(QzClickListener(this, 3))
        b.qzTabCircles.setOnClickListener(QzClickListener(this, 4))
        b.qzTabFollow.setOnClickListener(QzClickListener(this, 5))
        updateTabs()
        buildRail()
        buildFilters()
        viewReady = true
        observeBell()
        // Items cached from an earlier view are shown directly with the empty and progress
        // indicators hidden; otherwise the list loads from page 1.
        if (items.isNotEmpty()) {
            adapter.setItems(items)
            UiUtils.setVisible(binding!!.qzEmpty, false)
            UiUtils.setVisible(binding!!.qzProgress, false)
        } else {
            resetList()
        }
    }

    // 列表为空时的提示文字
    fun emptyText(): String {
        // The tab type is checked before the scope, so the scope only picks the text when tabType
        // is 0. For example scope "fav" gives the favourites text, and "all" falls through to
        // R.string.empty.
        return when {
            tabType == 1 -> "还没有圈子，点击创建"
            tabType == 2 -> "还没有话题"
            currentScope == "follow" -> "关注的圈子和好友还没有新动态"
            currentScope == "fav" -> "还没有收藏的内容"
            currentScope == "mine" -> "还没有发布过内容"
            else -> getString(R.string.empty)
        }
    }

    fun showError(e: Exception) {
        // No toast once the view is gone. An ApiException shows its own message; any other failure
        // shows the generic network text.
        if (binding != null) {
            val context = requireContext()
            val message = if (e is ApiException) e.errorMessage else getString(R.string.net_fail)
            UiUtils.showToast(context, message)
        }
    }

    // 围观页（非单圈、非单话题）列表顶部的附加条目
    fun headerItems(): List<Any> {
        var result: List<Any> = emptyList()
        // Only the plain feed gets header entries; a qid or hid entry, or another tab, returns an
        // empty list.
        if (tabType == 0 && circleId <= 0 && forumId <= 0) {
            if (currentScope == "follow") {
                val hint = if (AppPrefs.isLoggedIn()) "您还未关注任何用户" else "登录后可以看关注的人"
                // The follow hint is added even when recommendUsers is empty; only its text
                // depends on login.
                result = listOf(FollowHintItem(hint, feed.recommendUsers))
            } else if (currentScope == "all") {
                val list = ArrayList<Any>()
                result = list
                if (feed.featured.isNotEmpty()) {
                    list.add(FeaturedItem(feed.featured))
                }
                if (feed.hotCircles.isNotEmpty()) {
                    list.add(HotCirclesItem(feed.hotCircleLimit, feed.hotCircles))
                }
                if (settings.showRank && feed.rankItems.isNotEmpty()) {
                    list.add(RankItem(settings.rankTitle, feed.rankItems))
                }
                // The closing HeaderEndItem is added only if at least one section was added. For
                // example, with only hotCircles non-empty the result is [HotCirclesItem,
                // HeaderEndItem].
                if (list.isNotEmpty()) {
                    list.add(HeaderEndItem())
                }
            }
        }
        return result
    }

    /** 切回圈子页签并选中指定圈子分类后重新拉取 */
    fun reloadFor(selCir: Int) {
        // Needs a live view, because resetList dereferences binding with !!. Setting
        // defaultTabType means a later switchFeedMode(false) also comes back to the circle list.
        tabType = 1; defaultTabType = 1; circleMode = false; selectedCircleId = selCir; sortOrder = "hot"
        updateTabs(); buildRail(); buildFilters(); resetList()
    }

    // 弹窗中的分组标题
    fun addSheetLabel(context: Context, layout: LinearLayout, text: String) {
        val v = TextView(context)
        v.text = text
        UiUtils.setTextSizeRes(v, R.dimen.text_sm)
        v.setTextColor(ContextCompat.getColor(context, R.color.g_faint))
        v.setPadding(dp(16), dp(14), dp(16), dp(6))
        layout.addView(v)
    }

    // 弹窗中的可点击选项，点击后交给 DialogActionListener 处理
    fun addSheetItem(context: Context, layout: LinearLayout, dialog: Dialog, text: String, onClick: () -> Unit) {
        val v = TextView(context)
        v.text = text
        UiUtils.setTextSizeRes(v, R.dimen.text_lg)
        v.setTextColor(ContextCompat.getColor(context, R.color.g_ink))
        v.setPadding(dp(16), 0, dp(16), 0)
        v.gravity = Gravity.CENTER_VERTICAL
        v.foreground = ContextCompat.getDrawable(context, R.drawable.bg_ripple_line)
        // The click goes to DialogActionListener together with the dialog and onClick.
        v.setOnClickListener(DialogActionListener(dialog, onClick, 0))
        // Full-width rows with a fixed height of 46dp.
        layout.addView(v, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(46)))
    }

    override fun contains2(target: String): Boolean {
        // True only for the exact string "quanzi".
        return "quanzi" == target
    }

    fun loadFeed() {
        // Without a view no request starts, and loadJob keeps its previous value.
        if (binding == null) return
        val page = pageNumber
        // The id is incremented before the launch and passed along, so loadListPage can tell this
        // request apart from any started after it.
        val requestId = ++requestSeq
        // lifecycleScope is tied to the fragment's lifecycle, so the job is cancelled when the
        // fragment is destroyed, not when only its view is.
        loadJob = lifecycleScope.launch(
            block = { loadListPage(tabType, page, selectedCircleId, sortOrder, this@QzFragment, forumType, currentScope, requestId) }
        )
    }

    fun observeBell() {
        // Starts a new DetailLoader load on each call; store calls it again.
        lifecycleScope.launch { DetailLoader(this@QzFragment).load() }
    }

    override fun getPrimary(): PagePublish? {
        return null
    }

    // 底部发布入口
    override fun getSecondary(): PagePublish? {
        // The publish entry exists only while the view is alive.
        return if (binding == null) null else PagePublish(
            "发圈",
            "ic_camera",
            QzFragmentAction(this, 2))
    }

    // 取消当前请求，清空列表后从第一页重新加载
    fun resetList() {
        // Cancels the earlier page request before the list is cleared and page 1 is requested.
        loadJob?.cancel()
        pageNumber = 1
        items.clear()
        adapter.setItems(items)
        UiUtils.setVisible(binding!!.qzEmpty, false)
        // Shows the spinner and hides the empty hint while page 1 loads.
        UiUtils.setVisible(binding!!.qzProgress, true)
        loadFeed()
    }

    /**
     * The town arguments are ignored; with a live view, the bell and the list are both reloaded.
     */
    override fun store(town: String, townId: Int) {
        if (binding == null) return
        observeBell()
        resetList()
    }

    // 重建顶部筛选栏
    fun buildFilters() {
        if (binding == null) return
        // Each chip is a "prefix:value" key with a label; the keys and two fragment callbacks go
        // to NavHelper.bindFilterChips.
        val filters = ArrayList<Pair<String, String>>()
        when (tabType) {
            2 -> {
                filters.add("scope:qz" to "圈子话题")
                filters.add("scope:forum" to "版块标签")
                sortOptions().forEach { filters.add("sort:${it.first}" to it.second) }
            }
            1 -> {
                sortOptions().forEach { filters.add("sort:${it.first}" to it.second) }
                if (settings.canCreate) filters.add("create" to "+ 创建圈子")
            }
            else -> {
                // Example: logged in, forumId=7 not in hotTopics, scope "mine" gives 12 chips:
                // "topic:7"→"#话题", four tab chips, st:0 to st:3, then sort:hot, sort:new and
                // sort:view.
                filters.add("tab:all" to "热门")
                if (AppPrefs.isLoggedIn()) {
                    filters.add("tab:follow" to "关注")
                    filters.add("tab:fav" to "我的收藏")
                    filters.add("tab:mine" to "我的动态")
                }
                if (forumId > 0) {
                    // The label falls back to "话题" when the topic is not found or has a blank
                    // name.
                    val topicName = hotTopics.find { it.id == forumId }?.name.orEmpty()
                        .ifBlank { "话题" }
                    // Inserted at index 0 so the topic chip comes before the scope chips.
                    filters.add(0, "topic:$forumId" to "#$topicName")
                }
                // 审核状态筛选只在"我的动态"下显示
                if (currentScope == "mine") {
                    listOf(0 to "全部", 1 to "待审核", 2 to "已审核", 3 to "不通过")
                        .forEach { filters.add("st:${it.first}" to it.second) }
                }
                sortOptions().forEach { filters.add("sort:${it.first}" to it.second) }
            }
        }
        val b = binding!!
        NavHelper.bindFilterChips(b.qzFilter, filters, QzFragmentCallback(this, 8), QzFragmentCallback(this, 9))
        UiUtils.setVisible(b.qzFilterBox, filters.isNotEmpty())
    }

    // 重建左侧栏：推荐圈子分类和热门话题
    fun buildRail() {
        val b = binding ?: return
        val container = b.qzRail
        // Cleared first so that repeated calls do not duplicate rows.
        container.removeAllViews()
        // In feed mode the rail stays empty; updateTabs also hides it.
        if (circleMode) return
        val isCircles = tabType == 1
        addRailHeader(container, "推荐", showRecommend, isCircles, QzFragmentAction(this, 3))
        if (showRecommend) {
            // "推荐圈子" is highlighted only on the circle tab with selectedCircleId 0.
            addRailItem(container, "推荐圈子", isCircles && selectedCircleId == 0, QzFragmentAction(this, 4))
            recommendCircles.forEach {
                val circle = it.first
                addRailItem(container, it.second, isCircles && selectedCircleId == circle, QzCircleAction(this, circle, 1))
            }
        }
        addRailHeader(container, "话题", showTopics, tabType == 2, QzFragmentAction(this, 5))
        if (showTopics) {
            addRailItem(container, "全部话题", tabType == 2, QzFragmentAction(this, 6))
            // At most 8 topics; they are never shown as selected, and each click carries its
            // QzTopic.
            hotTopics.take(8).forEach { topic -> addRailItem(container, "#${topic.name}", false, BoundAction(this, 27, topic)) }
        }
    }

    fun addRailHeader(layout: LinearLayout, text: String, expanded: Boolean, selected: Boolean, onClick: () -> Any?) =
        requireContext().run {
            val v = TextView(this)
            // The arrow mirrors the expanded flag: ▾ for open, ▸ for closed.
            v.text = "$text ${if (expanded) "▾" else "▸"}"
            UiUtils.setTextSizeRes(v, R.dimen.text_sm)
            v.setTextColor(ContextCompat.getColor(this, if (selected) R.color.g_ink else R.color.g_sub))
            v.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            v.gravity = Gravity.CENTER
            v.maxLines = 1
            v.ellipsize = TextUtils.TruncateAt.END
            v.setBackgroundColor(ContextCompat.getColor(this, R.color.g_page))
            v.setPadding(dp(4), 0, dp(4), 0)
            v.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(36))
            v.setOnClickListener(ActionClickListener3(onClick, 27))
            layout.addView(v)
        }

    fun addRailItem(layout: LinearLayout, text: String, selected: Boolean, onClick: () -> Any?) =
        requireContext().run {
            val frame = FrameLayout(this)
            frame.layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(44))
            val v = TextView(this)
            v.text = text
            UiUtils.setTextSizeRes(v, R.dimen.text_md)
            v.gravity = Gravity.CENTER
            // Long names wrap to two lines and are then ellipsized.
            v.maxLines = 2
            v.ellipsize = TextUtils.TruncateAt.END
            v.setPadding(dp(8), 0, dp(8), 0)
            v.setTextColor(
                if (selected) ContextCompat.getColor(
                    this,
                    R.color.g_ink
                ) else ContextCompat.getColor(this, R.color.g_sub)
            )
            if (selected) v.setTypeface(null, Typeface.BOLD)
            frame.addView(v, FrameLayout.LayoutParams(-1, -1))
            // 选中项左侧的橙色条和底部分割线
            val selLine = View(this).apply {
                setBackgroundColor(ContextCompat.getColor(this@run, R.color.g_orange))
                layoutParams = FrameLayout.LayoutParams(dp(3), dp(14)).apply {
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL; marginStart = dp(5)
                }
                // The orange bar is INVISIBLE rather than GONE when not selected.
                visibility = if (selected) View.VISIBLE else View.INVISIBLE
            }
            frame.addView(selLine)
            val divider = View(this).apply {
                setBackgroundColor(ContextCompat.getColor(this@run, R.color.g_line_light))
                // The divider is 1 raw pixel high, not converted with dp.
                layoutParams = FrameLayout.LayoutParams(-1, 1).apply { gravity = Gravity.BOTTOM }
            }
            frame.addView(divider)
            frame.setOnClickListener(ActionClickListener3(onClick, 26))
            layout.addView(frame)
        }

    fun dp(value: Int): Int {
        // Truncates toward zero; for example, at density 2.75, dp(3) gives 8.
        return (value * resources.displayMetrics.density).toInt()
    }

    // 顶部"圈子"/"关注"页签的选中状态，以及左侧栏的显隐
    fun updateTabs() {
        val b = binding ?: return
        // The circles tab is highlighted outside feed mode and the follow tab inside it; the rail
        // and its line are shown only outside feed mode.
        val circlesSelected = !circleMode
        b.qzTabCirclesText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (circlesSelected) R.color.g_ink else R.color.g_sub
            )
        )
        b.qzTabCirclesText.setTypeface(null, if (circlesSelected) Typeface.BOLD else Typeface.NORMAL)
        UiUtils.setVisible(b.qzTabCirclesLine, circlesSelected)
        b.qzTabFollowText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (circlesSelected) R.color.g_sub else R.color.g_ink
            )
        )
        b.qzTabFollowText.setTypeface(null, if (circleMode) Typeface.BOLD else Typeface.NORMAL)
        UiUtils.setVisible(b.qzTabFollowLine, circleMode)
        val railVisible = !circleMode
        UiUtils.setVisible(b.qzRailScroll, railVisible)
        UiUtils.setVisible(b.qzRailLine, railVisible)
    }

    /**
     * Keys "hot" and "new" are shared by all tabs; the third key is "post" for circles and topics
     * and "view" for the feed. buildFilters prefixes each key with "sort:".
     */
    fun sortOptions(): List<Pair<String, String>> = when (tabType) {
        1 -> listOf("hot" to "最活跃", "new" to "新建", "post" to "内容最多")
        2 -> listOf("hot" to "最热", "new" to "最新", "post" to "参与最多")
        else -> listOf("hot" to "推荐", "new" to "最新", "view" to "最多浏览")
    }

    // 在围观（关注/热门动态）和圈子列表之间切换
    fun switchFeedMode(feedMode: Boolean) {
        circleMode = feedMode
        // Entering feed mode picks "follow" when logged in and "all" otherwise, and resets the
        // sort and status filter; leaving it restores defaultTabType but keeps scope and sort.
        if (feedMode) {
            tabType = 0
            currentScope = if (AppPrefs.isLoggedIn()) "follow" else "all"
            sortOrder = "hot"
            statusFilter = 0
        } else {
            tabType = defaultTabType
        }
        updateTabs()
        buildRail()
        buildFilters()
        resetList()
    }

    companion object {
        /**
         * The scopes accepted from the "tab" argument on a qid or hid entry.
         */
        @JvmField
        val validTabs = setOf("all", "follow", "fav", "mine")

        /** The reload and the drawer's rows in the static form the Java listeners call (ForumActionListener, QzFragmentAction, PostRefreshLambda). */
        @JvmStatic
        fun reloadFor(fragment: QzFragment, selCir: Int) = fragment.reloadFor(selCir)

        @JvmStatic
        fun addSectionTitle(context: Context, fragment: QzFragment, layout: LinearLayout, text: String) =
            fragment.addSheetLabel(context, layout, text)

        /**
         * Wraps the () -> Any? callback in a lambda returning Unit, because addSheetItem takes ()
         * -> Unit.
         */
        @JvmStatic
        fun addMenuItem(context: Context, fragment: QzFragment, layout: LinearLayout, dialog: Dialog, text: String, onClick: () -> Any?) =
            fragment.addSheetItem(context, layout, dialog, text) { onClick() }
    }
}
