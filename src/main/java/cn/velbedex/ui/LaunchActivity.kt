/*
 * Runs app startup and the first-run flow. onCreate installs a crash handler, uploads crash logs
 * cached from earlier runs, schedules NotifyJobService and creates notification channels. It then
 * shows the splash layout and launches SplashLoader. From a StartupConfig the flow is
 * showPrivacyDialog, then showGuide, then goToMain, with each step skipping ahead when its config
 * flag or stored preference says so. goToMain starts MainActivity once, forwarding the launch
 * intent's data and pendingUrl, and then finishes this activity.
 */
package cn.velbedex.ui

import a0.ImageUploader

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import app.ui.listener.ClickDispatcher

import cn.velbedex.R

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.launch

import app.util.ViewUtils

import app.api.AgreementSpan
import app.api.AppPrefs
import app.api.CrashReporter
import app.api.CrashLogUploader
import cn.velbedex.core.NotifyJobService
import app.api.DialogClickListener
import app.api.Notifications
import app.api.PolicyDocOpener
import app.api.ThemeColors

import app.model.StartupConfig

import app.ui.binding.CellBinding

import app.ui.ClickRouter
import app.ui.FeedAdapter
import app.ui.GuidePageListener
import app.ui.LaunchNavigation
import app.ui.SplashLoader
import app.ui.UrlRouter

/** 启动页：按配置弹出隐私协议、展示引导页，然后跳转主页。 */
class LaunchActivity : BaseActivity() {
    /**
     * Holds the splash views; assigned only in onCreate when all of them are present.
     */
    lateinit var binding: CellBinding
    @JvmField
    var started = false
    /**
     * Guards goToMain so MainActivity is started only once, even if several paths reach it.
     */
    var hasNavigated = false
    @JvmField
    var pendingUrl = ""

    /**
     * Truncates toward zero; e.g. density 2.75 turns 7 dp into 19.25 and then 19 px.
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    /**
     * true makes the status bar transparent and lets content draw under it; false clears the flags
     * and restores the brand color.
     */
    fun setStatusBarLight(light: Boolean) {
        if (light) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility = 0
            window.statusBarColor = getColor(R.color.brand)
        }
    }

    fun showPrivacyDialog(cfg: StartupConfig) {
        // The dialog is skipped when privacy is off, when the stored choice is 1, or when it is 2
        // and privacyMode is "browse".
        if (!cfg.privacyOn || AppPrefs.getPrivacyChoice() == 1 ||
            (AppPrefs.getPrivacyChoice() == 2 && cfg.privacyMode == "browse")) {
            showGuide(cfg)
            return
        }
        // Both LaunchNavigation objects take the same two arguments in opposite order; the first
        // backs the positive button and the second the negative one.
        val onAccept = LaunchNavigation(this, cfg)
        val onDecline = LaunchNavigation(cfg, this)
        // Falls back to the built-in notice when the config text is blank.
        val text = cfg.privacyText.takeIf { it.isNotBlank() } ?: "感谢使用「掌上社区」。为保障服务正常运行、改进使用体验，我们仅收集登录所必需的账号信息，以及设备型号、系统版本、网络类型等不含个人身份的数据，不会向任何第三方出售或提供。\n\n你可以随时在「我的 - 设置」中撤回同意并清除本地数据。"
        
        // The appended sentence guarantees that both agreement titles exist in the text for the
        // spans below.
        val message = SpannableString(text + "\n\n请阅读并同意《用户协议》和《隐私政策》。")
        val padH = ViewUtils.dpToPx(this, 22)
        val tv = TextView(this).apply {
            this.text = message
            UrlRouter.setTextSizeRes(this, R.dimen.text_base)
            setTextColor(getColor(R.color.ink_sub))
            setLineSpacing(ViewUtils.dpToPx(this@LaunchActivity, 4).toFloat(), 1f)
            // A movement method is required for spans in the text to receive taps; the transparent
            // highlight hides the press color.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            setPadding(padH, ViewUtils.dpToPx(this@LaunchActivity, 8), padH, ViewUtils.dpToPx(this@LaunchActivity, 4))
        }
        
        // 两段协议标题做成可点击链接
        val userLink = PolicyDocOpener(this, 0)
        val userPart = "《用户协议》"
        // indexOf takes the first occurrence, so if privacyText itself contains the title, the
        // link lands there instead of in the appended sentence.
        val ui = message.indexOf(userPart); if (ui >= 0) message.setSpan(AgreementSpan(userLink, tv), ui, ui + userPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        
        val privacyLink = PolicyDocOpener(this, 1)
        val privacyPart = "《隐私政策》"
        val pi = message.indexOf(privacyPart); if (pi >= 0) message.setSpan(AgreementSpan(privacyLink, tv), pi, pi + privacyPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        
        // The dialog is not cancelable, so it can be closed only through one of its two buttons.
        MaterialAlertDialogBuilder(this)
            .setTitle(cfg.privacyTitle.takeIf { it.isNotBlank() } ?: "用户协议与隐私政策")
            .setView(tv)
            .setCancelable(false)
            .setPositiveButton(cfg.privacyAgree.takeIf { it.isNotBlank() } ?: "同意并继续", DialogClickListener(onAccept, 0))
            .setNegativeButton("不同意", DialogClickListener(onDecline, 1))
            .show()
    }

    fun showGuide(cfg: StartupConfig) {
        val guide = cfg.guide
        // The guide is skipped when it is off, when it has no pages, or when "guide_seen" is
        // stored as 2.
        if (!cfg.guideOn || guide.isEmpty() || AppPrefs.sp.getInt("guide_seen", 0) == 2) {
            goToMain(); return
        }
        val view = layoutInflater.inflate(R.layout.activity_guide, null, false)
        var missingId = R.id.btn_guide_next
        val nextView = ViewUtils.findChildViewById(view, R.id.btn_guide_next) as MaterialButton?
        if (nextView != null) {
            missingId = R.id.btn_guide_skip
            val skipView = ViewUtils.findChildViewById(view, R.id.btn_guide_skip) as TextView?
            if (skipView != null) {
                missingId = R.id.guide_dots
                val dotsView = ViewUtils.findChildViewById(view, R.id.guide_dots) as LinearLayout?
                if (dotsView != null) {
                    missingId = R.id.guide_pager
                    val pagerView = ViewUtils.findChildViewById(view, R.id.guide_pager) as ViewPager2?
                    if (pagerView != null) {
                        val root = view as LinearLayout
                        // The four guide views are bundled into ImageUploader, which the page
                        // listener and next-button router both receive.
                        val binding = ImageUploader(root, nextView, skipView, dotsView, pagerView)
                        setContentView(root)
                        ThemeColors.applyThemeTints(root)
                        
                        // One 7 dp round dot is created per guide page, in the same order as the
                        // pages.
                        pagerView.adapter = FeedAdapter(this, guide)
                        val dots = ArrayList<View>()
                        for (i in guide.indices) {
                            val dot = View(this)
                            dot.layoutParams = LinearLayout.LayoutParams(dpToPx(7), dpToPx(7)).apply { setMargins(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(6)) }
                            (binding.dotsLayout as LinearLayout).addView(dot)
                            dots.add(dot)
                        }
                        // The first dot starts highlighted to match page 0.
                        updateDots(dots, this, 0)
                        (binding.pager as ViewPager2).registerOnPageChangeCallback(GuidePageListener(guide, binding, dots, this))
                        (binding.nextButton as MaterialButton).setOnClickListener(ClickRouter(binding, guide, this, 21))
                        (binding.skipButton as TextView).setOnClickListener(ClickDispatcher(16, this))
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun goToMain() {
        // A second call returns here without starting another MainActivity.
        if (hasNavigated) return
        hasNavigated = true
        val intent = Intent(this, MainActivity::class.java).apply {
            // If MainActivity is already in the task, the activities above it are cleared and the
            // existing instance receives this intent.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // Deep-link data from the launch intent is passed on to MainActivity.
        getIntent().data?.let { intent.data = it }
        startActivity(intent)
        
        if (pendingUrl.isNotBlank()) UrlRouter.openRawUrl(this, pendingUrl, "")
        // Finishing removes the splash from the back stack.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous handler is wrapped only when it is not already a CrashReporter, so repeated
        // launches do not nest reporters.
        if (handler !is CrashReporter) Thread.setDefaultUncaughtExceptionHandler(CrashReporter(handler))
        // Crash logs are kept under the cache and the ones cached from earlier runs sent now.
        ViewUtils.crashDir = java.io.File(cacheDir, "crash").apply { mkdirs() }
        // listFiles may return null, and orEmpty turns that into no uploads; the files are sent in
        // name order.
        lifecycleScope.launch { CrashLogUploader.upload(ViewUtils.crashDir.listFiles().orEmpty().sortedBy { it.name }) }
        NotifyJobService.schedule(this)
        Notifications.createChannels(this)
        val view = layoutInflater.inflate(R.layout.activity_launch, null, false)
        var missingId = R.id.btn_skip
        val skipView = ViewUtils.findChildViewById(view, R.id.btn_skip) as TextView?
        if (skipView != null) {
            missingId = R.id.launch_footer
            val footerView = ViewUtils.findChildViewById(view, R.id.launch_footer) as TextView?
            if (footerView != null) {
                val root = view as FrameLayout
                missingId = R.id.launch_slogan
                // The slogan view is only checked for presence and is not kept in the binding.
                if (ViewUtils.findChildViewById(view, R.id.launch_slogan) as TextView? != null) {
                    missingId = R.id.splash
                    val splashView = ViewUtils.findChildViewById(view, R.id.splash) as ImageView?
                    if (splashView != null) {
                        missingId = R.id.splash_brand
                        val brandLayout = ViewUtils.findChildViewById(view, R.id.splash_brand) as LinearLayout?
                        if (brandLayout != null) {
                            binding = CellBinding(root, skipView, footerView, splashView, brandLayout)
                            setContentView(root)
                            // The transparent status bar lets the splash image show behind it.
                            window.statusBarColor = Color.TRANSPARENT
                            lifecycleScope.launch { SplashLoader(this@LaunchActivity)() }
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val NONE = 0

        /** 当前页对应的圆点用主题色，其余用分隔线颜色。 */
        @JvmStatic
        fun updateDots(dots: ArrayList<View>, activity: LaunchActivity, position: Int) {
            // Each dot gets a fresh oval drawable, so only the dot at position gets the brand
            // color.
            dots.forEachIndexed { index, dot ->
                dot.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(if (index == position) ThemeColors.getBrandColor(activity) else activity.getColor(R.color.line))
                }
            }
        }
    }
}
