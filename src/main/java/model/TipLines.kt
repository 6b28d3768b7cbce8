package model

import android.widget.TextView
import app.model.UiHelper

/**
 * Shows [text] (the quota line) in [source] and starts the list of tip lines a form adds its
 * own notes to.
 */
fun tipLines(source: TextView, text: String): ArrayList<String> =
    @Suppress("UNCHECKED_CAST") (UiHelper.setTextToList(source, text) as ArrayList<String>)
