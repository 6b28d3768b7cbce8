/*
 * Team list screen built on GdListActivity; after the base onCreate, it calls
 * GdListActivity.abortCreate.
 */
package cn.velbedex.ui

import android.os.Bundle
import app.ui.FeedAdapter as GdTeamAdapter

/**
 * 股东团队列表页。
 */
class GdTeamActivity : GdListActivity() {

    private val teamItems = ArrayList<Any>()
    private val teamAdapter = GdTeamAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GdListActivity.abortCreate()
    }
}
