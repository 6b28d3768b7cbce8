/*
 * Loads the user's space, stores it on the activity and binds it. Any failure becomes a toast.
 */
package app.ui

import app.api.ApiService
import cn.velbedex.ui.SpaceActivity

/**
 * 加载用户空间并绑定到页面，失败时提示错误信息。
 */
internal suspend fun spaceLoadTask(activity: SpaceActivity) {
	try {
		activity.spacePage = ApiService.instance.loadUserSpace(activity.userId)
		SpaceActivity.bindSpace(activity, activity.spacePage!!)
	} catch (e: Exception) {
		UrlRouter.showToast(activity, e.message ?: "空间加载失败")
	}
}
