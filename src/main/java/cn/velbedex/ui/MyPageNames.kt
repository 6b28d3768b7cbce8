package cn.velbedex.ui

import app.model.PageButton

/* MyPageActivity's names for fields of a page button. */
val PageButton.action: String get() = act
val PageButton.colorTag: String get() = color
val PageButton.itemId: String get() = id
val PageButton.type: String get() = style
val PageButton.inputHint: String get() = input
val PageButton.confirmMessage: String get() = confirm
val PageButton.actionValue: String get() = value
