/*
 * Handles callbacks from the detail screen, with actionIndex choosing how value is read. At 0 it
 * is a picture index that opens the gallery. Otherwise it is a menu label that copies the group
 * code, reports, refreshes or opens a new post.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.api.AppPrefs as LocationHelper
import app.model.WxqDetail
import cn.velbedex.ui.GalleryActivity
import cn.velbedex.ui.LoginActivity
import cn.velbedex.ui.ReportActivity
import cn.velbedex.ui.WxqDetailActivity
import cn.velbedex.ui.WxqPostActivity

internal class WxqDetailActionHandler(
    private val activity: WxqDetailActivity,
    private val item: WxqDetail,
    private val actionIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (actionIndex) {
            0 -> {
                // value must be a Number here; anything else throws ClassCastException.
                val index = (value as Number).toInt()
                GalleryActivity.openGallery(activity, item.pics, index)
            }

            else -> {
                // value must be a String or null; any label not matched below, including null,
                // reaches the new-post branch.
                val action = value as String?
                when (action) {
                    "复制群口令" -> {
                        // A blank code only shows a toast, so nothing is put on the clipboard.
                        if (item.kouling.isBlank()) {
                            showToast(activity, "这条记录还没有" + "口令")
                        } else {
                            val clipboard = activity.getSystemService(
                                Context.CLIPBOARD_SERVICE
                            ) as ClipboardManager
                            clipboard.setPrimaryClip(
                                ClipData.newPlainText("口令", item.kouling)
                            )
                            showToast(activity, "已复制" + "口令")
                        }
                    }

                    "举报这个群" -> NavHelper.openReport(item.item.id, activity, item.item.url)
                    "刷新" -> activity.loadDetail()
                    else -> {
                        // Posting needs a login; without one the user is sent to the login screen
                        // instead of the post screen.
                        if (!LocationHelper.isLoggedIn()) {
                            showToast(activity, "请先登录")
                            activity.startActivity(
                                Intent(activity, LoginActivity::class.java)
                            )
                            return
                        }
                        activity.startActivity(
                            Intent(activity, WxqPostActivity::class.java).putExtra("id", 0)
                        )
                    }
                }
            }
        }
    }
}
