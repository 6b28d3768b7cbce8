/*
 * Loads today's thread ranking by heat and shows at most 15 entries; on any error, the tag area is
 * cleared and shows a single hint.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.api.ApiService
import cn.velbedex.ui.SignActivity
import kotlinx.coroutines.launch

fun SignActivity.loadSignRankTask() {
    lifecycleScope.launch {
        try {
            val rank = ApiService.fetchRankList(15, "thread", "heats", "today")
            applyHotList(rank.items.take(15))
        } catch (exception: Exception) {
            binding.tags.removeAllViews()
            binding.tags.addView(createHint("今日热榜暂时无法加载"))
        }
    }
}
