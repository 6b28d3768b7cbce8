/*
 * Launches a coroutine in the activity's lifecycle scope that fetches one brand page for the
 * current status, page and keyword, merges it into items and refreshes the list, progress, refresh
 * spinner, empty text and attend controls. has_more and can_attend from the result drive further
 * paging and whether the attend bar and owner button show. On failure, cancellation exits without
 * touching any state, a 401 opens the login screen and finishes this one, and other errors roll
 * the page back and show a message.
 */
package app.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.api.ApiException
import app.api.ApiService
import cn.velbedex.R
import cn.velbedex.ui.BrandActivity
import cn.velbedex.ui.LoginActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

fun BrandActivity.loadBrandTask() =
    lifecycleScope.launch {
        try {
            val result = ApiService.getBrandPage(status, page, keyword)
            brandPage = result
            hasMore = result.has_more
            val canAttend = result.can_attend
            // Page 1 is a fresh load or refresh, so earlier results are dropped; later pages are
            // appended.
            if (page == 1) items.clear()
            items.addAll(result.items)
            UrlRouter.setVisible(binding.brandProgress, false)
            binding.refreshLayout.isRefreshing = false
            adapter.notifyDataSetChanged()
            UrlRouter.setVisible(binding.brandEmpty, items.isEmpty())
            // all == 0 means no brands exist in any status; otherwise an empty list is explained
            // by the status filter, or by the search when a keyword is set.
            binding.brandEmpty.text =
                if (result.all == 0) "还没有认领品牌\n点击下方按钮提交入驻申请"
                else if (keyword.isBlank()) "这个状态下还没有品牌"
                else "没有找到匹配的品牌"
            UrlRouter.setVisible(binding.brandAttendBar, canAttend)
            UrlRouter.setVisible(binding.ownerBar.btnAction, canAttend)
            buildStatusTabs()
            hasBrand = true
            loading = false
        } catch (exception: Exception) {
            // A cancelled load was replaced by a newer one (loadBrands), which owns the flag.
            if (exception is CancellationException) return@launch
            loading = false
            // Undoes the page advance so the next load retries the same page; page 1 is left as
            // is.
            if (page > 1) page--
            UrlRouter.setVisible(binding.brandProgress, false)
            binding.refreshLayout.isRefreshing = false
            if (exception is ApiException && exception.code == 401) {
                UrlRouter.showToast(this@loadBrandTask, "请先登录")
                startActivity(Intent(this@loadBrandTask, LoginActivity::class.java))
                finish()
                return@launch
            }
            binding.brandEmpty.text = when (exception) {
                is ApiException -> exception.message
                else -> getString(R.string.net_fail)
            }
            UrlRouter.setVisible(binding.brandEmpty, items.isEmpty())
            UrlRouter.showToast(this@loadBrandTask, binding.brandEmpty.text.toString())
        }
    }
