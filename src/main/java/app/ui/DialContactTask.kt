/*
 * Posts an "lgtel" request for a job's phone number on the IO dispatcher. A blank number ends with
 * a toast. Otherwise it stores an updated job on the page, relabels the button and offers dial or
 * copy in a dialog. Any exception goes to the shared VIP-aware error handler, which may close the
 * page.
 */
package app.ui

import app.api.DialogActionListener
import app.api.PostRequest
import app.model.JsonModelParser
import app.model.LgJobDetail
import cn.velbedex.ui.LgDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * 拉取招聘信息的联系电话，成功后更新页面并弹出拨打/复制对话框。
 */
internal suspend fun dialContactTask(
	job: LgJobDetail, page: LgDetailActivity,
) {
	try {
		val jid = job.job.id
		// The job id is sent both as lid and as rid.
		val res = withContext(Dispatchers.IO, PostRequest("lgtel", mapOf("kind" to "job", "lid" to "$jid", "rid" to "$jid"), null) as suspend CoroutineScope.() -> JSONObject)
		val tel = JsonModelParser.getString(res, "tel", "")
		// Returning here leaves page.job and the button label unchanged.
		if (tel.isBlank()) {
			UrlRouter.showToast(page, "暂未取得联系电话")
			return
		}
		// The copy keeps the applied and collect state, adds the fetched number with a true flag
		// and passes a fixed flags value.
		page.job = LgJobDetail.copy(job, tel, true, job.isApplied, job.isCollect, 8388608 or 16777216)
		page.binding.authorText.setText("拨电话")
		val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(page)
		builder.setTitle("联系电话")
		// The contact name lxr is shown, or the poster's username when lxr is blank.
		builder.setMessage("${job.lxr.ifBlank { job.job.username }}  $tel")
		builder.setPositiveButton("拨打", DialogActionListener(page, 19, tel))
		builder.setNegativeButton("复制") { _, _ -> ActivityUiHelper.copyToClipboard(page, tel) }
		builder.create().show()
	} catch (e: Exception) {
		// The lambda is passed as the page-closing action.
		AppUi.handleErrorWithVip(page, e, null, { page.finish() }, 4)
	}
}

/** The block the call button launches. */
class DialContactTask(private val job: LgJobDetail, private val page: LgDetailActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = dialContactTask(job, page)
}
