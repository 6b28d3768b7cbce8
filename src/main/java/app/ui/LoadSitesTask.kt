/*
 * Fetches the site list for the stored id into the activity's state, then refilters it.
 */
package app.ui

import app.api.ApiClient
import app.api.AppPrefs

class LoadSitesTask(
    private val activity: cn.velbedex.ui.SitesActivity
) {
    suspend fun run() {
        try {
            activity.state = ApiClient.getSiteList(AppPrefs.getFzId())
            cn.velbedex.ui.SitesActivity.filterSites(activity)
        } catch (error: Exception) {
            // State is only assigned on success, so null means no list has loaded yet, and the
            // message differs for that case.
            val message = if (activity.state == null) "分站数据加载失败" else "刷新失败"
            ViewUtils.showMessage(activity, message)
        }
    }
}
