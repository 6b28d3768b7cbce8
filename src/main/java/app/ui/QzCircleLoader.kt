package app.ui

import android.widget.TextView
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import kotlin.coroutines.cancellation.CancellationException
import cn.velbedex.ui.QzCircleActivity

// 圈子头部拉取任务：拉取圈子信息 → 渲染 header 与话题分段；404/403 时提示并关闭页面。
class QzCircleLoader(private val activity: QzCircleActivity) {
    // 加载圈子基础信息：成功写入 circle/filter 并刷新 header / segments；404 / 403 视为不可访问，提示后 finish。
    suspend fun load() {
        try {
            val result = ApiClient.instance.fetchCircleInfo(activity.circleId)
            // Circle and filter are stored before the header and segments are rebuilt.
            activity.circle = result.first
            activity.filter = result.second
            (activity.binding.presenter.title as TextView).text = activity.circle?.name
            QzCircleActivity.bindCircleHeader(activity)
            activity.buildTopicSegment()
        } catch (e: Exception) {
            // Other errors show a toast. The page stays open with whatever state it already had.
            if (e is ApiException && (e.code == 404 || e.code == 403)) {
                UrlRouter.showToast(activity, e.message ?: "该圈子暂时不可访问")
                activity.finish()
            } else if (e !is CancellationException) {
                UrlRouter.showToast(activity, (e as? ApiException)?.message ?: activity.getString(R.string.net_fail))
            }
        }
    }
}
