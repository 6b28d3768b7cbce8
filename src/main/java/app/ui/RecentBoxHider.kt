package app.ui

import app.api.ApiClient

/**
 * Logs out, clears the cached user stats, refreshes the header and hides
 * the recent box.
 */
internal suspend fun hideRecentBox(fragment: MineFragment) {
    ApiClient.logout()
    // Stats are cleared before refreshHeader so the header renders without them.
    fragment.userStats = null
    fragment.refreshHeader()
    fragment.binding.recentBox.setVisible(false)
}

/** The block the mine tab launches: hides the recent box. */
class RecentBoxHider(private val fragment: MineFragment, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = hideRecentBox(fragment)
}

/* The mine tab's names here: the user stats are the loaded profile; recentBox is the live binding's recent box. */
private var MineFragment.userStats: app.model.Profile?
    get() = profile
    set(value) { profile = value }
private val app.ui.binding.MainPageHolder?.recentBox: android.widget.LinearLayout get() = this!!.recentBox
