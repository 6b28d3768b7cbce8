/*
 * Waits up to 2600 ms for a fresh config and falls back to ApiClient.getAppConfig() on timeout.
 * The config's startup section then chooses between a skippable splash with a countdown and going
 * straight to showPrivacyDialog.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import cn.velbedex.ui.LaunchActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.Ref

/**
 * 加载启动配置，显示备案信息与开屏页
 */
class SplashLoader(private val activity: LaunchActivity) {

    suspend operator fun invoke() {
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
            // With splashOnce set, a stored nonzero "splash_seen" skips the splash entirely.
            if (s.splashOnce && AppPrefs.sp.getInt("splash_seen", 0) != 0) {
                activity.setStatusBarLight(false)
                activity.showPrivacyDialog(s)
                return
            }
            // The splash is marked seen before it is shown, so the next splashOnce launch goes
            // straight to the privacy dialog.
            AppPrefs.sp.edit().putInt("splash_seen", 1).apply()
            activity.setStatusBarLight(s.immersive)
            binding.subView.setVisible(true)
            if (!s.splashImage.isBlank()) {
                binding.iconView.setVisible(true)
                ImageLoader.showImageDefault(binding.iconView, s.splashImage)
                // rootView is hidden only when there is a splash image to show.
                binding.rootView.setVisible(false)
            }
            if (!s.splashUrl.isBlank()) {
                // The image becomes clickable only when a splashUrl exists.
                binding.iconView.setOnClickListener(LaunchClickListener(activity, s, 0))
            }
            // 倒计时秒数，限制在 1..10
            val remain = Ref.IntRef().apply { element = s.splashSec.coerceIn(1, 10) }
            binding.subView.text = if (remain.element > 0) "${remain.element}s 跳过" else "跳过"
            binding.subView.setOnClickListener(LaunchClickListener(activity, s, 1))
            // skipCountdown receives the same IntRef the label was built from, so both work on one
            // counter.
            activity.lifecycleScope.launch { activity.skipCountdown(remain, s) }
            return
        }
        activity.setStatusBarLight(false)
        activity.showPrivacyDialog(s)
    }
}
