/*
 * Hosts the app's tab pages under a bottom navigation built from the site config. onCreate turns
 * up to five NavItems into menu entries whose id is their index, so a tap maps straight back to
 * navItems. onNavItem then either switches tab or opens the item's link. switchTab keeps one
 * fragment per key, tagged with that key: it hides the old fragment, shows or adds the new one,
 * and records the key in currentTab. getPageTag and findWidgetHost read currentTab for the
 * floating widget. Deep links in the intent data go to UrlRouter both at creation and on later
 * intents.
 */
package cn.velbedex.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.AppPrefs
import app.model.AppUtils
import app.model.FabConfig
import app.model.FeedItem
import app.model.NavItem
import app.ui.ForumFragment
import app.ui.GroupFragment
import app.ui.HomeFragment
import app.ui.MainFlowCollector
import app.ui.MainRefreshJob
import app.ui.MainResumeLauncher
import app.ui.MineFragment
import app.ui.NavHelpersKt
import app.ui.PlazaFragment
import app.ui.PriceSource
import app.ui.PublishFragment
import app.ui.ShopFragment
import app.ui.UrlRouter
import cn.velbedex.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.launch

/** 主页：底部导航（来自站点配置）切换各个 Tab 的 Fragment。 */
class MainActivity : BaseActivity() {
    lateinit var nav: BottomNavigationView
    lateinit var drawer: DrawerLayout
    lateinit var fab: TextView
    var navItems: List<NavItem> = emptyList()
    var currentTab = ""

    /** The floating menu follows the current tab: its key and its page's publish entry. */
    override fun getPageTag(): String? = currentTab

    /**
     * The visible tab's fragment, found by its key tag, when it implements PriceSource; otherwise
     * null.
     */
    override fun findWidgetHost(): PriceSource? = supportFragmentManager.findFragmentByTag(currentTab) as? PriceSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        nav = findViewById(R.id.main_nav)
        drawer = findViewById(R.id.main_drawer)
        fab = findViewById(R.id.main_fab)
        // BottomNavigationView holds at most five items, hence take(5). An empty result falls back
        // to DEFAULT_TABS, so navItems is never empty.
        navItems = ApiClient.getAppConfig().bottomNav.filterIsInstance<NavItem>().take(5)
            .ifEmpty { DEFAULT_TABS.map { NavItem(it.first, it.second, "", "", "", "", false) } }
        // Item id and order are both the list index.
        navItems.forEachIndexed { i, item -> nav.menu.add(0, i, i, item.name).setIcon(NavHelpersKt.iconResId(item.icon, R.drawable.ic_tab)) }
        // Returning false leaves the previous item highlighted, as happens for login redirects and
        // link items.
        nav.setOnItemSelectedListener { onNavItem(navItems[it.itemId]) }
        // A tab extra wins; otherwise the first nav item's key is shown.
        switchTab(intent.getStringExtra("tab") ?: navItems.first().key)
        lifecycleScope.launch { MainFlowCollector(this@MainActivity).collectMainFlow() }
        lifecycleScope.launch { MainResumeLauncher(this@MainActivity).launch() }
        intent.data?.let { UrlRouter.openRawUrl(this, it.toString(), "") }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets switchTab read this intent's cat extra when it creates
        // a tab now.
        setIntent(intent)
        intent.getStringExtra("tab")?.let { switchTab(it) }
        intent.data?.let { UrlRouter.openRawUrl(this, it.toString(), "") }
    }

    /** 点击底部导航：Tab 键切换页面，其他项按链接打开，需要登录的项先去登录。 */
    fun onNavItem(item: NavItem): Boolean {
        if (item.needLogin && !AppPrefs.isLoggedIn()) {
            startActivity(Intent(this, LoginActivity::class.java))
            return false
        }
        if (item.key in TAB_KEYS) {
            switchTab(item.key)
            return true
        }
        UrlRouter.openRawUrl(this, item.url, item.name)
        return false
    }

    /** 切换到 key 对应的 Tab；Fragment 只创建一次，之后显示/隐藏。 */
    fun switchTab(key: String) {
        // Unknown keys are ignored and the current tab stays in place.
        if (key !in TAB_KEYS) return
        val fm = supportFragmentManager
        val tx = fm.beginTransaction()
        // On the first call currentTab is empty and no fragment carries that tag, so nothing is
        // hidden.
        fm.findFragmentByTag(currentTab)?.let { tx.hide(it) }
        val shown = fm.findFragmentByTag(key)
        if (shown != null) {
            tx.show(shown)
        } else {
            tx.add(R.id.main_container, newTab(key).apply {
                // The cat extra reaches a tab only when the tab is first created. When it is shown
                // again later, it keeps its original arguments.
                arguments = Bundle().apply { putInt("cat", intent.getIntExtra("cat", 0)) }
            }, key)
        }
        // commitNow makes the fragment findable by tag at once, which findWidgetHost and the
        // widget refresh below rely on.
        tx.commitNow()
        currentTab = key
        // The button is hidden on every switch; updateFab shows it again according to the new
        // page's config.
        fab.visibility = View.GONE
        val index = navItems.indexOfFirst { it.key == key }
        // Syncs the highlight when the switch came from code or an intent rather than a tap.
        if (index >= 0 && nav.selectedItemId != index) nav.menu.getItem(index).isChecked = true
        initFloatingWidget()
        // The floating menu counts its bottom margin from the tab bar's top, so it never covers a tab.
        nav.post { floatingWidget?.layer?.setPadding(0, 0, 0, nav.height) }
        floatingWidget?.setKey(key)
        refreshWidget()
    }

    /**
     * Any key without its own case, including home, gets HomeFragment.
     */
    fun newTab(key: String): Fragment = when (key) {
        "plaza" -> PlazaFragment()
        "shop" -> ShopFragment()
        "forum" -> ForumFragment()
        "group" -> GroupFragment()
        "mine" -> MineFragment()
        "publish" -> PublishFragment()
        else -> HomeFragment()
    }

    /** 版块的「历史」抽屉：从论坛打开过的版块，最近的在前；点一行像 ForumFragment.openThreads 一样打开它。 */
    fun openHistoryDrawer() {
        val panel = findViewById<LinearLayout>(R.id.main_history)
        // The panel is rebuilt on every open, so it reflects the current history.
        panel.removeAllViews()
        val head = LinearLayout(this).apply { gravity = Gravity.CENTER_VERTICAL; setPadding(dp(16), dp(8), dp(8), dp(8)) }
        head.addView(TextView(this).apply {
            text = "浏览历史"
            UrlRouter.setTextSizeRes(this, R.dimen.text_2xl)
            setTextColor(getColor(R.color.g_ink))
            setTypeface(null, Typeface.BOLD)
        }, LinearLayout.LayoutParams(0, -2, 1f))
        val close = ImageView(this).apply {
            setImageResource(R.drawable.ic_close)
            setColorFilter(getColor(R.color.g_sub))
            setPadding(dp(10), dp(10), dp(10), dp(10))
            setOnClickListener { drawer.closeDrawer(GravityCompat.START, false) }
        }
        head.addView(UrlRouter.iconWord(this, "关闭", close))
        head.addView(close, LinearLayout.LayoutParams(dp(42), dp(42)))
        panel.addView(head, LinearLayout.LayoutParams(-1, dp(52)))
        val rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Height 0 with weight 1 lets the list fill the space below the 52 dp header and scroll.
        panel.addView(ScrollView(this).apply { addView(rows) }, LinearLayout.LayoutParams(-1, 0, 1f))
        val history = AppPrefs.getBoardHistory()
        if (history.isEmpty()) rows.addView(TextView(this).apply {
            text = "暂无浏览记录"
            setPadding(dp(16), dp(24), dp(16), dp(24))
            setTextColor(getColor(R.color.g_faint))
        })
        for (line in history) {
            // Each entry must hold a fid and a name separated by a tab, for example 12, a tab,
            // then 闲聊. limit 2 keeps any further tabs inside the name. An entry with no tab, or
            // with a non-numeric fid, throws.
            val (fid, name) = line.split("\t", limit = 2)
            rows.addView(TextView(this).apply {
                text = name
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dp(16), 0, dp(16), 0)
                UrlRouter.setTextSizeRes(this, R.dimen.text_lg)
                setTextColor(getColor(R.color.g_ink))
                foreground = getDrawable(R.drawable.bg_ripple_line)
                setOnClickListener {
                    drawer.closeDrawer(GravityCompat.START, false)
                    AppPrefs.addBoardHistory(fid.toInt(), name)
                    startActivity(Intent(this@MainActivity, ThreadsActivity::class.java).putExtra("fid", fid.toInt()).putExtra("name", name))
                }
            }, LinearLayout.LayoutParams(-1, dp(46)))
        }
        drawer.openDrawer(GravityCompat.START, false)
    }

    private fun dp(value: Int): Int = AppUtils.dp(this, value)

    /** 同步到的未读数显示在「我的」Tab 的角标上。 */
    fun handlePushMessage(item: Any?) {
        // Anything other than an Int is ignored.
        val count = item as? Int ?: return
        val index = navItems.indexOfFirst { it.key == "mine" }
        // Without a mine tab there is no badge to update.
        if (index < 0) return
        // A positive count sets the badge number; zero or less removes the badge.
        if (count > 0) nav.getOrCreateBadge(index).number = count else nav.removeBadge(index)
    }

    /** 当前 Tab 的页面带有悬浮按钮配置时显示它，点击按配置的链接打开。 */
    fun updateFab(fragment: Fragment, config: FabConfig?) {
        // A hidden fragment cannot show the button, so a background tab's config never overrides
        // the visible one.
        if (config == null || !config.on || fragment.isHidden) {
            fab.visibility = View.GONE
            return
        }
        fab.text = config.label
        fab.visibility = View.VISIBLE
        fab.setOnClickListener { UrlRouter.openRawUrl(this, config.action.url, config.action.name) }
    }

    /** 广场「社区」Tab（FeedFragment）点开一条帖子。 */
    fun openPost(item: FeedItem) = UrlRouter.openFeedItem(this, item)

    suspend fun runWhileResumed() {
        MainRefreshJob(this)
    }

    companion object {
        @JvmField
        val TAB_KEYS: Set<String> = setOf("home", "plaza", "shop", "forum", "group", "mine", "publish")

        /** 已登记的桌面快捷方式 id。 */
        @JvmField
        val shortcutIds: MutableSet<String> = HashSet()

        /**
         * Used only when the config yields no NavItem; these four tabs are shown instead.
         */
        val DEFAULT_TABS = listOf("home" to "首页", "plaza" to "广场", "shop" to "商城", "mine" to "我的")
    }
}
