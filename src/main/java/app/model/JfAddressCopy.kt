package app.model

/** The data-class copy form Kotlin callers use on JfAddress (AddressAddTask: `copy(default = false)`). */
fun JfAddress.copy(default: Boolean = isDefault): JfAddress =
    JfAddress(id, fullname, mobile, province, city, district, detail, post, text, default)
