/*
 * Shows one order screen: onCreate inflates the layout, looks up each required child view in a
 * fixed order, and stores them in a ShapeModelHolder before installing the layout as the content
 * view. It then reads the order id and pay URL from the launching intent and sets up the toolbar,
 * whose action button reloads the order. loadOrder shows the progress bar and runs a
 * PtOrderLoadJob on the lifecycle scope, passing this activity. The job receives the whole
 * activity, so the public fields here are state it can read and write.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import cn.velbedex.R

import app.api.AppPrefs
import app.api.ThemeColors

import app.model.PtDetail
import app.model.PtMeta

import app.ui.PtOrderLoadJob
import app.ui.setVisible
import app.ui.showToast

import app.ui.binding.ShapeModelHolder
import app.ui.binding.ToolbarBinding

import views.ViewFinder as ViewLookup

class PtOrderActivity : BaseActivity() {

    /**
     * Assigned only once every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException, so loadOrder must not run before onCreate has set it.
     */
    lateinit var binding: ShapeModelHolder
    /**
     * Stays 0 when the intent carries no "id" extra, and onCreate treats any value of 0 or below
     * as no order.
     */
    var orderId = 0
    @JvmField
    var orderDetail: PtDetail? = null
    /**
     * Holds the value ThemeColors.getBrandColor returns, set just before the first load.
     */
    var screenMode = 0
    /**
     * Stays empty when the intent has no "pay_url" extra, because the intent value goes through
     * orEmpty.
     */
    var payUrl = ""

    @JvmField
    var orderCache = PtMeta()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        val view: View = layoutInflater.inflate(R.layout.activity_pt_order, null, false)
        // Binds every required child view; the id of the first missing one is reported
        var missingId = R.id.bar
        val barView = ViewLookup.findChild(view, R.id.bar)
        if (barView != null) {
            val toolbar = ToolbarBinding.bind(barView)
            missingId = R.id.ptOActions
            val actions = ViewLookup.findChild(view, R.id.ptOActions) as LinearLayout?
            if (actions != null) {
                missingId = R.id.ptOCopy
                val copyText = ViewLookup.findChild(view, R.id.ptOCopy) as TextView?
                if (copyText != null) {
                    missingId = R.id.ptONo
                    val noText = ViewLookup.findChild(view, R.id.ptONo) as TextView?
                    if (noText != null) {
                        missingId = R.id.ptOPrice
                        val priceText = ViewLookup.findChild(view, R.id.ptOPrice) as TextView?
                        if (priceText != null) {
                            missingId = R.id.ptOProgress
                            val progress = ViewLookup.findChild(view, R.id.ptOProgress) as ProgressBar?
                            if (progress != null) {
                                missingId = R.id.ptOSlot
                                val slot = ViewLookup.findChild(view, R.id.ptOSlot) as LinearLayout?
                                if (slot != null) {
                                    missingId = R.id.ptOState
                                    val stateText = ViewLookup.findChild(view, R.id.ptOState) as TextView?
                                    if (stateText != null) {
                                        missingId = R.id.ptOStateTip
                                        val stateTipText = ViewLookup.findChild(view, R.id.ptOStateTip) as TextView?
                                        if (stateTipText != null) {
                                            missingId = R.id.ptOTimes
                                            val times = ViewLookup.findChild(view, R.id.ptOTimes) as LinearLayout?
                                            if (times != null) {
                                                // Unlike the other lookups, ptOTrack's id is only
                                                // stored after this check fails, which gives the
                                                // same reported id.
                                                val track = ViewLookup.findChild(view, R.id.ptOTrack) as LinearLayout?
                                                if (track != null) {
                                                    val root = view as LinearLayout
                                                    val holder = ShapeModelHolder(0)
                                                    holder.root = root
                                                    holder.toolbar = toolbar
                                                    holder.actions = actions
                                                    holder.copyText = copyText
                                                    holder.noText = noText
                                                    holder.priceText = priceText
                                                    holder.progress = progress
                                                    holder.slot = slot
                                                    holder.stateText = stateText
                                                    holder.stateTipText = stateTipText
                                                    holder.times = times
                                                    holder.track = track
                                                    // binding is set before setContentView and the tint
                                                    // pass, since both the tint call and loadOrder read
                                                    // through it.
                                                    binding = holder
                                                    setContentView(root)
                                                    ThemeColors.applyThemeTints(binding.root as LinearLayout)

                                                    orderId = intent.getIntExtra("id", 0)
                                                    // A missing extra becomes "" instead of null, so
                                                    // payUrl never holds null.
                                                    payUrl = intent.getStringExtra("pay_url").orEmpty()

                                                    ((binding.toolbar as ToolbarBinding).tvTitle as TextView).setText("跑腿订单")
                                                    ((binding.toolbar as ToolbarBinding).imgBack as ImageView).setOnClickListener { finish() }
                                                    ((binding.toolbar as ToolbarBinding).btnAction as ImageView).setImageResource(R.drawable.ic_refresh)
                                                    ((binding.toolbar as ToolbarBinding).btnAction as ImageView).contentDescription = "刷新"
                                                    ((binding.toolbar as ToolbarBinding).btnAction as ImageView).setVisible(true)
                                                    ((binding.toolbar as ToolbarBinding).btnAction as ImageView).setOnClickListener { loadOrder() }

                                                    // finish() does not end onCreate by itself, so the
                                                    // return is what keeps loadOrder from running for an
                                                    // invalid id.
                                                    if (orderId <= 0) {
                                                        showToast("订单不存在")
                                                        finish()
                                                        return
                                                    }
                                                    screenMode = ThemeColors.getBrandColor(this)
                                                    // The first load happens only after a valid id is
                                                    // known and the toolbar refresh button is wired to
                                                    // the same method.
                                                    loadOrder()
                                                    return
                                                }
                                                missingId = R.id.ptOTrack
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
        // Only reached when some lookup returned null; every successful path returns earlier.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Called once from onCreate and again on each refresh tap; each call starts a new job without
     * checking for one still running.
     */
    fun loadOrder() {
        (binding.progress as ProgressBar).setVisible(true)
        // Coroutines in lifecycleScope are cancelled when the activity is destroyed, so a pending
        // load ends with the screen.
        lifecycleScope.launch { PtOrderLoadJob(this@PtOrderActivity)() }
    }


    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val INITIAL_VALUE = 0
        const val classInit = 0
        const val REQUEST_CODE = 0
    }
}
