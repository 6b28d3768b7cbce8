/*
 * Shows one circle: it reads the circle id from the intent, looks up every view of the layout by
 * id, wires click handlers and a feed adapter, then starts the header load and the first page of
 * posts. The screen's state is kept in public fields: the loaded circle, the post list, page and
 * end-of-feed flags, sort key, filter mode, search text and a pending-join flag. The activity
 * passes itself to handler, loader and task objects built with small integer codes. loadPosts
 * guards and resets paging before each feed load, and onResume reloads once after a paid join. The
 * companion helpers render the header and the pinned-post preview from the fields.
 */
package cn.velbedex.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.MultiCaseFunction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.api.ApiException
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.Circle
import app.model.JsonModelParser
import app.model.QzConfig
import app.model.QzPost
import app.model.QzTopic
import app.recyclerview.scroll.ScrollDispatcher
import app.util.StringUtils
import app.ui.ActionItem
import app.ui.AppUi
import app.ui.CircleFeedLoader
import app.ui.CircleJoinTask
import app.ui.ClickDispatcher
import app.ui.FeedAdapter
import app.ui.LoadCircleJob
import app.ui.MultiCaseLambda
import app.ui.Navigator
import app.ui.NavHelper
import app.ui.QzCircleClickListener as PostAction
import app.ui.QzMemberClickListener as PostBothAction
import app.ui.PriceSource
import app.ui.QzActions
import app.ui.QzCircleHandler
import app.ui.QzCircleLoader
import app.ui.payReward
import app.ui.PagePublish as ToolbarAction
import app.ui.UrlRouter
import app.ui.binding.ScrollContentHolder
import app.ui.binding.ToolbarBinding
import views.ViewFinder

class QzCircleActivity : BaseActivity(), PriceSource {

    /**
     * Assigned in onCreate before the id check, so it is set even when the screen finishes at once
     * for a bad id.
     */
    lateinit var binding: ScrollContentHolder
    /**
     * Assigned only after the id check passes; when the id is invalid it stays uninitialized and
     * onCreate returns first.
     */
    lateinit var adapter: FeedAdapter

    /**
     * Taken from the "qid" extra with a default of 0; any value of 0 or below ends the screen with
     * a toast.
     */
    @JvmField var circleId = 0
    /**
     * Null until loaded; while null, bindCircleHeader does nothing and the menu leaves out every
     * owner-only option.
     */
    @JvmField var circle: Circle? = null
    @JvmField var filter = QzConfig()
    /**
     * Empty when onCreate first builds the chips, so at first only the "all" and "mine" chips
     * exist.
     */
    @JvmField var topics: List<QzTopic> = emptyList()
    /**
     * Cleared on every reset in loadPosts, before the new load starts.
     */
    @JvmField val posts = arrayListOf<Any>()
    /**
     * Holds the ids of at most two pinned posts, in the order showTopCircles found them, and is
     * rebuilt on each call.
     */
    @JvmField val topIds = ArrayList<Int>()
    /**
     * Must equal one of the tab keys "new", "view" or "hot" for a tab to be drawn as selected.
     */
    @JvmField var sortKey = "hot"
    @JvmField var filterMode = 0
    @JvmField var searchQuery = ""
    /**
     * Starts at 1 and is set back to 1 by each reset; the progress bar shows only while it is 1.
     */
    @JvmField var page = 1
    /**
     * Stored inverted by the hasMore property below, so setting hasMore = false sets noMore =
     * true.
     */
    @JvmField var noMore = false
    /** The feed loader's side of noMore. */
    var hasMore: Boolean
        get() = !noMore
        set(value) { noMore = !value }
    /**
     * Set true by each loadPosts call; while true, a call that is not a reset is ignored until the
     * flag is cleared again.
     */
    @JvmField var loading = false
    /** The running post load, which a reset (a segment, a sort tab, a search) cancels. */
    private var loadJob: Job? = null
    @JvmField var searching = false
    /**
     * Set when a paid join starts; onResume clears it and reloads header and feed once.
     */
    @JvmField var joinPending = false

    override fun getPageTag(): String = ""

    /**
     * The two keys match the branches in onPreferenceChanged.
     */
    override fun getDefaultFragments(): List<ActionItem> {
        return listOf(
            ActionItem(0, "circle_write", "发动态", "ic_write"),
            ActionItem(0, "circle_menu", "圈子操作", "ic_menu")
        )
    }

    /**
     * "circle_write" sends a logged-out user to login, otherwise opens the publish screen for this
     * circle. "circle_menu" builds its option list from state: 3 base entries, 2 more for the
     * owner, one for a non-empty ownerUrl and one when a search is active, e.g. owner, with URL,
     * while searching gives 7.
     */
    override fun onPreferenceChanged(key: String) {
        if ("circle_write" == key) {
            if (!AppPrefs.isLoggedIn()) {
                UrlRouter.showToast(this, "请先登录")
                startActivity(Intent(this, LoginActivity::class.java))
                return
            }
            Navigator.openQzPublish(this, circleId, filter.canCreate, "", 0, "")
        } else if ("circle_menu" == key) {
            val anchor = binding.bar.btnMore as ImageView
            val circleSnapshot = circle
            val options = arrayListOf("刷新", "搜索圈内内容", "圈友名单")
            if (circleSnapshot != null && circleSnapshot.isOwner) {
                options.add("收入订单")
                options.add("提现记录")
                if (!StringUtils.isEmpty(circleSnapshot.ownerUrl)) {
                    options.add("圈主中心")
                }
            }
            if (!StringUtils.isEmpty(searchQuery)) {
                options.add("清除搜索条件")
            }
            // The label function returns each option unchanged; the chosen option is handled by
            // QzCircleHandler with code 8.
            AppUi.showLabelMenu(anchor, options, fun(text: String?): String? {
                return text
            }, QzCircleHandler(this, 8))
        }
    }

    /**
     * Builds the screen in a fixed order: views, tints, id check, click wiring, adapter, chips and
     * tabs, then the loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        val view = layoutInflater.inflate(cn.velbedex.R.layout.activity_qz_circle, null, false)
        // The first view that cannot be found aborts with its resource name
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Returns the view for an id or throws through missing, naming the absent resource.
        fun find(id: Int): View = ViewFinder.findView(view, id) ?: missing(id)

        val bar = ToolbarBinding.bind(find(cn.velbedex.R.id.bar))
        // The result is not kept, but the lookup and cast still make layout inflation fail early
        // if this view is missing or of another type.
        find(cn.velbedex.R.id.hero_box) as RelativeLayout
        find(cn.velbedex.R.id.hero_content) as LinearLayout
        val qzBg = find(cn.velbedex.R.id.qzBg) as ImageView
        val qzEmpty = find(cn.velbedex.R.id.qzEmpty) as TextView
        val qzHead = find(cn.velbedex.R.id.qzHead) as LinearLayout
        val qzIntro = find(cn.velbedex.R.id.qzIntro) as TextView
        val qzJoin = find(cn.velbedex.R.id.qzJoin) as TextView
        val qzList = find(cn.velbedex.R.id.qzList) as RecyclerView
        val qzMemberCount = find(cn.velbedex.R.id.qzMemberCount) as TextView
        val qzMembers = find(cn.velbedex.R.id.qzMembers) as LinearLayout
        val qzName = find(cn.velbedex.R.id.qzName) as TextView
        val qzOrderRow = find(cn.velbedex.R.id.qz_order_row) as LinearLayout
        val qzOwner = find(cn.velbedex.R.id.qz_owner) as TextView
        val qzOwnerAvatar = find(cn.velbedex.R.id.qz_owner_avatar) as ImageView
        val qzOwnerTag = find(cn.velbedex.R.id.qz_owner_tag) as TextView
        val qzPostBtn = find(cn.velbedex.R.id.qz_post_btn) as ImageView
        val qzProgress = find(cn.velbedex.R.id.qzProgress) as ProgressBar
        val qzSeg = find(cn.velbedex.R.id.qzSeg) as LinearLayout
        val qzStat = find(cn.velbedex.R.id.qzStat) as TextView
        val qzState = find(cn.velbedex.R.id.qzState) as TextView
        val qzTopArrow = find(cn.velbedex.R.id.qz_top_arrow) as ImageView
        val qzTopBox = find(cn.velbedex.R.id.qz_top_box) as LinearLayout
        val qzTopRow1 = find(cn.velbedex.R.id.qz_top_row1) as LinearLayout
        val qzTopRow2 = find(cn.velbedex.R.id.qz_top_row2) as LinearLayout
        find(cn.velbedex.R.id.qz_top_tag1) as TextView
        find(cn.velbedex.R.id.qz_top_tag2) as TextView
        val qzTopText1 = find(cn.velbedex.R.id.qz_top_text1) as TextView
        val qzTopText2 = find(cn.velbedex.R.id.qz_top_text2) as TextView

        // Arguments are positional, so their order must follow ScrollContentHolder's constructor.
        binding = ScrollContentHolder(
            view as LinearLayout, bar, qzBg, qzEmpty, qzHead,
            qzIntro, qzJoin, qzList, qzMemberCount, qzMembers,
            qzName, qzOrderRow, qzOwner, qzOwnerAvatar, qzOwnerTag,
            qzPostBtn, qzProgress, qzSeg, qzStat, qzState,
            qzTopArrow, qzTopBox, qzTopRow1, qzTopRow2,
            qzTopText1, qzTopText2
        )
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)
        // Turns the toolbar transparent and tints its text and icons white.
        binding.bar.rootLayout.setBackgroundColor(Color.TRANSPARENT)
        (binding.bar.actionButton as TextView).setTextColor(Color.WHITE)
        (binding.bar.backButton as ImageView).setColorFilter(Color.WHITE)
        (binding.bar.btnAction as ImageView).setColorFilter(Color.WHITE)

        // Gives a white pill with a 16dp radius; at density 3 that is 48px.
        val joinBg = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = 16f * resources.displayMetrics.density
        }
        binding.qzJoin.background = joinBg
        binding.qzJoin.setTextColor(ThemeColors.getBrandColor(this))

        // This check comes after setContentView, so the layout is already set when the toast shows
        // and the screen finishes.
        circleId = intent.getIntExtra("qid", 0)
        if (circleId <= 0) {
            UrlRouter.showToast(this, "圈子不存在")
            finish()
            return
        }

        (binding.bar.actionButton as TextView).visibility = View.INVISIBLE
        (binding.bar.backButton as ImageView).setOnClickListener(PostAction(this, 0))
        UrlRouter.setVisible(binding.bar.btnAction as ImageView, false)
        binding.qzPostBtn.setOnClickListener(PostAction(this, 1))

        // Each handler is the same class with a different integer code, so the code alone selects
        // the action.
        val onJoin = QzCircleHandler(this, 3)
        val onTopic = QzCircleHandler(this, 2)
        val onAvatar = QzCircleHandler(this, 1)
        val onPost = QzCircleHandler(this, 0)
        adapter = FeedAdapter(
            QzActions(
                onPostClick = onPost,
                onAvatarClick = onAvatar,
                onTopicClick = onTopic,
                onJoinCircle = onJoin,
                onLikeClick = QzCircleHandler(this, 4),
                onReplyClick = QzCircleHandler(this, 5),
                onActionClick = MultiCaseLambda(9, this)
            )
        )
        (binding.qzList as RecyclerView).layoutManager = LinearLayoutManager(this)
        (binding.qzList as RecyclerView).adapter = adapter
        (binding.qzList as RecyclerView).addOnScrollListener(
            ScrollDispatcher(25, this)
        )

        binding.qzEmpty.setOnClickListener(PostAction(this, 2))
        binding.qzJoin.setOnClickListener(PostAction(this, 3))

        // The chips and tabs are first built from the initial state (no topics, sort "hot"), then
        // header and first page load.
        buildTopicSegment()
        buildTabs()
        reload()
        loadPosts(true)
    }

    /**
     * Re-tints the more button on every resume, and consumes joinPending so a return from the
     * payment flow refreshes only once.
     */
    override fun onResume() {
        super.onResume()
        (binding.bar.btnMore as ImageView).setColorFilter(Color.WHITE)
        if (joinPending) {
            joinPending = false
            reload()
            loadPosts(true)
        }
    }

    /**
     * Starts two independent coroutines in lifecycleScope, one per loader; they run side by side
     * and are cancelled when the activity is destroyed.
     */
    fun reload() {
        lifecycleScope.launch { QzCircleLoader(this@QzCircleActivity).load() }
        lifecycleScope.launch { LoadCircleJob(this@QzCircleActivity).run() }
    }

    fun loadPosts(reset: Boolean) {
        // A further page asked for while a load is running is dropped, so page and posts are left
        // untouched; a reset cancels that load instead, so the newer list is shown.
        if (loading && !reset) return
        // On a reset this stops a running load before posts is cleared; on a further page loading
        // is false, so any job here has already ended.
        loadJob?.cancel()
        if (reset) {
            page = 1
            posts.clear()
        }
        loading = true
        // Example: a reset sets page 1 and shows the bar; a call that keeps page 3 hides it.
        UrlRouter.setVisible(binding.qzProgress as ProgressBar, page == 1)
        loadJob = lifecycleScope.launch { CircleFeedLoader(this@QzCircleActivity).load() }
    }

    /**
     * Chip keys are "all", "mine", then "topic:<id>" labelled "#name" for at most 8 topics, so 10
     * topics give 10 chips.
     */
    fun buildTopicSegment() {
        val items = arrayListOf<Pair<String, String>>()
        items.add("all" to "全部")

        items.add("mine" to "我的发布")
        for (topic in topics.take(8)) {
            items.add("topic:${topic.id}" to "#${topic.name}")
        }
        NavHelper.bindFilterChips(
            binding.qzSeg,
            items,
            QzCircleHandler(this, 6),
            QzCircleHandler(this, 7)
        )
    }

    /**
     * Removes the old tabs first, so repeated calls never stack duplicate tabs.
     */
    fun buildTabs() {
        binding.qzOrderRow.removeAllViews()
        val inflater = LayoutInflater.from(this)
        val tabs = listOf(
            "new" to "最新发布",
            "view" to "最多浏览",
            "hot" to "热帖"
        )
        for ((key, label) in tabs) {
            val tv = inflater.inflate(cn.velbedex.R.layout.view_tab_19, binding.qzOrderRow, false) as TextView
            tv.text = label
            // Example: sortKey "hot", not searching, filterMode 0 bolds "热帖"; with filterMode 1 or
            // an active search no tab is selected.
            tv.isSelected = sortKey == key && !searching && filterMode == 0
            tv.setTypeface(null, if (tv.isSelected) Typeface.BOLD else Typeface.NORMAL)
            tv.setOnClickListener(ClickDispatcher(this, 29, key))
            binding.qzOrderRow.addView(tv)
        }
    }

    /**
     * A logged-out user is sent to login. An unjoined paid circle goes through payment and relies
     * on onResume to reload; every other case runs CircleJoinTask directly.
     */
    fun joinCircle(item: Circle) {
        if (!AppPrefs.isLoggedIn()) {
            UrlRouter.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        if (item.isPaid && !item.joined) {
            // Set before payment starts, so the next onResume reloads whatever the payment outcome
            // was.
            joinPending = true
            val subject = "付费加入" + item.name
            lifecycleScope.launch { payReward(0, item.id, 2, 0.0, subject) }
            return
        }
        lifecycleScope.launch { CircleJoinTask(item, this@QzCircleActivity)() }
    }

    override fun getPrimary(): ToolbarAction? =
        null
    override fun getSecondary(): ToolbarAction =
        ToolbarAction("发圈", "ic_camera", MultiCaseFunction(14, this))

    companion object {
        const val ZERO = 0

        /** Opens the circle just created. */
        @JvmStatic
        fun openAfterCreate(ctx: android.content.Context, qid: Int, name: String) = app.ui.Navigator.openQzCircle(ctx, qid, name)

        @JvmStatic
        fun errorMessage(act: QzCircleActivity, error: Exception): String {
            return if (error is ApiException) error.message else act.getString(cn.velbedex.R.string.net_fail)
        }

        @JvmStatic
        fun bindCircleHeader(act: QzCircleActivity) {
            val item = act.circle ?: return
            UrlRouter.setVisible(act.binding.qzHead, true)

            UrlRouter.setVisible(act.binding.qzBg, !StringUtils.isEmpty(item.bg))
            if (!StringUtils.isEmpty(item.bg)) {
                ImageLoader.showImageDefault(act.binding.qzBg, item.bg, 0, 24)
            }

            act.binding.qzName.text = item.name
            act.binding.qzStat.text = "成员:" + JsonModelParser.formatCount(item.members) + "　帖子:" + JsonModelParser.formatCount(item.posts)

            val owner = item.author
            // Falls back to the circle name when the owner has no display name; the owner tag
            // shows only when there is one.
            act.binding.qzOwner.text = if (!StringUtils.isEmpty(owner.displayName())) owner.displayName() else item.name
            UrlRouter.setVisible(act.binding.qzOwnerTag, !StringUtils.isEmpty(owner.displayName()))
            ImageLoader.display(act.binding.qzOwnerAvatar, owner.avatar)

            UrlRouter.setVisible(act.binding.qzIntro, !StringUtils.isEmpty(item.intro))
            act.binding.qzIntro.text = item.intro

            UrlRouter.setVisible(act.binding.qzState, !StringUtils.isEmpty(item.statusText))
            act.binding.qzState.text = item.statusText

            val joined = item.joined
            val owned = item.isOwner
            // Precedence is owner, then joined, then paid, then plain follow. Whole prices drop
            // decimals: 30.0 gives "¥30 加入", 9.9 gives "¥9.90 加入".
            act.binding.qzJoin.text = when {
                owned -> "圈主"
                joined -> "已关注"
                item.isPaid -> "¥" + (if (item.price == item.price.toLong().toDouble()) item.price.toLong().toString() else String.format("%.2f", item.price)) + " 加入"
                else -> "关注"
            }
            // Joined or owner state disables the button and dims it to half opacity.
            act.binding.qzJoin.isEnabled = !joined && !owned
            act.binding.qzJoin.alpha = if (joined || owned) 0.5f else 1f

            // Rebuilds at most 8 avatars as 24dp squares with a 4dp end margin; at density 2 that
            // is 48px with an 8px margin.
            act.binding.qzMembers.removeAllViews()
            val members = item.membersSample
            for (member in members.take(8)) {
                val iv = ImageView(act)
                iv.setImageDrawable(null)
                iv.background = act.getDrawable(cn.velbedex.R.drawable.bg_avatar_circle)
                val params = LinearLayout.LayoutParams((24 * act.resources.displayMetrics.density).toInt(), (24 * act.resources.displayMetrics.density).toInt())
                params.marginEnd = (4 * act.resources.displayMetrics.density).toInt()
                iv.scaleType = ImageView.ScaleType.CENTER_CROP
                act.binding.qzMembers.addView(iv, params)
                ImageLoader.display(iv, member.avatar)
            }
            // The count shown is the circle's total member count, not the size of the sample; an
            // empty sample shows the no-members text.
            act.binding.qzMemberCount.text = if (members.isEmpty()) "还没有成员" else "等 " + JsonModelParser.formatCount(item.members) + " 人加入"
            UrlRouter.setVisible(act.binding.qzMemberCount, true)
            act.binding.qzMemberCount.setOnClickListener(PostBothAction(act, item, 0))
            act.binding.qzMembers.setOnClickListener(PostBothAction(act, item, 1))
        }

        @JvmStatic
        fun showTopCircles(act: QzCircleActivity, posts: ArrayList<QzPost>) {
            val top = arrayListOf<QzPost>()
            for (item in posts) {
                if (item.top) {
                    top.add(item)
                }
            }
            val topPreview = top.take(2)
            act.topIds.clear()
            for (p in topPreview) {
                act.topIds.add(p.id)
            }
            UrlRouter.setVisible(act.binding.qzTopBox, topPreview.isNotEmpty())
            if (topPreview.isNotEmpty()) {
                val first = topPreview[0].title
                act.binding.qzTopText1.text = if (StringUtils.isEmpty(first)) topPreview[0].text else first
                UrlRouter.setVisible(act.binding.qzTopRow2, topPreview.size > 1)
                UrlRouter.setVisible(act.binding.qzTopArrow as ImageView, topPreview.size > 1)
                if (topPreview.size > 1) {
                    val second = topPreview[1].title
                    act.binding.qzTopText2.text = if (StringUtils.isEmpty(second)) topPreview[1].text else second
                }
                // Listeners use PostAction codes 4, 5 and 6; row two gets its listener even when
                // it is hidden.
                act.binding.qzTopRow1.setOnClickListener(PostAction(act, 4))
                act.binding.qzTopRow2.setOnClickListener(PostAction(act, 5))
                (act.binding.qzTopArrow as ImageView).setOnClickListener(PostAction(act, 6))
            }
        }
    }
}
