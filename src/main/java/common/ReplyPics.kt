package common

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import app.api.ImageLoader

/** The strip of pictures waiting to go with a reply: one thumbnail per url; a tap on one hands its index to onRemove. */
object ReplyPics {
    fun render(scroll: HorizontalScrollView, container: LinearLayout, urls: List<String>, onRemove: (Int) -> Any?) {
        container.removeAllViews()
        // The strip shows only while there is a picture to send.
        scroll.visibility = if (urls.isEmpty()) View.GONE else View.VISIBLE
        val density = container.resources.displayMetrics.density
        val size = (64 * density).toInt()
        for ((index, url) in urls.withIndex()) {
            val thumb = ImageView(container.context)
            thumb.scaleType = ImageView.ScaleType.CENTER_CROP
            val params = LinearLayout.LayoutParams(size, size)
            params.marginEnd = (8 * density).toInt()
            ImageLoader.display(thumb, url)
            thumb.setOnClickListener { onRemove(index) }
            container.addView(thumb, params)
        }
    }
}
