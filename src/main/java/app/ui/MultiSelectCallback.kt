package app.ui

/**
 * Hands the last region of a picked path (the deepest one chosen) to onRegion; an empty path, where
 * nothing was picked, is ignored. kind names the picker's use (9: a DjFormActivity service area).
 */
class MultiSelectCallback(val kind: Int, private val onRegion: (Int) -> Unit) : (ArrayList<Int>) -> Unit {
    override fun invoke(path: ArrayList<Int>) {
        val last = path.lastOrNull() ?: return
        onRegion(last)
    }
}
