/*
 * Sends the circle name, intro, selected category index and first logo path as a "qzcreate" POST
 * on the IO dispatcher. It then shows a toast, opens the new circle and closes the create page. On
 * any failure other than cancellation it re-enables submitting, restores the button text and shows
 * the error. CircleCreateTask wraps the function so the create button can launch it as a coroutine
 * block.
 */
package app.ui

import app.api.ApiException
import app.api.PostRequest
import app.model.JsonModelParser
import cn.velbedex.R
import cn.velbedex.ui.QzCircleActivity
import cn.velbedex.ui.QzCreateActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * 提交创建圈子的申请；成功后提示结果并打开新圈子，失败时恢复提交按钮并提示错误。
 */
internal suspend fun circleCreateTask(
	name: String,
	intro: String,
	page: QzCreateActivity,
) {
	try {
		val cid = page.selectedIndex
		// Only the first picked path is sent, and an empty list gives an empty logo.
		val logo = (page.logo.paths as List<*>).firstOrNull() as String? ?: ""

		val res = withContext(
			Dispatchers.IO, PostRequest("qzcreate", mapOf("name" to name, "intro" to intro, "cid" to "$cid", "logo" to logo), null) as suspend CoroutineScope.() -> JSONObject,
		)

		// A missing qid reads as 0, which skips opening the circle but still closes the page.
		val qid = res?.optInt("qid", 0) ?: 0
		UrlRouter.showToast(page, if (JsonModelParser.getFlexibleBoolean(res, "pending", false))
			"圈子已提交，等待管理员审核" else "圈子创建成功")
		if (qid > 0) QzCircleActivity.openAfterCreate(page, qid, name)
		page.finish()
	} catch (e: CancellationException) {
		// Cancellation is rethrown before the general catch so it never resets the button or shows
		// a network-failure toast.
		throw e
	} catch (e: Exception) {
		page.submitting = false
		page.binding.emptyView.setText("提交创建申请")
		// ApiException carries the server's own message, and any other error falls back to the
		// generic network-failure string.
		val message = if (e is ApiException) e.errorMsg else page.getString(R.string.net_fail)
		UrlRouter.showToast(page, message)
	}
}

/** The block the create button launches: submits the circle. */
internal class CircleCreateTask(private val name: String, private val intro: String, private val page: QzCreateActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
	/**
	 * The scope and completion are not used, and each call submits again with the captured fields.
	 */
	override suspend fun invoke(scope: CoroutineScope) = circleCreateTask(name, intro, page)
}
