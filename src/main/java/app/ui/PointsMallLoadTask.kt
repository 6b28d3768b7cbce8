/*
 * Loads a page of the points mall for the activity's category and keyword and renders it. A
 * failure clears the loading flag. On a 401 the user is sent to login; otherwise the error is
 * shown in the tip or as a toast. Mode 1 is a full reload: it applies the mall's colour, names and
 * paging, clears both rows and rebuilds the category tabs. Other modes go straight to rendering
 * items and refreshing the header.
 */
package app.ui

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.api.ApiClient
import app.api.ApiException
import app.model.QgCategory
import cn.velbedex.R
import cn.velbedex.ui.JfActivity
import cn.velbedex.ui.LoginActivity
import java.util.concurrent.CancellationException

internal suspend fun pointsMallLoadTask(mode: Int, activity: JfActivity) {
    val p = try {
        ApiClient.fetchPointsMall(mode, activity.categoryId, activity.keyword)
    } catch (e: Exception) {
        activity.loading = false
        // A cancelled load ends quietly, with no tip or toast.
        if (e is CancellationException) return
        val ex = e as Exception
        if (ex is ApiException && ex.code == 401) {
            UrlRouter.showToast(activity, "请先登录")
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        } else {
            // While loadState is 0 the error goes into the inline tip; in any other state it is
            // shown as a toast.
            if (activity.loadState == 0) {
                UrlRouter.setVisible(activity.holder.tip, true)
                activity.holder.tip.text = ex.message ?: "积分商城加载失败，点击重试"
            } else {
                UrlRouter.showToast(activity, ex.message ?: "积分商城加载失败")
            }
            activity.holder.txtCount.text = "加载失败，点击重试"
        }
        return
    }
    activity.loading = false
    // The activity may have closed while the request ran, and its views are then left untouched.
    if (activity.isFinishing) return
    if (mode == 1) {
        activity.accentColor =
            ViewUtils.parseHexColor(p.color, activity.accentColor)
        activity.empty = p.empty
        activity.pointsName = if (p.credit.isBlank())
            "积分" else p.credit
        activity.holder.toolbar.txtTitle.text = if (p.name.isBlank())
            "积分商城" else p.name
        activity.pageCount = p.total
        activity.hasMore = p.hasMore
        activity.loadState = 0
        UrlRouter.setVisible(activity.holder.tip, false)
        activity.holder.itemList.removeAllViews()
        activity.holder.tabRow.removeAllViews()
        // 重建顶部分类 tab 行。
        for (c in p.tabs as List<QgCategory>) {
            // Only the tab for the current category gets accent-coloured bold text. Each tab gets
            // its underline bar, but the bar is made visible only when the tab is selected.
            val selected = c.categoryId == activity.categoryId
            val tab = LinearLayout(activity)
            tab.orientation = LinearLayout.VERTICAL
            tab.gravity = Gravity.CENTER_HORIZONTAL
            tab.setPadding(activity.dp(14), 0, activity.dp(14), 0)
            val name = TextView(activity)
            name.textSize = 15f
            name.setTextColor(
                if (selected) activity.accentColor else activity.getColor(R.color.ink_sub))
            if (selected) name.setTypeface(name.typeface, Typeface.BOLD)
            name.text = c.categoryName
            name.isSingleLine = true
            tab.addView(name, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT))
            val bar = View(activity)
            bar.background = GradientDrawable().apply {
                // This gives a 2dp corner radius, expressed in pixels.
                cornerRadius = activity.resources.displayMetrics.density * 2f
                setColor(activity.accentColor)
            }
            UrlRouter.setVisible(bar, selected)
            val lp = LinearLayout.LayoutParams(activity.dp(12), activity.dp(4))
            lp.topMargin = activity.dp(3)
            tab.addView(bar, lp)
            // The selected flag captured while building the tabs is passed to switchTab along with
            // the tab's category id.
            tab.setOnClickListener { activity.switchTab(selected, c.categoryId) }
            activity.holder.tabRow.addView(tab, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT))
        }
    }
    // This runs in every mode, and in mode 1 only after the tabs are rebuilt.
    activity.renderItems(p.items)
    activity.refreshHeader()
}
