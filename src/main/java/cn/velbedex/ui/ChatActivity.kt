/*
 * Shows one chat, or the chat square when peerId is 0, with the list stacked from the bottom.
 * loadMessages starts ChatHistoryLoader inside lifecycleScope, and isLoading keeps only one load
 * running at a time. onResume marks this chat as active in Notifications, cancels its notification
 * and schedules pollTask 5 seconds later. onPause removes pollTask and clears the active mark, so
 * polling is only scheduled from onResume.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.MultiCaseRunnable
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.AppPrefs
import app.api.Notifications
import app.api.ThemeColors
import app.recyclerview.scroll.ConcatRowAdapter
import app.recyclerview.scroll.ScrollDispatcher
import app.ui.ChatHistoryLoader
import app.ui.ChatSendClickListener
import app.ui.UrlRouter
import app.ui.binding.ToolbarBinding
import app.ui.listener.RefreshListener
import cn.velbedex.R
import kotlinx.coroutines.launch
import app.filter.PhotoPickerHolder
import views.ViewFinder

//单聊或聊天广场（peer 为 0），前台时 5 秒轮询
class ChatActivity : BaseActivity() {
    companion object {
        const val CLASS_FLAGS = 0
        const val DEFAULT_FLAG = 0
        const val DEFAULT_ID = 0
    }

    var peerId = 0
    lateinit var binding: PhotoPickerHolder
    var chatTitle = ""
    /** The peer's name, which a first page load puts in the title. */
    var peerName: String
        get() = chatTitle
        set(value) { chatTitle = value }
    lateinit var adapter: ConcatRowAdapter
    lateinit var layoutManager: LinearLayoutManager
    @JvmField
    val messages = ArrayList<app.model.ChatMessage>()
    var page = 1
    @JvmField
    var hasMore = false
    var isLoading = false //防止重复加载

    val handler = Handler(Looper.getMainLooper())
    //轮询：仅在前台时调度
    val pollTask = MultiCaseRunnable(17, this)
    var pendingCount = 0
    var isForeground = false

    fun loadMessages(refreshMode: Int) {
        // The flag is set before the coroutine starts, so a second refresh or scroll request
        // during a load is dropped rather than queued.
        if (isLoading) return
        isLoading = true
        // The pull-to-refresh spinner is only shown when refreshMode is 1.
        if (refreshMode == 1) {(binding.f as SwipeRefreshLayout).isRefreshing = true}
        lifecycleScope.launch { ChatHistoryLoader(this@ChatActivity, refreshMode).load() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        val view = layoutInflater.inflate(R.layout.activity_chat, null, false)
        //按 id 取直接子视图，缺失时抛出
        fun requireView(id: Int): View = ViewFinder.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val bar = ToolbarBinding.bind(requireView(R.id.bar))
        val btnSend = requireView(R.id.btn_send) as TextView
        val input = requireView(R.id.input) as EditText
        // The result is unused. The lookup is kept so that a missing input bar still throws here.
        requireView(R.id.input_bar) as LinearLayout
        val list = requireView(R.id.list) as RecyclerView
        val refresh = requireView(R.id.refresh) as SwipeRefreshLayout
        val tipView = requireView(R.id.tip) as TextView
        val root = view as LinearLayout
        binding = PhotoPickerHolder(root, bar, btnSend, input, list, refresh, tipView)
        setContentView(root)
        ThemeColors.applyThemeTints(binding.b as LinearLayout)
        peerId = intent.getIntExtra("peer", 0)
        // If the intent gives no name, peer 0 gets 聊天广场 and any other peer gets 聊天.
        chatTitle = intent.getStringExtra("name").orEmpty().ifBlank { if (peerId == 0) "聊天广场" else "聊天" }
        val tip = intent.getStringExtra("tip").orEmpty()
        ((binding.c as ToolbarBinding).title as TextView).text = chatTitle
        ((binding.c as ToolbarBinding).backButton as ImageView).setOnClickListener(ChatSendClickListener(this, 0))
        ((binding.c as ToolbarBinding).btnAction as ImageView).setImageResource(R.drawable.ic_refresh)
        ((binding.c as ToolbarBinding).btnAction as ImageView).contentDescription = "刷新"
        UrlRouter.setVisible((binding.c as ToolbarBinding).btnAction as ImageView, true)
        ((binding.c as ToolbarBinding).btnAction as ImageView).setOnClickListener(ChatSendClickListener(this, 1))
        UrlRouter.setVisible(binding.g as TextView, !tip.isBlank())
        (binding.g as TextView).text = tip
        // stackFromEnd fills the list from the bottom, so the latest rows sit next to the input
        // bar.
        layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        adapter = ConcatRowAdapter(this, 3)
        (binding.e as RecyclerView).layoutManager = layoutManager
        (binding.e as RecyclerView).adapter = adapter
        (binding.e as RecyclerView).addOnScrollListener(ScrollDispatcher(6, this))
        (binding.f as SwipeRefreshLayout).setOnRefreshListener(RefreshListener(11, this))
        binding.a.setOnClickListener(ChatSendClickListener(this, 2))
        // The UI is built before the login check, and the first load only runs for a logged-in
        // user.
        if (!AppPrefs.isLoggedIn()) { startActivity(Intent(this, LoginActivity::class.java)); finish(); return }
        loadMessages(1)
    }
    override fun onResume() {
        super.onResume()
        //进会话即清除这一聊的通知
        Notifications.activeChatId = peerId
        val peer = peerId
        val context = Notifications.appContext
        if (context != null && peer != 0) {
            // Maps the peer to an id from 100000 to 189999: peer 123456 gives 123456 % 90000 =
            // 33456, plus 100000 = 133456. Peer 0 is skipped.
            val notificationId = Math.abs(peer) % 90000 + 100000
            NotificationManagerCompat.from(context).cancel(null, notificationId)
        }
        // Removing first means repeated resumes leave only one pending poll.
        handler.removeCallbacks(pollTask)
        //5 秒后执行轮询
        handler.postDelayed(pollTask, 5000)
    }
    override fun onPause() {
        super.onPause()
        //离开会话：清除当前会话标记
        if (Notifications.activeChatId == peerId) Notifications.activeChatId = 0
        handler.removeCallbacks(pollTask)
    }
}
