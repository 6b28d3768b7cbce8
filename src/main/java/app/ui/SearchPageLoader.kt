/*
 * Loads one page of search results for a keyword and the selected type and hands them to the
 * activity's adapter. A single type yields a flat list, with boards turned into feed items; "all"
 * yields headed sections for threads, locals, portals and boards, each added only when non-empty.
 * Page 1 replaces the adapter's items or shows the empty view when nothing matched, while later
 * pages append. The refreshing flag set here picks the first argument of the adapter calls, and
 * the searching flag is cleared when the call ends.
 */
package app.ui

import android.widget.ScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import app.model.FeedItem
import app.model.JsonModelParser
import cn.velbedex.ui.SearchActivity

internal suspend fun SearchActivity.SearchPageLoader(page: Int, keyword: String) {
    (binding.refreshLayout as SwipeRefreshLayout).isRefreshing = page == 1
    try {
        val data = ApiClient.instance.searchAll(page, keyword, selectedType)
        val adapterItems = mutableListOf<ItemBase2>()
        if (selectedType != "all") {
            // Any type other than local, portal or thread falls through to boards, which are
            // converted into feed items with a thread-count title.
            val items = when (selectedType) {
                "local" -> data.locals
                "portal" -> data.portals
                "thread" -> data.threads
                else -> data.boards.map { board ->
                    FeedItem(
                        itemType = "board",
                        boardId = board.boardId,
                        title = "帖子 " + JsonModelParser.formatCount(board.threads),
                        description = board.name,
                        imageUrl = board.url,
                    )
                }
            }
            adapterItems.addAll(items.map { ItemWrapper2(it) })
            // Stays false on an empty page even when the server reports hasMore.
            refreshing = data.hasMore && items.isNotEmpty()
        } else {
            val threads = data.threads
            val locals = data.locals
            val portals = data.portals
            val boards = data.boards
            if (threads.isNotEmpty()) {
                adapterItems += TextItem3("相关帖子")
                adapterItems += threads.map { ItemWrapper2(it) }
            }
            if (locals.isNotEmpty()) {
                adapterItems += TextItem3("同城信息")
                adapterItems += locals.map { ItemWrapper2(it) }
            }
            if (portals.isNotEmpty()) {
                adapterItems += TextItem3("资讯文章")
                adapterItems += portals.map { ItemWrapper2(it) }
            }
            if (boards.isNotEmpty()) {
                adapterItems += TextItem3("版块")
                adapterItems += boards.map { board ->
                    ItemWrapper2(
                        FeedItem(
                            itemType = "board",
                            boardId = board.boardId,
                            title = "帖子 " + JsonModelParser.formatCount(board.threads),
                            description = board.name,
                            imageUrl = board.url,
                        ),
                    )
                }
            }
            // The combined view sets the flag false regardless of hasMore.
            refreshing = false
        }

        // An empty later page still reaches the append call, with an empty list.
        if (adapterItems.isEmpty() && page == 1) {
            binding.dateText.text = "没有找到相关内容，换个关键词试试"
            UrlRouter.setVisible(binding.empty as ScrollView, true)
        } else {
            UrlRouter.setVisible(binding.empty as ScrollView, false)
            if (page == 1) {
                adapter.setItems(if (refreshing) 1 else 3, adapterItems)
            } else {
                adapter.appendItems(if (refreshing) 1 else 3, adapterItems)
            }
        }
    } catch (error: Exception) {
        UrlRouter.showToast(this, error.message ?: "搜索失败")
    } finally {
        searching = false
        (binding.refreshLayout as SwipeRefreshLayout).isRefreshing = false
    }
}
