/*
 * Loads landing metadata and, for an existing listing, its detail form, then binds both to the
 * activity. The progress view is hidden on every path. A non-cancellation error is shown in the
 * tip view and in a toast.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.LgPublishActivity
import java.util.concurrent.CancellationException
import org.json.JSONObject

/**
 * 加载发布招聘表单与元数据。
 */
class LgPublishLoadTask(private val activity: LgPublishActivity) {

    suspend operator fun invoke() {
        var error = ""

        try {
            val info = ApiClient.loadLandingMeta()
            activity.formOptions = info

            var listingId = ""
            val id = activity.listingId
            // A listingId of zero or less counts as a new listing. In that case an empty
            // JSONObject and an empty region text are bound.
            val form = if (id <= 0) {
                JSONObject()
            } else {
                val detail = ApiClient.fetchJobDetail(id)
                listingId = detail.regionText
                detail.form
            }

            activity.bindForm(info, form, listingId)
        } catch (e: Exception) {
            if (e !is CancellationException) {
                error = e.message ?: "加载失败"
            }
        }

        UrlRouter.setVisible(activity.b.lgProgress, false)

        if (!error.isBlank()) {
            activity.b.lgTip.text = error
            UrlRouter.setVisible(activity.b.lgTip, true)
            UrlRouter.showToast(activity, error)
        }
    }
}
