package app.model

/** The data-class copy form Kotlin callers use on FeedItem (UpdateItemTask, LocalPraiseTask: `copy(praised = …, praiseCount = …)`; FavoriteToggleJob2 also sets collectCount, personalVerified and tags; LocalItemUpdateJob sets top). */
fun FeedItem.copy(refreshed: Boolean = this.refreshed, praiseCount: Int = this.praiseCount, collectCount: Int = this.collectCount, personalVerified: Boolean = this.personalVerified, tags: List<*>? = this.tags, praised: Boolean = this.praised, top: Boolean = this.top): FeedItem =
    FeedItem(kind, id, fid, board, title, summary, author, time, timeAgo, lastAgo, lastposter, picNum, views, replies, heats, digest, special, closed, top, cover, pics, tags, price, city, portalSlot, url, text, lines, leaf, catName, catId, sub, subId, sub2, sub2Id, lxr, district, town, province, publishDate, refreshed, personalVerified, companyVerified, solved, expired, topTimeText, hasTel, telVisible, telState, telTag, praiseCount, commentCount, collectCount, praised, collected, comments, labels)

/**
 * The short form SearchPageLoader builds a board entry with (itemType "board", the board's id as
 * fid, a title, a description as summary and an image as cover); every other field keeps its
 * default, as the mask constructor gives it.
 */
fun FeedItem(itemType: String, boardId: Int, title: String, description: String, imageUrl: String): FeedItem =
    FeedItem(itemType, 0, boardId, null, title, description, null, 0L, null, null, null, 0, 0, 0, 0, 0, 0, false, false, imageUrl,
        null, null, null, null, false, null, null, null, null, 0, null, 0, null, 0, null, null, null, null, null, false, false,
        false, false, false, null, false, false, null, null, 0, 0, 0, false, false, null, null,
        (0x4 or 0x10 or 0x20 or 0x80000).inv(), -1)
