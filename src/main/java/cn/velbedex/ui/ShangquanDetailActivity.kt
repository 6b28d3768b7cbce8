/*
 * Shows a business-district store. onCreate wires the bar and views, shows the progress bar and
 * launches loadShangquanDetail. bindDetail then writes the loaded detail, its goods url and the
 * content rows into this activity. The favourite and follow labels and the phone and share buttons
 * are set from that detail, and the follow tap waits until detail exists. openEntry starts
 * StoreServiceActivity for this shopId, and selectTab scrolls to a child of the content column.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import app.model.ShangquanBlock
import app.model.ShangquanBlockItem
import app.model.ShangquanDetail
import app.ui.ActivityUiHelper
import app.ui.ClickDispatcher2
import app.ui.ClickRouter
import app.ui.DetailActionClickListener
import app.ui.ShangquanClickListener
import app.ui.ShangquanItemClickListener
import app.ui.UrlRouter
import app.ui.binding.BarBinding
import app.ui.loadShangquanDetail
import app.ui.toggleFollow
import cn.velbedex.R
import kotlinx.coroutines.launch

/**
 * 商圈商家详情（extras id、title）：资料、关注、收藏、分享、电话与门店服务入口。
 */
class ShangquanDetailActivity : BaseActivity() {

    /** The views the loaders reach through `binding` and `b`. */
    class Views(val sqProgress: ProgressBar, val nameText: TextView, val statusText: TextView,
                @JvmField val scrollView: ScrollView, val content: LinearLayout) {
        /**
         * The same ProgressBar as sqProgress, under a second name.
         */
        @JvmField val progressBar: ProgressBar = sqProgress
    }

    lateinit var binding: Views
    /**
     * binding and b hold one Views instance, assigned together in onCreate.
     */
    lateinit var b: Views
    @JvmField var shopId = 0
    val sid get() = shopId
    /** The store's web page, offered when the load fails. */
    var url = ""
    @JvmField var detail: ShangquanDetail? = null
    private lateinit var bar: BarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        setContentView(R.layout.activity_shangquan_detail)
        bar = BarBinding.bind(findViewById(R.id.bar))
        // nameText holds the sqFav view and statusText the sqFollow view, and bindDetail writes
        // the favourite and follow labels into them.
        binding = Views(findViewById(R.id.sqProgress), findViewById(R.id.sqFav), findViewById(R.id.sqFollow),
            findViewById(R.id.sqScroll), findViewById(R.id.sqContent))
        b = binding
        // shopId is 0 when the "id" extra is missing, and every service entry passes it on.
        shopId = intent.getIntExtra("id", 0)
        bar.title.text = intent.getStringExtra("title").orEmpty()
        bar.backButton.setOnClickListener(ShangquanClickListener(this, 0))
        bar.title.setOnClickListener(ShangquanClickListener(this, 6))
        binding.nameText.setOnClickListener(ShangquanClickListener(this, 7))
        binding.statusText.setOnClickListener {
            // Taps before the detail loads are ignored. Once it has loaded, a logged-out user is
            // sent to login instead of toggling.
            val d = detail ?: return@setOnClickListener
            if (!AppPrefs.isLoggedIn()) startActivity(Intent(this, LoginActivity::class.java))
            else lifecycleScope.launch { toggleFollow(d) }
        }
        UrlRouter.setVisible(binding.sqProgress, true)
        lifecycleScope.launch { loadShangquanDetail() }
    }

    /** A store service page (order, pay, claim, publish, earn, vip, join) of this shop. */
    fun openEntry(type: String, title: String) {
        startActivity(Intent(this, StoreServiceActivity::class.java).putExtra("type", type)
            .putExtra("id", shopId).putExtra("title", title))
    }

    fun openAction(type: String, title: String) = openEntry(type, title)

    /** Scrolls to the section at position. */
    fun selectTab(position: Int) {
        // position counts every child of content alike: store rows, block titles and item rows. An
        // index past the end returns without scrolling.
        val section = binding.content.getChildAt(position) ?: return
        binding.scrollView.smoothScrollTo(0, section.top)
    }

    fun dialPhone(tel: String) = ActivityUiHelper.dialPhone(this, tel)

    fun showToast(msg: String) = UrlRouter.showToast(this, msg)

    companion object {
        @JvmField val INITIAL_VALUE = 0

        @JvmStatic
        fun bindDetail(activity: ShangquanDetailActivity, detail: ShangquanDetail) {
            // Storing detail first is what lets the follow tap act from now on.
            activity.detail = detail
            val store = detail.store
            activity.url = detail.goodsUrl
            activity.bar.title.text = store.name
            val content = activity.binding.content
            // Clearing first makes a repeated bind replace the rows rather than append to them.
            content.removeAllViews()
            // Blank fields are skipped but keep their index. With a blank slogan, the intro row
            // still passes i = 2 to its listener.
            for ((i, text) in listOf(store.name, store.slogan, store.intro, store.addr, store.tel).withIndex()) {
                if (text.isBlank()) continue
                val row = TextView(activity)
                row.text = text
                row.setPadding(32, 16, 32, 16)
                row.setOnClickListener(ShangquanItemClickListener(activity, i, 0))
                content.addView(row)
            }
            // The store's blocks (services, members, ...): the title opens the block's more-link, each item its own entry.
            for (block in detail.blocks.filterIsInstance<ShangquanBlock>()) {
                content.addView(TextView(activity).apply {
                    text = block.title
                    setPadding(32, 24, 32, 8)
                    setOnClickListener(ClickDispatcher2(activity, 22, block))
                })
                // Entries that are not ShangquanBlockItem are dropped, and each item row carries
                // its block's key.
                for (item in block.items.filterIsInstance<ShangquanBlockItem>()) content.addView(TextView(activity).apply {
                    text = item.name
                    setPadding(48, 12, 32, 12)
                    setOnClickListener(ClickRouter(activity, block.key, item, 29))
                })
            }
            // Both labels show the state as loaded.
            activity.binding.nameText.text = if (detail.favorited) "已收藏" else "收藏"
            activity.binding.statusText.text = if (detail.followed) "已关注" else "关注"
            // sqTel and sqShare are looked up directly rather than through Views.
            activity.findViewById<TextView>(R.id.sqTel).setOnClickListener(DetailActionClickListener(activity, store, 1))
            activity.findViewById<TextView>(R.id.sqShare).setOnClickListener(DetailActionClickListener(activity, store, 0))
        }
    }
}
