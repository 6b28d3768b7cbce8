package app.ui

import android.app.Activity
import app.api.ApiClient
import app.model.DiyLink

/**
 * Load the link for [key] and open it through NavHelper.handleQrContent (as a scanned code is); an
 * empty link is used when loading fails.
 */
private suspend fun Activity.loadShareLink(key: String) {
    val link = try {
        ApiClient.fetchDiyLink(key)
    } catch (_: Exception) {
        DiyLink.DEFAULT
    }
    NavHelper.handleQrContent(this, link, key)
}
