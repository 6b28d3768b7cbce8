/*
 * Loads the "about" document, returning null instead of throwing on any exception.
 */
package app.ui

import app.api.ApiClient
import app.model.Doc
import cn.velbedex.ui.AboutActivity

internal suspend fun AboutActivity.fetchAboutSection(): Doc? = try {
    ApiClient.loadDocument("about")
} catch (e: Exception) {
    null
}
