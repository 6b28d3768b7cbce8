/*
 * Shared view and dialog helpers for the activity screens: binding an activity card, action chips,
 * confirm, reject, pick and pay dialogs, a map or dialer hand-off, a banner carousel and date
 * text. State-changing calls (handleActivityOp, showRejectDialog) go through runAction. runAction
 * launches the work in the context's lifecycleScope and sends any failure to handleError.
 * handleError may open the login screen or offer webUrl, running onStore afterwards. The three
 * SimpleDateFormat fields are shared state, used by formatTimeRange and formatDate. Those fields
 * use Locale.CHINA and the device's default time zone.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.api.AppPrefs
import app.api.ApiException
import app.api.ImageLoader
import app.model.HdAct
import app.model.HdCard
import app.model.HdLink
import app.model.HdMeta
import app.model.HdOpt
import app.model.ThemeConfig
import app.model.JsonModelParser
import app.ui.binding.HouseCardHolder
import cn.velbedex.R
import cn.velbedex.ui.LoginActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import androidx.appcompat.widget.AppCompatEditText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.abs

object ActivityUiHelper {

    /**
     * Day-only format. formatTimeRange compares two of these strings to decide whether a range
     * falls on one day.
     */
    @JvmField
    val monthDayFormat = SimpleDateFormat("M月d日", Locale.CHINA)
    /** monthDayFormat through the getter that the web-url dialog's listener reads. */
    fun getMonthDayFormat(): SimpleDateFormat = monthDayFormat
    /**
     * Used only by formatDate.
     */
    val monthDayTimeFormat = SimpleDateFormat("M月d日 HH:mm", Locale.CHINA)
    /**
     * Appended after the day in formatTimeRange's same-day case.
     */
    val hourMinuteFormat = SimpleDateFormat("HH:mm", Locale.CHINA)

    /**
     * 品牌色：非暗色模式下按模块配色调整，暗色模式直接用 R.color.local_brand。
     */
    /** The brand colour for a screen themed by [theme]: its brand colour over the local one, as for a meta. */
    fun getBrandColor(ctx: Context, theme: ThemeConfig): Int {
        val brand = ContextCompat.getColor(ctx, R.color.local_brand)
        return if (ViewUtils.isDarkMode(ctx)) brand else ViewUtils.getModuleColor(ctx, brand, theme.brand)
    }

    /**
     * Same rule as the ThemeConfig overload. In dark mode the local brand colour is returned
     * unchanged. Otherwise meta.color and the local brand colour go to ViewUtils.getModuleColor.
     */
    fun getBrandColor(ctx: Context, meta: HdMeta): Int {
        val brand = ContextCompat.getColor(ctx, R.color.local_brand)
        val dark = ViewUtils.isDarkMode(ctx)
        return if (dark) brand else ViewUtils.getModuleColor(ctx, brand, meta.color)
    }

    /** 一行操作 chip；危险操作用红色，其余用 accent（为 0 时用 ink_sub）。 */
    @JvmStatic
    fun renderChips(layout: LinearLayout, items: List<HdAct>, accent: Int, onClick: (HdAct) -> Unit) {
        // Clearing first makes repeated calls replace the chips instead of appending, and an empty
        // list leaves the row blank.
        layout.removeAllViews()
        if (items.isEmpty()) return
        val ctx = layout.context
        val actionRed = ContextCompat.getColor(ctx, R.color.local_red)
        val actionBlue = ContextCompat.getColor(ctx, R.color.ink_sub)

        items.forEach { opt ->
            val p = LayoutInflater.from(ctx).inflate(R.layout.view_chip, layout, false) as TextView
            p.text = opt.label
            // Colour precedence: danger wins, then accent 0 falls back to ink_sub. For example,
            // accent 0 and danger false gives ink_sub; accent set and danger true still gives red.
            p.setTextColor(if (opt.danger) actionRed else if (accent == 0) actionBlue else accent)
            p.setOnClickListener { onClick(opt) }
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // Every chip, including the first, gets a 6dp start margin.
            params.marginStart = ViewUtils.dpToPx(ctx, 6)
            layout.addView(p, params)
        }
    }

    /** inputReason 为 true 时直接执行；否则弹框填写驳回理由后提交。 */
    @JvmStatic
    fun showRejectDialog(
        ctx: Context,
        postId: Int,
        inputReason: Boolean,
        webUrl: String,
        onStore: () -> Any?,
    ) {
        if (inputReason) {
            // The bound invoke reference is handed over as the suspend action, so its failures
            // reach handleError and onStore runs only after it returns.
            runAction(ctx, ModerationAction(postId, ctx, 1)::invoke, webUrl, onStore)
        } else {
            // The field is created here so RejectSubmitListener can read the typed reason when 提交
            // is tapped. It is wrapped in a ScrollView for long input.
            val form = AppCompatEditText(ctx, null, 0)
            MaterialAlertDialogBuilder(ctx).apply {
                setTitle("驳回活动")
                setView(ScrollView(ctx).apply { addView(form) })
                setMessage("驳回理由会发送给发布人。")
                setPositiveButton("提交", RejectSubmitListener(form, ctx, webUrl, onStore, postId))
                setNegativeButton("取消", null)
            }.show()
        }
    }

    @JvmStatic
    fun bindActivityItem(
        b: HouseCardHolder,
        c: HdCard,
        accent: Int,
    ) {
        // The brand colour only applies to unpaid prices, and it is used when accent is 0.
        val ctx = b.root.context
        val brandPrice = if (accent == 0) ContextCompat.getColor(ctx, R.color.brand) else accent
        // Action views are cleared on every bind so a recycled holder does not keep the previous
        // card's actions.
        b.hdActions.removeAllViews()
        ImageLoader.display(b.hdAvatar, c.avatar)
        b.hdUser.apply {
            text = c.username
            setVisible(!c.username.isBlank())
        }
        // 置顶标记：status 为 1 或 4
        b.hdTop.setVisible(c.status == 1 || c.status == 4)
        b.hdRec.setVisible(c.rec)
        // The title comes from c.right as the model names it.
        b.hdTitle.text = c.right
        ImageLoader.load(b.hdCover, c.cover, 0, 28)
        b.hdCover.setVisible(!c.cover.isBlank())

        // 时间行：优先用 dateText；缺则按起止时间拼
        val dateLabel = c.dateText.ifBlank { formatTimeRange(c.hdStart, c.hdEnd) }
        b.hdDate.text = dateLabel
        b.hdDate.setVisible(!dateLabel.isBlank())

        b.hdAddress.apply {
            text = c.address
            setVisible(!c.address.isBlank())
        }

        // 信息行：区域 · 距离 · 状态（status 为 2 时不显示状态）
        val infoParts = buildList {
            if (!c.area.isBlank()) add(c.area)
            if (!c.distanceText.isBlank()) add(c.distanceText)
            if (c.status != 2 && !c.statusText.isBlank()) add(c.statusText)
        }
        b.hdInfo.apply {
            text = infoParts.joinToString(" · ")
            setVisible(infoParts.isNotEmpty())
        }

        // 标签行：分类 + 标签
        val tags = buildList {
            if (!c.category.isBlank()) add(c.category)
            if (!c.tags.isBlank()) add(c.tags)
        }
        // The tag row is bound with 6dp spacing, then hidden when neither category nor tags is
        // present.
        ViewUtils.bindTagRow(ctx, b.hdTags, tags, ViewUtils.dpToPx(ctx, 6))
        b.hdTags.setVisible(tags.isNotEmpty())

        // 价格：非免费时标红
        val priceLabel = c.priceText.ifBlank { c.price }
        b.hdPrice.apply {
            text = priceLabel
            // A price is paid only if all three checks pass. priceText "" with price "30" turns
            // red. price "0", a blank price, or priceText exactly 免费 uses brandPrice.
            val paid = c.priceText != "免费" && c.price != "0" && !c.price.isBlank()
            setTextColor(if (paid) ContextCompat.getColor(ctx, R.color.local_red) else brandPrice)
            setVisible(!priceLabel.isBlank())
        }

        b.hdSummary.apply {
            text = c.summary
            setVisible(!c.summary.isBlank())
        }

        // 统计行：报名 · 浏览 · 时间
        val tail = buildList {
            // Signups are omitted when zero, but views are always shown, even "0 次浏览". As a
            // result, hdStats is never empty or hidden.
            if (c.signups > 0) add("${JsonModelParser.formatCount(c.signups)} 人报名")
            add("${JsonModelParser.formatCount(c.views)} 次浏览")
            if (!c.time.isBlank()) add(c.time)
        }
        b.hdStats.text = tail.joinToString(" · ")
    }

    /** 通用确认框 */
    @JvmStatic
    fun showConfirmDialog(
        ctx: Context,
        t: String,
        m: String,
        yes: String,
        onConfirm: () -> Unit,
    ) {
        MaterialAlertDialogBuilder(ctx).apply {
            setTitle(t)
            setMessage(m)
            // onConfirm runs only from the positive button. 取消 just dismisses the dialog.
            setPositiveButton(yes) { _, _ -> onConfirm() }
            setNegativeButton("取消", null)
        }.show()
    }

    /** 复制到剪贴板 toast */
    @JvmStatic
    fun copyToClipboard(ctx: Context, text: String) {
        // A missing clipboard service and blank text both count as failure and show 复制失败.
        val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (cm != null && !text.isBlank()) {
            cm.setPrimaryClip(ClipData.newPlainText("掌上社区", text))
            ctx.showToast("已复制")
        } else ctx.showToast("复制失败")
    }

    /** 起始 + 结束时间拼可读文案：当天 → `7月17日 10:00 起`；跨天 → `7月17日 - 7月19日`。 */
    fun formatTimeRange(start: Int, end: Int): String {
        // A non-positive start yields "", which callers treat as "hide the row". Seconds are
        // multiplied by 1000L so the millisecond value is a Long.
        if (start <= 0) return ""
        val s = Date(start * 1000L)
        // An end at or before start collapses to start. The range is then reported as a single day
        // with its start time.
        val e = Date(if (end > start) end * 1000L else start * 1000L)
        val startDay = monthDayFormat.format(s)
        val endDay = monthDayFormat.format(e)
        // Example: 17 Jul 10:00 to 19 Jul gives "7月17日 - 7月19日". An end later the same day keeps
        // the "起" form.
        return if (startDay == endDay) "${startDay} ${hourMinuteFormat.format(s)} 起"
        else "${startDay} - ${endDay}"
    }

    /** 拨打电话；用 ACTION_DIAL 弹拨号器，用户确认后才拨。失败 → 复制到剪贴板兜底。 */
    @JvmStatic
    fun dialPhone(ctx: Context, num: String) {
        val phoneNumber = num.trim()
        // A blank number returns silently, without a toast.
        if (phoneNumber.isEmpty()) return
        try {
            ctx.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
        } catch (_: Exception) {
            // Any failure to start the dialer falls back to copying, which shows its own toast.
            copyToClipboard(ctx, phoneNumber)
        }
    }

    /** 统一错误提示。 */
    fun handleError(ctx: Context, e: Exception, webUrl: String, onStore: () -> Any?) {
        // Order of cases: a cancellation is ignored silently. A 401 sends the user to login. A 403
        // whose message mentions 商家 opens a dialog. Any other ApiException shows its message, and
        // every other exception shows net_fail.
        when (e) {
            is CancellationException -> return
            is ApiException -> {
                if (e.code == 401) {
                    ctx.showToast("请先登录")
                    ctx.startActivity(Intent(ctx, LoginActivity::class.java))
                    return
                }
                val raw = e.message
                val needMerchant = e.code == 403 &&
                    raw.contains("商家")
                // The merchant branch shows its dialog and returns, so the toast below is skipped.
                // With a blank webUrl, its button reads 知道了 and does nothing.
                val msg = if (needMerchant) {
                    MaterialAlertDialogBuilder(ctx).apply {
                        setTitle("需要主办商家")
                        setMessage(raw)
                        setPositiveButton(if (webUrl.isBlank()) "知道了" else "去创建") { _, _ ->
                            if (!webUrl.isBlank()) {
                                // After the web page is started, onStore runs so the calling
                                // screen can reload.
                                ctx.openWeb(webUrl, onStore)
                            }
                        }
                        setNegativeButton("取消", null)
                    }.show()
                    return
                } else {
                    if (raw.isBlank()) "操作未完成" else raw
                }
                ctx.showToast(msg)
            }
            else -> ctx.showToast(ctx.getString(R.string.net_fail))
        }
    }

    /**
     * 通用状态操作：用 ActionCoroutine 切状态 + toast 反馈。
     *  - 未登录 → 跳 login
     *  - del 先走 showConfirmDialog；其余直接执行
     */
    @JvmStatic
    fun handleActivityOp(postId: Int, ctx: Context, op: String, webUrl: String, onStore: () -> Any?) {
        // The login check comes first, so a logged-out user never sees the delete confirmation.
        if (!AppPrefs.isLoggedIn()) {
            ctx.showToast("请先登录")
            ctx.startActivity(Intent(ctx, LoginActivity::class.java))
            return
        }
        if (op == "del") {
            // Deletion goes only through confirmation. ContentRefresher is the callback run when
            // 删除 is tapped.
            showConfirmDialog(
                ctx, "删除活动", "删除后活动不再出现在列表中，已报名的记录不受影响。", "删除",
                ContentRefresher(postId, ctx, webUrl, onStore),
            )
            return
        }
        // Unknown ops still run, and they use the generic 已提交 label.
        val toastLabel = when (op) {
            "down" -> "已下架"
            "up" -> "已重新上架"
            "refresh" -> "已刷新"
            else -> "已提交"
        }
        // The suspend action passes these arguments to ActionCoroutine. onStore runs only if that
        // returns without throwing.
        runAction(ctx, { ActionCoroutine(2, postId, op, ctx, toastLabel) }, webUrl, onStore)
    }

    /**
     * 用系统地图打开经纬度：geo:lat,lng?q=lat,lng (name)。
     * 没有可用地图 App → toast。
     */
    @JvmStatic
    fun openMap(ctx: Context, lat: Double, lng: Double, name: String) {
        // A coordinate within 1e-4 of zero is treated as unset. For example, lat 0.0 with lng
        // 116.4 shows the toast.
        if (abs(lat) < 1e-4 || abs(lng) < 1e-4) {
            ctx.showToast("该活动没有标注地图位置")
            return
        }
        try {
            // Only the query part is encoded. Example: lat 39.9, lng 116.4, name " 公园 " gives q as
            // the encoded "39.9,116.4 (公园)".
            val uri = android.net.Uri.parse(
                "geo:$lat,$lng?q=" + android.net.Uri.encode("$lat,$lng (${name.trim()})")
            )
            // When no app handles the geo URI, startActivity throws, and the catch below turns
            // that into a toast.
            ctx.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, uri))
        } catch (_: Exception) {
            ctx.showToast("没有可用的地图应用")
        }
    }

    /** 在 ctx 的生命周期作用域里执行 action；成功后回调 onDone，失败交给 handleError。 */
    @JvmStatic
    fun runAction(ctx: Context, action: suspend () -> Unit, webUrl: String, onDone: () -> Any?) {
        // ctx must itself be a LifecycleOwner, such as an activity. Otherwise nothing runs.
        val owner = ctx as? LifecycleOwner
        if (owner == null) {
            ctx.showToast("请重试")
            return
        }
        // Work launched here is cancelled with the owner's lifecycle. The resulting
        // CancellationException reaches handleError, which returns silently.
        owner.lifecycleScope.launch {
            try {
                action()
                // onDone runs only after action completes normally. It is also passed on as the
                // callback for handleError's merchant web page.
                onDone()
            } catch (e: Exception) {
                handleError(ctx, e, webUrl, onDone)
            }
        }
    }

    /** 确认后打开收银台页面 t，标题显示 name。 */
    fun showPayConfirm(ctx: Context, t: String, name: String) {
        // A blank target URL shows a toast instead of the dialog.
        if (t.isBlank()) {
            ctx.showToast("暂时无法打开支付页")
            return
        }
        val msg = buildString {
            append("将打开收银台完成支付。")
        }
        MaterialAlertDialogBuilder(ctx).apply {
            setTitle(name)
            setMessage(msg)
            // The checkout page is opened without a follow-up callback.
            setPositiveButton("去支付") { _, _ -> ctx.openWeb(t) }
            setNegativeButton("取消", null)
        }.show()
    }

    /**
     * 单选列表弹框；当前选中项前加 `· `，点击后 onSelect 返回所选 opt.value。
     */
    @JvmStatic
    fun showSingleChoice(
        ctx: Context,
        hint: String,
        items: List<HdOpt>,
        cur: String,
        onSelect: (String) -> Unit,
        onComplete: (() -> Unit)?,
    ) {
        // With no items, only a toast appears: no dialog is shown and onComplete is not called.
        if (items.isEmpty()) {
            ctx.showToast("这一项还没有可选项")
            return
        }
        val labels = mutableListOf<CharSequence>()
        items.forEach { opt ->
            val sel = opt.value == cur
            val text = opt.label
            // Every item whose value equals cur gets the "· " prefix. The tapped index maps back
            // to items, so the value reported is that item's value.
            labels.add(if (sel) "· $text" else text)
        }
        MaterialAlertDialogBuilder(ctx).apply {
            setTitle(hint)
            setItems(labels.toTypedArray()) { _, which ->
                onSelect(items[which].value)
            }
            // The button reads 返回 only when onComplete is given. Tapping it calls onComplete if
            // present.
            setNegativeButton(if (onComplete == null) "取消" else "返回") { _, _ ->
                onComplete?.invoke()
            }
        }.show()
    }

    /**
     * 给 group 绑定 options 作为筛选 chip，值等于 cur 的项为选中。
     */
    fun showOptionPicker(
        group: ViewGroup,
        items: List<HdOpt>,
        cur: String,
        onSelect: (String) -> Any?,
    ) {
        // Values are paired with labels, and the chip whose value equals cur is the selected one.
        val pairs = items.map { opt -> opt.value to opt.label }
        NavHelper.bindFilterChips(group, pairs,
            { it == cur }, onSelect)
    }

    /** createLabel under the name the stat cells call. */
    fun statTextView(ctx: Context, t: String, color: Int, bold: Boolean): TextView = createLabel(ctx, t, color, bold)

    /** 程序创建的居中纯文本 label；bold 时用大号粗体。 */
    fun createLabel(ctx: Context, t: String, color: Int, bold: Boolean): TextView {
        return TextView(ctx).apply {
            text = t
            // color is a colour resource id resolved here, not an ARGB value.
            setTextColor(ContextCompat.getColor(ctx, color))
            // Bold labels are 18sp and bold; others are 11sp regular.
            textSize = if (bold) 18f else 11f
            gravity = Gravity.CENTER
            if (bold) setTypeface(Typeface.DEFAULT_BOLD)
        }
    }

    /**
     * 列表头图：ViewPager2 + 自动轮播。
     * 没有图片时把容器隐藏，避免显示空白条。
     */
    @JvmStatic
    fun showBanner(wrap: FrameLayout, pics: List<HdLink>, onClick: (HdLink) -> Any?) {
        // Each call rebuilds the banner. Entries with a blank pic are dropped, and if none remain
        // the wrap is hidden.
        wrap.removeAllViews()
        val list = pics.filter { it.pic.isNotBlank() }
        if (list.isEmpty()) {
            wrap.setVisible(false)
            return
        }
        val pager = ViewPager2(wrap.context)
        // The pager fills the width at a fixed 150dp height.
        pager.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            ViewUtils.dpToPx(wrap.context, 150),
        )
        pager.adapter = PageAdapter(ArrayList(list), onClick)
        wrap.addView(pager)
        wrap.setVisible(true)
        // Auto-advance is set up only for two or more pages. idx wraps with modulo, so with 3
        // pictures it shows 1, 2, 0, 1 and so on.
        if (list.size > 1) {
            val h = Handler(Looper.getMainLooper())
            var idx = 0
            val tick = object : Runnable {
                override fun run() {
                    idx = (idx + 1) % list.size
                    pager.setCurrentItem(idx, true)
                    // Each tick reposts itself every 4 seconds until it is removed.
                    h.postDelayed(this, 4000L)
                }
            }
            // Auto-advance runs only while the pager is attached to a window.
            pager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removing before posting keeps only one pending tick after repeated attaches.
                    h.removeCallbacks(tick)
                    h.postDelayed(tick, 4000L)
                }
                override fun onViewDetachedFromWindow(v: View) {
                    h.removeCallbacks(tick)
                }
            })
            // The attach listener is added after addView. If the wrap is already attached, that
            // event has passed, so the first tick is started here.
            if (pager.isAttachedToWindow) h.postDelayed(tick, 4000L)
        }
    }

    /** 秒级时间戳 → `M月d日 HH:mm`；无效时返回空串。 */
    @JvmStatic
    fun formatDate(ts: Int): String {
        // Non-positive timestamps give "". Otherwise seconds are converted to milliseconds and
        // formatted as M月d日 HH:mm.
        if (ts <= 0) return ""
        val d = Date(ts * 1000L)
        return monthDayTimeFormat.format(d)
    }

}

/**
 * Opens url in the in-app web page. onOpened, when given, runs once the page has been started, so
 * the screen behind it reloads.
 */
private fun Context.openWeb(url: String, onOpened: (() -> Any?)? = null) {
    SqNavigation.openWeb(this, url, "")
    onOpened?.invoke()
}
