/*
 * Runs a DIY page on its own. onCreate binds the layout's views, stacks a full-size FrameLayout
 * over the root for FloatingMenu, and reads type, key, id and fall from the intent. load starts a
 * new DiyPageLoader on the lifecycle scope each time it is called: from onCreate, from
 * pull-to-refresh, or from openPage. openPage swaps the page key and reloads, and the companion's
 * static openPage forwards to it.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.DiyPageLoader
import app.ui.FloatingMenu
import app.ui.binding.ToolbarBinding
import cn.velbedex.R
import kotlinx.coroutines.launch

/** 自定义（DIY）页面作为独立页面：页面类型 type、页键 key；加载失败时按 id/fall 打开详情。 */
class DiyActivity : BaseActivity() {
    class Binding(
        val mRoot: FrameLayout, val bg: ImageView, val bar: ToolbarBinding, val iconRow: LinearLayout,
        val refreshLayout: SwipeRefreshLayout, val scrollView: ScrollView, val blocks: LinearLayout,
        val loading: ProgressBar, val empty: TextView,
    )

    lateinit var b: Binding
    lateinit var fabHelper: FloatingMenu
    var type = ""
    var key = ""
    var id = 0
    /**
     * Null when the intent has no fall extra, whereas type and key default to empty strings.
     */
    var fallParam: String? = null
    var redirected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diy)
        val root = findViewById<FrameLayout>(R.id.diy_root)
        b = Binding(
            root, findViewById(R.id.bg), ToolbarBinding.bind(findViewById(R.id.bar)), findViewById(R.id.diy_icons),
            findViewById(R.id.refresh), findViewById(R.id.scroll), findViewById(R.id.blocks),
            findViewById(R.id.loading), findViewById(R.id.empty),
        )
        // The floating button draws in a layer of its own above the page (it clears its layer).
        val fabLayer = FrameLayout(this)
        // Added after the inflated children, so this layer draws above them.
        root.addView(fabLayer, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        fabHelper = FloatingMenu(this, fabLayer)
        type = intent.getStringExtra("type") ?: ""
        key = intent.getStringExtra("key") ?: ""
        id = intent.getIntExtra("id", 0)
        fallParam = intent.getStringExtra("fall")
        b.refreshLayout.setOnRefreshListener { load() }
        load()
    }

    fun load() {
        lifecycleScope.launch { DiyPageLoader(this@DiyActivity).load() }
    }

    /** 切换到同一页面类型下的另一个页键。 */
    fun openPage(pageKey: String) {
        // type stays the same; only the key changes before the reload.
        key = pageKey
        load()
    }

    companion object {
        const val DEFAULT_INT = 0

        @JvmStatic
        fun openPage(activity: DiyActivity, pageKey: String) = activity.openPage(pageKey)
    }
}
