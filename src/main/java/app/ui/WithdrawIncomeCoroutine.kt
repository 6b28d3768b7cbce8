package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.QzOwnerActivity

/** 圈主申请提现 (suspend) */
internal suspend fun QzOwnerActivity.withdrawIncome(amount: Double) {
    try {
        val (income, message) = ApiClient.instance.requestWithdraw(qid, amount)
        UrlRouter.showToast(this, message)
        val title = binding.titleText
        val value = income.toDouble()
        // Example: 12.0 shows as "12", and 12.5 shows as "12.50".
        val whole = value.toLong()
        // 整数金额不显示小数位
        title.text = "可提现收入 ${if (value == whole.toDouble()) whole.toString() else String.format("%.2f", value)} 元"
        // Renders the owner centre again from the income the site now holds.
        QzOwnerLoadJob(this).invoke()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        // Errors other than ApiException show the generic network message.
        val msg = (e as? ApiException)?.message ?: getString(R.string.net_fail)
        UrlRouter.showToast(this, msg)
    }
    // Reset whether or not the request failed.
    loading = false
}

/** The block the owner dialog launches: withdraws amount from the circle income. */
class WithdrawIncomeCoroutine(private val activity: cn.velbedex.ui.QzOwnerActivity, private val amount: Double, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.withdrawIncome(amount)
}
