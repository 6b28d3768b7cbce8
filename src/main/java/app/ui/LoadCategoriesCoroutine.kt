/*
 * Fetches community metadata for the circle-creation screen, stores its config and id/name
 * category pairs, and fills the category picker. It then writes review notes into the progress
 * view.
 */
package app.ui

import android.widget.TextView
import app.api.ApiClient
import cn.velbedex.ui.QzCreateActivity

/** 拉取开圈分类与审核条件 */
internal suspend fun QzCreateActivity.loadCategories() {
    try {
        val meta = ApiClient.instance.loadCommunityMeta()
        state = meta.conf
        categories = meta.cats.map { it.id.toString() to it.name }
        populateCategories()
        val info = buildList {
            add("圈子创建后需要管理员审核，通过后才能在广场展示和发布内容。")
            // The agreement line appears only when agreement text is present, and a blank
            // agreement title falls back to a default name.
            if (!state.agreement.isBlank()) {
                val name = state.agreementTitle.ifBlank { "圈子公约" }
                add("$name：${state.agreement}")
            }
        }
        (binding.progressBar as TextView).text = info.joinToString("\n")
    } catch (e: Exception) {
        (binding.progressBar as TextView).text = "分类加载失败，可直接提交创建申请"
    }
}
