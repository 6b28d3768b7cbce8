package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.api.ApiClient
import app.model.Doc
import app.ui.NavHelpersKt.bindDialogViews
import app.ui.support.DocSheetViews
import kotlinx.coroutines.CoroutineScope

internal suspend fun checkUpdate(defaultTitle: String, dialog: DocSheetViews) {
    val resp = withContext(Dispatchers.IO) {
        AboutFetchCoroutine()
    }
    resp ?: return
    val title = resp.text
    // A blank body means there is nothing to show, so the dialog is left untouched.
    if (title.isBlank()) return
    val t = if (resp.title.isBlank()) defaultTitle else resp.title
    val date = resp.updateDate
    val dateStr =
        if (date > 0) "更新于 ${SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(date * 1000))}" else ""
    bindDialogViews(dialog, t, title, dateStr)
}

/** Fetches the "about" document; a failed fetch gives null and leaves the sheet as it is. */
private suspend fun AboutFetchCoroutine(): Doc? = try {
    ApiClient.loadDocument("about")
} catch (e: Exception) {
    null
}

/** The block the about sheet launches: fills it with the fetched document. */
class LoadDocTask(private val title: String, private val views: DocSheetViews, completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkUpdate(title, views)
}
