/*
 * Loads one page of orders for the activity's circle and tab, and merges it into the activity's
 * order list and adapter. Empty results and failures both put a message in oEmpty. The loading
 * flag, refresh spinner and progress view are reset at the end unless the load was cancelled.
 */
package app.ui

import cn.velbedex.R
import cn.velbedex.ui.QzOrdersActivity
import app.api.ApiClient
import app.api.ApiException
import app.ui.UrlRouter.setVisible
import java.util.concurrent.CancellationException

class LoadOrdersJob(
    private val activity: QzOrdersActivity,
    private val page: Int,
) {

    suspend fun run() {
        try {
            val orderList = ApiClient.fetchQzOrders(
                page,
                activity.qzId,
                activity.tab,
                activity.qzName,
            )
            // Page 1 starts a fresh list, so a refresh drops the orders already loaded; any other
            // page number appends.
            if (page == 1) {
                activity.orders.clear()
            }
            activity.orders.addAll(orderList.first)
            activity.page = page
            activity.hasMore = orderList.second.hasMore

            // The owner bar label changes only for a positive qzId on the order tab when the viewer
            // is not the circle's owner.
            if (activity.qzId > 0 && !orderList.third.owner) {
                if (activity.tab == "order") {
                    activity.binding.ownerBar.actionButton.text = "我的订单"
                }
            }

            activity.adapter.source = activity.orders
            activity.adapter.notifyDataSetChanged()

            if (activity.orders.isEmpty()) {
                val qzName = activity.qzName
                // A non-blank qzName is checked before the tab, so it gets the no-match message
                // even on the cash tab.
                val emptyMsg = if (!qzName.isBlank()) {
                    "没有找到相关订单"
                } else if (activity.tab == "cash") {
                    "还没有提现记录"
                } else {
                    "还没有收入订单"
                }
                activity.binding.oEmpty.text = emptyMsg
            }

            setVisible(activity.binding.oEmpty, activity.orders.isEmpty())
        } catch (e: Exception) {
            // A cancelled load was replaced by a newer one (loadOrders), which clears the flag.
            if (e is CancellationException) return
            // ApiException messages are shown as given; any other failure shows net_fail. Orders
            // already in the list stay there.
            activity.binding.oEmpty.text = if (e is ApiException) {
                e.message
            } else {
                activity.getString(R.string.net_fail)
            }
            setVisible(activity.binding.oEmpty, activity.orders.isEmpty())
        }

        // Runs after success and after handled failures; a cancelled run returns above and leaves
        // these untouched.
        activity.loading = false
        activity.binding.refreshLayout.isRefreshing = false
        setVisible(activity.binding.oProgress, false)
    }
}
