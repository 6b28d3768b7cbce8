/*
 * Hosts a customizable home page whose content `ShopLoadTask` loads inside the fragment's
 * `lifecycleScope`. `onCreate` reads the "p" and "embed" arguments. `onCreateView` builds a
 * `DiyPageBinding`, and `onViewCreated` wires pull-to-refresh and starts the first load. After
 * that, `store` and `selectCategory` trigger reloads when the area or the shown page changes. The
 * `binding` field exists only between `onCreateView` and `onDestroyView`, while the other fields
 * live as long as the fragment instance.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.api.AppPrefs
import app.api.ThemeColors
import app.model.FabConfig
import app.ui.binding.ToolbarBinding
import app.ui.binding.DiyPageBinding
import cn.velbedex.R
import kotlinx.coroutines.launch

/**
 * 自定义首页
 */
class DiyFragment : Fragment(), SettingsStore {
    /**
     * Set in `onCreateView` and cleared in `onDestroyView`, so it is null whenever there is no
     * view; `selectCategory` returns early then, while `onViewCreated` asserts it is non-null.
     */
    var binding: DiyPageBinding? = null
    /**
     * Area of the last load, which `store` compares against to skip redundant reloads.
     */
    var areaId: Int = 0
    var embedded = false
    /**
     * Never reset, so the initial spinner and `loadData` call in `onViewCreated` run once per
     * fragment instance, even if the view is recreated.
     */
    var loadStarted = false
    var loading = false
    var diyData: FabConfig? = null

    /** 当前展示的页面 */
    var category = "home"

    /** 进入时的页面 */
    var initialCategory = "home"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or a missing or null "p" value all fall back to "home".
        category = arguments?.getString("p", "home") ?: "home"
        embedded = arguments?.getBoolean("embed") ?: false
        // Keeps the entry page after `selectCategory` changes `category`, so `contains2` still
        // matches both pages.
        initialCategory = category
    }

    /** 逐个取出必需的子 View，缺失时报出对应的 id。 */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_diy, container, false)
        // Tracks the id currently being looked up, so a failed lookup reports exactly that view.
        var id = R.id.bar
        val barView = ViewBindings.findChildViewById<View>(root, R.id.bar)
        if (barView != null) {
            val bar = ToolbarBinding.bind(barView)
            id = R.id.bg
            val bg = ViewBindings.findChildViewById<ImageView>(root, R.id.bg)
            if (bg != null) {
                id = R.id.blocks
                val blocks = ViewBindings.findChildViewById<LinearLayout>(root, R.id.blocks)
                if (blocks != null) {
                    id = R.id.bottomBar
                    val bottomBar = ViewBindings.findChildViewById<LinearLayout>(root, R.id.bottomBar)
                    if (bottomBar != null) {
                        id = R.id.empty
                        val empty = ViewBindings.findChildViewById<TextView>(root, R.id.empty)
                        if (empty != null) {
                            id = R.id.loading
                            val loadingBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.loading)
                            if (loadingBar != null) {
                                id = R.id.refresh
                                val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(root, R.id.refresh)
                                if (refresh != null) {
                                    id = R.id.scroll
                                    val scroll = ViewBindings.findChildViewById<ScrollView>(root, R.id.scroll)
                                    if (scroll != null) {
                                        // Assumes the layout's root is a `LinearLayout`; any other
                                        // root throws `ClassCastException` here.
                                        val rootLayout = root as LinearLayout
                                        binding = DiyPageBinding(rootLayout, bar, bg, blocks, bottomBar, empty,
                                            loadingBar, refresh, scroll)
                                        return rootLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if `R.id.empty` is absent, `id`
        // was last set to `R.id.empty` and that resource name appears in the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!
        val c = ThemeColors.palette
        ThemeColors.applyThemeTints(b.root)

        // Read before the first load so that later `store` calls compare against the area actually
        // loaded.
        areaId = AppPrefs.getCityId()
        // Every swipe calls `loadData` with the current `category` and `areaId`.
        b.refresh.setOnRefreshListener { loadData() }

        if (!loadStarted) {
            loadStarted = true
            b.loading.setVisible(true)
            loadData()
        }
    }

    override fun onDestroyView() {
        // Drops view references; code running after this must check `binding` for null.
        binding = null
        super.onDestroyView()
    }

    /** 城市变化时重新加载。 */
    override fun store(town: String, newAreaId: Int) {
        // Example: with `areaId` 5, `store(_, 5)` does nothing, while `store(_, 7)` stores 7 and
        // reloads. The `town` argument is ignored.
        if (newAreaId == areaId) return
        areaId = newAreaId
        loadData()
    }

    /**
     * Example: entered with "home" and switched to "shop", this matches both "diy-shop" and
     * "diy-home".
     */
    override fun contains2(target: String): Boolean = "diy-$category" == target || "diy-$initialCategory" == target

    /**
     * 加载自定义首页。
     */
    fun loadData() {
        // Launched in the fragment's `lifecycleScope`, so the task is cancelled when the fragment
        // is destroyed, not merely when its view is.
        lifecycleScope.launch { ShopLoadTask(this@DiyFragment).invokeSuspend() }
    }

    /**
     * 切换要展示的页面并重新加载。
     */
    fun selectCategory(p: String) {
        val b = binding ?: return
        // Blank input or the page already shown leaves everything unchanged.
        if (p.isBlank() || p == category) return
        category = p
        // Clears the old page's blocks and scrolls to the top before loading, so the previous
        // content is not shown under the spinner.
        b.blocks.removeAllViews()
        b.scroll.scrollTo(0, 0)
        b.empty.setVisible(false)
        b.loading.setVisible(true)
        loadData()
    }

    companion object {
        /** [selectCategory] in the static form the drawer's dispatcher (DispatchFunction) calls. */
        @JvmStatic
        fun selectCategory(fragment: DiyFragment, p: String) = fragment.selectCategory(p)
    }
}
