package app.model

/**
 * Data-class copy forms Kotlin callers use on Java models that carry a static copy with a mask:
 * SqAdmin (SqAdminLoader: `copy(items = …, page = …, hasMore = …)`) and ThreadDetail
 * (ThreadFavoriteToggle: `copy(favorited = …)`).
 */
fun SqAdmin.copy(items: List<*> = this.items, page: Int = this.page, hasMore: Boolean = this.hasMore): SqAdmin =
    SqAdmin.copy(this, ArrayList(items), page, hasMore, 0)

fun ThreadDetail.copy(favorited: Boolean = this.favorited): ThreadDetail =
    ThreadDetail.`copy$default`(this, favorited, false, null, 0x20000000, 4)
