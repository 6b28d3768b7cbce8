package uikit

import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.api.ImageLoader

/**
 * Fills [box] with one card per (label, image url) pair: the code image with its label below.
 * Pairs with a blank url are left out, and the box hides when none is left.
 */
fun fillQrCards(box: LinearLayout, pairs: List<Pair<String, String>>) {
    box.removeAllViews()
    val ctx = box.context
    val density = ctx.resources.displayMetrics.density
    val size = (120 * density).toInt()
    val gap = (8 * density).toInt()
    for ((label, url) in pairs) {
        if (url.isBlank()) continue
        val card = LinearLayout(ctx)
        card.orientation = LinearLayout.VERTICAL
        card.gravity = Gravity.CENTER_HORIZONTAL
        card.setPadding(gap, gap, gap, gap)
        val code = ImageView(ctx)
        code.scaleType = ImageView.ScaleType.FIT_CENTER
        ImageLoader.display(code, url)
        card.addView(code, LinearLayout.LayoutParams(size, size))
        val name = TextView(ctx)
        name.text = label
        name.gravity = Gravity.CENTER
        card.addView(name)
        box.addView(card)
    }
    box.visibility = if (box.childCount > 0) android.view.View.VISIBLE else android.view.View.GONE
}
