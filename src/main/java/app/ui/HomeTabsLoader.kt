/*
 * Fetches the home config and rebuilds this HomeFragment's home screen from it. It may first adopt
 * the default city, then applies the city config, then sets up the slide carousel with its dots
 * and autoplay. The visible tab list comes from the user's tab layout, which is fetched and
 * cached, or from the cached layout when the fetch gives nothing. With no layout at all, a
 * comma-separated hidden set filters the config tabs. Tabs are rebuilt only when their key
 * sequence changes.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiClient
import app.api.AppPrefs
import app.api.HomeTabItem
import app.model.AppConfig
import app.model.NavItem
import app.ui.SqNavigation as MathUtils
import cn.velbedex.R
import com.google.android.material.tabs.TabLayout
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

suspend fun HomeFragment.loadHomeTabs() {
    // Any exception, cancellation included, becomes null here, which ends the function at the next
    // check without touching the UI.
    val config: AppConfig? = try {
        ApiClient.fetchData()
    } catch (e: Exception) {
        null
    }
    if (binding == null || config == null) return

    // 尚未选择城市时，采用后台下发的默认城市
    if (AppPrefs.getCityId() == 0 && config.cityId > 0) {
        AppPrefs.setCityId(config.cityId); AppPrefs.setCityName(config.cityName)
        cityId = config.cityId; updateCityLabel()
    }
    applyCityConfig(config)

    // 顶部轮播
    val b = binding!!
    UrlRouter.setVisible(b.slideBox, config.homeSlides.isNotEmpty())
    if (config.homeSlides.isEmpty()) {
        slideTimer = null
    } else {
        val pad = binding!!
        // 高度跟后台配置同步：限制在 60..420dp
        val pageAdap = (pad.presenter as ViewPager2).layoutParams as ViewGroup.MarginLayoutParams
        // The configured height is clamped to 60..420 dp and then converted to pixels; for
        // example, 500 becomes 420 dp, which is 1260 px at density 3.
        pageAdap.height = (MathUtils.clampInt(config.homeSlideStyle.height, 60, 420) * resources.displayMetrics.density).toInt()
        val slideAdapter = PageAdapter(this, config.homeSlides, LinkClickHandler(this, 0))
        slideTimer = slideAdapter
        (pad.presenter as ViewPager2).adapter = slideAdapter

        val count = config.homeSlides.size
        // ── 重建圆点指示点 ──
        pad.slideDots.removeAllViews()
        for (i in 0 until count) {
            val dot = View(requireContext()).apply {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_dot_slide)
            }
            // Each dot is 6 dp square, with a 4 dp start margin except on the first, so three dots
            // span 26 dp.
            val lp = LinearLayout.LayoutParams(
                (6 * resources.displayMetrics.density).toInt(),
                (6 * resources.displayMetrics.density).toInt()
            ).apply { marginStart = if (i == 0) 0 else (4 * resources.displayMetrics.density).toInt() }
            pad.slideDots.addView(dot, lp)
        }
        updateSlideDots(0)  // 选中首页高亮

        // ── 回到第一页 ──
        (pad.presenter as ViewPager2).setCurrentItem(0, false)

        // ── 自动轮播（间隔秒数由后台配置）──
        val s = config.homeSlides.size
        val h = mainHandler
        // Clears every pending callback on this handler, including an earlier autoplay task, so
        // reloading does not stack timers.
        h.removeCallbacksAndMessages(null)
        // Autoplay starts only with at least two slides and a positive interval in seconds; an
        // interval of 3 posts the first task after 3000 ms.
        if (s >= 2 && config.homeSlideStyle.autoplay > 0) {
            h.postDelayed(AutoScrollTask(this, s, config.homeSlideStyle.autoplay), config.homeSlideStyle.autoplay * 1000L)
        }
    }

    // ── Tab 列表 ─────────────
    val baseTabs = (config.homeTabs as List<NavItem>).filter { it.key.isNotBlank() }
    val showTabs = config.customTabsEnabled > 0
    // 用户 Tab 配置：从接口获取，失败时为空
    var userTabs: List<HomeTabItem> = emptyList()
    // A failed fetch yields an empty list, but cancellation is rethrown so the coroutine still
    // stops.
    if (showTabs) userTabs = runCatching { ApiClient.getMyTabs() }.onFailure { if (it is CancellationException) throw it }.getOrDefault(emptyList())
    if (showTabs && userTabs.isNotEmpty()) {
        val arr = JSONArray()
        for (t in userTabs) arr.put(JSONObject().apply { put("key", t.key); put("enabled", t.enabled); put("sort", t.sort) })
        // A non-empty fetched layout is cached as a JSON array of key, enabled and sort for the
        // fallback below.
        AppPrefs.sp.edit().putString("home_tabs_layout", arr.toString()).apply()
    }
    // 兜底：拿不到接口数据用本地缓存
    if (userTabs.isEmpty() && AppPrefs.getHomeTabsLayout().isNotBlank()) {
        // Reached when custom tabs are off or the fetch gave nothing, so a previously cached
        // layout still applies.
        userTabs = HomeFragment.parseFilters(AppPrefs.getHomeTabsLayout())
    }
    // null selects the hidden-set branch below.
    val effectiveUserTabs: List<HomeTabItem>? = if (userTabs.isNotEmpty()) userTabs else null

    // 用户自定义：按用户排序映射到后台 Tab，enabled 控制显示；未配置的 Tab 追加在后
    val hidden = AppPrefs.sp.getString("home_tabs_hidden", "").orEmpty().split(",").filter { it.isNotBlank() }.toSet()
    // Config tabs with a repeated key keep only the first occurrence.
    val distinctTabs = baseTabs.distinctBy { it.key }
    val visibleTabs = when {
        effectiveUserTabs != null -> {
            val uMap = effectiveUserTabs.associateBy { it.key }
            val sortedUser = effectiveUserTabs.sortedBy { it.sort }
            // User entries are ordered by sort, and those whose key matches no config tab are
            // dropped.
            val mapped = sortedUser.mapNotNull { ut ->
                val h = distinctTabs.find { it.key == ut.key } ?: return@mapNotNull null
                Pair(h.key to h.name, ut.enabled == 1)
            }
            // 只保留启用的 tab
            val shown = mapped.filter { it.second }.map { it.first }
            // Config tabs missing from the user layout are appended in config order, while
            // disabled ones stay out; for example, config [a,b,c] with user [b enabled sort 1, a
            // disabled sort 2] gives [b,c].
            val appended = distinctTabs.filter { it.key !in uMap.keys }
                .map { it.key to it.name }
            (shown + appended).distinctBy { it.first }
        }
        else -> distinctTabs.filter { it.key !in hidden }.map { it.key to it.name }
    }
    // Checked again because the suspending tab fetch may outlive the view.
    if (binding == null) return
    // With fewer than two visible tabs, the tab bar is left as it is.
    if (visibleTabs.size >= 2) {
        // Tab 列表未变化时只切换选中页，不重建
        val sameTab = visibleTabs.map { it.first } == tabKeys.map { it.first }

        // When the keys are unchanged, only the config's default tab is reselected in both the
        // TabLayout and the pager, and only if it exists and is not already current.
        if (sameTab) {
            val configKey = config.page.defaultTab
            val tabIdx = tabKeys.indexOfFirst { it.first == configKey }
            if (tabIdx >= 0) {
                with(binding!!.tabs as TabLayout) {
                    if (selectedTabPosition != tabIdx) getTabAt(tabIdx)?.select()
                }
                with(binding!!.frameB as ViewPager2) {
                    if (currentItem != tabIdx) setCurrentItem(tabIdx, false)
                }
            }
        } else {
            setupTabs(config.page.defaultTab, visibleTabs)
        }
    }
    // Runs on every path that reaches the tab step, including when fewer than two tabs are
    // visible.
    hideFilterScroll()
}
