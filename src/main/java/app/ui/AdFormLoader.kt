/*
 * Requests the "adapplies" list with signed, otherwise empty parameters, and passes its items to
 * the activity to render. If the request, parsing or rendering throws, the empty-state view shows
 * a failure message instead.
 */
package app.ui

import app.api.ApiClient
import app.api.AppPrefs
import app.api.GetRequestTask
import app.model.arrayOrEmpty
import app.model.toObjectList
import cn.velbedex.ui.AdFormActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class AdFormLoader(
    private val activity: AdFormActivity,
) {
    suspend operator fun invoke() {
        // Without a login nothing is requested and the screen is left as it is.
        if (!AppPrefs.isLoggedIn()) return
        try {
            val params = ApiClient.signParams(emptyMap())
            // The request runs on the IO dispatcher, and the caller resumes with the JSON
            // response.
            val response: JSONObject = withContext(Dispatchers.IO, GetRequestTask("adapplies", params, null) as suspend CoroutineScope.() -> JSONObject)
            AdFormActivity.renderApplyList(activity, response.arrayOrEmpty("items").toObjectList())
        } catch (error: Exception) {
            // Any exception ends up here, including one thrown while rendering the list.
            activity.binding.applyEmpty.text = "申请记录加载失败"
            activity.binding.applyEmpty.setVisible(true)
        }
    }
}
