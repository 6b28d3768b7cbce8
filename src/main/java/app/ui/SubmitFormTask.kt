package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.ui.GdActivity

suspend fun submitForm(input: String, am: GdActivity) {
        try {
            val (username, msg) = ApiClient.requestCashOut(input)
            UrlRouter.showToast(am, msg)
            am.binding.labelView.text = GdActivity.formatLabel(username, am.labelFormat)
        } catch (e: ApiException) {
            // A 401 sends the user to login instead of showing the error.
            if (e.code == 401) {
                am.redirectToLogin()
            } else {
                UrlRouter.showToast(am, e.msg)
            }
        } catch (e: Exception) {
            // Non-API failures show a fixed message, never the exception text.
            UrlRouter.showToast(am, "提交失败，请稍后再试")
        }
    }
