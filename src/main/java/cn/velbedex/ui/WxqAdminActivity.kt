/*
 * Lists WeChat groups for review one page at a time. onCreate inflates and themes the page and
 * wires the toolbar's back and refresh buttons. It sends a user who is not logged in to
 * LoginActivity before any list setup. Otherwise it builds the adapter, the paging scroll listener
 * and the pull-to-refresh handler, then loadItems starts the first page. The helper objects all
 * receive this activity and work through its public state: items, statusFilter, page, loading and
 * refreshing.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.AppPrefs
import app.api.ThemeColors
import app.model.ThemeConfig
import app.model.WxqMineItem as WechatGroup
import app.ui.ActivityCallbackHandler
import app.ui.PaginationScrollListener
import app.ui.ReviewListAdapter
import app.ui.SegmentLoadJob
import app.ui.WxqAdminClickListener
import app.ui.WxqAdminLambda
import app.ui.reviewItem
import app.ui.binding.SqPageBinding
import app.ui.binding.ToolbarBinding
import app.ui.setVisible
import app.ui.toast as toastText
import cn.velbedex.R
import kotlinx.coroutines.launch

/** 微信群审核页，按状态分页列出微信群。 */
class WxqAdminActivity : BaseActivity() {

    lateinit var binding: SqPageBinding
    lateinit var adapter: ReviewListAdapter
    val items = ArrayList<Any>()
    /**
     * The annotation applies only to statusFilter, the first declaration on the next line. Its
     * "pending" default matches the first entry of statusTabs.
     */
    @JvmField
    var statusFilter = "pending"; var page = 1; var loading = false; var refreshing = false
    /** Whether more pages remain: the loaders and the paging listener keep it in loading. */
    var more: Boolean get() = loading; set(value) { loading = value }

    /**
     * Multiplies by screen density and truncates toward zero, so 3dp at density 1.5 gives 4.5,
     * which becomes 4.
     */
    fun dpToPx(dp: Int) = (dp * resources.displayMetrics.density).toInt()
    fun loadItems() {
        // The page is reset and the progress indicator shown before the job starts, so the job
        // begins from the first page. Running in lifecycleScope cancels the job when the activity
        // is destroyed.
        page = 1; binding.progress.setVisible(true)
        lifecycleScope.launch { SegmentLoadJob(this@WxqAdminActivity).run() }
    }

    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        binding = SqPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val themeConfig: ThemeConfig = ThemeColors.palette
        ThemeColors.applyThemeTints(binding.root)
        (binding.toolbar as ToolbarBinding).tvTitle.text = "微信群审核"
        (binding.toolbar as ToolbarBinding).ivBack.setOnClickListener(WxqAdminClickListener(this, 0))
        (binding.toolbar as ToolbarBinding).ivRight.setImageResource(R.drawable.ic_refresh)
        (binding.toolbar as ToolbarBinding).ivRight.contentDescription = "刷新"
        (binding.toolbar as ToolbarBinding).ivRight.setOnClickListener(WxqAdminClickListener(this, 1))
        // finish() followed by return skips the adapter, listener and loadItems setup, so adapter
        // stays uninitialised on this path.
        if (!AppPrefs.isLoggedIn()) {
            toastText("请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish(); return
        }
        // All six callbacks share this activity and differ only by their integer code. Codes 0 and
        // 1 are already taken by the toolbar listeners.
        adapter = ReviewListAdapter(
            WxqAdminLambda(this, 2), WxqAdminLambda(this, 3), WxqAdminLambda(this, 4),
            WxqAdminLambda(this, 5), WxqAdminLambda(this, 6), WxqAdminLambda(this, 7)
        )
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        // 滚动到底部时加载下一页
        binding.recycler.addOnScrollListener(PaginationScrollListener(8, this))
        binding.refresh.setOnRefreshListener(ActivityCallbackHandler(11, this))
        // Loads the first page as soon as the list is wired.
        loadItems()
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val DEFAULT_INDEX = 0
        /**
         * Launches the suspend reviewItem in the activity's lifecycleScope and returns at once, so
         * non-suspending callers can start a review. The work is cancelled if the activity is
         * destroyed.
         */
        @JvmStatic
        fun saveItem(activity: WxqAdminActivity, item: WechatGroup, status: String) {
            activity.lifecycleScope.launch { reviewItem(activity, item, status) }
        }

        /** saveItem under the name the review actions call (a Kotlin name of its own, so the
            suspend reviewItem that saveItem launches keeps its meaning). */
        @JvmStatic
        @JvmName("reviewItem")
        fun review(activity: WxqAdminActivity, item: WechatGroup, status: String) = saveItem(activity, item, status)

        /** 审核状态 Tab：状态值与显示标题。 */
        @JvmStatic
        fun statusTabs(activity: WxqAdminActivity): List<Pair<String, String>> =
            listOf(Pair("pending", "待审核"), Pair("online", "已上架"))
    }
}
