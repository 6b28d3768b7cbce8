/*
 * Toggles following for one person on the QZ people page: posts the uid with qid 0 on the IO
 * dispatcher, then reads the followed flag from the response. The matching row is replaced by a
 * copy that carries that flag, and the adapter is notified.
 */
package app.ui

import app.api.ApiException
import app.api.PostRequest
import app.model.QzPerson
import app.util.ViewUtils
import cn.velbedex.R
import cn.velbedex.ui.QzPeopleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Toggle follow status for a person row on the QZ people page. */
internal suspend fun QzPeopleActivity.toggleFollowAction(item: QzPerson) {
    try {
        val params = mapOf("uid" to item.uid.toString(), "qid" to "0")
        val resp = withContext(Dispatchers.IO,
            PostRequest("qzfollow", params, null) as suspend CoroutineScope.() -> JSONObject
        )
        // org.json returns false for a missing key, so the row then shows as not followed.
        val followed = resp.optBoolean("followed")

        // Update the item in the list
        val idx = items.indexOfFirst { (it as? QzPerson)?.uid == item.uid }
        // Rows are matched by uid, so a row removed during the request is skipped.
        if (idx >= 0) {
            items[idx] = QzPerson(item.uid, item.name, item.avatar, item.time, item.ago, followed, item.me)
            adapter.notifyItemChanged(idx)
        }
    } catch (e: Exception) {
        // Only an ApiException's message is shown, and anything else shows net_fail.
        val message = (e as? ApiException)?.message ?: getString(R.string.net_fail)
        ViewUtils.showToast(this, message)
    }
}
