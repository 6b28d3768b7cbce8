/*
 * Loads home metadata into a GuestListFragment: the title, up to four stat entries, the brand
 * colour, the navigation grid and the tabs. If binding is null once the request returns, no views
 * are touched. A 404 ApiException puts its message in the empty box, shown only when there are no
 * items, and hides the join view. Other failures are ignored.
 */
package app.ui

import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.LambdaActionHandler as NavItemClick
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R

suspend fun JyDetailLoad(fragment: GuestListFragment) {
    try {
        val body = ApiClient.instance.getHomeMeta()
        // 视图已销毁时不再更新界面
        if (fragment.binding == null) return
        fragment.filter = body
        val ctx = fragment.requireContext()
        val color = body.color
        val nav = body.nav
        val stat = body.stat
        // The colour comes from local_brand and the server colour, and the adapter reuses it so
        // list items match the header.
        fragment.brandColor = ViewUtils.colorForTheme(ctx, ContextCompat.getColor(ctx, R.color.local_brand), color)
        fragment.adapter.defaultColor = fragment.brandColor

        fragment.binding!!.jyTitle.text = body.title.ifBlank { "相亲交友" }
        // With five stat entries, only the first four are formatted and joined with "  ·  ", and
        // an empty list hides the line.
        val statLine = stat
            .take(4)
            .joinToString("  ·  ", transform = ItemFormatter.FORMATTER_11 as (Any?) -> CharSequence)
        fragment.binding!!.jyStat.text = statLine
        fragment.binding!!.jyStat.isVisible = stat.isNotEmpty()

        AppUi.fillCategoryGrid(fragment.binding!!.jyNav as LinearLayout, nav, NavItemClick(fragment, 0))
        (fragment.binding!!.jyNavBox as HorizontalScrollView).isVisible = nav.isNotEmpty()
        fragment.bindTabs()
    } catch (e: Exception) {
        // Binding is checked again because the view can be destroyed while the request is pending.
        if (e is ApiException && e.code == 404 && fragment.binding != null) {
            fragment.binding!!.jyEmpty.text = e.message
            fragment.binding!!.jyEmptyBox.isVisible = fragment.items.isEmpty()
            fragment.binding!!.jyJoin.isVisible = false
        }
    }
}
