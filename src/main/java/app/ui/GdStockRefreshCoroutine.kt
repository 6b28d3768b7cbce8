/*
 * Refreshes the distribution screen by fetching fresh data, then either binds it or reports why it
 * couldn't. Failures become a login prompt or a toast.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.ui.ViewUtils.parseHexColor
import cn.velbedex.R
import cn.velbedex.ui.GdActivity

internal suspend fun GdActivity.refreshStock() {
    // The finally block turns the spinner off again on every outcome, including errors.
    binding.refresh.isRefreshing = true
    try {
        val c = ApiClient.fetchDistribution()
        // Stored even when the feature is off.
        center = c
        // 公告字段
        val tips = c.tips
        if (c.on) {
            accentColor = parseHexColor(c.color, getColor(R.color.local_red))
            bindHeader(c)
            bindStats(c)
            bindResult(c)
            binding.tips.text = tips
            binding.tips.setVisible(tips.isNotBlank())
            bindCells()
        } else {
            toast("股东功能已关闭")
        }
    } catch (e: ApiException) {
        // HTTP 401 means the session is unauthorized, so a login is requested instead of a toast.
        if (e.code == 401) {
            showLoginDialog()
        } else {
            toast(e.message)
        }
    } catch (_: Exception) {
        // Any other failure gets a generic pull-to-retry message.
        toast("加载失败，请下拉重试")
    } finally {
        binding.refresh.isRefreshing = false
    }
}
