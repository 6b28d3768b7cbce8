package widget

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import app.api.ImageLoader

/** The strip of picked-picture thumbnails on a compose form. */
object ThumbStrip {

    /**
     * Shows one square thumbnail per path in [row], in order; tapping one hands its index to
     * [onClick]. The strip ([scroll]) is hidden while there is no picture.
     */
    @JvmStatic
    fun render(scroll: HorizontalScrollView, row: LinearLayout, paths: List<String>, onClick: (Int) -> Any?) {
        row.removeAllViews()
        val density = row.resources.displayMetrics.density
        val size = (72 * density).toInt()
        paths.forEachIndexed { index, path ->
            val image = ImageView(row.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            val params = LinearLayout.LayoutParams(size, size)
            if (index > 0) params.marginStart = (6 * density).toInt()
            ImageLoader.showImageDefault(image, path)
            image.setOnClickListener { onClick(index) }
            row.addView(image, params)
        }
        scroll.visibility = if (paths.isEmpty()) View.GONE else View.VISIBLE
    }
}
