/*
 * Posts the goods id, the activity's quantity and its selected spec ids to the add-to-cart
 * endpoint on the IO dispatcher. It then shows the returned message as a toast and opens a
 * confirmation dialog whose positive button goes to the cart. Any error becomes a failure toast,
 * and the activity's inited flag is reset afterwards.
 */
package app.ui

import android.app.AlertDialog
import app.api.PostRequest
import app.scan.DialogClickHandler
import app.ui.ScGoodsDetail as GoodsDetail
import cn.velbedex.ui.ScGoodsDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class AddToCartJob(
    private val activity: ScGoodsDetailActivity,
    completion: kotlin.coroutines.Continuation<*>?,
    private val goods: GoodsDetail
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so both entry points run the same body.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()


    suspend operator fun invoke() {
        try {
            val form = mapOf(
                "gid" to goods.shopId.toString(),
                "num" to activity.quantity.toString(),
                "path" to activity.getSelectedSpecIds()
            )
            val result: JSONObject = withContext(Dispatchers.IO, PostRequest("scaddcart", form, null) as suspend CoroutineScope.() -> JSONObject)
            // When the response has no msg, the default confirmation text is shown instead.
            val msg = result.optString("msg", "已加入购物车")
            ViewUtils.showToast(activity, msg)

            AlertDialog.Builder(activity)
                .setTitle("已加入购物车")
                .setMessage("${goods.title}\n数量 ${activity.quantity} 件")
                .setPositiveButton("去购物车", DialogClickHandler(19, activity))
                .setNegativeButton("继续逛逛", null)
                .show()
        } catch (e: Exception) {
            ViewUtils.showToast(activity, "加入失败：${e.message}")
        } finally {
            // This runs after success, after an error and after cancellation, so the flag is
            // always cleared once the job ends.
            activity.inited = false
        }
    }
}
