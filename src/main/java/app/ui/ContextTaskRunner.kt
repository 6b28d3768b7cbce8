package app.ui

import android.content.Context
import app.ui.AppUi.handleServicerError

/**
 * Runs task and hands any Exception to handleServicerError instead of rethrowing it.
 */
class ContextTaskRunner(private val context: Context, private val task: suspend () -> Unit) {
    suspend operator fun invoke() {
        try {
            task()
        } catch (error: Exception) {
            handleServicerError(context, error)
        }
    }
}
