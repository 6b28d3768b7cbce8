package common

import android.view.View
import app.model.ThreadDetail
import cn.velbedex.ui.ThreadActivity

/**
 * A tap on the thread screen's sticky reply head (kind 12: its author-only chip): turns the
 * author-only view of [thread] over and loads the first page again.
 */
class ThreadDetailClick(private val activity: ThreadActivity, private val kind: Int, private val thread: ThreadDetail) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.authorOnly = !thread.authorOnlyMode
        activity.reloadFirstPage()
    }
}
