/*
 * Fetches a configurable page for the stored city, type and key, then builds the screen: title
 * bar, fab config, padding, background, an optional icon row and the block sections. If the fetch
 * fails, it first tries to open a detail screen by fallParam and finishes if that succeeds.
 * Otherwise it shows the error text in the empty view. On the first successful load it may reopen
 * at the page's default tab instead of rendering.
 */
package app.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.api.ApiClient
import app.api.ApiException
import app.api.AppPrefs
import cn.velbedex.R
import cn.velbedex.ui.DiyActivity
import cn.velbedex.ui.SearchActivity
import kotlin.coroutines.cancellation.CancellationException

class DiyPageLoader(private val activity: DiyActivity) {

    suspend fun load() {
        val b = activity.b
        val page = try {
            ApiClient.fetchPage(AppPrefs.getCityId(), activity.type, activity.key)
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled load is not shown as a network failure.
            if (e is CancellationException) throw e
            if (!activity.fallParam.isNullOrBlank() && AppUi.openDetailByType(activity, activity.id, activity.fallParam ?: "")) {
                activity.finish()
                return
            }
            ViewUtils.setVisible(b.loading, false)
            ViewUtils.setVisible(b.empty, true)
            b.empty.text = if (e is ApiException) e.message else activity.getString(R.string.net_fail)
            b.refreshLayout.isRefreshing = false
            return
        }
        // On first load, switch to the page's default tab when it differs from the requested one
        if (!activity.redirected) {
            activity.redirected = true
            // The redirect happens only when both the requested key and the default tab are among
            // the page's tabs. For example, key "a", default "b" and tabs [a,b] reopen at "b".
            if (page.defaultTab.isNotBlank() && page.defaultTab != activity.key &&
                page.tabs.any { it.pkey == activity.key } &&
                page.tabs.any { it.pkey == page.defaultTab }) {
                activity.openPage(page.defaultTab)
                return
            }
        }
        ViewUtils.setVisible(b.loading, false)
        // The empty view shows only when there are no blocks and no header intro text.
        ViewUtils.setVisible(b.empty, page.blocks.isEmpty() && page.chrome?.intro.isNullOrBlank())
        BlockLayoutBuilder.bindTitleBar(activity, b.bar, page, false) { activity.startActivity(Intent(activity, SearchActivity::class.java)) }
        // The page's own fab config wins; the app config's fab is used when the page has none.
        activity.fabHelper.setConfig(page.fab ?: ApiClient.getAppConfig().fab)
        // A pad of 0 or less falls back to 10 dp, so at density 2 the side padding is 20 px. Top
        // is 2 dp and bottom is 16 dp.
        val pad = (if (page.pad <= 0) 10 else page.pad) * activity.resources.displayMetrics.density
        val padH = pad.toInt()
        val padT = (2 * activity.resources.displayMetrics.density).toInt()
        val padB = (16 * activity.resources.displayMetrics.density).toInt()
        b.blocks.setPadding(padH, padT, padH, padB)
        BlockLayoutBuilder.applyBackground(activity, b.mRoot, b.bg, page.background, page.bgImage)
        b.iconRow.removeAllViews()
        val filterDrawable = BlockLayoutBuilder.buildIconRow(activity, page)
        if (filterDrawable == null) {
            b.iconRow.visibility = View.GONE
        } else {
            b.iconRow.visibility = View.VISIBLE
            b.iconRow.addView(filterDrawable, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        BlockLayoutBuilder.renderSection(activity, b.blocks, page, b.scrollView) { activity.load() }
        b.refreshLayout.isRefreshing = false
    }
}
