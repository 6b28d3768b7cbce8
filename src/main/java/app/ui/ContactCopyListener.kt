/*
 * Copies the contact's joined contact details to the clipboard when a dialog button is pressed, or
 * only shows a toast when there is nothing to copy.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import app.model.LocalDetail

class ContactCopyListener(private val context: Context, private val contact: LocalDetail, private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Every value of kind, 0 or any other, runs the same steps: join, check for blank, copy,
        // toast.
        when (kind) {
            0 -> {
                val contacts = contact.joinContacts()
                // A blank result, whether empty or whitespace only, returns after the toast, so
                // the clipboard keeps what it held before.
                if (contacts.isBlank()) {
                    UrlRouter.showToast(context, "没有可复制的联系方式")
                    return
                }
                // The cast throws if the system service comes back null.
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("contact", contacts))
                UrlRouter.showToast(context, "联系方式已复制")
            }
            else -> {
                val contacts = contact.joinContacts()
                if (contacts.isBlank()) {
                    UrlRouter.showToast(context, "没有可复制的联系方式")
                    return
                }
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("contact", contacts))
                UrlRouter.showToast(context, "联系方式已复制")
            }
        }
    }
}
