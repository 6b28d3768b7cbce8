package app.ui

import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.model.InterviewInvite
import app.model.JsonModelParser
import cn.velbedex.ui.LgMineActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The entries of the interview-invitation sheet: kind 0 accepts the invitation and 1 refuses it
 * (status 2 or 3 through "lgmanage", then the list reloads), 2 opens the job, 3 dials the
 * inviter and 4 copies the interview address.
 */
class LgInviteAction(private val activity: LgMineActivity, private val invite: InterviewInvite, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1 -> activity.lifecycleScope.launch {
                try {
                    val params = mapOf("kind" to "interview", "id" to invite.id.toString(), "do" to "interviewstatus",
                        "value" to (if (kind == 0) "2" else "3"))
                    val result = withContext(Dispatchers.IO) { ApiClient.post("lgmanage", params) as JSONObject? }
                    val msg = JsonModelParser.getString(result, "msg", "")
                    UrlRouter.showToast(activity, msg.ifBlank { if (kind == 0) "已同意面试" else "已拒绝面试" })
                    activity.reload()
                } catch (e: Exception) {
                    AppUi.handleErrorWithVip(activity, e)
                }
            }
            2 -> NavHelper.openLgDetail(activity, invite.jobId, invite.job?.title.orEmpty())
            3 -> ActivityUiHelper.dialPhone(activity, invite.phone)
            else -> ActivityUiHelper.copyToClipboard(activity, invite.address)
        }
    }
}
