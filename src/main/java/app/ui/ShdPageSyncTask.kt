/*
 * Checks a brand's follow state, shows the server's message, replaces that brand in the activity's
 * list with an updated copy, resubmits the list and reloads page 1; errors go to showError.
 */
package app.ui

import app.api.ApiClient
import app.model.ShdBrand
import cn.velbedex.ui.ShdActivity

suspend fun syncShdBrand(activity: ShdActivity, brand: ShdBrand) {
    try {
        val (checkedFollow, message) = ApiClient.instance.checkBrandFollow(brand.bid)
        activity.showToast(message)
        // Replace the matching brand with a copy carrying the new follow state
        activity.brands = activity.brands.map { item ->
            if (item.bid == brand.bid) {
                ShdBrand(item.bid, item.name, item.logo, checkedFollow, item.link)
            } else {
                item
            }
        }
        activity.adapter().submitList(activity.brands)
        activity.loadPage(1)
    } catch (throwable: Exception) {
        activity.showError(throwable)
    }
}
