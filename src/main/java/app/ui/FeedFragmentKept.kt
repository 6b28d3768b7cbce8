package app.ui

// Kept out of the build (listed in build-excludes/wip.txt): FeedFragment's adapter as first
// written, five Listener callbacks into LocalCenterActivity/CommunityActivity methods
// (openThread, openCircle, openPost, openUserList) that no activity in the tree has, and named
// arguments that PostAdapter's constructor doesn't take. FeedFragment.onViewCreated now builds
// the adapter with PostReplyAction/MultiCaseLambda instead; these lines are kept unchanged.
import cn.velbedex.ui.MainActivity as CommunityActivity

internal fun FeedFragment.keptAdapter(tab: String) {
        adapter = LocalCenterAdapter(
            Listener { item -> (requireActivity() as LocalCenterActivity).openThread(item) },
            Listener { item -> (requireActivity() as LocalCenterActivity).openCircle(item) },
            Listener { item -> (requireActivity() as CommunityActivity).openPost(item) },
            Listener { item ->
                val id = if (tab == "mythreads") item.getForumId() else item.getTid()
                (requireActivity() as LocalCenterActivity).openThread(id)
            },
            Listener { users -> (requireActivity() as LocalCenterActivity).openUserList(users) },
            showForum = tab in listOf("threads", "search", "mythreads", "myfavorites"),
            community = tab == "community"
        )
}
