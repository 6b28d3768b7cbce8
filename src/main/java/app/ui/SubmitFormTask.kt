package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.ui.GdActivity

suspend fun submitForm(input: String, am: GdActivity) {
        try {
            val (username, msg) = ApiClient.requestCashOut(input)
            UrlRouter.showToast(am, msg)
            am.binding.cashText.text = GdActivity.createWithdrawSpan(username, am.accentColor)
            // The centre again, so the cash-log count takes the new request in.
            am.reloadData()
        } catch (e: ApiException) {
            // A 401 sends the user to login instead of showing the error.
            if (e.code == 401) {
                am.showLoginDialog()
            } else {
                UrlRouter.showToast(am, e.msg)
            }
        } catch (e: Exception) {
            // Non-API failures show a fixed message, never the exception text.
            UrlRouter.showToast(am, "提交失败，请稍后再试")
        }
    }

/** The block the withdrawal dialog's confirm launches: submits the cash-out. */
class WithdrawTask(private val amount: String, private val activity: GdActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = submitForm(amount, activity)
}
