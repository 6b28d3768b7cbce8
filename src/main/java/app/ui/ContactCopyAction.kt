/*
 * Serves as a click callback for one phone record on the detail screen. Kind 0 dials the number,
 * and any other kind copies it to the clipboard and shows a toast. A blank number only shows a
 * toast.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.model.BmxTel
import cn.velbedex.ui.BmxDetailActivity
import app.ui.NavHelpersKt.dialPhone

internal class ContactCopyAction(
  private val activity: BmxDetailActivity,
  private val item: BmxTel,
  private val kind: Int,
) : (BmxTel) -> Unit {
  // 始终操作构造时绑定的条目，回调传入的参数不使用
  override operator fun invoke(unused: BmxTel) {
    when (this.kind) {
      0 -> dialPhone(this.activity, this.item.tel)
      else -> {
        val value = this.item.tel
        val ctx: Context = this.activity
        // Whitespace-only numbers count as blank, so they are never copied.
        if (value.isBlank()) {
          ViewUtils.showToast(ctx, "这条记录还没有" + "号码")
        } else {
          val clipboard = ctx.getSystemService("clipboard") as ClipboardManager
          clipboard.setPrimaryClip(ClipData.newPlainText("号码", value))
          ViewUtils.showToast(ctx, "已复制" + "号码")
        }
      }
    }
  }
}
