/*
 * Shows the logged-in user's home-service account page: a profile header with count tiles and a
 * service-provider box, a bar of five tabs, and a paged list for the chosen tab. onCreate sends a
 * logged-out user to login; otherwise it wires the list, scroll and pull-to-refresh listeners,
 * picks the starting tab and calls refreshData. Page loads run as coroutines in lifecycleScope:
 * loadPage sets the paging fields and launches a job, and onPageLoaded appends each result to
 * items and tells the adapter which range was inserted. The paging fields are public on the
 * activity, and the activity is passed to each job it launches.
 */
package cn.velbedex.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import cn.velbedex.R

import androidx.core.content.ContextCompat as ColorCompat

import app.recyclerview.scroll.ConcatRowAdapter
import app.recyclerview.scroll.ScrollDispatcher

import app.ui.SortComparator

import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors

import model.Formats as CountFormat
import app.model.DjCard
import app.model.DjList
import app.model.DjMeta
import app.model.DjMine
import app.model.DjOpt
import app.model.DjServiceInfo
import app.model.UiHelper

import app.ui.binding.DetailListBinding

import app.ui.listener.RefreshListener

import app.ui.AppUi
import app.ui.ClickRouter
import app.ui.MineClickListener
import app.ui.MultiClickListener3
import app.ui.PageLoadJob
import app.ui.DjMineLoadJob as RefreshJob
import app.ui.UrlRouter as ViewUtils

class DjMineActivity : BaseActivity() {

    lateinit var binding: DetailListBinding
    /** The binding under the name ActionDispatcher reads. */
    val b: DetailListBinding get() = binding

    /**
     * Built when the activity is constructed, before onCreate, and attached to the list in
     * onCreate.
     */
    val adapter = ConcatRowAdapter(this, 6)

    /**
     * Rows in display order. onPageLoaded appends to it; switchTab and loadPage(true) clear it.
     * refreshData checks whether it is empty.
     */
    val items = ArrayList<Any>()
    var page = 1
    var hasMore = false
    var loading = false
    /** The running page load, which a reset cancels. */
    private var loadJob: Job? = null
    /**
     * Any value other than the four named tabs falls into the else branches of onPageLoaded and
     * getEmptyMessage, the same as "order".
     */
    var tab = "fav" // fav / foot / post / bj / order
    var cache = DjMeta()
    var brandColor = 0
    var pendingRefresh = false
    /**
     * Set back to 0 on each reset, together with page and hasMore.
     */
    @JvmField
    var offset = 0
    /** Total rows of the current list, from the last page load. */
    var total = 0
    /** The list filter that each page load sends: the current tab. */
    val filter: String get() = tab

    companion object {
        const val ZERO_VALUE = 0

        /**
         * A static entry point for code that holds only the activity reference.
         */
        @JvmStatic
        fun bindProfile(activity: DjMineActivity, profile: DjMine) = activity.bindProfile(profile)

        /**
         * Forwards to onPageLoaded, so the given list is appended after the rows already shown.
         */
        @JvmStatic
        fun applyMineInfo(activity: DjMineActivity, list: DjList) = activity.onPageLoaded(list)
    }

    override fun onCreate(saved: Bundle?) {
        super.onCreate(saved)
        // Must run before the isLoggedIn check below.
        AppPrefs.init(this)
        binding = DetailListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)
        // Picked once by dark mode. addStatItem colours the count text with it, so it must be set
        // before bindProfile runs.
        brandColor = ColorCompat.getColor(
            this,
            if (app.ui.ViewUtils.isDarkMode(this)) R.color.local_brand else R.color.brand
        )
        binding.bar.actionButton.text = "我的到家"
        binding.bar.backButton.setOnClickListener(MineClickListener(this, 1))
        binding.bar.moreBox.setImageResource(R.drawable.ic_menu)
        binding.bar.moreBox.setOnClickListener(MineClickListener(this, 2))
        // The title bar is wired before this check. A logged-out user gets a toast and the login
        // screen, and the return skips all list setup.
        if (!AppPrefs.isLoggedIn()) {
            ViewUtils.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        binding.djList.layoutManager = LinearLayoutManager(this)
        binding.djList.adapter = adapter
        binding.djList.addOnScrollListener(ScrollDispatcher(9, this))
        binding.djRefresh.setOnRefreshListener(RefreshListener(18, this))
        // A missing or blank extra falls back to "fav". A value such as "bj" is used as it is,
        // without checking it.
        val kind = intent.getStringExtra("kind") ?: ""
        tab = if (kind.isBlank()) "fav" else kind
        renderSegments()
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the foreground, but only while logged in and only once the
        // binding exists.
        if (!AppPrefs.isLoggedIn() || !::binding.isInitialized) return
        refreshData()
    }

    fun refreshData() {
        // The refresh and progress views are shown only while there are no rows, and hidden when
        // rows are already shown.
        ViewUtils.setVisible(binding.djRefresh, items.isEmpty())
        ViewUtils.setVisible(binding.djProgress, items.isEmpty())
        lifecycleScope.launch { RefreshJob(this@DjMineActivity).run() }
    }

    fun loadPage(reset: Boolean) {
        // Ignores a further page while a load is running, so overlapping loads never run at once;
        // a reset (a tab) cancels that load instead, so the newer tab's list is shown.
        if (loading && !reset) return
        // For a further page this is reached only when no load is running. For a reset it stops
        // the older tab's load.
        loadJob?.cancel()
        if (reset) {
            page = 1
            hasMore = false
            offset = 0
        }
        loading = true
        if (reset) {
            items.clear()
            adapter.notifyDataSetChanged()
        }
        // The spinner shows only for a reset load. Later pages load without it.
        ViewUtils.setVisible(binding.djProgress, reset)
        // The job reference is kept so that the next reset can cancel it.
        loadJob = lifecycleScope.launch(block = PageLoadJob(this, null))
    }

    fun onPageLoaded(list: DjList) {
        val next = ArrayList<Any>()
        // The tab picks which of the DjList lists become rows.
        when (tab) {
            "fav", "foot" -> {
                next.addAll(list.items as List<Any>)
                next.addAll(list.srvs as List<Any>)
                if (next.size > 1) {
                    // Newest first by extractCount, applied only within this page. A card with
                    // favTime 0, updatetime 500 and addtime 300 scores 500, and a service with
                    // addtime 400 scores 400, so the card comes first.
                    next.sortWith(compareByDescending<Any> { extractCount(it) })
                }
            }
            "post" -> next.addAll(list.items as List<Any>)
            "bj" -> next.addAll(list.bjs as List<Any>)
            else -> next.addAll(list.orders as List<Any>)
        }
        // Rows are appended after the existing ones, and only the new range is announced to the
        // adapter.
        val start = items.size
        items.addAll(next)
        adapter.notifyItemRangeInserted(start, next.size)
        binding.djEmpty.text = getEmptyMessage()
        // The empty label appears only when there are no rows and no load is marked running.
        ViewUtils.setVisible(
            binding.djEmpty,
            items.isEmpty()
                    && !loading
        )
    }

    fun bindProfile(profile: DjMine) {
        binding.djName.text = profile.username
        ImageLoader.display(binding.djAvatar, profile.avatar)
        binding.djCredit.text = "${profile.creditTitle} ${profile.credits}"
        binding.djGoSpace.setOnClickListener(MultiClickListener3(profile, 2, this))
        // Cleared first so that a repeat call does not stack a second set of six tiles.
        binding.djStats.removeAllViews()
        addStatItem(profile.postNum, "发布", "post")
        addStatItem(profile.waitNum, "待处理", "post")
        addStatItem(profile.bjNum, "报价", "bj")
        addStatItem(profile.ingNum, "已中标", "bj")
        addStatItem(profile.favNum, "收藏", "fav")
        addStatItem(profile.footNum, "足迹", "foot")
        val svc = profile.srv
        val state = profile.srvState
        // Any state other than -1, 1 or 2, including 0, shows the "已入驻" text.
        val stateText = when (state) {
            -1 -> "未入驻"
            1 -> "入驻审核中"
            2 -> "入驻未通过"
            else -> "已入驻"
        }
        // With no service record, the box still shows, with a join prompt and a button that goes
        // to MineClickListener action 0.
        if (svc == null) {
            ViewUtils.setVisible(binding.djSrvBox, true)
            binding.djSrvTitle.text = "还没有入驻服务商"
            binding.djSrvSub.text = stateText
            binding.djSrvBtn.text = "去入驻"
            binding.djSrvBtn.setOnClickListener(MineClickListener(this, 0))
            return
        }
        ViewUtils.setVisible(binding.djSrvBox, true)
        // The name comes from name, then from title if name is blank, then from a fixed default.
        var svcName = svc.name
        if (svcName.isBlank()) svcName = svc.title
        val name = if (svcName.isBlank()) "我的服务商" else svcName
        val tags = UiHelper.setTextToList(binding.djSrvTitle, name).apply {
            if (!svc.grade.isBlank()) add(svc.grade)
            add(stateText)
            // The order and service counts are added only when they are above zero.
            if (svc.jiedan > 0) add("接单 ${svc.jiedan}")
            if (svc.serviceNum > 0) add("服务 ${svc.serviceNum}")
        }
        binding.djSrvSub.text = tags.joinToString(" · ")
        // Only state 1 labels the button as under review. Every other state offers editing.
        binding.djSrvBtn.text = if (state == 1) "审核中" else "编辑"
        binding.djSrvBtn.setOnClickListener(ClickRouter(profile, this, svc, 13))
    }

    // Time value used to order cards and service entries
    fun extractCount(item: Any?): Int {
        // For example, a card with favTime 0, updatetime 200 and addtime 700 gives 700. Any other
        // item type gives 0 and sorts last.
        return when (item) {
            is DjCard -> if (item.favTime > 0) item.favTime else Math.max(
                item.updatetime,
                item.addtime
            )
            is DjServiceInfo -> if (item.addtime > 0) item.addtime else item.updatetime
            else -> 0
        }
    }

    fun switchTab(type: String) {
        // Tapping the current tab does nothing, so the list is not reloaded.
        if (type == tab) return
        tab = type
        renderSegments()
        items.clear()
        adapter.notifyDataSetChanged()
        binding.djList.smoothScrollToPosition(0)
        // A reset load starts again from page 1 with offset 0.
        loadPage(true)
    }

    fun renderSegments() {
        // The current tab is passed as the selected key, and each tap on a segment goes to
        // switchTab.
        AppUi.showKeyValueMenu(
            binding.djSeg, listOf(
                DjOpt("fav", "我的收藏", emptyList<Any>()),
                DjOpt("foot", "我的足迹", emptyList<Any>()),
                DjOpt("post", "我的发布", emptyList<Any>()),
                DjOpt("bj", "我的报价", emptyList<Any>()),
                DjOpt("order", "消费记录", emptyList<Any>())
            ), tab
        ) { switchTab(it) }
    }

    /**
     * The else branch covers "order" and any unknown tab.
     */
    fun getEmptyMessage() = when (tab) {
        "fav" -> "还没有收藏，去到家广场看看"
        "foot" -> "还没有浏览记录"
        "post" -> "还没有发布到家信息"
        "bj" -> "还没有提交过报价"
        else -> "还没有到家消费记录"
    }

    fun addStatItem(num: Int, title: String, type: String) {
        val holder = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // Zero width with weight 1 makes every tile share the stats row equally.
            layoutParams = LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
            )
        }
        val valueText = TextView(this).apply {
            text = CountFormat.format(num)
            gravity = Gravity.CENTER
            setTextColor(brandColor)
            ViewUtils.setTextSizeRes(this, R.dimen.text_4xl)
            setTypeface(null, Typeface.BOLD)
        }
        val labelText = TextView(this).apply {
            text = title
            gravity = Gravity.CENTER
            setTextColor(ColorCompat.getColor(this@DjMineActivity, R.color.ink_sub))
            ViewUtils.setTextSizeRes(this, R.dimen.text_sm)
        }
        holder.apply {
            addView(valueText)
            addView(labelText)
            // A tap passes this tile's tab type, so the post, bj, fav or foot tile opens the
            // matching list.
            setOnClickListener(MultiClickListener3(this@DjMineActivity, type, 4))
        }
        binding.djStats.addView(holder)
    }
}
