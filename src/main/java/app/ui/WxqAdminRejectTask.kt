/*
 * Sends a "reject" audit for the item with the entered text, toasts the server's reply and reloads
 * the list; errors show the API message or the generic network-failure string.
 */
package app.ui

import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.api.ApiException
import app.api.ApiService
import app.model.WxqMineItem
import cn.velbedex.R
import cn.velbedex.ui.WxqAdminActivity
import kotlinx.coroutines.launch

fun WxqAdminActivity.rejectWxqItemTask(item: WxqMineItem, input: EditText) {
    lifecycleScope.launch {
        try {
            val message = ApiService.auditItem(item.item.id, "reject", input.text.toString())
            UrlRouter.showToast(this@rejectWxqItemTask, message)
            // Reloads only after the request succeeds, so the list shows the item's changed state.
            loadItems()
        } catch (exception: Exception) {
            UrlRouter.showToast(
                this@rejectWxqItemTask,
                if (exception is ApiException) exception.message else getString(R.string.net_fail)
            )
        }
    }
}
