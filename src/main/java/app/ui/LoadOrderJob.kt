/*
 * Loads an exchange order summary for activity.goodsId and rebuilds the order screen from it: an
 * address slot, a goods card with price and quantity stepper, a remark card, and the bottom pay
 * bar. invoke suspends on ApiClient.loadExchangeGoods. On success it writes the result into shared
 * activity state (orderSummary, hotColor, quantity, addressList, selectedAddressId, addressBox,
 * remarkInput, amountView) before building the views that read it. Both containers are cleared
 * first, so a repeated call replaces the screen instead of stacking cards. refreshSummary is
 * called last, once all those fields have been assigned.
 */
package app.ui

import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.api.ApiClient
import app.api.ApiException
import app.api.ImageLoader
import app.model.JfAddress
import app.model.JfBuy
import app.model.UiHelper
import cn.velbedex.R
import cn.velbedex.ui.JfBuyActivity
import cn.velbedex.ui.LoginActivity
import java.util.concurrent.CancellationException

/**
 * 订单加载：拉取订单详情与收货地址，重建商品卡片、留言输入与底部支付栏；
 * 失败时提示错误，未登录（401）则转到登录页。
 */
class LoadOrderJob internal constructor(private val activity: JfBuyActivity) {
    /**
     * Views are touched directly after the suspending load, so this is expected to resume on the
     * main thread.
     */
    suspend operator fun invoke() {
        val b = activity.binding
        val summary: JfBuy
        try {
            summary = ApiClient.loadExchangeGoods(activity.goodsId)
        } catch (error: Exception) {
            activity.loading = false
            // A cancelled coroutine returns quietly, with no toast and no error screen.
            if (error is CancellationException) {
                return
            }
            // A 401 code means the user is not signed in, so a toast is shown and LoginActivity is
            // opened instead of an error.
            if (error is ApiException && error.code == 401) {
                activity.showToast("请先登录")
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            } else if (activity.orderSummary == null) {
                activity.showError(error.message ?: "订单加载失败")
            } else {
                activity.showToast(error.message ?: "订单加载失败")
            }
            return
        }
        activity.loading = false
        // If the activity is closing by the time the request returns, the result is dropped and no
        // views are built.
        if (activity.isFinishing) {
            return
        }
        activity.orderSummary = summary
        // summary.color is parsed as a hex colour, with the current hotColor passed as the
        // fallback.
        activity.hotColor = ViewUtils.parseHexColor(summary.color, activity.hotColor)
        // Quantity resets to 1 on every load; quantityDisplay below reads it, so this must happen
        // first.
        activity.quantity = 1
        activity.addressList.clear()
        activity.addressList.addAll(summary.addresses as List<JfAddress>)
        // With no default address, selectedAddressId becomes 0.
        activity.selectedAddressId = summary.defaultAddress?.id ?: 0
        b.tip.setVisible(false)
        b.scroll.setVisible(true)
        b.payBar.setVisible(true)
        // Clearing drops the previous address box, cards and remark field, so a reload does not
        // duplicate them.
        b.listContainer.removeAllViews()
        // A fresh addressBox is created and attached as the first child, so it exists when
        // bindSummary runs.
        activity.addressBox = FrameLayout(activity)
        b.listContainer.addView(
            activity.addressBox,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        activity.bindSummary(summary)
        val goodsCard = LinearLayout(activity)
        goodsCard.orientation = LinearLayout.HORIZONTAL
        goodsCard.setPadding(
            activity.dpToPx(10),
            activity.dpToPx(10),
            activity.dpToPx(10),
            activity.dpToPx(10)
        )
        goodsCard.background = JfBuyActivity.createRoundedBackground(activity.getColor(R.color.card), 0f)
        val goodsImg = ImageView(activity)
        goodsImg.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoader.showImageDefault(goodsImg, summary.logo, R.drawable.img_placeholder, 24)
        goodsCard.addView(
            goodsImg,
            LinearLayout.LayoutParams(activity.dpToPx(85), activity.dpToPx(85))
        )
        val goodsInfo = LinearLayout(activity)
        goodsInfo.orientation = LinearLayout.VERTICAL
        goodsInfo.setPadding(activity.dpToPx(10), 0, 0, 0)
        goodsCard.addView(
            goodsInfo,
            LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
        )
        val titleView = activity.createTextView(14, activity.getColor(R.color.ink), false)
        titleView.text = summary.goodsTitle
        titleView.maxLines = 2
        titleView.ellipsize = TextUtils.TruncateAt.END
        goodsInfo.addView(
            titleView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        val priceView = activity.createTextView(14, activity.hotColor, false)
        val priceText = SpannableStringBuilder()
        // The price text is built from two optional parts. A positive priceValue adds ￥ at 12dp
        // and the price string at 14dp. A positive integral adds the integral count and
        // summary.credit, joined by + only when both parts are present. Example: price "9.9" with
        // integral 200 gives ￥9.9+200 followed by credit. Integral only gives 200 plus credit, and
        // both zero leave the text empty.
        if (summary.priceValue() > 0.0) {
            var start = priceText.length
            priceText.append("￥")
            // The true flag makes the span size density-independent (dp) rather than raw pixels.
            priceText.setSpan(
                AbsoluteSizeSpan(12, true),
                start,
                priceText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = priceText.length
            priceText.append(summary.price)
            priceText.setSpan(
                AbsoluteSizeSpan(14, true),
                start,
                priceText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val integral = summary.integral
        if (integral > 0) {
            if (summary.priceValue() > 0.0) {
                priceText.append("+")
            }
            priceText.append(integral.toString())
            priceText.append(summary.credit)
        }
        priceView.text = priceText
        val priceLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        priceLp.topMargin = activity.dpToPx(6)
        goodsInfo.addView(priceView, priceLp)
        val qtyRow = LinearLayout(activity)
        qtyRow.orientation = LinearLayout.HORIZONTAL
        qtyRow.gravity = Gravity.CENTER_VERTICAL
        qtyRow.setPadding(0, activity.dpToPx(10), 0, 0)
        val qtyLabel = activity.createTextView(14, activity.getColor(R.color.ink), false)
        qtyLabel.text = "数量"
        qtyRow.addView(
            qtyLabel,
            LinearLayout.LayoutParams(activity.dpToPx(45), ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // An empty view with zero width and weight 1 fills the gap, pushing the minus, count and
        // plus controls to the right end of the row.
        qtyRow.addView(
            View(activity),
            LinearLayout.LayoutParams(0, 1, 1f)
        )
        val quantityDisplay = activity.createTextView(14, activity.getColor(R.color.ink), false)
        // Shows the quantity just reset to 1; this same view is handed to both quantity listeners
        // below.
        quantityDisplay.text = activity.quantity.toString()
        quantityDisplay.gravity = Gravity.CENTER
        val minusTag = activity.createTagView("\u2212")
        val plusTag = activity.createTagView("+")
        qtyRow.addView(
            minusTag, LinearLayout.LayoutParams(activity.dpToPx(24), activity.dpToPx(24))
        )
        qtyRow.addView(
            quantityDisplay, LinearLayout.LayoutParams(
                activity.dpToPx(36), activity.dpToPx(24)
            )
        )
        qtyRow.addView(
            plusTag,
            LinearLayout.LayoutParams(activity.dpToPx(24), activity.dpToPx(24))
        )
        goodsInfo.addView(
            qtyRow,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // Minus and plus use JfBuyQuantityClickListener constructors that take the same three
        // values in a different order. The argument order selects the overload, so it must not be
        // swapped.
        minusTag.setOnClickListener(
            JfBuyQuantityClickListener(activity, quantityDisplay, summary)
        )
        plusTag.setOnClickListener(
            JfBuyQuantityClickListener(activity, summary, quantityDisplay)
        )
        // The goods card and the pay button share JfBuyClickListener and differ only in the last
        // argument: 1 here, 0 on the pay button.
        goodsCard.setOnClickListener(JfBuyClickListener(activity, summary, 1))
        val goodsCardLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        goodsCardLp.topMargin = activity.dpToPx(10)
        b.listContainer.addView(goodsCard, goodsCardLp)
        // The new EditText replaces any earlier one on the activity, so text typed before a reload
        // is lost and the field is prefilled from summary.remark.
        activity.remarkInput = EditText(activity)
        val remarkInput = activity.remarkInput!!
        remarkInput.hint = "填写留言"
        remarkInput.setText(summary.remark)
        remarkInput.setTextSize(14f)
        remarkInput.setTextColor(activity.getColor(R.color.ink))
        remarkInput.setHintTextColor(activity.getColor(R.color.ink_faint))
        remarkInput.setSingleLine(true)
        remarkInput.background = null
        remarkInput.setPadding(
            activity.dpToPx(15),
            activity.dpToPx(12),
            activity.dpToPx(15),
            activity.dpToPx(12)
        )
        val noteCard = LinearLayout(activity)
        noteCard.orientation = LinearLayout.VERTICAL
        noteCard.background = JfBuyActivity.createRoundedBackground(activity.getColor(R.color.card), 0f)
        val noteLabel = activity.createTextView(14, activity.getColor(R.color.ink_faint), false)
        noteLabel.text = "留言"
        noteLabel.setPadding(activity.dpToPx(15), 0, activity.dpToPx(15), 0)
        val noteLabelLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        noteLabelLp.topMargin = activity.dpToPx(8)
        noteCard.addView(noteLabel, noteLabelLp)
        noteCard.addView(
            activity.remarkInput,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        val noteCardLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        noteCardLp.topMargin = activity.dpToPx(10)
        b.listContainer.addView(noteCard, noteCardLp)
        // The pay bar is cleared too, so each load rebuilds exactly one total block and one pay
        // button.
        b.payBar.removeAllViews()
        val left = LinearLayout(activity)
        left.orientation = LinearLayout.HORIZONTAL
        left.gravity = Gravity.CENTER_VERTICAL
        left.setPadding(activity.dpToPx(12), 0, 0, 0)
        val totalPrefix = activity.createTextView(14, activity.getColor(R.color.ink), false)
        totalPrefix.text = "实付款："
        UiHelper.addTextViewWithSize(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, left, totalPrefix)
        // amountView is created empty, in the hot colour at size 18; its text is not set anywhere
        // in this method.
        activity.amountView = activity.createTextView(18, activity.hotColor, false)
        UiHelper.addTextViewWithSize(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, left, activity.amountView)
        // Width 0 with weight 1 and height -1 (MATCH_PARENT) lets the total block take all space
        // left of the pay button at the full bar height.
        val footerLeftLp = LinearLayout.LayoutParams(0, -1, 1f)
        b.payBar.addView(left, footerLeftLp)
        val actionButton = activity.createTextView(16, activity.getColor(R.color.white), false)
        actionButton.text = "立即支付"
        actionButton.gravity = Gravity.CENTER
        val radius = activity.dpToPx(20).toFloat()
        // The radius is half of the 40dp button height, which gives the button pill-shaped ends.
        actionButton.background =
            JfBuyActivity.createRoundedBackground(activity.hotColor, radius)
        actionButton.setPadding(activity.dpToPx(20), 0, activity.dpToPx(20), 0)
        actionButton.setOnClickListener(JfBuyClickListener(activity, summary, 0))
        val actionLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, activity.dpToPx(40)
        )
        actionLp.marginEnd = activity.dpToPx(10)
        b.payBar.addView(actionButton, actionLp)
        // Called last, after quantity, amountView and remarkInput have all been assigned.
        activity.refreshSummary(summary)
    }
}
