package app.ui

import app.api.ApiClient

/** Loads the region/category metadata for the hero banner. */
class HeroLoadTask(private val loader: BusinessCircleFragment) {
    suspend fun run() {
        try {
            loader.regionData = ApiClient.fetchHomeMeta()
            loader.updateCategories()
            val heroAdapter = loader.heroAdapter
            heroAdapter.data = loader.regionData
            heroAdapter.refreshAt(0)
        } catch (ignored: Exception) {
        }
    }
}
