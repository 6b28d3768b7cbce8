/*
 * Lists the signed-in user's bargains under a row of status tabs and loads more pages as the list
 * scrolls. onCreate takes the starting status from the "status" extra, draws the tabs and loads
 * page 1 when logged in; otherwise it opens LoginActivity and leaves a message in place of the
 * list. load owns the paging state: the `loading` flag drops overlapping page requests, and a
 * reset cancels the running job and clears the rows. formatMoney prints amounts without needless
 * decimals.
 */
package cn.velbedex.ui

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import app.api.ThemeColors
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.QgCategory
import app.model.ThemeConfig
import app.ui.BargainListLoader
import app.ui.ClickDispatcher
import app.ui.MyBargainClickListener
import app.ui.ScrollLoadListener
import app.ui.UrlRouter
import app.ui.binding.IncludedListBinding
import app.ui.binding.ToolbarBinding
import views.ViewFinder
import cn.velbedex.R
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

class MyBargainActivity : BaseActivity() {

    lateinit var binding: IncludedListBinding
    /**
     * The categoryId of the selected tab; renderTabs compares each tab against it, and 0 selects
     * the first entry of STATUS_TABS.
     */
    @JvmField
    var status = 0
    @JvmField
    var hasMore = false
    /**
     * Set in load before the loader starts; while it is true, further load calls return
     * immediately, save a reset, which cancels the running load.
     */
    @JvmField
    var loading = false
    /** The running load, which a reset (a tab, the first page) cancels. */
    private var loadJob: Job? = null
    /** The rows loaded so far; the scroll listener loads more only once there are some. */
    @JvmField
    var loadedCount = 0
    /**
     * The page most recently requested, set at the start of load.
     */
    @JvmField
    var page = 1
    /**
     * The tabs drawn by renderTabs, STATUS_TABS unless reassigned.
     */
    var tabs: List<QgCategory> = STATUS_TABS
    var emptyText: String = "暂无数据"

    /**
     * Truncates toward zero: dp(12) at density 2.625 is 31, not 31.5.
     */
    fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /**
     * Drops the call while a load is running, so scrolling cannot start overlapping page requests.
     * A reset (a tab) cancels that load instead, so the newer list is shown.
     */
    /** load under the name the scroll listener (ScrollLoadListener) calls. */
    fun loadPage(targetPage: Int, reset: Boolean) = load(targetPage, reset)

    fun load(targetPage: Int, reset: Boolean) {
        val it = loading
        // With a load running, a page request (reset false) returns here, while a reset goes on
        // and cancels it.
        if (it && !reset) return
        // Cancelling a finished job has no effect, so this is harmless when nothing is running.
        loadJob?.cancel()
        loading = true
        page = targetPage
        if (reset) {
            // A reset clears the count and the rows, so the first page replaces the list instead
            // of adding to it.
            loadedCount = 0
            binding.listContainer.removeAllViews()
        }
        binding.messageText.text = "正在加载"
        // The job is kept so that the next reset can cancel it.
        loadJob = lifecycleScope.launch { BargainListLoader(this@MyBargainActivity, targetPage, reset).load() }
    }

    /**
     * Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 12sp.
     */
    fun makeText(text: String, textColor: Int): TextView {
        return TextView(this).also {
            it.setTextSize(2, 12f)
            it.setTextColor(textColor)
            it.text = text
        }
    }

    //指定字号（sp）、颜色与粗细的文字
    fun label(size: Int, textColor: Int, bold: Boolean): TextView = makeText("", textColor).also {
        // Replaces the 12sp set by makeText.
        it.setTextSize(2, size.toFloat())
        if (bold) it.setTypeface(it.typeface, android.graphics.Typeface.BOLD)
    }

    fun renderTabs() {
        // Rebuilds every tab, so it must run again after status changes to move the highlight.
        binding.footerRow.removeAllViews()
        for (tab in tabs) {
            val selected = tab.categoryId == status
            val layout = FrameLayout(this)
            // The selected tab uses the fixed colour -53971; the others use the ink colour.
            val selectedColor = if (selected) -53971 else getColor(R.color.ink)
            val view = TextView(this).apply {
                setTextSize(2, 15f)
                setTextColor(selectedColor)
                text = tab.categoryName
                // Gravity 17 is CENTER.
                gravity = 17
            }
            layout.addView(view, FrameLayout.LayoutParams(-1, -1))
            if (selected) {
                val line = View(this).apply {
                    setBackgroundColor(-53971)
                    background = GradientDrawable().apply {
                        cornerRadius = dp(10).toFloat()
                        setColor(-53971)
                    }
                }
                layout.addView(
                    line,
                    FrameLayout.LayoutParams(dp(12), dp(4), 81).apply {
                        bottomMargin = dp(4)
                    }
                )
            }
            layout.setOnClickListener(ClickDispatcher(this, 10, tab))
            // Width 0 with weight 1 gives each tab an equal share of the row.
            binding.footerRow.addView(
                layout,
                LinearLayout.LayoutParams(0, -1, 1f)
            )
        }
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        AppPrefs.init(this)
        val view = layoutInflater.inflate(R.layout.activity_bargain_mine, null, false)
        // Updated before each lookup so the exception names the first missing view.
        var missingId = R.id.bar
        val barView = ViewFinder.findChildViewById(view, R.id.bar)
        if (barView != null) {
            val bar = ToolbarBinding.bind(barView)
            missingId = R.id.body
            val body = ViewFinder.findChildViewById(view, R.id.body) as LinearLayout?
            if (body != null) {
                missingId = R.id.footer
                val footer = ViewFinder.findChildViewById(view, R.id.footer) as TextView?
                if (footer != null) {
                    missingId = R.id.scroll
                    val scroll = ViewFinder.findChildViewById(view, R.id.scroll) as ScrollView?
                    if (scroll != null) {
                        missingId = R.id.tabBar
                        val tabBar = ViewFinder.findChildViewById(view, R.id.tabBar) as LinearLayout?
                        if (tabBar != null) {
                            val root = view as LinearLayout
                            binding = IncludedListBinding(root, bar, body, footer, scroll, tabBar)
                            setContentView(root)
                            val t: ThemeConfig = ThemeColors.palette
                            ThemeColors.applyThemeTints(binding.root)
                            status = intent.getIntExtra("status", 0)
                            (binding.includedBar.actionButton as TextView).text = "我的砍价"
                            (binding.includedBar.backButton as ImageView).setOnClickListener(MyBargainClickListener(this, 0))
                            (binding.includedBar.btnAction as ImageView).setImageResource(R.drawable.ic_web)
                            (binding.includedBar.btnAction as ImageView).contentDescription = "网页"
                            // The button gets an icon and a click listener but stays hidden.
                            UrlRouter.setVisible(binding.includedBar.btnAction as ImageView, false)
                            (binding.includedBar.btnAction as ImageView).setOnClickListener(MyBargainClickListener(this, 1))
                            binding.messageText.setOnClickListener(MyBargainClickListener(this, 2))
                            // Mode 2 of ScrollLoadListener; the listener asks for more pages
                            // through loadPage.
                            binding.scrollArea.setOnScrollChangeListener(ScrollLoadListener(2, this))
                            renderTabs()
                            if (AppPrefs.isLoggedIn()) {
                                // Page 1 with reset, so the list starts empty.
                                load(1, true)
                            } else {
                                UrlRouter.showToast(this, "请先登录")
                                startActivity(Intent(this, LoginActivity::class.java))
                                binding.messageText.text = "登录后查看我的砍价"
                            }
                            return
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * Tab names paired with category ids; the ids are what `status` holds and renderTabs
         * compares against.
         */
        @JvmField
        val STATUS_TABS: List<QgCategory> = listOf(
            QgCategory("全部", 0),
            QgCategory("待砍成", 99),
            QgCategory("已砍成", 1),
            QgCategory("已领取", 2),
            QgCategory("已过期", 7)
        )

        @JvmStatic
        fun formatMoney(v: Double): String {
            val whole = v.toLong()
            if (v == whole.toDouble()) {
                return whole.toString()
            }
            val scaled = BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP)
            // An amount that rounds to zero, such as 0.001, prints as "0" rather than "0.00".
            return (if (scaled.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else scaled.stripTrailingZeros())
                .toPlainString()
        }
    }
}
