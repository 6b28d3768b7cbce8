/*
 * Fetches the first page of the current user's threads and shows up to five in the fragment's
 * list; tapping one opens LocalActivity with that item's id.
 */
package app.ui

import android.content.Intent
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.FeedItem
import app.api.ApiClient
import app.api.AppPrefs
import cn.velbedex.ui.LocalActivity

suspend fun MineFragment.loadList(content: LinearLayout) {
    try {
        val result = ApiClient.loadMyThreads(AppPrefs.getUid(), 1)
        // Stops quietly if the fragment's view binding is gone when the request returns.
        val views = binding ?: return
        val items = result.items.take(5)
        content.setVisible(items.isNotEmpty())
        if (items.isEmpty()) return
        (views.list as RecyclerView).adapter = PageAdapter(items) { item ->
            startActivity(Intent(requireContext(), LocalActivity::class.java).putExtra("id", (item as FeedItem).id))
        }
    } catch (_: Exception) {
        // Any failure hides the section rather than showing an error.
        content.setVisible(false)
    }
}
