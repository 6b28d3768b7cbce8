package app.ui

import cn.velbedex.ui.WxqManageActivity

/**
 * The status chips' callbacks on the group management screen: kind 0 tells whether a key is the
 * current tab, kind 1 makes it the tab and reloads the list.
 */
class WxqManageHandler<R>(private val activity: WxqManageActivity, private val kind: Int) : (String) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(key: String): R = when (kind) {
        0 -> (key == activity.tab) as R
        else -> {
            activity.tab = key
            activity.loadData()
            Unit as R
        }
    }
}
