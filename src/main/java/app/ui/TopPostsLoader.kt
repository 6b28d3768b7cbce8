package app.ui

import app.api.ApiClient
import cn.velbedex.ui.ThreadsActivity

internal suspend fun ThreadsActivity.loadTopPosts() {
    try {
        val page = ApiClient.getThreads(forumId, 1, 20, "lastpost", "")
        // Only pinned threads on the first page of 20 are found, at most two.
        val tops = page.items.filter { it.top }.take(2)
        // The ids are replaced, not appended, so they always match the rows shown.
        threadIds.clear()
        tops.mapTo(threadIds) { it.id }
        ui.topBox.setVisible(tops.isNotEmpty())
        if (tops.isNotEmpty()) {
            ui.topText1.text = tops[0].title
            ui.topRow2.setVisible(tops.size > 1)
            ui.topArrow.setVisible(tops.size > 1)
            if (tops.size > 1) ui.topText2.text = tops[1].title
            ui.topRow1.setOnClickListener { ThreadsActivity.openTopThread(this, 0) }
            ui.topRow2.setOnClickListener { ThreadsActivity.openTopThread(this, 1) }
            ui.topArrow.setOnClickListener {
                // post defers the scroll until the list has laid out.
                ui.threadsList.post { ui.threadsList.scrollToPosition(items.size - 1) }
            }
        }
    } catch (e: Exception) {
        // Any failure just hides the pinned box.
        ui.topBox.setVisible(false)
    }
}

/** The thread list lives in the FeedFragment hosted in R.id.content, not in the activity's own layout. */
private val app.ui.binding.ActivityListBinding2.threadsList: androidx.recyclerview.widget.RecyclerView
    get() = root.findViewById(cn.velbedex.R.id.list)

/** The rows shown by the hosted FeedFragment; empty while another fragment is shown. */
private val ThreadsActivity.items: List<Any?>
    get() = (supportFragmentManager.findFragmentById(cn.velbedex.R.id.content) as? FeedFragment)?.items ?: emptyList()
