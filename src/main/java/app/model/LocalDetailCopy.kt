package app.model

/** The data-class copy form Kotlin callers use on LocalDetail (ClickAction: `copy(related = …)`, FavoriteToggleJob3: `copy(collectCount = …, collected = …)`, loadComments: `copy(comments = …)`). */
fun LocalDetail.copy(related: List<FeedItem> = this.related, praiseCount: Int = this.praiseCount, collectCount: Int = this.collectCount,
    praised: Boolean = this.praised, collected: Boolean = this.collected, comments: List<*> = this.comments): LocalDetail =
    LocalDetail(id, title, cat, sub, city, author, timeAgo, views, price, priceType, top, labels, images, contentHtml, contentText, contact, wechat, lxr, needLogin, rule, fields, telTips, contactNotice, comments, ArrayList(related), tid, url, leaf, sub2, address, date, lines, refreshed, praiseCount, commentCount, collectCount, praised, collected, praiseUsers, solved, expired, offline, expireDate, audit, topTimeText, personalVerified, companyVerified, ownerUid, isOwner, isAdmin, authorCount, followed)
