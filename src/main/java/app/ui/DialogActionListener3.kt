/*
 * Handles a tap on a button in a phone or link dialog, with the action chosen by the type code
 * fixed at construction. Code 0 dismisses the dialog and dials, 1 copies the value to the
 * clipboard, 2 opens it as a web page, and any other code starts the system dialer directly. The
 * single phone field holds either a number or a URL, depending on that code.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import cn.velbedex.ui.WebActivity as WebPageLauncher

/** 号码 / 链接弹窗中各按钮的监听，type 决定按钮的动作 */
class DialogActionListener3(
    private val context: Context,
    private val type: Int,
    private val phone: String,
) : DialogInterface.OnClickListener {

    /**
     * URL form: it fixes the type to 2, so a tap opens the string as a web page.
     */
    constructor(context: Context, url: String) : this(context, 2, url)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                dialog.dismiss()
                AppUi.dialNumber(context, phone)
            }
            1 -> {
                // as? yields null when the service is not a ClipboardManager; then nothing is
                // copied and no toast appears. This branch never dismisses the dialog.
                val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                if (manager != null) {
                    manager.setPrimaryClip(ClipData.newPlainText("zssq", phone))
                    UrlRouter.showToast(context, "已复制")
                }
            }
            2 -> {
                dialog.dismiss()
                // A blank URL only closes the dialog.
                if (!phone.isBlank()) {
                    WebPageLauncher.open(context, phone, "零工支付")
                }
            }
            else -> {
                // startActivity throws, typically ActivityNotFoundException, when no app handles
                // tel: URIs, and that is the only way into the clipboard fallback below.
                try {
                    context.startActivity(
                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                    )
                } catch (e: Exception) {
                    if (!phone.isBlank()
                    ) {
                        val cm =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        cm.setPrimaryClip(
                            ClipData.newPlainText(
                                "contact",
                                phone
                            )
                        )
                        UrlRouter.showToast(context, "联系方式已复制")
                    } else {
                        UrlRouter.showToast(context, "没有可复制的联系方式")
                    }
                    UrlRouter.showToast(context, "本机没有可用的拨号程序，号码已复制")
                }
            }
        }
    }
}
