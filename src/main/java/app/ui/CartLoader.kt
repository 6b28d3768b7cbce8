/*
 * Fetches the cart for ScCartActivity, setting its loading flag around the request and rendering
 * the cart on success. A 401 ApiException sends the user to login and closes the screen; any other
 * error shows its message or a fallback text.
 */
package app.ui

import android.content.Intent
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.ui.LoginActivity
import cn.velbedex.ui.ScCartActivity

class CartLoader(private val activity: ScCartActivity) {

    suspend fun load() {
        activity.loading = true
        try {
            activity.cart = ApiClient.fetchCart()
            activity.render()
        } catch (e: Exception) {
            if (e is ApiException && e.code == 401) {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            } else {
                UrlRouter.showToast(activity, e.message ?: "购物车加载失败")
            }
        }
        // Render errors are caught above, so loading is cleared after both a successful load and a
        // caught failure.
        activity.loading = false
    }
}
