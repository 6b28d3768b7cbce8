package app.ui

import androidx.lifecycle.lifecycleScope
import app.model.TreeNode
import cn.velbedex.ui.WxqPostActivity
import kotlinx.coroutines.launch

/**
 * Pick callback of WxqPostActivity's region pickers. Kind 4 is the province pick: it opens the
 * picked province's city picker (WxqCityPicker), whose pick then opens the district picker.
 */
class ReplyDialogCallback(private val kind: Int, private val activity: WxqPostActivity) : (Any?) -> Any? {
    override fun invoke(picked: Any?): Any? {
        if (kind == 4) {
            activity.lifecycleScope.launch { WxqCityPicker(picked as TreeNode, activity).load() }
        }
        return Unit
    }
}
