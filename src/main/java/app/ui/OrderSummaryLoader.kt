/*
 * Loads circle details for the orders screen and, when the current user owns the circle, fills in
 * the income summary. The fetched circle replaces activity.paging before any of it is read, and
 * the second value of the returned pair is ignored.
 */
package app.ui

import cn.velbedex.ui.QzOrdersActivity
import app.api.ApiClient

class OrderSummaryLoader(private val activity: QzOrdersActivity) {
    suspend fun load() {
        try {
            val (fetchedCircle, _) = ApiClient.fetchCircleInfo(activity.qzId)
            activity.paging = fetchedCircle
            // Non-owners never see the summary; the three fields show income, incomePending and
            // minCash, each formatted and prefixed with the ¥ sign.
            if (activity.paging.owner) {
                UrlRouter.setVisible(activity.binding.oSum, true)
                activity.binding.dateText.setText(
                    "¥" + NavHelper.formatAmount(
                        activity.paging.income
                    )
                )
                activity.binding.inputField.setText(
                    "¥" + NavHelper.formatAmount(
                        activity.paging.incomePending
                    )
                )
                activity.binding.listView.setText(
                    "¥" + NavHelper.formatAmount(
                        activity.paging.minCash
                    )
                )
            }
        } catch (e: Exception) {
            // The summary stays hidden when loading fails
        }
    }
}
