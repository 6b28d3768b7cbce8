/*
 * Uploads one image while the progress bar shows. It then either makes the image the only cover
 * image or inserts an img tag into the intro text at the saved cursor.
 */
package app.ui

import android.net.Uri
import cn.velbedex.ui.ScGoodsActivity

/** 上传一张图片，按 cover 决定放进封面还是插入到简介里。 */
suspend fun insertGoodsImage(activity: ScGoodsActivity, uri: Uri, cover: Boolean) {
    activity.binding.lgProgress.setVisible(true)
    val content = ScGoodsActivity.uploadImage(activity, uri)
    activity.binding.lgProgress.setVisible(false)
    // A blank upload result leaves the page unchanged.
    if (content.isBlank()) return
    if (cover) {
        activity.coverImages.clear()
        activity.coverImages.add(content)
        activity.coverPicker?.let { AppUi.fillImageRow(it, activity.coverImages, 1, GoodsDialogAction(activity, 7)) }
    } else {
        val tag = "<img class=\"intro_img\" src=\"$content\">"
        activity.detailInput ?: return
        // The cursor is clamped into the text, so cursor 50 on a 20-character text inserts at 20.
        val pos = SqNavigation.clampInt(activity.cursorPos, 0, activity.detailInput!!.text.length)
        activity.detailInput!!.text.insert(pos, tag)
        activity.cursorPos = pos + tag.length
    }
}
