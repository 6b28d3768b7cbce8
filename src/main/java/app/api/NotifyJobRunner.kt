/*
 * Fetches the notification feed and syncs it, ignoring any exception, then always reports the job
 * finished without rescheduling.
 */
package app.api

import android.app.job.JobParameters
import cn.velbedex.core.NotifyJobService

suspend fun runNotifyJob(service: NotifyJobService, params: JobParameters) {
    try {
        val feed = ApiClient.fetchNotifications()
        Notifications.syncNotifications(feed)
    } catch (e: Exception) {
        // 后台任务静默忽略异常
    } finally {
        service.jobFinished(params, false)
    }
}
