/*
 * Runs a suspending action, toasts its tip, flags the thread list for reload and reloads the page;
 * a failure only toasts.
 */
package app.ui

import cn.velbedex.R
import cn.velbedex.ui.ThreadActivity
import cn.velbedex.ui.ThreadsActivity

internal suspend fun ThreadActivity.loadThreadContent(callback: suspend () -> String) {
    try {
        val tip = callback()
        showToast(tip)
        ThreadsActivity.needsReload = true
        loadPage()
    } catch (e: Exception) {
        showToast(e.message ?: getString(R.string.op_failed))
    }
}
