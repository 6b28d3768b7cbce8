package app.ui

import android.content.Context
import android.content.DialogInterface

/** Dialog button that opens [url] in the in-app browser, e.g. the pay page of a 402 answer. */
class OpenUrlClickListener(private val context: Context, private val url: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        SqNavigation.openWeb(context, url, "")
    }
}
