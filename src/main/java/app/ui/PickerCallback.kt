package app.ui

import android.content.DialogInterface

/**
 * Single-choice picker rows: the tapped option goes to onPick and the dialog closes. Kind 9 is
 * ZpPublishActivity's option dialog, kind 10 ZpResumeActivity's; both act the same.
 */
class PickerCallback<T>(private val onPick: (T) -> Unit, private val options: List<T>, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        onPick(options[which])
        dialog.dismiss()
    }
}
