package common

/**
 * Callbacks for an agreement check box. DEFAULT does nothing on a change: the screen reads the
 * box's checked state when it submits.
 */
object AgreementCallbacks {
    @JvmField
    val DEFAULT: (Boolean) -> Unit = {}
}
