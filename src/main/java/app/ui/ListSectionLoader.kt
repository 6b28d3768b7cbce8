/*
 * Fetches the first page of records for a query and kind, turns up to limit posts into line items
 * and renders them into the container through BlockLayoutBuilder. An empty result or a failure
 * replaces the container's contents with a single padded text view.
 */
package app.ui

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import app.api.ActivityActions
import app.api.ApiClient
import app.model.DiyBlock
import app.model.DiyLineItem
import app.model.DiyLink
import app.model.QzPost
import kotlin.coroutines.cancellation.CancellationException

suspend fun loadListSection(query: String, sort: Int, kind: String,
                                    container: LinearLayout, limit: Int,
                                    activity: Activity, host: Activity,
                                    title: DiyBlock) {
    try {
        val feed = ApiClient.fetchRecords(1, sort, 0, 0, query, "", kind)
        container.removeAllViews()

        // A limit of zero or less keeps every item.
        val items = if (limit > 0) feed.items.take(limit) else feed.items
        if (items.isEmpty()) {
            val empty = TextView(activity).apply {
                text = "暂无内容"
                setPadding(BlockLayoutBuilder.dp(activity, 12), BlockLayoutBuilder.dp(activity, 20), BlockLayoutBuilder.dp(activity, 12), BlockLayoutBuilder.dp(activity, 20))
            }
            container.addView(empty)
            return
        }

        val lineItems = items.map { post: QzPost ->
            val id = post.aid
            val date = post.ago
            val circle = post.circle
            // Untitled posts use their body text as the title.
            val itemTitle = if (post.title.isBlank()) post.text else post.title
            // Meta joins circle name and age with " · ": both present gives "A · B", one alone
            // gives just that one, neither gives an empty string.
            val meta = StringBuilder()
            if (!circle.name.isBlank()) meta.append(circle.name)
            if (!date.isBlank()) {
                if (meta.isNotEmpty()) meta.append(" · ")
                meta.append(date)
            }
            val cover = if (post.images.isNotEmpty()) post.images[0] else ""
            val link = DiyLink.DEFAULT
            DiyLineItem(id, itemTitle, meta.toString(), cover, null, link, 32)
        }

        // Only skin "plain" turns list style off; a missing skin keeps it on.
        val isListStyle = title.getString("skin", "") != "plain"
        BlockLayoutBuilder.renderBlockItems(host, container, title, lineItems, listStyle = isListStyle, onItemClick = ActivityActions(host, 1))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        container.removeAllViews()
        val errText = TextView(activity).apply {
            text = "加载失败，请重试"
            setPadding(BlockLayoutBuilder.dp(activity, 12), BlockLayoutBuilder.dp(activity, 20), BlockLayoutBuilder.dp(activity, 12), BlockLayoutBuilder.dp(activity, 20))
        }
        container.addView(errText)
    }
}
