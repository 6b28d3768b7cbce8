/*
 * Distribution-order list page: on top of the shared list base it retitles the bar and attaches a
 * FeedAdapter to the list.
 */
package cn.velbedex.ui

import android.os.Bundle
import app.ui.FeedAdapter

/**
 * 股东分销订单列表页。
 */
class GdOrderActivity : GdListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bar.title.text = "分销订单"
        list.adapter = FeedAdapter(this)
    }
}
