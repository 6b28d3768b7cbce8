/*
 * Checks for an app update and, when one applies, either installs a cached package or shows an
 * upgrade dialog. The check is tried twice, then filtered by the result, the device SDK level and
 * a stored skipped version code. The dialog offers a direct download when size and URL are known,
 * otherwise the download page. ApiClient.eventListener holds the currently shown dialog, so a
 * later check can dismiss it.
 */
package app.api

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.model.UpdateInfo
import app.ui.UrlRouter
import cn.velbedex.R
import androidx.core.content.edit
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import java.util.Locale
import kotlinx.coroutines.delay

suspend fun runUpdateCheck(silent: Boolean, activity: Activity) {
    var info: UpdateInfo? = null
    var lastError: Exception? = null
    
    // At most two attempts, with an 800 ms pause only after the first failure; lastError keeps the
    // latest exception for the toast.
    for (attempt in 0 until 2) {
        try {
            info = ApiClient.checkUpdate(2)
            break // 成功，跳出重试
        } catch (e: Exception) {
            lastError = e
        }
        if (attempt == 0) {
            delay(800L)
        }
    }
    
    // On failure the stored check time is set to 0L, and a toast appears only when silent is true.
    if (info == null) {
        AppPrefs.setUpdateCheckAt(0L)
        if (silent) {
            UrlRouter.showToast(activity, lastError?.message ?: "检查更新失败")
        }
        return
    }
    
    val u = info!!
    if (!u.hasUpdate) {
        if (silent) {
            UrlRouter.showToast(activity, "已是最新版本 v0.0.002")
        }
        return
    }
    
    val currentSdk = Build.VERSION.SDK_INT
    val minSdk = u.app.minSdk
    if (currentSdk < minSdk) {
        UrlRouter.showToast(activity, "当前系统版本过低，需要 Android $minSdk 以上")
        return
    }
    
    val remoteCode = u.app.versionCode
    val mandatory = u.forceUpdate
    
    // Non-silent, optional updates at or below update_skip_code are dropped, e.g. skip code 12
    // hides remote 12 but not 13.
    if (!silent && !mandatory && remoteCode <= AppPrefs.prefs.getInt("update_skip_code", 0)) {
        return
    }
    
    // 命中下载缓存：直接拉起安装，不再重复下载
    val cachedFile = ApiClient.cacheDir2
    // The cached file is installed only when ApiClient.launchCount equals the remote version code
    // and the file exists.
    if (cachedFile != null && ApiClient.launchCount == remoteCode && cachedFile.isFile) {
        ApiClient.installApk(activity, cachedFile, u.app.downloadPage)
        return
    }
    
    // 已有弹窗就不叠加
    ApiClient.eventListener?.let { if (it.isShowing) it.dismiss() }
    
    val app = u.app
    // Needs both a positive size and a non-blank URL; otherwise the button opens the download page
    // instead.
    val willDirectInstall = app.apkSize > 0L && app.apkUrl.isNotBlank()

    val content = StringBuilder()
    if (app.updateLog.isNotBlank()) {
        content.append(app.updateLog).append("\n\n")
    }
    // The version code is zero-padded to five digits, e.g. 42 shows as 00042.
    content.append("版本：v").append(app.versionName)
        .append("（").append(String.format(Locale.US, "%05d", remoteCode)).append("）")
        
    if (app.apkSize > 0L) {
        content.append("\n安装包：")
            .append(
                if (app.apkSize >= 1024L * 1024L) {
                    String.format("%.1f MB", app.apkSize / 1024.0 / 1024.0)
                } else {
                    String.format("%.0f KB", app.apkSize / 1024.0)
                },
            )
    }
    if (app.released.isNotBlank()) {
        content.append("\n发布时间：").append(app.released)
    }
    if (willDirectInstall) {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Only WiFi or Ethernet counts as OK; a missing service, network or capabilities adds the
        // mobile-data warning.
        val netOk = cm?.activeNetwork?.let { net ->
            cm.getNetworkCapabilities(net)?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } == true
        } == true
        if (!netOk) {
            content.append("\n\n当前不是 WiFi，继续下载会消耗手机流量")
        }
    }

    val d = activity.resources.displayMetrics.density
    // Passes the display density to DensityScaleFunction, invokes it with the value and casts the
    // result to Int.
    val dp = { v: Int -> DensityScaleFunction(d).invoke(v) as Int }
    val box = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(dp(20), dp(6), dp(20), dp(2))
    }
    box.addView(TextView(activity).apply {
        text = content.toString()
        setTextColor(activity.getColor(R.color.ink_sub))
        textSize = 13f
        setLineSpacing(3f * d, 1f)
    })
    val upgradeBtn = TextView(activity).apply {
        text = if (willDirectInstall) "立即升级到 v${app.versionName}" else "去下载页升级"
        setTextColor(activity.getColor(R.color.white))
        textSize = 15f
        setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.bg_g_orange)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dp(46),
        ).apply { topMargin = dp(16) }
    }
    box.addView(upgradeBtn)

    val dialog = DialogBuilder(activity)
        .setTitle(if (mandatory) "需要更新到 v${app.versionName}" else "发现新版本 v${app.versionName}")
        .setView(box)
        .apply {
            // Mandatory dialogs cannot be cancelled and have no buttons besides the upgrade
            // button.
            setCancelable(!mandatory)
            if (!mandatory) {
                setNegativeButton("以后再说") { _, _ ->
                    if (!silent) {
                        // Stores the skip code only for non-silent checks, which is the case the
                        // filter above applies to.
                        AppPrefs.prefs.edit { putInt("update_skip_code", remoteCode) }
                    }
                }
                setPositiveButton("下载页") { _, _ ->
                    UrlRouter.openExternal(activity, app.downloadPage)
                }
            }
        }
        .show()
        .also { ApiClient.eventListener = it }

    // Set after show() because the listener needs the dialog to dismiss it.
    upgradeBtn.setOnClickListener {
        dialog.dismiss()
        if (willDirectInstall) {
            ApiClient.downloadAndInstall(activity, app)
        } else {
            UrlRouter.openExternal(activity, app.downloadPage)
        }
    }
    // Clears the shared reference only if it still points at this dialog, so a newer dialog stored
    // there stays.
    dialog.setOnDismissListener { if (ApiClient.eventListener === dialog) ApiClient.eventListener = null }
}
