/*
 * Builds and fills the shareholder-center screen from a GdCenter held in the center field.
 * onCreate binds every required child view by hand, wires the click handlers and, once logged in,
 * launches bindAll in lifecycleScope. bindAll runs refreshStock first and then renders the header,
 * stats and status section if center is non-null. It always rebinds the menu rows and clears the
 * refresh spinner. The click handlers and dialogs read the same center field, and the card row
 * reads shareBitmap, so both must be set before those actions do anything.
 */
package cn.velbedex.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import cn.velbedex.R

import app.ui.UrlRouter
import app.ui.ClickRouter
import app.ui.GdClickListener
import app.ui.GdDialogListener
import app.ui.refreshStock
import app.ui.binding.SearchBarBinding
import databinding.ActivityGdBinding
import app.ui.binding.BarBinding
import app.ui.binding.CellBinding
import databinding.DialogGdInputBinding
import kotlinx.coroutines.launch
import app.model.GdCenter
import app.api.ApiClient
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors

/**
 * 股东中心页面。
 *
 * 页面包含头部（头像、昵称、等级）、佣金卡片、股东菜单、状态提示分区和数据统计。
 */
class GdActivity : BaseActivity() {

    /** 当前页面的主视图绑定对象。 */
    lateinit var binding: ActivityGdBinding

    /** 页面数据。 */
    @JvmField
    var center: GdCenter? = null

    /** 当前主题强调色，用于金额、图标和数据文字等局部强调。 */
    var accentColor: Int = 0

    /** 当前名片位图，供名片弹窗展示；未生成时为空。 */
    var shareBitmap: Bitmap? = null
    /** shareBitmap and showCardDialog under the names the card generator uses. */
    var cardBitmap: Bitmap?
        get() = shareBitmap
        set(value) { shareBitmap = value }
    /**
     * Opens the dialog with the given bitmap directly without storing it in shareBitmap, so the
     * card row's click still shows whatever shareBitmap holds.
     */
    fun showCard(bitmap: Bitmap) = showCardDialog(bitmap)

    /**
     * 初始化主视图、菜单入口和刷新监听。
     *
     * @param savedInstanceState 页面恢复快照；该页面不依赖额外恢复字段。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AppPrefs is initialised before anything below reads it, including the login check
        // further down.
        AppPrefs.init(this)
        val view = layoutInflater.inflate(R.layout.activity_gd, null, false)
        // 逐个查找必需的子视图，缺失时记录其 ID 用于报错
        var id = R.id.avatar
        // The run block returns null at the first missing view, which skips all later lookups and
        // leaves id naming that view.
        val bound = run {
            val avatar = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run null
            id = R.id.bar
            val barView = ViewBindings.findChildViewById<View>(view, id) ?: return@run null
            val bar = BarBinding.bind(barView)
            id = R.id.btn_rank
            val btnRank = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.cash_btn
            val cashBtn = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.cash_icon
            val cashIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run null
            id = R.id.cash_text
            val cashText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.cell_card
            val cellCardView = ViewBindings.findChildViewById<View>(view, id) ?: return@run null
            val cellCard = CellBinding.bind(cellCardView)
            id = R.id.cell_code
            val cellCodeView = ViewBindings.findChildViewById<View>(view, id) ?: return@run null
            val cellCode = CellBinding.bind(cellCodeView)
            id = R.id.cell_help
            val cellHelpView = ViewBindings.findChildViewById<View>(view, id) ?: return@run null
            val cellHelp = CellBinding.bind(cellHelpView)
            id = R.id.cell_link
            val cellLinkView = ViewBindings.findChildViewById<View>(view, id) ?: return@run null
            val cellLink = CellBinding.bind(cellLinkView)
            id = R.id.cells
            // The cells container is only checked for presence; its reference is not passed into
            // the binding.
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run null
            id = R.id.count_cashlog
            val countCashlog = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.count_order
            val countOrder = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.count_team
            val countTeam = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.head
            val head = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run null
            id = R.id.head_sub
            val headSub = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.money_card
            // The money_card view is likewise required to exist but is not kept.
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run null
            id = R.id.money_total
            val moneyTotal = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.money_wait
            val moneyWait = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.refresh
            val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id) ?: return@run null
            id = R.id.result
            val result = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run null
            id = R.id.result_desc
            val resultDesc = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.result_primary
            val resultPrimary = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.result_secondary
            val resultSecondary = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.result_title
            val resultTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.row_cash
            val rowCash = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run null
            id = R.id.tab_cashlog
            val tabCashlog = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run null
            id = R.id.tab_order
            val tabOrder = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run null
            id = R.id.tab_team
            val tabTeam = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run null
            id = R.id.tips
            val tips = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.username
            val username = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            // The root view is cast to LinearLayout, so the layout's root must be that type or the
            // cast throws.
            ActivityGdBinding(
                view as LinearLayout, avatar, bar, btnRank, cashBtn, cashIcon, cashText,
                cellCard, cellCode, cellHelp, cellLink, countCashlog, countOrder, countTeam,
                head, headSub, moneyTotal, moneyWait, refresh, result, resultDesc,
                resultPrimary, resultSecondary, resultTitle, rowCash, tabCashlog, tabOrder,
                tabTeam, tips, username
            )
        }
        // A null result means some lookup failed, and the message uses the resource name of the id
        // recorded last.
        binding = bound
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        setContentView(binding.root)
        // Theme tints are applied to the whole tree before any accent colouring below overrides
        // individual views.
        ThemeColors.applyThemeTints(binding.root)
        // accentColor must be set before bindCells, because bindCell tints each row icon with it.
        accentColor = getColor(R.color.local_red)

        binding.bar.title.text = "股东中心"
        binding.bar.back.setOnClickListener { finish() }
        // The first bind runs with center still null, so the link row shows the default tip text
        // until a later bindAll rebinds it.
        bindCells()
        // Each control gets its own GdClickListener with a distinct integer code, and that code
        // selects the handling inside the listener.
        binding.btnRank.setOnClickListener(GdClickListener(this, 5))
        binding.rowCash.setOnClickListener { showWithdrawDialog() }
        binding.cashBtn.setOnClickListener { showWithdrawDialog() }
        binding.tabCashlog.setOnClickListener(GdClickListener(this, 8))
        binding.tabOrder.setOnClickListener(GdClickListener(this, 9))
        binding.tabTeam.setOnClickListener(GdClickListener(this, 10))
        binding.resultPrimary.setOnClickListener(GdClickListener(this, 11))
        binding.resultSecondary.setOnClickListener(GdClickListener(this, 12))
        // Pull-to-refresh reruns the full render in lifecycleScope, so an unfinished refresh is
        // cancelled when the activity is destroyed.
        binding.refresh.setOnRefreshListener { lifecycleScope.launch { bindAll() } }
        // When not logged in, no render is launched and the page stays empty behind the
        // non-cancelable login dialog.
        if (!AppPrefs.isLoggedIn()) {
            showLoginDialog()
        } else {
            lifecycleScope.launch {
                bindAll()
            }
        }
    }

    /** The reload the page's retry buttons run: the same render a pull-to-refresh starts. */
    fun reloadData() {
        lifecycleScope.launch { bindAll() }
    }

    /** 用当前数据重新渲染页面并结束刷新状态。 */
    private suspend fun bindAll() {
        // center is read only after refreshStock returns, so anything it changes in the page data
        // shows up in this same pass.
        refreshStock()
        // With no data, the header, stats and status section keep whatever they showed before.
        center?.let {
            bindHeader(it)
            bindStats(it)
            bindResult(it)
        }
        // Menu rows are rebound on every refresh so the link row's tip picks up center.copyTip
        // once data exists.
        bindCells()
        // The spinner is cleared whether or not center was available.
        binding.refresh.isRefreshing = false
    }

    /**
     * 绑定头部、昵称、等级和头像，并给各处强调文字着色。
     */
    fun bindHeader(center: GdCenter) {
        // The bar and header backgrounds use the readability-adjusted accent, and the text and
        // icons on them are forced to white.
        binding.bar.container.setBackgroundColor(ApiClient.ensureReadableColor(this, accentColor))
        binding.bar.title.setTextColor(Color.WHITE)
        binding.bar.back.setColorFilter(Color.WHITE)

        // Despite its name, headerTextColor is used as the header background.
        val headerTextColor = ApiClient.ensureReadableColor(this, accentColor)
        binding.head.setBackgroundColor(headerTextColor)
        binding.btnRank.setTextColor(Color.WHITE)
        val title = SpannableStringBuilder(center.nickname)
        val referee = center.refereeName
        // Example: nickname "Ab" with referee "Cd" gives "Ab (Cd)". start is 2, and the span
        // covering " (Cd)" draws it at 72% size. A blank referee, whether empty or whitespace,
        // appends nothing.
        if (!referee.isBlank()) {
            val start = title.length
            title.append(" (").append(referee).append(")")
            title.setSpan(
                RelativeSizeSpan(0.72f),
                start,
                title.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.username.text = title
        val subtitle = SpannableStringBuilder()
        val levelName = center.levelName
        // Example: level "L1" and expire total "30" give "L1 30". A blank level leaves only the
        // expire total.
        if (!levelName.isBlank()) {
            subtitle.append(levelName).append(" ")
        }
        subtitle.append(center.expire.total)
        binding.headSub.text = subtitle

        ImageLoader.display(binding.avatar, center.avatar)

        // Amounts, counts and the withdraw button use the raw accentColor, unlike the bar and
        // header above.
        binding.moneyTotal.setTextColor(accentColor)
        binding.cashBtn.setTextColor(accentColor)
        binding.cashIcon.setColorFilter(accentColor)
        binding.countCashlog.setTextColor(accentColor)
        binding.countOrder.setTextColor(accentColor)
        binding.countTeam.setTextColor(accentColor)
        val green = ColorStateList.valueOf(accentColor)
        // The primary status button's background is tinted with the same accent through a
        // single-colour state list.
        binding.resultPrimary.backgroundTintList = green
    }

    /**
     * 写入总佣金、未分成佣金、可提现佣金以及三项数量统计。
     */
    fun bindStats(center: GdCenter) {
        val money = center.money
        // The money values are strings shown as given. For example, wait "5.00" renders as
        // 包含未分成佣金5.00元.
        binding.moneyTotal.text = money.total
        binding.moneyWait.text = "包含未分成佣金" + money.wait + "元"
        // The spannable from createWithdrawSpan colours only the amount with the accent.
        binding.cashText.text = createWithdrawSpan(money.can, accentColor)

        binding.countCashlog.text = center.cashlogCount.toString()
        binding.countOrder.text = center.orderCount.toString()
        binding.countTeam.text = center.teamCount.toString()
    }

    /**
     * 根据状态 key 显示或隐藏状态分区，并填写标题、说明和两个操作按钮；空文字使用默认文案。
     */
    fun bindResult(center: GdCenter) {
        val state = center.state
        val key = state.key
        // The section hides only for the keys "none" and "ok". Any other key shows it, including
        // an empty one.
        val visible = key != "none" && key != "ok"
        val root = binding.result
        UrlRouter.setVisible(root, visible)
        // When the section is hidden its text views are left unchanged, keeping any earlier
        // values.
        if (visible) {
            // Title and both button labels fall back to defaults when blank, but the description
            // is shown as-is, even if empty.
            val title = if (state.title.isBlank()) "提示信息" else state.title
            binding.resultTitle.text = title
            binding.resultDesc.text = state.desc
            val primary = if (state.primary.isBlank()) "续费/升级" else state.primary
            binding.resultPrimary.text = primary
            val secondary = if (state.secondary.isBlank()) "我的" else state.secondary
            binding.resultSecondary.text = secondary
        }
    }

    /**
     * 显示佣金提现输入弹窗；不满足提现条件时只提示最低金额。
     */
    fun showWithdrawDialog() {
        // This does nothing until page data has been set.
        val center = center ?: return
        val money = center.money
        if (!money.canWithdraw) {
            // Example: minAmount "10" gives the toast 可提现佣金必须大于10元.
            UrlRouter.showToast(this, "可提现佣金必须大于" + money.minAmount + "元")
            return
        }
        val view = layoutInflater.inflate(R.layout.dialog_gd_input, null, false)
        // The lookups follow the same pattern as onCreate: id tracks the view being looked up so
        // the exception after the branches can name it.
        var id = R.id.desc
        val desc = ViewBindings.findChildViewById<TextView>(view, id)
        if (desc != null) {
            id = R.id.input
            val input = ViewBindings.findChildViewById<EditText>(view, id)
            if (input != null) {
                val layout = view as LinearLayout
                val inputBinding = DialogGdInputBinding(layout, desc, input)
                // money.tip is appended directly after 元 with no separator.
                desc.text = "可提现佣金" + money.can + "元" + money.tip
                // The input is prefilled with inputAmount and the cursor is placed at its end.
                input.setText(money.inputAmount)
                input.setSelection(input.text.length)
                val dialog = MaterialAlertDialogBuilder(this)
                    .setTitle("佣金提现")
                    .setView(layout)
                    .create()
                // Placeholder listeners make the buttons exist. The negative button keeps the
                // dialog's default dismiss-on-click.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定") { _, _ -> }
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { _, _ -> }
                // show() must come before getButton, because the button views are created only
                // when the dialog is shown.
                dialog.show()
                // 确定按钮改用视图点击监听，避免点击后弹窗自动关闭
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(ClickRouter(SearchBarBinding(layout, desc, input), this, dialog, 15))
                return
            }
        }
        // This is reached only when desc or input is missing from the dialog layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * 填充单行菜单的图标、标题和说明；说明为空时隐藏说明。
     */
    fun bindCell(
        cell: CellBinding,
        iconId: Int,
        main: String,
        tip: String
    ) {
        cell.icon.setImageResource(iconId)
        // The icon is tinted with the current accentColor, so rows bound before it is set keep the
        // default value.
        cell.icon.setColorFilter(accentColor)
        cell.title.text = main
        cell.tip.text = tip
        // Only a zero-length tip is hidden, so a whitespace-only tip still takes up space.
        UrlRouter.setVisible(cell.tip, tip.length > 0)
    }

    /**
     * 复制文本到剪贴板并提示。
     */
    fun copyText(content: String, label: String) {
        val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's own label is fixed. The label parameter is used only in the toast, so "推广链接"
        // yields 推广链接已复制.
        manager.setPrimaryClip(ClipData.newPlainText("zssq", content))
        UrlRouter.showToast(this, label + "已复制")
    }

    /**
     * 初始化四个股东菜单行的图标、标题和说明，并绑定点击事件。
     */
    fun bindCells() {
        bindCell(binding.cellCard, R.drawable.ic_g_card, "我的名片", "")
        // Tapping the card row does nothing while shareBitmap is null.
        binding.cellCard.root.setOnClickListener { shareBitmap?.let { showCardDialog(it) } }

        bindCell(binding.cellCode, R.drawable.ic_g_qrcode, "我的邀请码", "")
        binding.cellCode.root.setOnClickListener(GdClickListener(this, 2))

        val cellBinding = binding.cellLink
        // With no data the row shows 点击复制 as its tip, and once data exists the copyable text
        // itself is shown.
        val copyTip = center?.copyTip ?: "点击复制"
        bindCell(cellBinding, R.drawable.ic_g_link, "推广链接", copyTip)
        // The text copied is center.copyTip, the same string shown as the tip, and nothing is
        // copied when center is null.
        binding.cellLink.root.setOnClickListener { center?.copyTip?.let { copyText(it, "推广链接") } }

        bindCell(binding.cellHelp, R.drawable.ic_g_help, "股东使用帮助", "")
        binding.cellHelp.root.setOnClickListener(GdClickListener(this, 4))
    }

    /**
     * 显示股东登录引导；取消时结束页面。
     */
    fun showLoginDialog() {
        // The dialog is non-cancelable, so back or an outside tap cannot dismiss it; the only ways
        // out are logging in through GdDialogListener code 1 or finishing on 取消.
        MaterialAlertDialogBuilder(this)
            .setTitle("股东中心")
            .setMessage("登录后即可查看股东收益与推广团队。")
            .setCancelable(false)
            .setPositiveButton("去登录", GdDialogListener(this, 1))
            .setNegativeButton("取消") { _, _ -> finish() }
            .show()
    }

    /**
     * 打开名片弹窗，展示名片图片并提供保存、分享和关闭按钮。
     */
    fun showCardDialog(bitmap: Bitmap) {
        // The dialog layout's root must be a ScrollView, because it is cast below and passed as
        // the dialog's view.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_gd_image, null, false)
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
            )
        val scroll = view as ScrollView
        image.setImageBitmap(bitmap)

        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle("我的名片")
            .setView(scroll)
            .create()
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "保存图片") { _, _ -> }
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "分享名片") { _, _ -> }
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "关闭") { _, _ -> }
        // The dialog is shown before the button listeners are replaced, because its buttons exist
        // only after show().
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { }
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener { }
    }

    companion object {
        const val DEFAULT_ID = 0
        const val ZERO = 0
        const val DEFAULT_INDEX = 0

        /**
         * 生成“可提现佣金X元”文字，金额部分使用强调色。
         */
        @JvmStatic
        fun createWithdrawSpan(can: String, accentColor: Int): SpannableStringBuilder {
            // Example: can "12.5" gives 可提现佣金12.5元. start is 5, so the span covers indices 5 to 9,
            // which is just "12.5"; 元 keeps the default colour.
            val builder = SpannableStringBuilder("可提现佣金")
            val start = builder.length
            builder.append(can).append("元")
            builder.setSpan(
                ForegroundColorSpan(accentColor),
                start,
                start + can.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return builder
        }
    }
}
