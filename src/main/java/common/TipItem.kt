package common

import app.ui.MenuEntry

/** A tile of the thread sheets: MenuEntry holds its title, icon resource, icon glyph, tint colour, disabled flag and click. */
typealias TipItem = MenuEntry

fun TipItem(title: String, iconRes: Int = 0, icon: String = "", color: Int = 0, disabled: Boolean = false, onClick: () -> Any?): TipItem =
    MenuEntry(title, iconRes, icon, color, disabled, onClick, 0)
