package app.ui

import androidx.lifecycle.lifecycleScope
import app.model.InterviewInvite
import cn.velbedex.ui.LgMineActivity
import kotlinx.coroutines.launch

/**
 * The entries of the interview-invitation sheet, as MineItemClickAction's for a list row: kind 0
 * accepts the invitation and 1 refuses it (status 2 or 3 through InviteStatusUpdater, then the
 * list reloads), 2 opens the job, 3 dials the inviter and 4 copies the interview address.
 */
class LgInviteAction(private val activity: LgMineActivity, private val invite: InterviewInvite, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1 -> activity.lifecycleScope.launch { InviteStatusUpdater(activity, invite.id, if (kind == 0) 2 else 3)() }
            2 -> NavHelper.openLgDetail(activity, invite.jobId, invite.job?.title.orEmpty())
            3 -> ActivityUiHelper.dialPhone(activity, invite.phone)
            else -> ActivityUiHelper.copyToClipboard(activity, invite.address)
        }
    }
}
