/*
 * Fetches a delivery-fee quote for an errand order and shows the fee, the distance, the discount
 * and the order button's state. It also posts a refund action for an order card. A null quote
 * shows a calculating message, "¥0" and a disabled button.
 */
package app.ui

import android.widget.TextView
import app.api.ApiClient
import app.api.PostRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.PtCard as RtOrder
import app.ui.ErrandOrderFragment as ShequOrderFragment

suspend fun ShequOrderFragment.loadShippingFee() {
        val fare = ApiClient.instance.loadRtPrice(buildOrderParams())
        val currentBinding = binding ?: return
        fareInfo = fare
        // The distance part appears only when distance is above 0.0, for example "全程 3.5 公里".
        currentBinding.titleText.text = when {
            fare == null -> "配送费计算中…"
            fare.distance > 0.0 -> "配送费 ¥${fare.fareText} · 全程 ${fare.distance} 公里"
            else -> "配送费 ¥${fare.fareText}"
        }
        (currentBinding.overlaySeven as TextView).text = fare?.storeYhText ?: ""
        (currentBinding.overlaySix as TextView).text = fare?.let { "¥${it.priceText}" } ?: "¥0"
        // Ordering needs a quote with fare above 0. A fare of 0 dims the button to 0.4 alpha and
        // shows the not-deliverable label.
        val deliverable = fare != null && fare.fare > 0
        (currentBinding.overlayThree as TextView).isEnabled = deliverable
        (currentBinding.overlayThree as TextView).alpha = if (deliverable) 1f else 0.4f
        (currentBinding.overlayThree as TextView).text = if (deliverable) "立即下单" else "暂不可配送"
    }

/**
 * Posts act=refund with the card's itemId on the IO dispatcher; the reply is discarded.
 */
suspend fun RtOrder.requestRefund() {
        withContext(
            Dispatchers.IO,
            PostRequest(
                "rtact",
                mapOf(
                    "id" to id.toString(),
                    "act" to "refund"
                ),
                null
            ) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
        )
    }

/** An errand order's id, as the refund action sends it. */
private val RtOrder.id: Int get() = itemId
