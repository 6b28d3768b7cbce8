package app.model

import org.json.JSONArray
import org.json.JSONObject

/** The extension form of JsonModelParser.getString: the string at [key], or [default]. */
fun JSONObject?.optStr(key: String, default: String): String = JsonModelParser.getString(this, key, default)

/** The extension form of JsonModelParser.getFlexibleBoolean: true/false, 1/0 or "1"/"0" at [key], or [default]. */
fun JSONObject?.getFlexibleBoolean(key: String, default: Boolean): Boolean = JsonModelParser.getFlexibleBoolean(this, key, default)

/** The extension form of JsonModelParser.arrayOrEmpty: the array at [key], or an empty one. */
fun JSONObject?.arrayOrEmpty(key: String) = JsonModelParser.arrayOrEmpty(this, key)

/** The extension form of JsonModelParser.toObjectList: the objects of the array. */
fun JSONArray?.toObjectList() = JsonModelParser.toObjectList(this)
