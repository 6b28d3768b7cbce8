/*
 * Shows a thread list screen: either a forum board's threads under a board header (banner, stats,
 * sub-board chips, sort tabs) or one of the personal lists. onCreate reads the intent extras tab,
 * fid, uid, name and order. It builds the view binding by looking up every view, colours the
 * toolbar and decides whether the board header applies. It then calls switchTab to put the
 * matching fragment into the content container. The static bindBoard and openTopThread and the
 * public methods are the entry points the numbered click listeners call back into. When
 * needsReload is true at resume time, the list is rebuilt and the board info reloaded once.
 */
package cn.velbedex.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import app.api.ApiClient
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors

import app.ui.binding.ActivityListBinding2
import app.ui.binding.ToolbarBinding

import cn.velbedex.R

import com.google.android.material.appbar.AppBarLayout

import androidx.core.content.ContextCompat as ColorCompat

import kotlinx.coroutines.launch

import app.model.Board
import app.model.FeedItem
import app.model.JsonModelParser

import app.ui.ActionItem
import app.ui.AppUi
import app.ui.DetailActionHandler
import app.ui.FeedFragment
import app.ui.ForumFollowTask
import app.ui.MenuActionListener
import app.ui.ActionClickListener4 as RowClickListener
import app.ui.SqNavigation
import app.ui.ThreadsClickListener
import app.ui.loadThreadsBoard
import app.ui.TitledItem
import app.ui.loadTopPosts
import app.ui.UrlRouter

import views.ViewFinder

class ThreadsActivity : BaseActivity() {

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val DEFAULT_FLAG = false
        /**
         * Read and cleared in onResume; while it is true, the next resume rebuilds the current
         * list and, with a board header, reloads the board info.
         */
        @JvmField
        var needsReload: Boolean = false

        /**
         * Fills the board header from a Board; a blank board name falls back to the name from the
         * intent. The toolbar title is cleared, so the header name is the only title shown. The
         * banner appears only for a non-blank URL; otherwise heroBg stays hidden as onCreate left
         * it. A rank of zero or less shows "-". The follow button uses click code 0.
         */
        @JvmStatic
        fun bindBoard(activity: ThreadsActivity, board: Board) {
            activity.ui.boardName.text = if (board.name.isBlank()) activity.boardName else board.name
            activity.ui.bar.actionButton.text = ""
            activity.ui.boardDesc.text = board.description
            UrlRouter.setVisible(activity.ui.boardDesc, !board.description.isBlank())
            val banner = board.bannerUrl
            if (!banner.isBlank()) {
                UrlRouter.setVisible(activity.ui.heroBg, true)
                ImageLoader.load(activity.ui.heroBg, banner, 0)
            }
            activity.ui.statToday.text = JsonModelParser.formatCount(board.todayPosts)
            activity.ui.statThreads.text = JsonModelParser.formatCount(board.threads)
            activity.ui.statRank.text = if (board.rank > 0) board.rank.toString() else "-"
            activity.ui.boardFollowers.text = "成员:${JsonModelParser.formatCount(board.members)}"
            activity.ui.boardFollow.text = if (board.followed) "已关注" else "关注"
            activity.ui.boardFollow.setOnClickListener(ThreadsClickListener(activity, 0))
            // Old chips are removed first, so binding again replaces the row instead of appending
            // to it.
            activity.ui.catRow.removeAllViews()
            val children = board.children
            UrlRouter.setVisible(activity.ui.catScroll, !children.isEmpty())
            // Example: 9 sub-boards give the preselected "全部" chip (no click listener), 6 child
            // chips and the arrow, so 8 views; with no sub-boards the whole scroll row is hidden.
            if (!children.isEmpty()) {
                val inflater = LayoutInflater.from(activity)
                val allChip = inflater.inflate(R.layout.view_chip, activity.ui.catRow, false) as TextView
                allChip.text = "全部"
                allChip.isSelected = true
                activity.ui.catRow.addView(allChip)
                // At most six sub-boards are shown as chips
                for (child in children.take(6)) {
                    val chip = inflater.inflate(R.layout.view_chip, activity.ui.catRow, false) as TextView
                    chip.text = child.name
                    // Code 15 carries the chip's own child board to the listener.
                    chip.setOnClickListener(RowClickListener(activity, 15, child))
                    activity.ui.catRow.addView(chip)
                }
                val arrow = ImageView(activity)
                arrow.setImageResource(R.drawable.ic_arrow_right)
                arrow.setColorFilter(ColorCompat.getColor(activity, R.color.ink_faint))
                // The two-int addView sets width and height in pixels, not dp.
                activity.ui.catRow.addView(arrow, 24, 24)
            }
        }

        /** openTopThread under the name the Java click listener calls. */
        @JvmStatic fun openThread(activity: ThreadsActivity, index: Int) = openTopThread(activity, index)

        /**
         * Indexes into threadIds; an index outside the list is ignored through getOrNull, and a
         * hit opens a FeedItem of type "thread".
         */
        @JvmStatic
        fun openTopThread(activity: ThreadsActivity, index: Int) {
            val threadId = activity.threadIds.getOrNull(index)
            if (threadId != null) {
                UrlRouter.openFeedItem(activity, FeedItem("thread", threadId))
            }
        }
    }

    /**
     * Assigned in onCreate; bindBoard and every other method read views through it, so calling
     * them before onCreate throws.
     */
    lateinit var ui: ActivityListBinding2

    /**
     * tab and order hold the list currently shown; switchTab rewrites both and onResume passes
     * them back to it.
     */
    var tab = "threads"
    /**
     * Zero means no board: no header, and the compose screen gets fid 0.
     */
    var forumId = 0
    /* The JVM name avoids the framework's hidden Context.getUserId(). */
    @get:JvmName("getThreadsUserId")
    var userId = 0
    /**
     * Name from the intent, used whenever the loaded board has no name or no board is loaded yet.
     */
    var boardName = ""
    var order = "lastpost"
    var showBoardHeader = false
    /**
     * Null until a board is loaded; buildForumUrl, openCompose, showMoreMenu and toggleFollow each
     * handle the null case.
     */
    var board: Board? = null
    /**
     * Each pair links an order key to its tab view, in the order the tabs were added.
     */
    @JvmField val orderTabs = ArrayList<Pair<String, TextView>>()
    val threadIds = ArrayList<Int>()

    /**
     * The one default action has key "threads_more"; onPreferenceChanged opens the more menu when
     * that key arrives.
     */
    override fun getDefaultFragments(): List<ActionItem> =
        listOf(ActionItem(0, "threads_more", "更多操作", "ic_more"))

    override fun onPreferenceChanged(key: String) {
        if (key == "threads_more") showMoreMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        // Inflated with no parent, so the layout's root becomes the activity content directly.
        val root = layoutInflater.inflate(R.layout.activity_list, null, false)
        // Every view of the layout is required; a missing one fails with its resource name
        fun requireView(id: Int): View = ViewFinder.findChildViewById(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val appbar = requireView(R.id.appbar) as AppBarLayout
        val bar = ToolbarBinding.bind(requireView(R.id.bar))
        val boardDesc = requireView(R.id.board_desc) as TextView
        val boardFollow = requireView(R.id.board_follow) as TextView
        val boardFollowers = requireView(R.id.board_followers) as TextView
        val boardHeader = requireView(R.id.board_header) as LinearLayout
        val boardNameView = requireView(R.id.board_name) as TextView
        val catRow = requireView(R.id.cat_row) as LinearLayout
        val catScroll = requireView(R.id.cat_scroll) as HorizontalScrollView
        // These lookups only check that the views exist; the binding does not take them.
        requireView(R.id.content) as FrameLayout
        val fabPublish = requireView(R.id.fab_publish) as ImageView
        val heroBg = requireView(R.id.hero_bg) as ImageView
        val heroBox = requireView(R.id.hero_box) as ConstraintLayout
        val heroScrim = requireView(R.id.hero_scrim)
        val orderRow = requireView(R.id.order_row) as LinearLayout
        val statRank = requireView(R.id.stat_rank) as TextView
        val statThreads = requireView(R.id.stat_threads) as TextView
        val statToday = requireView(R.id.stat_today) as TextView
        val topArrow = requireView(R.id.top_arrow) as ImageView
        val topBox = requireView(R.id.top_box) as LinearLayout
        val topRow1 = requireView(R.id.top_row1) as LinearLayout
        val topRow2 = requireView(R.id.top_row2) as LinearLayout
        requireView(R.id.top_tag1) as TextView
        requireView(R.id.top_tag2) as TextView
        val topText1 = requireView(R.id.top_text1) as TextView
        val topText2 = requireView(R.id.top_text2) as TextView
        // Arguments are positional and must follow the binding constructor's parameter order.
        ui = ActivityListBinding2(
            root as FrameLayout, appbar, bar, boardDesc, boardFollow,
            boardFollowers, boardHeader, boardNameView, catRow, catScroll,
            fabPublish, heroBg, heroBox, heroScrim, orderRow,
            statRank, statThreads, statToday, topArrow, topBox,
            topRow1, topRow2, topText1, topText2
        )
        setContentView(ui.root)
        ThemeColors.applyThemeTints(ui.root)

        ui.bar.backButton.setOnClickListener(ThreadsClickListener(this, 1))
        // The toolbar starts transparent with white text and icons to sit over the hero area; the
        // no-header branch below switches them to ink on a card background.
        ui.bar.rootLayout.setBackgroundColor(Color.TRANSPARENT)
        ui.bar.actionButton.setTextColor(Color.WHITE)
        ui.bar.backButton.setColorFilter(Color.WHITE)
        ui.bar.btnAction.setColorFilter(Color.WHITE)
        ui.bar.btnMore.setColorFilter(Color.WHITE)
        val accent = ThemeColors.getBrandColor(this)
        ui.fabPublish.background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(accent) }
        // The 16dp corner radius is converted to pixels; for example, a density of 2.0 gives 32px.
        ui.boardFollow.background = GradientDrawable().apply { setColor(Color.WHITE); cornerRadius = 16f * resources.displayMetrics.density }
        ui.boardFollow.setTextColor(accent)

        tab = intent.getStringExtra("tab") ?: "threads"
        forumId = intent.getIntExtra("fid", 0)
        userId = intent.getIntExtra("uid", 0)
        // A missing or blank name becomes "", so the title falls back to the tab label below.
        boardName = intent.getStringExtra("name").takeUnless { it.isNullOrBlank() }.orEmpty()
        ui.bar.actionButton.text = boardName.ifBlank {
            when (tab) {
                "myfavorites" -> "我的收藏"
                "mylocals" -> "我的同城信息"
                "mythreads" -> "我的帖子"
                else -> "全部帖子"
            }
        }
        // Only the "threads" tab with a positive forum id gets a board header; fid 0 shows the
        // all-threads list without one.
        showBoardHeader = tab == "threads" && forumId > 0
        UrlRouter.setVisible(ui.boardHeader, showBoardHeader)
        UrlRouter.setVisible(ui.heroScrim, showBoardHeader)
        // Banner and sub-board chips stay hidden until bindBoard has data for them.
        UrlRouter.setVisible(ui.heroBg, false)
        UrlRouter.setVisible(ui.catScroll, false)
        if (!showBoardHeader) {
            val ink = ColorCompat.getColor(this, R.color.g_ink)
            val card = ColorCompat.getColor(this, R.color.card)
            ui.heroBox.setBackgroundColor(card)
            ui.bar.actionButton.setTextColor(ink)
            ui.bar.backButton.setColorFilter(ink)
            ui.bar.btnAction.setColorFilter(ink)
            ui.bar.btnMore.setColorFilter(ink)
        }
        ui.bar.btnAction.apply {
            setImageResource(R.drawable.ic_search)
            contentDescription = "搜索"
            // Search is shown only when no positive user id was passed.
            UrlRouter.setVisible(this, userId <= 0)
            setOnClickListener(ThreadsClickListener(this@ThreadsActivity, 2))
        }
        ui.bar.btnMore.apply {
            UrlRouter.setVisible(this, true)
            setImageResource(R.drawable.ic_more)
            contentDescription = "更多操作"
            setOnClickListener(ThreadsClickListener(this@ThreadsActivity, 3))
        }
        ui.fabPublish.setOnClickListener(ThreadsClickListener(this, 4))
        // Example: a board header shows the button whatever the uid; with no header, uid 5 hides
        // it and uid 0 shows it.
        val showPublish = showBoardHeader || userId <= 0
        UrlRouter.setVisible(ui.fabPublish, showPublish)

        if (showBoardHeader) {
            ui.boardName.text = boardName
            // Board info and top posts load in separate lifecycleScope coroutines, which are
            // cancelled when the activity is destroyed.
            loadBoardInfo()
            if (showBoardHeader) lifecycleScope.launch { loadTopPosts() }
        }

        // Defaults to "lastpost"; an order matching none of the three keys leaves every tab
        // unselected but is still passed to the fragment.
        order = intent.getStringExtra("order") ?: "lastpost"
        if (tab == "threads") {
            ui.orderRow.removeAllViews()
            orderTabs.clear()
            val inflater = LayoutInflater.from(this)
            for (option in listOf(
                Pair("dateline", "最新发布"),
                Pair("lastpost", "最新回复"),
                Pair("heats", "热帖")
            )) {
                val key = option.first
                val label = option.second
                val view = inflater.inflate(R.layout.view_tab_19, ui.orderRow, false) as TextView
                view.text = label
                val selected = key == order
                view.isSelected = selected
                view.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
                // Code 16 carries the tab's order key to the listener.
                view.setOnClickListener(RowClickListener(this, 16, key))
                orderTabs.add(Pair(key, view))
                ui.orderRow.addView(view)
            }
        } else {
            // Personal lists have no sort order, so the row is removed from the layout.
            ui.orderRow.visibility = View.GONE
        }
        switchTab(tab, order)
    }

    /**
     * Prefers the loaded board's URL and falls back to the forumdisplay path for forumId. A value
     * not starting with "http" (case-sensitive) is joined to the site URL. The site URL's trailing
     * slashes are trimmed so the join has exactly one slash; for example, a site ending in "/"
     * plus "forum.php?…" gives "site/forum.php?…".
     */
    fun buildForumUrl(): String {
        var url = board?.url.orEmpty()
        if (url.isBlank()) url = "forum.php?mod=forumdisplay&fid=$forumId"
        if (!url.startsWith("http", false)) url = "${ApiClient.getAppConfig().siteUrl.trimEnd('/')}/$url"
        return url
    }

    /**
     * Without a login it opens the login screen instead. Otherwise it passes the forum id and the
     * board name, falling back to the intent name.
     */
    fun openCompose() {
        if (!AppPrefs.isLoggedIn()) return startActivity(Intent(this, LoginActivity::class.java))
        startActivity(Intent(this, ComposeActivity::class.java).putExtra("fid", forumId).putExtra("name", board?.name ?: boardName))
    }

    /**
     * A blank link only shows the "no link" toast and copies nothing.
     */
    fun copyLink(link: String) {
        if (link.isBlank()) return UrlRouter.showToast(this, "暂无链接")
        val clip = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clip?.setPrimaryClip(ClipData.newPlainText("zssq", link))
        UrlRouter.showToast(this, "已复制到剪贴板")
    }

    fun loadBoardInfo() {
        lifecycleScope.launch { loadThreadsBoard() }
    }

    /**
     * Records the selection, then replaces whatever fragment is in R.id.content with a new one.
     * The "threads" tab and any unknown tab both give the forum feed for forumId and the order.
     * The uid check has to come before the plain "mylocals" case: a positive uid gives a feed
     * filtered by that uid, and otherwise the city fragment is used.
     */
    fun switchTab(requestedTab: String, requestedOrder: String) {
        tab = requestedTab
        order = requestedOrder
        val fragment = when {
            requestedTab == "threads" -> FeedFragment().apply {
                arguments = Bundle().apply {
                    putString("tab", "threads")
                    putInt("fid", this@ThreadsActivity.forumId)
                    putString("order", requestedOrder)
                }
            }
            requestedTab == "mythreads" -> AppUi.newCityFragment("mythreads")
            requestedTab == "myfavorites" -> AppUi.newCityFragment("myfavorites")
            requestedTab == "mylocals" && userId > 0 -> FeedFragment().apply {
                arguments = Bundle().apply {
                    putString("tab", "mylocals")
                    putInt("uid", this@ThreadsActivity.userId)
                }
            }
            requestedTab == "mylocals" -> AppUi.newCityFragment("mylocals")
            else -> FeedFragment().apply {
                arguments = Bundle().apply {
                    putString("tab", "threads")
                    putInt("fid", this@ThreadsActivity.forumId)
                    putString("order", requestedOrder)
                }
            }
        }
        supportFragmentManager.beginTransaction().replace(R.id.content, fragment, null).commit()
    }

    /**
     * Builds the action sheet in sections. A board header adds the compose, follow, share,
     * copy-link, refresh, all-boards and report entries, with follow, share and copy-link only
     * once a board is loaded. Otherwise, with no user id, it adds switches to the personal lists
     * other than the current one. Three common entries always come last. Example: tab "mythreads"
     * with uid 0 gives 看我的收藏, 看我的同城信息, then the three common entries.
     */
    fun showMoreMenu() {
        val items = ArrayList<TitledItem>()
        val current = board
        if (showBoardHeader) {
            val name = current?.name ?: boardName
            items += TitledItem(
                "发帖",
                name.takeIf { !it.isNullOrBlank() } ?: "在本版发布新主题",
                false, MenuActionListener(this, 3), 4
            )
            if (current != null) {
                val followed = current.followed
                items += TitledItem(
                    if (followed) "取消关注版块" else "关注版块",
                    if (followed) "${JsonModelParser.formatCount(current.favTimes)} 人已关注" else "关注后可在首页快速到达",
                    false, MenuActionListener(this, 4), 4
                )
                items += TitledItem("分享版块", "发给好友或群", false, MenuActionListener(this, 5), 4)
                items += TitledItem("复制版块链接", "", false, MenuActionListener(this, 6), 6)
            }
            items += TitledItem("刷新版块资料", "", false, MenuActionListener(this, 7), 6)
            items += TitledItem("全部版块", "", false, MenuActionListener(this, 8), 6)
            items += TitledItem("举报这个版块", "", false, MenuActionListener(this, 9), 6)
        } else if (userId <= 0) {
            val tabs = listOf(
                Pair("mythreads", "我的帖子"),
                Pair("myfavorites", "我的收藏"),
                Pair("mylocals", "我的同城信息")
            )
            for (entry in tabs.filter { it.first != tab }) {
                items += TitledItem("看${entry.second}", "", false, DetailActionHandler(entry.first, 10, this), 6)
            }
        }
        items += TitledItem("刷新列表", "", false, MenuActionListener(this, 0), 6)
        items += TitledItem("搜索帖子", "", false, MenuActionListener(this, 1), 6)
        items += TitledItem("返回首页", "", false, MenuActionListener(this, 2), 6)
        // The sheet's subtitle is the toolbar title text, which is empty once bindBoard has run.
        SqNavigation.showActionSheet(this, "更多操作", ui.bar.actionButton.text.toString(), items)
    }

    /**
     * Does nothing until a board is loaded, and sends users who are not logged in to the login
     * screen. Otherwise the follow task is built for the current board and invoked in a coroutine.
     */
    fun toggleFollow() {
        val current = board ?: return
        if (!AppPrefs.isLoggedIn()) return startActivity(Intent(this, LoginActivity::class.java))
        lifecycleScope.launch { ForumFollowTask(current, this@ThreadsActivity)() }
    }

    /* The names ThreadsClickListener calls the board follow button (0), the more button (3) and the publish button (4) by. */
    fun refresh() = toggleFollow()
    fun showSortMenu() = showMoreMenu()
    fun showFilter() = openCompose()

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so one set causes exactly one rebuild.
        if (needsReload) {
            needsReload = false
            switchTab(tab, order)
            if (showBoardHeader) loadBoardInfo()
        }
    }

}
