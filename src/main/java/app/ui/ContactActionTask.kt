/*
 * Runs one of two contact actions, chosen by mode. Mode 0 marks the listing through
 * ApiClient.manageDeal and toasts the result. Any other mode requests the phone number on the IO
 * dispatcher. It shows a payment dialog when only a pay link comes back, or a call dialog when a
 * number is present. The secondary constructor always selects mode 1.
 */
package app.ui

import android.content.Context
import app.api.ApiClient
import app.api.PostRequest
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.model.JsonModelParser
import app.model.UiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * 标记/电话两种操作。
 *
 * @param mode 0=标记（上架、下架、成交），1=电话（拿号码再拨）
 */
internal class ContactActionTask(
    private val lid: Int,
    private val context: Context,
    private val message: String,
    private val onDone: () -> Unit,
    private val action: String,
    private val mode: Int
) : suspend () -> Unit {
    /** The phone form (mode 1) as the contact dialog builds it, to hand to ContextTaskRunner. */
    constructor(lid: Int, context: Context, message: String, onDone: () -> Unit, action: String, completion: kotlin.coroutines.Continuation<*>?) : this(lid, context, message, onDone, action, 1)

    override suspend fun invoke() = run()

    suspend fun run() {
        if (mode == 0) {
            val data = ApiClient.manageDeal(lid, 0, 112, "solve", message, action)
            // The server's solve_text wins. Otherwise the label follows action: "up" and "down"
            // map to their own texts, and anything else counts as a completed deal.
            val text = JsonModelParser.getString(data, "solve_text", "").ifBlank {
                if (action == "up") "已上架" else if (action == "down") "已下架" else "已标记成交"
            }
            UrlRouter.showToast(context, text)
            onDone()
            return
        }

        val info = withContext(
            Dispatchers.IO,
            PostRequest("djtel", mapOf("lid" to lid.toString()), null) as suspend CoroutineScope.() -> JSONObject
        ) as JSONObject
        // A blank tel means the number is not yet available, and the pay link decides what happens
        // next.
        val tel = JsonModelParser.getString(info, "tel", "")
        if (tel.isBlank()) {
            val payUrl = JsonModelParser.getString(info, "payurl", "")
            // With no number and no pay link, message is toasted, falling back to a default text,
            // and onDone is not called.
            if (payUrl.isBlank()) {
                UrlRouter.showToast(
                    context,
                    message.ifBlank { "暂不支持查看该电话" }
                )
                return
            }
            if (payUrl.isBlank()) {
                UrlRouter.showToast(context, "暂时无法打开支付页")
            } else {
                val dialog = DialogBuilder(context)
                dialog.setTitle("查看联系电话")
                dialog.setMessage("将打开收银台完成支付。")
                // The positive button hands payUrl to DownloadDialogListener, and the cancel
                // button just closes the dialog.
                dialog.setPositiveButton("去支付", DownloadDialogListener(context, 0, payUrl, "查看联系电话"))
                UiHelper.showDialogWithButton(dialog, "取消", null)
            }
            return
        }

        // onDone runs only when a number was returned, and before the call dialog opens. Here
        // action is the contact name, falling back to the server's "lxr" field.
        onDone()
        AppUi.showCallDialog(
            context,
            action.ifBlank { JsonModelParser.getString(info, "lxr", "") },
            tel
        )
    }
}
