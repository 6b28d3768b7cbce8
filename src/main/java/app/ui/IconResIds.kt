package app.ui

/** The extension form of NavHelpersKt.iconResId: the drawable of an icon name, else [fallback]. */
fun String.iconResId(fallback: Int): Int = NavHelpersKt.iconResId(this, fallback)
