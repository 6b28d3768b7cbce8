/*
 * Shows the private-message conversation list. onCreate binds the layout's views, wires the
 * toolbar's back and add buttons, and attaches a ConcatRowAdapter to the RecyclerView. Each
 * onResume and each pull-to-refresh calls load, which is guarded by the loading flag and runs
 * ChatListLoadCoroutine on the lifecycle scope. showPage rebuilds the entry rows above the list,
 * and a dialog opens ChatActivity for a typed peer UID.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.model.ChatEntry
import app.model.ChatPage
import app.model.ChatRoom
import app.recyclerview.scroll.ConcatRowAdapter
import app.ui.ChatListClickListener
import app.ui.ChatListLoadCoroutine
import app.ui.ClickRouter
import app.ui.UrlRouter
import app.ui.binding.ToolbarBinding
import cn.velbedex.R
import kotlinx.coroutines.launch

/** 私信会话列表：下拉刷新，点会话进入 ChatActivity。 */
class ChatListActivity : BaseActivity() {
    /**
     * `activity` is the SwipeRefreshLayout whose spinner load turns on; `entries` holds the rows
     * built by showPage.
     */
    class Binding(val empty: View, val list: RecyclerView, val activity: SwipeRefreshLayout, val entries: LinearLayout)

    lateinit var b: Binding
    lateinit var adapter: ConcatRowAdapter
    val rooms = ArrayList<ChatRoom>()
    /**
     * Returns the same list object as rooms, so a change made through either name is seen through
     * the other.
     */
    val items: ArrayList<ChatRoom> get() = rooms
    /**
     * load sets this and then returns early while it stays true, so it must be cleared before a
     * later resume or refresh can load again.
     */
    var loading = false
    var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_list)
        b = Binding(findViewById(R.id.chat_empty), findViewById(R.id.chat_list), findViewById(R.id.chat_refresh), findViewById(R.id.chat_entries))
        val toolbar = ToolbarBinding.bind(findViewById(R.id.bar))
        (toolbar.titleView as TextView).text = "私信"
        toolbar.backButton.setOnClickListener(ChatListClickListener(this, 0))
        // btn_more is the shared "more" menu (BaseActivity), so a new conversation starts from btn_action.
        (toolbar.actionButton as ImageView).setImageResource(R.drawable.ic_add)
        (toolbar.actionButton as ImageView).contentDescription = "新建"
        (toolbar.actionButton as ImageView).setOnClickListener(ChatListClickListener(this, 1))
        adapter = ConcatRowAdapter(this, 4)
        b.list.layoutManager = LinearLayoutManager(this)
        b.list.adapter = adapter
        b.activity.setOnRefreshListener { load() }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate too, so the first load happens here rather than in onCreate.
        load()
    }

    fun load() {
        if (loading) return
        loading = true
        b.activity.isRefreshing = true
        lifecycleScope.launch { ChatListLoadCoroutine(this@ChatListActivity).invoke() }
    }

    /** 群聊广场、客服等入口显示在列表上方。 */
    fun showPage(page: ChatPage) {
        // Old rows are removed first, so repeated calls do not stack duplicate entries.
        b.entries.removeAllViews()
        // listOfNotNull drops a missing qun or kefu, so there are zero to two candidates; any
        // entry whose open is false is skipped as well.
        for (entry in listOfNotNull(page.qun, page.kefu)) {
            if (!entry.open) continue
            val row = TextView(this)
            row.text = entry.name
            row.setPadding(32, 24, 32, 24)
            row.setOnClickListener(ClickRouter(this, entry, entry.tip, 6))
            b.entries.addView(row)
        }
    }

    /** 输入对方 UID 发起新会话。 */
    fun openComposeDialog() {
        val input = EditText(this)
        input.inputType = InputType.TYPE_CLASS_NUMBER
        input.hint = "对方 UID"
        AlertDialog.Builder(this).setTitle("发起私信").setView(input)
            .setPositiveButton("确定") { _, _ ->
                val peer = input.text.toString().trim().toIntOrNull() ?: 0
                if (peer > 0) startActivity(Intent(this, ChatActivity::class.java).putExtra("peer", peer).putExtra("name", "UID $peer"))
            }
            .setNegativeButton("取消", null).show()
    }

    fun showToast(message: String) = UrlRouter.showToast(this, message)

    companion object {
        const val DEFAULT_VALUE = 0
        const val REQUEST_CODE = 0
    }
}
