/*
 * Loads signup info for the listing, stores it on the activity, sets the title, and checks the
 * ticket types before showing the info. Any problem becomes a message. After the load, the
 * progress view is hidden, and a non-empty message is shown in hdTip while countText is dimmed.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.HdBmActivity
import java.util.concurrent.CancellationException

internal class HdBmLoadJob(
    private val activity: HdBmActivity,
) {
    suspend fun run() {
        var message = ""
        try {
            val info = ApiClient.getSignupInfo(activity.listingId)
            activity.activityData = info
            val card = info.card
            val tickets = info.tickets

            activity.binding.bar.titleView.text = card.title.takeUnless { it.isBlank() } ?: "活动报名"
            // If the current ticketTypeId is not among the tickets, the first ticket is selected.
            // Its minNum becomes the quantity, but never below 1, so a minNum of 0 gives 1.
            when {
                tickets.isEmpty() -> message = "这场活动还没有可报名的票种"
                tickets.none { it.id == activity.ticketTypeId } -> {
                    activity.ticketTypeId = tickets.first().id
                    activity.quantity = tickets.first().minNum.coerceAtLeast(1)
                }
            }
            activity.showActivityInfo(info)
        } catch (error: Exception) {
            // Cancellation returns before the progress view is hidden.
            if (error is CancellationException) {
                return
            }
            // The ApiException's own message is shown when it is non-blank. Every other error
            // shows the net_fail string.
            message = (error as? ApiException)?.message.orEmpty()
            if (error !is ApiException || message.isBlank()) {
                message = activity.getString(R.string.net_fail)
            }
        }

        UrlRouter.setVisible(activity.binding.hdProgress, false)
        if (!message.isBlank()) {
            activity.binding.hdTip.text = message
            UrlRouter.setVisible(activity.binding.hdTip, true)
            activity.binding.countText.alpha = 0.4f
        }
    }
}
