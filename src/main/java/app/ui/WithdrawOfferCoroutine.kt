/*
 * Submits a cancel bid for the quote, then toasts and runs onDone; if submitBid throws, neither
 * follows.
 */
package app.ui

import android.content.Context
import app.api.ApiClient

class WithdrawOfferCoroutine(
    private val quoteId: Int,
    private val bidType: Int,
    private val ctx: Context,
    private val onDone: () -> Unit
) {
    suspend operator fun invoke() {
        ApiClient.submitBid(quoteId, bidType, 24, "cancel", null, null)
        UrlRouter.showToast(ctx, "已撤回报价")
        onDone()
    }
}
