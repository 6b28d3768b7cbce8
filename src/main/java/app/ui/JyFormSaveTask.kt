/*
 * Submits the profile form to the jysave endpoint on the IO dispatcher. On success it may launch a
 * separate monolog save, toasts the server message or a section-based fallback, sets hasProfile
 * and reloads the form. Errors other than cancellation go to AppUi.handleError with a
 * JyFormAction. The submit button is re-enabled after a success or a handled error.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.api.PostRequest
import app.model.JsonModelParser
import app.model.RawConfig
import cn.velbedex.ui.JyFormActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 保存资料表单。
 */
class JyFormSaveTask(
    private val formData: LinkedHashMap<String, Any?>,
    private val activity: JyFormActivity,
    private val info: RawConfig
) : suspend (CoroutineScope) -> Unit {

    /** The form the submit button launches: the block with its (unused) continuation. */
    constructor(formData: LinkedHashMap<String, Any?>, activity: JyFormActivity, info: RawConfig, completion: kotlin.coroutines.Continuation<*>?) : this(formData, activity, info)

    /**
     * The scope argument is ignored, so both entry points run the same body.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            val json: JSONObject = withContext(Dispatchers.IO) {
                (PostRequest("jysave", formData, null) as suspend CoroutineScope.() -> JSONObject)(this)
            }

            if (activity.currentSection == "basic") {
                val monologText = (activity.fieldValues["content"] as String?).orEmpty()
                // Only non-blank content that differs from info.getString("basic_text", "monolog")
                // triggers the extra save. Resubmitting unchanged text therefore sends nothing
                // more.
                if (!monologText.isBlank() && monologText != info.getString("basic_text", "monolog")) {
                    // Launched in the activity's lifecycle scope, so it runs on its own. It is not
                    // awaited before the toast and the form reload.
                    activity.lifecycleScope.launch {
                        saveMonolog(monologText)
                    }
                }
            }

            val message = JsonModelParser.getString(json, "msg", "").takeIf { !it.isBlank() }
                ?: if (activity.currentSection == "basic") "资料已保存" else "已更新"
            UrlRouter.showToast(activity, message)
            activity.hasProfile = true
            activity.loadForm()
        } catch (e: Exception) {
            // On cancellation, return early and leave the submit button disabled.
            if (e is CancellationException) return
            AppUi.handleError(activity, e, JyFormAction(activity, 0))
        }
        // Re-enable the submit button after both success and handled errors.
        activity.binding.jySubmit.isEnabled = true
        activity.binding.jySubmit.alpha = 1f
    }
}
