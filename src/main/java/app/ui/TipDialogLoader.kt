/*
 * Builds and shows the reward dialog for a post. It first asks ApiClient.submitRate whether
 * tipping is allowed. If so, it fills the dialog from the returned JSON (unit name, balance,
 * per-tip maximum, receiver, optional reason field and preset amount chips). It then wires the
 * positive button to TipClickListener. A failed request or a refusal ends with a toast and no
 * dialog.
 */
package app.ui

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.api.ApiClient
import app.api.DialogChoiceListener
import app.filter.PicturePanel
import app.model.Post
import cn.velbedex.R
import cn.velbedex.ui.FlowLayout
import cn.velbedex.ui.ThreadActivity
import org.json.JSONArray
import org.json.JSONObject

internal class TipDialogLoader(
    private val activity: ThreadActivity,
    private val target: Post,
) {
    suspend fun invoke() {
        val result: JSONObject = try {
            ApiClient.submitRate(activity.fid, target.pid)
        } catch (e: Exception) {
            UrlRouter.showToast(activity, e.message ?: "打赏额度读取失败")
            return
        }

        // Any value other than 1, including a missing key, counts as not allowed. A blank tip
        // falls back to a fixed message.
        val can = result.optInt("can") == 1
        if (!can) {
            val tip = result.optString("tip")
            UrlRouter.showToast(activity, if (tip.isBlank()) "这一楼暂不支持打赏" else tip)
            return
        }

        val credit = result.optJSONObject("credit")
        val creditTitle = credit?.optString("title") ?: ""
        // Missing credit or a blank title falls back to a default unit label.
        val unitName = if (creditTitle.isBlank()) "积分" else creditTitle
        val balance = result.optInt("balance")
        // A missing, zero or negative max_now becomes 1, so the stated limit is never below one.
        val max = if (result.optInt("max_now") > 0) result.optInt("max_now") else 1
        val receiver = result.optJSONObject("receiver")
        val receiverName = receiver?.optString("name") ?: ""
        // The receiver's name from the server wins. A blank or missing one falls back to the post
        // author's username.
        val targetName = if (receiverName.isBlank()) target.author.username else receiverName

        val binding = PicturePanel.inflateRewardDialog(activity.layoutInflater)
        (binding.lastKey as TextView).text = "给 @$targetName · 余额 $balance $unitName · 单次最多 $max"
        (binding.activity as TextView).text = unitName
        (binding.items as EditText).hint = "0"
        (binding.otherProvider as EditText).hint = "留言（选填）"
        // The message field is hidden unless allow_reason is exactly 1.
        UrlRouter.setVisible(binding.otherProvider as EditText, result.optInt("allow_reason") == 1)

        val presets = result.optJSONArray("presets") ?: JSONArray()
        val options = ArrayList<TextView>()
        for (i in 0 until presets.length()) {
            val n = presets.optInt(i)
            // Zero, negative or non-numeric presets (which optInt turns into 0) are skipped and
            // get no chip.
            if (n <= 0) continue
            val pill = LayoutInflater.from(activity).inflate(R.layout.view_chip, binding.countProvider as FlowLayout, false) as TextView
            pill.text = "$n $unitName"
            // Every chip shares the options list so that ChipSelectListener can see its siblings.
            pill.setOnClickListener(ChipSelectListener(binding, n, options, pill, 1))
            (binding.countProvider as FlowLayout).addView(pill)
            options.add(pill)
        }
        // With no valid presets the whole chip area is hidden.
        if (options.isEmpty()) UrlRouter.setVisible(binding.countProvider as FlowLayout, false)

        val title = if (target.first) "打赏楼主" else "打赏 ${target.floorName}"
        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(activity)
        val params = builder
        params.setTitle(title)
        params.setView(binding.root as LinearLayout)
        val dialog = builder.create()
        dialog.setButton(-1, "打赏", DialogChoiceListener(6))
        dialog.setButton(-2, "取消", DialogChoiceListener(6))
        dialog.show()
        // The buttons exist only after show(), so this must come after it. Setting the button
        // view's own listener replaces the default handler that closes the dialog, so
        // TipClickListener decides when to dismiss.
        dialog.getButton(-1).setOnClickListener(TipClickListener(binding, activity, max, unitName, balance, dialog, target))
    }
}
