package app.ui

import cn.velbedex.ui.DjMineActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * DjMineActivity's page load, launched as the coroutine block itself: loads the next page of the
 * current tab (DjMineLoadTask) and hands it to the activity.
 */
class PageLoadJob(
    private val activity: DjMineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DjMineLoadTask(activity).run()
    }
}
