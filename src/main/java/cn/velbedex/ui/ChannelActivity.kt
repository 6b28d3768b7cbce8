/*
 * Lists a channel's posts. onCreate reads chan, cat, kw and name from the intent, gathers the
 * views into a HouseCardHolder, wires the search field, two buttons and the scroll listener, then
 * loads page 1. loadPage guards with loading and runs a ChannelLoadTask in the lifecycle scope.
 * renderChannel rebuilds the filter chips and publish button, and showResult sets the count line
 * and the empty hint. Row taps go through the adapter to the channel detail route.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.AppPrefs
import app.model.ChanCard
import app.model.ChanCat
import app.model.ChanEmpty
import app.model.ChanForm
import app.model.ChanMeta
import app.model.ChanSort
import app.recyclerview.scroll.ScrollDispatcher
import app.ui.ChannelClickListener
import app.ui.ChannelLoadTask
import app.ui.NavHelpersKt
import app.ui.ProductListAdapter
import app.ui.SearchEditorActionListener
import app.ui.SwitchClickListener
import app.ui.UrlRouter
import app.ui.binding.BarBinding
import app.ui.binding.HouseCardHolder
import cn.velbedex.R
import kotlinx.coroutines.launch

/**
 * 频道列表（extras chan、name、cat、kw）：分类与排序筛选、搜索、发布入口，分页加载。
 */
class ChannelActivity : BaseActivity() {

    /** The views ChannelLoadTask reaches through `b`. */
    class Views(val refreshLayout: SwipeRefreshLayout)

    lateinit var binding: HouseCardHolder
    lateinit var b: Views
    lateinit var state: ChanMeta
    @JvmField var channelId = ""
    /**
     * 0 when no cat extra is given; renderChannel shows binding.date only while category is not 0.
     */
    @JvmField var category = 0
    @JvmField var keyword = ""
    @JvmField var sort = ""
    var page = 1
    var loading = false
    /** More pages remain (ScrollDispatcher kind 5 reads it as getRefreshing()). */
    var refreshing = false
    /** A tap on a row (its picture, tel icon or body) opens the post in this channel. */
    val adapter = lazy {
        ProductListAdapter { c -> (c as ChanCard).let { NavHelpersKt.openChannelDetail(this, it.chan.ifBlank { channelId }, it.id, it.title) } }
    }
    /**
     * The form from the last renderChannel call; when it is null, openPublish sends an empty name
     * extra.
     */
    private var publish: ChanForm? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        setContentView(R.layout.activity_channel)
        val root = findViewById<LinearLayout>(R.id.chanRoot)
        val bar = BarBinding.bind(findViewById(R.id.bar))
        val list = findViewById<RecyclerView>(R.id.chanList)
        val refresh = findViewById<SwipeRefreshLayout>(R.id.chanRefresh)
        binding = HouseCardHolder(root, bar, findViewById<TextView>(R.id.chanEmpty), findViewById<LinearLayout>(R.id.chanCats),
            findViewById(R.id.chanCatBox), findViewById<LinearLayout>(R.id.chanSorts), findViewById<TextView>(R.id.chanCount),
            findViewById<TextView>(R.id.chanPublish), findViewById<TextView>(R.id.chanClear), findViewById<EditText>(R.id.chanSearch),
            list, findViewById<TextView>(R.id.chanDesc), refresh, findViewById<LinearLayout>(R.id.chanSearchBox), findViewById(R.id.chanSortBox))
        b = Views(refresh)
        channelId = intent.getStringExtra("chan").orEmpty()
        category = intent.getIntExtra("cat", 0)
        keyword = intent.getStringExtra("kw").orEmpty()
        bar.title.text = intent.getStringExtra("name").orEmpty()
        bar.backButton.setOnClickListener(ChannelClickListener(this, 1))
        (binding.name as EditText).setText(keyword)
        (binding.name as EditText).setOnEditorActionListener(SearchEditorActionListener(this, 2))
        binding.cardPrice.setOnClickListener(ChannelClickListener(this, 4))
        binding.date.setOnClickListener(ChannelClickListener(this, 0))
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter.value
        list.addOnScrollListener(ScrollDispatcher(5, this))
        // Pull to refresh asks for page 1; if a load is running, the guard in loadPage drops the
        // request.
        refresh.setOnRefreshListener { loadPage(1) }
        loadPage(1)
    }

    fun loadPage(page: Int) {
        if (loading) return
        loading = true
        // page changes only when the guard passes, so a dropped request leaves the current page as
        // it was.
        this.page = page
        lifecycleScope.launch { ChannelLoadTask(page, this@ChannelActivity)() }
    }

    fun openPublish() {
        startActivity(Intent(this, ChannelPublishActivity::class.java).putExtra("chan", channelId)
            .putExtra("name", publish?.title.orEmpty()))
    }

    /** The count line, or the empty hint when nothing is listed. */
    fun showResult(count: Int, empty: ChanEmpty?) {
        // Example: count 12 gives 共 12 条, and count 0 clears the line.
        binding.area.text = if (count > 0) "共 $count 条" else ""
        // The hint uses empty.title, falling back to empty.text when the title is blank; a null
        // empty clears it.
        binding.address.text = if (empty == null) "" else empty.title.ifBlank { empty.text }
        // The hint is visible only when count is 0, even if its text is blank.
        UrlRouter.setVisible(binding.address, count == 0)
    }

    companion object {
        @JvmField val ZERO = 0

        /** The category and sort chips and the publish button. */
        @JvmStatic
        fun renderChannel(activity: ChannelActivity, cats: List<*>, sorts: List<*>, publish: ChanForm?, empty: ChanEmpty?) {
            activity.publish = publish
            val catRow = activity.binding.actions
            // Both rows are cleared before rebuilding, so repeated calls replace the chips instead
            // of adding to them.
            catRow.removeAllViews()
            // filterIsInstance skips nulls and entries of other types, so only ChanCat items
            // become chips.
            for (c in cats.filterIsInstance<ChanCat>()) {
                val chip = TextView(activity)
                chip.text = c.name
                chip.isSelected = c.id == activity.category
                // Padding is in raw pixels, not dp, so chips look smaller on denser screens.
                chip.setPadding(24, 12, 24, 12)
                chip.setOnClickListener(SwitchClickListener(activity, 12, c))
                catRow.addView(chip)
            }
            val sortRow = activity.binding.tags
            sortRow.removeAllViews()
            for (s in sorts.filterIsInstance<ChanSort>()) {
                val chip = TextView(activity)
                chip.text = s.name
                // sort starts as "", so a sort whose key is empty shows as selected until another
                // sort is chosen.
                chip.isSelected = s.key == activity.sort
                chip.setPadding(24, 12, 24, 12)
                chip.setOnClickListener(SwitchClickListener(activity, 13, s))
                sortRow.addView(chip)
            }
            UrlRouter.setVisible(activity.binding.date, activity.category != 0)
            (activity.binding.cardPrice as TextView).text = publish?.button.orEmpty().ifBlank { "发布" }
            // The button is hidden whenever publish is null, so the 发布 fallback shows only for a
            // form whose button text is blank.
            UrlRouter.setVisible(activity.binding.cardPrice, publish != null)
        }
    }
}
