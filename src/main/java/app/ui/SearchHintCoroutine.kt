/*
 * Fetches search categories, sets the input placeholder from them, and loads hot searches when no
 * keyword is typed.
 */
package app.ui

import android.widget.EditText
import app.api.ApiClient
import app.model.ScCats
import cn.velbedex.ui.ScSearchActivity

/** 拉取搜索分类与输入框占位词 (suspend) */
internal suspend fun ScSearchActivity.loadSearchHint() {
    val meta: ScCats = try {
        ApiClient.instance.fetchCategories()
    } catch (e: Exception) {
        // Any fetch failure leaves the screen unchanged.
        return
    }
    if (isFinishing) return
    searchMeta = meta
    (binding.lastKey as EditText).hint = meta.placeholder
    if (keyword.isBlank()) loadHotSearch()
}
