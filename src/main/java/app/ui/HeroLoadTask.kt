/*
 * Fetches the home metadata, stores it on the fragment, refreshes its categories and pushes it
 * into the hero adapter's first item; any failure is silently ignored.
 */
package app.ui

import app.api.ApiClient

/** Loads the region/category metadata for the hero banner. */
class HeroLoadTask(private val loader: BusinessCircleFragment) {
    suspend fun run() {
        try {
            loader.regionData = ApiClient.fetchHomeMeta()
            loader.updateCategories()
            val heroAdapter = loader.heroAdapter
            heroAdapter.detail = loader.regionData
            heroAdapter.notifyItemChanged(0)
        } catch (ignored: Exception) {
        }
    }
}
