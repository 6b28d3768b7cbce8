/*
 * Loads goods detail for the activity's gid: signs the id, fetches "scitem" JSON on the IO
 * dispatcher, parses and binds it after hiding the progress view; failures hide the progress and
 * toast the message.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.ScGoodsDetailActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun ScGoodsDetailActivity.GoodsDetailLoadTask() {
    try {
        val base = mapOf("gid" to gid.toString())
        val signed = ApiClient.signParams(base)
        val json: JSONObject = withContext(Dispatchers.IO) {
            ApiClient.getJson("scitem", signed)
        }
        val detail = Navigator.parseGoodsDetail(json)

        b.scProgress.setVisible(false)

        ScGoodsDetailActivity.bindDetail(this, detail)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        b.scProgress.setVisible(false)
        showToast(this, "加载失败：${e.message}")
    }
}
