/*
 * Submits a brand form through ApiClient.saveBrand and steers the owning BrandFormActivity from
 * the outcome. On success it shows the server message, or a fallback picked by form.hasBid(). It
 * opens a payment web page when a pay URL comes back, then finishes with RESULT_OK. On failure it
 * resets the button and the submitting flag, and a 401 opens LoginActivity instead of a toast.
 * BrandSubmitTask wraps this as a launchable block.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import app.api.ApiClient
import app.api.ApiException
import app.model.BrandForm
import cn.velbedex.ui.BrandFormActivity
import cn.velbedex.ui.LoginActivity
import java.util.LinkedHashMap

class BrandFormSubmitter(
    private val form: BrandForm,
    private val params: LinkedHashMap<String, String>,
    private val activity: BrandFormActivity
) {

    suspend fun submit() {
        try {
            val result = ApiClient.saveBrand(form.bid, params)
            val message = result.msg.ifBlank { if (form.hasBid()) "保存成功" else "提交成功" }
            UrlRouter.showToast(activity, message)
            val payUrl = result.payUrl
            if (payUrl.isNotBlank()) {
                SqNavigation.openWeb(activity, payUrl, "品牌套餐支付")
            }
            // The result is set even when a payment page was just opened, so the caller sees
            // RESULT_OK whether or not payment follows.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } catch (e: Exception) {
            // The reset runs before the 401 check, so the form is usable again on both failure
            // paths.
            activity.binding.submit.text = if (form.hasBid()) "保存修改" else "提交入驻"
            activity.submitting = false
            if (e is ApiException && e.code == 401) {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                return
            }
            UrlRouter.showToast(activity, e.message ?: "提交失败，请稍后再试")
        }
    }
}

/** The block the submit button launches: sends the brand form. */
class BrandSubmitTask(private val form: BrandForm, private val params: LinkedHashMap<String, String>, private val activity: BrandFormActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = BrandFormSubmitter(form, params, activity).submit()
}
