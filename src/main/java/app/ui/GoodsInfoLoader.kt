/*
 * Loads the goods-form configuration for a store and writes it into the ScGoodsActivity that owns
 * the loader. load signs a store_id request and runs the scaddform GET on the IO dispatcher. It
 * then copies the response's sections into activity fields before calling refreshSelections and
 * buildForm, which work from those fields, so the fields are filled first. A login requirement,
 * whether flagged in the response or raised as a 401, opens LoginActivity and finishes the screen,
 * while a non-blank gate type shows the publish dialog instead of the form. Other failures hide
 * the progress and show the error in lgTip and a toast.
 */
package app.ui

import android.content.Intent
import app.api.ApiClient
import app.api.ApiException
import app.api.GetRequestTask
import app.model.JsonModelParser
import app.model.ValueLabel
import cn.velbedex.ui.LoginActivity
import cn.velbedex.ui.ScGoodsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.CancellationException

class GoodsInfoLoader(private val activity: ScGoodsActivity) {

    suspend fun load() {
        var errorMsg = ""
        try {
            val id = activity.storeId
            val params = ApiClient.signParams(mapOf("store_id" to id.toString(), ApiClient.createNonce()))
            val form: JSONObject? = withContext(Dispatchers.IO, GetRequestTask("scaddform", params, null) as suspend CoroutineScope.() -> JSONObject?)

            // The raw form is stored before the login check, so the activity holds it even when
            // the screen is about to close.
            activity.form = form
            if (form?.optInt("need_login", 0) == 1) {
                activity.showToast("请先登录")
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
                return
            }
            // Keeps the current storeId when the response has no store_id; for example, id 5 stays
            // 5.
            activity.storeId = form?.optInt("store_id", activity.storeId) ?: activity.storeId
            // A null form throws here, and the catch reports it as a load error. Missing vip,
            // flags or limits sections become empty objects.
            activity.vip = form!!.optJSONObject("vip") ?: JSONObject()
            activity.flags = form.optJSONObject("flags") ?: JSONObject()
            activity.limits = form.optJSONObject("limits") ?: JSONObject()

            // Only stores with an id above 0 are kept, and entries without an id count as 0 and
            // are dropped.
            activity.storeList = ScGoodsActivity.toJsonObjectList(form.optJSONArray("stores")).filter { j -> (j?.optInt("id", 0) ?: 0) > 0 }
            activity.categoryList = ScGoodsActivity.parseCategories(activity, form.optJSONArray("cats"))
            activity.storeCategoryList = ScGoodsActivity.parseCategories(activity, form.optJSONArray("brand_cats"))

            activity.freightOptions = ScGoodsActivity.toJsonObjectList(form.optJSONArray("fare")).map { j ->
                ValueLabel(JsonModelParser.getString(j, "v", ""), JsonModelParser.getString(j, "label",  ""))
            }
            activity.freightTemplates = ScGoodsActivity.toJsonObjectList(form.optJSONArray("fare_templates")).map { j ->
                ValueLabel(JsonModelParser.getString(j, "id", ""), JsonModelParser.getString(j, "title",  ""))
            }

            val labels = form.optJSONObject("labels") ?: JSONObject()
            activity.labelPairs = ScGoodsActivity.toJsonObjectList(labels.optJSONArray("jiaobiao")).map { j ->
                (j?.optInt("id", 0) ?: 0) to JsonModelParser.getString(j, "title",  "")
            }
            // Cleared first so a reload keeps no images from an earlier response. A repeated id
            // keeps the img of its last entry.
            activity.attrMap.clear()
            for (j in ScGoodsActivity.toJsonObjectList(labels.optJSONArray("jiaobiao"))) {
                val id2 = j?.optInt("id", 0) ?: 0
                activity.attrMap[id2] = JsonModelParser.getString(j, "img",  "")
            }
            activity.unitList = ScGoodsActivity.toJsonObjectList(labels.optJSONArray("zhuanti")).map { j ->
                (j?.optInt("id", 0) ?: 0) to JsonModelParser.getString(j, "title",  "")
            }
            activity.specList = ScGoodsActivity.toJsonObjectList(labels.optJSONArray("dapei")).map { j ->
                (j?.optInt("id", 0) ?: 0) to JsonModelParser.getString(j, "title",  "")
            }
            activity.ladderList = ScGoodsActivity.toJsonObjectList(labels.optJSONArray("autohtml")).map { j ->
                (j?.optInt("id", 0) ?: 0) to JsonModelParser.getString(j, "title",  "")
            }
            activity.limitList = ScGoodsActivity.toJsonObjectList(form.optJSONArray("service")).map { j ->
                (j?.optInt("id", 0) ?: 0) to JsonModelParser.getString(j, "title",  "")
            }

            val gate = form.optJSONObject("gate") ?: JSONObject()
            // Returning here leaves the progress indicator visible and skips building the form.
            if (JsonModelParser.getString(gate, "type",  "").isNotBlank()) {
                ScGoodsActivity.showPublishDialog(activity, JsonModelParser.getString(gate, "msg",  ""), JsonModelParser.getString(gate, "url",  ""))
                return
            }
            ScGoodsActivity.refreshSelections(activity)
            ScGoodsActivity.buildForm(activity)
        } catch (e: Exception) {
            // A cancelled load returns without touching the UI.
            if (e is CancellationException) return
            if (e is ApiException && e.code == 401) {
                activity.showToast("请先登录")
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
                return
            }
            errorMsg = e.message ?: ("加载失败")
        }
        activity.binding.lgProgress.setVisible(false)
        if (errorMsg.isNotBlank()) {
            activity.binding.lgTip.text = errorMsg
            activity.binding.lgTip.setVisible(true)
            activity.showToast(errorMsg)
        }
    }
}
