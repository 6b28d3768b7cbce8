package app.ui

import android.content.DialogInterface

/**
 * Single-choice picker rows: the tapped option goes to onPick and the dialog closes. Kind 9 is
 * ZpPublishActivity's option dialog, kind 10 ZpResumeActivity's: their callbacks take the picked
 * option's value.
 */
class PickerCallback<T>(private val onPick: (T) -> Unit, private val options: List<T>, private val kind: Int) :
    DialogInterface.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface, which: Int) {
        val option = options[which]
        (onPick as (Any?) -> Unit)(if (kind == 9 || kind == 10) (option as app.model.ValueLabel).value else option)
        dialog.dismiss()
    }
}
