/*
 * Fetches a coupon message by the coupon item's id and shows it, then starts the detail load on
 * first success; failures go to the activity's error handler.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import kotlinx.coroutines.launch

class LoadCouponTask(
    private val activity: cn.velbedex.ui.CouponDetailActivity,
    private val coupon: app.model.CouponDetail
) {
    suspend fun run() {
        try {
            val message = ApiClient.getCouponMessage(coupon.item.id)
            ViewUtils.showMessage(activity, message)
            // The dataReady flag makes the detail load launch at most once per activity.
            if (!activity.dataReady) {
                activity.dataReady = true
                activity.lifecycleScope.launch { loadCouponDetail(activity) }
            }
        } catch (error: Exception) {
            cn.velbedex.ui.CouponDetailActivity.showLoadError(activity, error)
        }
        // Runs after both paths, because the catch does not rethrow.
        activity.submitting = false
    }
}
