/*
 * Loads the ad slots for AdFormActivity on the IO dispatcher and stores them on the activity. It
 * then picks a slot key, fills the rule text and asks the activity to rebuild its slot row, spec
 * and slot list, in that order. Any exception from the request or the parsing ends in the single
 * failure message at the bottom.
 */
package app.ui

import app.api.ApiClient
import app.api.GetRequestTask
import app.model.JsonModelParser
import cn.velbedex.ui.AdFormActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class AdFormLoadTask(
    private val activity: AdFormActivity
) {

    suspend fun run() {
        try {
            val raw = withContext(
                Dispatchers.IO,
                GetRequestTask("adslots", ApiClient.buildParams(emptyMap()), null) as suspend CoroutineScope.() -> JSONObject
            )
            val data = raw as JSONObject

            // A missing "items" array gives an empty list, which takes the empty branch below and
            // hides the submit button.
            activity.slots = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(data, "items"))

            if (activity.slots.isEmpty()) {
                activity.binding.address.text =
                    JsonModelParser.getString(data, "tip", "").ifBlank { "当前没有开放自助申请的广告位" }
                UrlRouter.setVisible(activity.binding.btnSubmit, false)
                return
            }

            // 当前选中仍在列表则保留，否则第一个
            val selected = activity.slot.ifBlank { JsonModelParser.getString(activity.slots.first(), "key", "") }
            activity.slotKey =
                if (activity.slots.any { JsonModelParser.getString(it, "key", "") == selected }) selected
                else JsonModelParser.getString(activity.slots.first(), "key", "")

            // 规则说明文案
            val messages = mutableListOf<String>()
            val tip = JsonModelParser.getString(data, "tip", "")
            if (tip.isNotBlank()) messages.add(tip)
            if (JsonModelParser.getFlexibleBoolean(data, "need_audit", false)) {
                messages.add("提交后需管理员审核，通过后才会展示。")
            }
            // With no tip and no audit flag the joined text is blank, so the default size hint is
            // shown.
            activity.binding.address.text =
                messages.joinToString("\n").ifBlank { "请按广告位要求的尺寸准备素材图片。" }

            activity.buildSlotRow()
            activity.updateSpec()
            activity.loadSlots()
            // Returning here means only the catch path reaches the failure text below.
            return
        } catch (error: Exception) {
        }
        activity.binding.address.text = "广告位信息加载失败，请稍后重试"
    }
}
