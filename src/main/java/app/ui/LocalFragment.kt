/*
 * Hosts the local feed page, made of a configurable header, an optional local-info block and a
 * paged list of feed items. Arguments and AppPrefs seed the filter fields. onViewCreated builds
 * the adapter and listeners and applies the theme, and on the first creation only it calls reload
 * and fetchLocalInfo. reload resets to page 1 and calls fetchPage, which sets the loading flag and
 * launches loadLocalList; loadMore advances the page only when no request is running and hasMore
 * is set. renderList merges localInfo and items into adapter segments, applyTheme styles the
 * header from localInfo and the API config, and onResume and store re-theme and reload after city,
 * town or fzId changes.
 */
package app.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import actions.ClickAction
import app.api.ApiClient
import app.api.AppPrefs
import app.api.ImageLoader
import app.model.FeedItem
import app.model.HomeData
import app.ui.ItemWrapper3 as ThreadItem
import app.ui.MultiCaseLambda as LocalFragmentTask
import app.ui.ActivityCallbacks as RefreshHandler
import app.ui.FragmentClickListener3 as LocalClickListener
import app.ui.PostTypeAction as LocalFragmentAction
import app.ui.ClickActionHandler as LocalItemHandler
import app.ui.GpRefreshTask as LocalInfoLoader
import app.recyclerview.scroll.ScrollDispatcher
import app.ui.binding.FeedItemBinding
import cn.velbedex.R
import cn.velbedex.ui.CityActivity
import kotlinx.coroutines.launch

/** 本地页：头部、local-info 内容块与帖子列表。 */
class LocalFragment : Fragment(), SettingsStore, PriceSource {
    /**
     * Non-null only between onCreateView and onDestroyView; renderList, fetchPage, applyTheme and
     * the listener setup dereference it with !!, so they must run while the view exists.
     */
    var binding: FeedItemBinding? = null
    lateinit var adapter: PostAdapter

    var cityId = 0
    var userVersion = 0   // 上次记下的 AppPrefs.getFzId()，变化时重拉 local-info
    var category = 0
    var town: String = ""
    var keyword = ""
    var noHead = false
    var sqId = 0
    // 顶部 local-info（头部配色/标题、列表首位内容块）；列表项由 PostAdapter 渲染
    var localInfo: HomeData? = null
    @JvmField
    var extraItems: List<Any> = emptyList()
    val items = mutableListOf<FeedItem>()
    @JvmField
    var tab = "rec"
    /**
     * Page for the next fetch: reload sets it to 1 and loadMore increments it before fetchPage, so
     * the first loadMore after a reload requests page 2.
     */
    var page = 1
    var hasMore = false
    /**
     * While true, fetchPage and loadMore return immediately, so requests never overlap.
     */
    var loading = false
    /**
     * Set on the first onViewCreated, so a recreated view does not trigger another reload and
     * fetchLocalInfo.
     */
    var initialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            cityId = it.getInt("city", 0)
            category = it.getInt("cat", 0)
            town = it.getString("town", "") ?: ""
            keyword = it.getString("kw", "") ?: ""
            noHead = it.getBoolean("nohead", false)
            sqId = it.getInt("sq", 0)
        }
        // Recorded here so that onResume refetches local-info only when AppPrefs.getFzId() differs
        // from this value.
        userVersion = AppPrefs.getFzId()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_local, container, false)
        // 逐个查找必需的子 View，缺失时报出其资源名
        var id = R.id.l_empty
        // Each lookup first stores its ID in id, and a missing view exits run with id still naming
        // it. For example, a missing l_list leaves id = R.id.l_list, and the exception below
        // reports that resource name; if every view is found, the method returns root from inside
        // run.
        run {
            val lEmpty = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.l_head_back
            val lHeadBack = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.l_head_gap
            val lHeadGap = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.l_head_line
            val lHeadLine = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.l_head_more
            val lHeadMore = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.l_head_right
            val lHeadRight = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.l_header
            val lHeader = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.l_list
            val lList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.l_progress
            val lProgress = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = R.id.l_refresh
            val lRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id) ?: return@run
            id = R.id.l_search_box
            val lSearchBox = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.l_search_tip
            val lSearchTip = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The cast throws ClassCastException if the layout root is not a FrameLayout; root is
            // passed twice to FeedItemBinding.
            val root = view as FrameLayout
            binding = FeedItemBinding(
                root, lEmpty, lHeadBack, lHeadGap, lHeadLine, lHeadMore, lHeadRight,
                lHeader, lList, lProgress, lRefresh, lSearchBox, lSearchTip, root,
            )
            return root
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it lets onResume and getSecondary detect that no view exists.
        binding = null
    }

    // 城市/区或 AppPrefs.getFzId() 有变化时，刷新头部并重拉列表
    override fun onResume() {
        super.onResume()
        if (binding == null) return
        val city = AppPrefs.getCityId()
        // A town id of 0 or below maps to an empty town, so switching from a named town to none
        // counts as a change.
        val nextTown = if (AppPrefs.getTownId() > 0) AppPrefs.getTownName() else ""
        var relistdata = false
        if (cityId != city || town != nextTown) {
            cityId = city
            town = nextTown
            relistdata = true
        }
        if (userVersion != AppPrefs.getFzId()) {
            userVersion = AppPrefs.getFzId()
            // localInfo is cleared before fetchLocalInfo, so the applyTheme and reload below use
            // default header values and omit the local-info block.
            localInfo = null
            fetchLocalInfo()
            relistdata = true
        }
        if (relistdata) {
            applyTheme()
            reload()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = PostAdapter(
            LocalItemHandler(this, 0),
            DefaultAdapterCallbacks.none,
            LocalFragmentAction(this, 0),
            LocalFragmentTask(5, this),
            null, null, false, false, 0xF0,
        )
        binding!!.lList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.lList.adapter = adapter
        binding!!.lList.addOnScrollListener(ScrollDispatcher(19, this))
        binding!!.lRefresh.setOnRefreshListener(RefreshHandler(8, this))
        binding!!.lEmpty.setOnClickListener(LocalClickListener(this, 0))
        binding!!.lHeadMore.setOnLongClickListener(LongPressListener(0, this))
        binding!!.lHeadRight.setOnClickListener(LocalClickListener(this, 1))
        binding!!.lSearchBox.setOnClickListener(LocalClickListener(this, 2))
        binding!!.lHeadMore.setOnClickListener(LocalClickListener(this, 3))
        // Inside CityActivity the back button is shown and wired, and applyTheme keeps the header
        // at the plain card color and hides the header gap.
        val inCity = activity is CityActivity
        UrlRouter.setVisible(binding!!.lHeadBack, inCity)
        if (inCity) {
            binding!!.lHeadBack.setOnClickListener(LocalClickListener(this, 4))
        }
        // Re-read from AppPrefs on every view creation, overriding the arguments read in onCreate
        // and any values set by store while no view existed.
        cityId = AppPrefs.getCityId()
        town = if (AppPrefs.getTownId() > 0) AppPrefs.getTownName() else ""
        applyTheme()
        if (!initialized) {
            initialized = true
            reload()
            fetchLocalInfo()
        }
        // Runs on every view creation, unlike the initialized-guarded loads above.
        lifecycleScope.launch { LocalNavigator(this@LocalFragment)() }
    }

    fun fetchLocalInfo() {
        lifecycleScope.launch { LocalInfoLoader(this@LocalFragment)() }
    }

    // 回到第 1 页重新拉取
    fun reload() {
        // Items are cleared and rendered with state 2 before fetchPage, so the empty view stays
        // hidden and fetchPage's page-1 check finds an empty list and shows the progress bar.
        page = 1
        items.clear()
        renderList(2)
        fetchPage()
    }

    fun fetchPage() {
        if (loading) return
        loading = true
        // Only page-1 fetches touch the progress bar, showing it when the list is empty and hiding
        // it otherwise; loadMore sets the adapter's load state instead.
        if (page == 1) UrlRouter.setVisible(binding!!.lProgress, items.isEmpty())
        lifecycleScope.launch { loadLocalList() }
    }

    fun loadMore() {
        // If either guard fails, page stays unchanged.
        if (loading || !hasMore) return
        page++
        adapter.setLoadState(2)
        fetchPage()
    }

    // 列表数据/状态 → 拼分段列表给 adapter
    fun renderList(state: Int) {
        val segments = mutableListOf<Any>()
        // 分类 0 且无关键词时，local-info 内容块插在首位
        val info = localInfo
        if (info != null && info.blocks.isNotEmpty() && category == 0 && keyword.isBlank()) {
            segments.add(CallbackItem(ClickAction(this, 25, info)))
        }
        items.forEach { segments.add(ThreadItem(it)) }
        adapter.setItems(state, segments)
        // The empty view ignores segments: with no items it shows for every state except 2, even
        // when the local-info block is present.
        UrlRouter.setVisible(binding!!.lEmpty, items.isEmpty() && state != 2)
    }

    fun applyTheme() {
        val cfg = ApiClient.getConfig()
        val info = localInfo
        val context = requireContext()
        val headerBg = if (activity is CityActivity) {
            ContextCompat.getColor(context, R.color.card)
        } else {
            ViewUtils.colorForTheme(context, ContextCompat.getColor(context, R.color.card), info?.top?.bg ?: "")
        }
        binding!!.lHeader.setBackgroundColor(headerBg)
        // The tint falls back to local_username unless localInfo supplies a non-blank top.text.
        val iconColor = if (info != null && !info.top.text.isBlank()) {
            ViewUtils.colorForTheme(context, ContextCompat.getColor(context, R.color.local_username), info.top.text)
        } else {
            ContextCompat.getColor(context, R.color.local_username)
        }
        binding!!.lHeadMore.imageTintList = ColorStateList.valueOf(iconColor)
        val rightImg = info?.top?.rightImg ?: ""
        val rightUrl = info?.top?.rightUrl
        // Visible only when both rightImg and rightUrl are non-blank; the image below loads
        // whenever rightImg is non-blank.
        UrlRouter.setVisible(binding!!.lHeadRight, !rightImg.isBlank() && rightUrl != null && !rightUrl.isBlank())
        if (!rightImg.isBlank()) {
            ImageLoader.load(binding!!.lHeadRight, rightImg, R.drawable.ic_local_more, 24)
            binding!!.lHeadRight.contentDescription = rightUrl?.name
        }
        val pageBg = ViewUtils.colorForTheme(context, ContextCompat.getColor(context, R.color.bg), info?.bgColor ?: "")
        binding!!.root.setBackgroundColor(pageBg)
        val tips = info?.top?.tips ?: ""
        val style = cfg.localStyle
        val title = if (tips.isBlank()) style.searchTips else tips
        // A keyword takes precedence over tips, and tips take precedence over style.searchTips.
        binding!!.lSearchTip.text = if (!keyword.isBlank()) keyword else title
        UrlRouter.setVisible(binding!!.lHeader, !noHead)
        // The line needs a visible header and style.searchLine, and the gap is also hidden inside
        // CityActivity.
        UrlRouter.setVisible(binding!!.lHeadLine, !noHead && style.searchLine)
        UrlRouter.setVisible(binding!!.lHeadGap, !noHead && activity !is CityActivity)
        // Depends only on the config's moreMenu, not on noHead or localInfo.
        UrlRouter.setVisible(
            binding!!.lHeadMore,
            ApiClient.getConfig().moreMenu.show && ApiClient.getConfig().moreMenu.items.isNotEmpty(),
        )
    }

    override fun getPrimary() = null

    /**
     * Null once the view is destroyed, so the publish entry exists only while the fragment has a
     * view.
     */
    override fun getSecondary() = if (binding == null) null else PagePublish(
        "发布", "ic_write",
        LocalFragmentAction(this, 1),
    )

    override fun contains2(target: String) = target == "city"

    override fun store(newTown: String, cityId: Int) {
        this.cityId = cityId
        // Resetting category to 0 lets renderList show the local-info block again; the theme and
        // list are refreshed only while the view exists.
        category = 0
        this.town = newTown
        if (binding != null) {
            applyTheme()
            reload()
        }
    }
}
