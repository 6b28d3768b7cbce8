package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal suspend fun checkUpdate(defaultTitle: String, dialog: androidx.emoji2.text.v_2) {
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
