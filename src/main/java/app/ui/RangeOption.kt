package app.ui

/** One choice of the guest filter's age or height range; 0 means open at that end. */
data class RangeOption(val min: Int, val max: Int, val label: String)
