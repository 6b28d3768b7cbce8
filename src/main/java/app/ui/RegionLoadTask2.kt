/*
 * Fetches the region list with loadRegions(0) and opens a province picker whose choice goes to a
 * ReplyDialogCallback with code 4.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.WxqPostActivity

/** 拉取省份列表并弹出选择的协程 */
class RegionLoadTask2(
    private val activity: WxqPostActivity,
) {
    suspend fun load() {
        try {
            val items = ApiClient.instance.loadRegions(0)
            // An empty list counts as a failure and opens no picker.
            if (items.isEmpty()) {
                UrlRouter.showToast(activity, "地区数据加载失败，请稍后重试")
                return
            }
            WxqPostActivity.showPicker(activity, "选择省份", items, ReplyDialogCallback(4, activity))
        } catch (e: Exception) {
            // An ApiException shows its own message, or an empty string when that is null. Any
            // other error shows the generic network-failure string.
            UrlRouter.showToast(
                activity, if (e is ApiException) e.message
                    ?: ""
                else activity.getString(R.string.net_fail)
            )
        }
    }
}
