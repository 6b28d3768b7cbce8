/*
 * Base activity for activity-goods list pages. onCreate binds the views, reads type, kw and t from
 * the intent, wires the back button, footer tap and scroll listener, and then loads page 1.
 * loadList sets the loading flag and hands the page to an ActListLoadJob in the lifecycle scope.
 * showItems puts cards into the list and refreshList sets the footer text from the list and
 * hasMore. Subclasses supply the fetch, the card and the title, building cards from the drawing
 * helpers here. Countdowns tick once a second against local time plus timeOffset.
 */
package cn.velbedex.ui

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.model.Goods2
import app.model.QgPage
import app.model.QgTimer
import app.ui.ActListClickListener
import app.ui.ActListLoadJob
import app.ui.NavHelper
import app.ui.ScrollLoadListener
import app.ui.UrlRouter
import cn.velbedex.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 活动商品列表的骨架（抢购、预售、砍价、拼团、批发）：头部横幅/导航/广告、分类标签、子分类、
 * 商品卡片与倒计时；子类给出取数 [loadPage]、卡片 [createItemView] 与标题 [pageTitle]。
 * Extras：type:Int、t:String、kw:String。
 */
abstract class ActListActivity : BaseActivity() {
    class TitleBar(val tvTitle: TextView, val btnAction: ImageView) {
        /**
         * title is tvTitle again, exposed as a plain View.
         */
        @JvmField val title: View = tvTitle
    }

    class Binding(
        val parentView: TitleBar, val tv_cm: TextView, val cl_ad: LinearLayout, val tabWrap: HorizontalScrollView,
        val ll_ad: LinearLayout, val ll_cm: LinearLayout, val subScroll: View, val bannerHost: FrameLayout,
        val adBox: LinearLayout, val navBox: LinearLayout, val topImg: ImageView, val headBox: LinearLayout,
        val sectionA: LinearLayout, val list: LinearLayout, val scroll: ScrollView
    ) {
        /**
         * header is the same TitleBar object as parentView, typed as Any.
         */
        @JvmField val header: Any = parentView
    }

    /**
     * Assigned at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding
    /**
     * While true, loadList returns without starting a job; loadList is the only code here that
     * sets it.
     */
    @JvmField var loading = false
    @JvmField var hasMore = false
    /**
     * 1-based: showItems clears the list only when page is 1 or lower, so higher pages append.
     */
    @JvmField var page = 1
    @JvmField var categoryId = 0
    @JvmField var pageIndex = 0
    var categoryLevel = 0
    var themeColor = 0
    var accentColor = 0
    var tabColor = 0
    var imgSquare = false
    var emptyText: Any? = null
    /**
     * Seconds added to the device clock in startCountdown; 0 uses the local clock unchanged.
     */
    var timeOffset = 0L
    var timerStarted = false
    val tabItems = ArrayList<Any>()
    var listType = 0
    var listKeyword = ""
    var listOrder = ""

    /** 分页与分类在加载任务里另有名字，指向同一个值。 */
    var currentPage: Int get() = page; set(v) { page = v }
    var listOffset: Int get() = pageIndex; set(v) { pageIndex = v }
    var currentCategoryId: Int get() = categoryId; set(v) { categoryId = v }
    /**
     * listId has no setter, so it can only read categoryId.
     */
    val listId: Int get() = categoryId

    abstract suspend fun loadPage(page: Int): QgPage
    abstract fun createItemView(item: Goods2): View
    abstract fun pageTitle(): String

    fun defaultTitle(): String = pageTitle()

    fun mainPage(): Binding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_list)
        binding = Binding(
            TitleBar(findViewById(R.id.bar_title), findViewById(R.id.btn_action)), findViewById(R.id.act_foot), findViewById(R.id.act_cl_ad),
            findViewById(R.id.act_tab_wrap), findViewById(R.id.act_tabs), findViewById(R.id.act_subs), findViewById(R.id.act_sub_scroll),
            findViewById(R.id.act_banner), findViewById(R.id.act_ad_box), findViewById(R.id.act_nav_box), findViewById(R.id.act_top_img),
            findViewById(R.id.act_head), findViewById(R.id.act_section), findViewById(R.id.act_list), findViewById(R.id.act_scroll)
        )
        themeColor = ContextCompat.getColor(this, R.color.accent)
        // accentColor starts equal to themeColor; tag chips and typeId read accentColor, so
        // changing it affects only chips created afterwards.
        accentColor = themeColor
        listType = intent.getIntExtra("type", 0)
        // A missing kw or t extra becomes an empty string and a missing type becomes 0, so these
        // fields are never null.
        listKeyword = intent.getStringExtra("kw") ?: ""
        listOrder = intent.getStringExtra("t") ?: ""
        binding.parentView.tvTitle.text = pageTitle()
        findViewById<View>(R.id.btn_back).setOnClickListener(ActListClickListener(this, 0))
        binding.tv_cm.setOnClickListener(ActListClickListener(this, 1))
        binding.scroll.setOnScrollChangeListener(ScrollLoadListener(0, this))
        // Runs last, so the binding and the fields read from the extras are already set when the
        // first job starts.
        loadList(1)
    }

    /** 起一页的加载任务；第 1 页重画头部。 */
    fun loadList(page: Int) {
        // The request is dropped rather than queued, so a page asked for during another load is
        // lost until the next trigger.
        if (loading) return
        loading = true
        binding.tv_cm.text = "加载中…"
        lifecycleScope.launch { ActListLoadJob(this@ActListActivity, page).run() }
    }

    fun loadCategory(id: Int) {
        // Only categoryId changes before page 1 is requested; if a load is already running,
        // loadList returns and the new category waits for the next load.
        categoryId = id
        loadList(1)
    }

    fun showItems(items: List<*>) {
        // Example: page 1 removes all cards before adding the new ones, while page 2 keeps them
        // and appends, so the list grows by one page per call.
        if (page <= 1) binding.list.removeAllViews()
        // Each item is cast to Goods2, so any other type throws ClassCastException; -1 and -2 are
        // MATCH_PARENT and WRAP_CONTENT, with a 10dp gap below each card.
        for (item in items) binding.list.addView(createItemView(item as Goods2), LinearLayout.LayoutParams(-1, -2).apply { bottomMargin = dp(10) })
    }

    fun refreshList() {
        // Emptiness is judged from the cards on screen, so an empty later page after earlier
        // results still shows one of the other two texts.
        val empty = binding.list.childCount == 0
        binding.tv_cm.text = when {
            empty -> "暂无商品"
            hasMore -> "点击加载更多"
            else -> "已经到底了"
        }
    }

    fun onGoodsClick(g: Goods2) = NavHelper.openRouteLink(this, g.link, g.title)

    fun openGoods(g: Goods2) = onGoodsClick(g)

    /**
     * Truncates toward zero: with density 2.75, dp(10) is 27.5, which becomes 27.
     */
    fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()

    fun makeText(sizeSp: Int, color: Int, bold: Boolean): TextView = TextView(this).apply {
        textSize = sizeSp.toFloat()
        setTextColor(color)
        if (bold) typeface = Typeface.DEFAULT_BOLD
    }

    fun createTabText(sizeSp: Int, color: Int, bold: Boolean): TextView = makeText(sizeSp, color, bold)

    fun createTextView(sizeSp: Int, color: Int, bold: Boolean): TextView = makeText(sizeSp, color, bold)

    /** 拼团、批发共用的简单卡片：图、标题、价格。 */
    fun simpleCard(item: Goods2, note: String, onClick: View.OnClickListener): View {
        val card = LinearLayout(this)
        card.orientation = LinearLayout.VERTICAL
        card.background = roundedBackground(ContextCompat.getColor(this, R.color.card), dp(6).toFloat())
        card.setPadding(dp(10), dp(10), dp(10), dp(10))
        val img = ImageView(this)
        img.scaleType = ImageView.ScaleType.CENTER_CROP
        app.api.ImageLoader.showImageDefault(img, item.image, R.drawable.img_placeholder)
        card.addView(img, LinearLayout.LayoutParams(-1, dp(160)))
        card.addView(makeText(15, ContextCompat.getColor(this, R.color.ink), false).apply { text = item.title })
        // Example: price 9.9 with note ABC gives the red bold text ￥9.9  ABC, with two spaces
        // before the note.
        card.addView(makeText(16, 0xFFFF1D1D.toInt(), true).apply { text = "￥" + item.price + "  " + note })
        card.setOnClickListener(onClick)
        return card
    }

    fun roundedBackground(color: Int, radius: Float): GradientDrawable = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius
    }

    fun roundRect(color: Int, radius: Float): GradientDrawable = roundedBackground(color, radius)

    /**
     * A 13dp radius exceeds half the 25dp badge height, so the badge's short ends are fully
     * rounded.
     */
    fun pillBackground(color: Int): GradientDrawable = roundedBackground(color, dp(13).toFloat())

    fun tagChip(tag: Any?): View = makeText(11, accentColor, false).apply {
        // A null tag produces the text "null", because toString on a null Any? returns that
        // string.
        text = tag.toString()
        setPadding(dp(4), 0, dp(4), 0)
        // Outline only: the stroke is 1 pixel wide (not dp) in accentColor, with 2dp corners.
        background = GradientDrawable().apply { setStroke(1, accentColor); cornerRadius = dp(2).toFloat() }
        layoutParams = LinearLayout.LayoutParams(-2, -2).apply { marginEnd = dp(4) }
    }

    fun timerBadge(timer: QgTimer): View = makeText(12, ContextCompat.getColor(this, R.color.white), false).apply {
        text = timer.label
        gravity = Gravity.CENTER
        background = pillBackground(0x99000000.toInt())
        // FrameLayout params pin the badge to the top end corner, so it must be added to a
        // FrameLayout.
        layoutParams = FrameLayout.LayoutParams(-2, dp(25), Gravity.TOP or Gravity.END)
    }

    /** 每秒刷新一次剩余时间（按服务器时钟）。 */
    /* SdjActivity's names for the tinted pill, the accent colour, the tag chip and the countdown. */
    fun tintedBackground(color: Int): GradientDrawable = pillBackground(color)
    val typeId: Int get() = accentColor
    fun createTag(tag: Any?): View = tagChip(tag)
    fun bindCountdown(view: TextView, target: Long, format: (Long) -> Any?) = startCountdown(view, target, format)

    fun startCountdown(view: TextView, target: Long, format: (Long) -> Any?) {
        // timerStarted is only ever set here, and each call starts its own loop, so two calls on
        // one view run two loops on it.
        timerStarted = true
        lifecycleScope.launch {
            while (true) {
                // Example: target 1000 at adjusted now 990 shows format(10), then format(9) a
                // second later.
                val left = target - (System.currentTimeMillis() / 1000 + timeOffset)
                view.text = format(if (left > 0) left else 0).toString()
                // format never sees a negative value; once left reaches 0 the loop shows format(0)
                // one last time and stops.
                if (left <= 0) break
                // delay suspends only this coroutine, and lifecycleScope cancels the loop when the
                // activity is destroyed.
                delay(1000)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_FLAG = 0

        /** 剩余秒数 → “d天hh:mm:ss”。 */
        @JvmStatic
        fun formatRemaining(seconds: Long): String {
            // Negative input counts as 0, which gives 00:00:00.
            val s = if (seconds > 0) seconds else 0
            val days = s / 86400
            // Example: 90061 seconds is one day (86400) plus 3661, so hms is 01:01:01 and the
            // result is 1天01:01:01; under a day the day part is omitted.
            val hms = String.format("%02d:%02d:%02d", s % 86400 / 3600, s % 3600 / 60, s % 60)
            return if (days > 0) "${days}天$hms" else hms
        }
    }
}
