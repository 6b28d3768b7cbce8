package app.ui

import android.widget.TextView
import app.api.ApiClient
import app.model.JyItem
import cn.velbedex.ui.JyDetailActivity
import java.util.concurrent.CancellationException

suspend fun toggleFavoriteCoroutine(activity: JyDetailActivity) {
    try {
        val fav = ApiClient.fetchFavoriteState(activity.userId).first
        activity.detailData = activity.detailData.let { JyItem.copy(it, it.contact, it.unlocked, fav, it.follow, it.fans, it.mutual, it.giftCount, it.quota, 8 or 16 or 256 or 512 or 1024 or 16384 or 32768) }
        (activity.b.jyBtnFav as TextView).text = if (fav) "已收藏" else "收藏"
        UrlRouter.showToast(
            activity, if (fav) "已收藏，可在「我的交友」里回看" else "已取消收藏"
        )
    } catch (e: Exception) {
        // Cancellation is not reported. Any other failure goes to the page's load-error handler,
        // and the label keeps its old text.
        if (e !is CancellationException) {
            AppUi.handleErrorWithPoints(activity, e) { activity.finish() }
        }
    }
}
