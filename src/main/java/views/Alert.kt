package views

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Shows [message] under [title] in a dialog with one button that closes it. */
fun showAlert(activity: Activity, title: String, message: String) {
    MaterialAlertDialogBuilder(activity).setTitle(title).setMessage(message).setPositiveButton("知道了", null).show()
}
