/*
 * Drives endless scrolling for eleven list screens from one RecyclerView scroll listener. The kind
 * code chooses the screen, and target is cast to that screen's type. Most kinds compare the
 * adapter's item count with the last visible position and ask for the next page once four or fewer
 * items remain. A load starts only when the screen's busy flag is clear and its readiness flag is
 * set. Some branches move the page and set the busy flag here before they launch a loader; others
 * pass page + 1 to the screen's own load method.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.velbedex.ui.QzSearchActivity
import cn.velbedex.ui.QzTopicActivity
import cn.velbedex.ui.ScOrdersActivity
import cn.velbedex.ui.SearchActivity
import cn.velbedex.ui.ShdActivity
import cn.velbedex.ui.SqAdminActivity
import cn.velbedex.ui.WxqAdminActivity
import cn.velbedex.ui.WxqManageActivity
import kotlinx.coroutines.launch

class PaginationScrollListener(private val kind: Int, private val target: Any) : RecyclerView.OnScrollListener() {

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                // Layout managers that are not linear are ignored. With a total of 20 and a last
                // visible position of 16 the gap is 4, so the next page is requested.
                val lm = view.layoutManager as? LinearLayoutManager ?: return
                val b = target as QzSearchActivity
                val total = lm.itemCount
                val last = lm.findLastVisibleItemPosition()
                if (!b.loading && b.showingResults && total - last <= 4 &&
                    !b.loading && b.showingResults
                ) {
                    // page and loading are set before the launch, so scroll events during the
                    // request fail the !loading test and start no second load.
                    b.page += 1
                    b.loading = true
                    b.lifecycleScope.launch { SearchLoader(b).load() }
                }
            }
            1 -> {
                val lm = view.layoutManager as? LinearLayoutManager ?: return
                val b = target as QzTopicActivity
                val total = lm.itemCount
                val last = lm.findLastVisibleItemPosition()
                if (!b.loading && b.hasMore && total - last <= 4 &&
                    !b.loading && b.hasMore
                ) {
                    b.page += 1
                    // Only page moves here; the busy flag is left to loadTopics.
                    b.loadTopics(refresh = false)
                }
            }
            2 -> {
                val lm = view.layoutManager as? LinearLayoutManager ?: return
                val b = target as ScOrdersActivity
                val total = lm.itemCount
                val last = lm.findLastVisibleItemPosition()
                if (!b.loading && b.loaded && total - last <= 4) {
                    // page is not changed here; the next page number goes to loadPage as an
                    // argument.
                    b.loadPage(b.page + 1)
                }
            }
            3 -> {
                val lm = view.layoutManager as? LinearLayoutManager ?: return
                val b = target as SearchActivity
                val total = lm.itemCount
                val last = lm.findLastVisibleItemPosition()
                // The load needs searching to be false and refreshing to be true, and it repeats
                // the current keyword with the next page.
                if (!b.searching && b.refreshing && total - last <= 4) {
                    b.search(b.keyword, b.page + 1)
                }
            }
            4 -> {
                // Unlike the other kinds this cast is not nullable, so a different layout manager
                // throws.
                val lm = view.layoutManager as LinearLayoutManager
                val b = target as BusinessCircleFragment
                val recycler = b.binding!!.imageOne as RecyclerView
                // When the recycler has no adapter, the count falls back to items.size + 1.
                // Loading starts when the last visible position gets within three of the end, so a
                // count of 30 triggers at position 27.
                val contentCount = recycler.adapter?.itemCount ?: (b.items.size + 1)
                if (b.loadJob?.isActive != true && b.loadingMore &&
                    lm.findLastVisibleItemPosition() >= contentCount - 3 &&
                    b.loadJob?.isActive != true && b.loadingMore
                ) {
                    b.page += 1
                    // requestSeq is incremented and captured, so loadGoodsListJob gets the
                    // sequence number of this request.
                    b.requestSeq++
                    val seq = b.requestSeq
                    val job = suspend { loadGoodsListJob(b, b.page, seq) }
                    // Keeping the Job in loadJob means isActive blocks new loads until this one
                    // completes.
                    b.loadJob = b.lifecycleScope.launch { job() }
                }
            }
            5 -> {
                val lm = view.layoutManager as? LinearLayoutManager ?: return
                val b = target as ShdActivity
                val total = lm.itemCount
                val last = lm.findLastVisibleItemPosition()
                if (!b.loading && b.initialized && total - last <= 4) {
                    // This branch uses the same four-item threshold, gated by initialized.
                    b.loadPage(b.page + 1)
                }
            }
            6 -> {
                val lm = view.layoutManager as? LinearLayoutManager ?: return
                val b = target as SqAdminActivity
                val total = lm.itemCount
                val last = lm.findLastVisibleItemPosition()
                if (!b.loading && b.isAdmin && total - last <= 4 &&
                    !b.loading && b.isAdmin
                ) {
                    b.page += 1
                    b.loading = true
                    // The same guard-then-launch order as kind 0, here with isAdmin as the gate.
                    b.lifecycleScope.launch { SqAdminLoader(b).load() }
                }
            }
            7 -> {
                val lm = view.layoutManager as? LinearLayoutManager ?: return
                val b = target as CommunityFragment
                val total = lm.itemCount
                val last = lm.findLastVisibleItemPosition()
                if (!b.loadingPage && b.railLoaded && total - last <= 4 &&
                    !b.loadingPage && b.railLoaded
                ) {
                    b.page += 1
                    // page is advanced first and loadNextPage is called with no argument.
                    b.loadNextPage()
                }
            }
            8 -> {
                val lm = view.layoutManager as? LinearLayoutManager ?: return
                val b = target as WxqAdminActivity
                val total = lm.itemCount
                val last = lm.findLastVisibleItemPosition()
                if (!b.refreshing && b.loading && total - last <= 4 &&
                    !b.refreshing && b.loading
                ) {
                    // Here refreshing is the busy flag and loading is the gate. refreshing is set
                    // before the launch so that repeated scroll events start only one load.
                    b.refreshing = true
                    b.lifecycleScope.launch { WxqAdminPageLoader(b).load() }
                }
            }
            9 -> {
                val lm = view.layoutManager as? LinearLayoutManager ?: return
                val b = target as WechatGroupFragment
                val total = lm.itemCount
                val last = lm.findLastVisibleItemPosition()
                if (!b.isLoadingGroups && b.isLoading && total - last <= 4 &&
                    !b.isLoadingGroups && b.isLoading
                ) {
                    // page is advanced first and loadGroups is called with no argument.
                    b.page++
                    b.loadGroups()
                }
            }
            else -> {
                val lm = view.layoutManager as? LinearLayoutManager ?: return
                val b = target as WxqManageActivity
                val total = lm.itemCount
                val last = lm.findLastVisibleItemPosition()
                if (!b.refreshing && b.loadingMore && total - last <= 4 &&
                    !b.refreshing && b.loadingMore
                ) {
                    // The same pattern as kind 8, with loadingMore as the gate, and loadWxqMore
                    // runs in the activity's lifecycleScope.
                    b.refreshing = true
                    b.lifecycleScope.launch { loadWxqMore(b) }
                }
            }
        }
    }
}
