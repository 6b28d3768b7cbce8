/*
 * Fetches order metadata into activity.listData, then derives the adapter's default colour from
 * the theme brand colour and the metadata colour, and re-renders the segments.
 */
package app.ui

import app.api.ApiClient
import app.api.ThemeColors
import app.model.PtMeta
import cn.velbedex.ui.PtMineActivity

// 我的发布元数据拉取任务：拉取接口 → 写入 listData → 取主题色设置列表颜色并刷新，失败静默。
class PtMineLoader(private val activity: PtMineActivity) {
    // 加载「我的发布」列表元数据，失败静默，不影响列表。
    suspend fun load() {
        try {
            activity.listData = ApiClient.instance.fetchOrderMeta()
            activity.adapter.defaultColor = ViewUtils.colorForTheme(
                activity,
                ThemeColors.getBrandColor(activity),
                (activity.listData as PtMeta).color
            )
            // Segments are rendered only after both listData and the colour are set. If any step
            // throws, the steps after it are skipped.
            PtMineActivity.renderSegments(activity)
        } catch (e: Exception) {
            // meta 加载失败不阻塞列表。
        }
    }
}
