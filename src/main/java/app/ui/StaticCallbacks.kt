package app.ui

/** Callbacks that capture nothing, shared by the handlers that need one. */
object StaticCallbacks {
    /** What a started payment reports back: nothing to refresh until the payment page returns. */
    @JvmField
    val payCallback: () -> Any? = { }
}
