/*
 * Loads one page of the order pool for the activity's current tab and applies it to the rider
 * screen. On success it stores the page, counts and tabs on the activity and merges any profile
 * into riderState. On a 403 error it rebuilds riderState from the error data and refreshes the
 * gate. Afterwards it clears the loading indicators, fills the adapter, rebuilds count-labelled
 * filter chips and sets the empty-state text, all of which read the values written above.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.JsonModelParser
import app.model.PtPoolRow as PtPoolOrder
import app.model.PtPoolPage
import cn.velbedex.ui.PtRiderActivity
import cn.velbedex.ui.ptREmpty
import cn.velbedex.ui.ptRProgress
import cn.velbedex.ui.ptRRefresh
import cn.velbedex.ui.ptRSeg
import java.util.concurrent.CancellationException

/**
 * loadType is sent as the page argument and stored in activity.page; 1 replaces the list, any
 * other value appends to it.
 */
class OrderListLoader(private val activity: PtRiderActivity, private val loadType: Int) {
    suspend fun load() {
        val orders = ArrayList<PtPoolOrder>()
        var loadMore = false
        var error = ""

        try {
            // A response that is not a PtPoolPage fails the cast and is handled below like any
            // other failure.
            val poolPage = ApiClient.fetchOrderPool(activity.initialTab, loadType, "") as PtPoolPage
            orders.addAll(poolPage.list)
            loadMore = poolPage.more
            activity.page = loadType
            activity.extras = poolPage.counts
            activity.items = poolPage.tabs

            val profile = poolPage.profile
            if (profile != null) {
                val currentState = activity.riderState
                activity.riderState = currentState.copy(profile = profile)
            }
        } catch (e: Exception) {
            // Cancellation returns at once, leaving the indicators, list and chips untouched.
            if (e is CancellationException) return
            // A blank or non-API error message falls back to a fixed text.
            error = if (e is ApiException && !e.message.isBlank()) e.message else "订单加载失败"
            // a 403 carries an updated state and button text for the rider
            if (e is ApiException && e.code == 403) {
                val data = e.data
                val btn = JsonModelParser.getString(data, "btn", "")
                val currentState = activity.riderState
                val currentBtn = currentState.btn
                var finalBtn = btn
                // A missing or blank button text keeps the current one.
                if (btn.isBlank()) {
                    finalBtn = currentBtn
                }
                val stateStr = JsonModelParser.getString(data, "state", "")
                // A state of "2" becomes 2; a missing or non-numeric value keeps the current
                // state.
                val newState = stateStr.toIntOrNull() ?: currentState.state
                val gateMessage = e.message

                val updatedState = currentState.copy(
                    state = newState,
                    tips = gateMessage,
                    btn = finalBtn
                )
                activity.riderState = updatedState
                // Called only after riderState holds the new values, so the gate reads them.
                PtRiderActivity.updateGate(activity)
            }
        }

        activity.loading = false
        val binding = activity.binding
        binding.ptRProgress.setVisible(false)
        binding.ptRRefresh.setRefreshing(false)
        // resumed records whether the server reported more pages.
        activity.resumed = loadMore

        if (activity.isFinishing) return

        val currentAdapter = activity.adapter
        if (loadType == 1) {
            currentAdapter.items.clear()
            currentAdapter.items.addAll(orders)
            currentAdapter.notifyDataSetChanged()
        } else {
            // With 20 rows and 10 new orders this notifies the range starting at 20 with 10 items.
            val start = currentAdapter.items.size
            currentAdapter.items.addAll(orders)
            currentAdapter.notifyItemRangeInserted(start, orders.size)
        }

        val serverItems = activity.items
        // Falls back to the built-in status list when the server sent no tabs.
        val statusItems = if (serverItems.isNotEmpty()) serverItems else PtRiderActivity.getStatusItems()

        val divider = binding.ptRSeg
        val chips = ArrayList<Pair<String, String>>()

        for (tabItem in statusItems) {
            val value = tabItem.value

            val categoryCount = activity.extras[value]
            // Server counts win; otherwise tab values "0" to "3" map to riderState counts, and any
            // other value counts as 0.
            val count = categoryCount ?: run {
                val key = when (value) {
                    "0" -> "pool"
                    "1" -> "wait"
                    "2" -> "doing"
                    "3" -> "done"
                    else -> ""
                }
                if (key.isEmpty()) 0
                else activity.riderState.counts[key] ?: 0
            }

            // With duplicate tab values, the first entry's label is used.
            val item = statusItems.firstOrNull { it.value == value }
            var label = item?.label ?: "全部"
            // A count of 3 turns label X into X(3); a zero count leaves the label bare.
            if (count > 0) {
                label = label + "(" + count + ")"
            }

            chips.add(Pair(value, label))
        }

        NavHelper.bindFilterChips(
            divider,
            chips,
            PtRiderLambda(activity, 1),
            PtRiderLambda(activity, 2)
        )

        // An error message takes priority over the per-tab empty text.
        if (error.isBlank()) {
            error = when (activity.initialTab) {
                0 -> "暂时没有可以接的单，下拉刷新"
                1 -> "还没有待取货的订单"
                2 -> "当前没有在配送的订单"
                3 -> "还没有已送达的订单"
                else -> "还没有接单记录"
            }
        }

        binding.ptREmpty.setText(error)
        // The empty view shows only when the adapter has no rows, so an error during append stays
        // hidden behind existing rows.
        binding.ptREmpty.setVisible(currentAdapter.items.size == 0)
    }
}

/** RiderPage's copy in the named form the loader calls; the given RiderPage.copy$default does the work (mask 2 keeps canTake). */
internal fun app.model.RiderPage.copy(
    state: Int = this.state,
    tips: String = this.tips,
    btn: String = this.btn,
    profile: app.model.PtProfile? = this.profile
): app.model.RiderPage = app.model.RiderPage.`copy$default`(this, state, tips, btn, profile, 2)
