/*
 * Base class for the app's activities. attachBaseContext applies the stored font scale and records
 * the activity in FontScales.cache, and onDestroy removes it again. On each resume it kicks
 * SyncScheduler and refreshes the floating menu. Once per instance, it also wires the "more"
 * button when the layout provides the more_box, btn_more and more_badge views. Both setContentView
 * overloads run initFloatingWidget and the entry animation, so the widget can only attach after
 * content exists.
 */
package cn.velbedex.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.AppPrefs
import app.api.FontScales
import app.api.SyncScheduler
import cn.velbedex.R
import kotlinx.coroutines.launch
import app.ui.listener.ClickDispatcher
import app.ui.ActivityFragmentCallbacks
import app.ui.FloatingMenu
import app.ui.PriceSource
import app.ui.UrlRouter
import app.ui.ViewLifecycleTask
import app.util.ViewUtils
import java.lang.ref.WeakReference

/**
 * Activity 基类
 * 处理通用逻辑：字体缩放、Fragment 生命周期回调、页面追踪、悬浮窗口、"更多"按钮
 */
abstract class BaseActivity : AppCompatActivity() {

    /** 悬浮窗口实例 */
    var floatingWidget: FloatingMenu? = null

    /** "更多"按钮是否已初始化 */
    var moreButtonInitialized = false

    /** Fragment 生命周期回调 */
    val lifecycleCallbacks = ActivityFragmentCallbacks(this)

    /** 页面标签，非空时启用悬浮窗口 */
    open fun getPageTag(): String? = ""

    /** 默认返回空列表，子类可重写 */
    open fun getDefaultFragments(): List<Any?> = emptyList()

    /** 页面名称，默认为类名，子类可重写 */
    open fun getPageName(): String = javaClass.simpleName

    /** 获取 Fragment 的标题，默认为页面名称 */
    open fun getFragmentTitle(fragment: Fragment): String = getPageName()

    /** 获取页面追踪目标，默认为 Activity 自身 */
    open fun getAnalyticsTarget(): Any = this

    /** 初始化悬浮窗口 */
    fun initFloatingWidget() {
        // The default page tag is blank, so a subclass gets the widget only by overriding
        // getPageTag. Classes whose simple name starts with "Wxq" never get one, and the widget is
        // created at most once.
        if (!getPageTag().isNullOrBlank() && floatingWidget == null && !javaClass.simpleName.startsWith("Wxq")) {
            val rootView: ViewGroup = findViewById(android.R.id.content) ?: return
            val container = FrameLayout(this)
            // The widget's container is stacked over the content at full size.
            rootView.addView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val widget = FloatingMenu(this, container)
            widget.key = getPageTag()
            widget.setConfig(ApiClient.getAppConfig().fab)
            floatingWidget = widget
            refreshWidget()
        }
    }

    /**
     * 偏好设置变化回调，默认不处理
     * @param key 变化的偏好键名
     */
    open fun onPreferenceChanged(key: String) {}

    /**
     * 刷新悬浮窗口
     * 通知悬浮窗口重建内容
     */
    fun refreshWidget() {
        // Does nothing until initFloatingWidget has created a widget. Otherwise it re-resolves the
        // host on every call, so a fragment added later can take over.
        floatingWidget?.apply {
            popup = findWidgetHost()
            rebuild()
        }
    }

    /**
     * 查找悬浮窗口宿主
     * 从 Fragment 列表中查找，回退到自身
     * @return PriceSource 宿主实例
     */
    open fun findWidgetHost(): PriceSource? =
        supportFragmentManager.fragments
            .filterIsInstance<PriceSource>().firstOrNull() ?: (this as? PriceSource)

    /**
     * 绑定基础上下文
     * 应用用户字体缩放设置
     * @param newBase 原始上下文
     */
    final override fun attachBaseContext(newBase: Context) {
        // The stored level is clamped to 0..2, so an out-of-range value still picks a valid SCALES
        // entry. The default is 1.
        // The prefs are opened first: attach runs before any onCreate, and nothing opened them yet.
        AppPrefs.init(newBase)
        // Example: a stored level of 5 is clamped to 2 and picks the last entry.
        val scale = FontScales.scales[AppPrefs.sp.getInt("font_level", 1).coerceIn(0, 2)]

        // A copy of the configuration is changed, so the incoming context's own configuration is
        // not modified.
        super.attachBaseContext(newBase.createConfigurationContext(
            Configuration(newBase.resources.configuration).apply { fontScale = scale }
        ))

        // The list holds weak references, and access is synchronized here and in onDestroy.
        // Cleared entries are pruned, and identity comparison keeps this activity from being added
        // twice.
        synchronized(FontScales.cache) {
            FontScales.cache.removeAll { it.get() == null }
            if (FontScales.cache.none { it.get() === this }) {
                FontScales.cache.add(WeakReference(this))
            }
        }
    }

    /**
     * Activity 创建回调
     * 注册 Fragment 生命周期回调
     * @param savedInstanceState 保存的状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The true argument makes the callbacks also receive events for nested child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, true)
    }

    /**
     * Activity 销毁回调
     * 从字体缩放缓存中移除自身
     */
    override fun onDestroy() {
        synchronized(FontScales.cache) {
            FontScales.cache.removeAll { it.get() === this || it.get() == null }
        }
        super.onDestroy()
    }

    /**
     * Activity 恢复 (RESUMED) 回调
     * 页面追踪、刷新悬浮窗口、同步任务、初始化"更多"按钮
     */
    override fun onResume() {
        super.onResume()
        ViewUtils.showLayoutDebugMark(this, getPageName(), getAnalyticsTarget())
        refreshWidget()
        // A new sync job starts only when there is none or the previous one has finished; a
        // refresh is requested on every resume either way.
        if (SyncScheduler.job?.isActive != true) {
            SyncScheduler.job = SyncScheduler.scope.launch { SyncScheduler.awaitResult() }
        }
        SyncScheduler.requestRefresh()
        // The flag is set only after all three views are found, so a layout that lacks them is
        // checked again on every resume.
        if (!moreButtonInitialized) {
            val isExcluded = javaClass.simpleName.let {
                it == "MainActivity" || it.endsWith("DetailActivity") || it in excludedNames
            }
            if (!isExcluded) {
                val container: View? = findViewById(R.id.more_box)
                if (container != null) {
                    val btnMore: ImageView? = findViewById(R.id.btn_more)
                    if (btnMore != null) {
                        val badge: TextView? = findViewById(R.id.more_badge)
                        if (badge != null) {
                            moreButtonInitialized = true
                            UrlRouter.setVisible(container, true)
                            UrlRouter.setVisible(btnMore, true)
                            // A screen that gave the button its own tap and image (a refresh) keeps both.
                            if (!btnMore.hasOnClickListeners() || btnMore.drawable == null) {
                                btnMore.setImageResource(R.drawable.ic_more)
                                btnMore.contentDescription = "更多"
                            }
                            if (!btnMore.hasOnClickListeners()) btnMore.setOnClickListener(ClickDispatcher(5, this))
                            val btnAction: ImageView? = findViewById(R.id.btn_action)
                            if (btnAction != null) {
                                val actionDrawable = btnAction.drawable?.constantState
                                val moreDrawable = btnMore.drawable?.constantState
                                val defaultDrawable = ContextCompat.getDrawable(this, R.drawable.ic_more)?.constantState
                                // Drawables are compared by constant state. btn_action always
                                // switches to the menu icon when it shows the same image as the
                                // "more" button. When it has no image or a different one, it
                                // switches only if it is labelled "更多".
                                if (actionDrawable == null || (!actionDrawable.equals(moreDrawable) && !actionDrawable.equals(defaultDrawable))) {
                                    if (btnAction.contentDescription?.toString() == "更多") {
                                        btnAction.setImageResource(R.drawable.ic_menu)
                                        btnAction.contentDescription = "菜单"
                                    }
                                } else {
                                    btnAction.setImageResource(R.drawable.ic_menu)
                                    btnAction.contentDescription = "菜单"
                                }
                            }
                            lifecycleScope.launch { ViewLifecycleTask(this@BaseActivity, badge).load() }
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置 Activity 内容视图
     * @param layoutResID 布局资源 ID
     */
    final override fun setContentView(layoutResID: Int) {
        // Final, so subclasses using a layout id cannot skip the widget and animation steps.
        super.setContentView(layoutResID)
        initFloatingWidget()
        val group: ViewGroup? = findViewById(android.R.id.content)
        if (group != null) {
            ViewUtils.animateViewIn(group)
        }
    }

    /**
     * 设置 Activity 内容视图
     * @param view 自定义视图
     */
    override fun setContentView(view: View?) {
        // Skips the animation for a null view, but the widget is still attempted.
        super.setContentView(view)
        initFloatingWidget()
        if (view != null) {
            ViewUtils.animateViewIn(view)
        }
    }

    companion object {
        /** 不显示"更多"按钮的页面简名 */
        @JvmField
        val excludedNames: Set<String> = setOf(
            "ThreadActivity", "LocalActivity", "ArticleActivity", "QzPostActivity", "WebActivity"
        )
    }
}
