package cn.velbedex.ui

import android.widget.LinearLayout
import android.widget.ProgressBar
import app.ui.binding.JobItemBinding

/* PtMineActivity's names for two views of its binding (JobItemBinding built from activity_pt_mine). */
val JobItemBinding.ptMProgress: ProgressBar get() = tags as ProgressBar
val JobItemBinding.ptMSeg: LinearLayout get() = pics
/* PtMineOrderLoader's names for the refresh layout and the empty text. */
val JobItemBinding.ptMRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = top as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
val JobItemBinding.ptMEmpty: android.widget.TextView get() = company
