/*
 * Replaces the activity's chat list with page 1 from the API, keeping only "user" and "kefu"
 * rooms, then toggles the empty and list views; on failure it redirects to login or shows a toast.
 * The finally block clears the loading and refresh flags however the load ends.
 */
package app.ui

import android.content.Intent
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.ui.ChatListActivity
import cn.velbedex.ui.LoginActivity

internal class ChatListLoadCoroutine(
    private val activity: ChatListActivity
) {
    suspend fun invoke() {
        try {
            val firstPage = ApiClient.instance.loadChats(page = 1)
            // Clearing only after the request returns means a failed load leaves the old items
            // shown.
            activity.items.clear()
            activity.items.addAll(firstPage.rooms.filter {
                it.kind == "user" || it.kind == "kefu"
            })
            activity.showPage(firstPage)
            activity.adapter.refresh()
            // Visibility follows the filtered list, so a page with only other room kinds shows the
            // empty view.
            activity.b.empty.visible(activity.items.isEmpty())
            activity.b.list.visible(activity.items.isNotEmpty())
            activity.loaded = true
        } catch (e: ApiException) {
            // 401: session expired, send the user back to login
            if (e.code == 401) {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            } else {
                activity.showToast(e.message ?: "加载失败")
            }
        } catch (e: Exception) {
            activity.showToast("加载失败，请下拉重试")
        } finally {
            activity.loading = false
            activity.b.activity.isRefreshing = false
        }
    }
}
