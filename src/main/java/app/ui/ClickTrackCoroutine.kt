package app.ui

import app.api.ApiClient
import app.model.Slide

internal class ClickTrackCoroutine(
    private val slide: Slide,
) {
    suspend fun run() {
        // Failures are ignored
        runCatching { ApiClient.reportAdLog("click", listOf(slide.adKey)) }
    }
}
