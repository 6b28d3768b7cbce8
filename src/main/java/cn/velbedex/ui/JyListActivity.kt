/*
 * Shows one of seven user lists in a two-column grid, chosen by a "type" intent extra and switched
 * with filter chips. onCreate checks the type against SEGMENTS, wires the adapter, scroll listener
 * and pull-to-refresh, then either sends a logged-out user to LoginActivity or calls refresh.
 * refresh resets paging and launches loadJyList with this activity. render takes a JyList and
 * either replaces or extends items, depending on page. The paging fields are public vars, so
 * helpers that receive this activity can read and change them.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.api.AppPrefs
import app.api.ThemeColors
import cn.velbedex.databinding.ActivityJyListBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.JyList
import app.recyclerview.scroll.ScrollDispatcher
import app.ui.FeedAdapter2
import app.ui.ItemTypeSelector
import app.ui.JyListKeyLambda
import app.ui.loadJyList
import app.ui.NavHelper
import app.ui.TaskItem
import app.ui.UrlRouter.showToast
import app.ui.visible

class JyListActivity : BaseActivity() {
    @JvmField
    var type: String = "fav"
    /**
     * One-based. render replaces the list only when this is 1, and any other value appends.
     */
    var page = 1
    /**
     * Copied from the latest result by render. Any value above 0 blanks the empty-state text.
     */
    var total = 0
    var hasMore = false
    /**
     * Set by refresh and cleared by render, whatever page the result belongs to.
     */
    var loading = false
    /** The running load (a page, or a further page the scroll listener starts), which a refresh cancels. */
    var loadJob: Job? = null
    /**
     * The whole accumulated list is passed to adapter.setItems on every render, not just the new
     * cards.
     */
    val items = ArrayList<TaskItem>()
    lateinit var adapter: FeedAdapter2

    companion object {
        /**
         * linkedMapOf keeps insertion order, so the chips appear in this order, and its keys are
         * the only types onCreate accepts.
         */
        @JvmField
        val SEGMENTS = linkedMapOf(
            "fav" to "我的收藏",
            "see" to "我看过",
            "who" to "看过我",
            "follow" to "我的关注",
            "fans" to "我的粉丝",
            "gift" to "收到的礼物",
            "send" to "送出的礼物"
        )
    }

    lateinit var binding: ActivityJyListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        binding = ActivityJyListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)
        // A missing or blank extra becomes "fav". An unknown key such as "abc" fails the next
        // check and also becomes "fav", so the label lookup below always finds an entry.
        type = intent.getStringExtra("type").orEmpty().ifBlank { "fav" }
        if (!SEGMENTS.containsKey(type)) type = "fav"
        binding.bar.actionButton.text = SEGMENTS[type] ?: "我的交友"
        binding.bar.backButton.setOnClickListener { finish() }
        // A card click opens that guest's detail.
        adapter = FeedAdapter2(JyListKeyLambda(this, 0), null, 0)
        // Spans per position come from ItemTypeSelector, built on the same adapter that is
        // attached next.
        binding.jyList.layoutManager = GridLayoutManager(this, 2).apply {
            spanSizeLookup = ItemTypeSelector(adapter)
        }
        binding.jyList.adapter = adapter
        binding.jyList.addOnScrollListener(ScrollDispatcher(15, this))
        binding.jyRefresh.setOnRefreshListener { refresh() }
        binding.jyEmpty.setOnClickListener { refresh() }
        setupSegments()
        // The views are wired before this check, but no load starts on the redirect path.
        if (!AppPrefs.isLoggedIn()) {
            showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        refresh()
    }

    fun render(result: JyList) {
        binding.jyProgress.visible = false
        binding.jyRefresh.isRefreshing = false
        loading = false
        // Example: with page 2, 10 new cards after 20 existing ones gives 30 items.
        if (page == 1) items.clear()
        for (card in result.list) {
            items.add(TaskItem(card))
        }
        total = result.total
        hasMore = result.hasMore
        adapter.setItems(items)
        binding.jyEmpty.visible = items.isEmpty()
        // The "send" type falls to the else branch.
        binding.jyEmpty.text = if (total > 0) "" else when (type) {
            "follow" -> "还没有关注的人"
            "fav" -> "还没有收藏嘉宾，看到合适的点一下星星"
            "see" -> "还没有看过别人，去嘉宾广场转转"
            "who" -> "还没有人来看过你，资料越完整越容易被看到"
            "fans" -> "还没有粉丝，多刷新几次试试"
            "gift" -> "还没有收到礼物"
            else -> "还没有送出过礼物"
        }
    }

    fun setupSegments() {
        val chipsParent = binding.jySeg
        NavHelper.bindFilterChips(
            box = chipsParent,
            items = SEGMENTS.entries.map { it.key to it.value },
            isOn = { it == type },
            onPick = { key ->
                type = key
                binding.bar.actionButton.text = SEGMENTS[type] ?: "我的交友"
                setupSegments()
                refresh()
            }
        )
    }

    /**
     * This resets paging and clears items even while a load is running, and cancels that load so
     * the newer list is shown; render clears the loading flag.
     */
    /** refresh under the name the segment key action calls. */
    fun loadList() = refresh()

    fun refresh() {
        page = 1
        items.clear()
        binding.jyProgress.visible = true
        // The old job is cancelled before the new one is stored, so loadJob only ever holds the
        // newest load.
        loadJob?.cancel()
        loading = true
        loadJob = lifecycleScope.launch { loadJyList(this@JyListActivity) }
    }

}
