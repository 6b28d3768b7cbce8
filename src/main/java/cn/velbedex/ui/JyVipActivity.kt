/*
 * Builds the dating-membership page, with sections for the user's quota, credit, plans, rights,
 * pin options and misc costs. onCreate inflates the layout and checks that three required views
 * exist. It then fills the binding, wires the toolbar and calls loadData, which shows the progress
 * bar and runs loadJyVip in lifecycleScope. The static renderVipInfo clears sectionLayout and
 * rebuilds every section from a JyVip, attaching handler objects that carry this activity. binding
 * is lateinit, so onCreate must assign it before loadData or renderVipInfo read it. pinItem and
 * checkLogin stop actions when the user is not logged in.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import cn.velbedex.R

import kotlinx.coroutines.launch

import app.util.ViewUtils

import app.api.AppPrefs
import app.api.ThemeColors

import app.model.JyMeal
import app.model.JyQuota
import app.model.JyVip
import app.model.UiHelper

import app.ui.binding.LoadingBarBinding
import app.ui.binding.ToolbarBinding

import app.ui.ActionDispatcher
import app.ui.AppUi
import app.ui.ItemFormatter
import app.ui.JyVipActionHandler
import app.ui.JyVipClickListener
import app.ui.loadJyVip
import app.ui.UrlRouter
import app.ui.VipMealJob

/** 交友会员聚合页：会员展位 + 置顶资料 + 刷新/查看联系方式。 */
class JyVipActivity : BaseActivity() {
    /**
     * Assigned only in onCreate once all required views are found; any read before that throws.
     */
    lateinit var binding: LoadingBarBinding
    /**
     * Starts as an empty JyVip with zero counts and costs, so with this default pinItem finds no
     * meals.
     */
    @JvmField
    var vipInfo: JyVip = JyVip("", "", emptyList(), emptyList(), JyQuota(), emptyList(), "", 0, 0, 0, "", emptyList(), "")

    /** 显示进度条并在协程中加载会员数据。 */
    fun loadData() {
        // Only shows the bar; the data request itself runs asynchronously in the launched
        // coroutine.
        UrlRouter.setVisible(binding.progressBar, true)
        lifecycleScope.launch { loadJyVip() }
    }

    /** 未登录时提示并跳转登录页。 */
    /** checkLogin under the name the vip actions call. */
    fun ensureLogin(): Boolean = checkLogin()

    /**
     * Returns true immediately when logged in; otherwise shows a toast and opens LoginActivity,
     * and callers must stop on false.
     */
    fun checkLogin(): Boolean {
        if (AppPrefs.isLoggedIn()) return true
        UrlRouter.showToast(this, "请先登录")
        startActivity(Intent(this, LoginActivity::class.java))
        return false
    }

    /** 按套餐置顶：找到套餐在列表中的下标后交给协程处理。 */
    fun pinItem(meal: JyMeal) {
        // Not logged in means no index lookup and no job is launched.
        if (!checkLogin()) return
        // Matches on day, price and cash rather than identity, so an equal meal from another list
        // still maps to its position; the first match wins on duplicates, and -1 is produced and
        // still passed on when nothing matches.
        val idx = vipInfo.meals.indexOfFirst {
            it.day == meal.day && it.price == meal.price && it.cash == meal.cash
        }
        lifecycleScope.launch { VipMealJob(idx, this@JyVipActivity, meal) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        val view = layoutInflater.inflate(R.layout.activity_jy_vip, null, false)
        // missingId always holds the id currently being looked up, so the exception below names
        // the first view that was absent.
        var missingId = R.id.bar
        val barView = ViewUtils.findChildViewById<LinearLayout>(view, R.id.bar)
        if (barView != null) {
            val toolbar = ToolbarBinding.bind(barView)
            missingId = R.id.jyBox
            val jyBox = ViewUtils.findChildViewById(view, R.id.jyBox) as LinearLayout?
            if (jyBox != null) {
                missingId = R.id.jyProgress
                val jyProgress = ViewUtils.findChildViewById(view, R.id.jyProgress) as ProgressBar?
                if (jyProgress != null) {
                    // The layout root must be a LinearLayout, or this cast throws.
                    val root = view as LinearLayout
                    binding = LoadingBarBinding(root, toolbar, jyBox, jyProgress)
                    setContentView(root)
                    // Tints are applied after setContentView, so they cover the attached view
                    // tree.
                    ThemeColors.applyThemeTints(binding.root)
                    (binding.toolbar.titleView as TextView).text = "交友会员"
                    (binding.toolbar.backButton as ImageView).setOnClickListener(JyVipClickListener(this, 0))
                    (binding.toolbar.moreButton as ImageView).setImageResource(R.drawable.ic_menu)
                    (binding.toolbar.moreButton as ImageView).setOnClickListener(JyVipClickListener(this, 1))
                    // Runs only after binding is set, because loadData reads binding.progressBar.
                    loadData()
                    return
                }
            }
        }
        // Reached only when one of the required views is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val NONE = 0

        @JvmStatic
        fun renderVipInfo(activity: JyVipActivity, vipInfo: JyVip) {
            // Clearing first keeps repeated renders from stacking duplicate sections.
            activity.binding.sectionLayout.removeAllViews()
            val vip = vipInfo
            val activity2 = activity

            // === 我的权益 ===
            val quotaLayout = UiHelper.wrapLayout(activity2.binding.sectionLayout, "jyBox", activity2.binding.sectionLayout, "我的权益", false)
            val quotaText = TextView(activity2)
            quotaText.text = vip.quota.describe()
            quotaText.setTextColor(ContextCompat.getColor(activity2, R.color.ink_sub))
            UrlRouter.setTextSizeRes(quotaText, R.dimen.text_base)
            quotaLayout.addView(quotaText)
            AppUi.addInfoItem(quotaLayout, "查电话剩余", UiHelper.prependInt(" 次", vip.quota.remainingTel()))
            AppUi.addInfoItem(quotaLayout, "刷新剩余", UiHelper.prependInt(" 次", vip.quota.remainingRefresh()))
            // Can go negative when topUsed exceeds top; e.g. top 5, topUsed 7 gives -2 and the row
            // shows 0, while top 5, topUsed 2 shows 3 only for a VIP.
            val topRemaining = vip.quota.top - vip.quota.topUsed
            AppUi.addInfoItem(quotaLayout, "置顶剩余", UiHelper.prependInt(" 次", if (vip.quota.isVip && topRemaining >= 0) topRemaining else 0))

            // === 交友积分 ===
            val creditTitle = vip.creditTitle
            val score = vip.quota.credit
            // A score of zero or below hides the credit row entirely.
            if (score > 0) {
                AppUi.addInfoItem(quotaLayout, UiHelper.concatStringBuilder("我的", creditTitle), score.toString())
            }

            // === 开通会员 ===
            val ranks = vip.ranks
            if (ranks.isNotEmpty()) {
                val vipLayout = UiHelper.wrapLayout(activity2.binding.sectionLayout, "jyBox", activity2.binding.sectionLayout, "开通会员", false)
                // Blank labels and zero counts are skipped, so joining with " · " never produces
                // empty segments.
                for (rank in ranks) {
                    val detailParts = ArrayList<String>()
                    if (rank.dayLabel.isNotBlank()) detailParts.add(rank.dayLabel)
                    val discount = rank.discountLabel
                    if (discount.isNotBlank()) detailParts.add(discount)
                    if (rank.tel > 0) UiHelper.addFormattedItem(rank.tel, "查电话 ", " 次", detailParts)
                    if (rank.refresh > 0) UiHelper.addFormattedItem(rank.refresh, "刷新 ", " 次", detailParts)
                    if (rank.top > 0) UiHelper.addFormattedItem(rank.top, "置顶 ", " 次", detailParts)
                    // A plan the user already holds gets "（当前）" appended to its title.
                    val title = rank.title + if (rank.mine) "（当前）" else ""
                    AppUi.addSettingRow(vipLayout, title, rank.priceLabel, detailParts.joinToString(" · "), ActionDispatcher(activity2, 18, rank))
                }
            }

            // === 会员权益 ===
            val rights = vip.rights
            if (rights.isNotEmpty()) {
                val rightsLayout = UiHelper.wrapLayout(activity2.binding.sectionLayout, "jyBox", activity2.binding.sectionLayout, "会员权益", false)
                val rightsText = TextView(activity2)
                rightsText.text = rights.joinToString("\n", transform = ItemFormatter.RIGHT_FORMATTER)
                rightsText.setTextColor(ContextCompat.getColor(activity2, R.color.ink_sub))
                UrlRouter.setTextSizeRes(rightsText, R.dimen.text_sm)
                rightsLayout.addView(rightsText)
            }

            // === 置顶我的资料 ===
            val meals = vip.meals
            // This section is always created, even with no meals, because the per-day row below is
            // added unconditionally.
            val pinLayout = UiHelper.wrapLayout(activity2.binding.sectionLayout, "jyBox", activity2.binding.sectionLayout, "置顶我的资料", false)
            if (meals.isNotEmpty()) {
                AppUi.addSettingRow(pinLayout, "按套餐置顶", "", "含现金套餐，点开后按服务端收银台付款", JyVipActionHandler(activity2, 0))
                // Only the first four meals are listed, although pinItem matches against the full
                // vipInfo.meals.
                for (meal in meals.take(4)) {
                    val label = meal.title.ifBlank { "置顶 ${meal.day} 天" }
                    // Cash meals show the price plus " 元"; others show the price followed directly
                    // by creditTitle, e.g. 20 and "积分" give "20积分".
                    val value = if (meal.cash) "${meal.price} 元" else "${meal.price}$creditTitle"
                    AppUi.addInfoItem(pinLayout, label, value, onClick = ActionDispatcher(activity2, 19, meal))
                }
            }
            AppUi.addSettingRow(pinLayout, "按天置顶", "${vip.topCost} $creditTitle/天", "使用会员免费次数优先", JyVipActionHandler(activity2, 1))

            // === 其它 ===
            val otherLayout = UiHelper.wrapLayout(activity2.binding.sectionLayout, "jyBox", activity2.binding.sectionLayout, "其它", false)
            AppUi.addSettingRow(otherLayout, "刷新资料", "刷新一次 ${vip.refreshCost} $creditTitle", "把自己顶到最新一屏", JyVipActionHandler(activity2, 2))
            // This row has no click handler; it only tells the user where contact details are
            // unlocked.
            AppUi.addInfoItem(otherLayout, "查看联系方式", "解锁一次 ${vip.contactCost} $creditTitle", "在嘉宾主页点「联系方式」")
            val gifts = vip.gifts
            if (gifts.isNotEmpty()) {
                // At most four gifts are shown, joined with "、".
                AppUi.addInfoItem(otherLayout, "礼物价格", gifts.take(4).joinToString("、", transform = ItemFormatter.GIFT_FORMATTER), "在嘉宾主页送出")
            }

            // === 提示 ===
            val jyTip = vip.tip
            // The tip card is added only for a non-blank tip.
            if (jyTip.isNotBlank()) {
                val tipLayout = AppUi.addPlainCard(activity2.binding.sectionLayout)
                val tipText = TextView(activity2)
                tipText.text = jyTip
                tipText.setTextColor(ContextCompat.getColor(activity2, R.color.ink_faint))
                UrlRouter.setTextSizeRes(tipText, R.dimen.text_sm)
                tipLayout.addView(tipText)
            }
        }
    }
}
