package app.model

/** The data-class copy form Kotlin callers use on FeedItem (UpdateItemTask, LocalPraiseTask: `copy(refreshed = …, praiseCount = …)`). */
fun FeedItem.copy(refreshed: Boolean = this.refreshed, praiseCount: Int = this.praiseCount): FeedItem =
    FeedItem(kind, id, fid, board, title, summary, author, time, timeAgo, lastAgo, lastposter, picNum, views, replies, heats, digest, special, closed, top, cover, pics, tags, price, city, portalSlot, url, text, lines, leaf, catName, catId, sub, subId, sub2, sub2Id, lxr, district, town, province, publishDate, refreshed, personalVerified, companyVerified, solved, expired, topTimeText, hasTel, telVisible, telState, telTag, praiseCount, commentCount, collectCount, praised, collected, comments, labels)
