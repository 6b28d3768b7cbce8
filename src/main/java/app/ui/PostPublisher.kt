/*
 * Publishes a new thread from the compose screen: a launched task calls the private publisher,
 * which sends the board, subject, content, sticky flag and image ids, then clears the form, opens
 * the new thread and finishes. On failure it shows the error, resets the submitting flag and
 * restores the button label.
 */
package app.ui

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.api.ApiClient
import cn.velbedex.ui.ComposeActivity
import cn.velbedex.ui.ThreadActivity

private suspend fun ComposeActivity.PostPublisher(title: String, content: String) {
    try {
        // Image ids are joined with commas, so ids 4 and 9 are sent as "4,9".
        val response = ApiClient.instance.createThread(
            boardId = forumId,
            subject = title,
            content = content,
            sticky = (composeBinding.imageTwo as CheckBox).isChecked,
            imgIds = picPaths.joinToString(",") { it.toString() },
        )
        UrlRouter.showToast(this, "发布成功")
        (composeBinding.priceText as EditText).setText("")
        (composeBinding.titleText as EditText).setText("")
        picPaths.clear()
        ComposeActivity.setupPicScroll(this)
        startActivity(Intent(this, ThreadActivity::class.java).putExtra(
            "tid",
            response,
        ))
        finish()
    } catch (error: Exception) {
        UrlRouter.showToast(this, error.message ?: "发布失败")
        // Cleared only on failure, since on success the activity finishes instead.
        submitting = false
        (composeBinding.subtitleText as TextView).text = "发布"
    }
}

/** The block the publish button launches: posts the thread. */
class PublishTask(private val activity: ComposeActivity, private val title: String, private val content: String, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Delegates to the publisher with the title and content captured at construction.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.PostPublisher(title, content)
}

/** The compose screen's binding under the name the publish and upload jobs read it by. */
internal val ComposeActivity.composeBinding: databinding.ActivityComposeBinding get() = b
