package app.ui

/** A region chosen by its ids alone, its names left blank (the Kotlin call form with named ids). */
fun RegionInfo(rid: Int, subrid: Int, subsubrid: Int): RegionInfo = RegionInfo(rid, subrid, subsubrid, "", "", "")

/** A two-level region with its names (SiblingPickerCoroutine: area, then the picked sub-region). */
fun RegionInfo(rid: Int, rname: String, subrid: Int, sname: String): RegionInfo = RegionInfo(rid, subrid, 0, rname, sname, "")
