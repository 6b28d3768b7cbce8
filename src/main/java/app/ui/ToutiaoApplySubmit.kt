/*
 * Posts an application to toutiaoapplypost on the IO dispatcher, using the given contact fields,
 * the typed content and the activity's logo URL. On success it shows the server msg, or
 * successText when msg is blank, and finishes the activity. Failures go to onSubmitError. The
 * reset below the catch runs on both paths.
 */
package app.ui

import android.widget.EditText
import android.widget.TextView
import app.api.ApiClient
import app.model.ToutiaoApplyPage
import app.model.optStr
import cn.velbedex.ui.ToutiaoApplyActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ToutiaoApplySubmit(
    name: String,
    tel: String,
    fullName: String,
    activity: ToutiaoApplyActivity,
    info: ToutiaoApplyPage,
) {
    try {
        // Trimmed, so whitespace-only input is sent as an empty string.
        val content = (activity.binding.cornerTopRight as EditText).text.toString().trim()
        val logo = activity.logoUrl
        val fields = mapOf(
            "id" to activity.contentId.toString(),
            "name" to name,
            "tel" to tel,
            "full_name" to fullName,
            "content" to content,
            "logo" to logo,
        )
        val resp = withContext(Dispatchers.IO) {
            ApiClient.instance.callPost("toutiaoapplypost", fields)
        }
        val msg = resp.optStr("msg", "")
        activity.toast(msg.ifBlank { info.successText })
        activity.finish()
    } catch (e: Exception) {
        // onSubmitError runs before the button reset below, so its handling sees the button still
        // disabled.
        activity.onSubmitError(e)
    }
    // 无论成功与否都恢复提交按钮
    activity.submitting = false
    (activity.binding.edgeTop as TextView).isEnabled = true
    (activity.binding.edgeTop as TextView).text = info.submitText.ifBlank { "提交" }
}
