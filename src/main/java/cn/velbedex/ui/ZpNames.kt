package cn.velbedex.ui

import app.ui.RegionInfo

/* ZpResumeActivity's names for the region levels picked in the city picker. */
val RegionInfo.provinceId: Int get() = rid
val RegionInfo.cityId: Int get() = subrid
val RegionInfo.districtId: Int get() = subsubrid
