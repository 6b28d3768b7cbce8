/*
 * Reports a click on this slide's ad key to the ad log, so tracking never interrupts the caller
 * even when the request throws.
 */
package app.ui

import app.api.ApiClient
import app.model.Slide

internal class ClickTrackCoroutine(
    private val slide: Slide,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // Failures are ignored
        runCatching { ApiClient.reportAdLog("click", listOf(slide.adKey)) }
    }
}
