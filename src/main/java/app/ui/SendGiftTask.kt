/*
 * Sends a gift from the detail screen and updates the shown count. sendGift posts uid and giftid
 * through ApiClient on the IO dispatcher and toasts the server message or a default text. It then
 * increments giftCount in activity.detailData and rebinds the detail view. SendGiftTask wraps
 * sendGift as a suspend function of CoroutineScope.
 */
package app.ui

import cn.velbedex.ui.JyDetailActivity
import app.api.ApiClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.Gift
import app.model.JsonModelParser
import app.model.copy

/** 送礼的具体实现逻辑 */
suspend fun sendGift(activity: JyDetailActivity, gift: Gift) {
    try {
        val body = mapOf("uid" to activity.userId.toString(), "giftid" to gift.id.toString())
        val json = withContext(Dispatchers.IO) { ApiClient.request("jygift", body) }
        val msg = JsonModelParser.getString(json, "msg", "")
        showToast(activity, msg.ifBlank { "已送出「${gift.name}」" })
        // A null giftCount counts as 0, so the first gift gives 1.
        activity.detailData = activity.detailData.copy(giftCount = (activity.detailData?.giftCount ?: 0) + 1)
        activity.detailData?.let {
            activity.b.indexBar.removeAllViews()
            activity.bindDetail(it)
        }
    } catch (e: Exception) {
        // Cancellation returns silently; other exceptions go to reportLoadError.
        if (e is CancellationException) return
        JyDetailActivity.reportLoadError(activity, e)
    }
}

/** The block the gift picker launches: sends gift. */
class SendGiftTask(private val activity: JyDetailActivity, private val gift: Gift, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = sendGift(activity, gift)
}
