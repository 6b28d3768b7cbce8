/*
 * Shows the user's notices in a paged list with three tabs that filter the loaded items locally,
 * and only loads once the user is logged in. onCreate builds the view binding and wires the
 * toolbar, scroll paging, pull-to-refresh, read-all and tab clicks, then either shows the login
 * dialog or loads page 1. loadPage and the scroll listener share the loading, hasMore and page
 * fields so that only one load is in flight at a time. updateList copies the items matching filter
 * into the adapter. onResume and onPause toggle Notifications.chatForeground, and onResume also
 * cancels the notifications already posted.
 */
package cn.velbedex.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.ToolbarBinding
import androidx.core.app.NotificationManagerCompat
import cn.velbedex.R
import app.api.ApiClient
import app.api.AppPrefs
import app.api.Notifications
import app.api.ThemeColors
import kotlinx.coroutines.launch
import app.model.NoticeItem
import androidx.viewbinding.ViewBindings
import app.ui.FeedAdapter
import app.ui.UrlRouter
import app.ui.loadNoticesJob
import app.ui.readAllNotices

class NoticeActivity : BaseActivity() {
    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val DEFAULT_INDEX = 0
        const val DEFAULT_TYPE = 0
    }

    lateinit var binding: ToolbarBinding
    private lateinit var adapter: FeedAdapter
    val items = ArrayList<NoticeItem>()
    @JvmField
    var filter = "all"   // 当前页签：all / forum / push
    var total = 0
    /**
     * Pull-to-refresh resets this to 1, and the scroll listener requests page + 1 from it.
     */
    var page = 1
    var hasMore = false
    /**
     * True while a load coroutine runs; loadPage and the scroll listener both return early while
     * it is set, so requests never overlap.
     */
    var loading = false
    private var awaitingLogin = false   // 已跳转登录页，返回时需加载
    @JvmField
    val moduleNames = setOf("home", "forum", "publish", "group", "mine", "city", "search", "notice", "checkin", "sign", "settings", "modules", "chat", "chatlist", "pm")

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        AppPrefs.init(this)
        val body = layoutInflater.inflate(R.layout.activity_notice, null, false)
        // 必需的子视图缺失时抛出，并带上资源名
        fun <T : View> findRequired(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById<View>(body, id) as T?
                ?: throw NullPointerException("Missing required view with ID: ".plus(body.resources.getResourceName(id)))
        }
        val bar = ToolbarBinding.bind(findRequired<View>(R.id.bar))
        val btnReadAll = findRequired<TextView>(R.id.btn_read_all)
        val empty = findRequired<TextView>(R.id.empty)
        val list = findRequired<RecyclerView>(R.id.list)
        val refresh = findRequired<SwipeRefreshLayout>(R.id.refresh)
        val tabAll = findRequired<TextView>(R.id.tab_all)
        val tabForum = findRequired<TextView>(R.id.tab_forum)
        val tabPush = findRequired<TextView>(R.id.tab_push)
        binding = ToolbarBinding(body as LinearLayout, bar, btnReadAll, empty, list, refresh, tabAll, tabForum, tabPush)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)
        (binding.bar as ToolbarBinding).titleText.text = "消息"
        (binding.bar as ToolbarBinding).back.setOnClickListener { onBackClick(it) }
        (binding.bar as ToolbarBinding).btnAction.setImageResource(R.drawable.ic_chat)
        (binding.bar as ToolbarBinding).btnAction.contentDescription = "私信"
        (binding.bar as ToolbarBinding).btnAction.setOnClickListener { openChatsClick(it) }
        adapter = FeedAdapter(this)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        // Loads the next page only when scrolling down, with no load running and hasMore set.
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var atBottom = false   // 上一次滑动时是否已接近底部
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (dy <= 0 || loading || !hasMore) return
                val lm = rv.layoutManager as? LinearLayoutManager ?: return
                val last = lm.findLastVisibleItemPosition()
                // Example: with 20 items and last visible position 18, 18 >= 18, so back is true
                // and page + 1 is requested.
                val back = last >= lm.itemCount - 2   // 接近底部
                // atBottom holds the previous result, so one more downward scroll after leaving
                // the bottom zone still triggers a load. For example, position 18 and then 17
                // gives back false, but atBottom is true.
                if (back || atBottom) loadPage(page + 1)
                atBottom = back
            }
        })
        binding.refresh.setOnRefreshListener {
            page = 1
            loadPage(1)
        }
        binding.btnReadAll.setOnClickListener {
            lifecycleScope.launch {
                // runCatching catches any exception and shows a toast; on success nothing here
                // reloads the list or shows feedback.
                if (runCatching { readAllNotices() }.isFailure) UrlRouter.toast("操作失败", false)
            }
        }
        // 消息中心页签切换（本地按类型筛选）
        binding.tabAll.setOnClickListener { filter = "all"; updateTabs(); updateList() }
        binding.tabForum.setOnClickListener { filter = "forum"; updateTabs(); updateList() }
        binding.tabPush.setOnClickListener { filter = "push"; updateTabs(); updateList() }
        updateTabs()
        // When the user is not logged in, nothing loads here; showLoginDialog sets awaitingLogin,
        // and onResume loads page 1 after a successful login.
        if (!AppPrefs.isLoggedIn()) {
            showLoginDialog()
        } else {
            loadPage(1)
        }
    }

    /**
     * Highlights the tab whose key equals filter; for any other filter value, none of the tabs are
     * highlighted.
     */
    fun updateTabs() {
        val pairs = listOf(
            Pair(binding.tabAll, "all"),
            Pair(binding.tabForum, "forum"),
            Pair(binding.tabPush, "push")
        )
        for (entry in pairs) {
            val on = filter == entry.second
            entry.first.isSelected = on
            entry.first.setTextColor(getColor(if (on) R.color.white else R.color.g_sub))
            entry.first.backgroundTintList = ColorStateList.valueOf(getColor(if (on) R.color.g_orange else R.color.g_tag_bg))
        }
    }

    private fun openChatsClick(rawView: View) {
        // Only logged-in users reach the chat listener; everyone else gets a toast.
        if (AppPrefs.isLoggedIn()) {
            app.ui.NoticeClickListener(this, 1).onClick(rawView)
        } else {
            UrlRouter.toast("未登录或登录已过期", false)
        }
    }

    private fun onBackClick(rawView: View) {
        finish()
    }

    fun showLoginDialog() {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle("消息中心")
        builder.setMessage("登录后即可查看回复、审核结果与运营通知。")
        // The dialog cannot be dismissed, so the user must pick a button. Cancel closes the
        // activity.
        builder.setCancelable(false)
        builder.setPositiveButton("去登录") { _, _ ->
            awaitingLogin = true
            startActivity(Intent(this, LoginActivity::class.java))
        }
        builder.setNegativeButton("取消") { _, _ -> finish() }
        builder.show()
    }

    /**
     * Only page 1 shows the refresh spinner, but the spinner is cleared after loadNoticesJob
     * returns for any page.
     */
    fun loadPage(page: Int) {
        if (loading) {
            return
        }
        loading = true
        if (page == 1) {
            binding.refresh.setRefreshing(true)
        }
        lifecycleScope.launch {
            loadNoticesJob(page)
            loading = false
            binding.refresh.setRefreshing(false)
        }
    }

    fun updateList() {
        // 按当前页签本地筛选：all 显示全部，其余按 kind 匹配
        val visible = ArrayList<NoticeItem>()
        for (n in items) {
            if (filter == "all" || n.kind == filter) visible.add(n)
        }
        // The adapter gets a new filtered list on every call, and items itself is never changed
        // here.
        adapter.source = visible
        adapter.notifyDataSetChanged()
        // The empty view and the list are always given opposite visibility.
        UrlRouter.setVisible(binding.empty, (adapter.source as List<*>).isEmpty())
        UrlRouter.setVisible(binding.list, !(adapter.source as List<*>).isEmpty())
    }

    override fun onResume() {
        super.onResume()
        // Set to true while this screen is visible; onPause sets it back to false.
        Notifications.chatForeground = true
        if (awaitingLogin && AppPrefs.isLoggedIn()) {
            awaitingLogin = false
            loadPage(1)
        }
        // 页面可见时清除已发出的通知
        val ctx = Notifications.appContext
        // When appContext is null, posted notifications are left in place and the ID set is not
        // cleared.
        if (ctx != null) {
            // Holds Notifications.lock so the loop and the clear don't interleave with other code
            // that takes the same lock.
            synchronized(Notifications.lock) {
                for (id in Notifications.notifiedIds) {
                    val nm = NotificationManagerCompat.from(ctx)
                    nm.cancel(null, id.toInt())
                }
                Notifications.notifiedIds.clear()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Notifications.chatForeground = false
    }
}
