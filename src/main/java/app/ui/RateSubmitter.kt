/*
 * Collects the five star scores, the trimmed business review and the photo paths, submits them
 * with the comment, and on success returns RESULT_OK and closes. Any failure shows a toast, and
 * submitting is cleared either way.
 */
package app.ui

import android.app.Activity
import android.widget.EditText
import app.api.ApiClient
import cn.velbedex.ui.DjRateActivity

suspend fun DjRateActivity.submitRating(comment: String) {
    try {
        try {
            val scores = (1..5).map { stars[it] }
            val businessReview = (binding.top as EditText).text.toString().trim()
            ApiClient.submitRating(dispatchId, orderId, comment, scores, picPaths, businessReview)
            UrlRouter.showToast(this, "评价成功")
            setResult(Activity.RESULT_OK)
            finish()
        } catch (e: Exception) {
            val msg = e.message
            UrlRouter.showToast(this, msg ?: "评价提交失败")
        }
    } finally {
        submitting = false
    }
}
