/*
 * Fetches the publish form for the activity's formId, stores it, shows its title in the toolbar,
 * clears the chosen photos and attachments, and applies the form. The progress bar is hidden
 * whatever the outcome. A failure other than cancellation shows its message, or a fixed fallback,
 * both in a text view and as a toast.
 */
package app.ui

import android.widget.ProgressBar
import android.widget.TextView
import app.api.ApiClient
import app.filter.PhotoPickerHolder
import app.ui.binding.ToolbarBinding
import app.util.StringUtils
import cn.velbedex.ui.EsPublishActivity
import java.util.concurrent.CancellationException

suspend fun loadPublishCoroutine(activity: EsPublishActivity) {
                var message = ""
                try {
                    val form = ApiClient.instance.fetchForm(activity.formId)
                    activity.form = form
                    val holder = activity.holder
                    ((holder.container as ToolbarBinding).titleView as TextView).text = form.title
                    activity.photos.clear()
                    activity.attachments.clear()
                    EsPublishActivity.applyForm(activity, form)
                } catch (e1: Exception) {
                    // A cancelled load leaves message blank, so nothing is shown for it.
                    if (e1 !is CancellationException) {
                        message = e1.message ?: "加载失败"
                    }
                }
                val holder: PhotoPickerHolder = activity.holder
                UrlRouter.setVisible(holder.limit as ProgressBar, false)
                if (!StringUtils.isBlank(message)) {
                    (holder.listener as TextView).text = message
                    UrlRouter.setVisible(holder.listener as TextView, true)
                    UrlRouter.showToast(activity, message)
                }
            }
