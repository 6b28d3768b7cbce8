package h2

import app.model.QzComment

/**
 * Orders by [base] first and breaks its ties by the key that [kind] picks: 3 is a comment's
 * time, newest first.
 */
class CompositeComparator(private val kind: Int, private val base: Comparator<Any?>) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val first = base.compare(a, b)
        if (first != 0) return first
        return when (kind) {
            3 -> compareValues((b as QzComment).time, (a as QzComment).time)
            else -> 0
        }
    }
}
