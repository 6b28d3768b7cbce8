package app.ui

import app.model.copy
import android.app.Activity
import app.api.ApiClient
import app.api.ApiException
import app.model.FeedItem
import app.ui.binding.ItemLocalBinding
import cn.velbedex.R

/**
 * Applies the server's praise result to the item's action row; any failure is shown as a toast
 * instead.
 */
internal suspend fun favoriteToggleJob2(
    item: FeedItem,
    activity: Activity,
    adapter: ItemLocalBinding,
    favorites: MutableSet<String>,
) {
    try {
        val pr = ApiClient.postLocalPraise(item.id)
        val liked = pr.first
        val cnt = pr.second
        // Praise count and liked flag come from the response; collect count and tags are kept
        // before the actions are redrawn.
        BlockLayoutBuilder.setupActions(
            activity,
            adapter,
            item.copy(praiseCount = cnt, personalVerified = liked),
            ApiClient.getAppConfig().actionConfig,
            favorites,
        )
    } catch (e: Exception) {
        // Server errors carry their own message; anything else is reported as a network failure
        val msg = if (e is ApiException) e.msg else activity.getString(R.string.net_fail)
        UrlRouter.showToast(activity, msg)
    }
}
