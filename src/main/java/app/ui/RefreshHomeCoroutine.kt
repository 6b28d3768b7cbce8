package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R

/** 下拉刷新：加载版块页，再把列表交给两个 Adapter。 */
suspend fun ForumFragment.refreshHome() {
    binding.swipeRefresh.isRefreshing = true
    binding.imageTwo.isRefreshing = true
    try {
        val page = ApiClient.instance.loadCommunity()
        // 视图已销毁时不再更新
        if (_binding == null) return
        viewState = page
        renderCategories()
        updateCommunityList()
        updateFollowList()
    } catch (error: Exception) {
        // The view may also be gone after a failed load.
        if (_binding == null) return
        val message = (error as? ApiException)?.message ?: "版块加载失败"
        // The error message becomes the only row in both lists.
        communityAdapter.setItems(listOf(TextItem(message, R.drawable.wtj)))
        followAdapter.setItems(listOf(TextItem(message, R.drawable.gzb)))
        UrlRouter.showToast(requireContext(), message)
    } finally {
        // _binding may be null by now, hence the null-checked calls.
        _binding?.swipeRefresh?.isRefreshing = false
        _binding?.imageTwo?.isRefreshing = false
    }
}

/*
 * The forum page's binding under the names this refresh reads: _binding is the view binding (null
 * once the view is gone); swipeRefresh and imageTwo are the community and follow lists' refresh
 * layouts of the live binding.
 */
private val ForumFragment._binding: app.ui.binding.FeedItemBinding? get() = binding
private val app.ui.binding.FeedItemBinding?.swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = this!!.communityRefresh
private val app.ui.binding.FeedItemBinding?.imageTwo: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = this!!.followRefresh
