/*
 * Shows a bargain detail screen for the goods id passed in the intent, and keeps a
 * two-digit-per-field countdown ticking on the main-thread handler. onCreate binds the required
 * views, then hands off to startLoading, which runs BargainInfoLoader in lifecycleScope and reads
 * and writes this activity's public fields. detail, isLoading, endTime, startTime and
 * countdownViews are the state shared with that loader. The companion and instance helpers build
 * the rounded cards, labels, badges and banner frames the loader places into the body. onPause and
 * onResume stop and restart the tick, and onResume reloads once the user has logged in.
 */
package cn.velbedex.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.MultiCaseRunnable
import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import app.api.ThemeColors
import app.ui.binding.ToolbarBinding
import cn.velbedex.R
import kotlinx.coroutines.launch
import app.model.KjView
import app.filter.PicturePanel
import ui.ActionClickListener
import app.ui.BargainInfoLoader
import app.ui.ViewUtils as Colors
import app.ui.UrlRouter
import app.util.ViewUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CancellationException

/**
 * 砍价页面
 * 展示砍价详情与倒计时，支持刷新
 */
class BargainViewActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other member reads it; touching it earlier throws because it
     * is lateinit.
     */
    lateinit var binding: PicturePanel
    /** The screen's views, typed, as the detail loader reads them. */
    val b by lazy { app.ui.binding.BargainViewBinding(binding) }
    /** 商品ID */
    @JvmField
    var goodsId = 0
    /**
     * Read from the "kid" extra, falling back to defaultId (0) when absent.
     */
    @JvmField
    var kindId = 0
    /** 是否正在加载数据 */
    var isLoading = false
    /** 砍价详情数据 */
    @JvmField
    var detail: KjView? = null
    /** 主题色 */
    var themeColor = 0
    /**
     * Added to the local seconds clock in onResume before comparing with endTime, so it acts as an
     * offset on nowSeconds rather than an absolute time.
     */
    var startTime = 0L
    /** 结束时间（秒时间戳） */
    var endTime = 0L
    var isCountdownActive = false
    /** 上次页面进入时是否已登录 */
    var wasLoggedIn = false
    @JvmField
    var isPaused = false
    /** 倒计时各位数字的 TextView */
    val countdownViews = ArrayList<TextView>()
    /** 主线程 Handler */
    val handler = Handler(Looper.getMainLooper())
    /** 倒计时 runnable */
    val tickRunnable = MultiCaseRunnable(15, this)
    /** tickRunnable under the name the detail loader queues. */
    val countdownTask get() = tickRunnable

    companion object {
        /**
         * Fallback for the "gid" and "kid" intent extras; a goodsId of 0 makes onCreate show the
         * not-found tip instead of loading.
         */
        const val defaultId: Int = 0

        /** 获取当前秒时间戳 */
        fun nowSeconds(): Long = System.currentTimeMillis() / 1000

        /**
         * 创建圆角背景 Drawable
         * @param color 背景颜色
         * @param cornerRadius 圆角半径
         * @return 圆角矩形 Drawable
         */
        fun createRoundedBackground(color: Int, cornerRadius: Float): GradientDrawable {
            return GradientDrawable().apply {
                this.cornerRadius = cornerRadius
                setColor(color)
            }
        }

        /**
         * 格式化价格显示：整数不显示小数点，小数保留最多两位舍入
         * @param price 原始价格
         * @return 格式化后的字符串
         */
        fun formatPrice(price: Double): String {
            // Whole numbers return without a decimal point, e.g. 12.0 gives "12". Other values go
            // through BigDecimal.valueOf, which uses the double's shortest decimal text, so 12.345
            // rounds HALF_UP to "12.35" and 12.50 strips to "12.5".
            val long = price.toLong()
            if (price == long.toDouble()) return long.toString()
            return BigDecimal.valueOf(price)
                .setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros()
                .toPlainString()
        }

        /**
         * 创建文字视图
         * @param activity 所属页面
         * @param textSizeSp 字号（sp）
         * @param textColor 文字颜色值
         * @return 配置好的 TextView
         */
        fun createTextView(activity: BargainViewActivity, textSizeSp: Int, textColor: Int): TextView {
            return TextView(activity).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
                setTextColor(textColor)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }

        /**
         * 统一处理砍价加载错误
         * 首次加载失败显示提示视图，后续刷新失败显示 Toast
         */
        fun handleLoadError(activity: BargainViewActivity, e: Exception) {
            // This is the type kotlinx.coroutines cancellation throws, so a loader cancelled with
            // lifecycleScope on destroy ends silently instead of showing an error.
            if (e is CancellationException) return
            // A null detail means nothing has loaded yet, so the full-screen tip replaces the
            // content; once detail exists, a failed refresh keeps the old content and only toasts.
            if (activity.detail == null) {
                activity.showTip(e.message ?: "砍价加载失败")
            } else {
                UrlRouter.showToast(activity, e.message ?: "砍价刷新失败")
            }
        }
    }

    /**
     * 创建彩色文字标签视图
     * @param template 砍价模板（包含颜色信息）
     * @param text 显示文字
     * @return 配置好的 TextView
     */
    fun createLabel(template: KjView, text: String): TextView =
        createTextView(this, 15, Colors.parseHexColor(template.titleFg, getColor(R.color.white))).apply {
            // The text color comes from the template's titleFg, with white passed as the second
            // argument to parseHexColor.
            this.text = text
            gravity = Gravity.CENTER
        }

    /**
     * 页面进入时的 Activity 配置：加载布局、初始化视图、绑定事件
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        val view = layoutInflater.inflate(R.layout.activity_bargain_view, null, false)

        // 逐个查找必需的子视图，缺失时记录对应 ID
        var missingId = R.id.banner
        var panel: PicturePanel? = null
        val banner = ViewUtils.findChildViewById<ImageView>(view, R.id.banner)
        if (banner != null) {
            missingId = R.id.bar
            val barView = ViewUtils.findChildViewById<View>(view, R.id.bar)
            if (barView != null) {
                val bar = ToolbarBinding.bind(barView)
                missingId = R.id.body
                val body = ViewUtils.findChildViewById<LinearLayout>(view, R.id.body)
                if (body != null) {
                    missingId = R.id.scroll
                    val scroll = ViewUtils.findChildViewById<ScrollView>(view, R.id.scroll)
                    if (scroll != null) {
                        missingId = R.id.tip
                        val tip = ViewUtils.findChildViewById<TextView>(view, R.id.tip)
                        if (tip != null) {
                            // The layout root is cast to LinearLayout, so activity_bargain_view
                            // must have a LinearLayout at its root.
                            panel = PicturePanel(view as LinearLayout, banner, bar, body, scroll, tip)
                        }
                    }
                }
            }
        }
        if (panel == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = panel
        // This goes through BaseActivity.setContentView(View), which also tries to add the
        // floating widget and runs the entry animation. With the inherited blank page tag, no
        // widget is added.
        setContentView(binding.root as LinearLayout)
        ThemeColors.applyThemeTints(binding.root as LinearLayout)

        goodsId = intent.getIntExtra("gid", defaultId)
        kindId = intent.getIntExtra("kid", defaultId)
        // Snapshot of the login state that onResume compares with, to spot a login made on another
        // screen.
        wasLoggedIn = AppPrefs.isLoggedIn()

        // 初始化顶部栏
        val bar = binding.copyProvider as ToolbarBinding
        (bar.titleView as TextView).text = "砍价"
        (bar.backButton as ImageView).setOnClickListener(ActionClickListener(this, 0))
        (bar.btnAction as ImageView).apply {
            setImageResource(R.drawable.ic_web)
            contentDescription = "网页"
            setOnClickListener(ActionClickListener(this@BargainViewActivity, 1))
        }
        // The web button starts hidden; nothing in this class shows it again.
        UrlRouter.setVisible(bar.btnAction as ImageView, false)
        (binding.otherProvider as LinearLayout).clipChildren = false
        (binding.tip as TextView).setOnClickListener(ActionClickListener(this, 2))

        // A missing or non-positive id never starts a load, so detail stays null and the tip is
        // the only visible content.
        if (goodsId <= 0) {
            showTip("这件商品不存在或已下架")
            return
        }
        startLoading()
    }

    /**
     * 页面不可见时暂停倒计时定时器
     */
    override fun onPause() {
        // Without this, the posted tick would keep updating the views while the screen is not
        // visible.
        handler.removeCallbacks(tickRunnable)
        super.onPause()
    }

    /**
     * 页面获得焦点时恢复倒计时，并检测登录状态变化刷新数据
     */
    override fun onResume() {
        super.onResume()
        // The countdown resumes only while the end time is still in the future on the server's clock.
        if (endTime > nowSeconds() + startTime) {
            // The tick is removed before it is reposted, so a resume never leaves two copies
            // queued, which would advance the countdown twice per second.
            handler.removeCallbacks(tickRunnable)
            handler.postDelayed(tickRunnable, 1000L)
        }
        // Reloads only when the state flips from logged out to logged in, and only after a first
        // load has produced detail.
        if (AppPrefs.isLoggedIn() && !wasLoggedIn && detail != null) {
            startLoading()
        }
        wasLoggedIn = AppPrefs.isLoggedIn()
    }

    /**
     * 创建卡片式容器布局
     */
    fun createCardLayout(): LinearLayout {
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            clipChildren = false
            // The 15 dp start and end margins match the 30 dp that getContentWidth subtracts, so a
            // card spans exactly the content width.
            background = createRoundedBackground(0xFFFFF7C9.toInt(), dpToPx(5).toFloat())
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = dpToPx(15)
                marginEnd = dpToPx(15)
                bottomMargin = dpToPx(20)
            }
        }
    }

    /** 获取内容区域宽度（减去左右 15dp 边距） */
    fun getContentWidth(): Int = resources.displayMetrics.widthPixels - dpToPx(30)

    /** dp 转 px */
    fun dpToPx(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /** dp 浮点转 px（根据屏幕密度） */
    fun floatDpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    /**
     * 将指定视图包裹在装饰性横幅中
     */
    fun wrapWithBanner(template: KjView, content: View): FrameLayout {
        return FrameLayout(this).apply {
            clipChildren = false
            background = createRoundedBackground(
                Colors.parseHexColor(template.titleBg, 0xFFF8BD0B.toInt()), dpToPx(5).toFloat())
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(40))
            // The decorative image and the content are each 80 % of the content width, e.g. 792 px
            // when the width is 990. Both are 45 dp tall inside a 40 dp frame and pulled up 5 dp.
            // clipChildren is false so that the overhang still draws.
            val bannerSize = (getContentWidth() * 0.8f).toInt()
            addView(ImageView(context).apply {
                setImageResource(R.drawable.art_3427dfd799)
                scaleType = ImageView.ScaleType.FIT_XY
                layoutParams = FrameLayout.LayoutParams(bannerSize, dpToPx(45), Gravity.CENTER_HORIZONTAL or Gravity.TOP)
                    .apply { topMargin = -dpToPx(5) }
            })
            // The content's existing layout params are replaced so that it sits exactly over the
            // image. It is added last, so it draws on top.
            content.layoutParams = FrameLayout.LayoutParams(bannerSize, dpToPx(45),
                Gravity.CENTER_HORIZONTAL or Gravity.TOP).apply { topMargin = -dpToPx(5) }
            addView(content)
        }
    }

    /**
     * 创建圆角状态标签
     * @param isSuccess 为 true 时使用模板的按钮配色，否则使用默认背景色
     */
    fun createStatusBadge(isSuccess: Boolean, template: KjView): TextView {
        val primaryColor = getColor(R.color.white)
        return createTextView(this, 13, primaryColor).apply {
            gravity = Gravity.CENTER
            background = if (isSuccess) {
                // On success the badge takes the template's btnBg and btnFg colors, falling back
                // to themeColor and white. Otherwise it uses a fixed background and keeps white
                // text. The 12.5 dp radius rounds both variants.
                val bgColor = Colors.parseHexColor(template.btnBg, themeColor)
                createRoundedBackground(bgColor, floatDpToPx(12.5f).toFloat())
            } else {
                createRoundedBackground(0xFFFFA60A.toInt(), floatDpToPx(12.5f).toFloat())
            }
            if (isSuccess) setTextColor(Colors.parseHexColor(template.btnFg, primaryColor))
        }
    }

    /**
     * 启动砍价数据加载协程
     * 防止重复加载，首次加载显示加载提示
     */
    /** Reloads the detail after a cut. */
    fun refreshBargain() = startLoading()

    /**
     * isLoading blocks overlapping loads. This class never clears it, so any later call is a no-op
     * until it becomes false again.
     */
    fun startLoading() {
        if (isLoading) return
        isLoading = true

        // Only the first load swaps the content for a loading tip; a refresh leaves the current
        // detail on screen while it runs.
        if (detail == null) {
            UrlRouter.setVisible(binding.tip as TextView, true)
            (binding.tip as TextView).text = "正在加载"
            UrlRouter.setVisible(binding.scroll as ScrollView, false)
        }
        lifecycleScope.launch { BargainInfoLoader(this@BargainViewActivity).load() }
    }

    /**
     * 更新倒计时显示
     * 按天/时/分/秒格式展示，每格显示两位数字
     * @param totalSeconds 剩余总秒数
     */
    fun updateCountdown(totalSeconds: Long) {
        // Fewer than eight digit views means the countdown has not been built yet, so the call
        // does nothing.
        if (countdownViews.size < 8) return
        val digits = IntArray(8)
        // Example: 93784 s is 1 day, 2 h, 3 min and 4 s, giving the digits 0,1,0,2,0,3,0,4. Days
        // above 99 show only their last two digits.
        val days = totalSeconds / 86400
        val hours = totalSeconds % 86400 / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        digits[0] = (days / 10 % 10).toInt()
        digits[1] = (days % 10).toInt()
        digits[2] = (hours / 10).toInt()
        digits[3] = (hours % 10).toInt()
        digits[4] = (minutes / 10).toInt()
        digits[5] = (minutes % 10).toInt()
        digits[6] = (seconds / 10).toInt()
        digits[7] = (seconds % 10).toInt()
        countdownViews.forEachIndexed { i, view ->
            view.text = digits[i].toString()
        }
    }

    /**
     * 显示提示信息视图（错误或空状态），隐藏内容区
     */
    fun showTip(message: String) {
        // The tip has a click listener set in onCreate, so the message shown here doubles as a tap
        // target.
        UrlRouter.setVisible(binding.scroll as ScrollView, false)
        UrlRouter.setVisible(binding.tip as TextView, true)
        (binding.tip as TextView).text = message
    }
}
