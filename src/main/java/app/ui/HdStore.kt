package app.ui

import android.os.Handler
import android.os.Looper
import app.api.ApiClient
import app.model.HdMeta

/**
 * The event list's data for ActivityListFragment: its filter metadata, its pages as list rows,
 * and delayed reloads.
 */
object HdStore {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The list page's metadata: tabs, categories, sorts, branches, banner and quick links. */
    suspend fun loadMeta(): HdMeta = ApiClient.getHomeData()

    /** One page of events under the given filters, each as a card row of HdListAdapter. */
    suspend fun loadList(
        page: Int, status: String, sort: String, keyword: String, catId: Int, subCatId: Int,
        branchId: Int, publisherId: Int, brandId: Int,
    ): List<CardItem3> =
        ApiClient.loadFeed(status, page, sort, keyword, catId, subCatId, branchId, publisherId, brandId, 0.0, 0.0)
            .items.map { CardItem3(it as app.model.HdCard) }

    /** Reloads the fragment's list from page 1 after delayMillis. */
    fun scheduleRefresh(fragment: ActivityListFragment, delayMillis: Long) {
        mainHandler.postDelayed({ fragment.reloadList() }, delayMillis)
    }
}

/**
 * The event list adapter with only its card tap and refresh callbacks given, as ActivityListFragment
 * builds it; every other callback keeps its default (the Java constructor's mask 126).
 */
fun HdListAdapter(onCardClick: (Any?) -> Unit, onRefresh: (Any?) -> Unit): HdListAdapter =
    HdListAdapter(onCardClick, null, null, null, null, null, null, onRefresh, 126)
