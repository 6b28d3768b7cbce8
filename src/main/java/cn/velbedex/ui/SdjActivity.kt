/*
 * Builds the presale goods list on top of ActListActivity: loadPage fetches each page with the
 * parent's listType, listId and listKeyword, and createItemView turns one Goods2 into a card built
 * entirely in code. Each card stacks a cover frame over a body. The frame holds the image, a
 * sold-count badge in the top-start corner and a bottom bar with the countdown or label and the
 * heat value. The body holds the title, a tag row or brief line, and a price row with a deposit
 * button. The whole card and the button each get their own GoodsClickListener, created with 0 and
 * 1.
 */
package cn.velbedex.ui

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.api.ApiClient
import app.api.ImageLoader
import app.model.Goods2
import app.model.UiHelper.addTextViewWithSize
import app.model.UiHelper.addViewWithSize
import app.ui.GoodsClickListener
import app.util.collect.DispatchFunction
import app.util.ViewUtils.setFontLineSpacing
import cn.velbedex.R

class SdjActivity : ActListActivity() {
    override fun pageTitle(): String = "商品预售"

    /**
     * The page number goes straight to fetchSdjJson together with the three list filters kept by
     * the parent class.
     */
    override suspend fun loadPage(page: Int) =
        ApiClient.instance.fetchSdjJson(page, listType, listId, listKeyword)

    override fun createItemView(item: Goods2): View{
        val cover = item.image
        // Set from timer.state just before the pay button is built, and picks that button's
        // colours.
        var z: Boolean

        val container = LinearLayout(this)
        container.orientation = LinearLayout.VERTICAL
        container.background = roundedBackground(getColor(R.color.card), dp(6).toFloat())
        container.setOnClickListener(GoodsClickListener(this, item, 0))

        val frame = FrameLayout(this)
        frame.background = roundedBackground(getColor(R.color.line), dp(5).toFloat())
        // With BACKGROUND as outline and clipping on, the cover image is cut to the frame's 5dp
        // rounded corners.
        frame.outlineProvider = ViewOutlineProvider.BACKGROUND
        frame.clipToOutline = true
        container.addView(frame, LinearLayout.LayoutParams(-1, -2))

        // The image height is 0.6 times the screen width less dp(20), capped at dp(230); with a
        // 1080px screen and dp(20) = 60, that gives 0.6 × 1020 = 612, used only if dp(230) is
        // larger.
        val image = ImageView(this)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        frame.addView(image,
            FrameLayout.LayoutParams(-1,
                resources.displayMetrics.widthPixels.let { (0.6f * (it - dp(20))).toInt() }
                    .let { if (it > dp(230)) dp(230) else it }))
        ImageLoader.showImageDefault(image, cover, R.drawable.img_placeholder, 24)

        val badge = createTextView(13, getColor(R.color.white), false)
        badge.text = "已订${item.sold}个"
        // 17 is Gravity.CENTER.
        badge.gravity = 17
        badge.setPadding(dp(6), 0, dp(6), 0)
        // Keeps the RGB of typeId and forces alpha to 0x99, so typeId 0xFFFF5500 gives 0x99FF5500.
        badge.background = tintedBackground(typeId and 0xffffff or 0x99000000.toInt())
        // 8388659 is Gravity.TOP | START.
        frame.addView(badge, FrameLayout.LayoutParams(-2, dp(25), 8388659))

        val timerBar = LinearLayout(this)
        timerBar.orientation = 0
        timerBar.gravity = 16
        timerBar.setPadding(dp(10), 0, dp(10), 0)
        // Fades from fully transparent at the top to 0x99000000 at the bottom.
        timerBar.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(0, -1728053248))
        val timerText = createTextView(13, getColor(R.color.white), false)
        timerText.isSingleLine = true
        val timer = item.timer
        val end = timer?.target ?: 0L
        // A countdown is bound only when both target and left are above zero. Otherwise the
        // timer's label is shown, or "长期有效" when there is no timer or no label, so a past target
        // with left at 0 also falls back to the label.
        if (end > 0) { if (timer?.left ?: 0L > 0L) { bindCountdown(timerText, end, DispatchFunction(27, this)) } else timerText.text = (timer?.label ?:"长期有效")} else {val label = timer?.label ?: "长期有效";timerText.text = label }
        // Weight 1 with zero width lets the timer text take all space the wrap-content heat text
        // leaves over.
        timerBar.addView(timerText, LinearLayout.LayoutParams(0, -2, 1f))
        val hotText = createTextView(13, getColor(R.color.white), false)
        hotText.text = "热度:${item.hot}"
        hotText.isSingleLine = true
        timerBar.addView(hotText, LinearLayout.LayoutParams(-2, -2))
        // 80 is Gravity.BOTTOM, pinning the 30dp bar to the bottom of the cover.
        frame.addView(timerBar, FrameLayout.LayoutParams(-1, dp(30), 80))

        val body = LinearLayout(this)
        body.orientation = LinearLayout.VERTICAL
        body.setPadding(dp(10), 0, dp(10), dp(10))
        addViewWithSize(-1, -2, container, body)

        val title = createTextView(15, getColor(R.color.ink), false)
        title.text = item.title
        title.maxLines = 2
        title.ellipsize = TextUtils.TruncateAt.END
        val titleParams = LinearLayout.LayoutParams(-1, -2)
        titleParams.topMargin = dp(10)
        titleParams.bottomMargin = dp(5)
        body.addView(title, titleParams)

        val tagRow = LinearLayout(this)
        tagRow.orientation = 0
        val tags = item.tags
        // Tags win over the brief. The brief is shown only when there are no tags and it is not
        // blank, and if neither applies the row stays empty.
        if (tags.isNotEmpty()) {
            for (tag in tags) tagRow.addView(createTag(tag))
        } else if (item.brief.isNotBlank()) {
            val briefText = createTextView(12, getColor(R.color.ink_faint), false)
            briefText.text = item.brief
            briefText.isSingleLine = true
            briefText.ellipsize = TextUtils.TruncateAt.END
            briefText.setPadding(dp(3), 0, 0, 0)
            setFontLineSpacing(briefText, dp(18))
            tagRow.addView(briefText, LinearLayout.LayoutParams(-1, -1))
        }
        body.addView(tagRow, LinearLayout.LayoutParams(-1, -2))

        val priceLayout = FrameLayout(this)
        // The fixed 36dp height lets the price row and the 32dp button share one line without
        // resizing it.
        body.addView(priceLayout, LinearLayout.LayoutParams(-1, dp(36)))
        val priceRow = LinearLayout(this)
        priceRow.orientation = 0
        // 80 is Gravity.BOTTOM, so the yen sign, price and old price sit on a shared bottom edge.
        priceRow.gravity = 80
        // The yen sign and the price are added only together, and only when the price is not
        // blank.
        if (item.price.isNotBlank()) {
            val yen = createTextView(18, -58083, true)
            yen.text = "￥"
            yen.includeFontPadding = false
            addTextViewWithSize(-2, -2, priceRow, yen)
            val price = createTextView(18, -58083, true)
            price.text = item.price
            price.includeFontPadding = false
            price.isSingleLine = true
            addTextViewWithSize(-2, -2, priceRow, price)
        }
        if (item.oldPrice.isNotBlank()) {
            val oldPrice = createTextView(12, getColor(R.color.ink_faint), false)
            oldPrice.text = "￥" + item.oldPrice
            // 16 is Paint.STRIKE_THRU_TEXT_FLAG, striking through the old price.
            oldPrice.paintFlags = oldPrice.paintFlags or 16
            oldPrice.isSingleLine = true
            val oldParams = LinearLayout.LayoutParams(-2, -2)
            oldParams.marginStart = dp(4)
            oldParams.bottomMargin = dp(2)
            priceRow.addView(oldPrice, oldParams)
        }
        // 8388691 is Gravity.BOTTOM | START.
        priceLayout.addView(priceRow, FrameLayout.LayoutParams(-2, -1, 8388691))
        // A missing timer or state counts as 0, so z is true only for a positive state.
        if (timer?.state ?: 0 > 0) {
            z = true
        } else z = false
        val payButton = createTextView(13, getColor(R.color.white), true)
        payButton.text = "支付定金"
        payButton.gravity = 17
        // When z is true the button gets a fixed colour and faint text instead of typeId, but the
        // click listener below is still attached.
        payButton.background = roundedBackground(if (z) -2236963 else typeId, dp(18).toFloat())
        if (z) payButton.setTextColor(getColor(R.color.ink_faint))
        payButton.setOnClickListener(GoodsClickListener(this, item, 1))
        // 8388693 is Gravity.BOTTOM | END, putting the 80×32dp button at the bottom-right of the
        // price line.
        priceLayout.addView(payButton, FrameLayout.LayoutParams(dp(80), dp(32), 8388693))
        return container
    }
}
