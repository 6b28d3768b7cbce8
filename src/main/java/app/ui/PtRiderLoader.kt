/*
 * Loads the rider profile and sets up the rider screen from it. The state is stored on the
 * activity. Its color is combined with the theme's brand color for the adapter, and its platform
 * name becomes the toolbar title before the gate and profile views update. An open rider who can
 * take orders goes on to page 1 of the orders. Otherwise, or on error, a message is shown instead.
 */
package app.ui

import app.api.ApiException
import app.api.ApiService
import app.api.ThemeColors
import cn.velbedex.ui.PtRiderActivity
import cn.velbedex.ui.ptGate
import cn.velbedex.ui.ptGateBtn
import cn.velbedex.ui.ptREmpty
import cn.velbedex.ui.ptRProgress
import cn.velbedex.ui.ptRRefresh
import cn.velbedex.ui.ptRSeg
import app.ui.binding.ToolbarBinding
import java.util.concurrent.CancellationException

internal suspend fun loadPtRider(activity: PtRiderActivity) {
    try {
        val rider = ApiService.instance.fetchRider()
        val state = rider
        // Stored first, because the open and can-take checks below read the state back from the
        // activity rather than from the local value.
        activity.riderState = state
        val source = rider
        val color = source.color
        val brand = ThemeColors.getBrandColor(activity)
        val ptBrand = ViewUtils.colorForTheme(activity, brand, color)
        val themeColor = ptBrand
        activity.adapter.defaultColor = themeColor
        val info = rider
        val name = info.platformName
        // A blank platform name falls back to the default rider-center title, which the error path
        // also uses.
        val title = if (name.isBlank()) "骑手中心" else name
        val owner = activity.binding.owner as ToolbarBinding
        owner.titleText.text = title
        PtRiderActivity.updateGate(activity)
        PtRiderActivity.updateProfile(activity)
        val page = activity
        val current = page.riderState
        val open = current.riderOpen
        if (open) {
            val screen = activity
            val latest = screen.riderState
            val canTake = latest.canTake
            if (canTake) {
                val target = activity
                val host = target
                host.loadOrders(1)
                // Returning here skips hiding the progress view and showing the empty message
                // below.
                return
            }
        }
        // Reached when the rider is closed or cannot take orders: the server's tips, or a default
        // cannot-take-orders text, are shown.
        val progressHost = activity
        val progressBinding = progressHost.binding
        val progress = progressBinding.ptRProgress
        UrlRouter.setVisible(progress, false)
        val emptyHost = activity
        val emptyBinding = emptyHost.binding
        val emptyText = emptyBinding.ptREmpty
        val tipsSource = rider
        val tips = tipsSource.tips
        val emptyMessage = if (tips.isBlank()) "暂不能接单" else tips
        emptyText.setText(emptyMessage)
        val shownHost = activity
        val shownBinding = shownHost.binding
        val ptREmpty = shownBinding.ptREmpty
        UrlRouter.setVisible(ptREmpty, true)
    } catch (e: Exception) {
        // A cancelled load leaves the views as they are.
        if (e is CancellationException) return
        val failedHost = activity
        val failedBinding = failedHost.binding
        val failedProgress = failedBinding.ptRProgress
        UrlRouter.setVisible(failedProgress, false)
        val gateHost = activity
        val gateBinding = gateHost.binding
        val ptGate = gateBinding.ptGate
        UrlRouter.setVisible(ptGate, true)
        val titleHost = activity
        val titleBinding = titleHost.binding
        val detailText = titleBinding.detailText
        detailText.setText("骑手中心")
        val error = e
        // Only an ApiException with a non-blank message shows that message; blank messages and
        // other exceptions get the generic retry text.
        val errorText = if (error is ApiException) {
            val message = error.errorMessage
            if (!message.isBlank()) message else "加载失败，请稍后重试"
        } else "加载失败，请稍后重试"
        val messageHost = activity
        val messageBinding = messageHost.binding
        val subtitleText = messageBinding.subtitleText
        subtitleText.setText(errorText)
        val buttonHost = activity
        val buttonBinding = buttonHost.binding
        val ptGateBtn = buttonBinding.ptGateBtn
        // The gate shows the error without its button, and the empty message is hidden.
        UrlRouter.setVisible(ptGateBtn, false)
        val hiddenHost = activity
        val hiddenBinding = hiddenHost.binding
        val hiddenEmpty = hiddenBinding.ptREmpty
        UrlRouter.setVisible(hiddenEmpty, false)
    }
}
