package app.api

import android.content.Context

/**
 * The community list's notice: the "tips" text the first "sqlist" page carries. context is the
 * application context, so the load keeps no screen alive; a failed load gives null.
 */
object TipRepository {

    suspend fun loadTip(context: Context): String? = try {
        AppPrefs.init(context)
        ApiClient.loadFeed("all", 1, -1, "", "", "order", "").tips
    } catch (e: Exception) {
        null
    }
}
