/*
 * Fetches the children of the last node in list and opens the region picker with them. Any
 * failure, including an empty list, opens the picker with no children.
 */
package app.ui

import android.content.Context
import app.api.ApiClient
import app.model.AreaNode

internal class AdListLoadJob(
    private val list: ArrayList<AreaNode>,
    private val context: Context,
    private val callback: FieldUpdateLambda,
) {
    suspend fun run() {
        val children = try {
            ApiClient.fetchRegions(list.last().value)
        } catch (error: Exception) {
            emptyList()
        }
        AppUi.showRegionPicker(context, children, list, callback)
    }
}
