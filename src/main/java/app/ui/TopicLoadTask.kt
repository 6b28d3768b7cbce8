/*
 * Loads one page of a topic feed into the topic screen's row list and then displays the list. Page
 * 1 clears the rows and binds the header and filters, while later pages append threads. On
 * failure, a later page steps the page number back; page 1 instead shows the error as a row, or
 * closes the screen for 404 and 403. After a load, the loading flag and spinner are cleared,
 * except after a cancellation or a close.
 */
package app.ui

import android.widget.ProgressBar
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.QzTopicActivity
import java.util.concurrent.CancellationException

internal class TopicLoadTask(private val activity: QzTopicActivity) {
  suspend fun run() {
    try {
      val feed = ApiClient.loadTagFeed(
        this.activity.scopeId,
        this.activity.topicTagId,
        this.activity.filterKind,
        this.activity.page,
        20,
        this.activity.scope,
        this.activity.sortOrder
      )
      if (this.activity.page == 1) {
        this.activity.topics.clear()
          activity.bindHeader(feed.tag)
          activity.bindFilters(feed.filters)
          if (feed.threads.isEmpty()) {
          this.activity.topics.add(TextMessage("这个话题还没有内容，来发第一条吧"))
        }
      }
      for (t in feed.threads) {
        this.activity.topics.add(CirclePostItem(t.toThreadInfo()))
      }
      this.activity.hasMore = feed.page.hasMore
    } catch (e: Exception) {
      // A cancelled load was replaced by a newer one (loadTopics), which owns the flag and rows.
      if (e is CancellationException) return
      if (this.activity.page > 1) {
        // Rows already shown stay in place, and only the page number moves back by one.
        this.activity.page--
      } else {
        this.activity.topics.clear()
        if (e is ApiException && (e.code == 404 || e.code == 403)) {
          UrlRouter.showToast(activity, e.message ?: "话题不存在")
          this.activity.finish()
          return
        }
        val msg = if (e is ApiException) {
          e.message
        } else {
          this.activity.getString(R.string.net_fail)
        }
        this.activity.topics.add(TextMessage(msg))
      }
      this.activity.hasMore = false
    }
    this.activity.loading = false
    val progressBar = this.activity.binding.htProgress as ProgressBar
    UrlRouter.setVisible(progressBar, false)
    this.activity.adapter.setItems(this.activity.topics)
    UrlRouter.setVisible(this.activity.binding.htEmpty, this.activity.topics.isEmpty())
  }
}
