/*
 * Fills the host fragment's topic adapter with pickable items. For the qz type it requests up to 8
 * of the latest circles; for any other type it requests threads ordered by dateline. On any
 * exception the adapter is emptied instead.
 */
package app.ui

import app.api.ApiService
import app.model.PublishConfig

import java.util.ArrayList

class TopicLoader(
    private val request: PublishConfig,
    private val host: PublishFragment
) {

    suspend fun load() {
        try {
            val topics = ArrayList<TopicItem>()

            // Any type other than "qz", including an empty one, loads threads.
            if (request.type == "qz") {
                val result = ApiService.fetchCircles(1, 0, 8, "", "latest")
                val items = result.first
                for (item in items) {
                    topics.add(TopicItem(item.id, "qz", item.name))
                }
            } else {
                // The thread page size is request.count passed through SqNavigation.clampInt with
                // bounds 1 and 20.
                val maxItems = SqNavigation.clampInt(request.count, 1, 20)
                val result = ApiService.fetchThreads(0, 1, maxItems, "dateline", "")
                val items = result.items
                for (item in items) {
                    topics.add(TopicItem(item.id, "thread", item.title))
                }
            }

            // Topics are built in a local list first, so the adapter changes only after the fetch
            // has fully succeeded and never holds a partial result.
            val adapter = host.topicAdapter
            adapter.items.clear()
            adapter.items.addAll(topics)
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            val adapter = host.topicAdapter
            adapter.items.clear()
            adapter.items.addAll(emptyList())
            adapter.notifyDataSetChanged()
        }
    }
}
