/*
 * Shows the forum home screen with two tabs: a community panel that pairs a category rail with a
 * board list, and a follow panel with stats and followed or recommended boards. onCreateView
 * builds the binding, and onViewCreated then wires the adapters and listeners. After that it
 * either starts a load or, if one already started, redraws from the kept viewState.
 * renderCategories, updateCommunityList and updateFollowList all read viewState and categoryIndex,
 * so they must run again after either changes. Board rows open the thread list and record history,
 * while follow toggles require login and run in the fragment's lifecycleScope.
 */
package app.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.AppPrefs
import app.model.Board
import app.model.CommunityPage
import app.model.CommunityStats
import app.ui.binding.FeedItemBinding
import androidx.core.content.ContextCompat as ColorCompat
import cn.velbedex.R
import cn.velbedex.ui.FollowActivity
import cn.velbedex.ui.LoginActivity
import cn.velbedex.ui.MainActivity
import cn.velbedex.ui.ThreadsActivity
import kotlinx.coroutines.launch

class ForumFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every method here dereferences it with !!,
     * so calling one while no view exists throws.
     */
    var binding: FeedItemBinding? = null
    /**
     * Starts as an empty page with zero stats, so the rail and lists can be drawn before any data
     * arrives; they are built only from this value.
     */
    @JvmField
    var viewState: CommunityPage = CommunityPage(
        false, CommunityStats(0, 0, 0, 0, 0, 0),
        emptyList(), emptyList(), emptyList(), emptyList(),
    )
    /**
     * Selected rail entry: 0 is the fixed first entry, and any n above 0 means viewState.tree[n -
     * 1].
     */
    @JvmField
    var categoryIndex: Int = 0
    /**
     * Set by fetchData and kept across view recreation, so onViewCreated fetches only for the
     * first view and otherwise redraws from viewState.
     */
    var loadStarted: Boolean = false
    /**
     * Refilled by renderCategories with one RailItem per rail entry, in the same order as the
     * category indices.
     */
    @JvmField
    val tabViews = ArrayList<RailItem>()
    /**
     * Both adapters get the same open and follow callbacks; only followAdapter gets a third
     * callback, which opens FollowActivity.
     */
    lateinit var communityAdapter: ForumAdapter
    lateinit var followAdapter: ForumAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        communityAdapter = ForumAdapter(
            { openThreads(it) },
            { board, follow -> toggleFollow(board, follow) },
            null
        )
        followAdapter = ForumAdapter(
            { openThreads(it) },
            { board, follow -> toggleFollow(board, follow) },
            { startActivity(Intent(requireContext(), FollowActivity::class.java)) }
        )
        // The adapters are attached here, before the redraw path below calls setItems on them.
        binding!!.communityList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.communityList.adapter = communityAdapter
        binding!!.followList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.followList.adapter = followAdapter
        binding!!.tabCommunity.setOnClickListener { switchTab(0) }
        binding!!.tabFollow.setOnClickListener { switchTab(1) }
        // The menu button reaches the drawer only when the host is MainActivity; under any other
        // host the click does nothing.
        val open = View.OnClickListener { (activity as? MainActivity)?.openHistoryDrawer() }
        binding!!.btnMenu.setOnClickListener(open)
        binding!!.communityRefresh.setOnRefreshListener { fetchData() }
        binding!!.followRefresh.setOnRefreshListener { fetchData() }
        // Every new view starts on the follow tab, whatever tab the previous view showed.
        switchTab(1)
        // On a recreated view the data is already in viewState, so the rail and both lists are
        // rebuilt instead of fetching again.
        if (!loadStarted) {
            fetchData()
        } else {
            renderCategories()
            updateCommunityList()
            updateFollowList()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_forum, group, false)
        // id always holds the ID about to be looked up, so the exception below names the first
        // missing view; if cat_rail is absent, id is R.id.cat_rail when the chain stops.
        var id = R.id.btn_menu
        val btnMenu = view.findViewById<ImageView?>(R.id.btn_menu)
        if (btnMenu != null) {
            id = R.id.cat_rail
            val catRail = view.findViewById<LinearLayout?>(R.id.cat_rail)
            if (catRail != null) {
                id = R.id.community_list
                val communityList = view.findViewById<RecyclerView?>(R.id.community_list)
                if (communityList != null) {
                    id = R.id.community_panel
                    val communityPanel = view.findViewById<LinearLayout?>(R.id.community_panel)
                    if (communityPanel != null) {
                        id = R.id.community_refresh
                        val communityRefresh = view.findViewById<SwipeRefreshLayout?>(R.id.community_refresh)
                        if (communityRefresh != null) {
                            id = R.id.follow_list
                            val followList = view.findViewById<RecyclerView?>(R.id.follow_list)
                            if (followList != null) {
                                id = R.id.follow_refresh
                                val followRefresh = view.findViewById<SwipeRefreshLayout?>(R.id.follow_refresh)
                                if (followRefresh != null) {
                                    id = R.id.tab_community
                                    val tabCommunity = view.findViewById<LinearLayout?>(R.id.tab_community)
                                    if (tabCommunity != null) {
                                        id = R.id.tab_community_line
                                        val tabCommunityLine = view.findViewById<View?>(R.id.tab_community_line)
                                        if (tabCommunityLine != null) {
                                            id = R.id.tab_community_text
                                            val tabCommunityText = view.findViewById<TextView?>(R.id.tab_community_text)
                                            if (tabCommunityText != null) {
                                                id = R.id.tab_follow
                                                val tabFollow = view.findViewById<LinearLayout?>(R.id.tab_follow)
                                                if (tabFollow != null) {
                                                    id = R.id.tab_follow_line
                                                    val tabFollowLine = view.findViewById<View?>(R.id.tab_follow_line)
                                                    if (tabFollowLine != null) {
                                                        id = R.id.tab_follow_text
                                                        val tabFollowText = view.findViewById<TextView?>(R.id.tab_follow_text)
                                                        if (tabFollowText != null) {
                                                            // Reached only when all thirteen views were found;
                                                            // the root is cast to LinearLayout, so a different
                                                            // root type throws ClassCastException.
                                                            this.binding = FeedItemBinding(view as LinearLayout, btnMenu, catRail, communityList, communityPanel, communityRefresh, followList, followRefresh, tabCommunity, tabCommunityLine, tabCommunityText, tabFollow, tabFollowLine, tabFollowText)
                                                            return binding!!.root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references while the fragment itself lives on; loadStarted, viewState and
        // categoryIndex stay for the next view.
        binding = null
    }

    /**
     * Scales by screen density and truncates toward zero: 3 dp at density 1.5 gives 4.5, which
     * becomes 4.
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    /** [dpToPx] under the name the history drawer (ForumDrawerClick) calls. */
    fun dp(dp: Int): Int = dpToPx(dp)

    /**
     * loadStarted is set before the coroutine runs, so a view recreated during the load redraws
     * instead of starting a second load.
     */
    fun fetchData() {
        loadStarted = true
        lifecycleScope.launch { refreshHome() }
    }

    fun renderCategories() {
        val column = binding!!.catRail
        // The rail is rebuilt from scratch, so its views and tabViews are cleared together to keep
        // their indices aligned.
        column.removeAllViews()
        tabViews.clear()
        val categories = ArrayList<String>()
        // Fixed entry at index 0; tree names follow, so tree[i] sits at rail index i + 1.
        categories.add("推荐版块")
        categories.addAll(viewState.tree.map { it.name })
        for (index in categories.indices) {
            // Each rail row spans the full width and is 44 dp tall.
            val group = FrameLayout(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(44)
                )
            }
            val label = TextView(requireContext()).apply {
                text = categories[index]
                UrlRouter.setTextSizeRes(this, R.dimen.text_md)
                gravity = 17
                maxLines = 2
                // Only the entry at categoryIndex gets the ink color, bold type and a visible
                // indicator; all others use the sub color.
                setTextColor(ColorCompat.getColor(requireContext(), if (index == categoryIndex) R.color.g_ink else R.color.g_sub))
                if (index == categoryIndex) {
                    setTypeface(null, Typeface.BOLD)
                }
            }
            group.addView(label, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val indicator = View(requireContext()).apply {
                setBackgroundColor(ColorCompat.getColor(requireContext(), R.color.g_orange))
                layoutParams = FrameLayout.LayoutParams(
                    dpToPx(3),
                    dpToPx(14),
                    Gravity.CENTER_VERTICAL or Gravity.START
                ).apply {
                    marginStart = dpToPx(5)
                }
                visibility = if (index == categoryIndex) View.VISIBLE else View.INVISIBLE
            }
            group.addView(indicator)
            // The bottom divider is 1 raw pixel high, not converted with dpToPx.
            val divider = View(requireContext()).apply {
                setBackgroundColor(ColorCompat.getColor(requireContext(), R.color.g_line_light))
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1,
                    Gravity.BOTTOM
                )
            }
            group.addView(divider)
            // Each row's listener is built with that row's own index.
            group.setOnClickListener(PositionClickListener2(this, index, 4))
            column.addView(group)
            // Added in rail order, so tabViews[i] holds the label and indicator of rail entry i.
            tabViews.add(RailItem(label, indicator))
        }
    }

    fun updateCommunityList() {
        val items = ArrayList<Any>()
        // Index 0 lists the recommended boards, or a single placeholder row when there are none.
        if (categoryIndex == 0) {
            if (viewState.recommend.isEmpty()) {
                items.add(TextItem("没有推荐版块，看看其他分类吧", R.drawable.wtj))
            } else {
                viewState.recommend.forEach { items.add(BoardItem2(it)) }
            }
        } else {
            // getOrNull yields null when categoryIndex is past the end of the tree, which falls
            // through to the placeholder. For categoryIndex 2 the list shows tree[1].children; if
            // those are empty and tree[1].kind is not "group", tree[1] alone; otherwise the
            // placeholder.
            val selected = viewState.tree.getOrNull(categoryIndex - 1)
            // A category without children is listed itself, unless it is only a group
            val boards = selected?.children?.takeIf { it.isNotEmpty() }
                ?: selected?.takeIf { it.kind != "group" }?.let { listOf(it) }
                ?: emptyList()
            if (boards.isEmpty()) {
                items.add(TextItem("没有推荐版块，看看其他分类吧", R.drawable.wtj))
            } else {
                boards.forEach { items.add(BoardItem2(it)) }
            }
        }
        // setItems gets a fresh list on every call, so the shown rows always match the current
        // viewState and categoryIndex.
        communityAdapter.setItems(items)
    }

    fun updateFollowList() {
        val items = ArrayList<Any>()
        // The stats row and the DefaultBaseView item always lead the list, even when every other
        // list in viewState is empty.
        items.add(StatsState(viewState.stats))
        items.add(DefaultBaseView())
        if (viewState.favorite.isEmpty()) {
            // With no favorites, the placeholder text depends on whether recommendations exist,
            // and those recommendations follow it; if both are empty, only the two leading items
            // and the placeholder show.
            val emptyText = if (viewState.recommend.isNotEmpty()) {
                "您还没有关注版块，为您推荐以下版块"
            } else {
                "您还没有关注任何版块"
            }
            items.add(TextItem(emptyText, R.drawable.gzb))
            viewState.recommend.forEach { items.add(BoardItem2(it)) }
        } else {
            viewState.favorite.forEach { items.add(BoardItem2(it)) }
        }
        followAdapter.setItems(items)
    }

    fun switchTab(index: Int) {
        // Only 0 selects the community tab; any other index shows the follow tab.
        val showCommunity = index == 0
        UrlRouter.setVisible(binding!!.communityPanel, showCommunity)
        UrlRouter.setVisible(binding!!.followRefresh, !showCommunity)
        binding!!.tabCommunityText.setTextColor(
            ColorCompat.getColor(requireContext(), if (showCommunity) R.color.g_ink else R.color.g_sub)
        )
        binding!!.tabCommunityText.setTypeface(null, if (showCommunity) Typeface.BOLD else Typeface.NORMAL)
        binding!!.tabFollowText.setTextColor(
            ColorCompat.getColor(requireContext(), if (showCommunity) R.color.g_sub else R.color.g_ink)
        )
        binding!!.tabFollowText.setTypeface(null, if (showCommunity) Typeface.NORMAL else Typeface.BOLD)
        UrlRouter.setVisible(binding!!.tabCommunityLine, showCommunity)
        UrlRouter.setVisible(binding!!.tabFollowLine, !showCommunity)
        // When the follow tab is shown after a load has started, its refresh spinner is turned
        // off; the community spinner is left as it is.
        if (!showCommunity && loadStarted) {
            binding!!.followRefresh.isRefreshing = false
        }
    }

    fun openThreads(board: Board) {
        val intent = Intent(requireContext(), ThreadsActivity::class.java).apply {
            putExtra("fid", board.boardId)
            putExtra("name", board.name)
        }
        // The board is recorded in history before the thread list opens.
        AppPrefs.addBoardHistory(board.boardId, board.name)
        startActivity(intent)
    }

    fun toggleFollow(board: Board, follow: Boolean) {
        // Logged-out users are sent to LoginActivity and no follow request starts.
        if (!AppPrefs.isLoggedIn()) {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
            return
        }
        // The package-qualified name selects the top-level toggleFollow, not this member or the
        // companion's, and passes the fragment for it to act on.
        lifecycleScope.launch { app.ui.toggleFollow(board, follow, this@ForumFragment) }
    }

    companion object {
        /** toggleFollow in the static form the board rows' follow callbacks call. */
        @JvmStatic
        fun toggleFollow(fragment: ForumFragment, board: Board, follow: Boolean) = fragment.toggleFollow(board, follow)
    }
}
