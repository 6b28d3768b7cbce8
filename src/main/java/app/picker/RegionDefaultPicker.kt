package app.picker

import actions.ClickAction
import app.ui.FormFieldConfig
import app.ui.JyRegion
import cn.velbedex.ui.JyFormActivity

/**
 * What the region field of the dating profile form does with a picked region: the form's own
 * ClickAction kind 15 (mask), which stores it as the current section keeps it (the basic section
 * its ids, the others its names) and draws the form again.
 */
class RegionDefaultPicker(
    private val activity: JyFormActivity,
    private val mask: Int,
    private val field: FormFieldConfig,
) : (JyRegion) -> Unit {
    override fun invoke(region: JyRegion) {
        ClickAction(activity, mask, field).invoke(region)
    }
}
