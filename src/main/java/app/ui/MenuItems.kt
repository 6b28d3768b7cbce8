package app.ui

import app.model.DiyLink
import app.model.GridItem
import app.model.NavItem

/*
 * The menu entries as MineFragment builds them with named arguments, which the Java models can't
 * take: a NavItem's title is its name and requiresLogin its needLogin (a null url stands blank,
 * mask bit 8); a menu cell's position is the GridItem's id, its other parts stay blank.
 */
fun NavItem(key: String, title: String, url: String?, icon: String, requiresLogin: Boolean): NavItem =
    NavItem(if (url == null) 8 else 0, key, title, url, icon, requiresLogin)

val NavItem.title: String get() = name

fun GridItem(title: String, icon: String, position: Int, badge: String): GridItem =
    GridItem(title, "", icon, "", 0, position, DiyLink.DEFAULT, "", badge)
