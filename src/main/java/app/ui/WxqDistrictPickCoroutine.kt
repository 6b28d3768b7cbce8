/*
 * Loads the regions under a chosen province and shows them in a picker. Each pick goes to a
 * FormCallbackHandler built with nx, province and 9. WxqDistrictPickCoroutine runs this same step
 * as a suspend block.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.TreeNode
import cn.velbedex.R
import cn.velbedex.ui.WxqPostActivity
import app.ui.FormCallbackHandler as DistrictPickListener

internal suspend fun WxqPostActivity.pickDistrict(
    province: TreeNode,
    nx: TreeNode,
) {
    try {
        val ds = ApiClient.loadRegions(province.value)
        // With no regions, no picker and no message are shown.
        if (ds.isEmpty()) return
        WxqPostActivity.showPicker(this@pickDistrict, "选择区县", ds, DistrictPickListener(this@pickDistrict, nx, province, 9))
    } catch (e: Exception) {
        // ApiException shows its own message; anything else shows net_fail.
        toast(if (e is ApiException) e.message else getString(R.string.net_fail))
    }
}

/** The block a city pick launches: loads that city's districts and opens their picker. */
class WxqDistrictPickCoroutine(private val province: TreeNode, private val activity: WxqPostActivity, private val nx: TreeNode, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Runs pickDistrict on the stored activity with the constructor's province and nx.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.pickDistrict(province, nx)
}
