/*
 * Fetches the admin form for the activity's brand and kind, then fills the title, notice and
 * submit label and passes the form to the activity to render fields. On failure the notice line
 * becomes a tap-to-retry message. The finally block clears loadStarted and hides countProvider.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.ui.BrandAdminFormActivity

class BrandAdminFormLoader(private val activity: BrandAdminFormActivity) {

    suspend fun load() {
        val b = activity.binding
        try {
            // For kind "albumimg" the form is looked up by the parent id instead of the item id.
            val id = if (activity.kind == "albumimg") activity.parentId else activity.itemId
            val form = ApiClient.fetchBrandAdminForm(activity.brandId, id, activity.kind)
            activity.formData = form
            b.state.actionButton.text = if (form.title.isBlank()) b.state.actionButton.text else form.title
            b.lastKey.text = form.notice
            ViewUtils.setVisible(b.lastKey, form.notice.isNotBlank())
            b.otherProvider.text = if (form.submitLabel.isBlank()) "保存" else form.submitLabel
            activity.renderFields(form)
        } catch (e: Exception) {
            b.lastKey.text = (if (e is ApiException) e.message else "表单加载失败") + "\n点此重试"
            ViewUtils.setVisible(b.lastKey, true)
            b.lastKey.setOnClickListener { activity.load() }
        } finally {
            activity.loadStarted = false
            ViewUtils.setVisible(b.countProvider, false)
        }
    }
}
