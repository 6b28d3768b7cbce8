/*
 * Fetches the post detail and renders it, then loads comment page 1. Errors go to the page's error
 * display.
 */
package app.ui

import app.api.ApiService
import cn.velbedex.ui.ShdDetailActivity

internal suspend fun shdDetailLoadTask2(page: ShdDetailActivity) {
	try {
		val dto = ApiService.instance.fetchPostDetail(page.activityId)
		page.detail = dto
		page.renderDetail(dto)
		page.loadComments(1)
	} catch (e: Exception) {
		page.showLoadError(e)
	}
	// Cleared after both success and failure so another load can start.
	page.loaded = false
}
