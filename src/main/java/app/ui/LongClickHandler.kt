/*
 * Handles a long press by choosing a branch from kind. Some branches copy text to the clipboard,
 * and the others pass payload to a callback, adapter or activity held in target. Both target and
 * payload are cast to the types that branch expects without a check, so a kind paired with the
 * wrong objects throws ClassCastException when pressed. Any kind other than 0 to 5 treats payload
 * as a Post.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.model.BmxTel
import app.model.ChatMessage
import app.model.ChatRoom
import app.model.LocalCenter
import app.model.Post
import app.model.FeedItem as Route
import app.model.QzComment as Topic
import cn.velbedex.ui.ChatActivity
import cn.velbedex.ui.ChatListActivity
import cn.velbedex.ui.LocalCenterActivity
import cn.velbedex.ui.ThreadActivity

/**
 * 按 [kind] 分派的长按监听器：复制文本，或把 [payload] 交给 [target] 处理；始终消费长按事件。
 */
class LongClickHandler(
    val target: Any,
    val kind: Int,
    val payload: Any,
) : android.view.View.OnLongClickListener {

    override fun onLongClick(v: android.view.View): Boolean {
        when (kind) {
            0 -> {
                // 把条目交给复制回调
                val t = payload as BmxTel
                (target as (BmxTel) -> Any?).invoke(t)
            }
            1 -> {
                // 聊天消息：复制文本
                val activity = target as ChatActivity
                val m = payload as ChatMessage
                val text = m.previewText()
                // Only the clipboard steps in this branch are guarded. A failure there shows a
                // failure toast instead of propagating.
                try {
                    val manager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    manager.setPrimaryClip(ClipData.newPlainText("chat", text))
                    UrlRouter.showToast(activity, "已复制")
                } catch (e: Exception) {
                    UrlRouter.showToast(activity, "复制失败")
                }
            }
            2 -> {
                // 会话行：复制对方 UID
                val activity = target as ChatListActivity
                val r = payload as ChatRoom
                val manager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val uid = r.peer
                // The peer UID is copied in its string form and also shown in the toast.
                manager.setPrimaryClip(ClipData.newPlainText("peer", uid.toString()))
                UrlRouter.showToast(activity, "对方 UID：$uid")
            }
            3 -> {
                // 把条目交给回调
                val cb = target as (Route) -> Any?
                cb(payload as Route)
            }
            4 -> {
                // 复制 UID
                val d = payload as LocalCenter
                (target as LocalCenterActivity).copyText(d.uid.toString(), "UID 已复制")
            }
            5 -> {
                // 把话题交给适配器的长按回调
                val tf = payload as Topic
                (target as ThreadFeedAdapter).toggleTopic(tf)
            }
            else -> {
                // 帖子楼层：交给所在的 ThreadActivity 处理
                val p = payload as Post
                ((target as ForumListAdapter).primaryListener as ThreadActivity).onPostLongClick(p)
            }
        }
        // Every branch returns true, so the press is always reported as consumed and the view does
        // not go on to perform a click.
        return true
    }
}
