/*
 * Loads the user's followed accounts into the shared followers list. It then re-runs
 * QzPublishActivity.filterMentions with the text currently in the input, so the suggestions
 * include the new entries.
 */
package app.ui

import android.widget.EditText
import android.widget.TextView

import androidx.emoji2.text.MergedRowBinding

import app.api.ApiService
import app.model.QzPerson

import cn.velbedex.ui.QzPublishActivity

import java.util.ArrayList
import kotlin.coroutines.cancellation.CancellationException

class QzPublishFollowLoader(
    private val followers: ArrayList<QzPerson>,
    private val binding: MergedRowBinding,
    private val adapter: MultiTypeAdapter
) {

    suspend fun load() {
        try {
            val result = ApiService.fetchUserList(1, 0, "follow")
            // Entries are appended to whatever the list already holds, not swapped in.
            followers.addAll(result.first)
            QzPublishActivity.filterMentions(
                followers,
                adapter,
                binding,
                (binding.c as EditText).text.toString()
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally instead of showing the
            // failure text.
            throw e
        } catch (e: Exception) {
            (binding.b as TextView).text = "关注列表加载失败"
            // Any other failure shows the error text instead of suggestions.
            UrlRouter.setVisible(binding.b as TextView, true)
        }
    }
}
