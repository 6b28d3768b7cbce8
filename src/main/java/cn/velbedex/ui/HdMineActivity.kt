/*
 * Shows the signed-in user's event pages: created events, sign-ups, favourites and one event's
 * sign-up list, picked by tab. A header with the avatar, name line, count cells, host-store chips
 * and a tab picker is filled from a MineInfo by bindData. Below it sits a paged list. onCreate
 * binds the views, normalises the tab from the Intent, sends signed-out users to login, then wires
 * the list and calls loadProfile. Switching tab or state chip goes through selectTab, then
 * updateStateChips, then resetList, then loadNextPage. Those steps share tab, selectedIndex, page,
 * items, loading and loadJob, and a list reset cancels the running page load.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.emoji2.text.w_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.velbedex.R
import androidx.core.content.ContextCompat as ColorCompat
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.binding.HdMinePageHolder as MainPageHolder
import app.ui.binding.ToolbarBinding
import app.model.JsonModelParser
import app.model.MineInfo
import app.model.StoreUser
import app.model.UiHelper
import app.ui.listener.RefreshListener
import app.recyclerview.scroll.ScrollDispatcher
import views.ViewFinder
import app.ui.ActivityUiHelper
import app.ui.HdListAdapter
import app.ui.HdMineActionHandler
import app.ui.HdMineClickListener
import app.ui.loadHdMineList
import app.ui.HdMineLoad
import app.ui.ItemFormatter
import app.ui.LabeledText
import app.ui.MineMenuAction
import app.ui.MineRefreshAction
import app.ui.IndexedClickListener as MultiClickListener2
import app.ui.NavHelper
import app.ui.PagePublish
import app.ui.PriceSource
import app.ui.TextItem5
import app.ui.UrlRouter
import app.ui.ViewUtils

/**
 * Implements getPrimary and getSecondary, which supply this screen's publish entries.
 */
class HdMineActivity : BaseActivity(), PriceSource {

    lateinit var binding: MainPageHolder

    companion object {
        /**
         * onCreate replaces any tab outside this list with "act"; ENTRIES, DEFAULT_ITEMS and ITEMS
         * all refer to this same list.
         */
        val VALID_TABS = listOf("act", "order", "fav", "bm")
        @JvmField val ENTRIES: List<String> = VALID_TABS
        @JvmField val DEFAULT_ITEMS: List<String> = VALID_TABS
        @JvmField val ITEMS: List<String> = VALID_TABS

        /** Opens this screen on one of its tabs. */
        @JvmStatic
        fun open(context: android.content.Context, tab: String) =
            context.startActivity(Intent(context, HdMineActivity::class.java).putExtra("tab", tab))

        /**
         * Rebuilds the whole header from n, then the state chips from activity.data, which this
         * method does not assign; binding must already be initialised.
         */
        fun bindData(activity: HdMineActivity, n: MineInfo) {
            val binding = activity.binding
            val label = binding.icon
            ImageLoader.display(label, n.user.avatar)
            val labelText = n.user.username
            // A blank username falls back to a fixed title; UID and the member and admin tags are
            // appended only when present, then all joined with a separator.
            val titleText = if (labelText.isBlank()) "我的活动" else labelText
            val meta = UiHelper.setTextToList(binding.label, titleText)
            meta.add("UID " + n.user.uid)
            if (n.user.card) meta.add("活动会员")
            if (n.user.isAdmin) meta.add("管理员")
            binding.title.text = meta.joinToString(" \u00b7 ")
            val counts = binding.sectionA
            // addFilterItem only appends, so the row is cleared first; without this every repeated
            // bind, such as the reload in onResume, would add six more cells.
            counts.removeAllViews()
            // Each cell pairs a count key with a tab and state index, e.g. the "live" count opens
            // tab "act" at index 2.
            activity.addFilterItem(n.getCount("act_all"), 0, "活动", "act")
            activity.addFilterItem(n.getCount("live"), 2, "报名中", "act")
            activity.addFilterItem(n.getCount("act_wait"), 1, "待审核", "act")
            activity.addFilterItem(n.getCount("order_all"), 0, "报名", "order")
            activity.addFilterItem(n.getCount("order_pay"), 1, "待付款", "order")
            activity.addFilterItem(n.getCount("fav"), 0, "收藏", "fav")
            val row = binding.sectionB
            UrlRouter.setVisible(row, true)
            val frame = binding.frameB
            frame.removeAllViews()
            val stores = n.user.stores
            // With no stores the chip frame stays empty, having been cleared above, and the texts
            // explain that a reviewed store is needed.
            if (stores.isEmpty()) {
                binding.tabs.text = "还没有主办商家"
                binding.frameC.text = "发布活动需要先有一个通过审核的主办商家，可在网页端「同城商家」创建。"
            } else {
                // 统计已通过审核的商家数
                var enabled = 0
                // One enabled store is enough to switch both texts to the ready wording.
                for (store in stores) {
                    if (store.enabled) enabled++
                }
                binding.tabs.text = if (enabled > 0) "我的主办商家" else "主办商家待审核"
                binding.frameC.text = if (enabled > 0) "点商家名可查看它的活动或直接发布" else "商家通过审核后才可以发布活动。"
                val pickerItems = ArrayList<Any>(stores.size)
                for (store in stores) {
                    val item = store.value
                    val enabled = store.enabled
                    val name = store.label
                    // Each store adds one chip entry; names of stores not yet enabled get a fixed
                    // suffix appended.
                    w_2.t(item, if (enabled) name else w_2.j(name, "\uff08\u5f85\u5ba1\u6838\uff09"), pickerItems)
                }
                NavHelper.bindFilterChips(frame, pickerItems, ItemFormatter.FORMATTER_10, MineMenuAction(activity, 9))
            }
            val dateFormat = ActivityUiHelper.monthDayFormat
            val row2 = binding.rowA
            // The tab picker marks the activity's current tab; n.tabs is cast unchecked to HdOpt.
            ActivityUiHelper.showOptionPicker(row2, n.tabs as List<app.model.HdOpt>, activity.tab, MineMenuAction(activity, 5))
            activity.updateStateChips()
        }
    }
    /**
     * Event whose sign-ups tab "bm" lists; taken from the "lid" extra, and loadNextPage refuses
     * "bm" while it is 0 or less.
     */
    var listId: Int = 0
    /**
     * Index of the chosen state chip; buildItems uses it to decide the header's right-hand text.
     */
    var selectedIndex: Int = 0
    var count: Int = 0
    var hasMore: Boolean = false
    /**
     * True while a page load is running; loadNextPage returns early while it is set, and resetList
     * clears it.
     */
    var loading: Boolean = false
    /** The running page load, which a new list (resetList) cancels. */
    var loadJob: Job? = null

    /**
     * Builds one centred, bold count cell with its label; weight 1 with width 0 makes all cells
     * share the row equally.
     */
    fun addFilterItem(count: Int, index: Int, label: String?, tabKey: String) {
        val context = LinearLayout(this)
        context.orientation = LinearLayout.VERTICAL
        context.gravity = 17
        val v = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
        context.layoutParams = v
        val text = TextView(this)
        text.text = JsonModelParser.formatCount(count)
        text.gravity = 17
        text.setTextColor(ColorCompat.getColor(this, R.color.brand))
        UrlRouter.setTextSizeRes(text, R.dimen.text_4xl)
        text.setTypeface(null, 1)
        val labelView = TextView(this)
        labelView.text = label
        labelView.gravity = 17
        labelView.setTextColor(ColorCompat.getColor(this, R.color.ink_sub))
        UrlRouter.setTextSizeRes(labelView, R.dimen.text_sm)
        context.addView(text)
        context.addView(labelView)
        // The click listener carries this cell's tab key and state index.
        context.setOnClickListener(MultiClickListener2(this, tabKey, index, 3))
        binding.sectionA.addView(context)
    }

    var tab: String = "act"
    var activityName: String = ""
    /**
     * 1-based; resetList sets it back to 1 and loadNextPage passes it to the list load.
     */
    var page: Int = 1
    /**
     * Empty placeholder so data is never null before a profile arrives; with it "act" yields no
     * state chips, while "order" yields only the "全部" entry, which keeps the bar hidden.
     */
    var data: MineInfo = MineInfo(
        StoreUser(), emptyMap<Any, Any>(),
        emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), ""
    )
    var keyword: String = ""
    /** The site's page for this screen, from the profile load; row actions open it. */
    @JvmField var webUrl: String = ""

    fun bindData(n: MineInfo) = bindData(this, n)

    /**
     * Loaded rows only; buildItems puts the header rows in front of them before they reach the
     * adapter.
     */
    val items: ArrayList<Any> = ArrayList()
    /**
     * Assigned in the init block further down.
     */
    val adapter: HdListAdapter

    override fun getPageTag(): String {
        return "huodong"
    }

    /**
     * binding is assigned before the login check, so it is initialised even on the redirect path.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        AppPrefs.init(this)
        val view = layoutInflater.inflate(R.layout.activity_hd_mine, null, false)
        // 依次查找子视图，缺失时报出对应的资源名
        var id = R.id.bar
        // Reads id at throw time, so id must be updated before each lookup; a missing hdList
        // reports hdList's resource name.
        fun missing(): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val barView = ViewFinder.findChildView(view, R.id.bar) ?: missing()
        val toolbar = ToolbarBinding.bind(barView)
        id = R.id.hdAvatar
        val hdAvatar = ViewFinder.findChildView(view, R.id.hdAvatar) as ImageView? ?: missing()
        id = R.id.hdCredit
        val hdCredit = ViewFinder.findChildView(view, R.id.hdCredit) as TextView? ?: missing()
        id = R.id.hdEmpty
        val hdEmpty = ViewFinder.findChildView(view, R.id.hdEmpty) as TextView? ?: missing()
        id = R.id.hdList
        val hdList = ViewFinder.findChildView(view, R.id.hdList) as RecyclerView? ?: missing()
        id = R.id.hdName
        val hdName = ViewFinder.findChildView(view, R.id.hdName) as TextView? ?: missing()
        id = R.id.hdProgress
        val hdProgress = ViewFinder.findChildView(view, R.id.hdProgress) as ProgressBar? ?: missing()
        id = R.id.hdRefresh
        val hdRefresh = ViewFinder.findChildView(view, R.id.hdRefresh) as SwipeRefreshLayout? ?: missing()
        id = R.id.hdSeg
        val hdSeg = ViewFinder.findChildView(view, R.id.hdSeg) as LinearLayout? ?: missing()
        id = R.id.hdState
        val hdState = ViewFinder.findChildView(view, R.id.hdState) as LinearLayout? ?: missing()
        id = R.id.hdStateScroll
        val hdStateScroll = ViewFinder.findChildView(view, R.id.hdStateScroll) as HorizontalScrollView? ?: missing()
        id = R.id.hdStats
        val hdStats = ViewFinder.findChildView(view, R.id.hdStats) as LinearLayout? ?: missing()
        id = R.id.hdStoreBox
        val hdStoreBox = ViewFinder.findChildView(view, R.id.hdStoreBox) as LinearLayout? ?: missing()
        id = R.id.hdStoreChips
        val hdStoreChips = ViewFinder.findChildView(view, R.id.hdStoreChips) as FlowLayout? ?: missing()
        id = R.id.hdStoreSub
        val hdStoreSub = ViewFinder.findChildView(view, R.id.hdStoreSub) as TextView? ?: missing()
        id = R.id.hdStoreTitle
        val hdStoreTitle = ViewFinder.findChildView(view, R.id.hdStoreTitle) as TextView? ?: missing()
        id = R.id.hdUser
        // hdUser is only checked for presence and is not passed to the holder.
        ViewFinder.findChildView(view, R.id.hdUser) as LinearLayout? ?: missing()
        binding = MainPageHolder(
            view as LinearLayout, toolbar, hdAvatar, hdCredit, hdEmpty,
            hdList, hdName, hdProgress, hdRefresh, hdSeg,
            hdState, hdStateScroll, hdStats, hdStoreBox,
            hdStoreChips, hdStoreSub, hdStoreTitle
        )
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)
        // 空的或未知的 tab 回退为 act
        tab = getIntent().getStringExtra("tab") ?: ""
        if (tab.isBlank()) tab = "act"
        if (!VALID_TABS.contains(tab)) tab = "act"
        listId = getIntent().getIntExtra("lid", 0)
        activityName = getIntent().getStringExtra("name") ?: ""
        binding.presenter.actionButton.text = tabTitle()
        binding.presenter.backButton.setOnClickListener(HdMineClickListener(this, 0))
        binding.presenter.moreBox.setImageResource(R.drawable.ic_menu)
        binding.presenter.moreBox.setOnClickListener(HdMineClickListener(this, 1))
        // Signed-out users get a toast and the login screen, and the return skips the list setup
        // and the first load.
        if (!AppPrefs.isLoggedIn()) {
            UrlRouter.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        val dateFormat = ActivityUiHelper.monthDayFormat
        // The brand colour depends on dark mode and is handed to the adapter as displayMode.
        val color =
            ColorCompat.getColor(this, if (ViewUtils.isDarkMode(this)) R.color.local_brand else R.color.brand)
        val listAdapter = adapter
        listAdapter.displayMode = color
        // Highlighting is on only for "act"; selectTab keeps it in sync.
        listAdapter.highlight = tab == "act"
        val layoutManager = LinearLayoutManager(this)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(ScrollDispatcher(13, this))
        binding.frameA.setOnRefreshListener(RefreshListener(27, this))
        loadProfile()
    }

    /**
     * No primary publish entry; the secondary one is the publish-event action.
     */
    override fun getPrimary(): PagePublish? {
        return null
    }

    override fun getSecondary(): PagePublish? {
        return PagePublish("发布活动", "ic_write", MineRefreshAction(this, 3))
    }

    /**
     * Shows rowC only while no rows are loaded; this launch is not kept in loadJob, so resetList
     * does not cancel it.
     */
    fun loadProfile() {
        UrlRouter.setVisible(binding.rowC, items.isEmpty())
        lifecycleScope.launch { HdMineLoad(this@HdMineActivity) }
    }

    fun loadNextPage() {
        // The flag is set before the launch, so a scroll arriving while a page is loading returns
        // early instead of requesting the same page twice; a new list cancels that load instead.
        if (loading) return
        // Returns before loading is set, so a later call can still try once an event is chosen.
        if (tab == "bm" && listId <= 0) {
            UrlRouter.showToast(this, "请先选择要查看的活动")
            return
        }
        loading = true
        UrlRouter.setVisible(binding.rowC, items.isEmpty())
        // Kept so resetList can cancel it.
        loadJob = lifecycleScope.launch { loadHdMineList(page) }
    }

    /**
     * Picking the same tab and index again does nothing. A new tab other than "bm" clears listId
     * and activityName, e.g. going from "bm" with listId 12 to "act" sets it to 0. Any change then
     * rebuilds the chips, reloads from page 1 and scrolls to the top.
     */
    fun selectTab(next: String, index: Int) {
        if (next == tab && index == selectedIndex) {
            return
        }
        if (next != this.tab) {
            if (next != "bm") {
                this.listId = 0
                this.activityName = ""
            }
            this.tab = next
            this.binding.presenter.actionButton.text = tabTitle()
            val z = next == "act"
            adapter.highlight = z
            val dateFormat = ActivityUiHelper.monthDayFormat
            val row = binding.rowA
            ActivityUiHelper.showOptionPicker(row, data.tabs as List<app.model.HdOpt>, next, MineMenuAction(this, 4))
        }
        selectedIndex = index
        updateStateChips()
        resetList()
        binding.list.smoothScrollToPosition(0)
    }

    /**
     * The order matters: the header-only list shows at once, the old load is cancelled, and
     * loading is cleared last, otherwise loadNextPage would return early.
     */
    fun resetList() {
        page = 1
        hasMore = false
        items.clear()
        adapter.setItems(buildItems(""))
        loadJob?.cancel()
        loading = false
        loadNextPage()
    }

    /**
     * Builds the header rows in front of items. For the right-hand text, count 5 with index 0
     * passes 5 to prependInt, count 5 with index 2 gives "看全部", and count 0 gives "". s is shown
     * only when no rows are loaded.
     */
    fun buildItems(s: String): ArrayList<Any> {
        val list = ArrayList<Any>()
        val value = when (this.tab) {
            "order" -> "我的报名"
            "fav" -> "我的收藏"
            "bm" -> "报名名单"
            else -> "我的活动"
        }
        val count = this.count
        val str = if (count > 0 && selectedIndex > 0) "看全部"
        else if (count > 0) UiHelper.prependInt(" 条", count) else ""
        list.add(LabeledText(value, str))
        if (tab == "bm") {
            val name = if (activityName.isBlank()) "本场活动" else activityName
            list.add(TextItem5("「" + name + "」的报名名单，待审核的可通过或拒绝。"))
        }
        if (tab == "act" && this.count > 0) {
            list.add(TextItem5("点「编辑」修改资料，点「报名」查看名单，刷新与置顶可能需要扣威望。"))
        }
        if (!s.isBlank() && this.items.isEmpty()) {
            list.add(TextItem5(s))
        }
        list.addAll(this.items)
        return list
    }

    /**
     * "act" takes its chips from data.states, while "order" and "bm" put a "全部" entry with value
     * "0" before data.orderStates. "fav" gets none. The bar shows only for two or more entries, so
     * a single entry is still bound but hidden.
     */
    fun updateStateChips() {
        val stateItems: List<Any> = when (tab) {
            "act" -> {
                val d = data.states
                val list = ArrayList<Any>(d.size)
                for (p in d) {
                    val item = p.value
                    list.add(Pair(item, p.label))
                }
                list
            }

            "order", "bm" -> {
                val list = ArrayList<Any>()
                w_2.t("0", "全部", list)
                for (p in data.orderStates) {
                    val item = p.value
                    list.add(Pair(item, p.label))
                }
                list
            }

            else -> emptyList()
        }
        // 只有一个选项时隐藏状态筛选栏
        UrlRouter.setVisible(binding.scroller, stateItems.size > 1)
        if (stateItems.isEmpty()) {
            binding.rowB.removeAllViews()
            return
        }
        NavHelper.bindFilterChips(
            binding.rowB,
            stateItems,
            MineMenuAction(this, 7),
            MineMenuAction(this, 8)
        )
    }

    /**
     * For "bm" this title differs from buildItems' header ("报名管理" against "报名名单").
     */
    fun tabTitle(): String {
        return when (tab) {
            "order" -> "我的报名"
            "fav" -> "我的收藏"
            "bm" -> "报名管理"
            else -> "我的活动"
        }
    }

    /**
     * Runs after the property initialisers above it, so adapter exists before onCreate uses it.
     */
    init {
        adapter = HdListAdapter(
            MineMenuAction(this, 0),
            MineMenuAction(this, 1),
            MineMenuAction(this, 2),
            null,
            HdMineActionHandler(this, 0),
            HdMineActionHandler(this, 1),
            HdMineActionHandler(this, 2),
            MineMenuAction(this, 3),
            8
        )
    }

    /**
     * Reloads the profile on every resume; the binding check keeps this off until onCreate has
     * assigned binding.
     */
    override fun onResume() {
        super.onResume()
        // 已登录且视图已创建时重新加载资料
        if (AppPrefs.isLoggedIn() && ::binding.isInitialized) {
            loadProfile()
        }
    }
}
