package app.model

/** The data-class copy form Kotlin callers use on ShangquanDetail (FollowToggleTask, FavoriteToggleTask2: `copy(followed = …, followCount = …)`, `copy(favorited = …)`). */
fun ShangquanDetail.copy(followed: Boolean = this.followed, followCount: Int = this.followCount, favorited: Boolean = this.favorited): ShangquanDetail =
    ShangquanDetail.`copy$default`(this, followed, followCount, favorited, 0)
