/*
 * Runs delete and refresh actions on a pay item through ApiClient.manageDeal, then tells the user
 * and calls the refresh callback. If a refresh returns a pay URL, a confirmation dialog leads to
 * payment and the callback is not called.
 */
package app.ui

import android.content.Context
import app.api.ApiClient
import app.model.JsonModelParser
import app.model.showWithNegative
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.json.JSONObject

/**
 * Delete a pay item and refresh the UI through the callback.
 */
suspend fun deletePayItem(itemId: Int, token: String, context: Context, refresh: () -> Unit) {
    ApiClient.manageDeal(itemId, 0, 120, "del", token, null)
    context.toast("已删除")
    refresh()
}

/**
 * Refresh a pay item, then open pay url or report refreshed state.
 */
suspend fun refreshPayItem(itemId: Int, token: String, context: Context, refresh: () -> Unit) {
    val body = ApiClient.manageDeal(itemId, 0, 120, "refresh", token, null) as JSONObject?
    val payUrl = JsonModelParser.getString(body, "payurl", "")
    if (payUrl.isNotBlank()) {
        if (payUrl.isBlank()) {
            context.toast("暂时无法打开支付页")
        } else {
            MaterialAlertDialogBuilder(context)
                .setTitle("刷新信息")
                .setMessage("将打开收银台完成支付。")
                .setPositiveButton("去支付", DownloadDialogListener(context, 0, payUrl, "刷新信息"))
                .showWithNegative("取消", null)
        }
    } else {
        // A null body or a missing cost gives 0, which leaves the suffix empty. For example, cost
        // 5 with no credit name appends ，消耗 5 积分.
        val cost = body?.optInt("cost", 0) ?: 0
        val suffix = if (cost > 0) "，消耗 $cost ${JsonModelParser.getString(body, "credit", "").ifBlank { "积分" }}" else ""
        context.toast("已刷新$suffix")
        refresh()
    }
}
