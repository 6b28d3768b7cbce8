package cn.velbedex.ui

import app.model.Board

/* ThreadsActivity's names for fields of the board model: the header banner is the board's icon. */
val Board.bannerUrl: String get() = icon
val Board.members: Int get() = memberNum
