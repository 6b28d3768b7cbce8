/*
 * Shows the e-tickets of one order, whose id comes from the oid extra. refresh guards with the
 * loading flag, shows progress and launches loadHdTicket; showRows then stores the order number,
 * lid and verify url, sets the tips and draws one tappable line per HdTicketRow. Row taps and the
 * verify button go to TicketActionHandler with modes 0 and 1, the bar and other buttons to
 * HdTicketClickListener, and openVerifyPage opens verifyUrl as a web page.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.velbedex.R
import kotlinx.coroutines.launch
import app.api.AppPrefs
import app.api.ThemeColors
import app.model.HdTicketRow
import app.model.HdTicketRows
import app.ui.HdTicketClickListener
import app.ui.SqNavigation
import app.ui.TicketActionHandler
import app.ui.binding.BarBinding
import app.ui.loadHdTicket

/**
 * 活动电子票：按 intent 中的 oid 加载订单的门票与核销码。
 */
class HdTicketActivity : BaseActivity() {

    /** The views LoadHdTicketCoroutine reaches through `binding`. */
    class Views(val moreButton: TextView, val hdProgress: ProgressBar, val badgeView: SwipeRefreshLayout, val rows: LinearLayout)

    lateinit var binding: Views

    @JvmField var ticketId = 0
    @JvmField var lid = 0
    @JvmField var loading = false
    @JvmField var orderNo = ""
    @JvmField var verifyUrl = ""
    @JvmField var recordUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        setContentView(R.layout.activity_hd_ticket)
        ThemeColors.applyThemeTints(findViewById(R.id.hdtRoot))
        val bar = BarBinding.bind(findViewById(R.id.bar))
        bar.title.text = "电子票"
        bar.backButton.setOnClickListener(HdTicketClickListener(this, 0))
        bar.btnAction.setOnClickListener(HdTicketClickListener(this, 1))
        // Argument order matches Views: more button, progress, the SwipeRefreshLayout, then the
        // row container.
        binding = Views(findViewById(R.id.hdtMore), findViewById(R.id.hdtProgress), findViewById(R.id.hdtRefresh), findViewById(R.id.hdtRows))
        findViewById<TextView>(R.id.hdtEvent).setOnClickListener(HdTicketClickListener(this, 2))
        binding.moreButton.setOnClickListener(HdTicketClickListener(this, 3))
        findViewById<TextView>(R.id.hdtVerify).setOnClickListener { TicketActionHandler(this, 1).invoke("") }
        binding.badgeView.setOnRefreshListener { refresh() }
        // Read before refresh, which starts the load; a missing extra leaves 0.
        ticketId = intent.getIntExtra("oid", 0)
        refresh()
    }

    fun refresh() {
        // Drops repeated calls, such as a pull-to-refresh, while loading is true.
        if (loading) return
        loading = true
        binding.hdProgress.visibility = View.VISIBLE
        lifecycleScope.launch { loadHdTicket() }
    }

    fun showRows(rows: HdTicketRows) {
        orderNo = rows.orderId
        lid = rows.lid
        verifyUrl = rows.writeoffUrl
        findViewById<TextView>(R.id.hdtTips).text = rows.tips
        binding.moreButton.text = "我的报名"
        // Clears the old rows first, so a reload replaces them instead of appending.
        binding.rows.removeAllViews()
        for (row in rows.items.filterIsInstance<HdTicketRow>()) {
            val tv = TextView(this)
            // Title, count and status, then the code's name, or the ticket if code or its name is
            // null; title A, num 2, status S, no code and ticket T give "A x2  S\nT".
            tv.text = row.title + " x" + row.num + "  " + row.statusText + "\n" + (row.code?.name ?: row.ticket)
            tv.setPadding(0, 16, 0, 16)
            tv.setOnClickListener { TicketActionHandler(this, 0).invoke(row) }
            binding.rows.addView(tv)
        }
    }

    companion object {
        @JvmStatic
        fun openVerifyPage(activity: HdTicketActivity) {
            SqNavigation.openWeb(activity, activity.verifyUrl, "核销页")
        }
    }
}
