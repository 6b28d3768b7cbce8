package app.ui

/** The image list of one detail block in HdFormActivity; the picker result adds to it. */
class ImageField(@JvmField val images: ArrayList<String>)
