/*
 * Builds the settings screen as rows generated in code inside the inflated layout's settings
 * container, with each row's click passed to ClickDispatcher along with its InfoRow. onCreate
 * inflates the layout, checks the required child views, wires the toolbar and calls buildSettings.
 * buildSettings clears the container and re-adds every section from the current AppPrefs values,
 * the ApiClient config, the cache size and the notification state. onResume repeats the build so
 * the rows show values as of each resume. The companion's applyIconSize sizes a floating-button
 * preview icon from a level.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.emoji2.text.MergedBinding
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import cn.velbedex.R
import app.api.ApiClient
import app.api.AppPrefs
import app.api.FontScales
import app.api.ThemeColors
import kotlinx.coroutines.launch
import app.ui.ClickDispatcher2 as ClickDispatcher
import app.ui.FloatingMenu
import app.ui.InfoRow
import app.ui.loadSettingsTask
import app.ui.UrlRouter as ViewUtils
import app.ui.NavHelpersKt.iconResId
import app.ui.binding.ToolbarBinding
import java.io.File

/**
 *  设置页：通用（深色模式 / 字体大小 / 悬浮按钮 / 清理缓存 / 检查新版本 / 重新查看启动页与引导页）/
 *  账号（通知权限 / 消息通知 / 退出登录）/ 关于（协议与隐私、客户端版本）/ 隐私 / 版权底部。
 *  onResume 时重建列表。
 */
class SettingsActivity : BaseActivity() {
    lateinit var binding: MergedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AppPrefs.init runs first because buildSettings, called below, reads AppPrefs.sp and
        // other AppPrefs values.
        AppPrefs.init(this)
        val view = layoutInflater.inflate(R.layout.activity_settings, null, false)
        // Each required child is looked up explicitly, and a missing ID fails fast with a
        // NullPointerException naming the resource, before any binding is built.
        val bar = ViewBindings.findChildViewById<View>(view, R.id.bar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bar))
        val toolbar = ToolbarBinding.bind(bar)
        val settingsBox = ViewBindings.findChildViewById<LinearLayout>(view, R.id.settings_box)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.settings_box))
        // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
        val root = view as LinearLayout
        binding = MergedBinding(root, toolbar, settingsBox, 14)
        setContentView(root)
        ThemeColors.applyThemeTints(binding.b as LinearLayout)
        ((binding.c as ToolbarBinding).title as TextView).text = "设置"
        ((binding.c as ToolbarBinding).backButton as ImageView).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        ViewUtils.setVisible((binding.c as ToolbarBinding).btnAction as ImageView, false)
        // buildSettings needs binding assigned above; on first launch onResume rebuilds the list
        // once more right after this.
        buildSettings()
        loadSettingsTask()
    }

    override fun onResume() {
        super.onResume()
        // After a normal onCreate this is a second build, and the removeAllViews call in
        // buildSettings keeps rows from being duplicated.
        if (::binding.isInitialized) buildSettings()
    }

    /**
     * Multiplies by screen density and truncates toward zero, e.g. 16 at density 2.75 gives 44.0
     * and then 44; despite the parameter name, callers pass dp values.
     */
    fun dpToPx(px: Int) = (px * resources.displayMetrics.density).toInt()

    /** 一个分组小标题 + 卡片 */
    fun addSection(layout: LinearLayout, title: String, items: List<InfoRow>) {
        layout.addView(TextView(this).apply {
            text = title
            ViewUtils.setTextSizeRes(this, R.dimen.text_md)
            setTextColor(getColor(R.color.ink_faint))
            setPadding(dpToPx(20), dpToPx(16), dpToPx(16), dpToPx(6))
        })
        val card = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            background = ContextCompat.getDrawable(context, R.drawable.bg_card)
        }
        layout.addView(card, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            setMargins(dpToPx(12), 0, dpToPx(12), dpToPx(4))
        })
        // Each row is inflated without being attached, then added explicitly. A 1dp divider
        // indented 16dp follows every row except the last, so 3 items give 2 dividers, and an
        // empty list leaves an empty card under the title.
        items.forEachIndexed { i, item ->
            val itemView = layoutInflater.inflate(R.layout.item_menu, card, false)
            val icon = ViewBindings.findChildViewById<ImageView>(itemView, R.id.menu_icon)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.menu_icon))
            val title = ViewBindings.findChildViewById<TextView>(itemView, R.id.menu_title)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.menu_title))
            val value = ViewBindings.findChildViewById<TextView>(itemView, R.id.menu_value)
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.menu_value))
            // item_menu's root must be a LinearLayout for this cast.
            val row = itemView as LinearLayout
            icon.setImageResource(iconResId(item.icon, R.drawable.ic_more))
            icon.setColorFilter(ThemeColors.getBrandColor(this))
            title.text = item.title; value.text = item.value
            row.setOnClickListener(ClickDispatcher(this, 19, item))
            card.addView(row)
            if (i < items.size - 1) card.addView(View(this).apply {
                setBackgroundColor(getColor(R.color.line))
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(1)).apply { marginStart = dpToPx(16) })
        }
    }

    fun buildSettings() {
        val layout = binding.d as LinearLayout
        // Clearing first makes repeated calls, from onCreate and then from every onResume, rebuild
        // the list instead of appending to it.
        layout.removeAllViews()
        val cfg = ApiClient.getAppConfig()

        // 通用
        val darkText = when (AppPrefs.getDarkMode()) {
            1 -> "浅色"; 2 -> "深色"
            else -> "跟随系统"
        }
        // Stored levels outside 0..2 are clamped, so 5 shows labels[2] and -1 shows labels[0]; a
        // missing key reads as level 1.
        val fontText = FontScales.labels[AppPrefs.sp.getInt("font_level", 1).coerceIn(0, 2)]
        // Falls back to level 1 when AppPrefs is not initialized.
        val fabText = FloatingMenu.labels[(if (AppPrefs.isInitialized()) AppPrefs.sp.getInt("fab_level", 1) else 1).coerceIn(0, 2)]
        val general = mutableListOf<InfoRow>(
            InfoRow("dark", "深色模式", darkText, "ic_eye"),
            InfoRow("font", "字体大小", fontText, "ic_mine"),
            InfoRow("fab", "悬浮按钮", fabText, "ic_more"),
        )
        // The animation and debug rows appear only for a stored adminid above 0; a missing key
        // reads as 0 and hides them.
        if (AppPrefs.sp.getInt("adminid", 0) > 0) {
            val animChoice = if (AppPrefs.isInitialized()) AppPrefs.getAnimChoice() else -1
            // Any choice other than 0 or 1, including the -1 used when AppPrefs is uninitialized,
            // shows the backend setting with its current animOn state.
            val animHint = when (animChoice) {
                0 -> "关"
                1 -> "开"
                else -> "跟随后台（现${if (ApiClient.getAppConfig().animOn) "开" else "关"}）"
            }
            general.add(InfoRow("anim", "界面动效", animHint, "ic_flash"))
            // 悬浮调试开关
            general.add(InfoRow("debugFloat", "悬浮调试", if (AppPrefs.getDebugFloat() > 0) "开" else "关", "ic_settings"))
        }
        // 清理缓存：应用缓存目录总大小
        fun dirSize(dir: File): Long =
            dir.walkTopDown().filter(File::isFile).map(File::length).sum()
        // Sums file lengths under the internal cache dir and the external one when it exists;
        // listOfNotNull drops a null externalCacheDir.
        val cacheBytes = listOfNotNull(cacheDir, externalCacheDir).sumOf(::dirSize)
        // 1572864 bytes gives "1.5 MB", 1536 gives "1 KB" because the KB branch uses integer
        // division, and 900 gives "900 B".
        val cacheText = when {
            cacheBytes >= 1024 * 1024 -> "%.1f MB".format(cacheBytes / 1048576.0)
            cacheBytes >= 1024 -> "${cacheBytes / 1024} KB"
            else -> "$cacheBytes B"
        }
        general.addAll(listOf(
            InfoRow("cache", "清理缓存", cacheText, "ic_more"),
            InfoRow("update", "检查新版本", "v0.0.002", "ic_hot"),
            InfoRow("replay", "重新查看启动页与引导页", "", "ic_web"),
        ))
        addSection(layout, "通用", general)

        // 账号
        val accountRows = if (AppPrefs.isLoggedIn()) listOf(
            InfoRow("notify", "通知权限", if (NotificationManagerCompat.from(this).areNotificationsEnabled()) "已开启" else "未开启", "ic_bell"),
            InfoRow("notice", "消息通知", "", "ic_chat"),
            // 退出登录尾随当前账号名
            InfoRow("logout", "退出登录", AppPrefs.getUsername(), "ic_back"),
        ) else listOf(
            InfoRow("login", "登录账号", "", "ic_mine"),
        )
        addSection(layout, "账号", accountRows)

        // 关于（用户协议 / 隐私政策、客户端版本）
        val about = listOf(
            InfoRow("about", "关于掌上社区", "", "ic_group"),
            InfoRow("agreement", "用户协议", "", "ic_web"),
            InfoRow("privacy", "隐私政策", "", "ic_web"),
            InfoRow("version", "客户端版本", "v0.0.002", "ic_hot"),
        )
        addSection(layout, "关于", about)

        // 隐私：撤回已同意的隐私协议
        addSection(layout, "隐私", listOf(InfoRow("withdraw", "撤回隐私协议同意", "", "ic_report")))

        // 版权 / 备案，拼底部
        val footer = listOf(cfg.startup.icp, cfg.startup.copyright)
            .filterNot { it.isBlank() }.joinToString(" · ")
        layout.addView(TextView(this).apply {
            // With both parts blank only the app-name line remains; otherwise the footer sits
            // above it.
            text = if (footer.isBlank()) "掌上社区 v0.0.002" else "$footer\n掌上社区 v0.0.002"
            ViewUtils.setTextSizeRes(this, R.dimen.text_xs)
            setTextColor(getColor(R.color.ink_faint))
            gravity = Gravity.CENTER
            setPadding(dpToPx(24), dpToPx(18), dpToPx(24), 0)
        })
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val FLAG_NONE = 0
        const val DEFAULT_VALUE = 0
        /** applyIconSize under the name the floating-button picker calls. */
        @JvmStatic fun applyFabPreview(activity: SettingsActivity, baseDp: Int, icon: ImageView, level: Int) = applyIconSize(activity, baseDp, icon, level)

        /** 按档计算悬浮按钮边长，图标内边距取边长的 5/24。 */
        @JvmStatic
        fun applyIconSize(activity: SettingsActivity, baseDp: Int, icon: ImageView, level: Int) {
            // The level is clamped to 0..2 before indexing scales.
            val frac = FloatingMenu.scales[level.coerceIn(0, 2)]
            // Adding 0.5 before toInt rounds the dp size to the nearest whole number, e.g. baseDp
            // 48 with a scale of 1.0 gives 48 dp, which is 96 px at density 2.
            val side = activity.dpToPx((baseDp * frac + 0.5f).toInt())
            // The padding is 5/24 of the side in integer math: 96 px gives 20 px.
            val pad = side * 5 / 24
            icon.setPadding(pad, pad, pad, pad)
            (icon.layoutParams as FrameLayout.LayoutParams).apply { width = side; height = side }
            icon.requestLayout()
        }
    }
}
