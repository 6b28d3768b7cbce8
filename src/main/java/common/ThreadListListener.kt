package common

import app.model.Post

/** What the thread screen answers for its list rows: links and images in a post, the reward and like taps. */
interface ThreadListListener : app.ui.Marker {
    fun openImageUrl(url: String)
    fun openUrl(url: String)
    fun onPostClicked(p: Post)
    fun onLikeClicked(p: Post)
}
