package app.ui

import android.app.AlertDialog
import android.content.Context
import app.api.ApiClient
import cn.velbedex.R
import kotlinx.coroutines.CoroutineScope

/**
 * The second step of the province/city picker: loads the cities of province [id] and lets the user
 * pick one, handing on the province and city; "返回" reopens the province list. A province with no
 * cities is handed on alone.
 */
class CityPickTask(
    private val id: Int,
    private val onPick: Function1<Any?, Any?>,
    private val label: String,
    private val context: Context,
    private val reopen: () -> Any?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cities = try {
            ApiClient.loadRegions(id)
        } catch (e: Exception) {
            UrlRouter.showToast(context, e.message ?: context.getString(R.string.net_fail))
            return
        }
        if (cities.isEmpty()) {
            onPick(RegionInfo(id, label, 0, null, 0, 60))
            return
        }
        AlertDialog.Builder(context).setTitle(label)
            .setItems(cities.map { it.label }.toTypedArray()) { _, i ->
                onPick(RegionInfo(id, cities[i].value, 0, label, cities[i].label, ""))
            }
            .setNegativeButton("返回") { _, _ -> reopen() }
            .show()
    }
}
