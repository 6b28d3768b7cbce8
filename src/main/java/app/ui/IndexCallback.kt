/*
 * Sends taps on a row of WxqManageActivity's own-group list to open, edit or delete, by the kind
 * fixed at construction. A delete runs only through the confirm dialog's positive button,
 * ActionDialogListener kind 11 with the row.
 */
package app.ui

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.model.WxqMineItem
import cn.velbedex.ui.WxqManageActivity
import cn.velbedex.ui.WxqPostActivity

/**
 * A row callback of the own-groups list of WxqManageActivity: 0 opens the group, 1 edits it,
 * 2 asks before deleting it.
 */
class IndexCallback(private val activity: WxqManageActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value must be a WxqMineItem; anything else throws here.
        val row = value as WxqMineItem
        when (kind) {
            0 -> Navigator.openWxqDetail(activity, row.item.id, row.item.title)
            1 -> activity.startActivity(Intent(activity, WxqPostActivity::class.java).putExtra("id", row.item.id))
            else -> AlertDialog.Builder(activity).setTitle("删除")
                .setMessage("确定删除「${row.item.title}」吗？")
                .setPositiveButton("删除", ActionDialogListener(activity, 11, row))
                .setNegativeButton("取消", null)
                .show()
        }
    }
}
