package app

import org.json.JSONObject

/** The objects of the array under key, in order; an absent key or a non-object entry gives none. */
fun optObjectList(json: JSONObject, key: String): MutableList<Any> {
    val array = json.optJSONArray(key) ?: return ArrayList()
    val out = ArrayList<Any>(array.length())
    for (i in 0 until array.length()) array.optJSONObject(i)?.let { out.add(it) }
    return out
}
