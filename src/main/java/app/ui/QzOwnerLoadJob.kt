/*
 * Loads owner data for activity.qid, adopts a positive returned qid, and shows it. On failure it
 * shows the API message or a network-failure tip. loading is cleared after either outcome.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.QzOwnerActivity

internal class QzOwnerLoadJob(private val activity: QzOwnerActivity) {

    suspend operator fun invoke() {
        try {
            activity.state = ApiClient.getQzoneOwner(activity.qid)
            if (activity.state!!.qid > 0) activity.qid = activity.state!!.qid
            QzOwnerActivity.showQzOwner(activity)
        } catch (e: Exception) {
            activity.showTip(if (e is ApiException) e.message else activity.getString(R.string.net_fail))
        }
        activity.loading = false
    }
}
