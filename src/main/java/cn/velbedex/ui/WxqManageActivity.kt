package cn.velbedex.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.velbedex.R
import kotlinx.coroutines.launch
import app.api.AppPrefs
import app.api.ThemeColors
import app.model.WxqMineItem
import app.ui.IndexCallback
import app.ui.PaginationScrollListener
import app.ui.ServiceListAdapter
import app.ui.WxqManageClickListener
import app.ui.binding.BarBinding
import app.ui.loadWxqManage

/**
 * 我的微信群：按 tab（all、pending、expired）分页列出自己发布的群，可编辑、删除；管理员可进审核页。
 */
class WxqManageActivity : BaseActivity() {

    class Toolbar(val btnMore: ImageView)

    /** The views the loaders reach through `binding`. */
    class Views(val toolbar: Toolbar, val segBox: View, val seg: ViewGroup, val progress: ProgressBar,
                val progressBar: SwipeRefreshLayout, val list: RecyclerView)

    lateinit var binding: Views
    lateinit var adapter: ServiceListAdapter

    @JvmField var tab = "all"
    @JvmField var page = 1
    @JvmField var finished = false
    @JvmField var loadingMore = false
    @JvmField var refreshing = false
    val items = mutableListOf<WxqMineItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        setContentView(R.layout.activity_wxq_manage)
        ThemeColors.applyThemeTints(findViewById(R.id.wxmRoot))
        val bar = BarBinding.bind(findViewById(R.id.bar))
        bar.title.text = "我的微信群"
        bar.backButton.setOnClickListener(WxqManageClickListener(this, 0))
        binding = Views(Toolbar(findViewById(R.id.btn_more)), findViewById(R.id.wxmSegBox), findViewById(R.id.wxmSeg),
            findViewById(R.id.wxmProgress), findViewById(R.id.wxmRefresh), findViewById(R.id.wxmList))
        findViewById<View>(R.id.wxmPost).setOnClickListener(WxqManageClickListener(this, 1))
        // The adapter hands its first callback to the edit button, its second to the delete button
        // and its third to the row (ReviewClickListener's kinds 1, 2 and 0).
        adapter = ServiceListAdapter(IndexCallback(this, 1), IndexCallback(this, 2), IndexCallback(this, 0))
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(PaginationScrollListener(KIND_MANAGE, this))
        binding.progressBar.setOnRefreshListener { loadData() }
        tab = intent.getStringExtra("tab") ?: "all"
        loadData()
    }

    /** Reloads the list from page 1 for the current tab. */
    fun loadData() {
        page = 1
        binding.progress.visibility = View.VISIBLE
        lifecycleScope.launch { loadWxqManage() }
    }

    /** The status chips: tab value and label. */
    fun buildStatusOptions(activity: WxqManageActivity): List<Pair<String, String>> =
        listOf(Pair("all", "全部"), Pair("pending", "待审核"), Pair("expired", "已过期"))

    companion object {
        @JvmField val DEFAULT_INDEX = 0
        @JvmField val defaultCode = 0
        /** PaginationScrollListener's kind for this screen (its last branch). */
        const val KIND_MANAGE = 10
    }
}
