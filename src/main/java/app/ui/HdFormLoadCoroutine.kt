/*
 * Loads the home metadata and, when editing an existing form, its detail, then binds either the
 * form or a no-store state onto the activity. Only enabled stores count as options. With no form
 * id and no option, the form and category card are hidden and the submit button is relabelled.
 * Otherwise the detail is bound first, then the selection is checked, then the card is bound.
 * Failures other than cancellation end up in errMsg, which is shown after the progress view is
 * hidden.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.HdFormActivity
import java.util.concurrent.CancellationException
import app.model.HdDetail
import app.model.HdOpt

internal suspend fun HdFormActivity.loadHdForm() {
    var errMsg = ""
    try {
        val meta = ApiClient.getHomeData()
        this@loadHdForm.meta = meta
        val options = (meta.user.stores as List<HdOpt>).filter { it.enabled }
        // An existing form (formId > 0) is still loaded even when no store is enabled.
        if (formId <= 0 && options.isEmpty()) {
            noStore = true
            UrlRouter.setVisible(binding.hdScroll, false)
            UrlRouter.setVisible(binding.hdCatCard, false)
            binding.hdTip.text =
                "发布活动需要先有一个审核通过的主办商家，APP 内暂不支持创建商家，请到网页端「同城商家」添加。"
            UrlRouter.setVisible(binding.hdTip, true)
            binding.hdSubmit.text = "去创建商家"
        } else {
            var detail: HdDetail? = null
            if (formId > 0) {
                detail = ApiClient.fetchHdDetail(formId)
                // A null detail skips bindDetail, but bindCard below still runs with null.
                if (detail != null) bindDetail(detail)
            }

            // selectedId 5 stays only if some option's value is "5"; otherwise the first option is
            // taken, and a non-numeric value gives 0.
            val selectedValid = selectedId > 0 && options.any { it.value == selectedId.toString() }
            if (!selectedValid && options.isNotEmpty()) {
                selectedId = options.first().value.toIntOrNull() ?: 0
                selectedLabel = options.first().label
            }
            bindCard(detail)
        }
    } catch (e: Exception) {
        // Returning here leaves the progress view showing.
        if (e is CancellationException) return
        errMsg = e.message ?: "加载失败"
    }
    UrlRouter.setVisible(binding.hdProgress, false)
    // A blank errMsg means the load succeeded.
    if (!errMsg.isBlank()) {
        binding.hdTip.text = errMsg
        UrlRouter.setVisible(binding.hdTip, true)
        UrlRouter.showToast(this, errMsg)
    }
}
