package app.ui

import android.content.Intent
import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.DjMineActivity
import cn.velbedex.ui.LoginActivity
import java.util.concurrent.CancellationException

internal class DjMineLoadTask(private val activity: DjMineActivity) {
  suspend fun run() {
    try {
      val page = ApiClient.loadDjPage(this.activity.page, -1, -1, this.activity.filter, "")
      this.activity.loading = false
      ViewUtils.setVisible(this.activity.binding.djProgress as ProgressBar, false)
      (this.activity.binding.djRefresh as SwipeRefreshLayout).isRefreshing = false
      this.activity.total = page.total
      this.activity.hasMore = page.hasMore
      // The page advances only while more exists. Otherwise the next call fetches the same page
      // number again.
      if (this.activity.hasMore) {
        this.activity.page++
      }
      DjMineActivity.applyMineInfo(this.activity, page)
    } catch (e: Exception) {
      // A cancelled load was replaced by a newer one (loadPage), which owns the flag and spinners.
      if (e is CancellationException) {
        return
      }
      // The loading flag and both spinners are reset before any early return, so a redirect never
      // leaves them showing.
      this.activity.loading = false
      ViewUtils.setVisible(this.activity.binding.djProgress as ProgressBar, false)
      (this.activity.binding.djRefresh as SwipeRefreshLayout).isRefreshing = false
      if (e is ApiException && e.code == 401) {
        // 未登录时跳转登录页并关闭当前页
        ViewUtils.showToast(this.activity, "请先登录")
        this.activity.startActivity(Intent(this.activity, LoginActivity::class.java))
        this.activity.finish()
        return
      }
      val msg = if (e is ApiException) {
        e.message
      } else {
        this.activity.getString(R.string.net_fail)
      }
      ViewUtils.showToast(this.activity, msg)
    }
  }
}
