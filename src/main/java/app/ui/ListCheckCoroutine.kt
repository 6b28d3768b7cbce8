/*
 * Saves the tab list; runCatching swallows any failure, cancellation included.
 */
package app.ui

import app.api.ApiClient
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.checkList(list: ArrayList<Any>?) {
    runCatching { ApiClient.saveTabs(list) }
}
