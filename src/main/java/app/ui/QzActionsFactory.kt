package app.ui

import app.model.Circle
import app.model.QzPost
import app.model.QzTopic

/**
 * Builds a circle post item's callbacks by name. The ones left out take the defaults of the
 * QzActions mask constructor (a null onJoin too); onSection is always FORMATTER_20.
 */
fun QzActions(
    onPost: (QzPost) -> Any?,
    onCircle: (Circle) -> Any?,
    onTopic: (QzTopic) -> Any?,
    onJoin: ((Circle) -> Any?)? = ItemFormatter.FORMATTER_21,
    onLike: (QzPost) -> Any?,
    onReply: (QzPost) -> Any?,
    onPic: (QzPost, Int) -> Any?,
    onLink: (String) -> Any? = ItemFormatter.FORMATTER_22,
    onAuthor: (Int) -> Any? = ItemFormatter.FORMATTER_23
): QzActions = QzActions(onPost, onCircle, onTopic, onJoin ?: ItemFormatter.FORMATTER_21, onLike, onReply, onPic, onLink, onAuthor, ItemFormatter.FORMATTER_20)

/** The same, under the names the circle page uses: the avatar opens the circle, the action the pictures. */
fun QzActions(
    onPostClick: (QzPost) -> Any?,
    onAvatarClick: (Circle) -> Any?,
    onTopicClick: (QzTopic) -> Any?,
    onJoinCircle: (Circle) -> Any?,
    onLikeClick: (QzPost) -> Any?,
    onReplyClick: (QzPost) -> Any?,
    onActionClick: (QzPost, Int) -> Any?
): QzActions = QzActions(
    onPost = onPostClick, onCircle = onAvatarClick, onTopic = onTopicClick, onJoin = onJoinCircle,
    onLike = onLikeClick, onReply = onReplyClick, onPic = onActionClick
)
