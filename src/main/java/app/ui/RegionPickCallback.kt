package app.ui

import app.model.DjMeta
import cn.velbedex.ui.DjFormActivity

/**
 * Adds a picked service-area region to DjFormActivity's selection, once, and redraws its chips.
 * kind names the form section (1: service areas).
 */
class RegionPickCallback(private val activity: DjFormActivity, val kind: Int, private val meta: DjMeta) : (Int) -> Unit {
    override fun invoke(regionId: Int) {
        if (!activity.selectedRegions.contains(regionId)) activity.selectedRegions.add(regionId)
        activity.refreshChips(meta)
    }
}
