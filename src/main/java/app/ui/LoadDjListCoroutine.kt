/*
 * Loads one page of the fragment's feed using its tab, page, category, area, keyword, sort and
 * filter fields, then rebuilds its row list and its adapter. Page 1 clears the rows and starts
 * them with an optional filter title and a total-count header. Every page then appends card rows,
 * followed by service rows. On failure the page number steps back so the next load asks for the
 * same page, and the adapter is refilled from the rows already held. Both paths return early once
 * the fragment's binding is gone.
 */
package app.ui

import app.util.StringUtils
import app.api.ApiClient
import app.api.ApiException
import app.ui.binding.HouseCardHolder as DjBinding
import cn.velbedex.R

suspend fun loadDjListCoroutine(f: DaojiaFragment) {
        try {
            val c3 = ApiClient.instance.fetchDjFeed(
                f.tab,
                f.page,
                f.categoryId,
                f.subCategoryId,
                f.areaState.rid,
                f.areaState.subrid,
                f.areaState.subsubrid,
                f.keyword,
                f.sortKey,
                f.typeId,
                f.statusId,
                -1,
                f.timeId,
                0,
                0,
                f.recommendOnly,
                0.0,
                0.0
            )
            // A null binding means the view is gone, so the fetched page is dropped without
            // touching f.items or the paging flags.
            val binding: DjBinding = f.binding ?: return
            val page = f.page
            val list = f.items
            if (page == 1) {
                list.clear()
                if (!StringUtils.isBlank(f.filterState.title)) {
                    list.add(TextPart(f.filterState.title))
                }
                // The header is added only for a positive total. For example, total 12 gives the
                // tab label and "12 条".
                if (c3.total > 0) {
                    list.add(ExpandableText(DaojiaFragment.tabLabel(f.tab), c3.total.toString() + " 条"))
                }
            }
            for (card in c3.items) {
                list.add(CardItem(card))
            }
            for (srv in c3.srvs) {
                list.add(ServiceWrapper(srv))
            }
            f.hasMore = c3.hasMore
            f.loadingMore = false
            binding.swipeRefresh.isRefreshing = false
            UrlRouter.setVisible(binding.djProgress, false)
            val total = c3.total
            binding.djStat.text = if (total > 0) "共 " + total + " 条" else ""
            UrlRouter.setVisible(binding.djStat, total > 0)
            // The adapter keeps its own list, so it is replaced wholesale from f.items and fully
            // redrawn.
            val adapter = f.adapter
            val items = adapter.items
            items.clear()
            items.addAll(list)
            adapter.notifyDataSetChanged()
            UrlRouter.setVisible(binding.djEmpty, list.isEmpty())
            if (list.isEmpty()) {
                binding.djEmpty.text = DaojiaFragment.emptyHint(f)
            }
            f.updateSearchTip()
        } catch (e1: Exception) {
            // A cancelled load was replaced by a newer one (refresh), which owns the flag and rows.
            if (e1 is java.util.concurrent.CancellationException) return
            val binding = f.binding ?: return
            f.loadingMore = false
            binding.swipeRefresh.isRefreshing = false
            UrlRouter.setVisible(binding.djProgress, false)
            // For example, a failed page 3 leaves page at 2, so the next load-more asks for 3
            // again; page 1 never drops below 1.
            if (f.page > 1) {
                f.page--
            }
            // Server errors show their own message; any other failure shows the generic network
            // string.
            binding.djEmpty.text = if (e1 is ApiException) e1.message else f.getString(R.string.net_fail)
            val list = f.items
            UrlRouter.setVisible(binding.djEmpty, list.isEmpty())
            val adapter = f.adapter
            val items = adapter.items
            items.clear()
            items.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }
