/*
 * Submits the channel form, then restores the submit button text and clears the activity's dirty
 * flag whether or not the submit worked. A failure either routes to login or shows a toast; a
 * success shows the server message, opens any returned cashier URL and closes the screen.
 * PublishSaveCoroutine wraps this call as a launchable block.
 */
package app.ui

import android.content.Intent
import app.api.ApiException
import app.api.ApiService
import app.model.ChanForm
import cn.velbedex.ui.ChannelPublishActivity
import cn.velbedex.ui.LoginActivity
import cn.velbedex.ui.WebActivity

internal suspend fun publishSave(
    activity: ChannelPublishActivity,
    params: LinkedHashMap<String, Any>,
    form: ChanForm
) {
    val fid = activity.channel
    val id = activity.editId
    // A positive editId means an existing post is being edited; otherwise the form's button label
    // is used, with a default when it is blank.
    val btnText = if (id > 0) {
        "保存修改"
    } else {
        if (!form.button.isBlank()) form.button else "提交"
    }
    val post = try {
        ApiService.submitChannelPost(fid, id, params)
    } catch (ex: Exception) {
        activity.binding.submitButton.text = btnText
        activity.dirty = false
        if (ex is ApiException && ex.code == 401) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        } else {
            showToast(activity, ex.message ?: "提交失败，请稍后再试")
        }
        return
    }
    activity.binding.submitButton.text = btnText
    activity.dirty = false
    showToast(activity, post.msg)
    val payUrl = post.payUrl
    if (!payUrl.isBlank()) {
        WebActivity.startWeb(activity, payUrl, "收银台")
    }
    activity.finish()
}

/** The block the submit button launches: saves the channel form. */
class PublishSaveCoroutine(private val activity: ChannelPublishActivity, private val params: LinkedHashMap<String, Any>, private val form: ChanForm, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = publishSave(activity, params, form)
}
