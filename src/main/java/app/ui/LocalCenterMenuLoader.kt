package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.ui.LocalCenterActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The manage menu of one of the user's local posts in LocalCenterActivity: loads the post by id,
 * then shows its actions (edit, view, refresh, mark solved, share, delete) in an action sheet.
 * A failed load only toasts.
 */
class LocalCenterMenuLoader(
    private val itemId: Int,
    private val activity: LocalCenterActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val detail = try {
            ApiClient.fetchLocalItem(itemId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            UrlRouter.showToast(activity, if (e is ApiException) e.message ?: "加载失败" else "加载失败")
            return
        }
        val actions = listOf(
            TitledItem("编辑信息", "", false, LocalCenterAction2(activity, itemId, 0)),
            TitledItem("查看详情", "", false, LocalCenterAction2(activity, itemId, 1)),
            TitledItem("刷新信息", "更新时间，排到分类前面", false, LocalCenterAction2(activity, itemId, 2)),
            TitledItem(if (detail.solved) "取消已办妥" else "标记已办妥", "", false, LocalCenterAction2(activity, itemId, 3)),
            TitledItem("分享", "发送给其他应用", false, ActionDispatcher(activity, 24, detail)),
            TitledItem("删除信息", "同步删除对应帖子", true, LocalCenterAction2(activity, itemId, 4)),
        )
        SqNavigation.showActionSheet(activity, "管理同城信息", detail.title, actions)
    }
}
