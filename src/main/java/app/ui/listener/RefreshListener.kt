package app.ui.listener

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.ClassifiedListFragment
import app.ui.DaojiaFragment
import app.ui.GroupFragment
import app.ui.UploadImagesTask
import app.ui.loadCircles
import app.ui.uploadImages
import cn.velbedex.ui.BmxMineActivity
import cn.velbedex.ui.BrandActivity
import cn.velbedex.ui.BrandAdminListActivity
import cn.velbedex.ui.ChannelPublishActivity
import cn.velbedex.ui.ChatActivity
import cn.velbedex.ui.ComposeActivity
import cn.velbedex.ui.CouponActivity
import cn.velbedex.ui.DjMineActivity
import cn.velbedex.ui.GdRankActivity
import cn.velbedex.ui.HdMineActivity
import kotlinx.coroutines.launch

/**
 * Pull-to-refresh of the pages below, and the image-picker results of ChannelPublishActivity
 * (kind 10) and ComposeActivity (kind 13); kind picks the page that target is.
 */
class RefreshListener(@JvmField val kind: Int, @JvmField val target: Any) :
    SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<List<@JvmSuppressWildcards Uri>> {

    override fun onRefresh() {
        when (kind) {
            2 -> (target as ClassifiedListFragment).refresh()
            3 -> (target as BmxMineActivity).loadData()
            4 -> (target as BrandActivity).loadBrands()
            7 -> (target as BrandAdminListActivity).loadList(true)
            11 -> (target as ChatActivity).loadMessages(1)
            14 -> (target as CouponActivity).loadPage(1)
            17 -> (target as DaojiaFragment).refresh()
            18 -> (target as DjMineActivity).refreshData()
            24 -> (target as GdRankActivity).loadRankData()
            25 -> {
                val f = target as GroupFragment
                f.lifecycleScope.launch { f.loadCircles() }
            }
            else -> (target as HdMineActivity).loadProfile()
        }
    }

    /** The picked images go to the image field whose add tile opened the picker. */
    override fun onActivityResult(result: List<Uri>) {
        if (kind == 13) {
            // At most the 9 pictures a post takes; uploadImages clears the upload flag when done.
            val compose = target as ComposeActivity
            if (result.isEmpty()) return
            compose.boardsLoaded = true
            compose.lifecycleScope.launch { uploadImages(result, 9 - compose.picPaths.size, compose) }
            return
        }
        val activity = target as ChannelPublishActivity
        val slots = activity.imageSlots ?: return
        if (result.isEmpty()) return
        activity.lifecycleScope.launch { UploadImagesTask(slots, result, activity).run() }
    }
}
