package common

import app.ui.TitledItem

/** A row of an action sheet (SqNavigation.showActionSheet): label, a line under it, red when danger, and its tap. */
fun DialogOption(label: String, sub: String = "", danger: Boolean = false, action: () -> Any?): TitledItem =
    TitledItem(label, sub, danger, action)
