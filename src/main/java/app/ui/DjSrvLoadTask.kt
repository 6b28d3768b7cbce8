/*
 * Fetches home data and opens a top-promotion dialog for the service listing, buying the chosen
 * package through the activity; any failure goes to the servicer error handler.
 */
package app.ui

import app.api.ApiClient
import app.model.DjSrvDetail
import cn.velbedex.ui.DjSrvActivity

suspend fun loadDjSrv(activity: DjSrvActivity, detail: DjSrvDetail) {
    try {
        val homeData = ApiClient.instance.loadHomeData()
        AppUi.showTopPromoDialog(
            activity,
            detail.srv.lid,
            "servicer",
            homeData.topMeals,
            homeData.creditTop,
        ) { amount, _, packageId ->
            activity.purchaseTop(amount.toInt(), packageId)
        }
    } catch (throwable: Exception) {
        AppUi.handleServicerError(activity, throwable)
    }
}
