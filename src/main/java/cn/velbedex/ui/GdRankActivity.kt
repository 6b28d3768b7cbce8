/*
 * Shows the shareholder levels available to the user, lets them pick one, and fills in the fee,
 * payment-period and tips text for that choice. onCreate finds every required view, stores them in
 * a ShapeModelHolder, sets the theme and listeners, then either asks the user to log in or starts
 * GdRankLoader in lifecycleScope. bindRankList rebuilds the rank rows from a GdRanks and refills
 * rowViews. updateSelection reads rankData and expects rowViews in the same order as
 * rankData.ranks. The activity fields rankData, rowViews, selectedItem, accentColor and shownTips
 * are shared by these methods.
 */
package cn.velbedex.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TableRow
import android.widget.TextView
import androidx.emoji2.text.w_2
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.listener.RefreshListener
import cn.velbedex.R
import app.api.ApiClient
import app.api.AppPrefs
import app.api.ThemeColors
import kotlinx.coroutines.launch
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.ui.binding.RadioItemBinding
import app.ui.binding.ShapeModelHolder
import app.ui.binding.ToolbarBinding
import app.model.GdRankCard
import app.model.GdRanks
import app.ui.RankClickListener2 as GdRankClickListener
import app.ui.GdRankDialogListener
import app.ui.GdRankLoader
import app.ui.RankTableClickListener
import app.ui.UrlRouter
import app.util.StringUtils
import views.ViewLookup

/**
 * 股东等级开通 / 升级页面。
 */
class GdRankActivity : BaseActivity() {

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * Rebuilds the list from scratch: it empties rankList and rowViews, then adds one row per
         * card with a divider before every row but the first. For example, 3 cards give 2
         * dividers, 3 rows and a rowViews size of 3. If a row layout lacks a required child, it
         * throws, and the rows already added stay in place.
         */
        fun bindRankList(gdRankActivity: GdRankActivity, gdRanks: GdRanks) {
            (gdRankActivity.binding.rankList as LinearLayout).removeAllViews()
            val rowViews = gdRankActivity.rowViews
            // Clearing rowViews restarts the indices at 0, so each binding's index matches its
            // card's index in gdRanks.ranks, which updateSelection relies on.
            rowViews.clear()
            for ((i, item) in (gdRanks.ranks as List<GdRankCard>).withIndex()) {
                if (i > 0) {
                    val divider = gdRankActivity.layoutInflater.inflate(
                        R.layout.item_gd_div,
                        gdRankActivity.binding.rankList as LinearLayout,
                        false
                    )
                    // The height is fixed at 1dp converted by dpToPx, so at density 2.75 the
                    // divider is 2px tall because the value is truncated.
                    divider.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        gdRankActivity.dpToPx(1)
                    )
                    (gdRankActivity.binding.rankList as LinearLayout).addView(divider)
                }

                // The parent is passed only so the row gets suitable layout params; the row is
                // attached by hand further down, once all its children have been found and filled.
                val rankView = LayoutInflater.from(gdRankActivity).inflate(
                    R.layout.item_gd_rank,
                    gdRankActivity.binding.rankList as LinearLayout,
                    false
                )

                // missingId always holds the id being looked up next, so the exception after the
                // nested checks names the first view that was absent.
                var missingId = R.id.rank_day
                val rankDay = ViewLookup.findChild(rankView, R.id.rank_day) as TextView?
                if (rankDay != null) {
                    missingId = R.id.rank_price
                    val rankPrice = ViewLookup.findChild(rankView, R.id.rank_price) as TextView?
                    if (rankPrice != null) {
                        missingId = R.id.rank_radio
                        val rankRadio = ViewLookup.findChild(rankView, R.id.rank_radio) as RadioButton?
                        if (rankRadio != null) {
                            missingId = R.id.rank_scale
                            val rankScale = ViewLookup.findChild(rankView, R.id.rank_scale) as TextView?
                            if (rankScale != null) {
                                missingId = R.id.rank_title
                                val rankTitle = ViewLookup.findChild(rankView, R.id.rank_title) as TextView?
                                if (rankTitle != null) {
                                    // The root of item_gd_rank must be a LinearLayout, or this
                                    // cast throws.
                                    val linearLayout = rankView as LinearLayout
                                    val radioItemBinding = RadioItemBinding(
                                        linearLayout,
                                        rankDay,
                                        rankPrice,
                                        rankRadio,
                                        rankScale,
                                        rankTitle
                                    )
                                    var spannableStringBuilder = SpannableStringBuilder(item.title)
                                    // The length before appending marks where the title ends, so
                                    // both spans cover only the payment-days suffix; with a
                                    // one-character title they start at index 1.
                                    var length = spannableStringBuilder.length
                                    spannableStringBuilder.append("  账期：${item.paymentDays}天")
                                    spannableStringBuilder.setSpan(
                                        ForegroundColorSpan(gdRankActivity.getColor(R.color.ink_faint)),
                                        length,
                                        spannableStringBuilder.length,
                                        33
                                    )
                                    // The suffix is also drawn at 0.82 times the normal text size,
                                    // after the faint colour span applied above.
                                    spannableStringBuilder.setSpan(
                                        RelativeSizeSpan(0.82f),
                                        length,
                                        spannableStringBuilder.length,
                                        33
                                    )
                                    rankTitle.setText(spannableStringBuilder)

                                    rankDay.setText("有效期：${item.day}天")
                                    // When showPrice is false the price text is cleared and the
                                    // same flag is passed to UrlRouter.setVisible.
                                    val showPrice = item.showPrice
                                    rankPrice.setText(
                                        if (showPrice) w_2.m(StringBuilder(), item.price, "元") else ""
                                    )
                                    UrlRouter.setVisible(rankPrice, showPrice)

                                    spannableStringBuilder = SpannableStringBuilder("提成比例：")
                                    // The prefix "提成比例：" is 5 characters, so the accent colour
                                    // spans indices 5 to 7 and covers only "查看".
                                    length = spannableStringBuilder.length
                                    spannableStringBuilder.append("查看")
                                    spannableStringBuilder.setSpan(
                                        ForegroundColorSpan(gdRankActivity.accentColor),
                                        length,
                                        spannableStringBuilder.length,
                                        33
                                    )
                                    rankScale.setText(spannableStringBuilder)

                                    // The scale text and the whole row each get their own
                                    // RankTableClickListener for the same card, told apart only by
                                    // the last argument. Because the scale text is clickable, taps
                                    // on it go to its own listener and not to the row's.
                                    rankScale.setOnClickListener(
                                        RankTableClickListener(gdRankActivity, item, 0)
                                    )
                                    linearLayout.setOnClickListener(
                                        RankTableClickListener(gdRankActivity, item, 1)
                                    )
                                    // The radio tint follows accentColor, which onCreate sets; if
                                    // bindRankList runs earlier, the tint uses 0.
                                    rankRadio.setButtonTintList(
                                        ColorStateList.valueOf(gdRankActivity.accentColor)
                                    )
                                    (gdRankActivity.binding.rankList as LinearLayout).addView(linearLayout)
                                    // A binding is added only after its row is attached, which
                                    // keeps rowViews the same length and order as the cards.
                                    rowViews.add(radioItemBinding)
                                    // continue skips the throw below, so reaching the throw means
                                    // one of the lookups above returned null.
                                    continue
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rankView.resources.getResourceName(missingId)
                    )
                )
            }
        }

        /**
         * Uses the same readable variant of accentColor for both the toolbar background and the
         * submit button tint, and forces the title and back icon to white. It needs binding to be
         * set, so it can only run after onCreate has finished building the holder.
         */
        fun applyHeaderTheme(gdRankActivity: GdRankActivity) {
            ((gdRankActivity.binding.bar as ToolbarBinding).containerView as LinearLayout).setBackgroundColor(
                ApiClient.ensureReadableColor(
                    gdRankActivity,
                    gdRankActivity.accentColor
                )
            )

            ((gdRankActivity.binding.bar as ToolbarBinding).titleView as TextView).setTextColor(Color.WHITE)
            ((gdRankActivity.binding.bar as ToolbarBinding).backButton as ImageView).setColorFilter(Color.WHITE)
            val valueOf =
                ColorStateList.valueOf(ApiClient.ensureReadableColor(gdRankActivity, gdRankActivity.accentColor))
            (gdRankActivity.binding.btnSubmit as TextView).setBackgroundTintList(valueOf)
        }

        fun colorText(s22: String, accentColor: Int): SpannableStringBuilder {
            val span = SpannableStringBuilder(s22)
            span.setSpan(
                ForegroundColorSpan(accentColor),
                0,
                s22.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return span
        }

    }

    /**
     * Assigned only once every required view has been found in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ShapeModelHolder

    /**
     * Stays null until data is stored here. onResume uses null to decide whether to load again,
     * and updateSelection does nothing while it is null.
     */
    @JvmField
    var rankData: GdRanks? = null
    /**
     * Holds one binding per rank card, in the order of rankData.ranks; updateSelection matches the
     * two lists by index.
     */
    val rowViews = ArrayList<RadioItemBinding>()
    /**
     * Holds the last card passed to updateSelection, and is null when nothing is chosen.
     */
    @JvmField
    var selectedItem: GdRankCard? = null
    /**
     * Stays 0 until onCreate sets it to local_red; the row, header and text helpers all read it
     * for their highlight colour.
     */
    var accentColor = 0
    /**
     * Holds the ids of cards whose switch tip has already been handled, so each id can trigger the
     * tip dialog at most once per activity instance.
     */
    val shownTips = HashSet<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AppPrefs is initialised before anything below calls AppPrefs.isLoggedIn.
        AppPrefs.init(this)
        val inflate = layoutInflater.inflate(R.layout.activity_gd_rank, null, false)
        // Each lookup first sets missingId to the id it needs, so the throw at the end reports the
        // first missing view. Only when all of them are found does the method reach its return.
        var missingId = R.id.agree_box
        val agreeBox = ViewLookup.findChild(inflate, R.id.agree_box) as CheckBox?
        if (agreeBox != null) {
            missingId = R.id.agree_link
            val agreeLink = ViewLookup.findChild(inflate, R.id.agree_link) as TextView?
            if (agreeLink != null) {
                missingId = R.id.agree_row
                val agreeRow = ViewLookup.findChild(inflate, R.id.agree_row) as LinearLayout?
                if (agreeRow != null) {
                    missingId = R.id.banner
                    val banner = ViewLookup.findChild(inflate, R.id.banner) as ImageView?
                    if (banner != null) {
                        missingId = R.id.bar
                        val barView: View? = ViewLookup.findChild(inflate, R.id.bar)
                        if (barView != null) {
                            // The bar is kept as a ToolbarBinding, and the title and back button
                            // are later read through it.
                            val toolbar = ToolbarBinding.bind(barView)
                            missingId = R.id.btn_submit
                            val btnSubmit = ViewLookup.findChild(inflate, R.id.btn_submit) as TextView?
                            if (btnSubmit != null) {
                                missingId = R.id.desc_day
                                val descDay = ViewLookup.findChild(inflate, R.id.desc_day) as TextView?
                                if (descDay != null) {
                                    missingId = R.id.desc_fee
                                    val descFee = ViewLookup.findChild(inflate, R.id.desc_fee) as TextView?
                                    if (descFee != null) {
                                        missingId = R.id.desc_tips
                                        val descTips = ViewLookup.findChild(inflate, R.id.desc_tips) as TextView?
                                        if (descTips != null) {
                                            missingId = R.id.foot_bar
                                            // foot_bar is only checked for presence; the holder
                                            // does not keep it.
                                            if ((ViewLookup.findChild(inflate, R.id.foot_bar) as LinearLayout?) != null) {
                                                missingId = R.id.rank_list
                                                val rankList =
                                                    ViewLookup.findChild(inflate, R.id.rank_list) as LinearLayout?
                                                if (rankList != null) {
                                                    missingId = R.id.refresh
                                                    val refresh =
                                                        ViewLookup.findChild(inflate, R.id.refresh) as SwipeRefreshLayout?
                                                    if (refresh != null) {
                                                        val rootView = inflate as LinearLayout
                                                        val holder = ShapeModelHolder(0)
                                                        holder.root = rootView
                                                        holder.agreeBox = agreeBox
                                                        holder.agreeLink = agreeLink
                                                        holder.agreeRow = agreeRow
                                                        holder.banner = banner
                                                        holder.bar = toolbar
                                                        holder.btnSubmit = btnSubmit
                                                        holder.descDay = descDay
                                                        holder.descFee = descFee
                                                        holder.descTips = descTips
                                                        holder.rankList = rankList
                                                        holder.refresh = refresh
                                                        binding = holder
                                                        // The content view is set only after binding is
                                                        // assigned, so the listeners and helpers below can
                                                        // safely read binding.
                                                        setContentView(rootView)
                                                        ThemeColors.applyThemeTints(binding.root as LinearLayout)
                                                        // accentColor must be set before applyHeaderTheme,
                                                        // bindRankList or updateSelection read it.
                                                        accentColor = (getColor(R.color.local_red))
                                                        val actionButton =
                                                            (binding.bar as ToolbarBinding).titleView as TextView
                                                        actionButton.setText("股东等级")

                                                        ((binding.bar as ToolbarBinding).backButton as ImageView)
                                                            .setOnClickListener(GdRankClickListener(this, 0))
                                                        (binding.refresh as SwipeRefreshLayout)
                                                            .setOnRefreshListener(RefreshListener(24, this))
                                                        (binding.btnSubmit as TextView)
                                                            .setOnClickListener(GdRankClickListener(this, 1))

                                                        // A user who is not logged in gets only the dialog;
                                                        // no data load starts until onResume sees them
                                                        // logged in.
                                                        if (!AppPrefs.isLoggedIn()) {
                                                            showLoginDialog()
                                                        } else {
                                                            loadRankData()
                                                        }
                                                        // Returning here skips the throw, which is reached
                                                        // only when a lookup failed.
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(inflate.resources.getResourceName(missingId))
        )
    }

    override fun onResume() {
        super.onResume()
        // The load runs only when the user is logged in and rankData is still null, so once data
        // is stored, resuming does not fetch it again.
        if (AppPrefs.isLoggedIn() && rankData == null) {
            loadRankData()
        }
    }

    /**
     * The result is truncated, not rounded: at density 2.625, 4dp gives 10.5 and becomes 10px.
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    /** dpToPx under the name the rank sheet's rows call. */
    fun dp(value: Int): Int = dpToPx(value)

    // Shows the agreement dialog (agree / decline set the checkbox).
    fun openAgreement(ranks: GdRanks) = app.ui.MultiClickListener3(this, 14, ranks).onClick(null)

    // 401: opens login and closes this screen.
    fun toLogin() {
        startActivity(android.content.Intent(this, LoginActivity::class.java))
        // finish removes this screen, so pressing back from the login screen does not return to
        // it.
        finish()
    }

    // 在页面的 lifecycleScope 中启动等级数据加载
    fun loadRankData() {
        // Because the loader runs in lifecycleScope, it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { GdRankLoader(this@GdRankActivity).load() }
    }

    fun showLoginDialog() {
        val builder = DialogBuilder(this)
        builder.setTitle("股东等级")
        builder.setMessage("登录后即可开通或续费股东等级。")

        // setCancelable(false) stops back presses and outside taps from closing the dialog, so it
        // closes only through its two buttons.
        builder.setCancelable(false)
        builder.setPositiveButton("去登录", GdRankDialogListener(this, 0))
        builder.setNegativeButton("取消", GdRankDialogListener(this, 1))
        builder.show()
    }

    /**
     * Makes one centred TextView per cell. Header cells use ink colour in bold, and other cells
     * use local_red. Padding is 4dp left and right and 6dp top and bottom, converted by dpToPx.
     */
    fun buildRow(cells: List<String>, header: Boolean): TableRow = TableRow(this).apply {
        cells.forEach { c ->
            addView(TextView(this@GdRankActivity).apply {
                text = c
                gravity = android.view.Gravity.CENTER
                UrlRouter.setTextSizeRes(this, R.dimen.text_md)
                setTextColor(getColor(if (header) R.color.ink else R.color.local_red))
                setPadding(dpToPx(4), dpToPx(6), dpToPx(4), dpToPx(6))
                if (header) setTypeface(typeface, android.graphics.Typeface.BOLD)
            })
        }
    }

    fun updateSelection(item: GdRankCard?, suppress: Boolean) {
        // Does nothing while rankData is null, so selectedItem keeps its old value until data
        // exists.
        val data = rankData ?: return
        selectedItem = item
        // Radios are matched by card id, not by position. With ids [3, 5, 7] and an item whose id
        // is 5, only the second radio is checked.
        rowViews.forEachIndexed { i, b ->
            b.radio.isChecked = data.ranks.getOrNull(i)?.id == item?.id
        }
        // The rank list is shown only when there is at least one card.
        UrlRouter.setVisible(binding.rankList as LinearLayout, data.ranks.isNotEmpty())

        val btnText = "立即开通"
        val extra_title = ""
        // Membership picks the button label: "升级股东" for members, otherwise "立即开通". It also turns
        // on the switch tip and the expiry text.
        val canRaise = data.isMember
        // With no card chosen, the placeholder text is set and the agreement row follows
        // data.agree.enabled. The method returns before the tip dialog and fee text, and this is
        // the only place the agreement row's visibility is set.
        if (item == null) {
            (binding.descFee as TextView).setText("请选择股东等级")
            (binding.descDay as TextView).setText("")
            (binding.btnSubmit as TextView).setText(if (canRaise) "升级股东" else btnText)
            UrlRouter.setVisible(binding.agreeRow as LinearLayout, data.agree.enabled)
            return
        }
        // 已是股东时，首次切换到与当前等级不同的等级会弹出一次提示
        if (!suppress && canRaise) {
            val selected = data.selected
            // The tip appears only when the current level is above 0, differs from the chosen
            // card, and has not been handled yet. With selected 3, picking card 5 for the first
            // time shows it, but picking 5 again does not.
            if (selected > 0 && selected != item.id && item.id !in shownTips) {
                // The id is recorded before checking the text, so a card whose tips are blank is
                // never retried.
                shownTips.add(item.id)
                val tips = data.alertTips
                if (!StringUtils.isBlank(tips)) {
                    val builder = DialogBuilder(this)
                    builder.setTitle("提示信息")
                    builder.setMessage(tips)

                    builder.setPositiveButton("确定", null)
                    builder.show()
                }
            }
        }
        // 费用文案：价格大于 0 时显示价格，否则按 showPrice 显示 0
        val rawFee = item.price
        // A price that does not parse, such as an empty string, counts as 0.0 and so falls through
        // to the showPrice check.
        val feeNum = rawFee.toDoubleOrNull() ?: 0.0
        val unit = data.unit
        // A price of "99" formats the raw string with the unit. A price of "0" with showPrice true
        // formats "0". Any other case gives an empty fee, which is then left out of both the
        // description and the button.
        val feeStr = when {
            feeNum > 0.0 -> w_2.j(unit, rawFee)
            item.showPrice -> w_2.j(unit, "0")
            else -> ""
        }
        var sb = SpannableStringBuilder()
            .append(colorText(item.title, accentColor))
            .append(" 加入费用")
        if (feeStr.length > 0) {
            sb.append(colorText(feeStr, accentColor))
        }
        // The expiry is added after a comma only for members, and only when it is not blank.
        if (canRaise) {
            val expire = data.expire
            if (!StringUtils.isBlank(expire)) sb.append("，").append(colorText(expire, accentColor))
        }
        (binding.descFee as TextView).setText(sb)
        (binding.descTips as TextView).setText(data.tips)
        // The tips view is hidden whenever the tips text is blank, and shown again otherwise.
        if (StringUtils.isBlank(data.tips)) {
            UrlRouter.setVisible(binding.descTips as TextView, false)
        } else {
            UrlRouter.setVisible(binding.descTips as TextView, true)
        }
        // The payment-days sentence highlights two values, both built from item.paymentDays.
        sb = SpannableStringBuilder()
            .append("收益账期为")
            .append(colorText(w_2.l(StringBuilder("T+"), item.paymentDays, "天"), accentColor))
            .append("，产生的收益会在")
            .append(colorText(w_2.g(item.paymentDays, "T+", "天"), accentColor))
            .append("后自动转入您的钱包。")
        (binding.descDay as TextView).setText(sb)
        // The button text joins the membership-based label with the fee string, or with the empty
        // extra_title when there is no fee.
        val subtitle = (if (canRaise) "升级股东" else btnText) + (if (feeStr.length != 0) feeStr else extra_title)
        (binding.btnSubmit as TextView).setText(subtitle)
    }

}
