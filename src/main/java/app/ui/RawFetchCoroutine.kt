/*
 * Fetches the app config, giving null on any failure.
 */
package app.ui

import app.api.ApiClient
import app.model.AppConfig

internal suspend fun rawFetch(): AppConfig? = runCatching { ApiClient.fetchConfig() }.getOrNull()
