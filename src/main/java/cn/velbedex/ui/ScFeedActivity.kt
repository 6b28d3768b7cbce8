/*
 * Shows a product feed filtered by the intent's extras, drawn by a ColumnFeedView inside the feed
 * container. onCreate builds one ScQuery from the extras, adds the feed's container view, attaches
 * its scroll listener and then loads page 1, in that order.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.model.DiyStyle
import app.model.ScOrder
import app.model.ScQuery
import app.ui.ColumnFeedView
import app.ui.ScFeedCategoryHandler
import app.ui.binding.ToolbarBinding
import app.ui.listener.ClickDispatcher
import cn.velbedex.R

/** 商品列表：按 store/group/order/tid/subtype 等条件筛选，两列瀑布流，顶部排序标签。 */
open class ScFeedActivity : BaseActivity() {
    class Binding(@JvmField val container: LinearLayout)

    lateinit var b: Binding
    lateinit var flow: ColumnFeedView
    lateinit var query: ScQuery
    @JvmField var categories: List<ScOrder> = emptyList()
    @JvmField var categoriesLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sc_feed)
        b = Binding(findViewById(R.id.feed_container))
        // The name extra, default 同城商城, is used both as the title and as the query's last field.
        val name = intent.getStringExtra("name") ?: "同城商城"
        val toolbar = ToolbarBinding.bind(findViewById(R.id.bar))
        (toolbar.titleView as TextView).text = name
        toolbar.backButton.setOnClickListener(ClickDispatcher(25, this))
        // Missing string extras become empty strings and missing numbers become 0; rec counts as
        // true only when it equals 1.
        query = ScQuery(
            intent.getStringExtra("store") ?: "", intent.getStringExtra("group") ?: "", intent.getStringExtra("order") ?: "",
            intent.getIntExtra("tid", 0), intent.getIntExtra("subtype", 0), intent.getIntExtra("subtype3", 0),
            intent.getIntExtra("rec", 0) == 1, intent.getStringExtra("kw") ?: "", intent.getIntExtra("bid", 0), name
        )
        flow = ColumnFeedView(this, query, DiyStyle(10, 10, 0), 10, 2, 10, ScFeedCategoryHandler(this, 0))
        // The feed fills the container's width and takes only the height it needs.
        b.container.addView(flow.container, LinearLayout.LayoutParams(-1, -2))
        flow.attachScrollListener()
        // Paging starts at 1.
        flow.loadPage(1)
    }

    companion object {
        const val DEFAULT_ID = 0
        const val DEFAULT_VALUE = 0
    }
}
