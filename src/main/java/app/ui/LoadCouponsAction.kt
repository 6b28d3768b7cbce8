package app.ui

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.api.ApiClient
import app.model.CouponItem
import app.model.CouponTab
import app.ui.binding.ToolbarBinding
import cn.velbedex.ui.MyCouponActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * MyCouponActivity's page load, launched as the coroutine block itself: fetches page [page] of the
 * user's coupons in the activity's status and fills the list, the status tabs (tabBar), the empty
 * box and the page link. The binding's slots hold emptyBox, emptyText, emptyTitle and tabBar as
 * containerView, titleView, backButton and logoView.
 */
internal class LoadCouponsAction(private val page: Int, private val activity: MyCouponActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = activity.binding
        try {
            val data = ApiClient.loadCoupons(activity.status, page)
            if (page == 1) activity.items.clear()
            for (item in data.items) activity.items.add(item as CouponItem)
            // The scroll listener asks for the next page only while this is set.
            activity.initialized = data.hasMore
            if (data.color.isNotBlank()) activity.textColor = runCatching { Color.parseColor(data.color) }.getOrDefault(activity.textColor)
            activity.empty = data.empty
            activity.keyword = data.webUrl
            activity.dataList = data.tabs.filterNotNull()
            (binding.backButton as TextView).text = activity.empty.title
            (binding.titleView as TextView).text = activity.empty.text
            UrlRouter.setVisible(binding.containerView, activity.items.isEmpty())
            // The page link (keyword) opens in the toolbar's action button.
            val action = (binding.bar as ToolbarBinding).bar as ImageView
            UrlRouter.setVisible(action, data.webUrl.isNotBlank())
            action.setOnClickListener(ClickDispatcher(activity, 13, data))
            bindTabs(binding.logoView as LinearLayout, data.tabs.filterIsInstance<CouponTab>())
            activity.adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            // A cancelled load was replaced by a newer one (loadPage), which owns the flag.
            if (e is CancellationException) return
            UrlRouter.showToast(activity, e.message ?: "加载失败")
        }
        activity.isLoading = false
        binding.refresh.isRefreshing = false
    }

    private fun bindTabs(tabBar: LinearLayout, tabs: List<CouponTab>) {
        tabBar.removeAllViews()
        for (tab in tabs) {
            val label = TextView(activity)
            label.text = if (tab.num > 0) tab.name + " " + tab.num else tab.name
            label.setPadding(activity.dpToPx(12), activity.dpToPx(8), activity.dpToPx(12), activity.dpToPx(8))
            // The tab of the current status takes the page colour.
            label.setTextColor(if (tab.key == activity.status.toString()) activity.textColor else Color.GRAY)
            label.setOnClickListener(ClickDispatcher(tab, 12, activity))
            tabBar.addView(label)
        }
        UrlRouter.setVisible(tabBar, tabs.isNotEmpty())
    }
}
