package cn.velbedex.ui

import app.model.ModField
import app.model.ModOption

/* ModFormActivity's names for fields of the moderation form models. */
val ModField.isExpiry: Boolean get() = date
val ModOption.color: String get() = suffix
