package app.ui

import android.app.Activity
import app.api.ApiClient

internal suspend fun logoutUser(activity: Activity) {
    // If logout throws, the exception reaches the caller and no toast appears.
    ApiClient.logout()
    UrlRouter.showToast(activity, "已退出登录")
}
