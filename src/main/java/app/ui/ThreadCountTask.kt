/*
 * Sets threadCount to the unread count from the API, or to 0 if the call throws.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.api.ApiService
import cn.velbedex.ui.ThreadActivity
import kotlinx.coroutines.launch

fun ThreadActivity.loadThreadCountTask() {
    lifecycleScope.launch {
        threadCount = runCatching { ApiService.getUnreadCount() }.getOrDefault(0)
    }
}
