/*
 * Loads an existing item's detail by the activity's groupId and fills the post form: text fields,
 * codes, region and category labels, and the QR code. Fields are set in order, so a failure
 * partway leaves the earlier ones filled. Any error only shows a toast.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.WxqPostActivity

/**
 * WxqPostActivity 加载已有项目详情
 */
internal class PostDetailLoadTask(private val activity: WxqPostActivity) {
    suspend operator fun invoke() {
        try {
            val item = ApiClient.getInstance().getItemDetail(activity.groupId)
            val info = item.item
            activity.etTitle.setText(info.title)
            activity.etIntro.setText(info.intro)
            activity.etWeixin.setText(item.weixin)
            activity.etKouling.setText(item.kouling)
            activity.etMust.setText(item.must)
            activity.etAddr.setText(item.addr)
            activity.districtCode = item.region
            activity.categoryCode = item.region1
            activity.feeCode = item.region2
            activity.regionText = item.regionText
            WxqPostActivity.updateRegionText(activity)
            activity.provinceCode = item.typeid
            activity.cityCode = item.subtypeid
            // The label falls back in steps: "type / subtype" when a subtype is set, otherwise the
            // type alone, otherwise a prompt saying no category is set.
            activity.tvCat.text = if (info.subtype.isNotBlank()) "${info.type} / ${info.subtype}"
            else if (info.type.isNotBlank()) info.type else "点击选择分类（未设置）"
            // A blank content keeps the current categoryName, so the QR code appears only if some
            // name is already present.
            activity.categoryName = if (item.content.isBlank()) activity.categoryName else item.content
            if (activity.categoryName.isNotBlank()) {
                WxqPostActivity.showQrCode(activity, activity.categoryName)
            }
        } catch (e: Exception) {
            // ApiException shows the server's message; any other error shows the generic
            // network-failure string.
            UrlRouter.showToast(activity, if (e is ApiException) e.message else activity.getString(R.string.net_fail))
        }
    }
}
