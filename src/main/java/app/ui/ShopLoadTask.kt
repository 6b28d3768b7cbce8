/*
 * Loads a page for the fragment's areaId and category and renders it into the binding: title bar,
 * fab, background, padding, icon row and sections. A failed fetch shows the network-failure text
 * instead, and a missing binding ends the run silently. On the first successful load the fragment
 * may switch to the page's default tab and return without rendering. Rendering and fetch failure
 * both stop the swipe refresh.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.lifecycle.MultiCaseFunction
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import cn.velbedex.R
import cn.velbedex.ui.MainActivity
import app.util.collect.DispatchFunction

class ShopLoadTask(
    private val fragment: DiyFragment
) {
    suspend fun invokeSuspend() {
        // Only the fetch is guarded here; later steps catch errors only where runCatching wraps
        // them.
        val page = try {
            ApiClient.fetchPage(fragment.areaId, 0, fragment.category)
        } catch (e: Exception) {
            val loadingBar = fragment.binding?.backButton as ProgressBar?
            if (loadingBar != null) {
                UrlRouter.setVisible(loadingBar, false)
            }
            val emptyView = fragment.binding?.titleView
            if (emptyView != null) {
                UrlRouter.setVisible(emptyView, true)
                emptyView.text = fragment.getString(R.string.net_fail)
            }
            (fragment.binding?.badgeView as SwipeRefreshLayout?)?.isRefreshing = false
            return
        }
        // A fragment whose binding is already gone is left untouched.
        val binding = fragment.binding ?: return
        val defaultKey = page.defaultTab
        // Only once: jump to the page's default tab if the current tab is listed too
        if (!fragment.loading) {
            fragment.loading = true
            // Switches only when the default key is non-blank, differs from the current category,
            // and both keys appear in page.tabs.
            if (!defaultKey.isBlank() && defaultKey != fragment.category && page.tabs.any { t -> t.pkey == fragment.category } && page.tabs.any { t -> t.pkey == defaultKey }) {
                fragment.selectCategory(defaultKey)
                return
            }
        }
        val loadingBar = binding.backButton as ProgressBar
        UrlRouter.setVisible(loadingBar, false)
        val emptyView = binding.titleView
        UrlRouter.setVisible(emptyView, page.withoutPopupBlocks().isEmpty())
        if (fragment.embedded) {
            binding.moreBox.rootLayout.visibility = View.GONE
        } else {
            BlockLayoutBuilder.bindTitleBar(fragment.requireActivity(), binding.moreBox, page, true, MultiCaseFunction(4, fragment))
            fragment.diyData = page.fab
            (fragment.activity as? MainActivity)?.updateFab(fragment, fragment.diyData)
        }
        val container = binding.logoView as LinearLayout
        val rootView = binding.rootLayout
        val backgroundImage = binding.actionButton as ImageView
        BlockLayoutBuilder.applyBackground(fragment.requireActivity(), rootView, backgroundImage, page.background, page.bgImage)
        // A pad of 0 or less falls back to 10. Values are scaled by density, so at density 3 the
        // default gives 30px on each side, 6px on top and 48px at the bottom.
        val padding = page.pad.let { if (it <= 0) 10 else it }
        val padPx = (padding * fragment.resources.displayMetrics.density).toInt()
        val smallPadPx = (2 * fragment.resources.displayMetrics.density).toInt()
        val largePadPx = (16 * fragment.resources.displayMetrics.density).toInt()
        container.setPadding(padPx, smallPadPx, padPx, largePadPx)
        val infoContainer = binding.quotaView as LinearLayout
        infoContainer.removeAllViews()
        // Embedded fragments get no icon row, and a failure while building it hides the container
        // just like a missing row.
        val infoView = if (fragment.embedded) null else runCatching { BlockLayoutBuilder.buildIconRow(fragment.requireActivity(), page) }.getOrNull()
        infoContainer.visibility = if (infoView == null) View.GONE else View.VISIBLE
        if (infoView != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            infoContainer.addView(infoView, -1, -2)
        }
        runCatching { BlockLayoutBuilder.renderSection(fragment.requireActivity(), container, page, binding.moreButton as ScrollView, DispatchFunction(8, fragment)) }
        // If rendering added no child, for example because renderSection threw, the empty view is
        // shown.
        if (container.childCount == 0) {
            UrlRouter.setVisible(emptyView, true)
        }
        (binding.badgeView as SwipeRefreshLayout).isRefreshing = false
    }
}
