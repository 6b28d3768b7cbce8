/*
 * Submits a moderation form to the API from a coroutine, called either directly through run or as
 * a suspend lambda through invoke. On success it flags ThreadsActivity for reload, shows the
 * returned message and finishes the form activity with RESULT_OK. On failure it resets the form
 * and shows the error.
 */
package app.ui

import cn.velbedex.R
import cn.velbedex.ui.ModFormActivity
import cn.velbedex.ui.ThreadsActivity
import app.api.ApiClient

class SubmitModJob(
    private val map: LinkedHashMap<String, String>,
    private val adapter: ModFormActivity,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()


    suspend fun run() {
        val msg: String
        try {
            val apiResult = ApiClient.moderate(map)
            msg = apiResult as String

        } catch (e: Exception) {
            // Clearing busy and restoring the button label lets the user submit again.
            adapter.busy = false
            adapter.binding.submitButton.text = "确认执行"
            showToast(adapter, e.message ?: adapter.getString(R.string.mod_failed))

            return

        }

        ThreadsActivity.needsReload = true
        showToast(adapter, msg)
        adapter.setResult(android.app.Activity.RESULT_OK)
        adapter.finish()
    }
}
