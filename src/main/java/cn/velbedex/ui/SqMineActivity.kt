/*
 * Shows the signed-in user's community page as one list in a single FeedAdapter: three fixed
 * option rows, then sections for joined communities, rebinding requests, submitted communities and
 * admin applications. onCreate sets up the toolbar and sends users who are not logged in to
 * LoginActivity, stopping there. Otherwise it wires the list, pull-to-refresh and the empty view,
 * then calls loadData. loadData runs MineLoader in lifecycleScope, hides both progress indicators
 * and calls rebuildItems. rebuildItems reads the state field and rewrites the shared items list.
 * The option keys that rebuildItems gives each OptionItem are the ones the SqHooks key callback
 * switches on.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.velbedex.R

import app.api.AppPrefs
import app.api.ThemeColors

import databinding.ActivitySqMineBinding

import kotlinx.coroutines.launch

import app.model.MineState
import app.model.SqAuth
import app.model.SqCard
import app.model.SqConf
import app.model.SqLimit
import app.model.SqRef
import app.model.SqVip

import app.ui.CardItem2 as CardItem
import app.ui.FeedAdapter
import app.ui.MineLoader
import app.ui.OptionItem
import app.ui.SqHooks
import app.ui.TitledItem2 as TitledItem
import app.ui.UrlRouter
import app.ui.setVisible as setVisibleOrGone
import app.ui.UrlRouter.showToast

class SqMineActivity : BaseActivity() {

    lateinit var binding: ActivitySqMineBinding
    private lateinit var adapter: FeedAdapter
    /**
     * Reused row list: rebuildItems clears and refills it on each pass before handing it to the
     * adapter, so rows never pile up across refreshes.
     */
    val items = ArrayList<Any>()
    /**
     * Starts with empty config, limits and lists, so a rebuildItems run before any data arrives
     * shows only the three option rows plus the empty view.
     */
    @JvmField
    var state: MineState = MineState(
        SqConf(), SqVip(), SqLimit(), SqLimit(), SqAuth(false, false), SqRef(),
        emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        binding = ActivitySqMineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)
        binding.bar.title.text = "我的社区"
        binding.bar.back.setOnClickListener { finish() }
        binding.bar.btnAction.setImageResource(R.drawable.ic_write)
        binding.bar.btnAction.contentDescription = "添加"
        binding.bar.btnAction.setOnClickListener { startActivity(Intent(this, SqAddActivity::class.java)) }

        // This check runs after the toolbar is set up but before adapter is assigned. Returning
        // here leaves adapter uninitialized, so loadData and rebuildItems are not reached on this
        // path.
        if (!AppPrefs.isLoggedIn()) {
            showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        // The first two callbacks both open a card's board by its id. The third routes the option
        // keys used in rebuildItems. Keys such as qh: or apply: match no branch of the when and do
        // nothing.
        adapter = FeedAdapter(SqHooks(
            { card: SqCard -> UrlRouter.sqOpenBoard(this, card.id) },
            { card: SqCard -> UrlRouter.sqOpenBoard(this, card.id) },
            { key: String ->
                when (key) {
                    "vip" -> startActivity(Intent(this, SqVipActivity::class.java))
                    "plaza" -> UrlRouter.sqOpenBoard(this, 0L)
                    "add" -> startActivity(Intent(this, SqAddActivity::class.java))
                }
            }, 0,
        ))
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        binding.refresh.setOnRefreshListener { loadData() }
        binding.empty.setOnClickListener {
            // Opens SqActivity only when there are no joined, submitted or rebinding entries.
            // Admin applications are not part of this test, unlike the emptiness check in
            // rebuildItems.
            if (state.bound.isEmpty() && state.adds.isEmpty() && state.qhRows.isEmpty()) {
                startActivity(Intent(this, SqActivity::class.java))
            } else {
                startActivity(Intent(this, SqAddActivity::class.java))
            }
        }
        loadData()
    }

    fun loadData() {
        // The progress view is shown before the coroutine starts and hidden together with the
        // swipe spinner once it finishes.
        binding.progress.setVisibleOrGone(true)
        lifecycleScope.launch {
            MineLoader()
            binding.refresh.isRefreshing = false
            binding.progress.setVisibleOrGone(false)
            rebuildItems()
        }
    }

    fun rebuildItems() {
        val st = state
        items.clear()
        // 我的权益
        val vipTitle = if (st.vip.has) st.vip.title + " · " + st.vip.endText else "还没开通社区VIP"
        val vipSub = buildString {
            // Each limit prints as 不限 when unlimited and otherwise as its left count; for example,
            // left 3 gives 可绑定 3 个.
            append("可绑定 ").append(if (st.qh.unlimited) "不限" else "${st.qh.left}").append(" 个")
            append(" · 可换绑 ").append(if (st.qhBinding.unlimited) "不限" else "${st.qhBinding.left}").append(" 个")
        }
        val vipBadge = if (st.auth.rz) "已认证" else "去认证"
        items.add(OptionItem(R.drawable.ic_star, "vip", vipTitle, vipSub, vipBadge))
        items.add(OptionItem(R.drawable.ic_forum, "plaza", "社区", "浏览全部社区并加入", ""))
        items.add(OptionItem(R.drawable.ic_write, "add", "添加社区", "当前城市没有你的社区时提交", ""))
        if (st.bound.isNotEmpty()) {
            items.add(TitledItem("我加入的社区（${st.bound.size}）"))
            for (c in st.bound) items.add(CardItem(c, "bound"))
        }
        val qhRows = st.qhRows
        if (qhRows.isNotEmpty()) {
            items.add(TitledItem("换绑申请"))
            for (q in qhRows) {
                // An empty reason and a blank time are dropped before joining, so a row with only
                // a time shows just the time, with no stray separator.
                val parts = listOf(
                    if (q.reason.isNotBlank()) "理由：" + q.reason else "",
                    q.time,
                ).filter { !it.isBlank() }
                // The qh: and apply: prefixes keep these row keys distinct from the option keys
                // vip, plaza and add.
                items.add(OptionItem(R.drawable.ic_refresh, "qh:${q.id}",
                    q.fromName + " → " + q.toName, parts.joinToString(" · "), q.statusText))
            }
        }
        if (st.adds.isNotEmpty()) {
            items.add(TitledItem("我提交的社区"))
            for (c in st.adds) items.add(CardItem(c, "bound"))
        }
        if (st.applies.isNotEmpty()) {
            items.add(TitledItem("管理员申请"))
            for (a in st.applies) {
                val parts = listOf(
                    a.tel, a.reason, a.time,
                ).filter { !it.isBlank() }
                items.add(OptionItem(R.drawable.ic_verified_person, "apply:${a.id}",
                    a.sqName + " · " + a.name, parts.joinToString(" · "), a.statusText))
            }
        }
        adapter.setItems(items)
        // Covers all four sections. The three option rows are always added, so the list itself is
        // never empty even while this shows the empty view.
        val isEmpty = st.bound.isEmpty() && st.adds.isEmpty() && st.qhRows.isEmpty() && st.applies.isEmpty()
        binding.empty.setVisibleOrGone(isEmpty)
        binding.empty.text = "还没有加入社区，去广场看看"
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val DEFAULT_TYPE = 0
    }
}
