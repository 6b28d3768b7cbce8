/*
 * Fetches one page of the guest feed using every filter the host fragment holds, then merges the
 * rows into the host's list and updates its loading, empty-state and join views. Page 1 replaces
 * the list and, when the total is positive, starts it with a header row; later pages append.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.api.AppPrefs
import java.util.concurrent.CancellationException

internal class ListRefreshCoroutine(
    private val host: GuestListFragment,
) {
    suspend fun run() {
        try {
            val data = ApiClient.fetchFeed(host.selectedTab, host.sortKey, host.page, host.gender, host.ageMin, host.ageMax, host.heightMin, host.heightMax, host.maritalStatus, host.education, host.industry, host.pay, host.markingType, host.keyword, host.locationFilter.province, host.locationFilter.city, host.locationFilter.district, host.activeDays, host.hasPhoto, host.vipOnly)
            // If the view was destroyed during the fetch, the result is dropped and isLoading is
            // left untouched.
            val binding = host.binding ?: return
            if (host.page == 1) {
                host.items.clear()
                // The header falls back to 嘉宾 when the tab label is blank; a total of 12 gives the
                // count text "12 位".
                if (data.total > 0) host.items.add(KeyedText(if (GuestListFragment.getSelectedTabLabel(host).isBlank()) "嘉宾" else GuestListFragment.getSelectedTabLabel(host), "${data.total} 位"))
            }
            data.items.forEach { host.items.add(TaskItem(it)) }
            host.hasMoreData = data.hasMore
            host.isLoading = false
            binding.jyRefresh.isRefreshing = false
            binding.jyProgress.setVisible(false)
            host.adapter.setItems(host.items)
            binding.jyEmptyBox.setVisible(host.items.isEmpty())
            binding.title.setText(GuestListFragment.getEmptyMessage(host))
            binding.jyJoin.setVisible(host.items.isEmpty() && AppPrefs.isLoggedIn() && host.items.isEmpty())
        } catch (e: Exception) {
            // A cancelled load was replaced by a newer one (refresh), which owns the flag and rows.
            if (e is CancellationException) return
            val binding = host.binding ?: return
            host.isLoading = false
            binding.jyRefresh.isRefreshing = false
            binding.jyProgress.setVisible(false)
            // Steps the page back so a retry asks for the same page: a failed load of page 3 sets
            // page to 2, and the next load-more requests 3 again; page 1 stays at 1.
            if (host.page > 1) host.page--
            binding.title.setText((e as? ApiException)?.message ?: host.getString(cn.velbedex.R.string.net_fail))
            binding.jyEmptyBox.setVisible(host.items.isEmpty())
            binding.jyJoin.setVisible(host.items.isEmpty() && AppPrefs.isLoggedIn() && host.items.isEmpty())
            host.adapter.setItems(host.items)
        }
    }
}
