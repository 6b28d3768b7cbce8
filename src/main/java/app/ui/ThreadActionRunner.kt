/*
 * Runs a thread action and shows any exception's message, or op_failed, as a toast.
 */
package app.ui

import app.util.ViewUtils
import cn.velbedex.R
import cn.velbedex.ui.ThreadActivity

private suspend fun ThreadActivity.doAction(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        ViewUtils.showToast(this, e.message ?: getString(R.string.op_failed))
    }
}
