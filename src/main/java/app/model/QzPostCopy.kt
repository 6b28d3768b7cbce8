package app.model

/** QzPost.copy's mask bits that keep the source's replies, faved, authorFollowed and locked. */
private const val KEEP_REPLIES_AND_FLAGS = 131072 or 16777216 or 67108864 or 134217728

/** The data-class copy form Kotlin callers use on QzPost (TopicFeedLoader: `copy(likes = …, liked = …)`). */
fun QzPost.copy(likes: Int = this.likes, liked: Boolean = this.liked, favs: Int = this.favs): QzPost =
    QzPost.copy(this, likes, favs, 0, liked, false, false, false, KEEP_REPLIES_AND_FLAGS)

/** The same copy under the names SearchResultLoader uses for the like count and flag. */
fun QzPost.copy(like: Int, isLiked: Boolean): QzPost = copy(likes = like, liked = isLiked)
