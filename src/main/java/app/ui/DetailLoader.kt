package app.ui

import app.api.ApiClient

/**
 * Fields are assigned before buildRail, updateTabs and buildFilters run, so those builds see the
 * new values. Any exception from loading or building is swallowed.
 */
class DetailLoader(private val target: QzFragment) {

    /** Loads the community meta payload and applies it to the fragment. */
    suspend fun load() {
        try {
            val meta = ApiClient.loadCommunityMeta()
            // Skip if the view is gone.
            val binding = target.binding ?: return
            target.settings = meta.conf
            target.recommendCircles = meta.cats.map { it.id to it.name }
            target.hotTopics = meta.topics
            target.feed = meta
            target.buildRail()
            target.updateTabs()
            target.buildFilters()
        } catch (_: Exception) {
            // Failures are ignored.
        }
    }
}
