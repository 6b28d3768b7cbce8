/*
 * Resolves a typed keyword to a topic. An exact-name search hit supplies its id; otherwise the
 * keyword is kept as a new topic name, which also happens on non-cancellation errors. The chips
 * are refreshed afterwards.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.QzPublishActivity
import kotlin.coroutines.cancellation.CancellationException

suspend fun loadQzTopic(activity: QzPublishActivity, keyword: String) {
    try {
        val topics = ApiClient.fetchTopicSearch(1, 0, 12, keyword, null).first
        // 有同名话题就用它的 id，否则把关键字当作新话题名
        val exact = topics.firstOrNull { it.name == keyword }
        val chosenId = exact?.id ?: 0
        activity.topicId = chosenId
        activity.topicName = if (chosenId > 0) "" else keyword
        // When ids repeat, distinctBy keeps the entry that was already in the list.
        if (exact != null) activity.topics = (activity.topics + exact).distinctBy { it.id }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        activity.topicId = 0
        activity.topicName = keyword
    }
    activity.refreshTopicChips()
}
