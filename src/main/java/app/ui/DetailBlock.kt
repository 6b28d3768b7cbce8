package app.ui

/** One text + images block of an event's 图文详情 while HdFormActivity edits it. */
class DetailBlock {
    @JvmField var text: String = ""
    @JvmField val images = ArrayList<String>()
}
