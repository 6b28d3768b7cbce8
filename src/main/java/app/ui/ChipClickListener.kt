package app.ui

import android.view.View
import app.ui.binding.RewardDialogBinding

/**
 * A preset amount chip of the reward dialog (QzPostActionHandler, kind 0): fills the amount input
 * with [amount] and marks this chip as the chosen one among [options].
 */
class ChipClickListener(
    private val panel: RewardDialogBinding,
    private val amount: Int,
    private val options: List<View>,
    private val chip: View,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        panel.items.setText(amount.toString())
        panel.items.setSelection(panel.items.text.length)
        for (option in options) option.isSelected = option === chip
    }
}
