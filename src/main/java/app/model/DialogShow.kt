package app.model

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** The builder form of UiHelper.showWithNegative: adds the negative button and shows the dialog. */
fun AlertDialog.Builder.showWithNegative(text: CharSequence, listener: DialogInterface.OnClickListener?): AlertDialog =
    UiHelper.showWithNegative(this, text, listener)
