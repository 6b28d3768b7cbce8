package a5

class d_2(@JvmField val c: c_2) : Iterator<Any> {
    // -2: not started, -1: next value pending, 0: exhausted, 1: value ready
    @JvmField
    var b = -2
    @JvmField
    var a: Any? = null

    /**
     * First call seeds from c.c; later calls pass the previous value to c.b. A null result ends
     * iteration for good.
     */
    fun a() {
        a = if (b == -2) {
            (c.c as () -> Any?).invoke()
        } else {
            (c.b as (Any) -> Any?).invoke(a!!)
        }

        b = if (a == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (b < 0) {
            a()
        }

        return b == 1
    }

    override fun next(): Any {
        if (b < 0) {
            a()
        }

        if (b == 0) {
            throw NoSuchElementException()
        }

        val result = a as Any

        // Setting the state to -1 so that we'll re-evaluate the state
        b = -1
        return result
    }
}
