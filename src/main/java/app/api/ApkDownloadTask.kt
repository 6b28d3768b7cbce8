/*
 * Downloads an update package into target in up to eight attempts, with progress shown on the
 * views bindings, then verifies the file and either installs it or reports the failure in a toast.
 * Each attempt first runs FileIntegrityCheck on the IO dispatcher and stops once it passes.
 * Otherwise PackageDownloader runs with a ProgressUpdater that writes the attempt's downloaded
 * counter and the shared lastProgress.
 */
package app.api

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import androidx.emoji2.text.MergedBinding
import androidx.appcompat.app.AlertDialog as AlertDialog2
import app.model.AppInfo
import app.ui.UrlRouter as RichTextUtils
import app.api.ApiClient.cacheDir2
import app.api.ApiClient.client
import app.api.ApiClient.initialized
import app.api.ApiClient.installApk
import app.api.ApiClient.launchCount
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ApkDownloadTask(
    private val target: File,
    private val downloadInfo: AppInfo,
    private val views: MergedBinding,
    private val dialog: AlertDialog2,
    private val activity: Activity
) {
    suspend fun download() {
        var lastError: Exception? = null
        // 进度回调共用的上次进度，每次续传前重置
        val lastProgress = Ref.IntRef()
        lastProgress.element = -1
        // Starts at -1 so a first attempt that records 0 still passes the progress check; a second
        // attempt that records 0 stops the loop, because 0 > 0 is false.
        var offsetLast = -1L
        var retry = 0
        while (retry < 8) {
            val md5OkBefore = withContext(Dispatchers.IO) {
                FileIntegrityCheck(target, downloadInfo.apkSize, downloadInfo.apkMd5, null).invokeSuspend(Unit) as Boolean
            }
            if (md5OkBefore) break
            if (retry > 0) {
                lastProgress.element = -1
                (views.c as ProgressBar).progress = 0
                (views.d as TextView).text = "线路不稳定，正在第 ${retry + 1} 次续传…"
                delay(800)
            }
            retry++
            val downloaded = Ref.LongRef()
            try {
                val progressUpdater = ProgressUpdater(downloaded, lastProgress, views)
                withContext(Dispatchers.IO) {
                    PackageDownloader(target, downloadInfo.apkUrl, downloadInfo.apkSize, progressUpdater)
                }
            } catch (e: Exception) {
                // Kept for the failure toast; unless initialized is set, the progress check below
                // still decides whether to retry.
                lastError = e
                // 用户取消：不再重试，直接退出
                if (initialized) break
            }
            // 本次没有新的下载进度则不再重试
            val progressIncreased = downloaded.element > offsetLast
            if (!progressIncreased) break
            offsetLast = downloaded.element
        }
        val md5Ok = withContext(Dispatchers.IO) {
            FileIntegrityCheck(target, downloadInfo.apkSize, downloadInfo.apkMd5, null).invokeSuspend(Unit) as Boolean
        }
        dialog.dismiss()
        client = null
        if (md5Ok) {
            cacheDir2 = target
            launchCount = downloadInfo.versionCode
            installApk(activity, target, downloadInfo.downloadPage)
        } else {
            // A known size with a matching length but a failed check means the content is bad, so
            // the file is deleted; a short file, or a size of 0 or less, is kept. For example,
            // apkSize 1000 with length 1000 deletes, while length 600 keeps.
            val sizeKnown = downloadInfo.apkSize > 0
            val fileSizeOk = sizeKnown && target.length() == downloadInfo.apkSize
            if (!fileSizeOk) {
                val msg = if (initialized) "已取消下载，下次会从断点继续"
                    else "${lastError?.message ?: "下载失败"}，请稍后重试或到下载页手动下载"
                RichTextUtils.showToast(activity, msg)
            } else {
                withContext(Dispatchers.IO) {
                    if (target.exists()) target.delete()
                }
                RichTextUtils.showToast(activity, "安装包校验未通过，已删除，请稍后重试")
            }
        }
    }
}
