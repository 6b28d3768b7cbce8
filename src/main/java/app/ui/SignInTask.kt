/*
 * Submits a sign-in and pushes the returned state into SignActivity. It then toasts either the
 * server message or a composed points line.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.ui.SignActivity
import com.google.android.material.button.MaterialButton

/**
 * 签到任务：提交签到 → 成功刷新界面/提示、失败显示错误文案，
 * finally 恢复按钮状态(已签到则保持禁用)。
 */
class SignInTask(private val activity: SignActivity) {
    suspend operator fun invoke() {
        try {
            val state = ApiClient.signIn()
            SignActivity.applyState(activity, state)
            val messageText = state.msg
            val hint = if (messageText.isBlank()) "签到成功，获得 ${state.creditNum} ${activity.pointsName}"
            else messageText
            UrlRouter.showToast(activity, hint)
        } catch (error: ApiException) {
            UrlRouter.showToast(activity, error.message)
            // 接口报错时回读一次当前状态，方便按钮与用户看到真实状态。
            runCatching { ApiClient.checkIn() }.getOrNull()?.let { s -> SignActivity.applyState(activity, s) }
        } catch (error: Exception) {
            // Any other failure, such as a network error, gets the fixed message and no state
            // re-read.
            UrlRouter.showToast(activity, "签到失败，请稍后重试")
        } finally {
            activity.submitting = false
            with(activity) {
                val buttonRef = binding.signButton as MaterialButton
                buttonRef.isEnabled = !signedToday
            }
        }
    }
}
