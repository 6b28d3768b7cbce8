/*
 * Shows one topic's post feed. onCreate binds the layout, reads the topic id and scope from the
 * intent and starts the first load, and loadTopics then fetches pages in a coroutine held in
 * loadJob. Paging and filter state (page, loading, hasMore, topics, sortOrder, range) lives in
 * this activity's fields, and the activity is passed to each click handler and to the load task.
 * bindHeader and bindFilters fill the header and the sort and range chips from loaded data. The
 * companion gives Java callers static wrappers and aliases of the sort list.
 */
package cn.velbedex.ui

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.velbedex.R
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import app.ui.binding.HouseCardHolder
import app.ui.binding.ToolbarBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.JsonModelParser
import app.model.QzPost
import app.model.TagFilter
import app.model.TagItem
import app.ui.ActionItem
import app.ui.MultiCaseLambda as ClickHandler
import app.ui.QzActions as FeedActionListener
import app.ui.FeedAdapter
import app.ui.PagePublish
import app.ui.PaginationScrollListener
import app.ui.PriceSource
import app.ui.ClickHandler as QzActions
import app.ui.QzTopicClickListener
import app.ui.QzTopicHandler
import app.ui.TopicLoadTask
import app.model.UiHelper
import cn.velbedex.ui.bindFilterChips
import views.ViewLookup

class QzTopicActivity : BaseActivity(), PriceSource {

    lateinit var binding: HouseCardHolder
    override fun getPageTag(): String = "quanzi"

    /**
     * Each item's key matches a branch in onPreferenceChanged, which is how these two menu entries
     * take effect.
     */
    override fun getDefaultFragments(): List<ActionItem> = listOf(
        ActionItem(0, "topic_refresh", "刷新", "ic_refresh"),
        ActionItem(0, "topic_write", "参与话题", "ic_write")
    )

    /**
     * Keys other than the two below are ignored; a refresh always restarts from page 1.
     */
    override fun onPreferenceChanged(key: String) {
        when (key) {
            "topic_refresh" -> loadTopics(true)
            "topic_write" -> openPublish()
        }
    }
    lateinit var adapter: FeedAdapter

    /**
     * Defaults to "qz", and onCreate forces it back to "qz" when the topic id comes from the "hid"
     * extra.
     */
    var scope = "qz"
    var scopeId = 0
    var topicTagId = 0
    var topicName = ""
    @JvmField
    var sortOrder = "default"
    /** The chosen range chip's id (0 for all); the feed loader sends it as the filter kind. */
    @JvmField var range = 0
    val filterKind: Int get() = range
    var headerOffset = 0
    /**
     * The next page to request; loadTopics sets it back to 1 on a refresh, and the progress bar is
     * shown only while it is 1.
     */
    var page = 1
    var hasMore = false
    /**
     * Set true when a load starts; while it stays true, every non-refresh call to loadTopics
     * returns at once.
     */
    var loading = false
    /** The running load, which a refresh (a sort or range chip) cancels. */
    private var loadJob: Job? = null
    /**
     * The feed rows, cleared on a refresh before the new load is launched.
     */
    val topics = mutableListOf<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)

        // Inflate the layout and bind its views, failing on any missing required child
        val view = layoutInflater.inflate(R.layout.activity_qz_topic, null, false)
        // Builds the error for a missing child, naming the resource (such as
        // "cn.velbedex:id/htList") rather than the bare integer id.
        val missing = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val barView = ViewLookup.findChildView<View>(view, R.id.bar) ?: throw missing(R.id.bar)
        val bar = ToolbarBinding.bind(barView)
        // These lookups are not kept in the binding; they exist only so a layout missing the view
        // fails here, at creation.
        ViewLookup.findChildView<RelativeLayout>(view, R.id.hero_box) ?: throw missing(R.id.hero_box)
        ViewLookup.findChildView<LinearLayout>(view, R.id.htContent) ?: throw missing(R.id.htContent)
        val htEmpty = ViewLookup.findChildView<TextView>(view, R.id.htEmpty) ?: throw missing(R.id.htEmpty)
        val htHead = ViewLookup.findChildView<LinearLayout>(view, R.id.htHead) ?: throw missing(R.id.htHead)
        val htIntro = ViewLookup.findChildView<TextView>(view, R.id.htIntro) ?: throw missing(R.id.htIntro)
        val htList = ViewLookup.findChildView<RecyclerView>(view, R.id.htList) ?: throw missing(R.id.htList)
        val htLogo = ViewLookup.findChildView<ImageView>(view, R.id.htLogo) ?: throw missing(R.id.htLogo)
        val htName = ViewLookup.findChildView<TextView>(view, R.id.htName) ?: throw missing(R.id.htName)
        val htProgress = ViewLookup.findChildView<ProgressBar>(view, R.id.htProgress) ?: throw missing(R.id.htProgress)
        val htRange = ViewLookup.findChildView<LinearLayout>(view, R.id.htRange) ?: throw missing(R.id.htRange)
        val htRangeBox = ViewLookup.findChildView<LinearLayout>(view, R.id.htRangeBox) ?: throw missing(R.id.htRangeBox)
        ViewLookup.findChildView<View>(view, R.id.ht_scrim) ?: throw missing(R.id.ht_scrim)
        val htSeg = ViewLookup.findChildView<LinearLayout>(view, R.id.htSeg) ?: throw missing(R.id.htSeg)
        val htStat = ViewLookup.findChildView<TextView>(view, R.id.htStat) ?: throw missing(R.id.htStat)
        val htState = ViewLookup.findChildView<TextView>(view, R.id.htState) ?: throw missing(R.id.htState)
        val htWeb = ViewLookup.findChildView<TextView>(view, R.id.htWeb) ?: throw missing(R.id.htWeb)
        val root = view as LinearLayout
        binding = HouseCardHolder(
            root, bar, htEmpty, htHead, htIntro, htList, htLogo, htName, htProgress,
            htRange, htRangeBox, htSeg, htStat, htState, htWeb
        )
        setContentView(root)

        ThemeColors.applyThemeTints(binding.root)

        // The toolbar is transparent with white text and icons so it sits over the header.
        binding.bar.root.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        binding.bar.titleView.setTextColor(android.graphics.Color.WHITE)
        binding.bar.backButton.setColorFilter(android.graphics.Color.WHITE)
        binding.bar.btnMore.setColorFilter(android.graphics.Color.WHITE)

        // White rounded background for the web button
        val bg = GradientDrawable().apply {
            setColor(android.graphics.Color.WHITE)
            // Sixteen density-independent pixels, so on a density of 2.0 the radius is 32 px.
            cornerRadius = resources.displayMetrics.density * 16f
        }
        binding.htWeb.background = bg
        binding.htWeb.setTextColor(ThemeColors.getBrandColor(this))

        // A missing or blank scope extra falls back to "qz".
        scope = intent.getStringExtra("scope") ?: ""
        if (scope.isBlank()) scope = "qz"
        scopeId = intent.getIntExtra("id", 0)
        topicTagId = intent.getIntExtra("tagid", 0)
        // With no "tagid", the id comes from "hid" and the scope is reset; for example, tagid 0
        // and hid 5 give topicTagId 5, scope "qz" and scopeId 0.
        if (topicTagId <= 0) {
            topicTagId = intent.getIntExtra("hid", 0)
            scope = "qz"
            scopeId = 0
        }

        // Without a positive id, nothing else is bound: the activity shows a toast, finishes and
        // returns before any listener or load is set up.
        if (topicTagId <= 0) {
            UiHelper.showToast(this, "话题不存在")
            finish()
            return
        }

        val name = intent.getStringExtra("name") ?: ""
        // A blank name extra shows "#话题" until bindHeader replaces the title with the loaded name.
        binding.bar.titleView.text = "#${if (name.isBlank()) "话题" else name}"

        binding.bar.backButton.setOnClickListener(QzTopicClickListener(this, 0))
        UiHelper.setVisible(binding.bar.btnAction, false)
        UiHelper.setVisible(binding.bar.btnMore, true)
        binding.bar.btnMore.setOnClickListener(QzTopicClickListener(this, 1))

        // Six handlers share this activity, and the fourth slot is passed as null.
        val listener = FeedActionListener(
            QzTopicHandler(this, 0),
            QzTopicHandler(this, 1),
            QzTopicHandler(this, 2),
            null,
            QzTopicHandler(this, 3),
            QzTopicHandler(this, 4),
            ClickHandler(13, this)
        )
        adapter = FeedAdapter(listener)
        binding.htList.layoutManager = LinearLayoutManager(this)
        binding.htList.adapter = adapter
        binding.htList.addOnScrollListener(PaginationScrollListener(1, this))

        binding.htEmpty.setOnClickListener(QzTopicClickListener(this, 2))
        binding.htWeb.setOnClickListener(QzTopicClickListener(this, 3))

        // The first load runs only after the adapter and scroll listener are attached.
        loadTopics(true)
    }

    fun loadTopics(refresh: Boolean) {
        // A further page asked for while a load is running is dropped, so the page and list stay;
        // a refresh cancels that load instead, so the newer list is shown.
        if (loading && !refresh) return
        loadJob?.cancel()
        if (refresh) {
            page = 1
            topics.clear()
        }
        loading = true
        // The spinner shows only for a first page; later pages load without it.
        UiHelper.setVisible(binding.htProgress, page == 1)
        // The task receives the activity, so it works against the page, list and filter fields as
        // they are at launch.
        loadJob = lifecycleScope.launch { TopicLoadTask(this@QzTopicActivity).run() }
    }

    override fun getPrimary(): PagePublish? = null

    override fun getSecondary(): PagePublish? {
        // The write button is offered only in the "qz" scope; other scopes get none.
        if (scope != "qz") return null
        return PagePublish("参与话题", "ic_write") { openPublish() }
    }
    fun openPublish() {
        // A logged-out user is sent to the login screen, and the publish screen is not opened.
        if (!AppPrefs.isLoggedIn()) {
            UiHelper.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        // ht_name is empty until bindHeader has run, while hid is always the id read in onCreate.
        startActivity(Intent(this, QzPublishActivity::class.java)
            .putExtra("qid", 0)
            .putExtra("can_create", true)
            .putExtra("name", "")
            .putExtra("hid", topicTagId)
            .putExtra("ht_name", topicName))
    }

    fun openTopicTarget(post: QzPost) {
        // A post with a positive tid opens as a thread; any other post opens by its aid.
        if (post.tid > 0) {
            startActivity(Intent(this, ThreadActivity::class.java).putExtra("tid", post.tid))
        } else {
            startActivity(Intent(this, QzPostActivity::class.java).putExtra("aid", post.aid))
        }
    }

    fun bindHeader(data: TagItem) {
        // A header with a non-positive id is ignored, so the title and topicName from the intent
        // stay.
        if (data.id <= 0) return
        topicName = data.name
        binding.bar.titleView.text = "#${data.name}"
        UiHelper.setVisible(binding.htHead, true)
        // The logo is cleared before the new image is loaded.
        ImageLoader.clear(binding.htLogo)
        ImageLoader.load(binding.htLogo, data.logo, R.drawable.ic_group, 24)
        val team = "#${data.name}"
        binding.htName.text = team
        // For example, 12 members give "12人参与 · " followed by the formatted view count and " 浏览".
        val parts = listOf("${data.memberCount}人参与", "${JsonModelParser.formatCount(data.viewCount)} 浏览")
        binding.htStat.text = parts.filter { !it.isBlank() }.joinToString(" · ")
        binding.htIntro.text = data.intro.ifBlank { "暂无简介" }
        UiHelper.setVisible(binding.htState, false)
        // The web button is shown only in the "qz" scope, matching the write action in
        // getSecondary.
        UiHelper.setVisible(binding.htWeb, scope == "qz")
    }

    fun bindFilters(data: TagFilter) {
        // Each sort option becomes a key-to-label pair; for example, ("最新", "latest") becomes
        // "sort:latest" to "最新".
        val sortItems = SORT_OPTIONS.map { item ->
            "sort:${item.second}" to item.first
        }

        binding.htSeg.bindFilterChips(sortItems, QzTopicHandler(this, 5), QzTopicHandler(this, 6))

        // Range chips come from the loaded data; a range with id 3 gets the key "range:3".
        val rangeItems = data.ranges.map { item ->
            "range:${item.id}" to item.name
        }
        // The whole range row is hidden when the data has no ranges.
        UiHelper.setVisible(binding.htRangeBox, rangeItems.isNotEmpty())
        binding.htRange.bindFilterChips(rangeItems, QzTopicHandler(this, 7), QzActions(this, 8, data))
    }

    companion object {
        @JvmField
        val SORT_OPTIONS: List<Pair<String, String>> = listOf(Pair("默认", "default"), Pair("最新", "latest"), Pair("回复最多", "reply"), Pair("阅读最多", "view"))
        /* The sort options under the names the Java handlers read. */
        @JvmField val OPTIONS = SORT_OPTIONS
        @JvmField val TOPIC_LIST = SORT_OPTIONS

        /* openTopicTarget and bindFilters in the static form the Java handlers call. */
        @JvmStatic fun openTopicTarget(activity: QzTopicActivity, post: QzPost) = activity.openTopicTarget(post)
        @JvmStatic fun bindFilters(activity: QzTopicActivity, data: TagFilter) = activity.bindFilters(data)
    }
}
