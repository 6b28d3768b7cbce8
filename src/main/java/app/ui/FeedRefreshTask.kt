package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import app.model.AppConfig

/** Loads the publish page: the config's post types and ad, then its topics; refresh forces a new config. */
class FeedRefreshTask(private val fragment: PublishFragment, private val refresh: Boolean) {
    suspend fun run() {
        val config: AppConfig = try {
            ApiClient.loadConfig(refresh)
        } catch (e: Exception) {
            ApiClient.getAppConfig()
        }
        val binding = fragment.binding ?: return
        // An empty server list falls back to the built-in post types.
        val types = config.publishTypes
        fragment.adapter.setItems(if (types.isEmpty()) PublishFragment.getItems(fragment) else types)
        PublishFragment.bindAdView(fragment, config.publish.ad)
        (binding.lastKey as SwipeRefreshLayout).isRefreshing = false
        TopicLoader(config.publish, fragment).load()
    }
}
