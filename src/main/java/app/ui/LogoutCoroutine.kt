/*
 * Logs out, then shows a toast. LogoutCoroutine wraps this as a suspend block for a scope and
 * ignores its completion argument.
 */
package app.ui

import android.app.Activity
import app.api.ApiClient

internal suspend fun logoutUser(activity: Activity) {
    ApiClient.logout()
    // Reached only if logout returned without throwing.
    UrlRouter.showToast(activity, "已退出登录")
}

/** The block the logout dialog launches. */
class LogoutCoroutine(private val activity: Activity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = logoutUser(activity)
}
