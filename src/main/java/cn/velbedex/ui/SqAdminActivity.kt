/*
 * Runs the community admin center, which shows an overview or one of four review tabs in a paged
 * RecyclerView. loadData resets the page and starts a loader in lifecycleScope. populateItems then
 * turns the shared state into rows and rebuilds the filter chips from state.counts. currentTab
 * decides which parts of state are shown, and openUrl opens pages in WebActivity. A user who is
 * not logged in is redirected to LoginActivity before the adapter is created, so in that case
 * adapter stays uninitialized.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AdminLoader
import app.ui.FeedAdapter
import app.ui.ItemHolder
import app.ui.NavHelper
import app.ui.OptionItem
import app.ui.PaginationScrollListener
import app.ui.SqAdminClickListener
import app.ui.SqAdminLambda
import app.ui.SqHooks
import app.ui.TitledItem2
import app.ui.UrlRouter as ViewUtils
import cn.velbedex.R
import app.api.AppPrefs
import app.api.ThemeColors
import app.ui.binding.SqPageBinding
import app.ui.binding.ToolbarBinding
import kotlinx.coroutines.launch
import app.model.SqAdmin
import app.model.SqCounts as SqAdminCounts
import app.model.SqConf
import app.model.SqStats

/** 社区管理中心：概况 + 四个处理分栏（加入审核 / 换绑审核 / 新增社区 / 管理员申请）。 */
class SqAdminActivity : BaseActivity() {

  lateinit var binding: SqPageBinding
  lateinit var adapter: FeedAdapter
  var isAdmin = false
  var loading = false
  val rows = ArrayList<Any>()

  /**
   * Starts with zero stats, zero counts and empty lists, so populateItems shows zeroed overview
   * rows and the empty message before any data arrives.
   */
  @JvmField
  var state: SqAdmin = SqAdmin(
    SqConf(), "overview", emptyList<Any>(), SqStats(0, 0, 0, 0.0, 0.0, 0.0),
    SqAdminCounts(0, 0, 0, 0), emptyList<Any>(), 1, 20, 0, false, "", ""
  )

  @JvmField
  var currentTab = "overview"
  var page = 1

  override fun onCreate(b: Bundle?) {
    super.onCreate(b)
    AppPrefs.init(this)
    binding = SqPageBinding.inflate(layoutInflater)
    setContentView(binding.rootLayout)
    ThemeColors.applyThemeTints(binding.rootLayout)
    (binding.toolbar as ToolbarBinding).titleText.text = "社区管理"
    (binding.toolbar as ToolbarBinding).backButton.setOnClickListener(SqAdminClickListener(this, 0))
    (binding.toolbar as ToolbarBinding).btnAction.setImageResource(R.drawable.ic_refresh)
    (binding.toolbar as ToolbarBinding).btnAction.contentDescription = "刷新"
    (binding.toolbar as ToolbarBinding).btnAction.setOnClickListener(SqAdminClickListener(this, 1))
    if (!AppPrefs.isLoggedIn()) {
      ViewUtils.showToast(this, "请先登录")
      startActivity(Intent(this, LoginActivity::class.java))
      finish()
      return
    }
    adapter = FeedAdapter(SqHooks(SqAdminLambda(this, 0), SqAdminLambda(this, 1), SqAdminLambda(this, 2), 0))
    val lm = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    binding.recycler.layoutManager = lm
    binding.recycler.adapter = adapter
    binding.recycler.addOnScrollListener(PaginationScrollListener(6, this))
    binding.refresh.setOnRefreshListener { loadData() }
    // A missing or blank tab extra ends up as "overview".
    currentTab = intent.getStringExtra("tab") ?: ""
    if (currentTab.isBlank()) currentTab = "overview"
    loadData()
  }

  /**
   * The pull-to-refresh listener also calls this, so each refresh restarts from page 1.
   */
  fun loadData() {
    page = 1
    ViewUtils.setVisible(binding.bottomView, true)
    lifecycleScope.launch { AdminLoader() }
  }

  fun populateItems() {
    ViewUtils.setVisible(binding.topView, true)
    NavHelper.bindFilterChips(binding.segmentLayout, buildSegments(),
        SqAdminLambda(this, 3), SqAdminLambda(this, 4))
    // rows is reused across calls and cleared first, so switching tabs never leaves the previous
    // tab's rows behind.
    rows.clear()
    if (currentTab == "overview") {
      val st = state.stats
      rows.add(TitledItem2("我的社区 ${st.sqNum} 个 · 成员 ${st.members} 人"))
      rows.add(OptionItem(R.drawable.ic_hot, "today", "今日新增成员", "", st.today.toString()))
      rows.add(OptionItem(R.drawable.ic_g_wallet, "gross", "累计收益", "累计收益明细", NavHelper.formatAmount(st.gross)))
      rows.add(OptionItem(R.drawable.ic_g_card, "cash", "可提现", "满 ${NavHelper.formatAmount(st.minCash)} 元起提", NavHelper.formatAmount(st.withdrawable)))
      // 店铺逐行列在概况里
      for (sp in state.shops) {
        // Whole amounts drop the decimals and all others keep two, so 12.0 shows as "12" and 12.5
        // as "12.50". String.format uses the default locale here.
        val income = if (sp.grossIncome == sp.grossIncome.toLong().toDouble()) sp.grossIncome.toLong().toString() else String.format("%.2f", sp.grossIncome)
        rows.add(OptionItem(R.drawable.ic_group, "shop:" + sp.sq, sp.name,
            "成员 " + sp.members + " · 收益 " + income,
            if (sp.founder) "创建人" else "管理员"))
      }
      rows.add(OptionItem(R.drawable.ic_web, "income", "收益与提现", "在应用内网页完成", ""))
      rows.add(OptionItem(R.drawable.ic_forum, "plaza", "社区", "查看社区列表", ""))
    } else {
      // The section title is the label whose key matches currentTab. For example, "qh" gives "换绑审核
      // " plus qhCount, and no match gives an empty title.
      val sel = buildSegments().find { it.first == currentTab }
      rows.add(TitledItem2(sel?.second ?: ""))
      for (it in state.items) rows.add(ItemHolder(it))
      isAdmin = state.hasMore
    }
    adapter.setItems(rows)
    // The empty state depends on shops in the overview and on items in the other tabs, and each
    // case shows a different message.
    val empty = (if (currentTab == "overview") state.shops else state.items).isEmpty()
    ViewUtils.setVisible(binding.emptyView, empty)
    binding.emptyView.text = if (currentTab == "overview") "你还不是任何社区的管理员" else "这个类型没有待处理记录"
  }

  fun buildSegments(): List<Pair<String, String>> {
    // Each pair maps a key to a chip label. The label carries the count from state.counts, so a
    // memberCount of 3 shows as "加入审核 3".
    val c = state.counts
    return listOf(
      "overview" to "概况",
      "member" to ("加入审核 " + c.memberCount),
      "qh" to ("换绑审核 " + c.qhCount),
      "add" to ("新增社区 " + c.addCount),
      "apply" to ("管理员申请 " + c.applyCount)
    )
  }

  fun openUrl(url: String, title: String) {
    // A blank url only shows a toast and starts no activity.
    if (url.isBlank()) { ViewUtils.showToast(this, "暂时打不开该页面"); return }
    if (!url.isBlank()) {
      val intent = Intent(this, WebActivity::class.java)
      intent.putExtra("url", url)
      intent.putExtra("title", title)
      startActivity(intent)
    }
  }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val DEFAULT_PAGE = 0
    }
}
