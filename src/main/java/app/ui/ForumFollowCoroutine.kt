/*
 * Flips whether a forum board is followed on the server, then swaps the host list's copy of the
 * board for one with the flipped flag and refilters the list; errors show a toast while
 * cancellation is rethrown.
 */
package app.ui

import android.widget.Toast
import app.model.Board

internal class ForumFollowCoroutine(
    private val forum: app.model.Board,
    private val listHost: FollowListFragment,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the follow button launches as a block. */
    constructor(forum: app.model.Board, listHost: FollowListFragment, completion: kotlin.coroutines.Continuation<*>?) : this(forum, listHost)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            app.api.ApiClient.setFavorite("forum", forum.boardId, !forum.followed)
            val index = listHost.allItems.indexOf(forum)
            // indexOf depends on Board equality; if the board is no longer in allItems the result
            // is -1 and nothing is replaced, yet the filter is still reapplied with the current
            // keyword.
            if (index >= 0) listHost.allItems[index] = Board.withFollowed(forum, !forum.followed)
            listHost.applyFilter(listHost.keyword)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Toast.makeText(listHost.requireContext(), if (e is app.api.ApiException) e.message ?: "" else listHost.getString(cn.velbedex.R.string.net_fail), Toast.LENGTH_SHORT).show()
        }
    }
}
