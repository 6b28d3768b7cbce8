/*
 * Buys the chosen VIP plan without a layout of its own. It requires a login, sends the plan id to
 * ApiClient.buyVip, and then opens the pay page or shows a toast.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.AppPrefs
import app.ui.Navigator
import app.ui.SqNavigation
import app.ui.UrlRouter
import kotlinx.coroutines.launch

/** 提交社区VIP套餐的购买（SqVipActivity 以 qhUserId 传入选中的套餐）。 */
class SqVipSubmitActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged-out users are sent to login, and this screen closes before any request is made.
        if (!AppPrefs.isLoggedIn()) {
            UrlRouter.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        val rank = intent.getIntExtra("qhUserId", 0)
        lifecycleScope.launch {
            try {
                val response = ApiClient.buyVip(rank)
                // Only an unpaid order with a pay link goes to the pay page. Otherwise the
                // server's tip is shown, or a fallback for paid or pending when the tip is blank.
                if (!response.paid && !response.payUrl.isBlank()) {
                    Navigator.openPayPage(this@SqVipSubmitActivity, response.payUrl, "支付")
                } else {
                    UrlRouter.showToast(this@SqVipSubmitActivity, response.tip.ifBlank { if (response.paid) "开通成功" else "已提交，请在网页完成支付" })
                }
                finish()
            } catch (e: Exception) {
                // On failure, finishing is left to the error handler's callback.
                SqNavigation.handleError(this@SqVipSubmitActivity, e) { finish() }
            }
        }
    }
}
