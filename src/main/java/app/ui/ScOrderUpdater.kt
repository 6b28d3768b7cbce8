/*
 * Posts the chosen act for an order by its oid, shows the server's message and reloads from page
 * 1; any exception goes to showLoadError instead.
 */
package app.ui

import cn.velbedex.ui.ScOrdersActivity
import app.api.ApiClient
import app.model.ScoAct
import app.model.ScoOrder

class ScOrderUpdater(
    private val activity: ScOrdersActivity,
    private val request: ScoOrder,
    private val item: ScoAct
) {
    suspend fun update() {
        try {
            val message = ApiClient.postAction(request.oid, item.act)
            UrlRouter.showToast(activity, message)
            activity.loadPage(1)
        } catch (exception: Exception) {
            ScOrdersActivity.showLoadError(activity, exception)
        }
    }
}
