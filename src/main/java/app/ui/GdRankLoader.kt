/*
 * Loads the rank data and keeps it on the activity, then binds the header theme, banner, rank
 * list, agreement row, right button and first selection. The refresh spinner stays on for the
 * whole load.
 */
package app.ui

import android.widget.TextView
import app.api.ApiClient
import app.api.ApiException
import app.api.ImageLoader
import app.ui.ViewUtils.parseHexColor
import cn.velbedex.R
import cn.velbedex.ui.GdRankActivity

class GdRankLoader(private val activity: GdRankActivity) {

    suspend fun load() {
        // The finally block turns this off again on every path, including the early return when
        // the feature is off.
        activity.binding.refresh.isRefreshing = true
        try {
            val r = ApiClient.instance.loadRanks()
            activity.rankData = r
            // rankData is already stored at this point, but nothing is bound.
            if (!r.on) { activity.showToast("股东功能已关闭"); return }
            activity.accentColor = parseHexColor(r.color, activity.getColor(R.color.local_red))
            GdRankActivity.applyHeaderTheme(activity)
            with(activity.binding) {
                banner.setVisible(!r.banner.isNullOrBlank())
                if (!r.banner.isNullOrBlank()) ImageLoader.showImageDefault(banner, r.banner)
                GdRankActivity.bindRankList(activity, r)
                agreeRow.setVisible(r.agree.need)
                // The listener is removed first, so setting the server's checked state does not
                // fire a previous listener.
                agreeBox.setOnCheckedChangeListener(null)
                agreeBox.setChecked(r.agree.checked)
                agreeLink.setText(r.agree.title)
                agreeLink.setOnClickListener { activity.openAgreement(r) }
                val rightBtn = bar.quotaView
                rightBtn.text = if (r.isMember) "续费/升级" else "申请成为股东"
                // The rank matching r.selected wins. If none matches, non-members get the first
                // rank and members get none. For example, if selected is 3 and no rank has id 3, a
                // member gets null and a non-member gets ranks[0].
                val selected = r.ranks.firstOrNull { it.id == r.selected } ?: if (r.isMember) null else r.ranks.firstOrNull()
                activity.updateSelection(selected, true)
            }
        } catch (e: ApiException) {
            // A 401 sends the user to login. Other API errors show the server message, and any
            // other exception shows a generic pull-to-retry toast.
            if (e.code == 401) {
                activity.toLogin()
            } else {
                activity.showToast(e.message)
            }
        } catch (e: Exception) {
            activity.showToast("加载失败，请下拉重试")
        } finally {
            activity.binding.refresh.isRefreshing = false
        }
    }
}
