@file:JvmName("ViewExt")

package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView

// The view helpers that callers import as app.ui functions; each one runs the UrlRouter helper.

fun showToast(context: Context, msg: String) = UrlRouter.showToast(context, msg)

@JvmName("showToastOn")
fun Context.showToast(msg: String) = UrlRouter.showToast(this, msg)

fun Context.toast(msg: String) = UrlRouter.showToast(this, msg)

@JvmName("toastOn")
fun toast(context: Context, msg: String) = UrlRouter.showToast(context, msg)

fun View.setVisible(visible: Boolean) = UrlRouter.setVisible(this, visible)

fun View.visible(visible: Boolean) = UrlRouter.setVisible(this, visible)

var View.visible: Boolean
    @JvmName("isShown") get() = visibility == View.VISIBLE
    @JvmName("setShown") set(value) = UrlRouter.setVisible(this, value)

fun TextView.setTextSizeRes(res: Int) = UrlRouter.setTextSizeRes(this, res)

fun TextView.applyDinFont() = NavHelpersKt.applyDinFont(this)

fun TextView.setIconText(name: String, size: Float, color: Int) = NavHelpersKt.setIconText(this, name, size, color)

fun android.widget.EditText.trimmedText(): String = app.model.UiHelper.trimmedText(this)

/** The Context form of AppUi.handleError: shows the error, with a retry that runs [onRetry]. */
fun Context.handleError(e: Throwable, onRetry: () -> Any?) = AppUi.handleError(this, e, onRetry)

/** The Context form of AppUi.handleErrorWithVip: a VIP-aware error, with a retry that runs [onRetry]. */
fun Context.handleErrorWithVip(e: Throwable, onRetry: () -> Any?) = AppUi.handleErrorWithVip(this, e, onRetry)
