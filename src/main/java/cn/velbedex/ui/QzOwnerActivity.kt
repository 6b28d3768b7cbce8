/*
 * Shows an owner dashboard for one circle. onCreate builds the view binding by hand, wires click
 * listeners, and either sends a logged-out user to LoginActivity or starts a load. loadOwner runs
 * QzOwnerLoadJob in the activity's lifecycle scope, guarded by the loading flag. qid, state and
 * loading are public plain fields that the objects handed this activity can reach. showQzOwner
 * redraws the screen from state, choosing on its mode between a full earnings view and a single
 * tip shown through showTip.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import app.ui.binding.ListPageBinding
import app.ui.binding.ToolbarBinding
import cn.velbedex.R
import kotlinx.coroutines.launch
import app.model.Circle
import app.model.QzConfig
import app.model.QzOwner
import app.ui.NavHelper
import app.ui.OwnerClickListener
import app.ui.QzOwnerLoadJob
import app.ui.UrlRouter

class QzOwnerActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any other code reads it, so touching it earlier throws an
     * uninitialized-property error.
     */
    lateinit var binding: ListPageBinding
    @JvmField
    var qid = 0
    /**
     * Starts in mode "none", so rendering before any load reaches the else branch of showQzOwner
     * and shows the no-circle tip.
     */
    @JvmField
    var state = QzOwner("none", 0, false, Circle(0, -1, null), emptyList<Any>(), QzConfig())
    @JvmField
    var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before every other AppPrefs use below, including the login check.
        AppPrefs.init(this)

        // Inflated with no parent and not attached, so setContentView below is what places it on
        // screen.
        val layout = layoutInflater.inflate(R.layout.activity_qz_owner, null, false)
        // Fails the same way generated view binding code does when the layout lacks a view
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(id))

        // Each lookup throws at once if the layout lacks the id, so the binding never holds a null
        // view.
        val tbView = layout.findViewById<View>(R.id.bar) ?: missing(R.id.bar)
        val tb = ToolbarBinding.bind(tbView)
        val oCash = layout.findViewById<TextView>(R.id.oCash) ?: missing(R.id.oCash)
        val oCashBox = layout.findViewById<LinearLayout>(R.id.oCashBox) ?: missing(R.id.oCashBox)
        val oCb = layout.findViewById<TextView>(R.id.oCashBtn) ?: missing(R.id.oCashBtn)
        val oCashCount = layout.findViewById<TextView>(R.id.oCashCount) ?: missing(R.id.oCashCount)
        val oCl = layout.findViewById<LinearLayout>(R.id.oCashLog) ?: missing(R.id.oCashLog)
        val oCl2 = layout.findViewById<TextView>(R.id.oCircleLink) ?: missing(R.id.oCircleLink)
        val oCreate = layout.findViewById<TextView>(R.id.oCreate) ?: missing(R.id.oCreate)
        val oGrid = layout.findViewById<LinearLayout>(R.id.oGrid) ?: missing(R.id.oGrid)
        val oHead = layout.findViewById<LinearLayout>(R.id.oHead) ?: missing(R.id.oHead)
        val oLogo = layout.findViewById<ImageView>(R.id.oLogo) ?: missing(R.id.oLogo)
        val oMemberCount = layout.findViewById<TextView>(R.id.oMemberCount) ?: missing(R.id.oMemberCount)
        val oMembers = layout.findViewById<LinearLayout>(R.id.oMembers) ?: missing(R.id.oMembers)
        val oMeta = layout.findViewById<TextView>(R.id.oMeta) ?: missing(R.id.oMeta)
        val oMoney = layout.findViewById<LinearLayout>(R.id.oMoney) ?: missing(R.id.oMoney)
        val oName = layout.findViewById<TextView>(R.id.oName) ?: missing(R.id.oName)
        val oOc = layout.findViewById<TextView>(R.id.oOrderCount) ?: missing(R.id.oOrderCount)
        val oOrd = layout.findViewById<LinearLayout>(R.id.oOrders) ?: missing(R.id.oOrders)
        val oPend = layout.findViewById<TextView>(R.id.oPending) ?: missing(R.id.oPending)
        val oSw = layout.findViewById<TextView>(R.id.oSwitch) ?: missing(R.id.oSwitch)
        val oTip = layout.findViewById<TextView>(R.id.oTip) ?: missing(R.id.oTip)
        val oTotal = layout.findViewById<TextView>(R.id.oTotal) ?: missing(R.id.oTotal)

        // Throws ClassCastException if the layout's root is not a LinearLayout.
        val rootView = layout as LinearLayout
        binding = ListPageBinding(
            rootView, tb, oCash, oCashBox, oCb, oCashCount, oCl, oCl2, oCreate, oGrid, oHead, oLogo,
            oMemberCount, oMembers, oMeta, oMoney, oName, oOc, oOrd, oPend, oSw, oTip, oTotal
        )
        // The binding is built before setContentView, so every view reference is fixed by the time
        // the screen is shown.
        setContentView(rootView)

        ThemeColors.applyThemeTints(binding.rootLayout)

        // Falls back to 0 when the intent carries no "qid" extra.
        qid = intent.getIntExtra("qid", 0)
        (binding.titleBar.actionButton as TextView).text =
            intent.getStringExtra("name")?.takeIf { !it.isBlank() } ?: "圈子后台"

        (binding.titleBar.backButton as ImageView).setOnClickListener(OwnerClickListener(this, 0))
        (binding.titleBar.rightButton as ImageView).apply {
            // The refresh icon is hidden by default in the toolbar layout handling and is made
            // visible here.
            setImageResource(R.drawable.ic_refresh); visibility = View.VISIBLE
            contentDescription = "刷新"
            setOnClickListener(OwnerClickListener(this@QzOwnerActivity, 1))
        }
        // Each view gets its own OwnerClickListener with a distinct integer from 0 to 8, so one
        // listener class serves all of them.
        binding.rightText.setOnClickListener(OwnerClickListener(this, 2))
        binding.subtitleText.setOnClickListener(OwnerClickListener(this, 3))
        binding.actionLayout.setOnClickListener(OwnerClickListener(this, 4))
        (binding.dividerView as LinearLayout).setOnClickListener(OwnerClickListener(this, 5))
        binding.imageLayout.setOnClickListener(OwnerClickListener(this, 6))
        binding.countText.setOnClickListener(OwnerClickListener(this, 7))
        binding.authorText.setOnClickListener(OwnerClickListener(this, 8))

        // Listeners are wired first, but a logged-out user leaves before loadOwner runs, so no
        // load starts in that case.
        if (!AppPrefs.isLoggedIn()) {
            UrlRouter.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish(); return
        }
        loadOwner()
    }

    /**
     * Ignores calls while loading is true, so repeated refresh taps don't launch a second job.
     */
    fun loadOwner() {
        if (loading) return; loading = true
        // Because lifecycleScope is used, the job is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            QzOwnerLoadJob(this@QzOwnerActivity).invoke()
        }
    }

    /**
     * Hides the earnings sections and the link views, then reuses bottomDivider as the only
     * visible text.
     */
    fun showTip(tip: String) {
        UrlRouter.setVisible(binding.bottomLayout, false); UrlRouter.setVisible(binding.contentLayout, false)
        UrlRouter.setVisible(binding.footerLayout, false); UrlRouter.setVisible(binding.rightText, false)
        UrlRouter.setVisible(binding.authorText, false)
        UrlRouter.setVisible(binding.bottomDivider as TextView, true)
        (binding.bottomDivider as TextView).text = tip
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val INITIAL_STATE = 0
        /**
         * Exposed as a static method for Java callers. It renders whatever state holds at the
         * moment of the call.
         */
        @JvmStatic
        fun showQzOwner(activity: QzOwnerActivity) {
            with(activity) {
                when {
                    // Only mode "ok" fills in the circle's figures. Any other mode ends up in
                    // showTip.
                    state.mode == "ok" -> {
                        UrlRouter.setVisible(binding.bottomDivider as TextView, false)
                        UrlRouter.setVisible(binding.countText, false)
                        UrlRouter.setVisible(binding.tagLayout, true)
                        val c = state.circle
                        ImageLoader.roundCorners(binding.iconImage)
                        ImageLoader.showImageDefault(binding.iconImage, c.logo, 0, 28)
                        binding.summaryText.text = c.name
                        binding.statusText.text = "帐期 ${c.payDays} 天 · 分成 ${NavHelper.formatAmount((c.fee))}%"
                        // The switch control appears only when more than one circle is owned. With
                        // a size of 1 it is hidden, and with 2 it is shown.
                        UrlRouter.setVisible(binding.rightText, state.owned.size > 1)
                        UrlRouter.setVisible(binding.bottomLayout, true)
                        (binding.topDivider as TextView).text = NavHelper.formatAmount(c.totalCommission)
                        binding.leftText.text = "包含未分成佣金 ${NavHelper.formatAmount(c.incomePending)} 元"
                        UrlRouter.setVisible(binding.contentLayout, true)
                        binding.titleText.text = "可提现收入 ${NavHelper.formatAmount((c.income))} 元"
                        binding.subtitleText.text = if (state.conf.autoWallet) "自动结算" else "立即提现"
                        // With autoWallet false and canCash false the cash button drops to 0.4
                        // alpha. Its click listener stays attached either way.
                        binding.subtitleText.alpha = if (state.conf.autoWallet || c.canCash) 1f else 0.4f
                        UrlRouter.setVisible(binding.footerLayout, true)
                        binding.timeText.text = c.cashCount.toString()
                        binding.detailText.text = c.orderCount.toString()
                        binding.priceText.text = c.members.toString()
                        // The link stays hidden for an empty or whitespace-only url.
                        UrlRouter.setVisible(binding.authorText, !c.url.isBlank())
                    }
                    // tagLayout is hidden in both non-ok branches before showTip runs.
                    state.mode == "review" -> { UrlRouter.setVisible(binding.tagLayout, false); showTip("圈子审核中，暂时还没有收益") }
                    else -> { UrlRouter.setVisible(binding.tagLayout, false)
                        // Mode "none" gets the no-circle tip. Any other mode that is neither "ok"
                        // nor "review" gets the not-owner tip.
                        showTip(if (state.mode == "none") "您还没有圈子" else "您不是该圈子的圈主")
                        // The create entry shows only when canCreate is true, and only in this
                        // branch. The ok branch always hides it.
                        UrlRouter.setVisible(binding.countText, state.canCreate) }
                }
            }
        }
    }
}
