/*
 * Fetches hot search terms and rebuilds SearchActivity's header label and chip row from them.
 * Errors from the request or from building the chips are swallowed without a toast.
 */
package app.ui

import android.view.LayoutInflater
import android.widget.TextView
import app.api.ApiClient
import cn.velbedex.R
import cn.velbedex.ui.SearchActivity

/**
 * 搜索首屏热搜词加载。加载失败时保持默认状态，不提示。
 */
class SearchTagsLoader(private val activity: SearchActivity) {
    suspend fun load() {
        val tagsRes = try {
            ApiClient.searchAll(gotype = 1, reverse = "", softcrc = "all", writecount = true)
        } catch (_: Exception) {
            return  // 加载失败保持默认状态不提示
        }
        try {
            // An empty hot list returns before removeAllViews, so the chips already shown stay in
            // place.
            if (tagsRes.hot.isEmpty()) return
            // A blank hotTitle falls back to a default header text.
            activity.binding.headerLabel.text = tagsRes.hotTitle.ifBlank { "大家都在搜" }
            activity.binding.flowLayout.removeAllViews()
            val inflater = LayoutInflater.from(activity)
            tagsRes.hot.forEach { tag ->
                val chip = inflater.inflate(R.layout.view_chip, activity.binding.flowLayout, false) as TextView
                chip.text = tag
                chip.isSelected = false
                // Each chip captures its own tag, so tapping it searches that exact term.
                chip.setOnClickListener { activity.search(tag, 1) }
                activity.binding.flowLayout.addView(chip)
            }
        } catch (_: Exception) {
            // 出错时保持默认状态
        }
    }
}
