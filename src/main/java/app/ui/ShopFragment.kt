/*
 * Shows the shop tab: it draws a category icon header, a row of segment tabs and a body that is
 * either a native grid of grouped entries or an embedded child fragment. Data flows from
 * ApiClient.appConfig through bindShop, which orders the tabs using saved preferences, then
 * renderTabs, then bindSections, which picks what fills the body. selectedTab and childType carry
 * state across these calls, so a refresh or a tap re-renders without swapping an unchanged child.
 * The cached config is drawn first and a network refresh redraws it afterwards.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.AppPrefs
import app.api.HomeTabItem
import app.api.ThemeColors
import app.model.AppConfig
import app.model.GridItem
import app.model.NavItem
import app.model.ShopTab
import app.ui.binding.DiyCardBinding
import app.ui.binding.FramePageBinding
import cn.velbedex.R
import cn.velbedex.ui.WebActivity
import kotlinx.coroutines.launch
import org.json.JSONArray

/** 商城：品类导航 + 分段标签 / 商圈分段。 */
class ShopFragment : Fragment(), PriceSource {
  /**
   * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
   * window.
   */
  var _binding: FramePageBinding? = null
  private val binding get() = _binding!!
  /**
   * Key of the active segment tab; it is reset to "" when the tab row is hidden.
   */
  @JvmField var selectedTab: String = ""
  /**
   * Type of the child fragment now hosted in diyHost, or "" while the native grid is shown;
   * showChildFragment compares against it to skip a needless replace.
   */
  private var childType: String = ""

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = FramePageBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val click = HomeClickListener(this, 0)
    binding.btnSearch.setOnClickListener(click)
    binding.searchBox.setOnClickListener(click)
    binding.btnScan.setOnClickListener(HomeClickListener(this, 1))
    binding.btnCats.setOnClickListener(HomeClickListener(this, 2))
    binding.btnCart.setOnClickListener(HomeClickListener(this, 3))
    binding.btnOrders.setOnClickListener(HomeClickListener(this, 4))
    binding.btnTabsEdit.setOnClickListener(HomeClickListener(this, 5))
    binding.refresh.setOnRefreshListener { lifecycleScope.launch { refresh() } }
    // Draws the cached config at once so the page is not blank while refresh() waits on the
    // network.
    bindShop(ApiClient.appConfig)
    lifecycleScope.launch { refresh() }
  }

  private suspend fun refresh() {
    ApiClient.refreshAppConfig()
    // The view can be destroyed while refreshAppConfig is suspended, so binding must not be
    // touched after that.
    if (_binding == null) return
    bindShop(ApiClient.appConfig)
    binding.refresh.isRefreshing = false
  }

  fun bindShop(config: AppConfig) {
    ThemeColors.setPalette(config.theme)
    ThemeColors.applyThemeTints(binding.root)
    val shop = config.shop
    binding.shopTitle.text = shop.title.ifBlank { "生活" }
    binding.root.setBackgroundColor(binding.root.context.getColor(R.color.card))
    binding.shopHead.setVisible(true)
    binding.btnScan.setVisible(config.scanOn)
    val headerGroup = binding.navBox
    headerGroup.removeAllViews()
    // Blank-named entries are dropped before the cap, so with cols 5 and rows 2 the header shows
    // at most the first 10 named entries.
    val headNav = shop.nav.filter { it.name.isNotBlank() }.take(shop.cols * shop.rows)
    headerGroup.setVisible(headNav.isNotEmpty())
    if (headNav.isNotEmpty()) {
      val context = requireContext()
      val diyBinding = DiyCardBinding.inflate(LayoutInflater.from(context), headerGroup)
      BlockLayoutBuilder.addGridRowsSimple(
        context,
        diyBinding.rootLayout,
        headNav.map { GridItem(it.name, "", it.icon, it.key, 0, 0, null, null, null, 0x1F0) },
        shop.cols,
        46,
        4,
        0,
        onClick = { _, index -> openEntry(headNav[index]) },
      )
      headerGroup.addView(diyBinding.rootLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
    val tabs = buildTabs(config)
    var orderedTabs: List<ShopTab> = tabs
    // A non-blank saved layout that parses to no entries falls through to the legacy
    // comma-separated setting below.
    val tabSettings = if (AppPrefs.getShopTabsLayout().isNotBlank()) parseTabSettings(AppPrefs.getShopTabsLayout()) else emptyList()
    if (tabSettings.isEmpty()) {
      // 旧格式：逗号分隔的已选分段 key
      val saved = AppPrefs.sp.getString("shop_tabs", "") ?: ""
      if (saved.isNotBlank()) {
        val keys = saved.split(",").map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        val picked = tabs.filter { keys.contains(it.key) }
        // For example, saved "b, x" keeps only tab b; if no saved key matches any tab, only the
        // first tab is kept rather than none.
        orderedTabs = if (picked.isEmpty()) orderedTabs.take(1) else picked
      }
    } else {
      // 已配置的分段按 sort 排序并只保留启用的，未配置的追加在后
      val settingsByKey = tabSettings.associateBy { it.key }
      // For example, tabs [a, b, shangquan] with settings [{a, sort 2, enabled 1}, {b, sort 1,
      // enabled 0}] give enabled [a] plus unset [shangquan], so the result is [a, shangquan].
      val enabledTabs = tabSettings.sortedBy { it.sort }
        .mapNotNull { setting -> tabs.firstOrNull { it.key == setting.key }?.let { Pair(it, setting.enabled == 1) } }
        .filter { it.second }
        .map { it.first }
      val unsetTabs = tabs.filter { !settingsByKey.containsKey(it.key) }
      val merged = enabledTabs + unsetTabs
      orderedTabs = if (merged.isEmpty()) orderedTabs.take(1) else merged
    }
    val tabsShow = shop.tabsOn && orderedTabs.isNotEmpty()
    binding.tabsRow.setVisible(tabsShow)
    binding.btnTabsEdit.setVisible(tabsShow && shop.tabsEdit)
    if (tabsShow) {
      // renderTabs calls first() on the list, so it is only reached with a non-empty list.
      renderTabs(config, orderedTabs)
    } else {
      selectedTab = ""
    }
    binding.searchBox.setVisible(config.searchOn && shop.search)
    binding.btnSearch.setVisible(config.searchOn && shop.search)
    // Each button's parent container takes the button's visibility, so a hidden button leaves no
    // empty wrapper.
    listOf(binding.btnScan, binding.btnTabsEdit, binding.btnSearch).forEach { (it.parent as View).visibility = it.visibility }
    bindSections(config)
  }

  fun renderTabs(config: AppConfig, tabs: List<ShopTab>) {
    // A selection that no longer exists, or the initial "", falls back to the first tab.
    if (tabs.none { it.key == selectedTab }) {
      selectedTab = tabs.first().key
    }
    val context = requireContext()
    val box = binding.shopTabsBox
    box.removeAllViews()
    tabs.forEach { tab ->
      val isActive = tab.key == selectedTab
      val tv = TextView(context).apply {
        text = tab.name
        setTextSizeRes(R.dimen.text_lg)
        setTextColor(context.getColor(if (isActive) R.color.white else R.color.shop_tab_idle))
        setTypeface(typeface, if (isActive) Typeface.BOLD else Typeface.NORMAL)
        if (isActive) setBackgroundResource(R.drawable.bg_shop_pill)
        setPadding(context.dpToPx(13), context.dpToPx(5), context.dpToPx(13), context.dpToPx(5))
        layoutParams = LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply { marginEnd = context.dpToPx(8) }
      }
      tv.setOnClickListener {
        // Tapping the active pill only rebuilds the body; tapping another pill redraws every pill
        // so the highlight moves, then rebuilds the body.
        if (selectedTab == tab.key) {
          bindSections(config)
          return@setOnClickListener
        }
        selectedTab = tab.key
        renderTabs(config, tabs)
        bindSections(config)
      }
      box.addView(tv)
    }
  }

  fun bindSections(config: AppConfig) {
    // The tab list is rebuilt from config here, so the parent key always matches the current
    // config. It is "" when no tab matches.
    val tabParent = buildTabs(config).firstOrNull { it.key == selectedTab }?.pkey.orEmpty()
    // A parent equal to the tab itself or naming the business area does not count, so the default
    // business tab, whose parent is its own key, uses page "alj104".
    val useParent = tabParent.isNotBlank() && tabParent != selectedTab &&
      tabParent != "shangquan" && tabParent != "business" && tabParent != "商圈"
    val isBusinessTab = selectedTab == "shangquan" || selectedTab == "business"
    if (isBusinessTab) {
      val page = if (useParent) tabParent else "alj104"
      val fragment = DiyFragment().apply {
        arguments = Bundle().apply {
          putString("p", page)
          putBoolean("embed", true)
        }
      }
      showChildFragment(fragment, page)
      return
    }
    // The order of checks decides precedence: business tab first, then a city key with no parent,
    // then any tab with a parent, and otherwise the native grid.
    val isCity = cityKeys.contains(selectedTab) && tabParent.isBlank()
    if (isCity) {
      val cityId = AppPrefs.getCityId()
      val townName = AppPrefs.getTownName()
      val fragment = LocalFragment().apply {
        arguments = Bundle().apply {
          putInt("city", cityId)
          putInt("cat", 0)
          putString("town", townName)
          putBoolean("nohead", true)
        }
      }
      showChildFragment(fragment, "city")
      return
    }
    if (tabParent.isNotBlank()) {
      val fragment = DiyFragment().apply {
        arguments = Bundle().apply {
          putString("p", tabParent)
          putBoolean("embed", true)
        }
      }
      showChildFragment(fragment, tabParent)
      return
    }
    // On the native-grid path any hosted child is removed and childType is cleared, so a later
    // child is created afresh.
    binding.diyHost.setVisible(false)
    val child = childFragmentManager.findFragmentByTag(CHILD_TAG)
    childType = ""
    if (child != null) {
      childFragmentManager.beginTransaction().remove(child).commitAllowingStateLoss()
    }
    binding.shopBody.setVisible(true)
    val shop = config.shop
    binding.searchBox.setVisible(config.searchOn && shop.search)
    val groups = shop.groups.filter { it.items.isNotEmpty() }
    binding.empty.setVisible(groups.isEmpty())
    val box = binding.list
    box.removeAllViews()
    if (groups.isNotEmpty()) {
      val context = requireContext()
      val inflater = LayoutInflater.from(context)
      // Clamped to 2..6 here (8 becomes 6, 1 becomes 2), while the header grid uses shop.cols
      // unclamped.
      val cols = shop.cols.coerceIn(2, 6)
      groups.forEach { group ->
        if (group.name.isNotBlank()) {
          val h = TextView(context).apply {
            text = group.name
            setTextColor(context.getColor(R.color.ink))
            setTextSizeRes(R.dimen.text_lg)
            setTypeface(typeface, Typeface.BOLD)
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
              topMargin = context.dpToPx(14)
              bottomMargin = context.dpToPx(2)
            }
          }
          box.addView(h)
        }
        val diyBinding = DiyCardBinding.inflate(inflater, box)
        BlockLayoutBuilder.addGridRowsSimple(
          context,
          diyBinding.rootLayout,
          group.items.map { GridItem(it.name, "", it.icon, it.key, 0, 0, null, null, null, 0x1F0) },
          cols,
          46,
          4,
          0,
          onClick = { _, index -> openEntry(group.items[index]) },
        )
        box.addView(diyBinding.rootLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = context.dpToPx(8) })
      }
    }
  }

  private fun showChildFragment(fragment: Fragment, type: String) {
    binding.searchBox.setVisible(false)
    binding.shopBody.setVisible(false)
    binding.diyHost.setVisible(true)
    // When the same type of child is already attached, it is kept with its state and the new
    // fragment is discarded.
    if (childType == type && childFragmentManager.findFragmentByTag(CHILD_TAG) != null) return
    childType = type
    // commitAllowingStateLoss lets the swap run even after state has been saved, for example when
    // a refresh finishes in the background.
    childFragmentManager.beginTransaction().replace(R.id.diy_host, fragment, CHILD_TAG).commitAllowingStateLoss()
  }

  /**
   * Both PriceSource getters return the same value: the city child's getSecondary(), or null
   * unless the city page is hosted.
   */
  override fun getPrimary(): PagePublish? = findCityChild()

  override fun getSecondary(): PagePublish? = findCityChild()

  private fun findCityChild(): PagePublish? =
    if (childType == "city") (childFragmentManager.findFragmentByTag(CHILD_TAG) as? LocalFragment)?.getSecondary() else null

  private fun openEntry(entry: NavItem) {
    val activity = requireActivity()
    // A web entry with an empty url falls through to the generic menu handler.
    if (entry.kind == "web" && entry.url.isNotBlank()) {
      WebActivity.open(activity, entry.url, entry.name)
      return
    }
    AppUi.handleMenuItemClick(activity, entry)
  }

  companion object {
    private const val CHILD_TAG = "shop_child"
    /** A menu entry's tap in the static form the shop's click handler calls. */
    @JvmStatic
    fun openEntry(fragment: ShopFragment, entry: NavItem) = fragment.openEntry(entry)
    /**
     * A tab with one of these keys and no parent key shows LocalFragment, which is given the city
     * and town saved in AppPrefs.
     */
    @JvmField
    val cityKeys = setOf("city", "aljtc")
    /** cityKeys under the name the tab editor's dismiss listener (SaveTabsDismissListener) reads. */
    @JvmField
    val TAB_KEYS = cityKeys

    @JvmStatic
    fun buildTabs(config: AppConfig): ArrayList<ShopTab> {
      val shop = config.shop
      val tabs = shop.tabs.ifEmpty { shop.pages.map { ShopTab(it.pkey, it.title, it.pkey) } }
      return ArrayList(tabs).apply {
        if (none { it.key == "shangquan" || it.key == "business" || it.name == "商圈" }) {
          add(ShopTab("shangquan", "商圈", "shangquan"))
        }
      }
    }

    @JvmStatic
    fun parseTabSettings(rawJson: String): List<HomeTabItem> {
      val list = mutableListOf<HomeTabItem>()
      runCatching {
        val array = JSONArray(rawJson)
        for (index in 0 until array.length()) {
          val item = array.optJSONObject(index) ?: continue
          list.add(
            HomeTabItem(
              item.optInt("enabled"),
              item.optInt("sort"),
              item.optString("key"),
            ),
          )
        }
      }
      return list
    }

    /**
     * Truncates toward zero, so 13 dp at density 2.75 gives 35.75, which becomes 35 px.
     */
    private fun Context.dpToPx(value: Int): Int =
      (value * resources.displayMetrics.density).toInt()
  }
}
