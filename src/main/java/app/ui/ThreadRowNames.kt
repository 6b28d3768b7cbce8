package app.ui

import app.model.Author
import app.model.FeedItem
import app.model.Post
import app.model.ThreadDetail
import app.model.ThreadNav

/*
 * ForumListAdapter's names for the fields of its row items (DetailItem2, DetailHolder, PostEvent,
 * DetailWrapper2) and of the thread, post, author and feed models they carry.
 */
val DetailItem2.thread: ThreadDetail get() = detail
val DetailHolder.thread: ThreadDetail get() = detail
val DetailWrapper2.thread: ThreadDetail get() = detail
val DetailWrapper2.post: Post? get() = extra
val PostEvent.showSupport: Boolean get() = enabled
val PostEvent.canManage: Boolean get() = visible

val ThreadDetail.publishTime: String get() = timeAgo
val ThreadDetail.viewCount: Int get() = views
val ThreadDetail.boardName: String get() = board
val ThreadDetail.authorId: Int get() = authorUid
val ThreadDetail.followed: Boolean get() = authorFollowed
val ThreadDetail.rewardable: Boolean get() = reward?.on == true
val ThreadDetail.coverUrl: String get() = cover
val ThreadDetail.lockReason: String get() = lockHint
val ThreadDetail.replyCount: Int get() = replies
val ThreadDetail.authorOnly: Boolean get() = authorOnlyMode
val ThreadDetail.permissions: app.model.Permission get() = perm
/** The thread offered under the replies: the next one, else the previous one; none has tid 0. */
val ThreadDetail.related: ThreadNav get() = next ?: ThreadNav("", 0)
val ThreadDetail.relatedFallback: ThreadNav get() = prev ?: ThreadNav("", 0)
val ThreadNav.id: Int get() = tid

val Post.content: String get() = html
val Post.extra: String get() = text
val Post.hasAttachment: Boolean get() = hasAttach
val Post.time: String get() = timeAgo
val Post.liked: Boolean get() = supported
val Post.supportCount: Int get() = support
val Post.editable: Boolean get() = canEdit

val Author.avatarUrl: String get() = avatar
val Author.levelColor: String get() = color
val Author.title: String get() = groupname
fun Author.levelName(): String = levelLabel()

fun FeedItem.subtitle(): String = summary
fun FeedItem.timeText(): String = timeAgo

/** FeedFragment's search tab lists the portal articles first, then threads, then local posts. */
val app.model.SearchPage.stickies: List<FeedItem> get() = portals
val app.model.SearchPage.posts: List<FeedItem> get() = locals
