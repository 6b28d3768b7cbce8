/*
 * Sends a single click event for one url through reportAdLog.
 */
package app.ui

import app.api.ApiClient

internal suspend fun reportClick(url: String) {
    ApiClient.reportAdLog("click", listOf(url))
}
