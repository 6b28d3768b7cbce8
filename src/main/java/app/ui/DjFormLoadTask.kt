/*
 * Fetches home data, then fills a DjFormActivity as a service form or a category form depending on
 * activity.kind, working out which listing to edit along the way. Afterwards the progress view is
 * hidden, and any error is shown as a tip and a toast.
 */
package app.ui

import app.api.ApiClient
import app.model.DjServiceInfo
import cn.velbedex.ui.DjFormActivity
import java.util.concurrent.CancellationException

suspend fun loadDjForm(activity: DjFormActivity) {
    var errorMessage = ""
    try {
        val form = ApiClient.instance.loadHomeData()
        activity.form = form
        if (activity.kind == "srv") {
            var rawForm = org.json.JSONObject()
            var srvInfo: DjServiceInfo? = null
            if (activity.listingId > 0) {
                val mergedDetail = ApiClient.instance.loadItemDetail(activity.listingId)
                srvInfo = mergedDetail.srv
                rawForm = mergedDetail.form
            } else {
                val mine = ApiClient.instance.loadMine()
                val lid = mine.srv?.lid ?: 0
                // If the user already has a service listing, the screen switches to editing it; if
                // not, the form is filled empty.
                if (mine.srv != null && lid > 0) {
                    activity.listingId = lid
                    val mergedDetail = ApiClient.instance.loadItemDetail(activity.listingId)
                    srvInfo = mergedDetail.srv
                    rawForm = mergedDetail.form
                    activity.binding.toolbar.actionButton.text = activity.headerTitle()
                    activity.showToast("您已入驻服务商，请直接编辑资料")
                }
            }
            DjFormActivity.fillServiceForm(activity, form, rawForm, srvInfo)
        } else {
            var caid = ""
            val rawForm = if (activity.listingId <= 0) {
                org.json.JSONObject()
            } else {
                val item = ApiClient.instance.getItemDetail2(activity.listingId)
                caid = item.item.card.category
                item.form
            }
            // An empty form gives 0, so listingId is left unchanged.
            if ((rawForm?.optInt("lid", 0) ?: 0) > 0) {
                activity.listingId = rawForm?.optInt("lid", 0) ?: 0
            }
            // Only values 1 to 4 are copied: 3 is taken, while 0 or 5 keeps the current value.
            if ((rawForm?.optInt("wanted", 0) ?: 0) in 1..4) {
                activity.wanted = rawForm?.optInt("wanted", 0) ?: 0
            }
            DjFormActivity.fillCategoryForm(activity, form, rawForm, caid)
        }
    } catch (e: Exception) {
        // On cancellation the function returns before hiding the progress view and reports
        // nothing.
        if (e is CancellationException) return
        errorMessage = e.message ?: "加载失败"
    }
    activity.binding.djProgress.setVisible(visible = false)
    // The message stays empty on success, so nothing is shown; a failure whose message is blank
    // also shows nothing.
    if (errorMessage.isNotBlank()) {
        activity.binding.djTip.text = errorMessage
        activity.binding.djTip.setVisible(visible = true)
        activity.showToast(errorMessage)
    }
}
