/*
 * Shows a ranking list with three tabs, sort chips for each tab and, on the thread tab only, a row
 * for picking a time period. The fields tab, order and period hold the current choice. Each click
 * changes one field, rebuilds the rows that depend on it and then calls loadRankings. loadRankings
 * cancels any load still running, starts a new one in lifecycleScope and shows the empty view when
 * the adapter has no items. onCreate must bind every view into b first, because each render method
 * reads b.
 */
package cn.velbedex.ui

import app.ui.loadRank
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.AppPrefs
import app.api.ThemeColors
import cn.velbedex.R
import app.ui.ForumAdapter
import app.ui.UrlRouter
import app.util.collect.DispatchFunction
import app.ui.setTextSizeRes
import app.ui.setVisible
import databinding.ActivityRankBinding
import app.ui.binding.BarBinding as TopBarBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import views.ViewLookup as ChildViews

// 排行榜：三个 Tab（thread / member / forum）+ 各自的排序 chip。
// thread Tab 下额外多一行时间段切换（今日 / 本周 / 本月 / 总榜）。
class RankActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned once in onCreate. Every render and load method reads it, so none of them may run
     * before binding.
     */
    lateinit var b: ActivityRankBinding
    /**
     * Built in onCreate. Its itemCount after loadRank returns decides whether the empty view is
     * shown.
     */
    lateinit var adapter: ForumAdapter
    /**
     * Set to true when a load starts. Only the newest load resets it, because a cancelled load
     * skips the reset.
     */
    var loading = false
    /** The running load, which a newer one (tab, chip, period, refresh) cancels. */
    private var loadJob: Job? = null
    /**
     * Holds "thread", "member" or "forum", matched as a string in every render method and in
     * setTab.
     */
    @JvmField
    var tab = "thread"
    /**
     * Must be a key in the current tab's chip list. renderOrderChips replaces a stale value with
     * the first key, so "replies" on the member tab becomes "post".
     */
    @JvmField
    var order = "replies"
    /**
     * Has effect only on the thread tab, and setTab resets it to "all".
     */
    @JvmField
    var period = "all"

    /**
     * Pairs each tab's label and underline with its key. Inactive underlines are INVISIBLE rather
     * than GONE, so they keep their space and the tab row does not change height.
     */
    fun updateTabStyles() {
        listOf(
            Triple(b.tabThreadText, b.tabThreadLine, "thread"),
            Triple(b.tabMemberText, b.tabMemberLine, "member"),
            Triple(b.tabForumText, b.tabForumLine, "forum")
        ).forEach { (text, line, key) ->
            val active = tab == key
            text.setTextColor(getColor(if (active) R.color.g_ink else R.color.g_sub))
            text.setTypeface(null, if (active) Typeface.BOLD else Typeface.NORMAL)
            line.visibility = if (active) View.VISIBLE else View.INVISIBLE
        }
    }

    fun renderPeriodBar() {
        b.orderBox.setVisible(tab == "thread")
        val row = b.orderRow
        // The row is cleared before the tab check, so leaving the thread tab removes its old items
        // and coming back builds them fresh.
        row.removeAllViews()
        if (tab != "thread") return
        val items = listOf(
            "today" to "今日",
            "thisweek" to "本周",
            "thismonth" to "本月",
            "all" to "总榜"
        )
        // A separator goes before each item except the first, so the four periods produce seven
        // views: label | label | label | label.
        items.forEachIndexed { i, (key, label) ->
            if (i > 0) {
                row.addView(TextView(this).apply {
                    text = "|"
                    setTextColor(getColor(R.color.g_line))
                    setTextSizeRes(R.dimen.text_sm)
                    gravity = Gravity.CENTER
                    // Converts 10dp of horizontal padding to pixels, so a density of 3.0 gives
                    // 30px on each side.
                    setPadding(
                        (resources.displayMetrics.density * 10f).toInt(),
                        0,
                        (10f * resources.displayMetrics.density).toInt(),
                        0
                    )
                })
            }
            val sel = period == key
            row.addView(TextView(this).apply {
                text = label
                setTextSizeRes(R.dimen.text_md)
                gravity = Gravity.CENTER
                setTextColor(getColor(if (sel) R.color.g_orange else R.color.g_sub))
                setTypeface(null, if (sel) Typeface.BOLD else Typeface.NORMAL)
                setOnClickListener {
                    // Tapping the period that is already selected neither rebuilds the row nor
                    // reloads.
                    if (period == key) return@setOnClickListener
                    period = key
                    renderPeriodBar()
                    loadRankings()
                }
            })
        }
    }

    /**
     * Any tab value other than member or forum falls through to the thread chip list.
     */
    fun renderOrderChips() {
        val row = b.viewRow
        row.removeAllViews()
        val orders = when (tab) {
            "member" -> listOf("post" to "发帖数", "credit" to "积分", "onlinetime" to "在线时长")
            "forum" -> listOf("threads" to "主题数")
            else -> listOf(
                "replies" to "回复数",
                "views" to "查看数",
                "favtimes" to "收藏数",
                "heats" to "热度"
            )
        }
        // Guards against an order that is not in this tab's list. For example, forum with
        // "replies" becomes "threads".
        if (orders.none { it.first == order }) order = orders.first().first

        // Each chip is inflated with viewRow as parent so it gets that row's layout params, but
        // with attachToRoot false, so it is added only by the addView call below.
        val inflater = LayoutInflater.from(this)
        orders.forEach { (key, label) ->
            val view = inflater.inflate(
                R.layout.view_chip,
                b.viewRow,
                false
            ) as TextView
            view.text = label
            // Only the chip matching order is selected. The row is rebuilt through setTab and by a
            // chip click.
            view.isSelected = key == order
            view.setOnClickListener {
                if (order == key) return@setOnClickListener
                order = key
                // Rebuilding the row moves the selected state to the tapped chip before the new
                // load starts.
                renderOrderChips()
                loadRankings()
            }
            row.addView(view)
        }
    }

    fun loadRankings() {
        // A call made while a load is still running (a tab, chip or period click, pull-to-refresh)
        // cancels that load, so the newer list is shown.
        loadJob?.cancel()
        loading = true
        b.refresh.isRefreshing = true
        // lifecycleScope also cancels the job when the activity is destroyed, and the finally
        // block then runs with isActive false.
        loadJob = lifecycleScope.launch {
            try {
                loadRank()
                // Runs only if loadRank returns normally. If it throws, the empty view keeps its
                // previous state.
                b.empty.setVisible(adapter.itemCount == 0)
            } finally {
                // A cancelled load leaves the flag and spinner to the newer one.
                if (isActive) {
                    loading = false
                    b.refresh.isRefreshing = false
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        // Inflated without a parent; setContentView attaches it below.
        val root = layoutInflater.inflate(R.layout.activity_rank, null, false)
        // 逐个查找必需的子 View，缺失时抛出带资源名的异常
        var id = R.id.bar
        b = run bind@{
            val bar = TopBarBinding.bind(ChildViews.find<View>(root, id) ?: return@bind null)
            id = R.id.empty
            val empty = ChildViews.find<TextView>(root, id) ?: return@bind null
            id = R.id.list
            val list = ChildViews.find<RecyclerView>(root, id) ?: return@bind null
            id = R.id.order_box
            val orderBox = ChildViews.find<HorizontalScrollView>(root, id) ?: return@bind null
            id = R.id.order_row
            val orderRow = ChildViews.find<LinearLayout>(root, id) ?: return@bind null
            id = R.id.refresh
            val refresh = ChildViews.find<SwipeRefreshLayout>(root, id) ?: return@bind null
            id = R.id.tab_forum
            val tabForum = ChildViews.find<LinearLayout>(root, id) ?: return@bind null
            id = R.id.tab_forum_line
            val tabForumLine = ChildViews.find<View>(root, id) ?: return@bind null
            id = R.id.tab_forum_text
            val tabForumText = ChildViews.find<TextView>(root, id) ?: return@bind null
            id = R.id.tab_member
            val tabMember = ChildViews.find<LinearLayout>(root, id) ?: return@bind null
            id = R.id.tab_member_line
            val tabMemberLine = ChildViews.find<View>(root, id) ?: return@bind null
            id = R.id.tab_member_text
            val tabMemberText = ChildViews.find<TextView>(root, id) ?: return@bind null
            id = R.id.tab_thread
            val tabThread = ChildViews.find<LinearLayout>(root, id) ?: return@bind null
            id = R.id.tab_thread_line
            val tabThreadLine = ChildViews.find<View>(root, id) ?: return@bind null
            id = R.id.tab_thread_text
            val tabThreadText = ChildViews.find<TextView>(root, id) ?: return@bind null
            id = R.id.view_row
            val viewRow = ChildViews.find<LinearLayout>(root, id) ?: return@bind null
            // Arguments must follow the binding constructor's order. The cast also requires the
            // layout's root to be a LinearLayout.
            ActivityRankBinding(
                root as LinearLayout, bar, empty, list, orderBox, orderRow, refresh,
                tabForum, tabForumLine, tabForumText, tabMember, tabMemberLine, tabMemberText,
                tabThread, tabThreadLine, tabThreadText, viewRow
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(id)
        )
        setContentView(b.root)
        ThemeColors.applyThemeTints(b.root)

        b.bar.title.text = "排行榜"
        b.bar.btnBack.setOnClickListener { finish() }
        b.bar.btnAction.setVisible(false) // 排行榜不显示右侧按钮

        adapter = ForumAdapter(DispatchFunction(25, this))
        b.list.layoutManager = LinearLayoutManager(this)
        b.list.adapter = adapter

        // Pull-to-refresh goes through the same path, so it cancels a load still in progress.
        b.refresh.setOnRefreshListener { loadRankings() }
        // 整个 Tab 槽位均可点击
        b.tabThread.setOnClickListener { setTab("thread") }
        b.tabMember.setOnClickListener { setTab("member") }
        b.tabForum.setOnClickListener { setTab("forum") }

        // Chips are rendered before the first load, so the request already uses any corrected
        // order.
        updateTabStyles()
        renderOrderChips()
        renderPeriodBar()
        loadRankings()
    }

    /**
     * Clicking the current tab does nothing. Any other tab resets order to that tab's first chip
     * and period to "all", so a member tab left on "credit" comes back on "post".
     */
    fun setTab(newTab: String) {
        if (tab == newTab) return
        tab = newTab
        order = when (newTab) {
            "member" -> "post"
            "forum" -> "threads"
            else -> "replies"
        }
        period = "all"
        updateTabStyles()
        renderOrderChips()
        renderPeriodBar()
        loadRankings()
    }
}
