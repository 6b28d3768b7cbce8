package app.ui

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.model.FeedItem
import cn.velbedex.ui.ToutiaoDetailActivity
import kotlinx.coroutines.launch

/**
 * One-argument callbacks chosen by kind: 0 opens a tapped feed row (SpaceActivity's PostAdapter),
 * any other kind sends the text of ToutiaoDetailActivity's comment input.
 */
class ThreadClickListener(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> UrlRouter.openFeedItem(target as Context, arg as FeedItem)
            else -> {
                val activity = target as ToutiaoDetailActivity
                activity.lifecycleScope.launch { CommentSubmitJob(activity, arg as String).run() }
            }
        }
        return Unit
    }
}
