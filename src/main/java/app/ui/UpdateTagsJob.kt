/*
 * Fetches app data, stores the city only when no city is saved (id 0), applies the config and
 * replaces the plaza tabs when they differ.
 */
package app.ui

import app.api.ApiClient
import app.api.AppPrefs

suspend fun PlazaFragment.updateTagsJob() {
val config = try {
    ApiClient.fetchData()
} catch (e: Exception) {
    null
}

if (binding == null || config == null) return

if (AppPrefs.getCityId() == 0 && config.cityId > 0) {
    AppPrefs.setCityId(config.cityId)
    AppPrefs.setCityName(config.cityName)
    themeMode = config.cityId
}
applyConfig(config)

val nav = config.plaza.tabs.filter { it.key.isNotBlank() }.map { it.key to it.name }
// Requires at least two non-blank keys whose order differs from the current tabs.
if (nav.size >= 2 && nav.map { it.first } != tabs.map { it.first }) {
    setTabs(nav)
}
}
