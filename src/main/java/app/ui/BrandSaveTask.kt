/*
 * Saves brand admin attributes through ApiClient and closes the form activity on success. On
 * failure it shows the ApiException's msg or a fallback text. Whatever the outcome, the finally
 * block clears activity.submitted and re-enables otherProvider at full alpha, so the save control
 * works again.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.BaForm
import cn.velbedex.ui.BrandAdminFormActivity
import java.util.LinkedHashMap

class BrandSaveTask(
    private val activity: BrandAdminFormActivity,
    private val form: BaForm,
    private val attributes: LinkedHashMap<String, Any?>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the save button launches as a block. */
    constructor(activity: BrandAdminFormActivity, form: BaForm, attributes: LinkedHashMap<String, Any?>, completion: kotlin.coroutines.Continuation<*>?) : this(activity, form, attributes)

    /**
     * Runs as a coroutine block; the scope argument is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        try {
            val response = ApiClient.saveBrandAdmin(
                brandId = activity.brandId,
                kind = form.kind,
                itemId = form.id,
                attributes = attributes,
                parentId = form.parentId
            )
            val msg = response.msg
            // A blank server message falls back to a fixed success text, so a toast always
            // appears.
            if (msg.isBlank()) {
                "保存成功"
            } else {
                msg
            }.let { message ->
                ViewUtils.showToast(activity, message)
            }
            // -1 is Activity.RESULT_OK; it is reported to the caller before finish.
            activity.setResult(-1)
            activity.finish()
        } catch (e: Exception) {
            ViewUtils.showToast(
                activity,
                if (e is ApiException) e.msg else "保存失败"
            )
        } finally {
            activity.submitted = false
            activity.binding.otherProvider.isEnabled = true
            activity.binding.otherProvider.alpha = 1f
        }
    }
}
