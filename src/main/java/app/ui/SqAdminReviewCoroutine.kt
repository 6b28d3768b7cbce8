/*
 * Sends an audit decision for one item and then updates the screen in two places. The matching
 * adapter row is removed, except when a member is rejected. The item is also filtered out of the
 * activity state before loadData reloads. Errors show the API message or a network-failure string.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.copy
import app.model.QualificationAudit as SqAdminItem
import app.ui.ItemHolder as SqAdminItemRow
import cn.velbedex.R
import cn.velbedex.ui.SqAdminActivity

/**
 * 审核一项（[op] 为 1 通过，2 驳回），成功后从列表里移除该项。
 */
class SqAdminReviewCoroutine(
    private val activity: SqAdminActivity,
    private val item: SqAdminItem,
    private val op: Int,
    private val inputReason: String,
) {
    suspend fun review() {
        try {
            val r = ApiClient.auditSquare(
                id = item.id,
                op = op,
                kind = item.kind,
                // 驳回时优先用条目自带的理由，为空再用传入的理由
                reason = if (op == 2) item.reason.ifBlank { inputReason } else "",
            )
            UrlRouter.showToast(activity, r.tip.ifBlank { if (op == 1) "已通过" else "已驳回" })

            // 本地移除（驳回成员时不从适配器移除）
            if (!(item.kind == "member" && op == 2)) {
                val adapter = activity.adapter
                // Rows must match on both kind and id, and only the first matching row is removed.
                val idx = adapter.data.indexOfFirst {
                    it is SqAdminItemRow && it.item.kind == item.kind && it.item.id == item.id
                }
                // idx is -1 when no row matches, for example if the row is already gone. In that
                // case the adapter is left untouched.
                if (idx >= 0) {
                    adapter.data.removeAt(idx)
                    adapter.notifyItemRemoved(idx)
                }
            }
            // 同步更新整体状态后刷新
            activity.state = activity.state.copy(
                items = activity.state.items.filter { !(it.kind == item.kind && it.id == item.id) },
            )
            activity.loadData()
        } catch (e: Exception) {
            UrlRouter.showToast(activity, if (e is ApiException) e.message else activity.getString(R.string.net_fail))
        }
    }
}
