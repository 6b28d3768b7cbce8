package app.picker

import app.ui.FormFieldConfig
import app.ui.JyRegion
import cn.velbedex.ui.JyFormActivity

/**
 * What the region field of the dating profile form does with a picked region: the three region
 * ids go to rid0..rid2 (ids of zero or less as "", as JyFormActivity.fillFieldValues stores them),
 * the region's text becomes the field's value, and the form is drawn again. mask is the call's
 * defaults mask.
 */
class RegionDefaultPicker(
    private val activity: JyFormActivity,
    mask: Int,
    private val field: FormFieldConfig,
) : (JyRegion) -> Unit {
    override fun invoke(region: JyRegion) {
        activity.fieldValues["rid0"] = if (region.province > 0) region.province.toString() else ""
        activity.fieldValues["rid1"] = if (region.city > 0) region.city.toString() else ""
        activity.fieldValues["rid2"] = if (region.district > 0) region.district.toString() else ""
        activity.fieldValues[field.title] = region.text
        activity.renderForm()
    }
}
