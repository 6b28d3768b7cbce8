package app.model

/** A group's join info (入群口令, 群主微信…) under the name the copy action uses. */
typealias GroupJoin = WxqJoin
