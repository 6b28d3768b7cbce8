/*
 * Shows a paged coupon list. onCreate reads type, kw and bid from the intent and sets up the
 * RecyclerView with ConcatRowAdapter. It routes pull-to-refresh to RefreshListener code 14 and
 * scroll events to ScrollDispatcher code 7, then requests page 1. loadPage guards on isLoading and
 * passes the target page and this activity to CouponLoadTask on lifecycleScope. findCouponFor maps
 * a row view back into coupons by adapter position, and openCouponDetail opens
 * CouponDetailActivity with that coupon's id. showLoadError turns a failed load into a toast or a
 * login redirect.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.RefreshListener as UiCallbacks
import cn.velbedex.R
import app.api.ApiException
import app.api.AppPrefs as AppSession
import core.SystemBars
import databinding.ActivityCouponBinding
import app.recyclerview.scroll.ConcatRowAdapter
import app.recyclerview.scroll.ScrollDispatcher
import kotlinx.coroutines.launch
import app.model.CouponItem as Coupon
import model.CouponQuery
import app.ui.CouponClickListener
import widget.CouponLoadTask
import app.ui.UrlRouter as Ui
import java.util.ArrayList
import java.util.concurrent.CancellationException

// 领券列表页：按类型/关键词/bid 分页加载，点条目进入详情。
class CouponActivity : BaseActivity() {

    companion object {
        const val FLAG_NONE = 0x00000000
        const val DEFAULT_CODE = FLAG_NONE
    }

    lateinit var b: ActivityCouponBinding
    /** The same binding, under the name the click listener reads. */
    lateinit var couponBinding: ActivityCouponBinding
    /** The coupon page on the site, from the last load; the bar's web button opens it. */
    @JvmField var linkUrl = ""
    val coupons: ArrayList<Coupon> = arrayListOf()
    var query = CouponQuery()
    var tabs: List<TextView> = emptyList()
    var hotColor = 0
    var defaultColor = 0

    @JvmField
    var couponType: String = ""
    var keyword: String = ""

    val adapter = ConcatRowAdapter(this, 5)

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        AppSession.init(this)

        b = ActivityCouponBinding.inflate(layoutInflater)
        // couponBinding and b refer to the same binding object.
        couponBinding = b
        setContentView(b.root)
        SystemBars.applyInsets(b.root)

        hotColor = getColor(R.color.hot)
        defaultColor = getColor(R.color.hot)
        // 从 Intent 读取类型/搜索关键词/bid
        couponType = intent.getStringExtra("type") ?: ""
        keyword = intent.getStringExtra("kw") ?: ""
        // An absent bid gives 0.
        boardId = intent.getIntExtra("bid", 0)
        b.bar.barTitle.text = "领券"
        b.bar.btnBack.setOnClickListener(CouponClickListener(this, 0))
        Ui.setVisible(b.bar.btnAction, false)

        b.list.setLayoutManager(LinearLayoutManager(this))
        b.list.adapter = adapter

        b.refresh.setOnRefreshListener(UiCallbacks(14, this))
        b.list.addOnScrollListener(ScrollDispatcher(7, this))
        b.btnMine.setOnClickListener(CouponClickListener(this, 1))
        // The first page is requested directly from onCreate, after the list and listeners are in
        // place.
        loadPage(1)
    }

    /**
     * page holds the last requested page number, set by loadPage before the task starts.
     */
    var page = 1
    var refreshing = false
    var isLoading = false
    var boardId = 0
    @JvmField
    var selectedTab = 0
    var searchHint = ""

    // 加载失败提示：取消时不提示，401 时跳转登录
    fun showLoadError(e: Exception) {
        // Cancellation, such as the lifecycle scope ending when the screen closes, produces no
        // toast.
        if (e is CancellationException) return
        // Only a 401 ApiException opens LoginActivity. This screen is not finished, so the user
        // can return to it.
        if (e is ApiException && e.code == 401) {
            Ui.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            // Other errors show their own message, or the default text when the message is null.
            Ui.showToast(this, e.message ?: "领券加载失败")
        }
    }

    // 加载第 target 页；已在加载时忽略
    fun loadPage(target: Int) {
        // A call made while isLoading is true is dropped, not queued, so later pages load only
        // after that flag is cleared again.
        if (isLoading) return
        isLoading = true
        page = target
        // CouponLoadTask receives the target page, this activity and null.
        lifecycleScope.launch(block = CouponLoadTask(target, this, null))
    }

    /**
     * The pixel value is truncated by toInt; for example, 8 dp at density 2.75 gives 22 px.
     */
    fun dpToPx(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    // 生成单行、无字体内边距的文字标签。
    fun createLabel(sizeSp: Int, color: Int, text: String) = TextView(this).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat()); setTextColor(color); this.text = text
        includeFontPadding = false; isSingleLine = true
    }

    fun openCouponDetail(c: Coupon) {
        // The placeholder from findCouponFor has id 0, so a view with no matching coupon never opens a
        // detail page.
        if (c.id <= 0) return
        startActivity(Intent(this, CouponDetailActivity::class.java).putExtra("cid", c.id))
    }

    fun scrollToTab(tab: LinearLayout) {
        val viewportW = b.tabScroll.width // 未布局时宽度为 0，直接返回
        if (viewportW <= 0) {
            return
        }

        // 让标签在横向滚动区内居中，滚动位置不小于 0
        val target = (tab.left - (viewportW - tab.width) / 2).coerceAtLeast(0)
        b.tabScroll.smoothScrollTo(target, 0)
    }

    // 按条目在列表中的位置取对应优惠券，取不到时返回空券
    fun findCouponFor(view: View): Coupon {
        // A view with no RecyclerView parent, or with no adapter position, yields -1 and falls
        // through to the placeholder.
        val position = (view.parent as? RecyclerView)?.getChildAdapterPosition(view) ?: -1
        // The upper bound keeps an adapter position past the end of coupons from indexing out of
        // range.
        if (position >= 0 && position < coupons.size) {
            return coupons[position]
        }
        return Coupon(
            0, 0, 0, "", "", 0, false, "0", "0", "不限", "", "", 0L, 0L, "", 0, 0, 0, 0, 0, 0, "",
            "", "", "", 0, "", ""
        )
    }

}
