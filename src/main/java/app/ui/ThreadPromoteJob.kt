/*
 * Kind 0 sends a recommend action for the activity's thread, and any other kind sends bump.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.ThreadActivity

suspend fun promoteThread(kind: Int, activity: ThreadActivity) = when (kind) {
    0 -> ApiClient.threadAction(activity.tid, 0, 12, "recommend")
    else -> ApiClient.threadAction(activity.tid, 0, 12, "bump")
}
