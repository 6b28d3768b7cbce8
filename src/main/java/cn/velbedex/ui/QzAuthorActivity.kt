/*
 * Shows an author's profile and post feed. onCreate binds each view by hand, rejects a uid of zero
 * or less, and wires the bar, feed adapter, scroll, refresh and click listeners. It then starts
 * the profile load and the first post page. The paging state lives in public fields (items, page,
 * isLoading, sortOrder, userInfo), and the loaders and listeners each receive this activity, so
 * they share that state. loadPosts cancels any stored post job before launching a new one, and the
 * companion's updateFollowButton redraws the follow control from userInfo.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.BarBinding
import app.ui.binding.QzBinding
import app.ui.binding.ToolbarBinding
import cn.velbedex.R
import app.api.AppPrefs
import app.api.ThemeColors
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.QzAuthor
import app.ui.ActivityCallbacks
import app.ui.AuthorInfoLoader
import app.ui.AuthorPostsLoader
import app.ui.FeedAdapter
import app.ui.MultiCaseLambda as FeedCallback
import app.ui.NavHelper
import app.ui.QzActions
import app.ui.QzAuthorAction
import app.ui.QzAuthorClickListener
import app.ui.UrlRouter
import app.recyclerview.scroll.ScrollDispatcher

class QzAuthorActivity : BaseActivity() {
    lateinit var binding: QzBinding
    lateinit var adapter: FeedAdapter
    @JvmField
    var userId: Int = 0
    var noMore: Boolean = false
    var isLoading: Boolean = false
    /** The running post load, which a refresh (a sort tab) cancels. */
    private var loadJob: Job? = null
    /**
     * The feed's backing list; a refresh empties it here before the new load is launched.
     */
    val items: ArrayList<Any> = ArrayList()
    @JvmField
    var userInfo: QzAuthor = QzAuthor(0, "", "", "", "", 0, 0, 0, false, false, "")
    @JvmField
    var sortOrder: String = "new"
    /**
     * Page 1 is the first page, and a refresh resets it to 1.
     */
    var page: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        // Inflated with no parent, so this root view itself is handed to setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_qz_author, null, false)

        // Every child view is required; a missing one is reported by its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // findChildViewById gives null when the id is absent, and the elvis turns that into the
        // thrown error.
        val aAvatar = ViewBindings.findChildViewById<ImageView>(view, R.id.aAvatar) ?: missingView(R.id.aAvatar)
        val aBio = ViewBindings.findChildViewById<TextView>(view, R.id.aBio) ?: missingView(R.id.aBio)
        val aChat = ViewBindings.findChildViewById<TextView>(view, R.id.aChat) ?: missingView(R.id.aChat)
        val aEmpty = ViewBindings.findChildViewById<TextView>(view, R.id.aEmpty) ?: missingView(R.id.aEmpty)
        val aFans = ViewBindings.findChildViewById<TextView>(view, R.id.aFans) ?: missingView(R.id.aFans)
        val aFansBox = ViewBindings.findChildViewById<LinearLayout>(view, R.id.aFansBox) ?: missingView(R.id.aFansBox)
        val aFollow = ViewBindings.findChildViewById<TextView>(view, R.id.aFollow) ?: missingView(R.id.aFollow)
        val aFollows = ViewBindings.findChildViewById<TextView>(view, R.id.aFollows) ?: missingView(R.id.aFollows)
        val aFollowsBox =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.aFollowsBox) ?: missingView(R.id.aFollowsBox)
        val aGroup = ViewBindings.findChildViewById<TextView>(view, R.id.aGroup) ?: missingView(R.id.aGroup)
        val aList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.aList) ?: missingView(R.id.aList)
        val aName = ViewBindings.findChildViewById<TextView>(view, R.id.aName) ?: missingView(R.id.aName)
        val aPosts = ViewBindings.findChildViewById<TextView>(view, R.id.aPosts) ?: missingView(R.id.aPosts)
        val aPostsBox =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.aPostsBox) ?: missingView(R.id.aPostsBox)
        val aProgress =
            ViewBindings.findChildViewById<ProgressBar>(view, R.id.aProgress) ?: missingView(R.id.aProgress)
        val aRefresh =
            ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.aRefresh) ?: missingView(R.id.aRefresh)
        val aSeg = ViewBindings.findChildViewById<LinearLayout>(view, R.id.aSeg) ?: missingView(R.id.aSeg)
        val barView = ViewBindings.findChildViewById<View>(view, R.id.bar) ?: missingView(R.id.bar)
        val bar = BarBinding.bind(barView)
        val root = view as LinearLayout
        // QzBinding takes its views by position. aEmpty and aChat are both TextViews, so swapping
        // them, or any two arguments of the same type, would still compile but bind the wrong
        // view.
        binding = QzBinding(
            root, aAvatar, aBio, aEmpty, aChat, aFans, aFansBox, aFollow, aFollows, aFollowsBox,
            aGroup, aList, aName, aPosts, aPostsBox, aProgress, aRefresh, aSeg, bar,
        )
        setContentView(root)
        ThemeColors.applyThemeTints(binding.root)
        // A missing uid reads as 0 and, like any negative id, ends the screen with a toast. The
        // return is needed because finish does not stop onCreate, and without it the listeners and
        // loads below would run for no user.
        userId = intent.getIntExtra("uid", 0)
        if (userId <= 0) {
            UrlRouter.showToast(this, "用户不存在")
            finish()
            return
        }
        (binding.presenter as BarBinding).actionButton.text = "作者"
        (binding.presenter as BarBinding).backButton.setOnClickListener(QzAuthorClickListener(this, 0))
        (binding.presenter as BarBinding).moreBox.setImageResource(R.drawable.ic_menu)
        (binding.presenter as BarBinding).moreBox.visibility = View.VISIBLE
        (binding.presenter as BarBinding).moreBox.setOnClickListener(QzAuthorClickListener(this, 1))
        adapter = FeedAdapter(
            QzActions(
                onPost = QzAuthorAction(this, 1),
                onCircle = QzAuthorAction(this, 2),
                onTopic = QzAuthorAction(this, 3),
                onLike = QzAuthorAction(this, 4),
                onReply = QzAuthorAction(this, 5),
                onPic = FeedCallback(8, this),
                onLink = QzAuthorAction(this, 6),
                onAuthor = QzAuthorAction(this, 0),
            )
        )
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(ScrollDispatcher(24, this))
        binding.refresher.setOnRefreshListener(ActivityCallbacks(21, this))
        binding.panelB.setOnClickListener(QzAuthorClickListener(this, 2))
        binding.subtitle.setOnClickListener(QzAuthorClickListener(this, 3))
        binding.footer.setOnClickListener(QzAuthorClickListener(this, 4))
        binding.header.setOnClickListener(QzAuthorClickListener(this, 5))
        binding.container.setOnClickListener(QzAuthorClickListener(this, 6))
        // The sort chips, the profile request and the first page start only after the adapter and
        // all listeners are set; loadPosts(true) also resets page and items.
        setupSortTabs()
        launchUserInfo()
        loadPosts(true)
    }

    fun setupSortTabs() {
        NavHelper.bindFilterChips(
            binding.aSeg,
            listOf(
                Pair("new", "最新"),
                Pair("view", "最多浏览"),
                Pair("hot", "最热")
            ),
            QzAuthorAction(this, 7),
            QzAuthorAction(this, 8),
        )
    }

    fun launchUserInfo(): Job {
        // Launched in lifecycleScope, so it is cancelled when the activity is destroyed; onCreate
        // does not keep the returned Job.
        return lifecycleScope.launch { AuthorInfoLoader.load(this@QzAuthorActivity) }
    }

    fun loadPosts(refresh: Boolean) {
        // Only one load runs at a time. A further page asked for during a load is dropped, not
        // queued; a refresh cancels that load instead, so the newer list is shown.
        if (isLoading && !refresh) return
        // Only a refresh reaches this while a load runs, since a plain page request returned
        // above; after a finished load, cancelling does nothing.
        loadJob?.cancel()
        // The reset happens before the launch, so a refresh from page 3 with 40 items leaves page
        // 1 and an empty list for the loader.
        if (refresh) {
            page = 1
            items.clear()
        }
        // Nothing in this method clears isLoading. Until it is cleared, every later page returns
        // without loading.
        isLoading = true
        val progressBar = binding.aProgress
        UrlRouter.setVisible(progressBar, page == 1)
        loadJob = lifecycleScope.launch { AuthorPostsLoader(this@QzAuthorActivity).load() }
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val DEFAULT_FLAG = 0
        fun updateFollowButton(activity: QzAuthorActivity) {
            // Your own profile hides the control entirely. Otherwise it shows 已关注 at 0.45 alpha
            // when followed, or +关注 at full alpha when not; panelB must be a TextView for the
            // cast.
            if (activity.userInfo.me) {
                activity.binding.panelB.visibility = View.GONE
                return
            }
            activity.binding.panelB.visibility = View.VISIBLE
            (activity.binding.panelB as TextView).text = if (activity.userInfo.followed) "已关注" else "+关注"
            activity.binding.panelB.alpha = if (activity.userInfo.followed) 0.45f else 1f
        }
    }
}
