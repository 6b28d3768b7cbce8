/*
 * Lists the user's own errand orders with status segments, a keyword search, pull-to-refresh and
 * page-by-page loading. onCreate binds the layout by hand and wires the toolbar, list, scroll and
 * refresh listeners and the search field. It then reads the starting status and starts both
 * PtMineLoader and the first order page. Order pages go through loadData, which keeps at most one
 * tracked PtMineOrderLoader job and drops further page requests while one is running. The loaders
 * share state through the activity's fields: keyword, status, search type, counts and the
 * more-pages flag. New counts reach the screen through updateStats, which rebuilds the segment
 * labels.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.emoji2.text.w_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.velbedex.R

import app.recyclerview.scroll.ScrollDispatcher

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.util.ViewUtils

import app.api.AppPrefs
import app.api.ThemeColors

import app.model.PtMeta
import app.model.UiHelper

import app.ui.binding.JobItemBinding
import app.ui.binding.ToolbarBinding

import app.ui.MultiCaseLambda as ActivityCallbacks
import app.ui.FeedAdapter2
import app.ui.MineAction
import app.ui.NavHelper
import app.ui.PtMineClickListener
import app.ui.PtMineLoader
import app.ui.PtMineOrderLoader
import app.ui.ActivityCallbacks as RefreshDispatcher
import app.ui.SearchEditorActionListener
import app.ui.UrlRouter

class PtMineActivity : BaseActivity() {

    @JvmField
    var keyword: String = ""
    @JvmField
    var listData: PtMeta = PtMeta()
    /**
     * loadData's page parameter shadows this field.
     */
    var page: Int = 1
    @JvmField
    var status: Int = 0
    /**
     * Per-tab counts keyed by each tab's value string, written through stats; renderSegments shows
     * a count only when it is above 0.
     */
    var counts: Map<String, Int> = mapOf()
    @JvmField
    var pageCount: Int = 0
    /**
     * Set by loadData; while it is true, requests for pages beyond 1 are ignored.
     */
    var loading: Boolean = false
    /** The running order load, which page 1 cancels. */
    private var loadJob: Job? = null
    var refreshing: Boolean = false
    /*
     * The order loader's names: the chosen search type (a searchOptions value) goes out as role,
     * the status tab as statusFilter, the tab counts as stats; refreshing marks that more pages
     * remain (the paging listener reads it so).
     */
    val role: Int get() = pageCount
    val statusFilter: Int get() = status
    var stats: Map<String, Int> get() = counts; set(value) { counts = value }
    var hasMore: Boolean get() = refreshing; set(value) { refreshing = value }

    /**
     * Assigned in onCreate; loadData, onSearch and renderSegments all read binding, so none of
     * them may run before that assignment.
     */
    lateinit var binding: JobItemBinding
    lateinit var adapter: FeedAdapter2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        val view = layoutInflater.inflate(R.layout.activity_pt_mine, null, false)
        // Bind the views by hand; the id of the first missing view is reported
        var missingId = R.id.bar
        val barView = ViewUtils.findChildViewById<View>(view, R.id.bar)
        if (barView != null) {
            val toolbar = ToolbarBinding.bind(barView)
            // Same scheme as above: missingId always names the view looked up last, which is the
            // one reported if the lookup fails.
            missingId = R.id.ptMEmpty
            val emptyView = ViewUtils.findChildViewById<TextView>(view, R.id.ptMEmpty)
            if (emptyView != null) {
                missingId = R.id.ptMGoto
                val gotoView = ViewUtils.findChildViewById<TextView>(view, R.id.ptMGoto)
                if (gotoView != null) {
                    missingId = R.id.ptMList
                    val listView = ViewUtils.findChildViewById<RecyclerView>(view, R.id.ptMList)
                    if (listView != null) {
                        missingId = R.id.ptMProgress
                        val progress = ViewUtils.findChildViewById<ProgressBar>(view, R.id.ptMProgress)
                        if (progress != null) {
                            missingId = R.id.ptMRefresh
                            val refresh = ViewUtils.findChildViewById<SwipeRefreshLayout>(view, R.id.ptMRefresh)
                            if (refresh != null) {
                                missingId = R.id.ptMSearch
                                val search = ViewUtils.findChildViewById<EditText>(view, R.id.ptMSearch)
                                if (search != null) {
                                    missingId = R.id.ptMSeg
                                    val seg = ViewUtils.findChildViewById<LinearLayout>(view, R.id.ptMSeg)
                                    if (seg != null) {
                                        missingId = R.id.ptMType
                                        val typeView = ViewUtils.findChildViewById<TextView>(view, R.id.ptMType)
                                        if (typeView != null) {
                                            // The cast assumes the layout's root is a
                                            // LinearLayout; any other root fails before binding is
                                            // assigned.
                                            val root = view as LinearLayout
                                            binding =
                                                JobItemBinding(
                                                    root, toolbar, emptyView, gotoView, listView, progress,
                                                    refresh, search, seg, typeView,
                                                )
                                            setContentView(root)

                                            ThemeColors.applyThemeTints(binding.root)
                                            (binding.state as ToolbarBinding).titleText.text = "我的跑腿"
                                            (binding.state as ToolbarBinding).backButton.setOnClickListener(PtMineClickListener(this, 0))

                                            (binding.state as ToolbarBinding).btnAction.setImageResource(R.drawable.ic_write)
                                            (binding.state as ToolbarBinding).btnAction.contentDescription = "发布"
                                            // Unlike the title and back button, the toolbar's
                                            // action button is shown here with a write icon and
                                            // given its own click listener.
                                            UrlRouter.setVisible((binding.state as ToolbarBinding).btnAction, true)
                                            (binding.state as ToolbarBinding).btnAction.setOnClickListener(PtMineClickListener(this, 1))

                                            // Starting status tab from the "status" extra, 0 when
                                            // absent; it is read before the first load so that
                                            // page 1 is fetched for that tab.
                                            status = intent.getIntExtra("status", 0)

                                            adapter =
                                                FeedAdapter2(
                                                    MineAction(this, 0),
                                                    ActivityCallbacks(6, this),
                                                )

                                            (binding.title as RecyclerView).layoutManager = LinearLayoutManager(this)
                                            (binding.title as RecyclerView).adapter = adapter

                                            (binding.title as RecyclerView).addOnScrollListener(ScrollDispatcher(22, this))
                                            (binding.top as SwipeRefreshLayout).setOnRefreshListener(RefreshDispatcher(18, this))

                                            binding.company.setOnClickListener(PtMineClickListener(this, 2))

                                            (binding.urgent as EditText).setOnEditorActionListener(
                                                SearchEditorActionListener(this, 4),
                                            )

                                            binding.meta.setOnClickListener(PtMineClickListener(this, 3))

                                            binding.salary.setOnClickListener(PtMineClickListener(this, 4))

                                            // A logged-out user is sent to login, but onCreate
                                            // carries on and still starts both loads below.
                                            if (!AppPrefs.isLoggedIn()) {
                                                UrlRouter.showToast(this, "请先登录")
                                                startActivity(Intent(this, LoginActivity::class.java))
                                            }

                                            // Two loads start together: PtMineLoader in its own
                                            // coroutine, and page 1 of the orders through
                                            // loadData. Only the second is kept in loadJob and can
                                            // be cancelled by a later page-1 request.
                                            lifecycleScope.launch { PtMineLoader(this@PtMineActivity).load() }
                                            loadData(1)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun loadData(page: Int) {
        // A further page asked for while a load is running is dropped; page 1 (a segment, a
        // search) cancels that load instead, so the newer list is shown.
        if (loading && page > 1) return
        // Cancels any order load still tracked (none when loadJob is null). For example, with
        // loading true, a page-3 request returns at the guard, while a page-1 request cancels the
        // running job and starts a new one.
        loadJob?.cancel()
        // Set before the launch so that the guard above sees a load in progress.
        loading = true
        // The progress bar shows only for a first-page load; loading any later page hides it.
        UrlRouter.setVisible(binding.ptMProgress, page == 1)
        loadJob = lifecycleScope.launch { PtMineOrderLoader(this@PtMineActivity, page).load() }
    }

    /**
     * Stores the trimmed search text in keyword and hides the soft keyboard, which is skipped if
     * the service lookup yields no InputMethodManager. It then reloads from page 1, so results
     * start over with the new keyword.
     */
    fun onSearch() {
        keyword = UiHelper.trimmedText(binding.urgent as EditText)
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow((binding.urgent as EditText).windowToken, 0)
        loadData(1)
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val PAGE_SIZE = 0
        /** The tab labels carry the counts, so new stats redraw the segments. */
        @JvmStatic
        fun updateStats(activity: PtMineActivity) = renderSegments(activity)

        /**
         * Builds one label per tab in listData.mineTabs and appends the tab's count when it is
         * above zero. For example, label "Open" with counts["1"] = 3 becomes "Open(3)", while a
         * missing or 0 count leaves "Open". With no tabs it returns at once and leaves the current
         * segments untouched.
         */
        @JvmStatic
        fun renderSegments(activity: PtMineActivity) {
            val tabs = activity.listData.mineTabs
            if (tabs.isEmpty()) return

            val segmentLayout = activity.binding.ptMSeg
            val labels = ArrayList<Any>(tabs.size)
            for (tab in tabs) {
                val value = tab.value
                val itemCount =
                    activity.counts[value] ?: 0
                var label = tab.label
                if (itemCount > 0) {
                    label = "$label($itemCount)"
                }
                w_2.t(value, label, labels)
            }
            // The segment row is rebound from the freshly collected labels on each call, with two
            // separate MineAction handlers attached.
            NavHelper.bindFilterChips(
                segmentLayout,
                labels,
                MineAction(activity, 1),
                MineAction(activity, 2),
            )
        }

        const val DEFAULT_VALUE = 0
    }
}
