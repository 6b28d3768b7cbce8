package app.ui

import android.content.Intent
import cn.velbedex.ui.SearchActivity
import cn.velbedex.ui.ThreadsActivity

/**
 * Entries of ThreadsActivity's "more" sheet: 0 reload the list, 1 search, 2 home, 3 post in the
 * board, 4 follow or unfollow it, 5 share it, 6 copy its link, 7 reload its info, 8 all boards,
 * 9 report it.
 */
class MenuActionListener(private val activity: ThreadsActivity, private val action: Int) : () -> Unit {
    override fun invoke() {
        val a = activity
        when (action) {
            0 -> a.switchTab(a.tab, a.order)
            1 -> a.startActivity(Intent(a, SearchActivity::class.java))
            2 -> Navigator.openMainTab(a, "home")
            3 -> a.openCompose()
            4 -> a.toggleFollow()
            5 -> AppUi.shareContent(a, a.board?.name ?: a.boardName, a.buildForumUrl())
            6 -> a.copyLink(a.buildForumUrl())
            7 -> a.loadBoardInfo()
            8 -> Navigator.openMainTab(a, "forum")
            else -> NavHelper.openReport(0, a, a.buildForumUrl())
        }
    }
}
