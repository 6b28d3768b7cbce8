package app.recyclerview.scroll

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.api.ImageLoader
import app.ui.PositionClickListener2
import app.ui.UrlRouter
import app.ui.listener.ClickDispatcher
import cn.velbedex.R

/**
 * The picture slots of a publish form's image field: one thumbnail per picked image (a tap removes
 * it) and, while fewer than maxCount are picked, an add tile that opens the picker.
 */
class ImageSlots(
    @JvmField val activity: Activity,
    @JvmField val container: ViewGroup,
    @JvmField val images: ArrayList<String>,
    @JvmField val maxCount: Int,
) {
    fun load() {
        container.removeAllViews()
        val size = (72 * activity.resources.displayMetrics.density).toInt()
        images.forEachIndexed { index, path ->
            val thumb = ImageView(activity)
            thumb.layoutParams = ViewGroup.MarginLayoutParams(size, size)
            thumb.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoader.showImageDefault(thumb, path)
            thumb.setOnClickListener(PositionClickListener2(index, this, 0))
            container.addView(thumb)
        }
        if (images.size < maxCount) {
            val add = ImageView(activity)
            add.layoutParams = ViewGroup.MarginLayoutParams(size, size)
            add.setImageResource(R.drawable.bg_pub_add)
            add.setOnClickListener(ClickDispatcher(6, this))
            // The tile shows ＋ as the other forms' add tiles do; the word takes no tap, so a tap on it opens the picker.
            val tile = FrameLayout(activity)
            tile.addView(add)
            tile.addView(TextView(activity).apply {
                text = "＋"
                gravity = Gravity.CENTER
                setTextColor(activity.getColor(R.color.g_hint))
                UrlRouter.setTextSizeRes(this, R.dimen.text_hero)
            }, FrameLayout.LayoutParams(size, size))
            container.addView(tile)
        }
    }

    /** Shows the list again after images was changed. */
    fun notifyChanged() = load()
}
