/*
 * Requests the coupon's message, toasts it, and raises the matching row's claimed count by one
 * locally.
 */
package app.ui

import app.api.ApiClient
import app.model.CouponItem
import kotlin.coroutines.cancellation.CancellationException
import cn.velbedex.ui.CouponActivity

internal suspend fun useCouponCoroutine(activity: CouponActivity, couponItem: CouponItem) {
    try {
        val message = ApiClient.getCouponMessage(couponItem.id)
        UrlRouter.showToast(activity, message)
        // The row is found by id, so a coupon no longer in the list is skipped.
        val index = activity.coupons.indexOfFirst { it.id == couponItem.id }
        if (index >= 0) {
            // Bump the local claimed count and refresh that row
            activity.coupons[index] = activity.coupons[index].withDownnum(activity.coupons[index].downnum + 1)
            activity.adapter.notifyItemChanged(index)
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        activity.showLoadError(exception)
    }
    activity.selectedTab = 0
}
