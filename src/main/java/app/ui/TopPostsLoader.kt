package app.ui

import app.api.ApiClient
import cn.velbedex.ui.ThreadsActivity

internal suspend fun ThreadsActivity.loadTopPosts() {
    try {
        val page = ApiClient.getThreads(forumId, 1, 20, "lastpost", "")
        // Only pinned threads on the first page of 20 are found, at most two.
        val tops = page.items.filter { it.top }.take(2)
        // The ids are replaced, not appended, so they always match the rows shown.
        topThreadIds.clear()
        tops.mapTo(topThreadIds) { it.id }
        b.topBox.setVisible(tops.isNotEmpty())
        if (tops.isNotEmpty()) {
            b.topTitle1.text = tops[0].title
            b.topRow2.setVisible(tops.size > 1)
            b.topArrow.setVisible(tops.size > 1)
            if (tops.size > 1) b.topTitle2.text = tops[1].title
            b.topRow1.setOnClickListener { openThread(0) }
            b.topRow2.setOnClickListener { openThread(1) }
            b.topArrow.setOnClickListener {
                // post defers the scroll until the list has laid out.
                b.threadsList.post { b.threadsList.scrollToPosition(items.size - 1) }
            }
        }
    } catch (e: Exception) {
        // Any failure just hides the pinned box.
        b.topBox.setVisible(false)
    }
}
