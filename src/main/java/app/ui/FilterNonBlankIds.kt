/*
 * Reports a "show" ad log with the non-blank ids of the prepared items.
 */
package app.ui

import app.api.ApiClient
import org.json.JSONObject

internal suspend fun filterNonBlankIds(prepared: ArrayList<JSONObject>) {
    ApiClient.reportAdLog(
        "show", prepared.map { it.optString("id") }.filter { !it.isBlank() }
    )
}
