/*
 * Counts the launch screen's skip timer down once per second and updates the button text. When it
 * reaches zero, unless started was set elsewhere, it sets started and opens the privacy dialog.
 */
package app.ui

import app.model.StartupConfig
import app.model.UiHelper
import cn.velbedex.ui.LaunchActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/** 启动页「跳过」倒计时：每秒刷新按钮文案，结束后进入下一步 */
suspend fun LaunchActivity.skipCountdown(timer: Ref.IntRef, cfg: StartupConfig) {
    while (timer.element > 0 && !started) {
        delay(1000L)
        val seconds = --timer.element
        // If started was set during the delay, this returns without changing the text or showing
        // the dialog.
        if (started) return
        binding.subView.text = if (seconds > 0)
            UiHelper.prependInt("s 跳过", seconds) else "跳过"
        if (timer.element <= 0 || started) break
    }
    if (!started) {
        started = true
        setStatusBarLight(false)
        showPrivacyDialog(cfg)
    }
}
