package model

import app.model.JsonModelParser

/** Counts as the lists show them: 12345 gives "1.2万" (JsonModelParser.formatCount). */
object Formats {
    @JvmStatic
    fun count(count: Int): String = JsonModelParser.formatCount(count)

    /** The same text, under the name the local screens call. */
    @JvmStatic
    fun format(count: Int): String = JsonModelParser.formatCount(count)
}
