/*
 * Builds a publish screen with two RecyclerViews, one vertical and one horizontal, an ad image and
 * a pull-to-refresh layout. onCreateView finds the five required child views and holds them in a
 * PicturePanel in binding. onViewCreated then wires that panel to adapters and listeners, and
 * onDestroyView drops it. The companion supplies a fixed list of publish types, and it sizes,
 * scales and loads the ad from a PublishAdCfg. The first load starts from onViewCreated.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.velbedex.R
import kotlinx.coroutines.launch
import app.api.ImageLoader
import app.filter.PicturePanel
import app.api.ThemeColors
import app.model.PublishAdCfg
import app.model.PublishType

class PublishFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! in this class assumes
     * it runs inside that window.
     */
    var binding: PicturePanel? = null
    lateinit var adapter: MultiTypeAdapter
    lateinit var topicAdapter: MultiTypeAdapter

    companion object {
        /**
         * Returns a fixed list of six entries and does not read the fragment argument. Only the
         * portal entry carries the extra web type and URL.
         */
        @JvmStatic
        fun getItems(fragment: PublishFragment): List<PublishType> =
            listOf(
                PublishType("thread", "发布帖子", "选择版块发帖"),
                PublishType("reply", "抢沙发", "回帖参与讨论"),
                PublishType("local", "同城信息", "招聘/房产/二手"),
                PublishType("lg_job", "发布招工", "同城零工·短期用工"),
                PublishType("lg_resume", "我要找活", "填写求职简历"),
                PublishType("portal", "投稿资讯", "网站资讯投稿", "web", "https://www.community.example/home.php?mod=spacecp&ac=article&mobile=2"),
            )

        /**
         * When the config is off, the ad is hidden and loses its click listener. Otherwise it is
         * shown, then sized, scaled and loaded from the config.
         */
        @JvmStatic
        fun bindAdView(fragment: PublishFragment, adCfg: PublishAdCfg) {
            if (!adCfg.on) {
                (fragment.binding!!.items as ImageView).visibility = android.view.View.GONE
                (fragment.binding!!.items as ImageView).setOnClickListener(null)
                return
            }
            (fragment.binding!!.items as ImageView).visibility = android.view.View.VISIBLE
            val dm = fragment.resources.displayMetrics
            val lp = (fragment.binding!!.items as ImageView).layoutParams
            // Width in the config is in dp: for example, 300 on a density 2.0 screen gives 600 px.
            // Zero or less fills the parent.
            lp.width = if (adCfg.width > 0) (adCfg.width * dm.density).toInt() else android.widget.LinearLayout.LayoutParams.MATCH_PARENT
            // Scale values crop and stretch map to CENTER_CROP and FIT_XY below; fit and any other
            // value use FIT_CENTER.
            val fitMode = adCfg.scale == "fit"
            // An explicit height wins. Without one, fit mode wraps the content and the other modes
            // use 120 dp, for example 360 px at density 3.0.
            lp.height = when {
                adCfg.height > 0 -> (adCfg.height * dm.density).toInt()
                // Paired with adjustViewBounds, which is set below only in this case, so the
                // view's height follows the image's aspect ratio.
                fitMode -> android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
                else -> (120 * dm.density).toInt()
            }
            (fragment.binding!!.items as ImageView).layoutParams = lp
            (fragment.binding!!.items as ImageView).adjustViewBounds = fitMode && adCfg.height <= 0
            (fragment.binding!!.items as ImageView).scaleType = when (adCfg.scale) {
                "crop" -> ImageView.ScaleType.CENTER_CROP
                "stretch" -> ImageView.ScaleType.FIT_XY
                else -> ImageView.ScaleType.FIT_CENTER
            }
            val imgUrl = adCfg.image
            // A blank image URL falls back to the bundled default drawable, and that drawable is
            // also passed to the loader.
            if (!imgUrl.isBlank()) {
                ImageLoader.showImageDefault(fragment.binding!!.items as ImageView, imgUrl, R.drawable.pub_ad_default)
            } else {
                (fragment.binding!!.items as ImageView).setImageResource(R.drawable.pub_ad_default)
            }
            (fragment.binding!!.items as ImageView).setOnClickListener(ClickDispatcher(adCfg, 27, fragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_publish, container, false)
        // Tracks the view that could not be found, for the error message below.
        var missingId = R.id.ad
        (androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(rootView, R.id.ad))?.also { ad ->
            missingId = R.id.back
            (androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(rootView, R.id.back))?.also { back ->
                missingId = R.id.list
                (androidx.viewbinding.ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.list))?.also { listView ->
                    missingId = R.id.refresh
                    (androidx.viewbinding.ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, R.id.refresh))?.also { refreshLayout ->
                        missingId = R.id.rvTopics
                        (androidx.viewbinding.ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rvTopics))?.also { topicsView ->
                            binding = PicturePanel(rootView as LinearLayout, ad, back, listView, refreshLayout, topicsView)
                            // Reached only when all five views exist, with binding set just
                            // before.
                            return rootView
                        }
                    }
                }
            }
        }
        // Thrown only if some view in the chain was null. missingId then names the first absent
        // one, for example R.id.list when ad and back exist.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped along with the view hierarchy; any later binding!! access throws
        // NullPointerException.
        binding = null
    }

    /**
     * Runs after onCreateView has set binding, so the !! accesses hold here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ThemeColors.applyThemeTints(binding!!.root as LinearLayout)
        adapter = MultiTypeAdapter(NavigationHandler(this, 0))
        (binding!!.otherProvider as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (binding!!.otherProvider as RecyclerView).adapter = adapter
        (binding!!.activity as RecyclerView).layoutManager = LinearLayoutManager(requireContext(), 0, false)
        // Orientation 0 on the layout manager above is LinearLayoutManager.HORIZONTAL, so this
        // adapter feeds the horizontal list.
        topicAdapter = MultiTypeAdapter(NavigationHandler(this, 1), 0.toByte())
        (binding!!.activity as RecyclerView).adapter = topicAdapter
        (binding!!.countProvider as ImageView).setOnClickListener(app.ui.listener.ClickDispatcher(21, this))
        (binding!!.lastKey as SwipeRefreshLayout).setOnRefreshListener(ActivityCallbacks(20, this))
        // Starts the initial load in the fragment's lifecycleScope once the views and listeners
        // are wired.
        lifecycleScope.launch { FeedRefreshTask(this@PublishFragment, false).run() }
    }
}
