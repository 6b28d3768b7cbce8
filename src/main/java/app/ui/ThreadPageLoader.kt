/*
 * Loads group metadata for a ThreadFragment and, if its view still exists, stores the metadata as
 * filterState and refreshes the title, tabs and stats. A 404 ApiException instead shows its
 * message in the empty view.
 */
package app.ui

import android.widget.TextView
import app.api.ApiClient
import app.api.ApiException

internal class ThreadPageLoader(private val owner: ThreadFragment) {
    suspend fun invoke() {
        try {
            val meta = ApiClient.instance.fetchWxGroupMeta()
            // A null binding means the view is gone, so the result is dropped and nothing is
            // touched.
            if (owner.binding == null) return
            owner.filterState = meta
            owner.updateTitle()
            owner.updateSortTabs()
            owner.updateTypeTabs()
            owner.updateStatText()
        } catch (ex: Exception) {
            val g = owner.binding ?: return
            val apiException = ex as? ApiException
            // Every error other than an ApiException with code 404 is ignored with no feedback.
            if (apiException == null || apiException.code != 404) {
                return
            }
            val empty = g.wxqEmpty as TextView
            empty.text = apiException.message
            val g1 = owner.binding!!
            val empty2 = g1.wxqEmpty as TextView
            // The empty text is shown only when no groups are loaded yet.
            UrlRouter.setVisible(empty2, owner.groups.isEmpty())
        }
    }
}
