/*
 * Loads one page of coupons into CouponActivity and rebuilds its type tabs, writing each result
 * into the activity's fields, which its adapter, scroll listener and tab clicks also read. A
 * success replaces or extends the rows, records the reply's page, more-flag, type, title and link,
 * then rebuilds the tabs against the now-known type and notifies the adapter. After a success or a
 * handled error the loading and refresh flags are cleared.
 */
package widget

import android.widget.LinearLayout
import androidx.activity.DeferredTask
import app.api.ApiClient
import app.model.CouponItem
import app.model.CouponTab
import app.ui.ClickRouter
import cn.velbedex.ui.CouponActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * CouponActivity's page load, launched as the coroutine block itself: fetches page [page] of the
 * coupon list for the activity's type, keyword and bid, fills its list and its type tabs.
 */
class CouponLoadTask(
    private val page: Int,
    private val activity: CouponActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = ApiClient.fetchCouponList(page, activity.boardId, activity.couponType, activity.keyword)
            // Page 1 starts the list over; later pages append to it.
            if (page == 1) activity.coupons.clear()
            for (item in result.items) activity.coupons.add(item as CouponItem)
            activity.page = result.page
            // The scroll listener asks for the next page only while this is set.
            activity.refreshing = result.hasMore
            // Filled before bindTabs so the tab matching the reply's type is the one marked
            // selected; a type already set is kept.
            if (activity.couponType.isEmpty()) activity.couponType = result.type
            if (result.title.isNotBlank()) activity.b.bar.barTitle.text = result.title
            activity.linkUrl = result.webUrl
            bindTabs(result.tabs.filterIsInstance<CouponTab>())
            activity.adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            // Cancellation is rethrown, which also skips the flag resets below.
            if (e is CancellationException) throw e
            activity.showLoadError(e)
        }
        activity.isLoading = false
        activity.b.refresh.isRefreshing = false
    }

    private fun bindTabs(list: List<CouponTab>) {
        val strip = LinearLayout(activity)
        strip.orientation = LinearLayout.HORIZONTAL
        val labels = ArrayList<android.widget.TextView>()
        var active: LinearLayout? = null
        for (tab in list) {
            val box = LinearLayout(activity)
            box.setPadding(activity.dpToPx(12), activity.dpToPx(8), activity.dpToPx(12), activity.dpToPx(8))
            val selected = tab.key == activity.couponType
            val label = activity.createLabel(14, if (selected) activity.hotColor else activity.defaultColor,
                if (tab.num > 0) tab.name + " " + tab.num else tab.name)
            box.addView(label)
            box.setOnClickListener(ClickRouter(tab, activity, box, 7))
            strip.addView(box)
            labels.add(label)
            if (selected) active = box
        }
        activity.tabs = labels
        activity.b.tabScroll.removeAllViews()
        activity.b.tabScroll.addView(strip)
        // Posted so the task runs on a later main-thread turn, after the new strip is attached;
        // nothing is posted when no tab matches.
        active?.let { it.post(DeferredTask(activity, 10, it)) }
    }
}
