package app.ui

import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import cn.velbedex.ui.LaunchActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicInteger

/**
 * 加载启动配置，显示备案信息与开屏页
 */
class SplashLoader(private val activity: LaunchActivity) {

    suspend operator fun invoke() {
        // Waits at most 2600 ms for a fresh config. On timeout, or if the fetch yields null, the
        // locally available config from getAppConfig() is used.
        val config = withTimeoutOrNull(2600) { ApiClient.instance.fetchAppConfig() } ?: ApiClient.getAppConfig()
        ThemeColors.setPalette(config.theme)
        val binding = activity.binding
        binding.titleView.text = listOf(
            config.startup.icp,
            config.startup.copyright
        ).filterNot { it.isBlank() }
            .joinToString(" · ")
        val s = config.startup
        if (s.splashOn) {
            // With splashOnce set, a stored nonzero "splash_seen" skips the splash and goes
            // straight to the privacy dialog.
            if (s.splashOnce && AppPrefs.prefs.getInt("splash_seen", 0) != 0) {
                activity.setStatusBarLight(false)
                activity.showPrivacyDialog(s)
                return
            }
            // The flag is written before the splash is shown, so later launches skip it even if
            // this one is interrupted.
            AppPrefs.prefs.edit().putInt("splash_seen", 1).apply()
            activity.setStatusBarLight(s.immersive)
            binding.btnSkip.setVisible(true)
            if (!s.splashImage.isBlank()) {
                binding.splash.setVisible(true)
                ImageLoader.showImage(binding.splash, s.splashImage)
                binding.splashBrand.setVisible(false)
            }
            if (!s.splashUrl.isBlank()) {
                binding.splash.setOnClickListener { activity.tryOpenVip(s.splashUrl) }
            }
            // 倒计时秒数，限制在 1..10
            val remain = AtomicInteger(s.splashSec.coerceIn(1, 10))
            binding.btnSkip.text = if (remain.get() > 0) "${remain.get()}s 跳过" else "跳过"
            // Skipping ends the splash immediately, without waiting for the countdown job launched
            // below.
            binding.btnSkip.setOnClickListener { activity.onSplashDone(s) }
            activity.lifecycleScope.launch { LaunchSkipJob(remain, activity, s)() }
            return
        }
        activity.setStatusBarLight(false)
        activity.showPrivacyDialog(s)
    }
}
