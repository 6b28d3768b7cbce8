package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import app.model.FeedItem
import app.model.FeedPage
import app.ui.binding.FeedListBinding
import app.ui.PostAdapter as LocalCenterAdapter
import app.ui.ItemListState as BannerRow
import app.ui.ItemWrapper3 as ThreadItem
import app.ui.ItemWrapper2 as PostFeedItem
import cn.velbedex.R
import app.ui.UrlRouter.setVisible
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FeedFragment : Fragment(), SettingsStore {
    var binding: FeedListBinding? = null
    lateinit var adapter: LocalCenterAdapter
    val items = ArrayList<FeedItem>()
    var tab = "recommend"
    var forumId = 0
    var cityId = 0
    var categoryId = 0
    var userId = 0
    var town = ""
    var order = "lastpost"
    var keyword = ""
    var page = 1
    var hasMore = false
    var loading = false
    private var loaded = false
    private var resumed = false
    private var loadJob: Job? = null

    var recommendations: List<Any?> = emptyList<Any>()

    private fun loadMore() {
        if (!loading && hasMore) {
            // page is advanced before loadFeed because the request reads it.
            page++
            adapter.setLoadState(2)
            loadFeed()
        }
    }

    suspend fun searchPage(): FeedPage {
        val result = ApiClient.search(page, keyword, "all", false)
        // Merged in order: stickies, then threads, then posts.
        val list = result.stickies + result.threads + result.posts
        return FeedPage(page, 198, "search", list, result.hasMore)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = this.arguments
        if (args != null) {
            tab = args.getString("tab", "recommend")
            forumId = args.getInt("fid", 0)
            cityId = args.getInt("city", 0)
            categoryId = args.getInt("cat", 0)
            town = args.getString("town", "") ?: ""
            order = args.getString("order", "lastpost") ?: "lastpost"
            keyword = args.getString("kw", "") ?: ""
            userId = args.getInt("uid", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_feed, container, false)
        // Resource id of the view being looked up, reported if it is missing
        var id = R.id.empty
        val empty = v.findViewById<TextView>(R.id.empty)
        if (empty != null) {
            id = R.id.list
            val list = v.findViewById<RecyclerView>(R.id.list)
            if (list != null) {
                id = R.id.progress
                val progress = v.findViewById<ProgressBar>(R.id.progress)
                if (progress != null) {
                    id = R.id.refresh
                    val refresh = v.findViewById<SwipeRefreshLayout>(R.id.refresh)
                    if (refresh != null) {
                        // Assumes the layout root is a FrameLayout; any other root throws a
                        // ClassCastException.
                        val root = v as FrameLayout
                        binding = FeedListBinding(
                            root,
                            empty,
                            list,
                            progress,
                            refresh
                        )
                        return root
                    }
                }
            }
        }
        val resourceName = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no view is held after destruction. Callbacks check binding before reloading.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val firstResume = !resumed
        resumed = true
        // The first resume is skipped because onViewCreated already started a load. Later resumes refresh only
        // the mylocals tab, and only while the view exists and no load is running.
        if (!firstResume && tab == "mylocals" && binding != null && !loading) reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Items, banners and slides open through this fragment's PostReplyAction (kinds 0, 1 and
        // 2), the footer loads the next page, and a row's praise, phone and comment actions go to
        // MultiCaseLambda kind 1. Local rows get no long-press menu. The board shows in the
        // status line on the thread lists, and the community tab uses the compact cards.
        adapter = LocalCenterAdapter(
            PostReplyAction(this, 0),
            PostReplyAction(this, 1),
            { loadMore() },
            MultiCaseLambda(1, this),
            PostReplyAction(this, 2),
            null,
            tab == "community",
            tab in listOf("threads", "search", "mythreads", "myfavorites"),
            0
        )
        val b = binding!!
        b.list.setLayoutManager(LinearLayoutManager(requireContext()))
        b.list.setAdapter(adapter)
        b.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Triggers only while scrolling down with the list already at its bottom.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
            }
        })
        b.refresh.setOnRefreshListener { reload() }
        b.empty.setOnClickListener { reload() }
        // Loads once per fragment instance. A recreated view shows the rows already loaded; a load
        // still marked running starts again, as one that ended while the view was gone left its
        // rows unused.
        if (!loaded) {
            loaded = true
            reload()
        } else if (loading) {
            reload()
        } else {
            updateList(if (hasMore) 1 else 3)
        }
    }

    private fun loadFeed() {
        // Prevents overlapping requests, since the scroll, refresh and empty-view paths all call
        // this.
        if (loading) return
        loading = true

        // The full spinner appears only for a first page with nothing listed. Later pages use the
        // adapter's load state instead.
        if (page == 1) setVisible(binding!!.progress, items.isEmpty())

        loadJob = lifecycleScope.launch {
            loadForumList(this@FeedFragment)
        }
    }

    fun reload() {
        // page must be reset before updateList, which reads it to decide on the banner.
        page = 1
        loadJob?.cancel()
        loading = false
        items.clear()
        updateList(2)
        loadFeed()
    }

    fun updateList(loadState: Int) {
        val displayList = ArrayList<Any>()

        // The banner shows only on the recommend tab's first page, and only when there are
        // recommendations.
        if (page == 1 && tab == "recommend" && !recommendations.isEmpty()) {
            displayList.add(BannerRow(recommendations))
        }

        for (item in items) {
            // The community tab renders every item as a post, local ones included.
            if (item.isLocal() && tab != "community") {
                displayList.add(ThreadItem(item))
            } else {
                displayList.add(PostFeedItem(item))
            }
        }

        adapter.setItems(loadState, displayList)
        setVisible(
            binding!!.empty,
            items.isEmpty() && loadState != 2
        )
    }

    override fun contains2(target: String) = tab == target

    override fun store(newTown: String, cityId: Int) {
        this.cityId = cityId
        this.categoryId = 0
        this.town = newTown
        // Reloads only while the view exists, because loadFeed and updateList dereference binding.
        if (binding != null) reload()
    }

    companion object {
        /** Loads the next page for the scroll listener (ScrollDispatcher kind 10). */
        @JvmStatic
        fun appendNextPage(fragment: FeedFragment) = fragment.loadMore()
    }
}
