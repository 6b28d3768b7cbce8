/*
 * Runs a suspend block and then a callback. Any Exception thrown by either goes to handleError
 * with the given title, and the callback is skipped if the block throws.
 */
package app.ui

import android.content.Context
import app.ui.ActivityUiHelper.handleError

/** 执行页面操作并在失败时统一展示错误。 */
class ErrorLogger(
    private val block: suspend () -> Unit,
    private val callback: () -> Unit,
    private val context: Context,
    private val title: String,
) {
    suspend fun run() {
        try { block(); callback() } catch (e: Exception) { handleError(context, e, title) {} }
    }
}
