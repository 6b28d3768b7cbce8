package app.api

import app.model.SqMeta

/**
 * The community (社区) tab's two reads, in the form it calls them: a page of groups from "sqlist"
 * and the square's state from "sqvip". A failed read gives null, so the caller keeps what it has.
 */
object SqApi {

    /** One page of groups: the rows and the index letters the server offers with them. */
    class GroupPage(@JvmField val letters: List<String>, @JvmField val data: List<Any>)

    /** sqOnly asks for the groups the user has joined ("mine") instead of all of them. */
    suspend fun listGroups(sort: String, page: Int, letter: String, kw: String, fz: Int, sqOnly: Boolean): GroupPage? = try {
        val feed = ApiClient.loadFeed(if (sqOnly) "mine" else "all", page, fz, kw, letter, sort, "")
        // The rows as the community adapter shows them; a joined-only page enters, the others join.
        GroupPage(feed.letters, feed.items.map { app.ui.CardItem2(it, if (sqOnly) "bound" else "feed") })
    } catch (e: Exception) {
        null
    }

    suspend fun loadSquares(): SqMeta? = try {
        ApiClient.getVipMeta()
    } catch (e: Exception) {
        null
    }
}
