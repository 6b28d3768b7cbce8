/*
 * Fetches local home data for the owner's userVersion, stores it, reapplies the theme and
 * re-renders the list with a state code. On any failure the current data stays.
 */
package app.ui

import app.api.ApiClient
import app.ui.LocalFragment as ItemActionFragmentB

/** ItemActionFragmentB 的后台刷新。 */
class GpRefreshTask(private val owner: ItemActionFragmentB) {

    suspend operator fun invoke() {
        try {
            val data = ApiClient.instance.getLocalHome(owner.userVersion)
            // 请求返回时视图可能已销毁，再检查一次 binding。
            if (owner.binding == null) return
            owner.localInfo = data
            owner.applyTheme()
            owner.renderList(
                when {
                    // The checks run in order, so loading takes precedence: 2 while loading, 3
                    // when hasMore is false, otherwise 1.
                    owner.loading -> 2
                    !owner.hasMore -> 3
                    else -> 1
                },
            )
        } catch (e: Exception) { /* keep current data */ }
    }
}
