/*
 * Submits an ad-slot application and sends the user to payment when the server returns a payment
 * link. run builds the parameters from the constructor values, the activity's slotKey and the
 * trimmed avatar field text, then posts them as adapply. On success it clears the form and reloads
 * the slots. The submitting flag and the button label are restored on every outcome.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.JsonModelParser
import cn.velbedex.R
import cn.velbedex.ui.AdFormActivity
import cn.velbedex.ui.PayActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 提交广告位申请并处理支付跳转。 */
class AdFormSubmitter(
    private val activity: AdFormActivity,
    private val name: String,
    private val imageUrl: String,
    private val url: String,
    private val days: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the submit button launches as a block. */
    constructor(activity: AdFormActivity, name: String, imageUrl: String, url: String, days: Int, completion: kotlin.coroutines.Continuation<*>?) : this(activity, name, imageUrl, url, days)

    /**
     * Lets the instance serve as the coroutine block itself. The scope is unused; all the work
     * happens in run.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            val params = mapOf(
                "slot" to activity.slotKey, "name" to name, "image_url" to imageUrl,
                "url" to url, "days" to days.toString(),
                "contact" to activity.b.avatar.text.toString().trim(),
            )
            // Only the post runs on Dispatchers.IO. Parsing, toasts and view updates run back on
            // the caller's context.
            val data = withContext(Dispatchers.IO) { ApiClient.post("adapply", params) }
            val pay = JsonModelParser.getString(data, "pay_url", "")
            // A non-blank pay_url wins. Otherwise the toast shows status_name, or a fixed text
            // when that is blank too.
            if (!pay.isBlank()) {
                showToast(activity, "申请已提交，请完成支付"); PayActivity.open(activity, pay, "广告位支付")
            } else {
                val status = JsonModelParser.getString(data, "status_name", "")
                showToast(activity, if (status.isBlank()) "申请已提交" else status)
            }
            // Runs only after the post and parsing succeed, so a failed submission keeps the
            // user's input.
            activity.b.top.setText(""); activity.b.name.setText(""); activity.b.rec.setText(""); activity.b.avatar.setText(""); activity.pics.items.clear(); activity.pics.refresh(); activity.loadSlots()
        } catch (e: Exception) { showToast(activity, if (e is ApiException) e.message else activity.getString(R.string.net_fail)) }
        finally { activity.submitting = false; activity.b.area.setText("提交申请") }
    }
}
