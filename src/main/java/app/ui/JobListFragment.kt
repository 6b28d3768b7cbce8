/*
 * Shows a paged list of either job posts or resumes, switched by a two-chip segment, with category
 * chips, a filter dialog and pickers. onCreateView finds each required child view and keeps them
 * in a ShapeModelHolder. onViewCreated reads tab, keyword and category from the arguments, wires
 * the list, refresh and button listeners, renders the chips and starts the first load. The current
 * query lives in the public fields, from tab through recruitStatusIndex. reload restarts paging
 * from page 1 and cancels any running page load, while loadSnapshot launches loadMeta on its own.
 */
package app.ui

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.api.AppPrefs
import app.api.ThemeColors
import app.model.JsonModelParser
import app.model.LgMeta
import app.model.ValueLabel
import widget.OptionItemsListener as PickDialogClick
import app.recyclerview.scroll.ScrollDispatcher
import app.ui.binding.ShapeModelHolder
import cn.velbedex.R
import app.ui.ActivityCallbacks as RefreshListener
import app.ui.MixedListAdapter2 as JobAdapter
import app.ui.RegionInfo as AreaInfo
import app.ui.GmDialogListener as JobListDialogListener
import app.ui.MinePublishAction as JobListAction
import app.ui.SettingsKeyHandler as JobListCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Adapts the callbacks for NavHelper.bindFilterChips: a chip counts as selected only when isOn
 * returns exactly true, and onPick's result is discarded.
 */
private fun ViewGroup.bindFilterChips(items: List<Pair<String, String>>, isOn: (String) -> Any?, onPick: (String) -> Any?) =
    NavHelper.bindFilterChips(this, items, { isOn(it) == true }, { onPick(it) })

class JobListFragment :
    Fragment(),
    PriceSource,
    SettingsStore {

    // Non-null only between onCreateView and onDestroyView; view-touching methods return early or
    // skip their work when it is null.
    var binding: ShapeModelHolder? = null
    // Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var adapter: JobAdapter

    // onViewCreated only accepts "job" or "resume" from the arguments; showFilterDialog and
    // emptyMessage compare against "job".
    @JvmField
    var tab = "job"
    @JvmField
    var categoryId: Int = 0
    // When non-blank, it takes priority in emptyMessage, and it turns the filter dialog's negative
    // button into a clear-keyword label.
    @JvmField
    var keyword: String = ""
    // area.rid > 0 counts as an area filter in emptyMessage, and joinNames gives the label shown
    // for it.
    @JvmField
    var area: AreaInfo = AreaInfo()
    // Matched against the values in filterOptions.orders to find the sort label, with "综合排序" when
    // none matches.
    @JvmField
    var sortKey: String = "default"
    // Starts empty, so renderCategories hides the category bar until cats has entries, and the
    // dialog lookups may return blank labels.
    @JvmField
    var filterOptions = LgMeta()

    // The indices for settlement, salary, education, experience and job status are looked up as
    // ids in filterOptions lists. Gender, recruit status and recommend are read directly, where 1
    // and 2 are specific choices and any other value shows as "不限".
    @JvmField
    var settlementIndex: Int = 0
    @JvmField
    var salaryIndex: Int = 0
    @JvmField
    var educationIndex: Int = 0
    @JvmField
    var experienceIndex: Int = 0
    @JvmField
    var genderIndex: Int = 0
    @JvmField
    var jobStatusIndex: Int = 0
    // 0 means no limit; for example, 7 shows as "近 7 天".
    @JvmField
    var publishDays: Int = 0
    @JvmField
    var recommendIndex: Int = 0
    @JvmField
    var recruitStatusIndex: Int = 0

    // Reset to 1 by reload.
    var page = 1
    var hasMore = false
    // Makes loadMore a no-op while set; reload clears it after cancelling loadJob, so the new
    // first page can start.
    var loading = false
    /** The running page load, which a reload (a segment, a category, a filter) cancels. */
    private var loadJob: Job? = null
    // Survives view recreation, so only the first onViewCreated on this instance loads here.
    // onResume, which follows, reloads again and cancels the load just started.
    var started = false

    // Rows of mixed types; reload clears it before page 1 is requested.
    val items = arrayListOf<Any>()

    // Offers a "发布" action with an icon name only while the view exists.
    override fun getPrimary(): PagePublish? {
        if (binding == null) return null
        return PagePublish("发布", "ic_write", JobListAction(this, 0))
    }

    override fun getSecondary(): PagePublish? = null

    // Both arguments are ignored; with a live view it refreshes the metadata and restarts the
    // list.
    override fun store(town: String, i: Int) {
        if (binding == null) return
        loadSnapshot()
        reload()
    }

    // True only for the exact string "linggong".
    override fun contains2(target: String) = target == "linggong"

    // Binds views by hand. Before each lookup, id is set to the view about to be looked up, so if
    // one is missing the exception names it. For example, if the layout lacks lgList, the loop
    // stops there, and the message holds the resource name of R.id.lgList.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_lg, container, false)
        var id = R.id.lgCat
        val cat = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lgCat)
        if (cat != null) {
            id = R.id.lgCatBox
            val catBox = ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.lgCatBox)
            if (catBox != null) {
                id = R.id.lgEmpty
                val empty = ViewBindings.findChildViewById<TextView>(view, R.id.lgEmpty)
                if (empty != null) {
                    id = R.id.lgFilterBtn
                    val filterBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.lgFilterBtn)
                    if (filterBtn != null) {
                        id = R.id.lgList
                        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.lgList)
                        if (list != null) {
                            id = R.id.lgMineBtn
                            val mineBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.lgMineBtn)
                            if (mineBtn != null) {
                                id = R.id.lgProgress
                                val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.lgProgress)
                                if (progress != null) {
                                    id = R.id.lgRefresh
                                    val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.lgRefresh)
                                    if (refresh != null) {
                                        // The layout root must be a LinearLayout, or this cast
                                        // throws ClassCastException.
                                        val root = view as LinearLayout
                                        id = R.id.lgSearch
                                        val search = ViewBindings.findChildViewById<ImageView>(view, R.id.lgSearch)
                                        if (search != null) {
                                            id = R.id.lgSeg
                                            val seg = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lgSeg)
                                            if (seg != null) {
                                                id = R.id.lgTitle
                                                val title = ViewBindings.findChildViewById<TextView>(view, R.id.lgTitle)
                                                if (title != null) {
                                                    // The slot names do not describe the contents.
                                                    // cornerTopLeft=root, cornerTopRight=category chip
                                                    // row, cornerBottomRight=category scroll box,
                                                    // edgeTop=empty text, cornerBottomLeft=filter
                                                    // button, edgeBottom=list, edgeLeft=mine button,
                                                    // topLeftType=progress, topRightType=refresh,
                                                    // bottomRightType=search, bottomLeftType=segment
                                                    // row, edgeRight=title.
                                                    val holder = ShapeModelHolder(0)
                                                    holder.cornerTopLeft = root
                                                    holder.cornerTopRight = cat
                                                    holder.cornerBottomRight = catBox
                                                    holder.edgeTop = empty
                                                    holder.cornerBottomLeft = filterBtn
                                                    holder.edgeBottom = list
                                                    holder.edgeLeft = mineBtn
                                                    holder.topLeftType = progress
                                                    holder.topRightType = refresh
                                                    holder.bottomRightType = search
                                                    holder.bottomLeftType = seg
                                                    holder.edgeRight = title
                                                    binding = holder
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then holds that view's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks see null and skip their view work, instead of touching a destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
        val palette = ThemeColors.palette
        // Set by onCreateView, which runs just before this.
        val b = binding!!
        ThemeColors.applyThemeTints(b.cornerTopLeft as LinearLayout)
        // Any other tab value is ignored, keeping the current one.
        arguments?.getString("tab")?.let {
            if (it == "job" || it == "resume") {
                tab = it
            }
        }
        // A blank or missing keyword leaves the current one in place.
        arguments?.getString("kw").orEmpty().takeIf { it.isNotBlank() }?.let {
             keyword = it
        }
        // Only a positive category overrides the field, so a missing "cat" (read as 0) keeps the
        // current category.
        if ((arguments?.getInt("cat", 0) ?: 0) > 0) {
            categoryId = arguments?.getInt("cat", 0) ?: 0
        }
        // The list, scroll, refresh and button listeners all receive this fragment, and the codes
        // they are built with tell them apart.
        adapter = JobAdapter(
            JobListCallback(this, 0),
            JobListCallback(this, 1),
            JobListCallback(this, 2)
        )
        (b.edgeBottom as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (b.edgeBottom as RecyclerView).adapter = adapter
        (b.edgeBottom as RecyclerView).addOnScrollListener(ScrollDispatcher(16, this))

        (b.topRightType as SwipeRefreshLayout).setOnRefreshListener(RefreshListener(3, this))
        (b.edgeTop as TextView).setOnClickListener(JobListClick(this, 0))
        (b.bottomRightType as ImageView).setOnClickListener(JobListClick(this, 1))
        (b.cornerBottomLeft as ImageView).setOnClickListener(JobListClick(this, 2))
        (b.edgeLeft as ImageView).setOnClickListener(JobListClick(this, 3))

        // Both need binding. renderCategories hides the category bar while filterOptions has no
        // categories.
        renderSegments()
        renderCategories()

        // Runs the first metadata fetch and list load once per fragment instance.
        if (!started) {
            started = true
            loadSnapshot(); reload()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume after the first start refreshes the metadata and restarts the list from
        // page 1.
        if (binding != null && started) {
            loadSnapshot()
            reload()
        }
    }

    fun reload() {
        // Uses binding!!, so it must only run while the view exists. Callers in this class check
        // binding first.
        page = 1; items.clear()
        (binding!!.topLeftType as ProgressBar).setVisible(true)
        // loading must be cleared here, or loadMore would return early while the cancelled load is
        // still marked as running.
        loadJob?.cancel(); loading = false
        loadMore()
    }

    fun loadSnapshot() {
        // The launched job is not stored, so reload does not cancel it. It is tied to the
        // fragment's lifecycle only.
        lifecycleScope.launch { loadMeta() }
    }

    /**
     * While a page request is running, further calls do nothing, so scrolling cannot start
     * overlapping loads; a reload cancels that request instead, so the newer list is shown.
     */
    fun loadMore() {
        if (loading || binding == null) return
        loading = true
        // Kept so reload can cancel it.
        loadJob = lifecycleScope.launch { loadPage() }
    }

    // Hides the bar and returns when there are no categories. Otherwise each category becomes a
    // chip keyed by its value, with a blank value mapped to "0"; for example, ("", "全部") becomes
    // ("0", "全部").
    fun renderCategories() {
        if (binding == null) return
        val options = filterOptions.cats
        if (options.isEmpty()) {
            (binding!!.cornerBottomRight as HorizontalScrollView).setVisible(false)
            return
        }
        (binding!!.cornerTopRight as LinearLayout).bindFilterChips(
            options.map {
                (it.value.ifBlank { "0" } to it.label)
            },
            JobListCallback(this, 4),
            JobListCallback(this, 5)
        )
        (binding!!.cornerBottomRight as HorizontalScrollView).setVisible(true)
    }

    // Builds the two fixed segment chips keyed by TAB_JOB and TAB_RESUME. Unlike renderCategories,
    // it does not depend on filterOptions.
    fun renderSegments() {
        val b = binding ?: return
        (b.bottomLeftType as LinearLayout).bindFilterChips(
            listOf(
                TAB_JOB to "找招工",
                TAB_RESUME to "找活路",
            ),
            JobListCallback(this, 6),
            JobListCallback(this, 7)
        )
    }

    // Builds one dialog entry for each filter, each showing the current choice or a default. Each
    // entry carries its own action code. The job tab gives 10 entries and the resume tab 9, since
    // area, sort and publish time are in both.
    fun showFilterDialog() {
        val entries = ArrayList<Pair<String, JobListAction>>()

        val areaLabel = area.joinNames()
        entries.add("地区：${areaLabel.ifBlank { "全部地区" }}" to JobListAction(this, 12))
        val sortLabel = JsonModelParser.valueLabelOfValue(sortKey, filterOptions.orders)
        entries.add("排序：${sortLabel.ifBlank { "综合排序" }}" to JobListAction(this, 13))

        if (tab == "job") {
            // A blank label from the lookup shows as "不限".
            val settlement =
                JsonModelParser.choiceLabelOfId(settlementIndex, filterOptions.settlement).ifBlank { "不限" }
            val salary =
                JsonModelParser.choiceLabelOfId(salaryIndex, filterOptions.pay).ifBlank { "不限" }
            val education =
                JsonModelParser.choiceLabelOfId(educationIndex, filterOptions.xueli).ifBlank { "不限" }
            val experience =
                JsonModelParser.choiceLabelOfId(experienceIndex, filterOptions.workNx).ifBlank { "不限" }
            // 1 is male, 2 is female, and anything else, including 0, is unlimited, which matches
            // genderOptions.
            val gender = when (genderIndex) {1 -> "男";2 -> "女";else -> "不限"
            }
            val status = when (recruitStatusIndex) {1 -> "招聘中";2 -> "已招满";else -> "不限"
            }
            // Index 2 means urgent on this tab, but the resume branch only treats 1 as set.
            val recommend = when (recommendIndex) {1 -> "推荐位";2 -> "急招";else -> "不限"
            }

            entries.add("结算：$settlement" to JobListAction(this, 14))
            entries.add("工价：$salary" to JobListAction(this, 15))
            entries.add("学历要求：$education" to JobListAction(this, 16))
            entries.add("经验要求：$experience" to JobListAction(this, 1))
            entries.add("性别要求：$gender" to JobListAction(this, 2))
            entries.add("招聘状态：$status" to JobListAction(this, 3))
            entries.add("特别推荐：$recommend" to JobListAction(this, 4))

        } else {

            val gender = when (genderIndex) {1 -> "男";2 -> "女";else -> "不限"
            }
            entries.add("性别：$gender" to JobListAction(this, 5))
            val education =
                JsonModelParser.choiceLabelOfId(educationIndex, filterOptions.xueli).ifBlank { "不限" }
            entries.add("学历：$education" to JobListAction(this, 6))
            val experience =
                JsonModelParser.choiceLabelOfId(experienceIndex, filterOptions.workNx).ifBlank { "不限" }
            entries.add("经验：$experience" to JobListAction(this, 7))
            val salary =
                JsonModelParser.choiceLabelOfId(salaryIndex, filterOptions.pay).ifBlank { "不限" }
            entries.add("期望工价：$salary" to JobListAction(this, 8))
            val jobStatus =
                JsonModelParser.choiceLabelOfId(jobStatusIndex, filterOptions.fuli).ifBlank { "不限" }
            entries.add("求职状态：$jobStatus" to JobListAction(this, 9))
            // Only 1 shows "是". Any other value, including the 2 the job tab uses for urgent,
            // shows "不限".
            entries.add(
                "仅看推荐：${if (recommendIndex == 1) "是" else "不限"}" to JobListAction(this, 10)
            )
        }

        val publishLabel = if (publishDays > 0) "近 $publishDays 天" else "不限"
        entries.add("发布时间：$publishLabel" to JobListAction(this, 11))
        val dialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
        dialog.setTitle("筛选零工")
        val picks = entries.map { it.first }.toTypedArray()
        // ChoiceDialogClick gets the same entries list, so the tapped position lines up with its
        // label and action.
        dialog.setItems(picks, ChoiceDialogClick(2, entries))

        // Neutral resets with code 1. The negative button uses code 2 either way, and only its
        // label changes with the keyword.
        dialog.setNeutralButton(
            "重置",
            JobListDialogListener(
                this,
                1
            )
        ); dialog.setNegativeButton(
        if (keyword.isBlank()) "取消" else "清除“$keyword”",
        JobListDialogListener(
                this,
                2
            )
        )
        dialog.create().show()
    }

    companion object {
        private const val TAB_JOB = "job"
        private const val TAB_RESUME = "resume"

        @JvmStatic
        fun showOptionPicker(
            fragment: JobListFragment,
            options: List<ValueLabel>,
            current: String,
            onPick: (ValueLabel) -> Unit
        ) {
            // With no options it shows a toast instead of an empty dialog.
            if (options.isEmpty()) {
                fragment.requireContext().showToast("这一项还没有可选项")
            } else {
                // The currently selected option is marked with a leading dot
                val labels = options.map { if (it.value == current) "· ${it.label}" else it.label }
                val dialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext())
                dialog.setTitle("选择")
                // PickDialogClick receives the same options list, so a tapped position maps back
                // to its ValueLabel.
                dialog.setItems(labels.toTypedArray(), PickDialogClick(onPick, options, 4))
                dialog.setNegativeButton("返回", JobListDialogListener(fragment, 0))
                dialog.create().show()
            }
        }

        @JvmStatic
        fun emptyMessage(fragment: JobListFragment): String = when {
            fragment.keyword.isNotBlank() -> "没有找到“${fragment.keyword}”相关的零工"
            fragment.area.rid > 0 -> "${fragment.area.joinNames()}还没有发布${if (fragment.tab == TAB_JOB) "招工" else "求职"}信息"
            fragment.categoryId > 0 -> "该分类下暂无${if (fragment.tab == TAB_JOB) "招工" else "求职"}信息"
            fragment.tab == TAB_RESUME && !AppPrefs.isLoggedIn() -> "登录后可查看联系方式"
            else -> fragment.getString(R.string.empty)
        }

        @JvmStatic
        fun prependUnlimitedOption(fragment: JobListFragment, options: List<ValueLabel>): List<ValueLabel> {
            val unlimited = listOf(ValueLabel("0", "不限"))
            val rest = options.filter { it.value != "0" }
            return unlimited + rest
        }

        @JvmStatic
        fun genderOptions(fragment: JobListFragment): List<ValueLabel> = listOf(
            ValueLabel("0", "不限性别"),
            ValueLabel("1", "男"),
            ValueLabel("2", "女"),
        )

    }

}
