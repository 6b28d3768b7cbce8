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
import cn.velbedex.ui.BmxMineActivity
import cn.velbedex.ui.BrandActivity
import cn.velbedex.ui.BrandAdminListActivity
import cn.velbedex.ui.ChannelPublishActivity
import cn.velbedex.ui.ChatActivity
import cn.velbedex.ui.DjMineActivity
import cn.velbedex.ui.GdRankActivity
import cn.velbedex.ui.HdMineActivity
import kotlinx.coroutines.launch

/**
 * Pull-to-refresh of the pages below, and the image-picker result of ChannelPublishActivity
 * (kind 10); kind picks the page that target is.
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
        val activity = target as ChannelPublishActivity
        val slots = activity.imageSlots ?: return
        if (result.isEmpty()) return
        activity.lifecycleScope.launch { UploadImagesTask(slots, result, activity).run() }
    }
}
