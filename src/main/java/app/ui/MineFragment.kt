/*
 * Builds the user's own page: onCreateView collects the layout's views into a MainPageHolder, and
 * onViewCreated wires listeners, draws the menu grid and header, and starts loading the profile.
 * loadUserInfo fetches the profile in a coroutine, stores the login data, then redraws the header
 * and the recent list. The page is drawn from three sources: the app config, which decides which
 * boxes show; AppPrefs, which holds login state and stored name and avatar; and the fetched
 * profile, which holds counts and group. binding is non-null only between onCreateView and
 * onDestroyView, so code that may run after the view is gone must check it.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.MainPageHolder
import cn.velbedex.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.api.ApiClient
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import kotlinx.coroutines.launch
import app.model.GridItem
import app.model.NavItem
import app.model.Profile
import app.model.UiHelper
import app.ui.UrlRouter as ViewUtils

class MineFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; refreshHeader dereferences it with !!, so
     * callers that may outlive the view check it first.
     */
    var binding: MainPageHolder? = null
    /**
     * Last fetched profile, or null after a failed or uid-less fetch or a logout; the drawing code
     * then falls back to 0 counts and stored prefs.
     */
    @JvmField var profile: Profile? = null
    /**
     * Kept on the fragment instance rather than the view, so it survives view recreation; onResume
     * only redraws once a view has been set up.
     */
    private var started = false

    /**
     * r.first is the success flag and r.second the profile; only success with uid > 0 keeps the
     * profile and saves uid, the current token, name and avatar.
     */
    suspend fun loadUserInfo() {
        try {
            val r = ApiClient.fetchMyProfile()
            profile = if (r.first && r.second.uid > 0) r.second else null
            if (r.first && r.second.uid > 0) {
                val t = AppPrefs.getToken()
                AppPrefs.saveLogin(r.second.uid, t, r.second.username, r.second.avatar)
            }
            // lifecycleScope follows the fragment, not its view, so the fetch can finish after
            // onDestroyView; the profile is still updated, but drawing is skipped.
            if (binding == null) return
            refreshHeader()
            refreshRecent()
        } catch (e: Exception) {
            if (binding != null) refreshHeader()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_mine, container, false)
        // Looks up a required child view and fails the same way generated view bindings do
        fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val avatar = required<ImageView>(R.id.avatar)
        val btnLogin = required<TextView>(R.id.btn_login)
        val btnLogout = required<TextView>(R.id.btn_logout)
        val btnSettings = required<ImageView>(R.id.btn_settings)
        val headerBox = required<LinearLayout>(R.id.header_box)
        val menuContainer = required<LinearLayout>(R.id.menu_container)
        val nickname = required<TextView>(R.id.nickname)
        val recentBox = required<LinearLayout>(R.id.recent_box)
        val recentList = required<RecyclerView>(R.id.recent_list)
        // The layout root must be a SwipeRefreshLayout, or this cast throws; it is passed to the
        // holder twice, once as root and once as refresh.
        val r = view as SwipeRefreshLayout
        // Looked up only so a layout without it fails here; it is not stored.
        required<NestedScrollView>(R.id.scroll)
        val statCredits = required<TextView>(R.id.stat_credits)
        val statLocals = required<TextView>(R.id.stat_locals)
        val statReplies = required<TextView>(R.id.stat_replies)
        val statThreads = required<TextView>(R.id.stat_threads)
        val statsBox = required<LinearLayout>(R.id.stats_box)
        val subline = required<TextView>(R.id.subline)
        binding = MainPageHolder(
            r,
            avatar,
            btnLogin,
            btnLogout,
            btnSettings,
            headerBox,
            menuContainer,
            nickname,
            recentBox,
            recentList,
            r,
            statCredits,
            statLocals,
            statReplies,
            statThreads,
            statsBox,
            subline
        )
        return r
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Redraws from AppPrefs on return, so a login or logout made elsewhere shows without a fetch.
     */
    override fun onResume() {
        super.onResume()
        if (started) refreshHeader()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        b.recentList.layoutManager = LinearLayoutManager(requireContext())
        b.recentList.isNestedScrollingEnabled = false
        // Each clickable view gets the same listener type with a distinct code, which the listener
        // is given along with this fragment.
        b.btnLogin.setOnClickListener(MineNavClickListener(this, 0))
        b.avatar.setOnClickListener(MineNavClickListener(this, 1))
        b.btnLogout.setOnClickListener(MineNavClickListener(this, 2))
        b.btnSettings.setOnClickListener(MineNavClickListener(this, 3))
        b.refresh.setOnRefreshListener { lifecycleScope.launch { loadUserInfo() } }
        // The palette must be set before styleRefresh reads it.
        ThemeColors.setPalette(ApiClient.getAppConfig().theme)
        ThemeColors.styleRefresh(b.root as SwipeRefreshLayout)
        // Menu and header are first drawn from whatever profile and prefs are already held, before
        // the network reply arrives.
        renderMenu()
        refreshHeader()
        if (!started) {
            started = true
            lifecycleScope.launch { loadUserInfo() }
        }
        lifecycleScope.launch { loadUserInfo() }
    }

    /**
     * Uses the configured menu, or nine built-in items if it is empty, and always appends the
     * ad-cooperation item; blank titles are dropped.
     */
    fun renderMenu() {
        val c = binding?.menuContainer ?: return
        // Clearing first keeps repeated calls from stacking duplicate rows.
        c.removeAllViews()
        val cfg = ApiClient.getAppConfig()
        val item = cfg.mine.menu.ifEmpty {
            listOf(
                NavItem(key = "mythreads", title = "我的帖子", url = null, icon = "ic_write", requiresLogin = true),
                NavItem(key = "mylocals", title = "同城信息", url = null, icon = "ic_location", requiresLogin = true),
                NavItem(key = "myfavorites", title = "我的收藏", url = null, icon = "ic_star", requiresLogin = true),
                NavItem(key = "space", title = "空间主页", url = null, icon = "ic_web", requiresLogin = true),
                NavItem(key = "rank", title = "排行榜", url = null, icon = "ic_hot", requiresLogin = false),
                NavItem(key = "notice", title = "站内消息", url = null, icon = "ic_chat", requiresLogin = true),
                NavItem(key = "chat", title = "我的私信", url = null, icon = "ic_chat", requiresLogin = true),
                NavItem(key = "update", title = "检查新版本", url = null, icon = "ic_hot", requiresLogin = false),
                NavItem(key = "about", title = "关于掌上社区", url = null, icon = "ic_group", requiresLogin = false)
            )
        } + NavItem(
            key = "adcoop",
            title = "广告合作",
            url = "api/zssq/index.php?a=adform",
            icon = "ic_web",
            requiresLogin = false
        )
        val filteredItem = item.filter { !it.title.isNullOrBlank() }
        // Badges come from profile counts for three keys: 0 gives "", 5 gives "5", 150 gives
        // "99+".
        val gridData = filteredItem.mapIndexed { idx, it ->
            val cnt = when (it.key) {
                "mythreads" -> profile?.threads ?: 0
                "mylocals" -> profile?.locals ?: 0
                "myfavorites" -> profile?.favorites ?: 0
                else -> 0
            }
            GridItem(
                title = it.title,
                icon = it.icon,
                position = idx,
                badge = if (cnt > 0) (if (cnt > 99) "99+" else cnt.toString()) else ""
            )
        }
        // The click callback maps a cell back to its NavItem by index, relying on gridData and
        // filteredItem having the same order and length.
        BlockLayoutBuilder.addGridRowsSimple(
            requireContext(),
            c,
            gridData,
            4,
            40,
            2,
            0
        ) { openMenuItem(filteredItem[gridData.indexOf(it)]) }
    }

    /** A menu cell opens as a nav item: its link, else the screen of its key. */
    fun openMenuItem(item: NavItem) = AppUi.handleMenuItemClick(requireActivity(), item)

    fun confirmLogout() {
        val dialog = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle("退出登录")
            setMessage("退出后需要重新登录才能发帖、回复。")
            // After ApiClient.logout, profile is cleared and both areas are redrawn; refreshRecent
            // hides the recent box once AppPrefs no longer reports a login.
            setPositiveButton("退出") { _, _ -> ApiClient.logout(); profile = null; refreshHeader(); refreshRecent() }
            setNegativeButton("取消", null)
        }
        dialog.create().show()
    }

    /** Reloads the profile and redraws the page, as pull-to-refresh does. */
    fun refresh() {
        lifecycleScope.launch { loadUserInfo() }
    }

    /**
     * Needs a live view. The nickname uses the profile name if not blank, else the stored name,
     * and shows a fixed text when logged out.
     */
    fun refreshHeader() {
        val cfg = ApiClient.getAppConfig()
        val profile = this.profile
        with(binding!!) {
            ViewUtils.setVisible(headerBox, cfg.mine.showHeader)
            ViewUtils.setVisible(statsBox, cfg.mine.showStats)
            nickname.text = if (AppPrefs.isLoggedIn()) profile?.username?.takeUnless { it.isBlank() } ?: AppPrefs.getUsername() else "未登录"
            subline.text = if (AppPrefs.isLoggedIn()) {
                val group = profile?.group?.takeUnless { it.isBlank() } ?: "社区用户"
                // With unread = 3 the subline ends in " · 3 条新消息"; with 0 or no profile nothing is
                // added.
                val unread = if ((profile?.unread ?: 0) > 0) " · ${profile?.unread} 条新消息" else ""
                "身份：$group$unread"
            } else {
                // Logged-out users see the configured hint, or a default when it is blank.
                cfg.login.loginHint.ifBlank { "登录后可发帖、回复、收藏" }
            }
            ViewUtils.setVisible(btnLogin, !AppPrefs.isLoggedIn())
            ViewUtils.setVisible(btnLogout, cfg.mine.showLogout && AppPrefs.isLoggedIn())
            // A null profile and a blank profile avatar both fall back to the stored avatar;
            // logged out gives "".
            val img = if (AppPrefs.isLoggedIn()) profile?.avatar?.ifBlank { AppPrefs.getAvatar() } ?: AppPrefs.getAvatar() else ""
            // Without an image the placeholder gets 14dp of padding, e.g. 28px at density 2.0.
            val pad = if (img.isNotBlank()) 0 else (14 * resources.displayMetrics.density).toInt()
            avatar.setPadding(pad, pad, pad, pad)
            ImageLoader.display(avatar, img)
            statThreads.text = UiHelper.formatCount("\n发帖", profile?.threads ?: 0)
            statReplies.text = UiHelper.formatCount("\n回复", profile?.replies ?: 0)
            statLocals.text = UiHelper.formatCount("\n同城", profile?.locals ?: 0)
            statCredits.text = UiHelper.formatCount("\n积分", profile?.credits ?: 0)
        }
    }

    /**
     * Hides the recent box when the config turns it off or no one is logged in; otherwise loadList
     * fills it in a coroutine.
     */
    fun refreshRecent() {
        val c = binding?.recentBox ?: return
        val cfg = ApiClient.getAppConfig()
        if (!cfg.mine.showRecent || !AppPrefs.isLoggedIn()) { ViewUtils.setVisible(c, false); return }
        lifecycleScope.launch { loadList(c) }
    }
}
