/*
 * Loads errand order metadata into ErrandOrderFragment and rebuilds its UI in a fixed order:
 * state, colours, title, rider button, mod, category, segment, tips, form and notice. errorMessage
 * carries a failure past the try so the shared tail hides the progress view and, only on error,
 * shows the tip and dims the disabled submit button. Cancellation returns without touching views.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.api.ThemeColors
import java.util.concurrent.CancellationException

class PtMetaLoader(private val fragment: ErrandOrderFragment) {

    suspend fun load() {
        var errorMessage = ""
        try {
            val x = ApiClient.fetchOrderMeta()
            // The view may be gone once the fetch returns; returning here also skips the progress
            // cleanup below.
            if (fragment.binding == null) return
            fragment.state = x
            val context = fragment.requireContext()
            ViewUtils.colorForTheme(context, ThemeColors.getBrandColor(context), x.color)
            val b = fragment.binding!!
            b.ptnavtitle.text = if (x.navtitle.isBlank()) x.name else x.navtitle
            UrlRouter.setVisible(b.ptRiderBtn, x.riderOpen)
            if (x.mods.none { it.value == fragment.modType }) fragment.modType = fragment.resolveSelectedMod()
            fragment.applyCategorySelection(x)
            fragment.buildModSegment()
            fragment.updateTipsAndFollow()
            fragment.buildForm()
            fragment.showNoticeIfNeeded()
        } catch (e: Exception) {
            if (e is CancellationException) return
            errorMessage = if (e is ApiException && e.message.isNotBlank()) e.message else "跑腿数据加载失败"
        }
        val b = fragment.binding ?: return
        UrlRouter.setVisible(b.ptProgress, false)
        if (errorMessage.isNotBlank()) {
            b.ptTip.text = errorMessage
            UrlRouter.setVisible(b.ptTip, true)
            b.ptSubmit.isEnabled = false
            b.ptSubmit.alpha = 0.4f
        }
    }
}
