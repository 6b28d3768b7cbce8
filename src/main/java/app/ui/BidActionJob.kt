/*
 * Runs the bid actions started from the UI: sending a quote typed into an EditText, topping a
 * meal, and posting a rider flow action. Each one suspends on a network call and then reports the
 * result in a toast. submitQuote and a topBid that needs no payment then run the caller's callback
 * so the screen can refresh. BidActionJob wraps the first two as a suspend lambda and picks one by
 * mode, casting target to the type that mode needs.
 */
package app.ui

import android.content.Context
import android.widget.EditText
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.api.ApiClient
import app.api.PostRequest
import app.model.DjMeal
import app.model.JsonModelParser
import app.model.PtPoolRow
import app.model.UiHelper
import cn.velbedex.ui.PtRiderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun submitQuote(
    siteId: Int,
    action: String,
    target: EditText,
    context: Context,
    callback: () -> Unit,
) {
    val value = UiHelper.trimmedText(target)
    val response = ApiClient.submitBid(siteId, 0, 4, "quote", action, value)
    // Only an is_rw value of 1 gives the first message; any other value, or a null response, gives
    // the second.
    val message = if (response?.optInt("is_rw", 0) == 1) "抢单成功" else "报价成功"
    UrlRouter.showToast(context, message)
    callback()
}

suspend fun topBid(
    siteId: Int,
    meal: DjMeal,
    action: String,
    context: Context,
    callback: () -> Unit,
) {
    val response = ApiClient.manageDeal(siteId, meal.id, 104, "top", action, null)
    val cash = response?.optInt("cash", 0) ?: 0
    // Payment is needed when cash is the integer 1 or when getFlexibleBoolean reads it as true; a
    // null response gives cash 0 through the elvis.
    if (cash == 1 || JsonModelParser.getFlexibleBoolean(response, "cash", false)) {
        val url = JsonModelParser.getString(response, "payurl", "")
        // With no payurl the user only sees a toast, and callback is not run on this path.
        if (url.isBlank()) {
            UrlRouter.showToast(context, "暂时无法打开支付页")
        } else {
            val builder = DialogBuilder(context)
            builder.setTitle("置顶推广")
            builder.setMessage("将打开收银台完成支付。")
            // The positive button hands the URL and the dialog title to DownloadDialogListener.
            builder.setPositiveButton("去支付", DownloadDialogListener(context, 0, url, "置顶推广"))
            UiHelper.showDialogWithButton(builder, "取消", null)
        }
    } else {
        UrlRouter.showToast(context, "置顶成功")
        // The callback runs only on this path, where no payment was needed.
        callback()
    }
}

suspend fun bumpRider(
    row: PtPoolRow,
    action: String,
    siteId: Int,
    activity: PtRiderActivity,
    defaultMessage: String,
) {
    val params = mapOf(
        "id" to row.id.toString(),
        "act" to action,
        "to_uid" to siteId.toString()
    )
    // The POST runs on the IO dispatcher so it stays off the calling thread.
    val response = withContext(Dispatchers.IO, PostRequest("rtflow", params, null) as suspend CoroutineScope.() -> JSONObject)
    // Server tips win; a missing or blank tips value falls back to defaultMessage.
    val message = JsonModelParser.getString(response, "tips", "").ifBlank { defaultMessage }
    UrlRouter.showToast(activity, message)
}

/**
 * The job the quote and top dialogs hand to ContextTaskRunner: mode 0 sends the quote typed in
 * target (an EditText), mode 1 tops the meal in target (a DjMeal).
 */
class BidActionJob(
    private val siteId: Int,
    private val action: String,
    private val target: Any?,
    private val context: Context,
    private val callback: () -> Unit,
    completion: kotlin.coroutines.Continuation<*>?,
    private val mode: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The type of target must match mode, or the cast throws ClassCastException; every mode
        // other than 0 goes to topBid.
        if (mode == 0) submitQuote(siteId, action, target as EditText, context, callback)
        else topBid(siteId, target as DjMeal, action, context, callback)
    }
}
