/*
 * Loads one page of the community feed into the fragment's shared groups list, then updates the
 * adapter, letter index, tip and empty text. Page 1 clears the list first; later pages append.
 * Tab, page, filters and sort are read from fragment state, so callers set page before calling.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.api.AppPrefs
import cn.velbedex.R

suspend fun CommunityFragment.loadCommunityList() {
    try {
        // The mine tab always sends -1 as the circle, ignoring any selected one.
        val circleId = if (tab == "mine") -1 else selectedCircleId
        // Location filtering applies only with no circle selected, outside the mine tab and with
        // no scroll pending; the town name is preferred, with the city name as fallback.
        val locationCity = if (!scrollPending && selectedCircleId < 0 && tab != "mine") {
            var city = AppPrefs.getTownName()
            if (city.isBlank()) {
                city = AppPrefs.getCityName()
            }
            city
        } else {
            ""
        }
        val feed = ApiClient.loadFeed(tab, page, circleId, keyword, letterFilter, sortOrder, locationCity)
        // The view may be gone when the request returns, and the results are then dropped.
        val b = binding ?: return

        val list = groups
        if (page == 1) {
            list.clear()
            if (tab != "mine" && keyword.isBlank() && !feed.tips.isBlank()) {
                // A tip equal to lastTip is not shown again; one arriving while the fragment is
                // not resumed and ready is kept in pendingTip.
                if (CommunityFragment.lastTip != feed.tips) {
                    if (isResumed && isReady) {
                        showTips(feed.tips)
                    } else {
                        pendingTip = feed.tips
                    }
                }
            }
        }

        for (card in feed.items) {
            list.add(CardItem2(card, sourceTag))
        }

        railLoaded = feed.hasMore
        letters = feed.letters
        loadingPage = false
        b.swipeRefresh.isRefreshing = false
        UrlRouter.setVisible(b.sqProgress, false)
        adapter.setItems(list)
        refreshLetters()

        // True when a location-filtered first page with no keyword came back empty, which gets its
        // own message.
        val cityEmpty = page == 1 && !locationCity.isBlank() && feed.items.isEmpty() && keyword.isBlank()
        UrlRouter.setVisible(b.sqEmpty, list.isEmpty() || cityEmpty)

        if (cityEmpty) {
            b.sqEmpty.text = "当前定位城市暂无社区，可点右下角添加"
        } else if (list.isEmpty()) {
            b.sqEmpty.text = emptyText
        }
    } catch (e: Exception) {
        val b = binding ?: return
        loadingPage = false
        b.swipeRefresh.isRefreshing = false
        UrlRouter.setVisible(b.sqProgress, false)
        // Step back so the failed page is requested again next time
        if (page > 1) page--
        val msg = if (e is ApiException) e.message ?: "" else getString(R.string.net_fail)
        b.sqEmpty.text = msg
        UrlRouter.setVisible(b.sqEmpty, groups.isEmpty())
        adapter.setItems(groups)
    }
}
