/*
 * Runs keyword searches of two kinds, post and topic, picked by filter chips, and loads hot words
 * beside the search box. The search button, the keyboard's search action, a chip, pull to refresh,
 * a tap on the empty view and a kw extra all call search. search resets paging, cancels any load
 * still running and starts SearchLoader in the lifecycle scope. Scrolling to the bottom starts
 * another SearchLoader for the next page. SearchLoader and the QzSearchHandler callbacks get this
 * activity, and keyword, type, page, loading, showingResults and items are public state they can
 * reach.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.api.AppPrefs
import app.api.ThemeColors
import cn.velbedex.R
import app.ui.FeedAdapter
import app.ui.loadHotWordsJob
import app.ui.NavHelper
import app.ui.QzActions
import app.ui.QzSearchHandler
import app.ui.MultiCaseLambda
import app.ui.SearchLoader
import app.ui.UrlRouter
import app.ui.binding.RecyclerPageBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.QzConfig

class QzSearchActivity : BaseActivity() {
    lateinit var b: RecyclerPageBinding
    /* SearchLoader reads the binding and the search kind (which QzSearchHandler sets) under these names. */
    lateinit var binding: RecyclerPageBinding
    @JvmField var searchType = "post"
    lateinit var adapter: FeedAdapter
    @JvmField var keyword = ""
    /**
     * type is an alias for searchType, so setting either one changes both.
     */
    var type: String get() = searchType; set(value) { searchType = value }
    var page = 1
    var loading = false
    /** The running search load, which a new search (a keyword, a tab) cancels. */
    private var loadJob: Job? = null
    /**
     * showingResults gates both paging and pull to refresh; search sets it to false for an empty
     * keyword.
     */
    var showingResults = false
    val items = ArrayList<Any>()
    var helper = QzConfig()

    /** A hot word with a link opens it; one without is searched here. */
    fun onHotWordClick(word: app.model.WordLink) = app.ui.ClickDispatcher2(word, 5, this).onClick(null)
    /**
     * Rebuilds both chips on every call and marks the one equal to type as selected. A tap stores
     * the new type, rebuilds the chips so the selection moves, then reruns the current input.
     */
    fun setupTabs() {
        NavHelper.bindFilterChips(b.sSeg, listOf(Pair("post", "内容"), Pair("topic", "话题")), { it == type }, { changedType: String ->
            type = changedType
            setupTabs()
            // trim { it <= ' ' } drops leading and trailing characters up to the space code point,
            // control characters included, so "  cats\t" becomes "cats". The keyboard path uses
            // trim(), which strips by isWhitespace instead.
            search(b.sInput.text.toString().trim { it <= ' ' })
        })
    }

    fun search(kw: String) {
        // An empty keyword, including input of spaces only, stops scrolling and any running load,
        // clears the list and shows the hint instead of results. loading is reset here because
        // this path starts no new load.
        if (kw.isEmpty()) {
            b.sList.stopScroll()
            loadJob?.cancel()
            loading = false
            UrlRouter.setVisible(b.sProgress, false)
            items.clear()
            adapter.setItems(items)
            showingResults = false
            b.sEmpty.text = "输入关键词搜索圈子内容"
            UrlRouter.setVisible(b.sEmpty, true)
            return
        }
        keyword = kw
        page = 1
        items.clear()
        UrlRouter.setVisible(b.sEmpty, false)
        UrlRouter.setVisible(b.sProgress, true)
        // Writes the trimmed keyword back into the box, so a search from a chip or the kw extra
        // shows exactly what was searched.
        b.sInput.setText(kw)
        // If a load is already running, it is cancelled, so the newer search is shown.
        loadJob?.cancel()
        loading = true
        loadJob = lifecycleScope.launch { SearchLoader(this@QzSearchActivity).load() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        val view = layoutInflater.inflate(R.layout.activity_qz_search, null, false)
        val sBack = ViewBindings.findChildViewById<ImageView>(view, R.id.sBack)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sBack))
        val sDo = ViewBindings.findChildViewById<TextView>(view, R.id.sDo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sDo))
        val sEmpty = ViewBindings.findChildViewById<TextView>(view, R.id.sEmpty)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sEmpty))
        val sHot = ViewBindings.findChildViewById<LinearLayout>(view, R.id.sHot)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sHot))
        val sHotBox = ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.sHotBox)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sHotBox))
        val sInput = ViewBindings.findChildViewById<EditText>(view, R.id.sInput)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sInput))
        val sList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.sList)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sList))
        val sProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.sProgress)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sProgress))
        val sRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.sRefresh)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sRefresh))
        val sSeg = ViewBindings.findChildViewById<LinearLayout>(view, R.id.sSeg)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sSeg))
        val root = view as LinearLayout
        b = RecyclerPageBinding(root, sBack, sDo, sEmpty, sHot, sHotBox, sInput, sList, sProgress, sRefresh, sSeg)
        binding = b
        setContentView(root)
        ThemeColors.applyThemeTints(b.root)
        b.sBack.setOnClickListener { finish() }

        // Each feed callback is a QzSearchHandler on this activity with its own case number, and
        // picture taps go to MultiCaseLambda; the adapter receives them all through QzActions.
        val actions = QzActions(
            onPost = QzSearchHandler(this, 0),
            onCircle = QzSearchHandler(this, 1),
            onTopic = QzSearchHandler(this, 2),
            onLike = QzSearchHandler(this, 3),
            onReply = QzSearchHandler(this, 4),
            onPic = MultiCaseLambda(12, this),
            onLink = QzSearchHandler(this, 5),
            onAuthor = QzSearchHandler(this, 6)
        )
        adapter = FeedAdapter(actions)
        b.sList.layoutManager = LinearLayoutManager(this)
        b.sList.adapter = adapter
        b.sList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Unlike search, this leaves page and items as they are and does not cancel
                // loadJob. The loading flag, set before the launch, is what keeps a second page
                // load from starting here.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && showingResults) {
                    loading = true
                    loadJob = lifecycleScope.launch { SearchLoader(this@QzSearchActivity).load() }
                }
            }
        })
        // Refresh repeats the search only while results are shown; otherwise it stops the spinner
        // at once, since there is nothing to reload.
        b.sRefresh.setOnRefreshListener { if (showingResults) search(b.sInput.text.toString().trim { it <= ' ' }) else b.sRefresh.isRefreshing = false }
        b.sEmpty.setOnClickListener { search(b.sInput.text.toString().trim { it <= ' ' }) }
        // The chips are built before the kw extra is searched, so they already mark the default
        // post kind.
        setupTabs()
        // Hot words load in their own coroutine, which is not held in loadJob, so a new search
        // does not cancel it.
        lifecycleScope.launch { loadHotWordsJob() }
        // 处理传入关键词
        val initial = (intent.getStringExtra("kw") ?: "").trim()
        // A missing or blank kw starts no search and leaves the box empty.
        if (initial.isNotEmpty()) {
            b.sInput.setText(initial)
            search(initial)
        }
        b.sDo.setOnClickListener { search(b.sInput.text.toString().trim { it <= ' ' }) }
        // Only the IME search action is consumed; any other action returns false so the system
        // handles it.
        b.sInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(b.sInput.text.toString().trim())
                true
            } else false
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
