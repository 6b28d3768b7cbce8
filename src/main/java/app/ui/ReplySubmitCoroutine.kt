/*
 * Posts a reply with the activity's uploaded picture urls, then clears the input and the pictures,
 * reloads the first page, toasts success and hides the reply panel. A failure toasts the exception
 * message or a fixed string. replySending is cleared on every exit, so another reply can be sent.
 */
package app.ui

import android.widget.EditText
import app.api.ApiClient
import cn.velbedex.R
import cn.velbedex.ui.ThreadActivity

suspend fun replySubmitCoroutine(activity: ThreadActivity, content: String) {
                try {
                    // The uploaded picture urls go as one comma-joined string, e.g. [a, b] gives "a,b"; no
                    // pictures give "".
                    val s = activity.galleryUrls.joinToString(",")
                    ApiClient.instance.sendReply(activity.threadId, content, s)
                    val binding = activity.binding
                    (binding.progressObject as EditText).setText("")
                    activity.galleryUrls.clear()
                    activity.renderReplyPics()
                    activity.reloadFirstPage()
                    val string = activity.getString(R.string.gg_reply_ok)
                    UrlRouter.showToast(activity, string)
                    activity.hideReplyPanel()
                } catch (e1: Exception) {
                    var message = e1.message
                    if (message == null) {
                        message = activity.getString(R.string.reply_failed)
                    }
                    UrlRouter.showToast(activity, message)
                } finally {
                    activity.replySending = false
                }
            }
