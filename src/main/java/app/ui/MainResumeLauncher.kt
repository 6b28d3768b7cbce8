/*
 * Runs runWhileResumed each time the activity reaches RESUMED and cancels it when the activity
 * leaves that state.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cn.velbedex.ui.MainActivity

/** MainActivity 处于 RESUMED 时重复执行的任务。 */
class MainResumeLauncher(private val activity: MainActivity) {
    suspend fun launch() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) { activity.runWhileResumed() }
    }
}
