/*
 * Fetches the first page of topics for the activity's circle, stores them on the activity, and
 * rebuilds the topic segment unless a search is running.
 */
package app.ui

import cn.velbedex.ui.QzCircleActivity
import app.api.ApiClient

class LoadCircleJob(
    private val activity: QzCircleActivity,
) {

    suspend fun run() {
        try {
            val circleId = activity.circleId
            val response = ApiClient.fetchCircleTopics(1, circleId, 6, null, null)
            activity.topics = response.first
            if (!activity.searching) {
                activity.buildTopicSegment()
            }
        } catch (e: Exception) {
            // Failures while loading the topics are ignored.
        }
    }
}
