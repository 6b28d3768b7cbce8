package app.ui

import android.content.Context
import app.ui.AppUi.handleServicerError

/**
 * Runs task and hands any Exception other than cancellation to handleServicerError instead of rethrowing it.
 */
class ContextTaskRunner(private val context: Context, completion: kotlin.coroutines.Continuation<*>?, private val task: suspend () -> Unit) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            task()
        } catch (cancellation: kotlinx.coroutines.CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            handleServicerError(context, error)
        }
    }
}
