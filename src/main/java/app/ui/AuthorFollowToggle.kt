/*
 * Asks the server to toggle following for the author shown by QzAuthorActivity, on the IO
 * dispatcher. The reply's fans count and followed flag are written into the activity's userInfo,
 * and the count label and follow button are then redrawn from it.
 */
package app.ui

import android.widget.TextView
import app.api.ApiClient
import app.api.ApiException
import app.model.JsonModelParser
import cn.velbedex.R
import cn.velbedex.ui.QzAuthorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthorFollowToggle(private val activity: QzAuthorActivity) {

    suspend operator fun invoke() {
        try {
            val params = mapOf("uid" to activity.userId.toString(), "qid" to "0")
            val result = withContext(Dispatchers.IO) { ApiClient.instance.post("qzfollow", params) }
            // The server reply sets the new state; nothing is flipped locally. A missing key reads
            // as 0 or false.
            activity.userInfo = activity.userInfo.copyWithFollowState(result.optInt("fans"), result.optBoolean("followed"))
            (activity.binding.panelA as TextView).text = JsonModelParser.formatCount(activity.userInfo.fans)
            QzAuthorActivity.updateFollowButton(activity)
            activity.showToast(if (activity.userInfo.followed) "关注成功" else "取消关注")
        } catch (e: Exception) {
            // An ApiException shows its own message; any other failure shows the net_fail string.
            activity.showToast(if (e is ApiException) e.message ?: "" else activity.getString(R.string.net_fail))
        }
    }
}
