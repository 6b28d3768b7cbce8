/*
 * Hands this screen and its groupId to AppUi.joinGroupFlow.
 */
package app.ui

import cn.velbedex.ui.WxqDetailActivity

internal suspend fun WxqDetailActivity.loadWxqDetail() {
    AppUi.joinGroupFlow(this, groupId)
}
