package cn.velbedex.ui

import app.model.BrandList
import app.model.ShdMeta
import app.model.ShdTip

/* ShdActivity's names for fields of the headline models. */
val ShdMeta.tip: ShdTip get() = empty
val ShdTip.detail: String get() = text
val BrandList.lastPage: Int get() = page
