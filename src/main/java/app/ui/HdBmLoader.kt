/*
 * Submits an enrollment for the activity's listing, using its quantity and a form built from the
 * detail, then hands the response back to the activity. The class wraps the suspend function as a
 * coroutine block. Failures other than cancellation go to the shared error helper, and the
 * submitting flag is cleared whatever the outcome.
 */
package app.ui

import app.api.ApiClient
import app.model.HdDetail
import app.model.HdTicket
import cn.velbedex.ui.HdBmActivity
import java.util.concurrent.CancellationException

/**
 * 提交报名并处理返回结果；取消时不提示错误。
 */
internal suspend fun HdBmLoader(
    activity:HdBmActivity,
    params: HdTicket,
    filter: HdDetail
) {

    try {
        val response = ApiClient.submitEnroll(
            listingId = activity.listingId,
            shopId = params.id,
            quantity = activity.quantity,
            formData = activity.buildFormJson(filter)
        )

        activity.handleSignupResult(response)
    } catch (e: Exception) {
        // Cancellation is skipped, so leaving the screen mid-request reports no error.
        if (e !is CancellationException) {
            ActivityUiHelper.handleError(activity, e,filter.webUrl, SlotAction.Demo)
        }
    } finally {
        activity.submitting = false
        // Views are restored only while the activity isn't finishing, so a closing screen's UI is
        // left alone.
        if (!activity.isFinishing) {
            activity.binding.countText.alpha = 1f
            activity.binding.hdProgress.setVisible(false)
        }
    }
}

/** The block the signup button launches: submits the signup. */
class HdBmLoader(private val activity: HdBmActivity, private val params: HdTicket, private val filter: HdDetail, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = HdBmLoader(activity, params, filter)
}

/** What runs after the merchant page opens from a failed sign-up: the form stays as it is. */
internal object SlotAction {
    val Demo: () -> Unit = {}
}
