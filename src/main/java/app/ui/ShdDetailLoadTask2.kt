package app.ui

import app.api.ApiService
import cn.velbedex.ui.ShdDetailActivity

internal suspend fun shdDetailLoadTask2(page: ShdDetailActivity) {
	try {
		val dto = ApiService.instance.fetchPostDetail(page.newsId)
		page.detail = dto
		ShdDetailActivity.renderDetail(page, dto)
		page.loadComments(1)
	} catch (e: Exception) {
		ShdDetailActivity.showLoadError(page, e)
	}
	// Reset after success and after a caught failure, so a later load can start.
	page.loadStarted = false
}
