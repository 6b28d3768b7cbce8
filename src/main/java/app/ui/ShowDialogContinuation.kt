package app.ui

import app.api.ApiClient
import app.model.Slide

// Reports the ad impression; any failure is ignored
internal suspend fun ShowDialogContinuation(ad: Slide) {
        // runCatching also catches cancellation, so this call never throws.
        runCatching { ApiClient.reportAdLog("show", listOf(ad.adKey)) }
    }
