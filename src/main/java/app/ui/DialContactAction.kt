/*
 * Requests a resume's phone number from "lgtel" on the IO dispatcher. On success the number goes
 * into a fresh copy of the activity's LgResumeDetail before the contact dialog opens. An
 * ApiException with code 402 opens a payment dialog instead, and other failures go to
 * AppUi.handleErrorWithVip.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.JsonModelParser
import app.model.LgResumeDetail
import app.model.UiHelper
import cn.velbedex.ui.LgResumeActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DialContactAction(
    private val callInfo: LgResumeDetail,
    private val activity: LgResumeActivity
) {
    suspend operator fun invoke() {
        try {
            val rid = callInfo.resume.id
            // The same resume id is sent as both "lid" and "rid".
            val params = mapOf("kind" to "resume", "lid" to rid.toString(), "rid" to rid.toString())
            val result = withContext(Dispatchers.IO) { ApiClient.instance.post("lgtel", params) }
            val tel = JsonModelParser.getString(result, "tel", "")
            // A blank or missing tel returns here, so the activity's detail and label stay
            // unchanged.
            if (tel.isBlank()) {
                activity.showToast("暂未取得联系方式")
                return
            }
            // The remaining quota falls back to the current telQuota when the result is null or
            // has no "left".
            val left = result?.optInt("left", callInfo.telQuota) ?: callInfo.telQuota
            activity.resumeDetail = LgResumeDetail.copy(callInfo, tel, true, left, callInfo.isCollect, 4194304)
            activity.binding.likeCount.text = "拨电话"
            activity.showContactDialog(tel)
        } catch (e: Exception) {
            if (e is ApiException && e.code == 402) {
                // The pay button uses vip_url from the error data, or the resume's webUrl when
                // that is blank.
                val vipUrl = e.data.optString("vip_url").ifBlank { callInfo.webUrl }
                UiHelper.showDialogWithButton(MaterialAlertDialogBuilder(activity).setTitle("需要支付").setMessage(e.message).setPositiveButton("去支付", DialogActionListener3(activity, vipUrl)), "取消", null)
            } else {
                AppUi.handleErrorWithVip(activity, e)
            }
        }
    }
}
