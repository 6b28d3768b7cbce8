/*
 * Requests the store form on the IO dispatcher using the activity's type and targetId, then hands
 * the JSON to renderStore.
 */
package app.ui

import app.api.GetRequestTask
import cn.velbedex.ui.StoreServiceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadStoreService(activity: StoreServiceActivity) {
    try {
        val json = withContext(Dispatchers.IO) {
            (GetRequestTask("sqform", mapOf("type" to activity.type, "id" to activity.targetId.toString()), null) as suspend kotlinx.coroutines.CoroutineScope.() -> org.json.JSONObject)(this)
        }
        StoreServiceActivity.renderStore(activity, json)
    } catch (e: Exception) {
        // Any failure, including one thrown from renderStore, replaces the box contents with a
        // hint holding the exception message.
        activity.box.removeAllViews()
        activity.box.addView(activity.createHint("加载失败：${e.message}"))
    }
}
