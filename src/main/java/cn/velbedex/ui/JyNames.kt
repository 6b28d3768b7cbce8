package cn.velbedex.ui

import android.app.Activity
import app.api.ApiClient
import app.model.JyItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.json.JSONObject

/**
 * What JyDetailActivity reads under its own names: the dating calls it makes (JyApi), the
 * answer they hand back (JyResult), the copy of a profile after a change, and the two sheets it
 * opens.
 */
object JyApi {
    /** A member's dating profile. */
    suspend fun detail(uid: Int): JyItem = ApiClient.getUserProfile(uid)

    /** Saves or unsaves a member; the result says isFav. */
    suspend fun fav(uid: Int): JyResult {
        val (on, msg) = ApiClient.fetchFavoriteState(uid)
        return JyResult(JSONObject().put("isFav", on), msg)
    }

    /** Follows or unfollows a member; the result says isFollow and isMutual. */
    suspend fun follow(uid: Int): JyResult {
        val (followed, mutual, _) = ApiClient.fetchFollowStatus(uid)
        return JyResult(JSONObject().put("isFollow", followed).put("isMutual", mutual), "")
    }

    /** Unlocks a member's contact details; the message is the server's with the phone it reveals (the caller reloads the profile to show them). */
    suspend fun revealContact(uid: Int): JyResult {
        val answer = ApiClient.post("jyunlock", mapOf("uid" to uid))
        val tel = answer.optJSONObject("profile")?.optString("tel").orEmpty()
        return JyResult(answer, listOf(answer.optString("msg"), tel).filter { it.isNotBlank() }.joinToString("："))
    }
}

/** The answer of a dating action: its data and the server's message. */
class JyResult(val result: JSONObject, val msg: String)

/** The boolean under [key], or [def] when the answer has none. */
fun JSONObject.boolean(key: String, def: Boolean): Boolean = optBoolean(key, def)

/** The same profile with the favourite and follow state replaced (a "jyfollow" answer's names are
 *  isFollowed / isMutual / isHidden; the profile keeps no hidden flag). */
fun JyItem.copy(faved: Boolean = this.faved, follow: Boolean = this.follow, mutual: Boolean = this.mutual,
                isFollowed: Boolean = follow, isMutual: Boolean = mutual, @Suppress("UNUSED_PARAMETER") isHidden: Boolean = false): JyItem =
    JyItem(card, profile, want, contact, unlocked, unlockCost, unlockCreditTitle, faved, isFollowed, fans, isMutual, self,
        followCount, fanCount, giftCount, quota, webUrl)

/** A list of [options]; picking one hands its index to [onPick]. */
fun Activity.showBottomMenu(options: List<String>, onPick: (Int) -> Unit) {
    MaterialAlertDialogBuilder(this)
        .setItems(options.toTypedArray()) { _, which -> onPick(which) }
        .show()
}

/** Opens the picture viewer on [urls] at [index]. */
fun Activity.showPhotoViewer(urls: List<String>, index: Int) = ImageViewerActivity.open(this, urls, index)
