/*
 * Shows a rider centre with three parts: a profile card with earnings and a work toggle, a gate
 * panel shown when orders can't be taken, and a paged list of pool orders filtered by a status
 * tab. loadRiderInfo fetches the rider page into riderState and redraws the gate and the profile.
 * Only when riderOpen and canTake both hold does it go on to loadOrders(1); otherwise it empties
 * the list. loadOrders passes this activity and the page to OrderListLoader in a cancellable job.
 * A row act goes through submitRequest, which reloads page 1 on success; public aliases and
 * companion statics expose these methods to other callers.
 */
package cn.velbedex.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.velbedex.R
import app.ui.binding.ActivityListBinding as ActivityPtRiderBinding

import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.api.AppPrefs
import app.api.ThemeColors

import app.model.PtOption
import app.model.PtPoolRow
import app.model.RiderPage

import app.ui.FeedAdapter2
import app.ui.RiderClickListener
import app.ui.MultiCaseLambda
import app.ui.OrderListLoader
import app.ui.PtRiderLambda
import app.ui.SqNavigation
import app.ui.ViewUtils
import app.ui.ReviewListAdapter.dp
import app.ui.UrlRouter.showToast
import app.ui.visible

class PtRiderActivity : BaseActivity() {

    lateinit var binding: ActivityPtRiderBinding
    lateinit var adapter: FeedAdapter2

    /** The order status tab; the tab callbacks (PtRiderLambda) read and set it as initialTab. */
    @JvmField var initialTab = 0
    var currentTab: Int get() = initialTab; set(value) { initialTab = value }
    /**
     * True once the pool has no further pages; it stops scroll paging until resetList clears it.
     */
    private var noMore = false
    /**
     * Set true by loadOrders; the scroll listener and loadOrders read it to drop further-page
     * requests while a load runs.
     */
    var loading = false
    /** The running order load, which a page-1 reload cancels. */
    private var loadJob: Job? = null
    /**
     * True only when the last rider page allowed taking orders and an order load was started from
     * it.
     */
    @JvmField
    var dataLoaded = false
    /**
     * An empty placeholder until riderPage first succeeds; its null profile hides the profile card
     * and makes loadRiderInfo show the progress bar.
     */
    @JvmField
    var riderState = RiderPage(
        false, false, 0, "", "",
        emptyMap<Any, Any>(), null, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
        "", 0, "", "", emptyMap<Any, Any>()
    )
    /* The status tabs and their order counts that the order pool page brings (OrderListLoader). */
    var items: List<PtOption> = emptyList()
    var extras: Map<String, Int> = emptyMap()
    /**
     * The scroll listener asks for page + 1 and resetList puts it back to 1; loadOrders does not
     * change it.
     */
    var page = 1
    /** Whether the pool has more pages, under the name OrderListLoader sets. */
    var resumed: Boolean get() = !noMore; set(value) { noMore = !value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        binding = ActivityPtRiderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)

        binding.bar.actionButton.text = "骑手中心"
        binding.bar.backButton.setOnClickListener { finish() }
        binding.bar.btnAction.setImageResource(R.drawable.ic_mine)
        binding.bar.btnAction.contentDescription = "我的"
        binding.bar.btnAction.visible = true
        binding.bar.btnAction.setOnClickListener(RiderClickListener(this, 1))
        // The starting tab comes from the "tab" extra and defaults to 0, the first status option.
        currentTab = intent.getIntExtra("tab", 0)

        // A row opens its order (PtRiderLambda 0); an act chip confirms and runs it (MultiCaseLambda 7).
        adapter = FeedAdapter2(PtRiderLambda(this, 0), MultiCaseLambda(7, this))
        val llm = LinearLayoutManager(this)
        binding.ptRList.layoutManager = llm
        binding.ptRList.adapter = adapter
        binding.ptRList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Paging only happens while scrolling down, with no load running and more pages
                // left.
                if (dy <= 0 || loading || noMore) return
                val lastVisible = llm.findLastVisibleItemPosition()
                // Prefetches near the end: with 20 rows, a last visible position of 16 loads the
                // next page, while 15 returns.
                if (lastVisible < adapter.itemCount - 4) return
                loadOrders(page + 1)
            }
        })

        binding.ptRRefresh.setOnRefreshListener { loadRiderInfo() }

        // 选择订单状态
        binding.ptRSeg.setOnClickListener {
            // Each label's index equals its tab number, so the dialog's checked item and which map
            // straight onto currentTab.
            val titles = statusOptions().map<PtOption, CharSequence> { it.label }.toTypedArray()
            AlertDialog.Builder(this)
                .setTitle("选择状态")
                .setSingleChoiceItems(titles, currentTab) { dialog, which ->
                    dialog.dismiss()
                    // Choosing the tab already shown only closes the dialog.
                    if (which != currentTab) {
                        currentTab = which
                        loadOrders(1)
                    }
                }
                .setNegativeButton("取消", null)
                .show()
        }

        // The login screen is opened on top, but loading still goes on below.
        if (!AppPrefs.isLoggedIn()) {
            showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
        }

        loadRiderInfo()
    }

    /** An act on a pool row, under the name the act callback (MultiCaseLambda 7) calls. */
    fun doAction(item: PtPoolRow, kind: String, state: Int, loadingMsg: String) = submitRequest(item, kind, state, loadingMsg)

    /** The same act under the name the rider picker (DialogActionListener 8) calls. */
    fun submitAction(item: PtPoolRow, kind: String, state: Int, loadingMsg: String) = submitRequest(item, kind, state, loadingMsg)

    fun submitRequest(item: PtPoolRow, kind: String, state: Int, loadingMsg: String) {
        val request = suspend { PtSources.from(this).submit(item, kind, state, loadingMsg) }
        // Read before the launch, so the fallback page is the hall URL known when the act was
        // sent.
        val hallUrl = riderState.webUrl["hall"] ?: ""
        val onDone = { loadOrders(1) }
        lifecycleScope.launch {
            val succ = request()
            // A blank server message falls back to a success or failure text.
            val message = succ.msg.ifBlank { if (succ.ok) "操作成功" else "操作失败" }
            showToast(this@PtRiderActivity, message)
            if (succ.ok) {
                onDone()
            } else if (hallUrl.isNotBlank()) {
                SqNavigation.openWeb(this@PtRiderActivity, hallUrl, "骑手")
            }
        }
    }

    private fun updateProfile() {
        // Without a profile, the card is hidden and no work button or link chips are bound.
        val info = riderState.profile ?: run {
            binding.ptProfile.visible = false
            return
        }
        binding.ptProfile.visible = true
        binding.ptRName.text = info.name.ifBlank { "骑手" }
        binding.ptRRank.text = info.rank
        binding.ptRRank.visible = info.rank.isNotBlank()
        // isWork 1 means the rider is working, so the button offers to stop; any other value
        // offers to start.
        binding.ptRWorkBtn.text = if (info.isWork == 1) "收工" else "开工"
        binding.ptRWorkBtn.setOnClickListener {
            // Toggling is refused while canTake is false, showing the server tips or a default
            // notice.
            if (!riderState.canTake) {
                showToast(this, if (riderState.tips.isNotBlank()) riderState.tips else "您还暂未在工作时间")
                return@setOnClickListener
            }
            lifecycleScope.launch {
                val resp = PtSources.from(this@PtRiderActivity).toggleWork()
                val message = resp.msg.ifBlank { if (resp.ok) "操作成功" else "操作失败" }
                showToast(this@PtRiderActivity, message)
                // After a successful toggle, the whole rider page is reloaded so the button text
                // and gate match.
                if (resp.ok) loadRiderInfo()
            }
        }
        binding.ptRTotal.text = info.total
        binding.ptRNot.text = info.notAccount.ifBlank { "0.00" }
        // Withdrawable is account minus extraction, floored at 0: "120.5" and "30" give 90.50,
        // while "200" extracted gives 0.00. An unparsable extraction counts as 0, and an
        // unparsable account is shown as its raw text or "0.00".
        val a = info.account.toDoubleOrNull()
        // 可提现 = 总额 - 已提现,不小于 0
        binding.ptRCan.text = if (a != null) {
            val ex = (riderState.profile?.extraction ?: "").toDoubleOrNull() ?: 0.0
            val v = a - ex
            "%.2f".format(Locale.CHINA, if (v < 0) 0.0 else v)
        } else info.account.ifBlank { "0.00" }
        binding.ptRDone.text = info.extraction.ifBlank { "0.00" }
        // The commission suffix appears only with a non-blank todayMoney, and the review note goes
        // on a new line only with a non-blank adminDesc.
        val waitDesc = if (riderState.todayMoney.isBlank()) "" else " · 佣金 ${riderState.todayMoney} 元"
        val adDesc = if (info.adminDesc.isBlank()) "" else "\n审核意见：${info.adminDesc}"
        binding.ptRToday.text = "今日接单 ${riderState.todayNum} 单${waitDesc}${adDesc}"
        // 功能区:等级套餐 / 佣金流水 / 申请提现 / 提现记录 / 我的跑腿
        val links = binding.ptRLinks
        // Cleared first, because every rider reload rebuilds the chips.
        links.removeAllViews()
        val muted = ContextCompat.getColor(this, R.color.ink_sub)
        val actions = mutableListOf<Pair<String, () -> Unit>>()
        actions.add("等级套餐" to { openLinkByKey("commission", "等级套餐") })
        actions.add("佣金流水" to { openLinkByKey("daily_money_list", "佣金流水") })
        val cashUrl = riderState.webUrl["cash"] ?: ""
        // The two cash chips are added only when their URLs exist; the other three are always
        // added, and openLinkByKey toasts if their URL is missing.
        if (!cashUrl.isBlank()) {
            actions.add("申请提现" to { openLinkByKey("cash", "申请提现") })
        }
        val cashLogUrl = riderState.webUrl["cashlog"] ?: ""
        if (!cashLogUrl.isBlank()) {
            actions.add("提现记录" to { openLinkByKey("cashlog", "提现记录") })
        }
        actions.add("我的跑腿" to { openLinkByKey("ptlog", "我的跑腿") })
        actions.forEach { (title, click) ->
            val chip = layoutInflater.inflate(R.layout.view_chip, links, false) as TextView
            chip.text = title
            chip.setTextColor(muted)
            chip.setOnClickListener { click() }
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.marginStart = dp(this, 6)
            links.addView(chip, params)
        }
    }

    private fun updateGate() {
        // The gate covers the page unless the rider page both is open and allows taking orders.
        val opened = riderState.riderOpen && riderState.canTake

        binding.ptGate.visible = !opened

        if (!opened) {
            // A closed rider page wins over any state; otherwise the state code picks the title.
            binding.ptGateTitle.text = if (!riderState.riderOpen) "骑手接单暂未开放" else when (riderState.state) {
                1 -> "骑手认证审核中"
                2 -> "还未认证骑手"
                3 -> "骑手等级已过期"
                4 -> "骑手认证未通过"
                5 -> "需要重新选择骑手等级"
                else -> "暂不能接单"
            }

            binding.ptGateTips.text = riderState.tips

            // 未认证(2)/认证未通过(4)跳 add(为空则 rider),其余跳 rider(为空则 hall)
            val addUrl = riderState.webUrl["add"] ?: ""
            val riderUrl = riderState.webUrl["rider"] ?: ""
            val hallUrl = riderState.webUrl["hall"] ?: ""
            // State 2 with a blank add URL falls back to the rider URL; state 3 with a blank rider
            // URL falls back to the hall URL.
            val targetUrl = when (riderState.state) {
                2, 4 -> addUrl.ifBlank { riderUrl }
                else -> riderUrl.ifBlank { hallUrl }
            }

            // A server-given button text wins; without a target, the button is hidden anyway.
            val finalActionText = riderState.btn.ifBlank { if (targetUrl.isNotBlank()) "前往处理" else "" }
            binding.ptGateBtn.text = finalActionText

            binding.ptGateBtn.visible = targetUrl.isNotBlank()
            binding.ptGateBtn.setOnClickListener { if (targetUrl.isNotBlank()) SqNavigation.openWeb(this, targetUrl, "骑手") }
        }
    }

    /** openLinkByKey under the name the rider menu (PtRiderActionHandler) calls. */
    fun openForm(key: String, title: String) = openLinkByKey(key, title)

    fun openLinkByKey(key: String, title: String) {
        // A missing key is treated like a blank URL, giving the not-open toast.
        val url = riderState.webUrl[key] ?: ""
        if (url.isBlank()) {
            showToast(this, "该功能暂未开放")
        } else if (url.isBlank()) {
            showToast(this, "暂时无法打开支付页")
        } else {
            SqNavigation.openWeb(this, url, title)
        }
    }

    /** Empties the list and starts paging over, before a reload from page 1 (PtRiderActionHandler). */
    fun resetList() {
        // Does not cancel a running load; only loadOrders does that.
        page = 1
        noMore = false
        adapter.submitList(emptyList())
    }

    /** loadOrders under the name PtRiderActionHandler calls. */
    fun load(page: Int) = loadOrders(page)

    fun loadOrders(page: Int) {
        // A further page asked while another load is running is dropped; a page-1 reload from a
        // tab change or a submit cancels that load instead, so the newer tab's list is shown.
        if (loading && page > 1) return
        // A further page only gets here when no load is running, so the cancel matters for page-1
        // reloads.
        loadJob?.cancel()
        loading = true
        // The progress bar shows only for page 1; further pages load without it.
        binding.ptRProgress.visible = (page == 1)

        loadJob = lifecycleScope.launch {
            OrderListLoader(this@PtRiderActivity, page).load()
        }
    }

    fun loadRiderInfo() {
        // The progress bar shows only before any profile is loaded; later refreshes rely on the
        // pull-to-refresh indicator.
        binding.ptRProgress.visible = riderState.profile == null

        lifecycleScope.launch {
            val succ = PtSources.from(this@PtRiderActivity).riderPage()
            // Both indicators are stopped before the result is checked, so a failure doesn't leave
            // them spinning.
            binding.ptRRefresh.isRefreshing = false
            binding.ptRProgress.visible = false

            // On failure, the previous riderState and screen are kept and only a toast is shown.
            val result = succ.result ?: run {
                showToast(this@PtRiderActivity, succ.msg.ifBlank { "加载失败" })
                return@launch
            }

            riderState = result
            // The act chips of the pool are drawn in the rider page's colour, as loadPtRider sets it.
            adapter.defaultColor = ViewUtils.colorForTheme(this@PtRiderActivity, ThemeColors.getBrandColor(this@PtRiderActivity), result.color)
            updateGate()
            updateProfile()

            // The same condition as updateGate's, so orders load only when the gate is hidden.
            if (result.riderOpen && result.canTake) {
                dataLoaded = true
                loadOrders(1)
            } else {
                // The status tabs, counts and rows are cleared so a stale pool from an earlier
                // load isn't shown.
                dataLoaded = false
                items = emptyList()
                extras = emptyMap()
                adapter.submitList(emptyList())
                binding.ptREmpty.visible = true
                binding.ptREmpty.text = "骑手不可接单"
            }
        }
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val DEFAULT_TAB = 0
        /* The gate, the profile and the status options in the static form the rider loaders call. */
        @JvmStatic fun updateGate(activity: PtRiderActivity) = activity.updateGate()
        @JvmStatic fun updateProfile(activity: PtRiderActivity) = activity.updateProfile()
        @JvmStatic fun getStatusItems() = statusOptions()

        /**
         * Ids "0" to "4" match their list positions, which the tab number indexes.
         */
        private fun statusOptions() = listOf(
            PtOption("0", "待接单"),
            PtOption("1", "待取货"),
            PtOption("2", "配送中"),
            PtOption("3", "已送达"),
            PtOption("4", "全部")
        )
    }
}
