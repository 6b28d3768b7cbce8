/*
 * Fills in the bargain variant of the list that ActListActivity drives: loadPage fetches a page
 * through searchQuickJobs, pageTitle names the page, and createItemView builds one card per
 * Goods2. Each card stacks a cover frame over a body. The cover holds the image, an optional timer
 * badge, a sales pill and a bottom bar with a countdown or label and the view count. The body
 * holds the title, tags or brief, and a price row ending in the action button. The card and the
 * button each get a BargainItemClickListener for the same item, told apart by the last argument.
 */
package cn.velbedex.ui

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.widget.TextViewCompat

import app.api.ApiClient
import app.api.ImageLoader

import app.util.collect.DispatchFunction as CountdownCallback

import cn.velbedex.R

import app.ui.BargainItemClickListener

import app.model.Goods2
import app.model.QgPage
import app.model.UiHelper

/**
 * 砍价列表：列表骨架在 [ActListActivity]，本页提供取数（searchQuickJobs）与「砍价」条目布局 [createItemView]。
 */
class BargainActivity : ActListActivity() {

    /**
     * next comes from the base list; the other three arguments are inherited fields.
     */
    override suspend fun loadPage(next: Int): QgPage = ApiClient.instance.searchQuickJobs(next, listType, listId, listOrder)
    override fun pageTitle(): String = "砍价"

    // 砍价条目 View 构建
    override fun createItemView(g: Goods2): View =
        run {
            val card = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(0, 0, 0, dp(10)); background = roundRect(
                    getColor(R.color.card),
                    dp(6).toFloat()
                ); setOnClickListener(BargainItemClickListener(this@BargainActivity, g, 0))
            }
            val cover = FrameLayout(this).apply {
                // Clipping to the background outline keeps the cropped image inside the rounded
                // corners.
                background = roundRect(getColor(R.color.line), dp(5).toFloat()); outlineProvider =
                    ViewOutlineProvider.BACKGROUND; clipToOutline = true
            }
            // Cover height is 60% of the screen width minus 30dp, capped at 450dp. Example: at
            // 1080px wide and density 3, (1080 - 90) × 0.6 = 594px, which is under the 1350px cap.
            val ratio = (resources.displayMetrics.widthPixels - dp(30)) * 0.6f
            card.addView(
                cover,
                LinearLayout.LayoutParams(
                    -1,
                    if (ratio > dp(450)) dp(450) else ratio.toInt()
                )
            )
            val image = ImageView(this).also { it.scaleType = ImageView.ScaleType.CENTER_CROP }
            cover.addView(image, FrameLayout.LayoutParams(-1, -1))
            ImageLoader.showImageDefault(image, g.image, R.drawable.img_placeholder, 24)
            val timer = g.timer
            // The badge shows only when the timer state is positive; hasD below uses the same
            // test.
            if (timer != null && timer.state > 0) cover.addView(timerBadge(timer))
            // The sales pill is added only when the sales text is non-blank, and it sits at the
            // top start corner.
            g.sales.let { sl ->
                if (!sl.isBlank()) cover.addView(
                    makeText(14, getColor(R.color.white), false).apply {
                        gravity = Gravity.CENTER; text = sl; setSingleLine(); setPadding(
                        dp(6),
                        0,
                        dp(6),
                        0
                    ); background = pillBackground(-1711387562)
                    }, FrameLayout.LayoutParams(-2, dp(25), Gravity.START or Gravity.TOP)
                )
            }
            val bottomBar = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL; setPadding(
                    dp(10),
                    0,
                    dp(10),
                    0
                ); background =
                    GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(0, -1728053248)
                    )
            }
            val leftText = makeText(14, getColor(R.color.white), false).apply {
                setSingleLine()
                // A live countdown starts only when the state is 0 and both target and left are
                // positive; otherwise the timer's label shows, or 长期有效 when there is no timer or
                // no label.
                if (timer != null && timer.state == 0 && timer.target > 0 && timer.left > 0) startCountdown(
                    this,
                    timer.target,
                    CountdownCallback(5, this@BargainActivity)
                )
                else text = timer?.label ?: "长期有效"
            }; bottomBar.addView(leftText, LinearLayout.LayoutParams(0, -2, 1f))
            val rightText = makeText(14, getColor(R.color.white), false).apply {
                text = "浏览:${g.hot}"; setSingleLine()
            }; bottomBar.addView(rightText, LinearLayout.LayoutParams(-2, -2))
            // Added after the image, so the bar draws over the cover's bottom 30dp.
            cover.addView(bottomBar, FrameLayout.LayoutParams(-1, dp(30), Gravity.BOTTOM))
            val body = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL; setPadding(
                    dp(10),
                    0,
                    dp(10),
                    0
                )
            }
            UiHelper.addViewWithSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, card, body)
            val title = makeText(17, Color.BLACK, false).apply {
                text = g.title; setMaxLines(2); setEllipsize(TextUtils.TruncateAt.END); TextViewCompat.setLineHeight(
                    this,
                    dp(20)
                ); setMinHeight(dp(20))
            }; body.addView(title, LinearLayout.LayoutParams(-1, -2).apply { topMargin = dp(10); bottomMargin = dp(5) })
            val tagRow = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
            }
            // At most three tags are shown; with none, the brief fills the row as one ellipsized
            // line.
            if (g.tags.isNotEmpty()) {
                g.tags.take(3).forEach { tagRow.addView(tagChip(it)) }
            } else {
                UiHelper.addTextViewWithSize(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, tagRow, makeText(16, getColor(R.color.ink), false).apply {
                        text = g.brief; setSingleLine(); setEllipsize(TextUtils.TruncateAt.END)
                    })
            }; body.addView(tagRow, LinearLayout.LayoutParams(-1, dp(18)).apply { topMargin = dp(2); bottomMargin = dp(2) })
            val priceBox = FrameLayout(this)
            // Fixed 36dp row: the price group is pinned bottom-start and the button bottom-end.
            body.addView(priceBox, LinearLayout.LayoutParams(-1, dp(36)))
            val priceLeft = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL; gravity = Gravity.BOTTOM
            }
            val priceLabel = makeText(14, -58083, false).apply { text = "砍成￥"; includeFontPadding = false }
            priceLeft.addView(priceLabel, LinearLayout.LayoutParams(-2, -2))
            val currentPrice = makeText(26, -58083, true).apply {
                text = g.price; setSingleLine(); includeFontPadding = false
            }; priceLeft.addView(currentPrice, LinearLayout.LayoutParams(-2, -2).apply { marginEnd = dp(4) })
            // The original price is added only when non-blank, and it is struck through.
            g.oldPrice.let { op ->
                if (!op.isBlank()) priceLeft.addView(
                    makeText(14, getColor(R.color.ink_faint), false).apply {
                        text = "￥$op"; setSingleLine(); setPaintFlags(paintFlags or Paint.STRIKE_THRU_TEXT_FLAG); includeFontPadding =
                        false
                    }, LinearLayout.LayoutParams(-2, -2).apply { bottomMargin = dp(4) }
                )
            }
            priceBox.addView(priceLeft, FrameLayout.LayoutParams(-2, -1, Gravity.START or Gravity.BOTTOM))
            val hasD = timer != null && timer.state > 0
            // A blank btn falls back to 砍价, and the background colour below switches on hasD.
            val b = makeText(14, getColor(R.color.white), false).apply {
                text = g.btn.let { if (it.isBlank()) "砍价" else it }
                gravity = Gravity.CENTER; setSingleLine(); setPadding(dp(10), 0, dp(10), 0)
            }
            b.background = roundRect(if (hasD) -2236963 else -50384, dp(18).toFloat())
            b.setOnClickListener(BargainItemClickListener(this@BargainActivity, g, 1))
            priceBox.addView(b, FrameLayout.LayoutParams(-2, dp(32), Gravity.END or Gravity.BOTTOM).apply { bottomMargin = dp(2) })
            // run returns card, the outer layout holding both cover and body.
            card
        }

    /** 砍价页标题区四周加间距（底部除外）。 */
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so that the page from mainPage() exists before its sectionA is
        // padded.
        super.onCreate(savedInstanceState)
        mainPage().sectionA.setPadding(
            dp(10),
            dp(10),
            dp(10),
            0
        )
    }
}
