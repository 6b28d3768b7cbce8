/*
 * Posts the local-post form to the server and acts on the reply. LocalPublishSubmitter wraps the
 * call as a suspend block over a CoroutineScope so a launcher can run it, and it does not keep its
 * completion argument. submitLocalPost turns field values and activity state into string
 * parameters and posts them on the IO dispatcher. It then toasts the outcome, opens a newly
 * created thread and finishes with RESULT_OK. On failure it clears submitting and restores the
 * button label so the user can retry.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import app.api.ApiClient
import app.model.PubForm
import app.model.getFlexibleBoolean
import cn.velbedex.ui.LocalActivity
import cn.velbedex.ui.LocalPublishActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

private suspend fun LocalPublishActivity.submitLocalPost(
    title: String,
    content: String,
    lxr: String,
    contact: String,
    address: String,
    form: PubForm,
    fields: JSONObject,
) {
    try {
        // Sends "1" only when the form allows anonymous posting and the box is ticked; a ticked
        // box on a form without that option still sends "0".
        val anonymous = if (form.anonymous) if (binding.anonymousCheck.isChecked) "1" else "0" else "0"
        val params = mapOf(
            "lid" to labelId.toString(),
            "cat" to categoryId.toString(),
            "sub" to subCategoryId.toString(),
            "cid" to cityId.toString(),
            "title" to title,
            "content" to content,
            "lxr" to lxr,
            "contact" to contact,
            "wechat" to binding.wechatInput.text.toString().trim(),
            "address" to address,
            "anonymous" to anonymous,
            "city" to pendingCount.toString(),
            "town" to pendingLimit.toString(),
            "fields" to fields.toString(),
            "pics" to JSONArray(picPaths).toString(),
            "labels" to JSONArray(ArrayList(selectedKeys)).toString()
        )
        val result = withContext(Dispatchers.IO) { ApiClient.postForm("localpost", params) }
        val threadId = result.optInt("id")
        val edited = result.getFlexibleBoolean("edited", false)
        // A state of 1 means the post awaits review, and together with edited it selects one of
        // four toasts.
        val pending = result.optInt("state") == 1
        showToast(
            when {
                edited && pending -> "已提交修改，等待管理员审核"
                edited -> "修改成功"
                pending -> "已提交，等待管理员审核"
                else -> "发布成功"
            }
        )
        // An edit never opens a thread; only a new post whose id is positive does.
        if (!edited && threadId > 0) {
            startActivity(Intent(this, LocalActivity::class.java).putExtra("id", threadId))
        }
        setResult(Activity.RESULT_OK)
        finish()
    } catch (e: Exception) {
        showToast(e.message ?: "提交失败")
        submitting = false
        binding.submitButton.text = if (cityData?.edit != null) "保存修改" else "发布"
    }
}

/** The block the publish button launches: submits the post. */
class LocalPublishSubmitter(private val activity: LocalPublishActivity, private val title: String, private val content: String, private val lxr: String, private val contact: String, private val address: String, private val form: PubForm, private val fields: JSONObject, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.submitLocalPost(title, content, lxr, contact, address, form, fields)
}
