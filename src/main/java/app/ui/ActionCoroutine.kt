/*
 * Runs one of three follow-up actions chosen by kind, each calling the API client, showing a toast
 * and, for the first two, notifying the caller. The untyped data and callback change meaning with
 * kind: a DjBj with a no-argument function for 0, a String with a Boolean callback for 1, and
 * otherwise an op String with the toast text as a String.
 */
package app.ui

import android.content.Context
import app.api.ApiClient
import app.model.DjBj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActionCoroutine(kind: Int, id: Int, data: Any, ctx: Context, callback: Any) {
    when (kind) {
        0 -> {
            // Only the bid field of the DjBj is sent, together with id and the fixed "confirm"
            // action.
            val quoteId = (data as DjBj).bid
            ApiClient.instance.submitBid(id, quoteId, "confirm")
            ctx.toast("已选定报价")
            (callback as () -> Unit).invoke()
        }

        1 -> {
            // next.first is the new favourite state, and next.second is the count shown only when
            // favouriting.
            val next = ApiClient.instance.toggleFavorite(id, data as String)
            ctx.toast(if (next.first) "已收藏（共 ${next.second} 条）" else "已取消收藏")
            (callback as (Boolean) -> Unit).invoke(next.first)
        }

        else -> {
            val op = data as String
            val fields = buildMap<String, String> {
                // A non-positive id is sent as an empty lid; for example, id 0 gives lid "".
                put("lid", if (id > 0) "$id" else "")
                put("op", op)
            }
            val resp = withContext(Dispatchers.IO) {
                ApiClient.instance.callPost("hdmanage", fields)
            }
            // 后端返回 pay_url 时打开该链接
            val payUrl = resp.optString("pay_url", "")
            // A non-blank pay_url opens the web page instead of the toast, so neither the rec
            // result nor the callback text is shown.
            if (payUrl.isNotBlank()) {
                SqNavigation.openWeb(ctx, payUrl, "刷新活动")
            } else {
                ctx.toast(
                    when (op) {
                        "rec" -> if (resp?.optInt("rec", 0) == 1) "已置顶" else "已取消置顶"
                        else -> callback as String
                    }
                )
            }
        }
    }
}
