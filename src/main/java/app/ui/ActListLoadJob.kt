/*
 * Loads one page for the activity through loadPage(type), clears the activity's loading flag on
 * both success and failure, and on success shows the page's items and refreshes the list. When
 * type is 1, renderPage first rebuilds the header from the page: theme and tab colors, title,
 * server time offset, paging state, tabs, sub-category cards, banners, ad images, nav grid, top
 * image and header background. Failures go to handleFailure. It reads and writes many activity
 * fields directly, so a later load sees the category, paging and color state this one left behind.
 */
package app.ui

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.api.ApiException
import app.api.ImageLoader
import app.model.HdLink as BannerLink
import app.model.QgPage
import app.model.QzBanner
import app.model.QzNavItem
import cn.velbedex.R
import cn.velbedex.ui.ActListActivity
import cn.velbedex.ui.LoginActivity
import java.util.concurrent.CancellationException

internal class ActListLoadJob(
    private val activity: ActListActivity,
    private val type: Int,
) {
    /**
     * Nothing is drawn if the activity is finishing by the time the load returns, but loading is
     * still cleared first.
     */
    suspend fun run() {
        val page = try {
            activity.loadPage(type)
        } catch (error: Exception) {
            activity.loading = false
            handleFailure(error)
            return
        }
        activity.loading = false
        if (activity.isFinishing) {
            return
        }
        // Only type 1 rebuilds the header and resets paging; every other type just passes its
        // items on.
        if (type == 1) {
            renderPage(page)
        }
        activity.showItems(page.items)
        activity.refreshList()
    }

    /**
     * Cancellation ends quietly, with no toast and no retry text. A 401 ApiException opens
     * LoginActivity. Any other error puts a retry prompt in tv_cm and toasts the error message, or
     * the default title plus a suffix when the message is null.
     */
    private fun handleFailure(error: Exception) {
        if (error is CancellationException) {
            return
        }
        if (error is ApiException && error.code == 401) {
            UrlRouter.showToast(activity, "请先登录")
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        } else {
            activity.binding.tv_cm.text = "加载失败，点击重试"
            UrlRouter.showToast(activity, error.message ?: (activity.defaultTitle() + "加载失败"))
        }
    }

    private fun renderPage(page: QgPage) {
        // The current theme color is passed as the fallback, so a page without a usable color
        // keeps the previous one.
        activity.themeColor = ViewUtils.parseHexColor(page.color, activity.themeColor)
        activity.imgSquare = page.imgSquare
        activity.emptyText = page.empty
        val holder = activity.binding
        val toolbar = holder.parentView
        toolbar.tvTitle.text = page.name.takeUnless { it.isBlank() } ?: activity.defaultTitle()
        // Server time minus device time, both in seconds. For example, page.now 1000100 with a
        // device clock of 1000000 s gives an offset of 100.
        activity.timeOffset = page.now - System.currentTimeMillis() / 1000
        activity.timerStarted = false
        activity.currentPage = page.page
        activity.hasMore = page.hasMore
        // The paging state comes from this page, and listOffset starts again at 0.
        activity.listOffset = 0

        holder.cl_ad.removeAllViews()
        // The action button is hidden here but still gets its listener. When openPage returns
        // false, the user gets an error toast.
        UrlRouter.setVisible(toolbar.btnAction, false)
        toolbar.btnAction.setImageResource(R.drawable.ic_web)
        toolbar.btnAction.contentDescription = "网页"
        toolbar.btnAction.setOnClickListener {
            val opened = UrlRouter.openPage(activity.packageName, page.openUrl)
            if (!opened) {
                UrlRouter.showToast(activity, "打开小程序错误")
            }
        }

        activity.tabItems.clear()
        // The tab row shows only when there are at least two tabs. Its views are still built for a
        // single tab.
        UrlRouter.setVisible(holder.tabWrap, page.tabs.size > 1)
        val tabBg = page.typeBg
        // With no tab background image, both the normal and the active tab colors are white.
        // Otherwise they are parsed from the page, and the active color falls back to the normal
        // one.
        val tabDefault = if (tabBg.isBlank()) activity.getColor(R.color.white) else ViewUtils.parseHexColor(page.tabColor, activity.getColor(R.color.white))
        activity.tabColor = tabDefault
        val tabActive = if (tabBg.isBlank()) activity.getColor(R.color.white) else ViewUtils.parseHexColor(page.tabActive, tabDefault)
        val tabFrame = activity.binding.tabWrap
        tabFrame.setBackgroundColor(activity.themeColor)
        // The frame already has the theme color, so it shows that color until the background
        // bitmap arrives.
        if (!tabBg.isBlank()) {
            ImageLoader.fetchBitmap(tabBg, BackgroundLoadCallback(activity, tabFrame, activity.themeColor, 0))
        }

        activity.binding.ll_ad.removeAllViews()
        page.tabs.forEachIndexed { index, tab ->
            val active = tab.categoryId == activity.categoryId && activity.categoryLevel == 0
            val tabView = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(activity.dp(10), 0, activity.dp(10), activity.dp(5))
                val text = activity.createTabText(14, if (active) tabActive else activity.tabColor, active).apply {
                    this.text = tab.categoryName
                    setSingleLine(true)
                }
                addView(text, LinearLayout.LayoutParams(-2, -2))
                val indicator = View(activity).apply {
                    setBackgroundColor(tabActive)
                    UrlRouter.setVisible(this, active)
                }
                addView(
                    indicator,
                    LinearLayout.LayoutParams(activity.dp(20), activity.dp(3)).apply {
                        topMargin = activity.dp(4)
                    },
                )
                setOnClickListener {
                    // Clicking the active tab does nothing. Any other tab sets the category at
                    // level 0 and reloads.
                    if (!active) {
                        activity.categoryId = tab.categoryId
                        activity.categoryLevel = 0
                        activity.loadCategory(tab.categoryId)
                    }
                }
            }
            activity.binding.ll_ad.addView(tabView)
            // A 6dp spacer goes between tabs but not after the last one, so three tabs get two
            // spacers.
            if (index < page.tabs.size - 1) {
                activity.binding.ll_ad.addView(View(activity).apply {
                    layoutParams = LinearLayout.LayoutParams(activity.dp(6), 1)
                })
            }
        }

        activity.binding.ll_cm.removeAllViews()
        // The sub row is visible only for a positive categoryId, but its cards are built whenever
        // subs exist.
        UrlRouter.setVisible(activity.binding.subScroll, activity.categoryId > 0 && page.subs.isNotEmpty())
        if (page.subs.isNotEmpty()) {
            val width = activity.dp(76)
            page.subs.forEach { sub ->
                activity.binding.ll_cm.addView(
                    AppUi.createServiceCard(width, activity, sub.logoUrl, sub.categoryName) {
                        // Picking a sub-category sets level 1, so no top tab is highlighted after
                        // the reload.
                        activity.categoryId = sub.categoryId
                        activity.categoryLevel = 1
                        activity.loadCategory(sub.categoryId)
                    },
                )
            }
        }

        UrlRouter.setVisible(activity.binding.bannerHost, page.banners.isNotEmpty())
        // Each banner keeps its url and image. The first BannerLink field is left empty.
        val bannerLinks = page.banners.map { QzBanner(it.url, it.image) }
        val bannerCallback = ActListCallback(activity, 0)
        ActivityUiHelper.showBanner(
            activity.binding.bannerHost,
            bannerLinks.map { BannerLink("", it.url, it.image) },
            ForwardingConsumer(bannerCallback, 3),
        )

        activity.binding.adBox.removeAllViews()
        UrlRouter.setVisible(activity.binding.adBox, page.bannerAd.isNotEmpty())
        // Every bannerAd URL gets its own FIT_XY image view, in list order.
        page.bannerAd.forEach { imageUrl ->
            activity.binding.adBox.addView(
                ImageView(activity).apply {
                    scaleType = ImageView.ScaleType.FIT_XY
                    ImageLoader.showImageDefault(this, imageUrl, 0, 24)
                },
            )
        }

        UrlRouter.setVisible(activity.binding.navBox, page.navs.isNotEmpty())
        NavHelper.bindNavGrid(
            activity.binding.navBox,
            page.navs.map { QzNavItem(it.name, it.icon, it.url) },
            5,
            ActListCallback(activity, 1),
        )

        // The top image view is hidden and left unloaded when topimg is blank.
        UrlRouter.setVisible(activity.binding.topImg, !page.topimg.isBlank())
        if (!page.topimg.isBlank()) {
            ImageLoader.showImageDefault(activity.binding.topImg, page.topimg, 0, 24)
        }

        // The header only gets the theme color and background image when it has banners, navs or ads to show.
        val hasTopData = page.banners.isNotEmpty() || page.navs.isNotEmpty() || page.bannerAd.isNotEmpty()
        val topFrame = activity.binding.headBox
        // With no top data, both the background color and the image URL are cleared. Even with top
        // data, a blank bannerBg skips the bitmap fetch.
        val topImageUrl = if (hasTopData) page.bannerBg else ""
        topFrame.setBackgroundColor(if (hasTopData) activity.themeColor else 0)
        if (!topImageUrl.isBlank()) {
            ImageLoader.fetchBitmap(topImageUrl, BackgroundLoadCallback(activity, topFrame, if (hasTopData) activity.themeColor else 0, 0))
        }
    }
}
