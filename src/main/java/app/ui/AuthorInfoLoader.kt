/*
 * Fetches an author's profile through ApiClient, stores it on the activity as userInfo and then
 * fills the author page's header from it. The private setText extension lets the binding's
 * View-typed slots be written as text. Any exception stops the fill and becomes a toast, so views
 * set before the failure keep their new values.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.api.AppPrefs
import app.api.ImageLoader
import android.view.View
import android.widget.TextView
import app.model.JsonModelParser
import app.ui.binding.BarBinding
import app.ui.binding.ToolbarBinding
import cn.velbedex.R
import cn.velbedex.ui.QzAuthorActivity

object AuthorInfoLoader {
    suspend fun load(activity: QzAuthorActivity) {
        try {
            activity.userInfo = ApiClient.loadAuthor(activity.userId)
            val binding = activity.binding
            (binding.presenter as BarBinding).title.setText(activity.userInfo.name)
            ImageLoader.display(binding.icon, activity.userInfo.avatar)
            binding.panelE.setText(activity.userInfo.name)
            // The group and bio slots are hidden when their text is blank, so an empty value
            // leaves no gap.
            binding.panelD.visible(!activity.userInfo.group.isBlank())
            binding.panelD.setText(activity.userInfo.group)
            binding.title.visible(!activity.userInfo.bio.isBlank())
            binding.title.setText(activity.userInfo.bio)
            binding.panelF.setText(JsonModelParser.formatCount(activity.userInfo.posts))
            binding.panelC.setText(JsonModelParser.formatCount(activity.userInfo.follows))
            binding.panelA.setText(JsonModelParser.formatCount(activity.userInfo.fans))
            // Runs only after userInfo has been assigned above.
            QzAuthorActivity.updateFollowButton(activity)
            // The follow control appears only on someone else's profile and only when the viewer
            // is logged in.
            binding.subtitle.visible(!activity.userInfo.me && AppPrefs.isLoggedIn())
        } catch (e: Exception) {
            // An ApiException shows its own message; any other exception shows the generic
            // net_fail string.
            UrlRouter.showToast(activity, if (e is ApiException) e.message else activity.getString(R.string.net_fail))
        }
    }
}

/** The author page's name and count slots are typed View in QzBinding and hold TextViews. */
private fun View.setText(text: CharSequence) {
    (this as TextView).text = text
}
