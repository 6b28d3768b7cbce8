package app.ui

import app.api.ApiClient
import cn.velbedex.ui.ScGoodsDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun ScGoodsDetailActivity.GoodsDetailLoadTask() {
    try {
        val base = mapOf("gid" to goodsId.toString())
        val signed = ApiClient.signParams(base)
        val json: JSONObject = withContext(Dispatchers.IO) {
            ApiClient.getJson("scitem", signed)
        }
        // Parsing happens inside the try, so a malformed response also ends in the toast.
        val detail = ScGoods.fromJson(json)

        // The spinner is hidden on both success and failure.
        binding.scProgress.setVisible(false)

        bindDetail(detail)
    } catch (e: Exception) {
        binding.scProgress.setVisible(false)
        showToast(this, "加载失败：${e.message}")
    }
}
