/*
 * Runs one of five actions for a tapped row on the mine screen, chosen by action. Values 0 and 1
 * launch InviteStatusUpdater for the row with status 2 or 3, 2 opens the detail page, and 3 dials
 * the row's phone. Any other value copies the address to the clipboard.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.model.LgRow
import cn.velbedex.ui.LgMineActivity
import kotlinx.coroutines.launch

class MineItemClickAction(private val activity: LgMineActivity, private val item: LgRow,
                                    private val action: Int) {
        operator fun invoke() {
            when (action) {
                0 -> activity.lifecycleScope.launch { InviteStatusUpdater(activity, item.rowId, 2)() }
                1 -> activity.lifecycleScope.launch { InviteStatusUpdater(activity, item.rowId, 3)() }
                2 -> NavHelper.openLgDetail(activity, item.listId, item.job?.title ?: "")
                3 -> {
                    val rawPhone = item.phone
                    // Only digits and hyphens are kept, so "138 0000-1111" becomes "1380000-1111"
                    // before it goes into the tel: URI.
                    val sanitized = rawPhone.filter { it.isDigit() || it == '-' }
                    if (sanitized.isBlank()) {
                        UrlRouter.showToast(activity, "号码格式不正确")
                    } else {
                        UrlRouter.openExternal(activity, "tel:$sanitized")
                    }
                }
                else -> {
                    val text = item.address
                    val clip = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clip.setPrimaryClip(ClipData.newPlainText("text", text))
                    UrlRouter.showToast(activity, "已复制")
                }
            }
        }
    }
