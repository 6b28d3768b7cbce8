package app.ui

import android.app.Activity
import app.api.ApiClient
import app.model.DiyLink

/** Load the link for [key] and show the share dialog; an empty link is used when loading fails. */
private suspend fun Activity.loadShareLink(key: String) {
    val link = try {
        ApiClient.fetchDiyLink(key)
    } catch (_: Exception) {
        DiyLink.EMPTY
    }
    showShareDialog(this, link, key)
}
