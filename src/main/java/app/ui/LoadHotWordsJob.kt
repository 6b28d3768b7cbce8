/*
 * Loads the community meta, keeps its conf in helper, sets the search hint and fills the footer
 * with one clickable chip per hot word.
 */
package app.ui

import android.widget.LinearLayout
import android.widget.TextView
import app.api.ApiClient
import cn.velbedex.R
import cn.velbedex.ui.QzSearchActivity

suspend fun QzSearchActivity.loadHotWordsJob() {
try {
    val meta = ApiClient.loadCommunityMeta()
    helper = meta.conf
    // A blank searchTips falls back to the built-in hint.
    binding.inputField.hint = if (helper.searchTips.isBlank()) "搜索圈子内容" else helper.searchTips
    val words = helper.hotWords
    if (words.isEmpty()) {
        binding.sHotBox.setVisible(false)
        return
    }
    binding.sHotBox.setVisible(true)
    (binding.footerLayout as LinearLayout).removeAllViews()
    for (word in words) {
        val chip = layoutInflater.inflate(R.layout.view_chip, binding.footerLayout as LinearLayout, false) as TextView
        chip.text = word.word
        chip.setOnClickListener { onHotWordClick(word) }
        (binding.footerLayout as LinearLayout).addView(chip)
    }
} catch (e: Exception) {
    // Any failure hides the hot-word box instead of reporting an error.
    binding.sHotBox.setVisible(false)
}
}
