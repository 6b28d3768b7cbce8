/*
 * Shows a paged list of people of one kind taken from the intent (follow, fans or circle members),
 * with follow used when the extra is blank. onCreate binds the views, checks the intent and the
 * login state, wires paging, refresh and the search button, then asks for page 1. Every load goes
 * through loadPage, which marks loading and hands the page number to PeopleListLoader in the
 * lifecycle scope. Scrolling, swipe refresh and a tap on the empty view all call it.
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
import app.api.AppPrefs
import app.api.ThemeColors
import cn.velbedex.R
import app.ui.FeedAdapter
import app.ui.PeopleListLoader
import app.ui.UrlRouter
import app.ui.binding.BarBinding
import app.ui.binding.ListPageViews
import kotlinx.coroutines.launch

class QzPeopleActivity : BaseActivity() {
    lateinit var b: ListPageViews
    var uid = 0
    var qid = 0
    var kind = "follow"
    var cursor = ""
    /**
     * page is the last page requested; scrolling asks for page + 1 and refresh resets it to 1.
     */
    var page = 1
    /**
     * While loading is true, loadPage returns at once; finished stops the scroll listener from
     * asking for more.
     */
    var loading = false
    var finished = false
    /** The search text the people search dialog stores before it reloads page 1 (ActionDialogListener). */
    @JvmField var name = ""
    val items = ArrayList<Any>()
    val adapter = FeedAdapter(this)

    /**
     * Sets loading before launching PeopleListLoader, so calls that arrive during a load are
     * dropped; the spinner shows only for page 1, so loadPage(3) hides it.
     */
    fun loadPage(p: Int) {
        if (loading) return
        loading = true
        UrlRouter.setVisible(b.pProgress, p == 1)
        lifecycleScope.launch { PeopleListLoader(this@QzPeopleActivity, p).run() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        val view = layoutInflater.inflate(R.layout.activity_qz_people, null, false)
        val barView = ViewBindings.findChildViewById<View>(view, R.id.bar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bar))
        val bar = BarBinding.bind(barView)
        val pEmpty = ViewBindings.findChildViewById<TextView>(view, R.id.pEmpty)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pEmpty))
        val pList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.pList)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pList))
        val pProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pProgress)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pProgress))
        val pRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.pRefresh)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pRefresh))
        val root = view as LinearLayout
        b = ListPageViews(root, bar, pEmpty, pList, pProgress, pRefresh)
        setContentView(root)
        ThemeColors.applyThemeTints(b.root)
        uid = intent.getIntExtra("uid", 0)
        qid = intent.getIntExtra("qid", 0)
        kind = intent.getStringExtra("kind") ?: ""
        if (kind.isBlank()) kind = "follow"
        // A members list needs a circle ID of at least 1, so without one it shows a toast and
        // closes before anything is wired.
        if (kind == "members" && qid <= 0) {
            UrlRouter.showToast(this, "圈子不存在")
            finish()
            return
        }
        // 已登录才能操作，否则去登录
        if (!AppPrefs.isLoggedIn() && kind != "members") {
            UrlRouter.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        // This local shadows the name field, which this method leaves untouched; a blank extra
        // gives a title chosen by kind: fans, members or else follow.
        var name = intent.getStringExtra("name") ?: ""
        if (name.isBlank()) name = if (kind == "fans") "粉丝" else if (kind == "members") "圈友" else "关注"
        b.bar.title.text = name
        b.bar.back.setOnClickListener { finish() }
        // 圈友成员页支持搜索按钮，其他页隐藏不可见
        b.bar.more.visibility = if (kind == "members") android.view.View.VISIBLE else android.view.View.GONE
        b.bar.more.setImageResource(R.drawable.ic_search)
        b.bar.more.setOnClickListener {
            startActivity(Intent(this, QzMemberSearchActivity::class.java).putExtra("qid", qid))
        }
        b.pList.layoutManager = LinearLayoutManager(this)
        b.pList.adapter = adapter
        b.pList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads more only on a downward drag (dy > 0) with the list at its bottom; page is
                // not advanced here, so with page 2 this calls loadPage(3).
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && !finished) loadPage(page + 1)
            }
        })
        b.pRefresh.setOnRefreshListener {
            // A refresh during a load is dropped and its spinner stopped, so it cannot empty items
            // under the running load.
            if (loading) {
                b.pRefresh.isRefreshing = false
                return@setOnRefreshListener
            }
            items.clear()
            adapter.setItems(items)
            page = 1
            loadPage(1)
        }
        b.pEmpty.setOnClickListener { loadPage(1) }
        loadPage(1)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
