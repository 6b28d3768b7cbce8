/*
 * Hosts the plaza screen: a header bar with title, logo and action icons, and a row of hand-built
 * tab views above a ViewPager2 of tab pages. onViewCreated installs four fixed tabs through
 * setTabs, then applyConfig derives colors and styles from the app config and ends in renderTabs,
 * which rebuilds every tab view. Tapping a tab calls selectTab, which either moves the pager or,
 * on the current tab, pushes the cached city id and town name to that page's SettingsStore.
 * onResume pushes the same values when AppPrefs has changed. The binding exists only between
 * onCreateView and onDestroyView, and most methods dereference it with !!.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.PageSelectedCallback
import androidx.viewpager2.widget.ViewPager2
import app.ui.FragmentClickListener2 as PlazaHeaderClickListener
import app.ui.ViewUtils.parseHexColor
import app.api.ApiClient
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import app.model.AppConfig
import app.ui.binding.JobItemBinding
import cn.velbedex.R
import kotlinx.coroutines.launch

class PlazaFragment : Fragment(), PriceSource {
    /**
     * Set in onCreateView and cleared in onDestroyView; methods using binding!! must only run
     * while the view exists.
     */
    @JvmField var binding: JobItemBinding? = null
    /**
     * Cached AppPrefs city id and town name; onResume compares them with current prefs to detect a
     * change.
     */
    @JvmField var themeMode = 0
    @JvmField var themeName = ""
    /**
     * Defaults until applyConfig runs. renderTabs knows the styles underline, segment, pill and
     * card, and the aligns center, right and justify; any other align falls back to start
     * alignment.
     */
    var tabStyle = "underline"
    var tabAlign = "justify"
    var bgColor = Color.WHITE
    var textColor = Color.WHITE
    var accentColor = Color.WHITE
    var selectedTextColor = Color.BLACK
    /**
     * Each pair is (key, label): the key finds the page fragment through contains2, and the label
     * is the tab's text.
     */
    @JvmField val tabs = mutableListOf<Pair<String, String>>()
    /**
     * Registered in onViewCreated and unregistered in onDestroyView.
     */
    val pageChangeCallback = PageSelectedCallback(5, this)

    companion object {
        private fun dim(color: Int, alpha: Float): Int {
            // Keeps the RGB and replaces the alpha; for example, 0.74 gives (255 * 0.74).toInt() =
            // 188. The color's original alpha is discarded.
            return Color.argb((255 * alpha).toInt(), Color.red(color), Color.green(color), Color.blue(color))
        }

        @JvmStatic
        fun getLuminance(color: Int): Double {
            // Weighted brightness from 0 to 1. White gives 0.299 + 0.587 + 0.114 = 1.0 and pure
            // green gives 0.587, so green counts as dark against the 0.65 threshold used below.
            return (0.299 * Color.red(color)) / 255 + (0.587 * Color.green(color)) / 255 + (0.114 * Color.blue(color)) / 255
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.fragment_plaza, container, false)
        // Yields the id of the first required child view that is missing from the layout.
        val missingId = run {
            val btnMore = ViewBindings.findChildViewById<ImageView>(inflate, R.id.btn_more) ?: return@run R.id.btn_more
            val btnSearch = ViewBindings.findChildViewById<ImageView>(inflate, R.id.btn_search) ?: return@run R.id.btn_search
            val pager = ViewBindings.findChildViewById<ViewPager2>(inflate, R.id.pager) ?: return@run R.id.pager
            val plazaActions = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.plaza_actions) ?: return@run R.id.plaza_actions
            val plazaHeader = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.plaza_header) ?: return@run R.id.plaza_header
            val plazaLogo = ViewBindings.findChildViewById<ImageView>(inflate, R.id.plaza_logo) ?: return@run R.id.plaza_logo
            val plazaTabScroll = ViewBindings.findChildViewById<HorizontalScrollView>(inflate, R.id.plaza_tab_scroll) ?: return@run R.id.plaza_tab_scroll
            val plazaTabs = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.plaza_tabs) ?: return@run R.id.plaza_tabs
            val plazaTitle = ViewBindings.findChildViewById<TextView>(inflate, R.id.plaza_title) ?: return@run R.id.plaza_title
            // On success this returns from onCreateView, so the throw after the block is reached
            // only when one of the lookups failed.
            val binding = JobItemBinding(inflate as LinearLayout, btnMore, btnSearch, pager, plazaActions, plazaHeader, plazaLogo, plazaTabScroll, plazaTabs, plazaTitle)
            this.binding = binding
            return inflate
        }
        // Names the missing view's resource in the exception.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        (binding!!.salary as ViewPager2).unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val binding = binding ?: return
        // Only a change since the last cached values is pushed. The cache is updated first, so
        // store receives the new values.
        if (themeMode != AppPrefs.getCityId() || themeName != AppPrefs.getTownName()) {
            themeMode = AppPrefs.getCityId()
            themeName = AppPrefs.getTownName()
            findTabFragment((binding.salary as ViewPager2).getCurrentItem())?.store(themeName, themeMode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.let { binding ->
            (binding.salary as ViewPager2).offscreenPageLimit = 1
            (binding.salary as ViewPager2).registerOnPageChangeCallback(pageChangeCallback)
            // Its visibility is set later in applyConfig from the search flags.
            binding.meta.setOnClickListener(PlazaHeaderClickListener(this@PlazaFragment, 0))
            (binding.state as View).setOnClickListener { PopupNavMenu.show(
                    requireActivity(),
                    it,
                    ApiClient.getAppConfig().moreMenu
                ) }
            // Caching the prefs here means the first onResume does not push unless the values
            // actually differ.
            themeMode = AppPrefs.getCityId()
            themeName = AppPrefs.getTownName()
            // setTabs installs the adapter and renders the tabs with the default style;
            // applyConfig then restyles and renders them again.
            setTabs(
                listOf(
                    Pair("community", "动态"),
                    Pair("forum", "论坛"),
                    Pair("quanzi", "圈子"),
                    Pair("shequ", "社区")
                )
            )
            applyConfig(ApiClient.getAppConfig())
            // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
            // destroyed.
            lifecycleScope.launch { updateTagsJob() }
        }
    }

    fun dpToPx(dp: Int): Int {
        // Truncates toward zero; for example, 34 dp at density 2.75 is 93.5, which gives 93 px.
        return (dp * requireContext().resources.displayMetrics.density).toInt()
    }

    fun createTabParams(marginEndDp: Int, justify: Boolean): LinearLayout.LayoutParams {
        return if (justify) {
            // Zero width with weight 1 makes justified tabs share the row equally; -2 is
            // WRAP_CONTENT.
            LinearLayout.LayoutParams(0, -2, 1.0f).also { it.marginEnd = dpToPx(marginEndDp) }
        } else {
            LinearLayout.LayoutParams(-2, -2).also { it.marginEnd = dpToPx(marginEndDp) }
        }
    }

    fun findTabFragment(position: Int): SettingsStore? {
        // Returns null for an out-of-range position.
        val key = tabs.getOrNull(position)?.first ?: return null
        // Matches the tab key against child fragments that implement SettingsStore; returns null
        // when the page has not been created.
        return childFragmentManager.fragments.filterIsInstance<SettingsStore>().firstOrNull { it.contains2(key) }
    }

    fun selectTab(position: Int) {
        val binding = binding!!
        // Tapping the tab already shown re-sends the stored settings to its page. Any other tab
        // jumps to its page without animation.
        if (position == (binding.salary as ViewPager2).getCurrentItem()) {
            findTabFragment(position)?.store(themeName, themeMode)
        } else {
            (binding.salary as ViewPager2).setCurrentItem(position, false)
        }
    }
    fun applyConfig(appConfig: AppConfig) {
        val ctx = requireContext()
        // The palette must be set before the tints are applied to the root.
        ThemeColors.setPalette(appConfig.theme)
        ThemeColors.applyThemeTints(binding!!.root)
        val plaza = appConfig.plaza
        tabStyle = if (plaza.tabStyle.isBlank()) "underline" else plaza.tabStyle
        tabAlign = if (plaza.tabAlign.isBlank()) "justify" else plaza.tabAlign
        val brand = ThemeColors.getBrandColor(ctx)
        // A blank config value uses the fallback directly; a non-blank value goes through
        // parseHexColor with the same fallback.
        bgColor = if (plaza.barBg.isBlank()) brand else parseHexColor(plaza.barBg, brand)
        textColor = if (plaza.barFg.isBlank()) Color.WHITE else parseHexColor(plaza.barFg, Color.WHITE)
        // On a light bar the accent is the brand color and selected text is white; on a dark bar
        // these swap. A white bar scores 1.0 and counts as light.
        val light = getLuminance(bgColor) > 0.65
        accentColor = if (light) brand else Color.WHITE
        selectedTextColor = if (light) Color.WHITE else brand
        binding!!.root.setBackgroundColor(bgColor)
        binding!!.tags.setBackgroundColor(bgColor)
        binding!!.urgent.setBackgroundColor(bgColor)
        binding!!.company.text = if (plaza.title.isBlank()) "广场" else plaza.title
        binding!!.company.gravity = if (plaza.barCenter) Gravity.CENTER else Gravity.START
        binding!!.company.setTextColor(textColor)
        if (!plaza.logo.isBlank()) {
            binding!!.title.visible(true)
            ImageLoader.showImageDefault(binding!!.title as ImageView, plaza.logo)
        } else {
            binding!!.title.visible(false)
        }
        val buttonSize = dpToPx(34)
        val iconPadding = dpToPx(7)
        (binding!!.pics as LinearLayout).removeAllViews()
        // Entries with a blank key are skipped.
        plaza.right.filter { !it.key.isBlank() }.forEach {
            // The placeholder icon's word: the item's name, before it.
            val icon = ImageView(ctx).apply {
                setImageResource(it.icon.iconResId(R.drawable.ic_more))
                imageTintList = ColorStateList.valueOf(textColor)
                contentDescription = it.name
                setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                setOnClickListener(ClickDispatcher(this@PlazaFragment, 19, it))
            }
            (binding!!.pics as LinearLayout).addView(UrlRouter.iconWord(ctx, it.name, icon))
            (binding!!.pics as LinearLayout).addView(icon, LinearLayout.LayoutParams(buttonSize, buttonSize))
        }
        // The more button shows only when it is enabled and has at least one item.
        binding!!.meta.visible(appConfig.searchOn && plaza.search)
        (binding!!.state as View).visible(appConfig.moreMenu.show && appConfig.moreMenu.items.isNotEmpty())
        (binding!!.meta as ImageView).imageTintList = ColorStateList.valueOf(textColor)
        (binding!!.state as ImageView).imageTintList = ColorStateList.valueOf(textColor)
        // Runs last so that the tabs use the colors and style just computed.
        renderTabs()
    }

    fun renderTabs() {
        // Returns early because renderTabs can be reached when no view exists.
        if (binding == null) return
        val ctx = requireContext()
        (binding!!.top as LinearLayout).removeAllViews()
        binding!!.top.background = if (tabStyle == "segment") {
            // Chooses between two fill colors with the same 0.65 luminance threshold as
            // applyConfig; other styles get no track background.
            makeRoundedBackground(if (getLuminance(bgColor) > 0.65) 0x14000000 else 0x1affffff, 999f)
        } else {
            null
        }
        (binding!!.top as LinearLayout).gravity = when (tabAlign) {
            "center" -> Gravity.CENTER
            "right" -> Gravity.CENTER_VERTICAL or Gravity.END
            else -> Gravity.CENTER_VERTICAL or Gravity.START
        }
        // The container's background and gravity are still updated when the list is empty.
        if (tabs.isEmpty()) return
        val justify = tabAlign == "justify"
        // Justify fills the parent so the weighted tabs spread across it; other aligns wrap, so
        // the gravity can place the row.
        binding!!.top.layoutParams = binding!!.top.layoutParams.apply {
            width = if (justify) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // The highlight reflects the pager position at render time.
        val currentTab = (binding!!.salary as ViewPager2).getCurrentItem()
        for ((position, pair) in tabs.withIndex()) {
            val active = position == currentTab
            // An underline tab is a label over a small bar; inactive bars are INVISIBLE rather
            // than GONE, so all labels keep the same height.
            if (tabStyle == "underline") {
                val title = TextView(ctx).apply {
                    text = pair.second
                    textSize = 14f
                    gravity = Gravity.CENTER
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    // Inactive labels use 74% opacity.
                    setTextColor(if (active) textColor else dim(textColor, 0.74f))
                    typeface = if (active) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                }
                val indicator = View(ctx).apply {
                    visibility = if (active) View.VISIBLE else View.INVISIBLE
                    background = makeRoundedBackground(textColor, 1.5f)
                }
                val item = LinearLayout(ctx).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER_HORIZONTAL
                    isClickable = true
                    setOnClickListener {
                        selectTab(position)
                    }
                    addView(title, LinearLayout.LayoutParams(-2, -2))
                    // The bar is 18 dp wide when justified and 22 dp otherwise, 3 dp tall, with a
                    // 4 dp gap above it.
                    addView(indicator, LinearLayout.LayoutParams(dpToPx(if (justify) 18 else 22), dpToPx(3)).apply {
                        topMargin = dpToPx(4)
                    })
                }
                (binding!!.top as LinearLayout).addView(item, createTabParams(0, justify))
            } else {
                val tabView = TextView(ctx).apply {
                    text = pair.second
                    textSize = 14f
                    gravity = Gravity.CENTER
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    if (active) typeface = Typeface.DEFAULT_BOLD
                    // Inactive labels use 82% opacity; the active label uses selectedTextColor so
                    // it reads against the accent fill.
                    setTextColor(if (active) selectedTextColor else dim(textColor, 0.82f))
                    setPadding(dpToPx(10), dpToPx(6), dpToPx(10), dpToPx(6))
                    isClickable = true
                    setOnClickListener {
                        selectTab(position)
                    }
                    // Only the active tab gets a fill, and an unrecognised style gets none.
                    if (active) {
                        background = when (tabStyle) {
                            "pill", "segment" -> makeRoundedBackground(accentColor, 999f)
                            "card" -> makeRoundedBackground(accentColor, 8f)
                            else -> null
                        }
                    }
                }
                (binding!!.top as LinearLayout).addView(tabView, createTabParams(if (tabStyle == "segment") 3 else 6, justify))
            }
        }
    }

    fun makeRoundedBackground(color: Int, radiusDp: Float): GradientDrawable {
        return GradientDrawable().apply {
            setColor(color)
            // The radius is truncated before conversion, so 1.5f becomes 1 dp.
            cornerRadius = dpToPx(radiusDp.toInt()).toFloat()
        }
    }

    fun setTabs(newTabs: List<Pair<String, String>>) {
        var currentItem = (binding!!.salary as ViewPager2).getCurrentItem()
        // Clamps a negative pager position to 0.
        if (currentItem < 0) currentItem = 0
        tabs.clear()
        tabs.addAll(newTabs)
        (binding!!.salary as ViewPager2).adapter = TabPagerAdapter(2, this)
        if (tabs.isNotEmpty()) {
            (binding!!.salary as ViewPager2).setCurrentItem(currentItem.coerceIn(0, tabs.size - 1), false)
        }
        renderTabs()
    }

    /**
     * The primary source is always null here.
     */
    override fun getPrimary(): PagePublish? = null

    override fun getSecondary(): PagePublish? {
        // Returns null when the view is gone, when no page fragment matches, or when that fragment
        // is not a PriceSource.
        return (findTabFragment((binding?.salary as ViewPager2?)?.getCurrentItem() ?: return null) as? PriceSource)?.secondary
    }
}
