/*
 * Gets the fragment's host activity and passes it, with the stored action code, to joinGroupFlow.
 */
package app.ui

import app.ui.AppUi as ActionHelper

class ActivityActionLauncher(private val fragment: ThreadFragment, private val activityAction: Int) {
    suspend fun load() {
        val activity = fragment.requireActivity()
        ActionHelper.joinGroupFlow(activity, activityAction)
    }
}
