package app.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.model.QzPost
import app.ui.binding.RewardDialogBinding
import cn.velbedex.ui.QzPostActivity
import kotlinx.coroutines.launch

/**
 * The reward dialog's confirm button (QzPostActionHandler, kind 6): a positive amount closes the
 * dialog and starts the reward payment for [post] (type 0 sends the price); without one a toast
 * asks for it and the dialog stays open.
 */
class OptionClickListener(
    private val panel: RewardDialogBinding,
    private val activity: QzPostActivity,
    private val dialog: AlertDialog,
    private val post: QzPost,
    private val scene: String,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val amount = panel.items.text.toString().trim().toDoubleOrNull() ?: 0.0
        if (amount <= 0.0) {
            UrlRouter.showToast(activity, "请输入打赏金额")
            return
        }
        dialog.dismiss()
        activity.lifecycleScope.launch { activity.payReward(post.aid, post.qid, 0, amount, scene) }
    }
}
