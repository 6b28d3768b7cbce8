/*
 * Lists points-mall goods page by page. onCreate reads the category and keyword extras, wires the
 * back button, count and tip views and the scroll listener to shared handlers, then requests page
 * 1. loadPage records the requested page and hands off to pointsMallLoadTask. renderItems later
 * commits that page and appends one row per item. refreshHeader then sets the footer and the empty
 * tip from itemCount and hasMore. The public fields loading, hasMore, page and itemCount are the
 * state these handlers and the load task share.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.ImageLoader
import app.model.JfItem
import app.model.QgTip
import app.ui.JfPageClickHandler
import app.ui.MultiClickListener3
import app.ui.ScrollLoadListener
import app.ui.UrlRouter
import app.ui.binding.BarBinding
import app.ui.pointsMallLoadTask
import cn.velbedex.R
import kotlinx.coroutines.launch

/** 积分商城商品列表（typeid 分类、kw 关键词）：分类标签、商品行、下拉分页。 */
class JfActivity : BaseActivity() {
    class Holder(
        val toolbar: BarBinding, val tabRow: LinearLayout, val tip: TextView,
        val scroll: ScrollView, val itemList: LinearLayout, val txtCount: TextView
    )

    lateinit var holder: Holder
    /**
     * Category sent with each load; switchTab replaces it and restarts from page 1.
     */
    @JvmField var categoryId = 0
    var keyword = ""
    @JvmField var loading = false
    @JvmField var hasMore = false
    @JvmField var page = 1
    var pageCount = 0
    /** 0：列表为空，加载失败写在提示里；否则用 toast，列表留在屏上。 */
    var loadState = 0
    var accentColor = 0
    var empty: QgTip? = null
    var pointsName = "积分"
    /**
     * Rows rendered so far across pages; it is reset to 0 only when page 1 is rendered.
     */
    @JvmField var itemCount = 0
    /**
     * Page asked for by the latest loadPage. renderItems copies it into page, so a load that never
     * renders leaves page unchanged.
     */
    private var loadingPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jf)
        holder = Holder(
            BarBinding.bind(findViewById(R.id.bar)), findViewById(R.id.tab_row), findViewById(R.id.tip),
            findViewById(R.id.scroll), findViewById(R.id.item_list), findViewById(R.id.txt_count)
        )
        accentColor = getColor(R.color.hot)
        categoryId = intent.getIntExtra("typeid", 0)
        keyword = intent.getStringExtra("kw") ?: ""
        holder.toolbar.txtTitle.text = "积分商城"
        holder.toolbar.backButton.setOnClickListener(JfPageClickHandler(this, 0))
        holder.txtCount.setOnClickListener(JfPageClickHandler(this, 1))
        holder.tip.setOnClickListener(JfPageClickHandler(this, 2))
        holder.scroll.setOnScrollChangeListener(ScrollLoadListener(1, this))
        loadPage(1)
    }

    /** 第 1 页重建标签与列表，之后的页接在列表后面；页码在加载成功后才前进。 */
    fun loadPage(page: Int) {
        loading = true
        loadingPage = page
        holder.txtCount.text = "加载中…"
        lifecycleScope.launch { pointsMallLoadTask(page, this@JfActivity) }
    }

    /** loadPage under the name the category click (ClickListener kind 2) calls. */
    fun loadList(page: Int) = loadPage(page)

    /**
     * Tapping the tab that is already selected does nothing. Otherwise the new category is stored
     * before page 1 is requested, so the load uses it.
     */
    fun switchTab(selected: Boolean, categoryId: Int) {
        if (selected) return
        this.categoryId = categoryId
        loadPage(1)
    }

    fun renderItems(items: List<*>) {
        page = loadingPage
        if (page == 1) itemCount = 0
        for (item in items) {
            val g = item as JfItem
            val row = LinearLayout(this)
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            row.setPadding(dp(12), dp(8), dp(12), dp(8))
            val img = ImageView(this)
            img.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoader.showImageDefault(img, g.logo)
            row.addView(img, LinearLayout.LayoutParams(dp(80), dp(80)))
            val info = LinearLayout(this)
            info.orientation = LinearLayout.VERTICAL
            info.setPadding(dp(10), 0, 0, 0)
            val title = TextView(this)
            title.textSize = 15f
            title.setTextColor(getColor(R.color.ink))
            title.maxLines = 2
            title.ellipsize = TextUtils.TruncateAt.END
            title.text = g.title
            info.addView(title)
            val price = TextView(this)
            price.textSize = 15f
            price.setTextColor(accentColor)
            // The cash part is dropped when price is null, blank or parses to zero. Integral 100
            // with price "0.00" gives 100积分; with price "9.9" it gives 100积分 + ￥9.9.
            price.text = "${g.integral}$pointsName" + if (g.price.isNullOrBlank() || g.price.toDoubleOrNull() == 0.0) "" else " + ￥${g.price}"
            info.addView(price)
            val stock = TextView(this)
            stock.textSize = 12f
            stock.setTextColor(getColor(R.color.ink_faint))
            stock.text = "库存 ${g.stock}"
            info.addView(stock)
            row.addView(info, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            // Each row hands its own JfItem to the kind-27 listener.
            row.setOnClickListener(MultiClickListener3(this, 27, g))
            holder.itemList.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            itemCount++
        }
        // loadState takes the running total, so it is 0 exactly when no row has been rendered.
        loadState = itemCount
    }

    /** 列表底部的计数/加载更多，列表为空时的提示。 */
    fun refreshHeader() {
        if (itemCount == 0) {
            UrlRouter.setVisible(holder.tip, true)
            // A blank server text falls back to the default message, as a missing one does.
            holder.tip.text = empty?.text?.ifBlank { null } ?: "暂无商品"
        }
        // hasMore wins over the count, so the footer reads 加载更多 even while the list is empty. With
        // 23 items and no further pages it reads 共 23 件，没有更多了.
        holder.txtCount.text = when {
            hasMore -> "加载更多"
            itemCount == 0 -> ""
            else -> "共 $itemCount 件，没有更多了"
        }
    }

    /**
     * Converts dp to pixels and truncates: 12 dp at density 2.75 gives 33 px.
     */
    fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()

    companion object {
        const val DEFAULT_ID = 0
    }
}
