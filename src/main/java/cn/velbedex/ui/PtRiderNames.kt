/*
 * Gives PtRiderActivity readable names for the generic fields of ActivityListBinding, plus a
 * helper that replaces FeedAdapter2's rows. Each property returns one binding field on every read,
 * casting it where the declared type is wider, so a view of another type fails with
 * ClassCastException only when that property is read. Nothing is cached.
 */
package cn.velbedex.ui

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.ActivityListBinding
import app.ui.binding.BarBinding

/*
 * PtRiderActivity's names for the views of its binding (ActivityListBinding built by its second
 * constructor from res/layout/activity_pt_rider.xml, whose fields follow the ids in name order).
 */
val ActivityListBinding.bar: BarBinding get() = owner as BarBinding
val ActivityListBinding.ptGate: LinearLayout get() = headerRow
val ActivityListBinding.ptGateBtn: TextView get() = titleText
val ActivityListBinding.ptGateTips: TextView get() = subtitleText
val ActivityListBinding.ptGateTitle: TextView get() = detailText
val ActivityListBinding.ptProfile: LinearLayout get() = sectionRow
val ActivityListBinding.ptRCan: TextView get() = countText
val ActivityListBinding.ptRDone: TextView get() = statusText
val ActivityListBinding.ptREmpty: TextView get() = moreText
val ActivityListBinding.ptRLinks: LinearLayout get() = footerRow
/**
 * ptRList, ptRProgress, ptRRefresh, ptRSeg, ptRTotal and ptRWorkBtn depend on such casts, so the
 * layout's view at each position must have that class.
 */
val ActivityListBinding.ptRList: RecyclerView get() = divider as RecyclerView
val ActivityListBinding.ptRName: TextView get() = timeText
val ActivityListBinding.ptRNot: TextView get() = noteText
val ActivityListBinding.ptRProgress: ProgressBar get() = progressBar as ProgressBar
val ActivityListBinding.ptRRank: TextView get() = stateText
val ActivityListBinding.ptRRefresh: SwipeRefreshLayout get() = captionText as SwipeRefreshLayout
val ActivityListBinding.ptRSeg: LinearLayout get() = iconView as LinearLayout
val ActivityListBinding.ptRToday: TextView get() = badgeText
val ActivityListBinding.ptRTotal: TextView get() = dividerEnd as TextView
val ActivityListBinding.ptRWorkBtn: TextView get() = actionView as TextView

/* PtRiderActivity's name for replacing the adapter's rows. */
fun app.ui.FeedAdapter2.submitList(list: List<Any?>) {
    // Replaces every row and redraws the whole list with notifyDataSetChanged; an empty list
    // leaves the adapter with no rows.
    items.clear()
    items.addAll(list)
    notifyDataSetChanged()
}
