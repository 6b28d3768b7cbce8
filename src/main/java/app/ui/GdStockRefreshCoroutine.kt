package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.GdActivity

internal suspend fun GdActivity.refreshStock() {
    binding.refreshLayout.isRefreshing = true
    try {
        val c = ApiClient.fetchDistribution()
        // Stored even when the feature is closed.
        center = c
        // 公告字段
        val tips = c.notice
        if (c.open) {
            // Set before applyColor uses it, with local_red as the fallback.
            color = parseHexColor(c.themeColor, getColor(R.color.local_red))
            bindInfo(c)
            bindSpread(c)
            applyColor()
            binding.tips.text = tips
            binding.tips.setVisible(tips.isNotBlank())
            bindLinks(c)
        } else {
            toast("股东功能已关闭")
        }
    } catch (e: ApiException) {
        // A 401 goes to onUnauthorized instead of a toast.
        if (e.code == 401) {
            onUnauthorized()
        } else {
            toast(e.message)
        }
    } catch (_: Exception) {
        toast("加载失败，请下拉重试")
    } finally {
        // Clears the spinner on success, failure or closed feature alike.
        binding.refreshLayout.isRefreshing = false
    }
}
