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

/** ToutiaoDetailLoader's copy form: the same article with a new view count. */
fun ToutiaoDetail.copy(views: Int = this.views): ToutiaoDetail =
    ToutiaoDetail(id, type, title, cat, html, text, pics, atlas, video, views, viewsText, time, timeText, timeFull, author,
        collected, comments, commentsEnabled, reward, apply, footerTips, pageColor, paid, paidPrice, webUrl, shareUrl)

/** SendGiftTask's copy form: the same member with a new gift count. */
fun JyItem.copy(giftCount: Int): JyItem =
    JyItem(card, profile, want, contact, unlocked, unlockCost, unlockCreditTitle, faved, follow, fans, mutual, self,
        followCount, fanCount, giftCount, quota, webUrl)

/** UnlockContactTask's copy form: the revealed card and profile, with the contact shown ([contact] sets unlocked). */
fun JyItem.copy(card: JyGuest, profile: JyProfile, contact: Boolean): JyItem =
    JyItem(card, profile, want, this.contact, contact, unlockCost, unlockCreditTitle, faved, follow, fans, mutual, self,
        followCount, fanCount, giftCount, quota, webUrl)

/** QzFollowTask's copy form: the same detail with a new post; circle and joined are kept unless given. */
fun PostDetail.copy(post: QzPost? = this.post, circle: Circle = this.circle, joined: Boolean = this.joined): PostDetail =
    PostDetail.`copy$default`(this, post, circle, joined, 0)

/**
 * QzFollowTask's and QzMembershipUpdate's copy form: the same post with a new author-followed flag
 * and locked state; all other counts and flags are kept.
 */
fun QzPost.copy(authorFollowed: Boolean = this.authorFollowed, locked: Boolean = this.locked): QzPost =
    QzPost.copy(this, 0, 0, 0, false, false, authorFollowed, locked, 16384 or 32768 or 131072 or 8388608 or 16777216)

/** QzMembershipUpdate's copy form: the same circle with a new member count and joined state. */
fun Circle.copy(memberCount: Int, joined: Boolean): Circle = Circle.`copy$default`(this, memberCount, joined)
