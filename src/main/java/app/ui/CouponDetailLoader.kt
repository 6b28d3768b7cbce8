/*
 * Fetches one coupon by the activity's couponId and rebuilds the whole detail screen from it in
 * code. loadCouponDetail first sets the activity's hotColor and barColor, and the views built
 * after that read them. The screen has three parts: a card (shop row, dashed-separator section
 * with amount and action button, claimers strip, text sections), a dotted strip, and a column of
 * link buttons. Every link goes through UiHelper.openLink. Clicks on the main action may also send
 * a report through reportClick first.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.ImageLoader
import app.model.UiHelper
import app.ui.ViewUtils.parseHexColor
import cn.velbedex.R
import cn.velbedex.ui.CouponDetailActivity
import kotlinx.coroutines.launch

/**
 * Must run on a coroutine that can touch views, since it edits activity.binding directly after the
 * fetch. loadStarted is cleared whether the fetch returns or throws, so the flag never stays set
 * once this function ends.
 */
internal suspend fun loadCouponDetail(activity: CouponDetailActivity) {
    val coupon = try {
        ApiClient.fetchCoupon(activity.couponId)
    } catch (e: Exception) {
        activity.loadStarted = false
        // On failure no views are touched here; showLoadError takes over and the function returns
        // before any color or layout change.
        CouponDetailActivity.showLoadError(activity, e)
        return
    }
    activity.loadStarted = false
    // A finishing activity gets no views, though loadStarted has already been reset above.
    if (activity.isFinishing) return
    val binding = activity.binding
    // The current hotColor is passed as the second argument to parseHexColor, and the result goes
    // through pickReadableColor against the bg color. hotColor must be set before barColor,
    // because barColor's parse falls back to it.
    activity.hotColor = ApiClient.pickReadableColor(activity, parseHexColor(coupon.b, activity.hotColor), activity.getColor(R.color.bg))
    activity.barColor = parseHexColor(coupon.c, activity.hotColor)
    binding.root.setBackgroundColor(activity.hotColor)
    binding.tip.setVisible(false)
    binding.scroll.setVisible(true)
    binding.header.title.text = coupon.name
    binding.header.btnAction.setVisible(coupon.link.isNotBlank())
    binding.header.btnAction.setImageResource(R.drawable.ic_web)
    binding.header.btnAction.contentDescription = "网页"
    binding.header.btnAction.setOnClickListener { UiHelper.openLink(activity, coupon.link) }
    // Clearing first means a repeated load replaces the previous card instead of stacking a second
    // one below it.
    binding.content.removeAllViews()
    // Clipping is off here, on the card and on the padded frame, so the translated hole views
    // below can paint outside their parents' bounds.
    binding.content.clipChildren = false
    val card = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        clipChildren = false
        background = GradientDrawable().apply {
            setColor(activity.getColor(R.color.card))
            // GradientDrawable takes four x/y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left. Only the first two pairs are 4dp, so only the top corners
            // are rounded.
            cornerRadii = floatArrayOf(
                activity.dp(4).toFloat(),
                activity.dp(4).toFloat(),
                activity.dp(4).toFloat(),
                activity.dp(4).toFloat(),
                0F,
                0F,
                0F,
                0F,
            )
        }
    }
    binding.content.addView(card, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

    val content = FrameLayout(activity).apply {
        setPadding(activity.dp(15), activity.dp(15), activity.dp(15), activity.dp(15))
        clipChildren = false
    }
    val contentRow = LinearLayout(activity).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    content.addView(contentRow, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))

    val imageWrap = FrameLayout(activity).apply {
        background = CouponDetailActivity.makeDotDrawable(activity.getColor(R.color.line))
        clipToOutline = true
    }
    contentRow.addView(imageWrap, LinearLayout.LayoutParams(activity.dp(44), activity.dp(44)))
    val image = ImageView(activity).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    imageWrap.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    // The shop logo wins when a shop exists; otherwise the item picture is shown.
    ImageLoader.showImageDefault(image, coupon.shop?.logo ?: coupon.item.pic, R.drawable.img_placeholder, 24)
    val titleText = CouponDetailActivity.createStyledText(activity, 15, activity.getColor(R.color.ink)).apply {
        // Same rule as the image: shop name when a shop exists, else the item subject.
        text = coupon.shop?.name ?: coupon.item.subject
        setSingleLine(true)
        ellipsize = TextUtils.TruncateAt.END
    }
    contentRow.addView(titleText, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F).apply {
        marginStart = activity.dp(10)
    })
    // Adds two 16dp circles at the frame's bottom corners, painted in hotColor. With offset -1 the
    // start one moves by -8dp and the end one by +8dp, and both drop 8dp. Each circle then sits
    // half outside the frame, which gives the punched-hole look at the card's edges.
    listOf(Gravity.START or Gravity.BOTTOM to -1F, Gravity.END or Gravity.BOTTOM to 1F).forEach { (gravity, offset) ->
        val hole = View(activity).apply { background = CouponDetailActivity.makeDotDrawable(activity.hotColor) }
        content.addView(hole, FrameLayout.LayoutParams(activity.dp(16), activity.dp(16), gravity))
        hole.translationX = offset * activity.dp(8)
        hole.translationY = activity.dp(8).toFloat()
    }
    card.addView(content)

    val dashed = FrameLayout(activity)
    val line = DashedLineView(activity, activity.getColor(R.color.line), activity.dp(4), activity.dp(4))
    dashed.addView(line, FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.dp(1), Gravity.TOP).apply {
        marginStart = activity.dp(16)
        marginEnd = activity.dp(16)
    })
    val side = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(activity.dp(15), activity.dp(15), activity.dp(15), activity.dp(15))
    }
    dashed.addView(side, FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

    // The coupon title line is shown only for shop coupons.
    coupon.shop?.let {
        val limit = CouponDetailActivity.createStyledText(activity, 16, activity.getColor(R.color.ink)).apply {
            text = coupon.title
            gravity = Gravity.CENTER
            letterSpacing = 0.08F
        }
        side.addView(limit, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    val amountRow = LinearLayout(activity).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }
    side.addView(amountRow, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    // When fare is true a single 34-size tag replaces the whole amount. Otherwise the row is the
    // currency sign, the reduction at 34, and fullText at 16 with a 4dp gap.
    if (coupon.item.fare) {
        amountRow.addView(activity.buildTag("免邮", 34))
    } else {
        amountRow.addView(activity.buildTag("￥", 16))
        amountRow.addView(activity.buildTag(coupon.item.reduction, 34))
        amountRow.addView(
            activity.buildTag(coupon.item.fullText, 16),
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply { marginStart = activity.dp(4) },
        )
    }

    val dateText = CouponDetailActivity.createStyledText(activity, 16, activity.getColor(R.color.ink_faint)).apply {
        text = coupon.item.dateText
        gravity = Gravity.CENTER
    }
    side.addView(dateText, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

    // A state of 2 or more counts as used: the text is faint, the background uses the line color,
    // and clicks do nothing. State 1 and lower states only change the label.
    val used = coupon.item.state >= 2
    val button = CouponDetailActivity.createStyledText(activity, 15, if (used) activity.getColor(R.color.ink_faint) else activity.getColor(R.color.white)).apply {
        text = when {
            used -> "进去瞧瞧"
            coupon.item.state == 1 -> "立即使用"
            else -> "立即领取"
        }
        gravity = Gravity.CENTER
        letterSpacing = 0.08F
        setPadding(0, activity.dp(10), 0, activity.dp(10))
        background = GradientDrawable().apply {
            cornerRadius = activity.dp(4).toFloat()
            setColor(if (used) activity.getColor(R.color.line) else activity.barColor)
        }
    }
    val buttonLine = LinearLayout(activity).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }
    side.addView(buttonLine, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
        topMargin = activity.dp(20)
        bottomMargin = activity.dp(10)
    })
    buttonLine.addView(button, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.8F))
    button.setOnClickListener {
        if (!used) {
            // The report is launched on the activity's lifecycleScope and not awaited, so the link
            // opens at once and the report is cancelled if the activity is destroyed.
            if (coupon.is_js) {
                activity.lifecycleScope.launch { reportClick(coupon.link) }
            }
            // 领取（state 0）或去使用：CouponClickListener2 按状态处理。
            CouponClickListener2(activity, coupon, 1).onClick(it)
        }
    }

    val stock = CouponDetailActivity.createStyledText(activity, 12, activity.getColor(R.color.ink_faint)).apply {
        text = coupon.stockText
        gravity = Gravity.CENTER
        letterSpacing = 0.04F
    }
    side.addView(stock, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    card.addView(dashed)

    val claim = LinearLayout(activity).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(activity.getColor(R.color.bg))
        setPadding(activity.dp(15), activity.dp(15), activity.dp(15), activity.dp(15))
    }
    claim.addView(CouponDetailActivity.createStyledText(activity, 16, activity.getColor(R.color.ink)).apply {
        text = coupon.claimText
    }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F))

    val avatars = LinearLayout(activity).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
    }
    claim.addView(avatars, LinearLayout.LayoutParams(activity.dp(180), LinearLayout.LayoutParams.WRAP_CONTENT))
    // At most the first nine avatars are taken before the call. Each one becomes a 26dp circle
    // with a 1dp card-colored ring.
    coupon.avatars.take(9).reversed().forEachIndexed { index, avatar ->
        val avatarWrap = FrameLayout(activity).apply {
            background = CouponDetailActivity.makeDotDrawable(activity.getColor(R.color.card))
            clipToOutline = true
            setPadding(activity.dp(1), activity.dp(1), activity.dp(1), activity.dp(1))
        }
        val avatarImage = ImageView(activity).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        avatarWrap.addView(avatarImage, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        ImageLoader.display(avatarImage, avatar.avatar)
        avatars.addView(avatarWrap, LinearLayout.LayoutParams(activity.dp(26), activity.dp(26)).apply {
            if (index > 0) {
                // Every avatar after the first overlaps its neighbour by 6dp. Nine avatars span
                // 9×26 − 8×6 = 186dp, aligned to the end of the 180dp strip.
                marginStart = -activity.dp(6)
            }
        })
    }
    card.addView(claim)

    val maxAmount = coupon.maxAmountText
    // The usage-notes section appears only when maxAmountText has non-whitespace text.
    if (maxAmount.isNotBlank()) {
        card.addView(activity.buildSection(activity.dp(15), "使用须知", maxAmount))
    }
    // The details and disclaimer headers are always added, each followed by its note, in this
    // fixed order.
    card.addView(activity.buildSection(activity.dp(15), "卡券详情", null))
    card.addView(activity.buildNote(coupon.jieshao, coupon.jieshaoEmpty))
    card.addView(activity.buildSection(0, "免责声明", null))
    card.addView(activity.buildNote("", coupon.mianze))

    // The -5dp top margin pulls the 8dp dot strip up over the card's bottom edge.
    val dot = DotPatternView(activity, activity.hotColor)
    binding.content.addView(dot, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.dp(8)).apply {
        topMargin = -activity.dp(5)
    })
    val buttons = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(activity.dp(15), 0, activity.dp(15), 0)
    }
    binding.content.addView(buttons, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    // The "more" button uses d and e as colors, falling back to barColor and white.
    buttons.addView(
        activity.buildButton(
            "更多优惠",
            parseHexColor(coupon.d, activity.barColor),
            parseHexColor(coupon.e, activity.getColor(R.color.white)),
        ) { UiHelper.openLink(activity, coupon.objectMoreLink) },
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.dp(40)).apply { bottomMargin = activity.dp(10) },
    )
    // The home button is added only when isDd is false. Its color fallbacks are the reverse of the
    // "more" button's.
    if (!coupon.isDd) {
        buttons.addView(
            activity.buildButton(
                "返回首页",
                parseHexColor(coupon.f, activity.getColor(R.color.white)),
                parseHexColor(coupon.g, activity.barColor),
            ) { UiHelper.openLink(activity, coupon.objectHomeLink) },
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.dp(40)).apply { bottomMargin = activity.dp(10) },
        )
    }
}

/**
 * The block the claim button launches: claims the coupon ("couponuse"), shows the server's answer
 * and loads the detail again; claiming is cleared on every exit.
 */
class ExchangeCouponTask(private val activity: CouponDetailActivity, private val coupon: app.model.CouponDetail, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            UrlRouter.showToast(activity, ApiClient.getCouponMessage(coupon.item.id))
            activity.load()
        } catch (e: Exception) {
            UrlRouter.showToast(activity, e.message ?: activity.getString(R.string.net_fail))
        } finally {
            activity.claiming = false
        }
    }
}
