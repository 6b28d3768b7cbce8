/*
 * Shows a local-centre page as one RecyclerView. Its first row is a head card that bindLocalCenter
 * builds from a LocalCenter, and the rows after it are paged FeedItems. onCreate binds every view
 * by id and, for a logged-in user, calls reload. reload resets the page and the list, then starts
 * loadLocalCenter and loadData as coroutines in lifecycleScope. renderItems rebuilds the adapter's
 * whole list from localCenter and items whenever it is called. The flags isLoading and isManaging
 * drop a request while an earlier one of the same kind is still marked as running, and onResume
 * reloads on every resume after the first.
 */
package cn.velbedex.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.ItemLocalBinding
import app.ui.binding.ListPageViews
import app.ui.binding.ToolbarBinding
import cn.velbedex.R
import app.util.collect.CollectionUtil
import com.google.android.material.card.MaterialCardView
import androidx.core.content.ContextCompat as ColorCompat
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import kotlinx.coroutines.launch
import app.model.DiyLink
import app.model.FeedItem
import app.model.GridItem
import app.model.LocalCenter
import app.recyclerview.scroll.ScrollDispatcher
import app.util.StringUtils
import app.ui.ActivityCallbacks
import app.ui.BlockLayoutBuilder
import app.ui.CallbackItem
import app.ui.ClickDispatcher
import app.ui.ItemFormatter
import app.ui.ItemWrapper3
import app.ui.LocalCenterAction
import app.ui.LocalCenterCallback
import app.ui.LocalCenterClickListener
import app.ui.LocalCenterClickListener2
import app.ui.LocalCenterClickListener3
import app.ui.LocalCenterLambda
import app.ui.loadLocalCenter
import app.ui.LocalCenterLoader
import app.ui.LocalManageAction
import app.ui.LongClickHandler
import app.ui.MultiCaseLambda
import app.ui.NavHelper
import app.ui.PagePublish
import app.ui.PostAdapter
import app.ui.PriceSource
import app.ui.TextItem3
import app.ui.UrlRouter
import views.ViewFinder as ViewUtils

/**
 * Holds the page state that the loaders, the scroll listener and the click listeners share. Each
 * listener object is built with this activity and an int case number.
 */
class LocalCenterActivity : BaseActivity(), PriceSource {
    /**
     * Created in onCreate; renderItems replaces the adapter's entire item list on each call
     * through setItems.
     */
    lateinit var adapter: PostAdapter
    /**
     * Built by hand in onCreate from views looked up by id, not by an inflate-style binding call.
     */
    lateinit var binding: ListPageViews
    /**
     * The head card's views, created in onCreate before any load starts; bindLocalCenter writes
     * into it each time the centre is bound.
     */
    lateinit var headBinding: ItemLocalBinding
    /** headBinding under the name the head's contact-row action reads; set with it in onCreate. */
    @JvmField
    var head: ItemLocalBinding? = null
    /**
     * Posts loaded so far across all pages; reload clears it, and renderItems wraps each entry as
     * one adapter row after the head.
     */
    val items = mutableListOf<FeedItem>()
    /**
     * While this is false, loadNextPage returns without loading. It starts false.
     */
    var hasMore = false
    /**
     * Set by loadData before it launches the loader. Nothing in this class clears it, so further
     * loadData calls are dropped until something else resets it.
     */
    var isLoading = false
    /**
     * Set by runManageAction before its coroutine starts. Any later action is ignored until this
     * is reset elsewhere.
     */
    var isManaging = false
    /**
     * Null until the centre is loaded. renderItems adds the head row only when it is set, and uses
     * it to choose the empty-list text.
     */
    @JvmField
    var localCenter: LocalCenter? = null
    /**
     * One-based page number. reload resets it to 1 and loadNextPage increments it before loading.
     */
    var page = 1
    /**
     * Lets onResume tell the first resume after onCreate apart from the later ones.
     */
    var resumed = false

    companion object {
        const val CATEGORY_CODE_C_DEFAULT = 0
        const val DEFAULT_CODE = 0
        const val DEFAULT_ID = 0
        const val NONE = 0
        const val REQUEST_CODE = 0
        const val classInit = 0
        const val subTypeId = 0

        /** bindLocalCenter for the head, once the centre is loaded. */
        @JvmStatic
        fun bindHead(activity: LocalCenterActivity, localCenter: LocalCenter?) {
            // Ignores a null centre, so the head keeps whatever it last showed.
            if (localCenter != null) bindLocalCenter(activity, localCenter)
        }

        /**
         * Fills every section of the head card from one LocalCenter. Each section is cleared
         * before it is rebuilt, so binding again replaces its rows rather than adding to them.
         * Each section is hidden when its data is empty. Click listeners capture this localCenter
         * instance, so a later bind with a new centre also replaces them.
         */
        @JvmStatic
        fun bindLocalCenter(activity: LocalCenterActivity, localCenter: LocalCenter) {
            // When bg is empty, no load is issued, so the image view keeps what it showed before.
            if (!StringUtils.isEmpty(localCenter.bg)) {
                ImageLoader.showImageDefault(
                    activity.headBinding.likeText as ImageView, localCenter.bg, R.drawable.img_placeholder, 24
                )
            }
            ImageLoader.display(activity.headBinding.root as ImageView, localCenter.avatar)
            val username = localCenter.username
            val uid = localCenter.uid
            // An empty username falls back to a label built from the uid. For uid 42 the label
            // ends in "42".
            val username2 = if (StringUtils.isEmpty(username)) {
                "会员 $uid"
            } else {
                username
            }
            activity.headBinding.actPraise.setText(username2)
            activity.headBinding.author.setText("UID $uid")
            // A long press on the UID line goes to LongClickHandler with case 4 and the whole
            // centre.
            activity.headBinding.author.setOnLongClickListener(
                LongClickHandler(activity,
                4, localCenter)
            )
            UrlRouter.setVisible(activity.headBinding.place as ImageView, localCenter.companyVerified)
            UrlRouter.setVisible(activity.headBinding.stamp as ImageView, localCenter.personalVerified)
            // The pill view is hidden when pillName is empty; its text and click listener are
            // still set.
            val pillName = localCenter.pillName
            val textView = activity.headBinding.actTel as TextView
            UrlRouter.setVisible(textView, !StringUtils.isEmpty(pillName))
            activity.headBinding.actTel.setText(pillName)
            activity.headBinding.actTel.setOnClickListener(
                LocalCenterClickListener2(activity, localCenter, 0)
            )
            // The settings icon is shown only when setLink.isBlank() is false. onEntryClick
            // treats a blank link as not open.
            UrlRouter.setVisible(activity.headBinding.time as ImageView, !localCenter.setLink.isBlank())
            (activity.headBinding.time as ImageView).setOnClickListener(
                LocalCenterClickListener2(activity, localCenter, 1)
            )
            // The notice icon's visibility follows the notice flag; its click uses
            // LocalCenterClickListener3 case 0, which does not receive the centre.
            UrlRouter.setVisible(activity.headBinding.lxr as ImageView, localCenter.notice)
            (activity.headBinding.lxr as ImageView).setOnClickListener(
                LocalCenterClickListener3(activity, 0)
            )
            (activity.headBinding.topBadge as LinearLayout).removeAllViews()
            // Created once, outside the loop, and reused to inflate each stat row.
            val layoutInflater = LayoutInflater.from(activity)
            val stats = localCenter.stats
            for (stat in stats) {
                val root: View = layoutInflater.inflate(R.layout.view_local_center_stat, activity.headBinding.topBadge as LinearLayout, false)
                // A stat layout without loLabel or loStatValue throws here, which aborts the rest
                // of the bind.
                val findChildViewById = ViewUtils.findChildViewById(root, R.id.loStatLabel) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.loStatLabel)}")
                val findChildViewById2 = ViewUtils.findChildViewById(root, R.id.loStatValue) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.loStatValue)}")
                val linearLayout = root as LinearLayout
                var value = stat.value
                // An empty stat value is shown as "0". The vip cells below use "0.00" instead.
                if (StringUtils.isEmpty(value)) {
                    value = "0"
                }
                findChildViewById2.setText(value)
                findChildViewById.setText(stat.label)
                linearLayout.setOnClickListener(
                    LocalCenterClickListener(stat, activity, 1)
                )
                (activity.headBinding.topBadge as LinearLayout).addView(linearLayout)
            }
            // Visibility is set after the loop, so an empty stats list leaves the row both cleared
            // and hidden.
            UrlRouter.setVisible(activity.headBinding.topBadge as LinearLayout, stats.isNotEmpty())
            activity.headBinding.replyBox.removeAllViews()
            // The section is shown only when gg has entries, and one TextView is created per
            // entry.
            UrlRouter.setVisible(activity.headBinding.picRow as LinearLayout, localCenter.gg.isNotEmpty())
            if (localCenter.gg.isNotEmpty()) {
                val ggTitle = localCenter.ggTitle
                activity.headBinding.actComment.setText(if (StringUtils.isEmpty(ggTitle)) "平台公告" else ggTitle)
                // Converts 4dp to pixels for the vertical padding of each row, truncating. With a
                // density of 2.75, 4 × 2.75 = 11 px.
                val dimension = (activity.resources.displayMetrics.density * 4.0f).toInt()
                for (gg in localCenter.gg) {
                    val textView2 = TextView(activity)
                    textView2.setText(gg.text)
                    UrlRouter.setTextSizeRes(textView2, R.dimen.text_md)
                    textView2.setTextColor(ColorCompat.getColor(activity, R.color.link))
                    // 16 is Gravity.CENTER_VERTICAL.
                    textView2.setGravity(16)
                    textView2.setPadding(0, dimension, 0, dimension)
                    textView2.setOnClickListener(
                        ClickDispatcher(gg, 7, activity)
                    )
                    activity.headBinding.replyBox.addView(textView2)
                }
            }
            (activity.headBinding.tagRow as LinearLayout).removeAllViews()
            // The vip card is shown only when vip has cells. Its head click goes through
            // ClickDispatcher case 6 with the vip object.
            UrlRouter.setVisible(activity.headBinding.rzCompany as LinearLayout, localCenter.vip.cells.isNotEmpty())
            val vip = localCenter.vip
            if (vip.cells.isNotEmpty()) {
                activity.headBinding.leaf.setText(vip.title)
                val tip = vip.tip
                UrlRouter.setVisible(activity.headBinding.full as TextView, !StringUtils.isEmpty(tip))
                activity.headBinding.full.setText(tip)
                (activity.headBinding.rzPerson as LinearLayout).setOnClickListener(
                    ClickDispatcher(activity, 6, vip)
                )
                val layoutInflater2 = LayoutInflater.from(activity)
                // Each cell becomes one inflated value view whose click goes to
                // LocalCenterClickListener case 0. The stats rows use case 1.
                for (st in vip.cells) {
                    val root2: View = layoutInflater2.inflate(R.layout.view_local_center_value, activity.headBinding.tagRow as LinearLayout, false)
                    val findChildViewById3 = ViewUtils.findChildViewById(root2, R.id.loValue) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.loValue)}")
                    val findChildViewById4 = ViewUtils.findChildViewById(root2, R.id.loValueLabel) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.loValueLabel)}")
                    val linearLayout2 = root2 as LinearLayout
                    var value2 = st.value
                    if (StringUtils.isEmpty(value2)) {
                        value2 = "0.00"
                    }
                    findChildViewById3.setText(value2)
                    findChildViewById4.setText(st.label)
                    linearLayout2.setOnClickListener(
                        LocalCenterClickListener(st, activity, 0)
                    )
                    (activity.headBinding.tagRow as LinearLayout).addView(linearLayout2)
                }
            }
            (activity.headBinding.typeRow as LinearLayout).removeAllViews()
            // Store cells are converted to GridItems and laid out by BlockLayoutBuilder with
            // LocalCenterLambda case 0. An empty title falls back to a fixed label.
            UrlRouter.setVisible(activity.headBinding.topTime as LinearLayout, localCenter.store.cells.isNotEmpty())
            val store = localCenter.store
            if (store.cells.isNotEmpty()) {
                val title = store.title
                activity.headBinding.body.setText(if (StringUtils.isEmpty(title)) "商家服务" else title)
                val arrayList = ArrayList<Any>()
                for (tool in store.cells) {
                    arrayList.add(GridItem(title = tool.name, image = tool.image, icon = tool.icon, link = tool.link))
                }
                BlockLayoutBuilder.addGridRowsSimple(
                    activity, activity.headBinding.typeRow as LinearLayout, arrayList, 3, 40, 2, 0,
                    LocalCenterLambda(activity, 0)
                )
            }
            (activity.headBinding.replyList as LinearLayout).removeAllViews()
            // Same as the store grid, but with the tools list, a 4 in place of 3, and
            // LocalCenterLambda case 1.
            UrlRouter.setVisible(activity.headBinding.avatar as LinearLayout, localCenter.tools.isNotEmpty())
            if (localCenter.tools.isNotEmpty()) {
                val arrayList2 = ArrayList<Any>()
                for (tool2 in localCenter.tools) {
                    arrayList2.add(GridItem(title = tool2.name, image = tool2.image, icon = tool2.icon, link = tool2.link))
                }
                BlockLayoutBuilder.addGridRowsSimple(
                    activity, activity.headBinding.replyList as LinearLayout, arrayList2, 4, 40, 2, 0,
                    LocalCenterLambda(activity, 1)
                )
            }
            // The store card goes after the tool card when storeAt is 0, otherwise before it
            val linearLayout3 = activity.headBinding.contactRow
            // The slot where the store card belongs relative to the tool card. With avatar at
            // index 2, storeAt 0 gives 3 (after it), and any other value gives 1 (before it).
            val currentIndex = if (localCenter.storeAt == 0) {
                linearLayout3.indexOfChild(activity.headBinding.avatar as LinearLayout) + 1
            } else {
                linearLayout3.indexOfChild(activity.headBinding.avatar as LinearLayout) - 1
            }
            // The card is moved only when it is not already in place. For [a, topTime, avatar, b]
            // with storeAt 0, currentIndex is 3 and topTime sits at 1, so it moves.
            if (linearLayout3.indexOfChild(activity.headBinding.topTime as LinearLayout) != currentIndex) {
                linearLayout3.removeView(activity.headBinding.topTime as LinearLayout)
                // Looked up again after the removal, because removing a card that sat before the
                // tool card shifts it left. In the example, avatar drops to 1 and topTime goes in
                // at 2, giving [a, avatar, topTime, b]. For storeAt not 0, inserting at toolIndex
                // pushes the tool card right and puts the store card before it.
                val toolIndex = linearLayout3.indexOfChild(activity.headBinding.avatar as LinearLayout)
                linearLayout3.addView(
                    activity.headBinding.topTime as LinearLayout,
                    if (localCenter.storeAt == 0) toolIndex + 1 else toolIndex
                )
            }
            val linearLayout4 = activity.headBinding.menu as LinearLayout
            // The admin row is shown only when adminLink is not blank; its click uses
            // LocalCenterClickListener2 case 2.
            UrlRouter.setVisible(linearLayout4, !localCenter.adminLink.isBlank())
            linearLayout4.setOnClickListener(
                LocalCenterClickListener2(activity, localCenter, 2)
            )
        }

        @JvmStatic
        fun loadNextPage(activity: LocalCenterActivity) {
            // Does nothing while a load is marked as running or when hasMore is false.
            if (activity.isLoading || !activity.hasMore) {
                return
            }
            // The page is advanced before the load, so the loader sees the next page number. The
            // adapter goes to load state 2, the state in which renderItems keeps the empty text
            // hidden.
            activity.page++
            activity.adapter.setLoadState(2)
            activity.loadData()
        }
    }

    /**
     * Tag string this page reports to BaseActivity.
     */
    override fun getPageTag(): String = "city"

    /**
     * No primary publish entry. The secondary one carries a LocalCenterCallback with case 1.
     */
    override fun getPrimary(): PagePublish? = null

    override fun getSecondary(): PagePublish = PagePublish("发布", "ic_write", LocalCenterCallback(this, 1))

    /**
     * Guards against overlap with isLoading and shows the full-page progress only when nothing is
     * listed yet, so later pages rely on the adapter's load state instead.
     */
    fun loadData() {
        if (isLoading) {
            return
        }
        isLoading = true
        if (items.isEmpty()) {
            UrlRouter.setVisible(binding.progress, true)
        }
        // The loader runs in lifecycleScope, so it is cancelled with the activity. It receives the
        // activity and reads page from it.
        lifecycleScope.launch { LocalCenterLoader(this@LocalCenterActivity).load() }
    }

    /** runManageAction under the name the item sheet calls: item id, value, action name. */
    fun performAction(id: Int, value: Int, action: String) = runManageAction(id, value, action)

    /**
     * Runs one manage action at a time. performAction forwards its three arguments here by
     * position.
     */
    fun runManageAction(action: Int, itemId: Int, title: String) {
        if (isManaging) {
            return
        }
        isManaging = true
        // LocalManageAction receives the arguments in a different order: action, title, itemId,
        // then the activity.
        lifecycleScope.launch { LocalManageAction(action, title, itemId, this@LocalCenterActivity).run() }
    }

    /** onEntryClick under the names the grid, stat and settings clicks call. */
    fun openGridLink(title: String, link: DiyLink) = onEntryClick(title, link)
    fun openLink(title: String, link: DiyLink) = onEntryClick(title, link)
    fun openPage(title: String, link: DiyLink) = onEntryClick(title, link)

    fun onEntryClick(title: String, link: DiyLink) {
        // A link for which isBlank() is true is treated as not open. The toast names the entry,
        // or uses a generic text when the title is empty.
        if (link.isBlank()) {
            UrlRouter.showToast(this,
                if (StringUtils.isEmpty(title)) {
                    "该入口暂未开放"
                } else {
                    "「${title}」暂未开放"
                })
            return
        }
        // The "mylocals" action points at this page itself, so it reloads in place and scrolls to
        // the top instead of opening a route. Every other non-blank link goes to
        // NavHelper.openRouteLink with the title.
        if (link.action == "mylocals") {
            reload()
            binding.list.scrollToPosition(0)
        } else {
            NavHelper.openRouteLink(this, link, title)
        }
    }

    /** reload under the name the menu and the head's buttons call. */
    fun refresh() = reload()

    /**
     * Starts over from page 1. The list is emptied and rendered at once, so only the head (if a
     * centre is already held) and the loading state show while both loads run.
     */
    fun reload() {
        page = 1
        items.clear()
        // State 2 keeps the empty text hidden during the reload. Without this call, the old posts
        // would stay on screen until the loader renders.
        renderItems(2)
        // The centre and the first page are requested in parallel as separate coroutines, so
        // either can finish first.
        lifecycleScope.launch { loadLocalCenter(this@LocalCenterActivity) }
        // If an earlier page load is still marked as running, this call returns at once and only
        // loadLocalCenter is started.
        loadData()
    }

    /**
     * Rebuilds the adapter list from scratch in this order: head row when localCenter is set, then
     * a section header only if there are posts, then one ItemWrapper3 per post. It also updates
     * the empty text.
     */
    fun renderItems(loadState: Int) {
        val arrayList = mutableListOf<Any>()
        localCenter?.let { localCenter2 ->
            arrayList.add(CallbackItem(LocalCenterAction(this, localCenter2, 0)))
        }
        if (items.isNotEmpty()) {
            arrayList.add(TextItem3("我的发布"))
        }
        val items = items
        val it = items.iterator()
        while (it.hasNext()) {
            arrayList.add(ItemWrapper3(it.next()))
        }
        adapter.setItems(loadState, arrayList)
        // Without a centre the generic empty string is used; with one, a prompt to publish.
        binding.title.text = if (localCenter == null) {
            getString(R.string.empty)
        } else {
            "还没有发布过同城信息，用悬浮球「发布」开始"
        }
        // The empty text shows only when there are no posts and the state is not 2. reload's
        // renderItems(2) keeps it hidden; a later render with any other state and no posts shows
        // it.
        UrlRouter.setVisible(binding.title, items.isEmpty() && loadState != 2)
    }

    /**
     * The layout has to contain every id looked up below. A missing one throws a
     * NullPointerException naming the resource.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // AppPrefs is initialised before the login check near the end of this method reads it.
        AppPrefs.init(this)
        val view: View = layoutInflater.inflate(R.layout.activity_local_center, null, false)
        val bar: View = ViewUtils.findChildViewById(view, R.id.bar)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bar)}")
        val toolbar = ToolbarBinding.bind(bar)
        val lcEmpty = ViewUtils.findChildViewById(view, R.id.lcEmpty) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.lcEmpty)}")
        val lcList = ViewUtils.findChildViewById(view, R.id.lcList) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.lcList)}")
        val lcProgress = ViewUtils.findChildViewById(view, R.id.lcProgress) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.lcProgress)}")
        val lcRefresh = ViewUtils.findChildViewById(view, R.id.lcRefresh) as SwipeRefreshLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.lcRefresh)}")
        // The root view is assumed to be a LinearLayout; the toolbar binding comes from the bar
        // view.
        val listPageViews = ListPageViews(view as LinearLayout, toolbar, lcEmpty, lcList, lcProgress, lcRefresh)
        binding = listPageViews
        setContentView(listPageViews.root)
        ThemeColors.applyThemeTints(listPageViews.root)
        // The head layout is inflated without a parent. It becomes part of the list only through
        // the head row that renderItems adds.
        val root2: View = layoutInflater.inflate(R.layout.view_local_center_head, null, false)
        val adminRow = ViewUtils.findChildViewById(root2, R.id.adminRow) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.adminRow)}")
        val ggBox = ViewUtils.findChildViewById(root2, R.id.ggBox) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.ggBox)}")
        val ggList = ViewUtils.findChildViewById(root2, R.id.ggList) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.ggList)}")
        val ggTitle = ViewUtils.findChildViewById(root2, R.id.ggTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.ggTitle)}")
        val headAvatar = ViewUtils.findChildViewById(root2, R.id.headAvatar) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.headAvatar)}")
        val headBg = ViewUtils.findChildViewById(root2, R.id.headBg) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.headBg)}")
        // headCard is looked up only to require that it exists; the result is not kept.
        ViewUtils.findChildViewById(root2, R.id.headCard) as MaterialCardView?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.headCard)}")
        val headName = ViewUtils.findChildViewById(root2, R.id.headName) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.headName)}")
        val headNotice = ViewUtils.findChildViewById(root2, R.id.headNotice) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.headNotice)}")
        val headPill = ViewUtils.findChildViewById(root2, R.id.headPill) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.headPill)}")
        val headRzCompany = ViewUtils.findChildViewById(root2, R.id.headRzCompany) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.headRzCompany)}")
        val headRzPerson = ViewUtils.findChildViewById(root2, R.id.headRzPerson) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.headRzPerson)}")
        val headSet = ViewUtils.findChildViewById(root2, R.id.headSet) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.headSet)}")
        val headUid = ViewUtils.findChildViewById(root2, R.id.headUid) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.headUid)}")
        val statsRow = ViewUtils.findChildViewById(root2, R.id.statsRow) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.statsRow)}")
        val storeCard = ViewUtils.findChildViewById(root2, R.id.storeCard) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.storeCard)}")
        val storeGrid = ViewUtils.findChildViewById(root2, R.id.storeGrid) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.storeGrid)}")
        val storeTitle = ViewUtils.findChildViewById(root2, R.id.storeTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.storeTitle)}")
        val toolCard = ViewUtils.findChildViewById(root2, R.id.toolCard) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.toolCard)}")
        val toolGrid = ViewUtils.findChildViewById(root2, R.id.toolGrid) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.toolGrid)}")
        val vipCard = ViewUtils.findChildViewById(root2, R.id.vipCard) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.vipCard)}")
        val vipHead = ViewUtils.findChildViewById(root2, R.id.vipHead) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.vipHead)}")
        val vipRow = ViewUtils.findChildViewById(root2, R.id.vipRow) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.vipRow)}")
        val vipTip = ViewUtils.findChildViewById(root2, R.id.vipTip) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.vipTip)}")
        val vipTitle = ViewUtils.findChildViewById(root2, R.id.vipTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.vipTitle)}")
        // The constructor arguments are positional and must follow the binding's declared order.
        headBinding = ItemLocalBinding(
            root2 as LinearLayout, adminRow, ggBox, ggList, ggTitle, headAvatar, headBg, headName,
            headNotice, headPill, headRzCompany, headRzPerson, headSet, headUid, statsRow, storeCard,
            storeGrid, storeTitle, toolCard, toolGrid, vipCard, vipHead, vipRow, vipTip, vipTitle
        )
        head = headBinding
        (listPageViews.user.titleView as TextView).text = "同城信息"
        (listPageViews.user.backButton as ImageView).setOnClickListener(
            LocalCenterClickListener3(this, 1)
        )
        (binding.user.moreButton as ImageView).setImageResource(R.drawable.ic_menu)
        (listPageViews.user.moreButton as ImageView).contentDescription = "菜单"
        (listPageViews.user.moreButton as ImageView).setOnClickListener(
            LocalCenterClickListener3(this, 2)
        )
        // The adapter is created before reload runs, because reload calls renderItems, which calls
        // adapter.setItems.
        adapter = PostAdapter(LocalCenterLambda(this, 2), ItemFormatter.FORMATTER_15, LocalCenterCallback(
            this, 0), MultiCaseLambda(4, this), null, LocalCenterLambda(this, 3))
        listPageViews.list.layoutManager = LinearLayoutManager(this)
        listPageViews.list.adapter = adapter
        // The scroll listener is ScrollDispatcher case 18 with this activity; pull-to-refresh uses
        // ActivityCallbacks case 7.
        listPageViews.list.addOnScrollListener(ScrollDispatcher(18, this))
        listPageViews.refresh.setOnRefreshListener(
            ActivityCallbacks(7, this)
        )
        listPageViews.title.setOnClickListener(
            LocalCenterClickListener3(this, 3)
        )
        // Without a login, the page shows a toast, starts LoginActivity and finishes itself before
        // any load is started.
        if (!AppPrefs.isLoggedIn()) {
            UrlRouter.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        } else {
            reload()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows onCreate, which already loaded the page
        if (!resumed) {
            resumed = true
        } else if (AppPrefs.isLoggedIn()) {
            // Later resumes reload only while the user is still logged in; otherwise the current
            // content stays as it is.
            reload()
        }
    }

    /**
     * str is the text to copy and str2 the toast shown after copying. An empty str copies nothing
     * and shows a fixed toast instead.
     */
    fun copyText(str: String, str2: String) {
        if (StringUtils.isEmpty(str)) {
            UrlRouter.showToast(this, "暂无内容")
            return
        }
        (getSystemService("clipboard") as ClipboardManager).setPrimaryClip(ClipData.newPlainText("zssq", str))
        // Shown only after the clip has been set on the system clipboard under a fixed label.
        UrlRouter.showToast(this, str2)
    }
}
