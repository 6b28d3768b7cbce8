package app.ui

import app.model.GdCenter
import cn.velbedex.ui.GdActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 生成名片任务。
 * 在 IO 线程调用 [GdLoadCoroutine] 生成名片 Bitmap，成功后更新 Activity 状态并展示，
 * 失败时显示错误 Toast。
 *
 * @param activity GdActivity 实例
 * @param cardInfo 名片信息
 */
class CardGenerateTask(
    private val activity: GdActivity,
    completion: kotlin.coroutines.Continuation<*>?,
    private val cardInfo: GdCenter
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Generation runs on the IO dispatcher. The result is applied back on the caller's
        // context.
        val bitmap = withContext(Dispatchers.IO) {
            gdLoad(activity, cardInfo)
        }
        // A null bitmap leaves the previous cardBitmap unchanged.
        if (bitmap == null) {
            UrlRouter.showToast(activity, "名片生成失败，请稍后再试")
            return
        }

        activity.cardBitmap = bitmap
        activity.showCard(bitmap)
    }
}
