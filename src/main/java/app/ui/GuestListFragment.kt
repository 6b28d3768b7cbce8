/*
 * Shows a paged two-column grid of guest entries with tab chips, a search keyword and a filter
 * dialog whose choices are held in this fragment's mutable fields. onCreateView looks up every
 * required view into a DetailListBinding, and onViewCreated wires the adapter, listeners and tabs,
 * then starts the first load. refresh resets paging and clears items, then loadNextPage launches
 * ListRefreshCoroutine as a cancellable job guarded by isLoading. fetchPage separately launches
 * JyDetailLoad. The companion builds the built-in option lists, range labels, empty-list messages
 * and the choice dialogs that edit the filter fields.
 */
package app.ui

import app.ui.HkClickListener as GuestListClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.api.AppPrefs
import app.api.DialogActionListener
import app.api.ThemeColors
import app.model.ChoiceItem
import widget.OptionItemsListener as ChoicePickListener
import app.model.JsonModelParser
import app.model.JyCounts
import app.model.JyMeta
import app.model.JyQuota
import app.model.UiHelper
import app.recyclerview.scroll.ScrollDispatcher
import app.ui.binding.DetailListBinding
import androidx.core.content.ContextCompat as ColorCompat
import app.ui.PriceSource as PageActionProvider
import app.ui.ChoiceDialogClick as OptionActionListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import cn.velbedex.R
import cn.velbedex.ui.JyFormActivity
import cn.velbedex.ui.LoginActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GuestListFragment : Fragment(), PageActionProvider {
    // --- Binding & Adapter ---
    var binding: DetailListBinding? = null
    /**
     * Assigned in onViewCreated; reading it earlier throws.
     */
    lateinit var adapter: FeedAdapter2

    // --- Color & Theme ---
    var brandColor = 0

    // --- Filter state ---
    @JvmField
    var selectedTab = "all"
    @JvmField
    var sortKey = "default"
    @JvmField
    var keyword = ""
    @JvmField
    var locationFilter = JyRegion()

    // --- Filter parameters ---
    @JvmField
    var gender = 0
    /**
     * Matched as a pair against ageOptions by getRangeLabel, where 0 means an open bound, e.g.
     * (46, 0) is the top band.
     */
    var ageMin = 0
    var ageMax = 0
    /**
     * Matched as a pair against heightOptions in the same way as the age bounds.
     */
    var heightMin = 0
    var heightMax = 0
    @JvmField
    var maritalStatus = 0
    @JvmField
    var education = 0
    @JvmField
    var industry = 0
    @JvmField
    var pay = 0
    @JvmField
    var markingType = 0
    @JvmField
    var activeDays = 0
    @JvmField
    var hasPhoto = 0
    @JvmField
    var vipOnly = 0

    // --- Pagination ---
    var page = 1
    var hasMoreData = false
    /**
     * Blocks a second loadNextPage while one is running; refresh forces it false after cancelling
     * loadJob so the new load is not refused.
     */
    var isLoading = false
    /** The running page load, which a refresh (a tab, a filter) cancels. */
    private var loadJob: Job? = null
    /**
     * Set once in onViewCreated, so a rebuilt view does not repeat the first load; onResume
     * reloads only after it is set.
     */
    var initialLoaded = false

    // --- Data ---
    val items = ArrayList<Any?>()
    @JvmField
    var filter =
        JyMeta("", "", "", "", emptyList(), false, false,
            emptyList(), emptyList(), emptyList(), emptyMap(),
            JyQuota(), JyCounts(), "", "")

    /**
     * Inflates fragment_jy without attaching it, finds each required child by id and builds
     * DetailListBinding from them; the root is cast to LinearLayout, so the layout's root must be
     * one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_jy, container, false)

        // Reports the first required child view that is absent from the layout
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val jyEmpty = ViewBindings.findChildViewById<TextView>(view, R.id.jyEmpty) ?: missing(R.id.jyEmpty)
        val jyEmptyBox = ViewBindings.findChildViewById<LinearLayout>(view, R.id.jyEmptyBox) ?: missing(R.id.jyEmptyBox)
        val jyFilterBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.jyFilterBtn) ?: missing(R.id.jyFilterBtn)
        val jyJoin = ViewBindings.findChildViewById<TextView>(view, R.id.jyJoin) ?: missing(R.id.jyJoin)
        val jyList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.jyList) ?: missing(R.id.jyList)
        val jyMineBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.jyMineBtn) ?: missing(R.id.jyMineBtn)
        val jyNav = ViewBindings.findChildViewById<LinearLayout>(view, R.id.jyNav) ?: missing(R.id.jyNav)
        val jyNavBox = ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.jyNavBox) ?: missing(R.id.jyNavBox)
        val jyProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.jyProgress) ?: missing(R.id.jyProgress)
        val jyRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.jyRefresh) ?: missing(R.id.jyRefresh)
        val root = view as LinearLayout
        val jySearch = ViewBindings.findChildViewById<ImageView>(view, R.id.jySearch) ?: missing(R.id.jySearch)
        val jySeg = ViewBindings.findChildViewById<LinearLayout>(view, R.id.jySeg) ?: missing(R.id.jySeg)
        val jyStat = ViewBindings.findChildViewById<TextView>(view, R.id.jyStat) ?: missing(R.id.jyStat)
        val jyTitle = ViewBindings.findChildViewById<TextView>(view, R.id.jyTitle) ?: missing(R.id.jyTitle)
        val jyVipBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.jyVipBtn) ?: missing(R.id.jyVipBtn)

        binding = DetailListBinding(
            root, jyEmpty, jyEmptyBox, jyFilterBtn, jyJoin, jyList, jyMineBtn, jyNav,
            jyNavBox, jyProgress, jyRefresh, jySearch, jySeg, jyStat, jyTitle, jyVipBtn
        )
        return root
    }

    /**
     * Clearing binding lets the guards in bindTabs, loadNextPage and getPrimary skip work once the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Reloads both details and the list on every return, but only while a view exists and after
     * the first load has started.
     */
    override fun onResume() {
        super.onResume()
        if (binding != null && initialLoaded) {
            fetchPage()
            refresh()
        }
    }

    /**
     * Relies on onCreateView having set binding; the adapter must exist before the list and its
     * span lookup receive it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val themeColors = ThemeColors.palette
        ThemeColors.applyThemeTints(binding!!.root)

        // Initialize brand color
        val ctx = requireContext()
        val baseColor = ColorCompat.getColor(ctx, R.color.local_brand)
        // Computed before the adapter is built, since the adapter takes this color.
        brandColor = ViewUtils.colorForTheme(ctx, baseColor, filter.color)

        // Parse arguments
        val tab = arguments?.getString("tab")
        // Arguments override the defaults only when non-blank.
        if (!tab.isNullOrBlank()) selectedTab = tab
        val kw = arguments?.getString("kw") ?: ""
        if (!kw.isBlank()) keyword = kw

        // Setup Adapter
        adapter = FeedAdapter2(LambdaActionHandler(this, 1), LambdaActionHandler(this, 2), brandColor)


        binding!!.jyList.run {
            layoutManager =
                GridLayoutManager(requireContext(), 2).apply { spanSizeLookup = ItemTypeSelector(this@GuestListFragment.adapter) }
            adapter = this@GuestListFragment.adapter
            addOnScrollListener(ScrollDispatcher(14, this@GuestListFragment))
        }


        binding!!.jyRefresh.setOnRefreshListener(ActivityCallbacks(1, this))


        binding!!.title.setOnClickListener(GuestListClickListener(this, 0))
        binding!!.subtitle.setOnClickListener(GuestListClickListener(this, 1))
        binding!!.jySearch.setOnClickListener(GuestListClickListener(this, 2))
        binding!!.avatar.setOnClickListener(GuestListClickListener(this, 3))
        binding!!.jyMineBtn.setOnClickListener(GuestListClickListener(this, 4))
        binding!!.jyVipBtn.setOnClickListener(GuestListClickListener(this, 5))

        // Bind filter chips
        bindTabs()

        // Initial load
        if (!initialLoaded) {
            initialLoaded = true
            fetchPage()
            refresh()
        }
    }

    /**
     * Uses filter.tabs when present, else tabOptions, so the list is never empty and first()
     * cannot throw; e.g. selectedTab "girl" with tabs all and new becomes "all".
     */
    fun bindTabs() {
        if (binding == null) return
        val tabs = if (filter.tabs.isEmpty()) tabOptions() else filter.tabs

        if (tabs.none { it.value == selectedTab }) {
            selectedTab = tabs.first().value
        }

        NavHelper.bindFilterChips(
            binding!!.jySeg, tabs.map { Pair(it.value, it.label) },
            LambdaActionHandler(this, 4),
            LambdaActionHandler(this, 5)
        )
    }


    /**
     * This launch is not kept in loadJob, so refresh does not cancel it.
     */
    fun fetchPage() {
        lifecycleScope.launch { JyDetailLoad(this@GuestListFragment) }
    }


    /**
     * Keeps the job so refresh can cancel it; the guard also skips loading when no view exists.
     */
    fun loadNextPage() {
        if (isLoading || binding == null) return
        isLoading = true
        loadJob = lifecycleScope.launch { ListRefreshCoroutine(this@GuestListFragment).run() }
    }

    fun refresh() {
        // Restarts paging from page 1 with an empty list before loading. binding!! means this must
        // only run while a view exists. A page still loading is cancelled, so this list is not
        // dropped.
        page = 1
        items.clear()
        UrlRouter.setVisible(binding!!.jyProgress, true)
        // Cancels before clearing the flag, so loadNextPage below is not refused.
        loadJob?.cancel(); isLoading = false
        loadNextPage()
    }

    /**
     * Sends a logged-out user to LoginActivity; otherwise opens the form at the "basic" section.
     */
    fun openJoinForm() {
        if (!AppPrefs.isLoggedIn()) {
            val context = requireContext()
            UiHelper.startActivityChecked(context, "请先登录", context, LoginActivity::class.java)
            return
        }
        val list = JyFormActivity.sectionTabs
        AppUi.openJyForm(requireContext(), "basic")
    }

    /**
     * No primary action without a view; otherwise a publish entry whose click runs
     * FilterOptionsAction code 0.
     */
    override fun getPrimary(): PagePublish? =
        if (binding == null) null else PagePublish("我要入驻", "ic_write", FilterOptionsAction(this, 0))

    override fun getSecondary(): PagePublish? = null

    /**
     * Falls back to four built-in orders while filter.orders is empty.
     */
    fun sortOptions(): List<ChoiceItem> =
        if (filter.orders.isEmpty()) listOf(
            ChoiceItem("default", "综合排序"), ChoiceItem("new", "刚刚活跃"),
            ChoiceItem("hot", "最多浏览"), ChoiceItem("vip", "只看会员")
        ) else filter.orders

    /**
     * Each row shows the current value of one filter and pairs it with a FilterOptionsAction code;
     * OptionActionListener gets the whole list to dispatch the chosen row.
     */
    fun showFilterDialog() {
        val options = arrayListOf<Pair<String, FilterOptionsAction>>().apply {
            add(UiHelper.concatStrings("地区：", locationFilter.text.ifBlank { "全部地区" }) to FilterOptionsAction(this@GuestListFragment, 8))
            add("排序：${sortOptions().find { it.value == sortKey }?.label ?: "综合排序"}" to FilterOptionsAction(this@GuestListFragment, 9))
            add("性别：${if (gender == 1) "男" else if (gender == 2) "女" else "不限"}" to FilterOptionsAction(this@GuestListFragment, 10))
            // e.g. ageMin 26, ageMax 30 shows the band label, while 27 and 30 fall back to "27 -
            // 30".
            add("年龄：${getRangeLabel(ageOptions(), ageMin, ageMax)}" to FilterOptionsAction(this@GuestListFragment, 11))
            add("身高：${getRangeLabel(heightOptions(), heightMin, heightMax)}" to FilterOptionsAction(this@GuestListFragment, 12))
            add(UiHelper.concatStrings("婚姻：", JsonModelParser.labelOfIdFromOptions(maritalStatus, filter.getOptionList("marstatus")).ifBlank { "不限" }) to FilterOptionsAction(this@GuestListFragment, 13))
            add(UiHelper.concatStrings("学历：", JsonModelParser.labelOfIdFromOptions(education, filter.getOptionList("education")).ifBlank { "不限" }) to FilterOptionsAction(this@GuestListFragment, 1))
            add(UiHelper.concatStrings("行业：", JsonModelParser.labelOfIdFromOptions(industry, filter.getOptionList("industry")).ifBlank { "不限" }) to FilterOptionsAction(this@GuestListFragment, 2))
            add(UiHelper.concatStrings("月薪：", JsonModelParser.labelOfIdFromOptions(pay, filter.getOptionList("pay")).ifBlank { "不限" }) to FilterOptionsAction(this@GuestListFragment, 3))
            add(UiHelper.concatStrings("交往目的：", JsonModelParser.labelOfIdFromOptions(markingType, filter.getOptionList("markingtype")).ifBlank { "不限" }) to FilterOptionsAction(this@GuestListFragment, 4))
            add("活跃度：${if (activeDays > 0) "近 $activeDays 天活跃" else "不限"}" to FilterOptionsAction(this@GuestListFragment, 5))
            add("有照片：${if (hasPhoto == 1) "仅看有照片" else "不限"}" to FilterOptionsAction(this@GuestListFragment, 6))
            add("会员：${if (vipOnly == 1) "仅看会员" else "不限"}" to FilterOptionsAction(this@GuestListFragment, 7))
        }

        DialogBuilder(requireContext()).apply {
            setTitle("筛选嘉宾")
            setItems(options.map { it.first }.toTypedArray<CharSequence>(), OptionActionListener(1, options))
            setNeutralButton("重置", SettingsDialogClickListener(this@GuestListFragment, 3))
            // With a keyword set, the negative button offers to clear it instead of only closing.
            setNegativeButton(if (keyword.isBlank()) "取消" else "清除“$keyword”", SettingsDialogClickListener(this@GuestListFragment, 4))
        }.create().show()
    }

    // --- Option lists and dialogs ---
    companion object {
        /**
         * Fallback tabs used whenever filter.tabs is empty.
         */
        @JvmStatic
        fun tabOptions(): List<ChoiceItem> = listOf(
            ChoiceItem("all", "推荐"), ChoiceItem("new", "最新"), ChoiceItem("vip", "会员"),
            ChoiceItem("boy", "找男友"), ChoiceItem("girl", "找女友")
        )

        @JvmStatic
        fun showOptionDialog(
            fragment: GuestListFragment, options: List<ChoiceItem>, selected: String, onSelected: (String) -> Unit
        ) {
            // Fewer than two options shows a toast instead of a dialog.
            if (options.size <= 1) { UrlRouter.showToast(fragment.requireContext(), "这一项还没有可选项"); return }

            // The selected option is marked with a leading dot; the others show their plain label.
            val items = options.mapIndexed { _, option ->
                if (option.value == selected) {
                    UiHelper.concatStringBuilder("· ", option.label)
                } else {
                    option.label
                }
            }

            DialogBuilder(fragment.requireContext()).apply {
                setTitle("选择")
                setItems(items.toTypedArray<CharSequence>(), ChoicePickListener(onSelected, options, 2))
                setNegativeButton("返回", SettingsDialogClickListener(fragment, 2))
            }.create().show()
        }

        @JvmStatic
        fun withUnlimitedOption(fragment: GuestListFragment, options: List<ChoiceItem>): ArrayList<ChoiceItem> {
            return arrayListOf<ChoiceItem>().apply {
                add(ChoiceItem("0", "不限"))
                for (option in options) {
                    if (option.value != "0") {
                        add(option)
                    }
                }
            }
        }

        /**
         * A max of 0 means no upper bound, and (0, 0) means unlimited.
         */
        @JvmStatic
        fun ageOptions(): List<RangeOption> = listOf(
            RangeOption(0, 0, "不限"), RangeOption(18, 25, "18-25岁"),
            RangeOption(26, 30, "26-30岁"), RangeOption(31, 35, "31-35岁"),
            RangeOption(36, 45, "36-45岁"), RangeOption(46, 0, "46岁以上")
        )

        @JvmStatic
        fun heightOptions(): List<RangeOption> = listOf(
            RangeOption(0, 0, "不限"), RangeOption(150, 160, "150-160cm"),
            RangeOption(161, 170, "161-170cm"), RangeOption(171, 175, "171-175cm"),
            RangeOption(176, 180, "176-180cm"), RangeOption(181, 0, "180cm以上")
        )

        @JvmStatic
        fun getRangeLabel(options: List<RangeOption>, min: Int, max: Int): String {
            // Exact band match first; otherwise any non-zero bound gives "min - max", e.g. (20, 0)
            // shows "20 - 0", and (0, 0) shows unlimited.
            return options.find { it.min == min && it.max == max }?.label ?: if (min > 0 || max > 0) "$min - $max" else "不限"
        }

        @JvmStatic
        fun getSelectedTabLabel(fragment: GuestListFragment): String {
            // Uses the same tab source as bindTabs and returns an empty string when selectedTab is
            // not among them.
            return (if (fragment.filter.tabs.isEmpty()) tabOptions() else fragment.filter.tabs).find {
                it.value == fragment.selectedTab
            }?.label ?: ""
        }

        @JvmStatic
        fun getEmptyMessage(fragment: GuestListFragment): String {
            // The first matching case wins: keyword, then region, then the vip tab, then a
            // login-required view, then a logged-out user, then the default.
            return when {
                fragment.keyword.isNotBlank() -> """没有找到“${fragment.keyword}”相关的嘉宾"""
                fragment.locationFilter.province > 0 -> """${fragment.locationFilter.text}还没有嘉宾入驻"""
                fragment.selectedTab == "vip" -> "还没有会员嘉宾"
                fragment.filter.loginView && !AppPrefs.isLoggedIn() -> "登录后可查看嘉宾资料"
                !AppPrefs.isLoggedIn() -> "登录并入驻，让同城的TA看见你"
                else -> "还没有符合条件的嘉宾，换个筛选试试"
            }
        }

        @JvmStatic
        fun showRangeDialog(fragment: GuestListFragment, options: List<RangeOption>, onSelected: (Int, Int) -> Unit) {
            DialogBuilder(fragment.requireContext()).apply {
                setTitle("选择区间")
                setItems(options.map { it.label }.toTypedArray<CharSequence>(), DialogActionListener(onSelected, 15, options))
                setNegativeButton("返回", SettingsDialogClickListener(fragment, 1))
            }.create().show()
        }
    }
}
