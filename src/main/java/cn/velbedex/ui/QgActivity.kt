/*
 * Builds the time-limited sale list: pages come from ApiClient.loadGoodsPage with the current
 * listType, listId, listKeyword and listOrder, and each item becomes a card built entirely in
 * code. The card has an image frame on top and a content column below. The frame can carry a timer
 * badge, a sold-count pill and a dark bottom strip with the countdown and heat text. The column
 * holds the title, up to three tags, and a price block with the prices and a buy button. The card
 * and the button both click through GroupClickListener, and a live countdown is started through
 * startCountdown.
 */
package cn.velbedex.ui

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import cn.velbedex.R
import app.api.ApiClient
import app.api.ImageLoader
import app.util.collect.DispatchFunction
import app.model.Goods2
import app.model.UiHelper
import app.ui.GroupClickListener

class QgActivity : ActListActivity() {

    /**
     * Adds nothing of its own: the page number and the current list filters go straight to
     * ApiClient.
     */
    override suspend fun loadPage(page: Int) =
        ApiClient.loadGoodsPage(page, listType, listId, listKeyword, listOrder)

    /**
     * Every view here is created fresh on each call, and children appear in the order they are
     * added, so moving an addView call moves that part of the card.
     */
    override fun createItemView(item: Goods2): View {
        val dm = resources.displayMetrics
        val card = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            background = roundedBackground(getColor(R.color.card), dp(6).toFloat())
            setOnClickListener(GroupClickListener(this@QgActivity, item, 0))
        }
        val imgFrame = FrameLayout(this).also {
            it.background = roundedBackground(getColor(R.color.line), dp(5).toFloat())
            // With the outline taken from the rounded background and clipping on, the
            // center-cropped image is cut to the frame's rounded corners instead of drawing square
            // over them.
            it.outlineProvider = ViewOutlineProvider.BACKGROUND
            it.clipToOutline = true
            card.addView(
                it,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
            )
        }
        val img = ImageView(this).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            // The height is 0.6 of the screen width less dp(20), capped at dp(230). If dp(20)
            // gives 60 and dp(230) gives 690, a 1080-pixel screen yields (1080-60)*0.6 = 612,
            // under the cap; a 1440-pixel screen yields 828, which is cut to 690.
            val w = (dm.widthPixels - dp(20)) * 0.6f
            val imgH = w.toInt().let { v -> if (v > dp(230)) dp(230) else v }
            imgFrame.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgH))
        }
        ImageLoader.showImageDefault(img, item.image, R.drawable.img_placeholder, 24)
        val tm = item.timer
        // The badge is added only for a state above zero; a null timer or a state of zero or below
        // adds nothing.
        tm?.let { if (it.state > 0) imgFrame.addView(timerBadge(it)) }
        val sold = item.sold
        // With nothing sold there is no pill; otherwise the count is embedded in the text, so 5
        // gives 已抢5个.
        if (sold > 0) {
            imgFrame.addView(
                makeText(13, getColor(R.color.white), false).also {
                    it.text = "已抢${sold}个"
                    it.gravity = Gravity.CENTER
                    it.setPadding(dp(6), 0, dp(6), 0)
                    // Since and/or apply left to right, this keeps accentColor's RGB and forces
                    // alpha to 0x99: an accent of 0xFFFF5500 becomes 0x99FF5500.
                    it.background = pillBackground(accentColor and 0xffffff or 0x99000000.toInt())
                },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(25), Gravity.TOP or Gravity.START),
            )
        }
        val overlay = LinearLayout(this).also { ov ->
            ov.orientation = LinearLayout.HORIZONTAL
            ov.gravity = Gravity.CENTER_VERTICAL
            ov.setPadding(dp(10), 0, dp(10), 0)
            // Runs from fully transparent at the top to translucent black at the bottom, so the
            // white strip text stays readable over bright images.
            ov.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(0x00000000, 0x99000000.toInt()),
            )
        }
        val countdownTv = makeText(13, getColor(R.color.white), false)
        countdownTv.isSingleLine = true
        var counting = false
        // A live countdown needs all four: a non-null timer, state 0, a positive target and a
        // positive left; any other case gets the static text below.
        if (tm != null && tm.state == 0 && tm.target > 0 && tm.left > 0) {
            startCountdown(countdownTv, tm.target, DispatchFunction(22, this))
            counting = true
        }
        if (!counting) {
            // Falls back to 长期有效 when there is no timer or its label is null.
            countdownTv.text = tm?.label ?: "长期有效"
        }
        // Zero width with weight 1 gives the countdown all the room the heat text leaves, which
        // keeps the heat text at the right end.
        overlay.addView(countdownTv, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        overlay.addView(
            makeText(13, getColor(R.color.white), false).also {
                it.text = "热度:" + item.hot
                it.isSingleLine = true
            },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
        )
        imgFrame.addView(
            overlay,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(30), Gravity.BOTTOM),
        )
        val content = LinearLayout(this).also {
            it.orientation = LinearLayout.VERTICAL
            it.setPadding(dp(10), 0, dp(10), dp(10))
            UiHelper.addViewWithSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, card, it)
        }
        content.addView(
            makeText(15, getColor(R.color.ink), false).also {
                it.text = item.title
                it.maxLines = 2
                it.ellipsize = TextUtils.TruncateAt.END
            },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also { p ->
                p.topMargin = dp(10)
                p.bottomMargin = dp(5)
            },
        )
        val tags = item.tags
        // An empty list adds no row at all; longer lists show only their first three tags.
        if (tags.isNotEmpty()) {
            val tagRow = LinearLayout(this).also { row ->
                row.orientation = LinearLayout.HORIZONTAL
                for (tag in tags.take(3)) {
                    row.addView(tagChip(tag))
                }
            }
            UiHelper.addViewWithSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, content, tagRow)
        }
        // The fixed dp(36) height lets the price row and the buy button share one bottom edge,
        // with prices at the start and the button at the end.
        val priceBlock = FrameLayout(this).also {
            content.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(36)))
        }
        val priceRow = LinearLayout(this).also { row ->
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.BOTTOM
            val priceStr = item.price
            // A blank price drops both the ￥ sign and the amount, leaving only the old price, if
            // there is one.
            if (!priceStr.isBlank()) {
                UiHelper.addTextViewWithSize(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    row,
                    makeText(18, 0xFFFF1D1D.toInt(), true).also { v ->
                        v.text = "￥"
                        v.includeFontPadding = false
                        v.text = "￥"
                    },
                )
                UiHelper.addTextViewWithSize(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    row,
                    makeText(18, 0xFFFF1D1D.toInt(), true).also { v ->
                        v.text = priceStr
                        v.includeFontPadding = false
                        v.isSingleLine = true
                    },
                )
            }
            val oldPrice = item.oldPrice
            // A blank old price is left out; otherwise it is smaller, struck through and set dp(4)
            // after the price.
            if (!oldPrice.isBlank()) {
                row.addView(
                    makeText(12, getColor(R.color.ink_faint), false).also { v ->
                        v.text = "￥$oldPrice"
                        v.paintFlags = v.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        v.isSingleLine = true
                    },
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also { p ->
                        p.marginStart = dp(4)
                        p.bottomMargin = dp(2)
                    },
                )
            }
        }
        priceBlock.addView(
            priceRow,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.BOTTOM or Gravity.START,
            ),
        )
        // This is true in the same case that adds the timer badge. The button then turns grey with
        // grey text but keeps its click listener.
        val ready = tm?.let { it.state > 0 } ?: false
        val buyBtn = makeText(13, getColor(R.color.white), true).also {
            it.text = "立即抢购"
            it.gravity = Gravity.CENTER
            it.background = roundedBackground(if (ready) 0xFFDDDDDD.toInt() else accentColor, dp(18).toFloat())
            if (ready) it.setTextColor(0xFF999999.toInt())
            it.setOnClickListener(GroupClickListener(this@QgActivity, item, 1))
        }
        priceBlock.addView(
            buyBtn,
            FrameLayout.LayoutParams(dp(80), dp(32), Gravity.BOTTOM or Gravity.END),
        )
        return card
    }

    override fun pageTitle(): String = "限时抢购"
}
