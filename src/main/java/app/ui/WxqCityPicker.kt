/*
 * Loads the regions under the given tree node and opens a city picker on the post screen.
 */
package app.ui

import app.api.ApiException
import app.api.ApiService
import app.model.TreeNode
import cn.velbedex.R
import cn.velbedex.ui.WxqPostActivity

internal class WxqCityPicker(
	private val filter: TreeNode,
	private val activity: WxqPostActivity
) {
	suspend fun load() {
		try {
			val regions = ApiService.loadRegions(filter.value)
			// When there are no regions, no picker and no message are shown.
			if (regions.isEmpty()) return
			WxqPostActivity.showPicker(activity, "选择城市", regions, ClickHandler(activity, 15, filter))
		} catch (e: Exception) {
			// API errors show their own message; any other failure shows the generic network
			// string.
			val message = if (e is ApiException) e.message else activity.getString(R.string.net_fail)
			UrlRouter.showToast(activity, message)
		}
	}
}
