package cn.velbedex.ui

import app.model.MineState
import app.model.SqCard
import app.model.SqLimit

/* The community screens' names for fields of the community models. */
val MineState.qh: SqLimit get() = binding
val SqCard.id: Long get() = sq.toLong()

/* SqVipActivity's names for fields of the VIP pack, plan and quota models. */
val app.model.SqVip.isExpired: Boolean get() = expired
val app.model.SqVip.unbind: app.model.SqBag get() = up
fun app.model.SqBag.label(): String = leftText()
val app.model.SqVipPack.tryCount: Int get() = freeMax
val app.model.SqVipPack.freeTry: Int get() = freeUsed
val app.model.SqVipPack.sign: String get() = priceUnit
val app.model.SqVipPack.privilege: String get() = tip
val app.model.SqVipPack.xy: String get() = cardUrl
val app.model.SqConf.vipInfo: app.model.SqTips get() = tips
val app.model.SqTips.tip: String get() = vip
val app.model.Rank.id: Int get() = rank
val app.model.Rank.isFree: Boolean get() = needCard
val app.model.Rank.unbind: app.model.SqBag get() = up
val app.model.Rank.validity: String get() = dayText
val app.model.SqShop.founder: Boolean get() = isFounder
