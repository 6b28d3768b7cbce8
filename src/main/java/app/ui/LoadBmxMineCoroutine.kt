/*
 * Fetches one page of the activity's current list type and merges it into the activity's shared
 * items, then updates the refresh, progress and empty-state views. On page 1 the rows are cleared
 * and a summary row is put first when total is above zero; later pages only append. On success,
 * loaded takes hasMore. Loading is reset on success and on failure, but a cancellation returns
 * without touching anything. A failure steps page back by one, so a retry asks for the same page
 * again.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.ui.ListItem as ItemWrapper
import cn.velbedex.R
import cn.velbedex.ui.BmxMineActivity
import java.util.concurrent.CancellationException

/** 加载一页"提交/收藏的号码"列表 */
suspend fun loadBmxMine(activity: BmxMineActivity) {
	try {
		val page = ApiClient.instance.loadMineList(activity.page, activity.listType)
		activity.counts = page.counts
		// 第一页时重置列表，并把汇总条作为首项
		if (activity.page == 1) {
			activity.items.clear()
			if (page.total > 0) {
				val label = if (activity.listType == "fav") "我收藏的号码" else "我提交的号码"
				// For example, a total of 12 gives a header row whose second text is "12 个", and
				// it sits above the page's rows.
				activity.items.add(MessageItem(label, "${page.total} 个"))
			}
		}
		for (item in page.items) activity.items.add(ItemWrapper(item))
		activity.loaded = page.hasMore
		activity.loading = false
		activity.binding.refreshLayout.isRefreshing = false
		UrlRouter.setVisible(activity.binding.bmxProgress, false)
		activity.buildSegments()
		// 号码卡片列表刷新
		activity.adapter.setItems(activity.items)
		// The empty text below is set only when no rows exist. On page 1 that means total was 0
		// and the server returned no items.
		UrlRouter.setVisible(activity.binding.bmxEmpty, activity.items.isEmpty())
		if (activity.items.isEmpty()) {
			activity.binding.bmxEmpty.text = if (activity.listType == "fav")
				"还没有收藏任何号码，点详情页的收藏就能收进来" else "还没有提交过号码，点右上角的菜单去网页填写"
		}
	} catch (e: Exception) {
		// A cancelled load was replaced by a newer one (loadData), which owns the flag and rows.
		if (e is CancellationException) return
		activity.loading = false
		activity.binding.refreshLayout.isRefreshing = false
		UrlRouter.setVisible(activity.binding.bmxProgress, false)
		// 加载失败：回退页码并显示错误提示
		if (activity.page > 1) activity.page--
		val msg = if (e is ApiException) e.message else activity.getString(R.string.net_fail)
		activity.binding.bmxEmpty.text = msg
		UrlRouter.setVisible(activity.binding.bmxEmpty, activity.items.isEmpty())
		activity.adapter.setItems(activity.items)
	}
}
