/*
 * Posts a status change for one invite, shows the server's reply message and refreshes the
 * activity; errors other than cancellation go to a shared handler.
 */
package app.ui

import app.api.PostRequest
import app.model.JsonModelParser
import cn.velbedex.ui.LgMineActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.CancellationException

class InviteStatusUpdater(private val activity: LgMineActivity, private val inviteId: Int, private val status: Int) {
    suspend operator fun invoke() {
        try {
            // The request runs on the IO dispatcher with do=status and the id and status sent as
            // strings; the toast and refresh resume on the caller's context.
            val response: JSONObject = withContext(Dispatchers.IO) {
                (PostRequest(
                    "lginvite",
                    hashMapOf(
                        "do" to "status",
                        "id" to inviteId.toString(),
                        "status" to status.toString()
                    ),
                    null
                ) as suspend CoroutineScope.() -> JSONObject)(this)
            }
            // A reply without msg gives an empty toast text.
            UrlRouter.showToast(
                activity,
                JsonModelParser.getString(response, "msg", "")
            )
            activity.refresh()
        } catch (exception: Exception) {
            // A cancelled call ends silently, with no error shown and no refresh.
            if (exception is CancellationException) return
            AppUi.handleErrorWithVip(activity, exception, { activity.refresh() })
        }
    }
}
