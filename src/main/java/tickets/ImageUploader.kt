package tickets

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.api.ImageLoader
import app.ui.BrandClickListener3
import app.ui.UrlRouter
import app.ui.binding.BrandFieldBinding
import cn.velbedex.R
import cn.velbedex.ui.BrandFormActivity

/**
 * One picture of the brand form (the logo or the top background), shown in its row's picture
 * strip: the picture with a remove mark, or an add tile while none is set. Tapping the picture or
 * the tile picks a new one; the upload writes imageUrl back and calls refresh.
 */
class ImageUploader(@JvmField val activity: BrandFormActivity, private val row: BrandFieldBinding, @JvmField var imageUrl: String) {

    fun refresh() {
        val strip = row.paths
        strip.removeAllViews()
        UrlRouter.setVisible(strip, true)
        val size = activity.dp(72)
        val params = LinearLayout.LayoutParams(size, size)
        params.marginEnd = activity.dp(8)
        if (imageUrl.isNotBlank()) {
            val frame = FrameLayout(activity)
            val image = ImageView(activity)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoader.showImageDefault(image, imageUrl)
            image.setOnClickListener(BrandClickListener3(this, 1))
            frame.addView(image, FrameLayout.LayoutParams(size, size))
            val remove = TextView(activity)
            remove.text = "×"
            remove.setTextColor(activity.getColor(R.color.white))
            remove.setBackgroundColor(activity.getColor(R.color.g_hint))
            remove.setPadding(activity.dp(6), 0, activity.dp(6), 0)
            remove.setOnClickListener(BrandClickListener3(this, 0))
            frame.addView(remove, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
            strip.addView(frame, params)
        } else {
            val add = TextView(activity)
            add.setBackgroundResource(R.drawable.bg_pub_add)
            add.text = "＋"
            add.gravity = Gravity.CENTER
            add.setTextColor(activity.getColor(R.color.g_hint))
            UrlRouter.setTextSizeRes(add, R.dimen.text_hero)
            add.setOnClickListener(BrandClickListener3(this, 1))
            strip.addView(add, params)
        }
    }
}
