/*
 * Fetches one order by the activity's order id and rebuilds the detail screen in code from the
 * result. The single suspend invoke writes loading, order and the visibility of tip and scroll
 * back into the activity it wraps, and builds every view with that activity's helpers (createCard,
 * createInfoRow, createTextView, dpToPx). A failed fetch ends early: cancellation is silent, a 401
 * opens the login screen, and any other error either fills the page tip or shows a toast. On
 * success the content container is cleared and refilled, top to bottom, with a title strip, an
 * optional courier card, the product card, the remark and receiver card, the amount-paid card and
 * the order info card.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import app.api.ApiClient
import app.api.ApiException
import app.api.ImageLoader
import app.ui.ViewUtils.parseHexColor
import app.model.OrderDetail
import cn.velbedex.R
import cn.velbedex.ui.JfOrderActivity
import cn.velbedex.ui.LoginActivity
import java.util.concurrent.CancellationException

/**
 * Holds no state of its own beyond the activity, so calling invoke again refetches the order and
 * redraws the whole page.
 */
internal class OrderDetailLoader2(private val activity: JfOrderActivity) {
  /**
   * 加载订单详情数据
   *
   * 调用订单详情API接口加载数据，更新UI显示。
   * 加载成功后隐藏提示，动态生成订单详情内容视图。
   * 包括：标题、快递信息、关联商品、留言与收货信息、实付款、订单号与下单/付款信息。
   * 加载失败或需要登录时显示相应提示。
   */
  suspend operator fun invoke() {
    // 调用订单API接口获取详细数据
    val order: OrderDetail = try {
      ApiClient.fetchOrder(activity.orderId)
    } catch (e: Exception) {
      // Loading is cleared before every early return, so the activity's loading flag never stays
      // set after a failed fetch.
      activity.loading = false
      // 请求被取消，不提示
      if (e is CancellationException) return
      // 401 特殊处理：提示并跳转到登录页
      if (e is ApiException && e.code == 401) {
        activity.showToast("请先登录")
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        return
      }
      // 尚无订单数据时整页提示，否则 Toast
      val msg = e.message ?: "订单加载失败"
      // The activity's order is only assigned after a successful fetch, so a null order means
      // nothing has been drawn yet and the message replaces the empty page; otherwise the earlier
      // content stays visible and the error only shows as a toast.
      if (activity.order == null) activity.showTip(msg)
      else activity.showToast(msg)
      return
    }
    activity.loading = false
    // Loading is already cleared above, so a closed page still leaves the flag reset even though
    // no views are built.
    if (activity.isFinishing) return  // 页面已关闭则不处理

    // Stored before any views are built, so a later failed reload sees a non-null order and keeps
    // this content instead of showing the full-page tip.
    activity.order = order
    // The order's hex color tints the title strip, both price texts and the copy button;
    // parseHexColor is handed the hot color resource as its fallback value.
    val accent = parseHexColor(order.colorHex, activity.getColor(R.color.hot))
    activity.binding.tip.setVisible(false)  // 隐藏提示
    activity.binding.scroll.setVisible(true)   // 显示详情内容区域
    // Without this clear, every reload would append a second copy of all the cards below the
    // first.
    activity.binding.content.removeAllViews()   // 清空旧内容，准备重新构建

    // 订单标题条：背景色为标签颜色
    activity.binding.content.addView(LinearLayout(activity).apply {
      orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL // 水平排列，垂直居中
      setPadding(activity.dpToPx(15), activity.dpToPx(18), activity.dpToPx(15), activity.dpToPx(18)) // 设置内边距
      background = GradientDrawable().apply { setColor(accent) } // 背景色为标签颜色
      addView(activity.createTextView(16, activity.getColor(R.color.white), true).apply { text = order.title }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)) // 订单标题文本，占满剩余宽度
    }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

    // 快递信息卡片：快递公司和单号都有时才显示
    if (!order.courier.isBlank() && !order.trackingNo.isBlank()) {
      activity.binding.content.addView(activity.createCard().apply {
        addView(activity.createInfoRow(0, "快递公司：", order.courier)) // 快递公司名称
        addView(activity.createInfoRow(activity.dpToPx(8), "快递单号：", order.trackingNo)) // 快递单号，带8dp上边距
      }, activity.createItemParams())
    }

    // 关联商品卡片：显示商品图片、名称、价格和数量，点击可跳转到物品详情
    activity.binding.content.addView(activity.createCard().apply {
      setPadding(activity.dpToPx(12), activity.dpToPx(12), activity.dpToPx(12), activity.dpToPx(12)) // 设置卡片内边距
      addView(LinearLayout(activity).apply {
        orientation = LinearLayout.HORIZONTAL // 水平排列：左侧图片 + 右侧商品信息
        // 商品图片：70dp正方形，居中裁剪，带占位图
        addView(ImageView(activity).apply { scaleType = ImageView.ScaleType.CENTER_CROP; ImageLoader.showImageDefault(this, order.imageUrl, R.drawable.img_placeholder, 24) }, LinearLayout.LayoutParams(activity.dpToPx(70), activity.dpToPx(70)))
        // 商品信息列（名称 + 价格数量行）
        addView(LinearLayout(activity).apply {
          orientation = LinearLayout.VERTICAL; setPadding(activity.dpToPx(10), 0, 0, 0) // 垂直排列，左边距10dp
          // 商品名称：最多2行，末尾省略
          addView(activity.createTextView(15, activity.getColor(R.color.ink), false).apply { text = order.productName; maxLines = 2; ellipsize = TextUtils.TruncateAt.END }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
          // 价格和数量行：水平排列，价格靠左，数量靠右
          addView(LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL; setPadding(0, activity.dpToPx(10), 0, 0) // 水平排列，垂直居中，上边距10dp
            // 混合价格文本：货币符号(12sp) + 金额(16sp) + 积分(16sp) + 单位(14sp)
            addView(activity.createTextView(16, accent, true).apply {
              // Price and points are built as separately sized spans. A price that is not a number
              // counts as 0.0. For example, price "9.9" with points 0 gives currency then "9.9";
              // price "0" with points 100 gives "100" then the unit; price "9.9" with points 100
              // gives currency, "9.9", " + ", "100", unit. If the price is zero or unparseable and
              // points is 0, the text stays empty.
              text = SpannableStringBuilder().apply { val c = order.currency; if ((order.price.toDoubleOrNull() ?: 0.0) > 0) { val s0 = length; append(c); setSpan(AbsoluteSizeSpan(12, true), s0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); val s1 = length; append(order.price); setSpan(AbsoluteSizeSpan(16, true), s1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }; val u = order.unit; if (order.points > 0) { if ((order.price.toDoubleOrNull() ?: 0.0) > 0) append(" + "); val sp = length; append(order.points.toString()); setSpan(AbsoluteSizeSpan(16, true), sp, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); val su = length; append(u); setSpan(AbsoluteSizeSpan(14, true), su, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) } }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(activity.createTextView(13, activity.getColor(R.color.ink_sub), false).apply { text = "数量 ${order.quantity}" }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
          }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        // 商品卡片点击：跳转到对应的物品详情页（仅 itemId > 0 时有效）
        if (order.itemId > 0) setOnClickListener { UrlRouter.openItem(activity, order.itemId, null) }
      }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }, activity.createItemParams())

    // 订单信息卡片：留言、收货人信息（姓名 + 手机号）、收货地址
    activity.binding.content.addView(activity.createCard().apply {
      // A blank remark shows "--" so the row never appears empty.
      addView(activity.createInfoRow(0, "留言：", order.remark.ifBlank { "--" })) // 留言备注
      // 收货人姓名和手机号拼接显示
      addView(activity.createInfoRow(activity.dpToPx(9), "收货人：", buildString { append(order.receiver.fullname).append(" ").append(order.receiver.mobile) }))
      addView(activity.createInfoRow(activity.dpToPx(9), "收货地址：", order.receiver.address.ifBlank { "--" })) // 收货地址
    }, activity.createItemParams())

    // 金额卡片：实付款
    activity.binding.content.addView(activity.createCard().apply {
      addView(LinearLayout(activity).apply {
        orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL // 水平排列
        addView(activity.createTextView(14, activity.getColor(R.color.ink), false).apply { text = "实付款：" }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) // "实付款：" 标签
        // 混合价格文本：货币符号(12sp) + 金额(16sp) + 积分(16sp) + 单位(14sp)（逻辑同商品卡片价格）
        addView(activity.createTextView(16, accent, true).apply {
          // Same span rules as the product price, but it reads payPrice and payPoints; a zero or
          // unparseable payPrice with zero payPoints leaves the amount empty.
          text = SpannableStringBuilder().apply { val c = order.currency; if ((order.payPrice.toDoubleOrNull() ?: 0.0) > 0) { val s0 = length; append(c); setSpan(AbsoluteSizeSpan(12, true), s0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); val s1 = length; append(order.payPrice); setSpan(AbsoluteSizeSpan(16, true), s1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }; val u = order.unit; if (order.payPoints > 0) { if ((order.payPrice.toDoubleOrNull() ?: 0.0) > 0) append(" + "); val sp = length; append(order.payPoints.toString()); setSpan(AbsoluteSizeSpan(16, true), sp, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); val su = length; append(u); setSpan(AbsoluteSizeSpan(14, true), su, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) } }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
      }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }, activity.createItemParams())

    // 下单信息卡片：订单号（可复制）、下单时间、付款时间（有则显示）、付款帐号（带头像）
    activity.binding.content.addView(activity.createCard().apply {
      // 订单号行：标签 + 订单号 + "复制"按钮
      addView(LinearLayout(activity).apply {
        orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL // 水平排列
        addView(activity.createTextView(14, activity.getColor(R.color.ink_faint), false).apply { text = "订单号：" }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)) // 订单号标签
        // 订单号文本（单行，超出省略，占满剩余空间）
        addView(activity.createTextView(14, -0xfd5f17, false).apply { text = order.orderNo; setSingleLine(true); ellipsize = TextUtils.TruncateAt.END }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        // "复制"按钮：点击后复制订单号
        addView(activity.createTextView(12, activity.getColor(R.color.white), false).apply {
          text = "复制"; gravity = Gravity.CENTER // 按钮文本，居中
          setPadding(activity.dpToPx(12), activity.dpToPx(4), activity.dpToPx(12), activity.dpToPx(4)) // 按钮内边距
          // 按钮背景：圆角矩形 + 标签颜色
          background = GradientDrawable().apply { cornerRadius = activity.dpToPx(3).toFloat(); setColor(accent) }
          // 复制订单号到剪贴板
          setOnClickListener {
            // getSystemService may return null here; the safe call then skips the copy without any
            // message, and the clip is labelled "orderNo".
            activity.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("orderNo", order.orderNo))
          }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
      }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
      addView(activity.createInfoRow(activity.dpToPx(9), "下单时间：", order.orderTime)) // 下单时间
      // Unlike the order time, the pay time row is left out entirely when blank instead of showing
      // an empty value.
      if (!order.payTime.isBlank()) addView(activity.createInfoRow(activity.dpToPx(9), "付款时间：", order.payTime)) // 付款时间（有则显示）
      // 付款帐号行：标签 + 用户头像（圆形） + 用户名称
      addView(LinearLayout(activity).apply {
        orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL // 水平排列
        setPadding(0, activity.dpToPx(9), 0, 0) // 上边距9dp
        addView(activity.createTextView(14, activity.getColor(R.color.ink_faint), false).apply { text = "付款帐号：" }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)) // "付款帐号：" 标签
        // 用户头像：按圆形背景裁剪
        addView(ImageView(activity).apply {
          // Clipping uses the background drawable's outline, so the avatar only appears round
          // because the circle background is set on the same view.
          clipToOutline = true // 按轮廓裁剪
          outlineProvider = ViewOutlineProvider.BACKGROUND // 使用背景形状作为轮廓
          background = activity.getDrawable(R.drawable.bg_avatar_circle) // 圆形背景图
          // The avatar is requested after the outline setup, so the image is clipped by the circle
          // outline once it is shown.
          ImageLoader.display(this, order.payAvatar) // 加载头像图片
        }, LinearLayout.LayoutParams(activity.dpToPx(20), activity.dpToPx(20)).apply { marginEnd = activity.dpToPx(5) }) // 20dp × 20dp，右边距5dp
        // 用户名称文本
        addView(activity.createTextView(14, activity.getColor(R.color.ink), false).apply { text = order.payAccount }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
      }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }, activity.createItemParams())

    // 底部留白：页面最下方空出 12dp
    activity.binding.content.addView(View(activity), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.dpToPx(12)))
  }
}
