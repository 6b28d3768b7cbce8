package app.ui

import android.content.Intent
import app.model.BoardGroup
import app.model.FeedItem
import cn.velbedex.ui.ThreadActivity
import cn.velbedex.ui.ThreadsActivity

/**
 * The group tab's list callbacks (ForumListAdapter mode 1). Mode 0 opens a tapped board group's
 * thread list; mode 1 opens a tapped thread of the latest-posts section.
 */
class SearchResultHandler(private val fragment: GroupFragment, private val mode: Int) : (Any) -> Unit {
    override fun invoke(item: Any) {
        val context = fragment.requireContext()
        if (mode == 0) {
            val group = item as BoardGroup
            context.startActivity(Intent(context, ThreadsActivity::class.java).putExtra("fid", group.fid).putExtra("name", group.name))
        } else {
            val thread = item as FeedItem
            context.startActivity(Intent(context, ThreadActivity::class.java).putExtra("tid", thread.id))
        }
    }
}
