package app.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import app.model.MoreMenu
import app.model.NavItem
import cn.velbedex.ui.SearchActivity

/**
 * The "more" popup of the plaza header: a search entry first when the menu allows search, then
 * the configured entries, each opened as a menu item.
 */
object PopupNavMenu {
    @JvmStatic
    fun show(activity: Activity, anchor: View, menu: MoreMenu) {
        val items = menu.items.filterIsInstance<NavItem>()
        val popup = PopupMenu(activity, anchor)
        if (menu.search) popup.menu.add(0, -1, 0, "搜索")
        items.forEachIndexed { index, item -> popup.menu.add(0, index, index + 1, item.name) }
        popup.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId < 0) activity.startActivity(Intent(activity, SearchActivity::class.java))
            else AppUi.handleMenuItemClick(activity, items[menuItem.itemId])
            true
        }
        popup.show()
    }
}
