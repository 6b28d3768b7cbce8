/*
 * Submits a transfer request for the current sqId with the chosen type and remark. On success it
 * shows the server's tip, or a default message when the tip is blank.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.SqDetailActivity

/** 提交申请：成功提示结果，失败交由统一错误处理。 */
internal suspend fun SqDetailActivity.applySqDetail(typeId: Int, remark: String) {
    try {
        val d = ApiClient.transferHandover(sqId, typeId, remark)
        UrlRouter.showToast(this, d.tip.ifBlank { "申请已提交，等候审核" })
    } catch (e: Exception) {
        SqNavigation.handleError(this, e, VipActions(this, 2))
    }
}
