/*
 * Runs action, then onSuccess. Cancellation is rethrown so it still propagates, and any other
 * exception, including one from onSuccess, goes to AppUi.handleError.
 */
package app.ui

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException

/** 执行 [action]，成功后执行 [onSuccess]，失败时交给 [AppUi.handleError] 处理 */
suspend fun safeAction(action: suspend () -> Unit, onSuccess: () -> Unit, context: Context, tag: String) {
    try {
        action()
        onSuccess()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppUi.handleError(context, e, tag)
    }
}
