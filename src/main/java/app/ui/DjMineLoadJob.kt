/*
 * Loads the user's profile and hides the progress and refresh indicators. The first successful run
 * also loads home data and derives the brand colour. After that it binds the profile and loads the
 * page. On failure the indicators are hidden first and cancellation returns silently. A 401 opens
 * LoginActivity and closes this screen, and any other error shows a toast.
 */
package app.ui

import android.content.Intent
import androidx.core.content.ContextCompat
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.DjMineActivity
import cn.velbedex.ui.LoginActivity
import java.util.concurrent.CancellationException

class DjMineLoadJob(private val activity: DjMineActivity) {

    suspend fun run() {
        try {
            val profile = ApiClient.loadMine()
            activity.binding.djProgress.setVisible(false)
            activity.binding.djRefresh.setRefreshing(false)

            // The page meta and brand colour are only loaded once
            if (!activity.pendingRefresh) {
                activity.cache = ApiClient.loadHomeData()
                // The flag is set only after loadHomeData succeeds, so later runs such as
                // pull-to-refresh skip this block. If that call throws, the next run tries again.
                activity.pendingRefresh = true
                val resolvedBrand = ContextCompat.getColor(activity, R.color.local_brand)
                
                // Dark mode uses the resource colour unchanged. Otherwise colorForTheme combines
                // it with the colour from the cached home data.
                activity.brandColor = if (ViewUtils.isDarkMode(activity)) {
                    resolvedBrand
                } else {
                    ViewUtils.colorForTheme(activity, resolvedBrand, activity.cache.color)
                }
                // The bottom bar is laid out again so it picks up the new brandColor.
                activity.binding.bottomBar.requestLayout()
            }

            DjMineActivity.bindProfile(activity, profile)
            activity.loadPage(true)
        } catch (e: Exception) {
            activity.binding.djProgress.setVisible(false)
            activity.binding.djRefresh.setRefreshing(false)
            val isInvalidAuth = e is ApiException && e.code == 401 
            // The indicators are already hidden at this point, so a cancelled load does not leave
            // a spinner showing.
            if (e is CancellationException) return
            
            if (isInvalidAuth) {
                UrlRouter.showToast(activity, "请先登录")
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()  
                return
            }
            
            // A non-API exception, or an ApiException with a null message, shows the net_fail
            // string.
            val msg = (e as? ApiException)?.message ?: activity.getString(R.string.net_fail)
            UrlRouter.showToast(activity, msg)
        }
    }
}
