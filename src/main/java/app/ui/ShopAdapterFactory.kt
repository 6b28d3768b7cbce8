package app.ui

import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.model.ShdBrand
import app.model.ShdCard
import cn.velbedex.ui.ShdActivity
import kotlinx.coroutines.launch

/**
 * ShdActivity's adapter: a headline opens its page, a brand opens its link, and the follow button
 * follows or unfollows the brand and reloads the brands. ShopAdapter never calls onMoreClick.
 */
fun ShopAdapter(activity: ShdActivity): ShopAdapter = ShopAdapter(
    { card: Any? -> (card as ShdCard).let { SqNavigation.openShdDetail(activity, it.nodeId, it.title) } },
    { brand: Any? -> (brand as ShdBrand).let { NavHelper.openRouteLink(activity, it.link, it.name) } },
    { brand: Any? ->
        activity.lifecycleScope.launch {
            try {
                val (_, msg) = ApiClient.checkBrandFollow((brand as ShdBrand).bid)
                UrlRouter.showToast(activity, msg)
                // The cached brands are dropped so the reload fetches them again.
                activity.items = emptyList()
                activity.loadPage(1)
            } catch (e: Exception) {
                activity.showError(e)
            }
        }
    },
    SimpleLambda.DEFAULT
)
