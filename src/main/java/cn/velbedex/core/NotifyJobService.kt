/*
 * Runs the notification sync when the job scheduler starts this service: onStartJob prepares
 * preferences and channels, then launches runNotifyJob in a main-thread coroutine scope that
 * onDestroy cancels. schedule registers the periodic job under JOB_ID.
 */
package cn.velbedex.core

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import app.api.AppPrefs
import app.api.Notifications
import app.api.runNotifyJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** 后台通知同步任务：由 JobScheduler 周期运行 runNotifyJob。 */
class NotifyJobService : JobService() {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later starts;
     * Dispatchers.Main makes runNotifyJob begin on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onStartJob(params: JobParameters): Boolean {
        AppPrefs.init(this)
        // A job may start the process without the app's start, which sets up the notifications too.
        Notifications.createChannels(this)
        scope.launch { runNotifyJob(this@NotifyJobService, params) }
        // True tells the scheduler the work goes on after this returns, so the job stays active
        // until jobFinished is called for params or the system stops it.
        return true
    }

    /**
     * True asks the scheduler to reschedule a job stopped before it finished.
     */
    override fun onStopJob(params: JobParameters): Boolean = true

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val JOB_ID = 1001

        /** 登记周期任务（有网络时每 15 分钟一次）；同一 id 重复登记只保留一个。 */
        @JvmStatic
        fun schedule(context: Context) {
            val job = JobInfo.Builder(JOB_ID, ComponentName(context, NotifyJobService::class.java))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPeriodic(15 * 60 * 1000L)
                .build()
            (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(job)
        }
    }
}
