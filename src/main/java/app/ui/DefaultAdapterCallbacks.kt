package app.ui

/** Adapter callbacks for the slots a screen leaves unused: [none] takes the item and does nothing. */
object DefaultAdapterCallbacks {
    @JvmField
    val none: (Any?) -> Unit = {}
}
