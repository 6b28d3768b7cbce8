package app.model

/**
 * The short GridItem forms Kotlin callers use (PostTypeLoader, ModulesListLoader, LocalCenterActivity):
 * the parts they leave out stand blank, as the mask constructor's defaults do.
 */
fun GridItem(
    title: String,
    image: String = "",
    icon: String = "",
    sub: String = "",
    count: Int = 0,
    id: Int = 0,
    link: DiyLink = DiyLink.DEFAULT,
): GridItem = GridItem(title, image, icon, sub, count, id, link, "", "")
