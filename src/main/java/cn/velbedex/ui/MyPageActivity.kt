/*
 * Lists one set of the user's records, chosen by the k and u intent extras, inside a ScrollView
 * with swipe-to-refresh, a tappable footer and per-row action chips. onCreate binds the views into
 * a FeedItemBinding and reads the extras. After checking login and parameters, it calls
 * loadPage(1), which launches MyPageLoader; onResume reloads page one on every return after the
 * first. Chip taps go through handleItemClick, which either opens a URL through openTarget or runs
 * an action through an input dialog, a confirm dialog or cancelOrder. The loading and deleting
 * flags let only one load and one action run at a time.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import cn.velbedex.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.ActionTask
import app.ui.ActivityCallbacks
import app.ui.AppUi
import app.ui.FormCallbackHandler
import app.ui.MyPageClickListener
import app.ui.MyPageLoader
import app.ui.loadMyPage
import app.ui.ScrollLoadListener
import app.ui.UrlRouter
import app.ui.ViewUtils
import app.api.AppPrefs
import app.api.DialogClickListener
import app.api.ThemeColors
import app.ui.binding.FeedItemBinding
import app.ui.binding.ToolbarBinding
import kotlinx.coroutines.launch
import app.model.MyPageCell
import app.model.MyPageRow
import app.model.PageButton
import app.ui.NavHelper

class MyPageActivity : BaseActivity() {

    /**
     * Rows currently shown. loadPage and updateFooter read its size and emptiness.
     */
    val items = ArrayList<Any>()
    var records: List<Any> = emptyList()

    /**
     * Together with userId, identifies what to list. onCreate finishes the activity when both are
     * blank.
     */
    var key: String = ""
    var userId: String = ""
    @JvmField
    var pageTitle: String = ""
    @JvmField
    var tabName: String = ""
    /**
     * Used by openTarget when a button carries no URL of its own. It starts empty.
     */
    var fallbackUrl: String = ""
    var emptyText: String = "暂无数据"

    var accentColor: Int = 0
    @JvmField
    var page = 1
    var total = 0
    @JvmField
    var hasMore = false
    @JvmField
    var loading = false
    /**
     * Set by cancelOrder before it launches PageActionTask. While it is true, further actions are
     * ignored.
     */
    var deleting = false
    /**
     * False until the first onResume, which directly follows onCreate's own load. This keeps that
     * first resume from loading twice.
     */
    var resumed = false
    var shownCount = 0

    lateinit var binding: FeedItemBinding

    /**
     * Rebuilds the chip row from scratch: old views are removed, and the box is hidden and left
     * empty when chips is empty. Otherwise one view_chip TextView is inflated per button, with a 6
     * dp start margin, and each one calls onChipClick with its own button.
     */
    fun renderChips(
        chipsBox: LinearLayout,
        chips: List<PageButton>,
        onChipClick: (PageButton) -> Unit,
    ) {
        chipsBox.removeAllViews()
        UrlRouter.setVisible(chipsBox, chips.isNotEmpty())
        if (chips.isEmpty()) return

        val inflater = LayoutInflater.from(this)
        chips.forEach { chip ->
            val color = accentColor
            val tv = (inflater.inflate(R.layout.view_chip, chipsBox, false) as TextView)
                .apply {
                    text = chip.name
                    gravity = Gravity.CENTER
                    isSingleLine = true
                    // A non-blank colorTag wins and is parsed by ViewUtils.parseHexColor, with
                    // accentColor as its fallback. With a blank tag, a danger keyword found in
                    // action or name turns the chip local_red. The match is a case-sensitive
                    // substring test, so action "order_cancel" is red but "Cancel" is not.
                    setTextColor(
                        if (chip.colorTag.isBlank()) {
                            if (dangerKeywords.any { chip.action.contains(it) || chip.name.contains(it) }) {
                                getColor(R.color.local_red)
                            } else {
                                color
                            }
                        } else {
                            ViewUtils.parseHexColor(chip.colorTag, color)
                        }
                    )
                    setOnClickListener { onChipClick(chip) }
                }
            chipsBox.addView(
                tv,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    marginStart = dp(6)
                }
            )
        }
    }

    /**
     * Truncates toward zero, so dp(6) at density 2.75 gives 16.
     */
    fun dp(value: Int) =
        (value * resources.displayMetrics.density).toInt()

    /**
     * Returns at once while a load is running, so refresh, footer and scroll triggers cannot
     * stack. The centre spinner appears only for page one on an empty list. A pull-to-refresh over
     * existing rows therefore keeps them visible without the progress bar.
     */
    fun loadPage(pageNum: Int) {
        if (loading) return
        loading = true
        page = pageNum
        if (pageNum == 1 && items.isEmpty()) {
            UrlRouter.setVisible(binding.progress as ProgressBar, true)
        }
        lifecycleScope.launch { MyPageLoader(this@MyPageActivity, pageNum).load() }
    }

    /**
     * A blank url falls back to fallbackUrl. If that is blank too, a "not open yet" toast names
     * the button when it has a name. When the URL is opened, pageTitle is used as the label for a
     * blank name.
     */
    fun openTarget(url: String, name: String) {
        val target = url.takeIf { it.isNotBlank() } ?: fallbackUrl
        if (target.isBlank()) {
            UrlRouter.showToast(
                this,
                if (name.isBlank()) "该功能暂未开放" else "「$name」暂未开放",
            )
        } else {
            UrlRouter.openRawUrl(this, target, name.ifBlank { pageTitle })
        }
    }

    /** Rows already turned into views by MyPageLoader; the count updateFooter shows. */
    var rowIndex: Int
        get() = shownCount
        set(v) { shownCount = v }

    fun onCellClick(cell: MyPageCell) = NavHelper.openRouteLink(this, cell.link, cell.label)

    fun onRowClick(row: MyPageRow) = NavHelper.openRouteLink(this, row.link, row.title)

    fun onRowButton(row: MyPageRow, button: PageButton, confirmed: Boolean) = handleItemClick(this, button, row)

    fun onRowAction(button: PageButton, confirmed: Boolean) = openTarget(button.url, button.name)

    /**
     * handleItemClick calls this for action buttons that need neither input nor confirmation. Once
     * deleting is true, later calls return without launching anything.
     */
    fun cancelOrder(
        button: PageButton,
        id: String,
        actionValue: String,
    ) {
        if (deleting) return
        deleting = true
        lifecycleScope.launch { loadMyPage(this@MyPageActivity, button, actionValue, id) }
    }

    /**
     * The empty label shows only when there are no rows and no load is running, so it does not
     * flash during the first fetch.
     */
    fun updateFooter() {
        binding.empty.apply {
            text = emptyText
            UrlRouter.setVisible(this, items.isEmpty() && !loading)
        }

        // The first matching case wins. With 20 rows, hasMore set and total 57, the footer offers
        // "load more (57 in all)". With hasMore clear, total 57 exceeds 20, so the text reports
        // shownCount out of 57. With an empty list, the text is blank.
        val metaText = when {
            items.isEmpty() -> ""
            hasMore && total > 0 -> "加载更多（共 ${total} 条）"
            hasMore -> "加载更多"
            total > items.size -> "已显示 $shownCount / $total 条，下拉可继续加载"
            else -> "共 ${items.size} 条"
        }
        binding.footer.text = metaText
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        AppPrefs.init(this)
        val view = getLayoutInflater().inflate(R.layout.activity_my_page, null, false)
        // Yields the id of the first required child view that is missing
        val missingId = run {
            val actionBar = ViewBindings.findChildViewById<LinearLayout>(view, R.id.actionBar)
                ?: return@run R.id.actionBar
            val barView = ViewBindings.findChildViewById<View>(view, R.id.bar) ?: return@run R.id.bar
            val bar = ToolbarBinding.bind(barView)
            val cellRow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.cellRow) ?: return@run R.id.cellRow
            val empty = ViewBindings.findChildViewById<TextView>(view, R.id.empty) ?: return@run R.id.empty
            val footer = ViewBindings.findChildViewById<TextView>(view, R.id.footer) ?: return@run R.id.footer
            val listBox = ViewBindings.findChildViewById<LinearLayout>(view, R.id.listBox) ?: return@run R.id.listBox
            val note = ViewBindings.findChildViewById<TextView>(view, R.id.note) ?: return@run R.id.note
            val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
                ?: return@run R.id.progress
            val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.refresh)
                ?: return@run R.id.refresh
            val scroll = ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll) ?: return@run R.id.scroll
            val tabBar = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tabBar) ?: return@run R.id.tabBar
            val tabScroll = ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.tabScroll)
                ?: return@run R.id.tabScroll
            val linearLayout = view as LinearLayout
            binding = FeedItemBinding(
                linearLayout,
                actionBar,
                bar,
                cellRow,
                empty,
                footer,
                listBox,
                note,
                progress,
                refresh,
                scroll,
                tabBar,
                tabScroll
            )
            setContentView(linearLayout)
            ThemeColors.applyThemeTints(binding.root)
            // Read before any chips can be rendered, because renderChips uses it as the default
            // text colour.
            accentColor = getColor(R.color.brand)
            // Missing extras become empty strings, so the blank checks below cover both absent and
            // empty values.
            key = getIntent().getStringExtra("k") ?: ""
            userId = getIntent().getStringExtra("u") ?: ""
            pageTitle = getIntent().getStringExtra("name") ?: ""
            tabName = getIntent().getStringExtra("tab") ?: ""

            ((binding.bar as ToolbarBinding).title as TextView)
                .setText(pageTitle.takeIf { it.isNotBlank() } ?: "我的记录")
            ((binding.bar as ToolbarBinding).btnBack as ImageView).setOnClickListener(MyPageClickListener(this, 0))
            // In the toolbar binding this slot holds the action button
            UrlRouter.setVisible((binding.bar as ToolbarBinding).bar as ImageView, false)
            (binding.refresh as SwipeRefreshLayout).setOnRefreshListener(ActivityCallbacks(14, this))
            binding.footer.setOnClickListener(MyPageClickListener(this, 1))
            (binding.scroll as ScrollView).setOnScrollChangeListener(ScrollLoadListener(3, this))

            // Unlike the missing-parameter case below, this also opens LoginActivity before
            // closing the screen.
            if (!AppPrefs.isLoggedIn()) {
                UrlRouter.showToast(this, "请先登录")
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
                return
            }
            // At least one of k or u must be present. Otherwise an "incomplete entry parameters"
            // toast is shown and the screen closes without loading.
            if (key.isBlank() && userId.isBlank()) {
                UrlRouter.showToast(this, "入口参数不全")
                finish()
                return
            }
            loadPage(1)
            return
        }
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId))
    }

    /**
     * Each return after the first reloads page one, as long as the user is still logged in and no
     * load is already running.
     */
    override fun onResume() {
        super.onResume()
        if (!resumed) {
            resumed = true
        } else {
            if (AppPrefs.isLoggedIn() && !loading) loadPage(1)
        }
    }

    companion object {
        @JvmField
        val invalidStatuses = listOf("已取消", "未通过", "已关闭", "失效", "已过期", "已退款", "失败")

        @JvmField
        val dangerKeywords = listOf("del", "cancel", "refund", "删除", "取消", "清空", "拉黑")

        @JvmStatic
        fun handleItemClick(
            activity: MyPageActivity,
            button: PageButton,
            row: MyPageRow,
        ) {
            // The button's own itemId wins. Otherwise the row id is used only when it is positive,
            // so row id 42 gives "42" and 0 gives "".
            var itemId = button.itemId
            if (itemId.isBlank()) {
                val id = row.id
                itemId = if (id > 0) id.toString() else ""
            }
            val type = button.type
            // A non-blank type decides alone, and only "act" counts as an action. With a blank
            // type, any non-blank action makes it one. So type "link" with action "del" still
            // opens a URL.
            val act = if (!type.isBlank()) type == "act" else !button.action.isBlank()
            val title = button.name
            if (!act) {
                activity.openTarget(button.url, title)
                return
            }
            when {
                // An input hint takes precedence over a confirmation message. The entered value
                // and itemId go to FormCallbackHandler.
                !button.inputHint.isBlank() -> AppUi.showInputDialog(
                    activity,
                    title,
                    button.inputHint,
                    false,
                    FormCallbackHandler(activity, button, itemId, 6)
                )

                !button.confirmMessage.isBlank() -> {
                    val onConfirm = ActionTask(activity, button, itemId, 6)
                    // The negative button has no listener and only dismisses the dialog. The
                    // positive button runs ActionTask through DialogClickListener.
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(title)
                        .setMessage(button.confirmMessage)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", DialogClickListener(onConfirm, 14))
                        .create()
                        .show()
                }

                else -> activity.cancelOrder(button, itemId, button.actionValue)
            }
        }
    }
}
