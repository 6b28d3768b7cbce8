/*
 * Loads the report form for the page's list id and URL, stores it on the page, then binds it.
 */
package app.ui

import app.api.ApiService
import cn.velbedex.ui.ReportActivity

/** 加载举报表单并绑定到页面，失败时提示错误信息。 */
internal suspend fun reportFormLoadTask(page: ReportActivity) {
	try {
		page.report = ApiService.instance.loadReportForm(page.listId, page.url)
		page.bind(page.report!!)
	} catch (e: Exception) {
		UrlRouter.showToast(page, e.message ?: "举报表单加载失败")
	}
}
