/*
 * Loads the first brand page once to decide where a brand entry point leads. If there are no
 * brands yet and attending is allowed, it opens the brand form; otherwise it opens the brand list.
 * A 401 error sends the user to the login screen, and any other failure only shows a toast.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.ui.BrandActivity
import cn.velbedex.ui.BrandFormActivity
import cn.velbedex.ui.LoginActivity
import kotlin.coroutines.cancellation.CancellationException

internal class BrandEntryCheckTask(private val context: Context) {
  suspend fun run() {
    try {
      val info = ApiClient.getBrandPage(1, 1, "")
      if (info.all == 0 && info.canAttend) {
        NavHelpersKt.openBrandForm(this.context, 0)
      } else {
        NavHelpersKt.openBrand(this.context)
      }
    } catch (e: CancellationException) {
      // Cancellation is rethrown so the coroutine ends instead of showing an error toast.
      throw e
    } catch (e: Exception) {
      if (e is ApiException && e.code == 401) {
        ViewUtils.showToast(this.context, "登录已失效，请重新登录")
        val intent = Intent(this.context, LoginActivity::class.java)
        if (this.context !is Activity) {
          intent.addFlags(268435456)
        }
        this.context.startActivity(intent)
      } else {
        ViewUtils.showToast(
          this.context,
          if (e is ApiException) e.message else "品牌页加载失败，请稍后再试"
        )
      }
    }
  }
}
