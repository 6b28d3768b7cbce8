/*
 * Submits the trimmed text of listView, read as an EditText, with typeId and sqId through
 * addSquad. On success it toasts the result tip, or a default text when the tip is blank, then
 * opens the user's list and finishes the activity. On failure it re-enables emptyView and toasts
 * the error.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.SqAddActivity

internal class SqAddSubmitJob(
    private val sqId: String,
    private val activity: SqAddActivity,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the add button launches it in. */
    constructor(sqId: String, activity: SqAddActivity, completion: kotlin.coroutines.Continuation<*>?) : this(sqId, activity)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            val result = ApiClient.addSquad(activity.typeId, sqId, (activity.binding.listView as android.widget.EditText).text.toString().trim())
            UrlRouter.showToast(activity, if (result.tip.isBlank()) "提交成功，等候审核" else result.tip)
            SqNavigation.openSqMine(activity)
            activity.finish()
        } catch (error: Exception) {
            // Cancellation is rethrown so the coroutine ends as cancelled, with no toast.
            if (error is kotlinx.coroutines.CancellationException) throw error
            activity.binding.emptyView.isEnabled = true
            // ApiException shows its msg, and any other error shows the net_fail string.
            UrlRouter.showToast(activity, if (error is ApiException) error.msg else activity.getString(R.string.net_fail))
        }
    }
}
