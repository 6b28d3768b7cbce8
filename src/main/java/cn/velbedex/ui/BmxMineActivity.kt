/*
 * Shows the signed-in user's list in one of two tabs, keyed "mine" and "fav", in a RecyclerView
 * with pull-to-refresh and a row of filter chips whose labels carry counts. onCreate binds each
 * child view by ID, wires the bar buttons, adapter and listeners, and picks the tab from the
 * "list" extra. It then either sends a logged-out user to LoginActivity or calls loadData, which
 * resets the page and items, cancels the previous job and starts loadBmxMine in lifecycleScope.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ListFragmentBinding
import app.ui.binding.BarBinding
import cn.velbedex.R
import app.ui.BmxClickHandler
import app.ui.ForumListAdapter
import app.ui.loadBmxMine
import app.ui.MineMenuClickListener
import app.ui.NavHelper
import app.ui.UrlRouter
import app.api.AppPrefs
import app.api.ThemeColors
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.listener.RefreshListener
import app.model.MineCount
import app.recyclerview.scroll.ScrollDispatcher

class BmxMineActivity : BaseActivity() {

    lateinit var binding: ListFragmentBinding
    lateinit var adapter: ForumListAdapter
    val items = ArrayList<Any>()
    @JvmField
    var listType = "mine"
    /**
     * Per-tab totals that buildSegments appends to the chip labels; both start at zero, so the
     * chips built in onCreate show bare labels.
     */
    var counts = MineCount(0, 0)
    var page = 1
    var loaded = false
    var loading = false
    /** The running list load, which a new list (loadData) cancels. */
    private var loadJob: Job? = null

    companion object {
        /**
         * Pairs of list key and chip label, in chip order; buildSegments matches the key "fav" to
         * counts.fav and every other key to counts.mine.
         */
        @JvmField
        val tabs = listOf(
            "mine" to "我提交的",
            "fav" to "我的收藏"
        )

        /** tabs under the name the click handler reads. */
        @JvmField
        val listTypes = tabs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        val view = layoutInflater.inflate(R.layout.activity_bmx_mine, null, false)
        // Every child view of the layout is required
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val barView = ViewBindings.findChildViewById<View>(view, R.id.bar) ?: missing(R.id.bar)
        val bar = BarBinding.bind(barView)
        val bmxEmpty = ViewBindings.findChildViewById<TextView>(view, R.id.bmxEmpty) ?: missing(R.id.bmxEmpty)
        val bmxList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.bmxList) ?: missing(R.id.bmxList)
        val bmxProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.bmxProgress) ?: missing(R.id.bmxProgress)
        val bmxRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.bmxRefresh) ?: missing(R.id.bmxRefresh)
        val bmxSeg = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bmxSeg) ?: missing(R.id.bmxSeg)
        binding = ListFragmentBinding(view as LinearLayout, bar, bmxEmpty, bmxList, bmxProgress, bmxRefresh, bmxSeg)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)

        // Action bar
        binding.includedBar.actionButton.text = "我的电话本"
        binding.includedBar.backButton.setOnClickListener(MineMenuClickListener(this, 0))
        binding.includedBar.btnAction.apply {
            setImageResource(R.drawable.ic_menu)
            contentDescription = "菜单"
            setOnClickListener(MineMenuClickListener(this@BmxMineActivity, 1))
        }

        // A missing or blank extra becomes "mine", and the next line maps any value except "fav"
        // to "mine"; for example, "all" gives "mine" while "fav" stays.
        listType = intent.getStringExtra("list")?.ifBlank { "mine" } ?: "mine"
        if (listType != "fav") listType = "mine"

        adapter = ForumListAdapter(
            BmxClickHandler(this, 0),
            BmxClickHandler(this, 1)
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(ScrollDispatcher(2, this))
        binding.refreshLayout.setOnRefreshListener(RefreshListener(3, this))
        binding.emptyText.setOnClickListener(MineMenuClickListener(this, 2))
        buildSegments()

        // This check runs after every view and listener is wired, so a logged-out user gets only
        // the toast and the login screen, and no load starts.
        if (!AppPrefs.isLoggedIn()) {
            UrlRouter.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        loadData()
    }

    fun loadData() {
        page = 1; items.clear()
        UrlRouter.setVisible(binding.progressBar, true)
        // A running load (onCreate's, or another tab's) is cancelled, so the newer list is shown.
        loadJob?.cancel()
        loading = true
        loadJob = lifecycleScope.launch { loadBmxMine(this@BmxMineActivity) }
    }

    fun buildSegments() {
        val bar = binding.footer
        val list = ArrayList<Pair<String, String>>(tabs.size)
        for ((value, label) in tabs) {
            var text = label
            val c = if (value == "fav") counts.fav else counts.mine
            // Only a positive count is appended: counts.mine = 3 gives "我提交的(3)", while a zero fav
            // count leaves "我的收藏" unchanged.
            if (c > 0) text = "$text($c)"
            list.add(value to text)
        }
        NavHelper.bindFilterChips(bar, list, BmxClickHandler(this, 2), BmxClickHandler(this, 3))
    }

    /**
     * onResume also follows onCreate, so the first showing calls loadData twice, and the second
     * call cancels the first job through loadJob.
     */
    override fun onResume() { super.onResume(); if (AppPrefs.isLoggedIn()) loadData() }
}
