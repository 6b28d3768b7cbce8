/*
 * Shows one forum thread and everything done from it: reading, replying, sharing, liking,
 * following and moderating. onCreate reads the thread id from the launching intent, wires the list
 * and bottom-bar views, then calls loadPage. loadPage runs ThreadLoadCoroutine under the isLoading
 * guard, and refreshList rebuilds every adapter item and bar label from `posts` and `thread`. Many
 * properties and one-line functions only forward to the same backing fields (tid, page, thread,
 * the sort flags) under the names the loader and listener classes use, so writes through either
 * name stay in step. Network work runs in lifecycleScope, and a return from the moderation form
 * triggers a first-page reload in onResume.
 */
package cn.velbedex.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import cn.velbedex.R
import app.ui.ActivityCallbackHandler
import app.ui.ThreadPostAction as AuthorAction
import app.ui.ConfirmAction
import app.ui.deleteThreadCoroutine
import app.ui.DetailHolder
import app.ui.DetailItem2
import app.ui.DetailWrapper2
import app.ui.SqNavigation as DialogHelper
import common.DialogOption
import app.ui.FollowToggler
import app.ui.ForumListAdapter
import app.ui.postModifyAction
import app.ui.SortComparator as PostComparator
import app.ui.PostEvent
import common.ReplyPics
import app.ui.ThreadInputHandler as ReplyPicsCallback
import common.RunActionTask
import app.ui.EmojiPanel as SheetRows
import app.ui.GgItemFactory
import app.ui.ThreadActionListener
import app.ui.loadThreadCountTask
import common.ThreadDetailClick
import app.ui.updateThreadFollow
import app.ui.ThreadPostAction2 as ThreadInputHandler
import common.ThreadListListener
import app.ui.ThreadLoadCoroutine
import app.ui.ThreadScrollListener
import app.ui.ThreadActionListener2 as ThreadViewClick
import app.ui.TipDialogLoader
import common.TipItem
import app.ui.UrlRouter as ViewUtils
import app.ui.applyDinFont
import app.ui.setIconText
import app.api.ApiClient
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import app.ui.binding.ProfileBinding as ActivityThreadBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layouts.StickyReplyHeadBinding
import app.model.Post
import app.model.JsonModelParser as TextUtil
import app.model.ThreadDetail
import com.google.android.material.bottomsheet.BottomSheetDialog as FloatingSheet
import app.util.StringUtils

/**
 * Besides its own screen logic, the class implements ThreadListListener; openImageUrl, openUrl,
 * onPostClicked and onLikeClicked below are those callbacks.
 */
class ThreadActivity : BaseActivity(), ThreadListListener {
    /**
     * Assigned at the start of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityThreadBinding
    /**
     * Set only after the tid check in onCreate passes; for an invalid tid the screen finishes
     * without it, and no load is started.
     */
    lateinit var adapter: ForumListAdapter
    @JvmField
    var tid = 0
    @JvmField
    var page = 1
    @JvmField
    var thread: ThreadDetail? = null
    /** The forum of the loaded thread (0 before it loads); the tip dialog asks its rate limits by it. */
    val fid: Int get() = thread?.fid ?: 0
    /* The thread loaders (ThreadLoadCoroutine, ThreadRateSubmitter, ThreadFavoriteToggle) read the state above under these names. */
    val threadId: Int get() = tid
    /**
     * threadDetail and detail both read and write `thread`, so a write through any of the three
     * names is seen by all.
     */
    var threadDetail: ThreadDetail? get() = thread; set(value) { thread = value }
    var detail: ThreadDetail? get() = thread; set(value) { thread = value }
    /* The setter's JVM name avoids a clash with isLoading's setLoading. */
    @set:JvmName("setLoadingAlias")
    var loading: Boolean get() = isLoading; set(value) { isLoading = value }
    /**
     * Alias of `page`.
     */
    var loadedPage: Int get() = page; set(value) { page = value }
    /**
     * Read-only view of sortLatest; a change must go through sortLatest or setSort.
     */
    val reversed: Boolean get() = sortLatest
    /** Whether the thread is in the user's favourites; the fav icon is tinted by it (showOwnerHighlight). */
    var favorited: Boolean get() = showOwnerHighlight; set(value) { showOwnerHighlight = value }
    /**
     * Rebuilds the list from data already held; no request is made.
     */
    fun refreshPosts() = refreshList()
    /** Whether the main post is liked, as the last load reported it. */
    var liked = false
    /**
     * Same as refreshPosts: a local rebuild through refreshList.
     */
    fun refreshDetail() = refreshList()
    /**
     * Set only by loadPage here. While it is true, loadPage ignores calls and reloadFirstPage only
     * sets reloadQueued.
     */
    var isLoading = false
    /** A reload of the first page asked for while a page was loading; ThreadLoadCoroutine starts it when that load ends. */
    var reloadQueued = false
    var loadedAll = false
    /**
     * When true, refreshList shows the follow_done label at 0.45 alpha; toggleFollow asks for the
     * opposite of this value.
     */
    var following = false
    /**
     * Backing field of `favorited`; refreshList tints favIcon with the brand colour when it is
     * true and with g_ink otherwise.
     */
    var showOwnerHighlight = false
    var actionRunning = false
    /** true=最新在前，false=最早在前 */
    var sortLatest = false
    /**
     * Stored in forceReload. When it is true, refreshList sorts the replies with PostComparator(8)
     * and marks the "hot" chip, which takes priority over sortLatest.
     */
    var sortHot: Boolean get() = forceReload; set(value) { forceReload = value }
    /** Hot order (sortHot) under the name the Java sort listeners set before reloading. */
    @JvmField
    var forceReload = false
    /** true=只看楼主，随下一次加载发给服务端 */
    @JvmField
    var authorOnly = false
    var totalPages = 0
    /** 吸顶回复头：回复数 / 排序 */
    var stickyBinding: StickyReplyHeadBinding? = null
    @JvmField
    val posts = ArrayList<Post>()
    /**
     * The sticky reply header appears only when the first visible position is above this value.
     * List items 0 and 1 are the main-post header and the reply header, so firstPos 1 hides it and
     * firstPos 2 shows it.
     */
    val topThreshold = 1
    @JvmField var picsUploading = false
    /** 待发送的回复图片 */
    @JvmField val galleryUrls = ArrayList<String>()
    /** The reply's pictures under the name the input handler removes them by. */
    @JvmField val attachments: ArrayList<String> = galleryUrls
    var replySending = false
    /** 从管理表单返回后重新加载 */
    var jumpToReply = false

    /**
     * Photo picker limited to 9 items. It is registered as a property initializer so that
     * registration happens before the activity starts, as registerForActivityResult requires. The
     * picked URIs go to ActivityCallbackHandler.
     */
    val resultLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia(9), ActivityCallbackHandler(9, this) as androidx.activity.result.ActivityResultCallback<List<android.net.Uri>>)

    /**
     * Shows an action sheet with two options: confirm (the option flagged true) and cancel. Only
     * confirm runs onConfirm, through runAction; cancel does nothing.
     */
    fun confirmAction(title: String, message: String, onConfirm: suspend CoroutineScope.() -> Unit) {
        DialogHelper.showActionSheet(
            this, title, message,
            listOf(
                DialogOption("确认执行", "", true) { runAction(onConfirm) },
                DialogOption("取消", action = {})
            )
        )
    }

    /**
     * A "delpost" on the main post goes to deleteThreadCoroutine. Every other action, including
     * "delpost" on a reply, is passed as its string to postModifyAction.
     */
    fun runModAction(post: Post, action: String) {
        // 删除主楼即删除整个帖子
        if (post.isFirst && action == "delpost") {
            lifecycleScope.launch { deleteThreadCoroutine(this@ThreadActivity) }
        } else {
            lifecycleScope.launch { postModifyAction(action, post) }
        }
    }

    /**
     * Redraws the reply picture strip from galleryUrls, so it must be called after that list
     * changes.
     */
    fun renderReplyPics() {
        ReplyPics.render(binding.replyPicsScroll, binding.replyPics, galleryUrls, ReplyPicsCallback(this, 1))
    }

    /**
     * Wraps onDone in RunActionTask and launches it in lifecycleScope, so the job is cancelled
     * when the activity is destroyed.
     */
    fun runAction(onDone: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launch(block = RunActionTask(this, onDone))
    }

    /**
     * Builds a plain-text SEND intent with the subject and the text "site name：subject link". The
     * share is aimed at packageName only if getPackageInfo finds that package; otherwise the
     * exception is swallowed and the chooser stays open to all apps.
     */
    fun shareThread(packageName: String?) {
        val t = thread ?: return
        val intent = Intent("android.intent.action.SEND")
        intent.type = "text/plain"
        val subject = t.subject
        intent.putExtra("android.intent.extra.SUBJECT", subject)
        val link = currentShareLink()
        intent.putExtra("android.intent.extra.TEXT", "${t.siteName}：$subject $link")
        if (packageName != null) {
            try {
                packageManager.getPackageInfo(packageName, 0)
                intent.setPackage(packageName)
            } catch (e: Exception) {
                // 未安装指定应用时交给系统选择
            }
        }
        try {
            // If no chooser can be started, the subject and link are copied to the clipboard
            // instead.
            startActivity(Intent.createChooser(intent, "分享帖子"))
        } catch (e: Exception) {
            copyLink("$subject ${currentShareLink()}")
        }
    }

    /**
     * Selected chips get a brand_light fill and brand text; unselected ones get a fully
     * transparent fill and ink_faint text. The corner radius is 12dp in pixels, for example 36px
     * at density 3.0.
     */
    fun applyChipStyle(view: TextView, selected: Boolean) {
        val bg = GradientDrawable()
        bg.setColor(if (selected) getColor(R.color.brand_light) else 0x00000000)
        bg.cornerRadius = resources.displayMetrics.density * 12f
        view.background = bg
        view.setTextColor(getColor(if (selected) R.color.brand else R.color.ink_faint))
    }

    /**
     * The keyboard is dismissed first, using the input's window token, and then the panel is
     * hidden. The typed text and pictures are kept.
     */
    fun hideReplyPanel() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.replyInput.windowToken, 0)
        ViewUtils.setVisible(binding.replyPanel, false)
    }

    /**
     * Blank links are ignored without a toast. If the clipboard service is missing, nothing is
     * copied, but the toast still shows.
     */
    fun copyLink(link: String) {
        if (link.isBlank()) return
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText("forum", link))
        ViewUtils.showToast(this, getString(R.string.copy_done))
    }

    /** Reports one floor (PostMenuListener, ThreadPostAction2): its web link, else the thread's link. */
    fun reportPost(post: Post) {
        val link = post.webUrl.ifBlank { currentShareLink() }
        // With a blank webUrl and no thread loaded, currentShareLink returns "", so nothing is
        // opened.
        if (link.isNotBlank()) app.ui.NavHelper.openReport(0, this, link)
    }

    /** 楼层作者卡片：资料 + 操作按钮 */
    fun showMoreMenu(post: Post) {
        // All action items are built first and then bound into the inflated sheet. Disabled items
        // stay in the sheet, greyed out, and explain themselves with a toast when tapped.
        val author = post.author
        val loggedIn = AppPrefs.isLoggedIn()
        // Requires a positive uid, so an author with uid 0 is never treated as the current user.
        val isSelf = loggedIn && author.uid > 0 && author.uid == AppPrefs.getUid()
        // Passes `true` as enabled, so the profile entry works even when logged out.
        val homeItem = buildLoginAwareItem("主页", "ri-home-line", R.color.gg_tile_yellow, true, AuthorAction(this, author, 1))
        // Needs both login and post.canComment. The toast names whichever cause applies: the login
        // prompt first, otherwise the floor's restriction.
        val commentItem = buildActionItem(
            "点评", "ri-edit-box-line", R.color.gg_tile_lime, loggedIn && post.canComment,
            if (!loggedIn) getString(R.string.gg_login_first) else "这一楼现在不能点评",
            ThreadInputHandler(this, post, 0)
        )
        val replyItem = buildLoginAwareItem("回复", "ri-chat-smile-2-line", R.color.gg_tile_sky, loggedIn, ThreadInputHandler(this, post, 1))
        // For example, rewardCount 3 gives "已赏3" and 0 gives "打赏".
        val rewardLabel = if (post.rewardCount > 0) "已赏${post.rewardCount}" else "打赏"
        val rewardItem = buildActionItem(
            rewardLabel, "ri-red-packet-line", R.color.gg_tile_coral, loggedIn && post.canReward,
            if (!loggedIn) getString(R.string.gg_login_first) else "这一楼不支持打赏",
            ThreadInputHandler(this, post, 2)
        )
        // Greeting and private message also require a positive uid that is not the current user's.
        val items = listOf(
            homeItem, commentItem, replyItem, rewardItem,
            buildActionItem(
                "打招呼", "ri-user-smile-line", R.color.gg_tile_yellow, loggedIn && !isSelf && author.uid > 0,
                if (!loggedIn) getString(R.string.gg_login_first) else "现在没法给这一楼作者打招呼",
                AuthorAction(this, author, 2)
            ),
            buildLoginAwareItem("私信", "ri-mail-send-line", R.color.gg_tile_sky, loggedIn && !isSelf && author.uid > 0, AuthorAction(this, author, 3)),
            buildLoginAwareItem("举报", "ri-error-warning-line", R.color.gg_tile_coral, loggedIn, ThreadActionListener(this, 0))
        )
        // The name button, the avatar and the fans stat all dismiss the sheet and then call this.
        val openSpace = AuthorAction(this, author, 0)

        val root = LayoutInflater.from(this).inflate(R.layout.sheet_gg_floor, null, false)
        // Each lookup first records its id here. A missing view exits the labelled run block, and
        // the throw after the block names that id. When every view is found, the `return` at the
        // end of the block skips the throw.
        var missingId = R.id.floor_avatar
        run views@{
            val avatar = ViewBindings.findChildViewById<ImageView>(root, R.id.floor_avatar) ?: return@views
            missingId = R.id.floor_gender
            val genderChip = ViewBindings.findChildViewById<TextView>(root, R.id.floor_gender) ?: return@views
            missingId = R.id.floor_geo_icon
            val geoIcon = ViewBindings.findChildViewById<TextView>(root, R.id.floor_geo_icon) ?: return@views
            missingId = R.id.floor_name
            val name = ViewBindings.findChildViewById<TextView>(root, R.id.floor_name) ?: return@views
            missingId = R.id.floor_reside
            val resideView = ViewBindings.findChildViewById<TextView>(root, R.id.floor_reside) ?: return@views
            missingId = R.id.floor_rows
            val rows = ViewBindings.findChildViewById<LinearLayout>(root, R.id.floor_rows) ?: return@views
            missingId = R.id.floor_sig
            val sigView = ViewBindings.findChildViewById<TextView>(root, R.id.floor_sig) ?: return@views
            missingId = R.id.floor_space
            val spaceBtn = ViewBindings.findChildViewById<TextView>(root, R.id.floor_space) ?: return@views
            missingId = R.id.num_fans
            val numFans = ViewBindings.findChildViewById<TextView>(root, R.id.num_fans) ?: return@views
            missingId = R.id.num_follows
            val numFollows = ViewBindings.findChildViewById<TextView>(root, R.id.num_follows) ?: return@views
            missingId = R.id.num_threads
            val numThreads = ViewBindings.findChildViewById<TextView>(root, R.id.num_threads) ?: return@views
            missingId = R.id.stat_fans
            val statFans = ViewBindings.findChildViewById<LinearLayout>(root, R.id.stat_fans) ?: return@views
            missingId = R.id.stat_follows
            // stat_follows and stat_threads are only checked to be present; they get no listener.
            ViewBindings.findChildViewById<LinearLayout>(root, R.id.stat_follows) ?: return@views
            missingId = R.id.stat_threads
            ViewBindings.findChildViewById<LinearLayout>(root, R.id.stat_threads) ?: return@views

            // The sheet is created only once every required view has been found.
            val dialog = FloatingSheet(this)
            // Throws ClassCastException if the layout's root is not a LinearLayout.
            dialog.setContentView(root as LinearLayout)

            ImageLoader.display(avatar, author.avatar)
            name.text = author.displayName()
            spaceBtn.setOnClickListener {
                dialog.dismiss()
                openSpace()
            }
            avatar.setOnClickListener {
                dialog.dismiss()
                openSpace()
            }

            // 性别标签 + 地标图标
            val gender = author.gender
            // Only gender values 1 and 2 map to an icon; any other value hides the chip. Value 2
            // gets the female background, and 1 gets the male one.
            val genderText = when (gender) {
                1 -> "guiigoapp-nan"
                2 -> "guiigoapp-nv"
                else -> ""
            }
            ViewUtils.setVisible(genderChip, genderText.isNotEmpty())
            if (genderText.isNotEmpty()) {
                genderChip.setBackgroundResource(if (gender == 2) R.drawable.bg_gg_gender_f else R.drawable.bg_gg_gender_m)
                genderChip.setIconText(genderText, 11f, -1)
            }
            geoIcon.setIconText("guiigoapp-hfweizhi", 12f, ContextCompat.getColor(this, R.color.g_faint))

            // 居住地 + 签名
            var resideText = author.residence
            // Blank residence or signature values fall back to the geo_default or sig_empty
            // strings.
            if (resideText.isBlank()) {
                resideText = getString(R.string.geo_default)
            }
            resideView.text = resideText
            var sigText = author.signature
            if (sigText.isBlank()) {
                sigText = getString(R.string.sig_empty)
            }
            sigView.text = sigText

            // 粉丝 / 关注 / 帖子
            numFans.applyDinFont()
            numFollows.applyDinFont()
            numThreads.applyDinFont()
            numFans.text = TextUtil.formatCount(author.fansCount)
            numFollows.text = TextUtil.formatCount(author.followsCount)
            numThreads.text = TextUtil.formatCount(author.threadsCount)
            // Of the three stats, only fans is clickable.
            statFans.setOnClickListener {
                dialog.dismiss()
                openSpace()
            }

            // Each TipItem becomes a row, through GgItemFactory bound to this dialog, so a row can
            // close the sheet.
            SheetRows.addRows(this, rows, items, GgItemFactory(this, dialog, 0))

            dialog.show()
            return
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * Uses the in-app profile when the uid is positive, the raw URL when there is one, and
     * otherwise does nothing.
     */
    fun openUserSpace(uid: Int, url: String) {
        if (uid > 0) {
            startActivity(Intent(this, SpaceActivity::class.java).putExtra("uid", uid))
        } else if (!url.isBlank()) {
            ViewUtils.openRawUrl(this, url, "")
        }
    }

    /**
     * `enabled` is fixed when the item is built, so logging in while the sheet is open does not
     * enable it. A disabled item still takes taps and shows disabledText.
     */
    fun buildActionItem(title: String, icon: String, colorRes: Int, enabled: Boolean, disabledText: String, block: () -> Any?): TipItem =
        TipItem(
            title,
            icon = icon,
            color = ContextCompat.getColor(this, colorRes),
            disabled = !enabled,
            onClick = { if (enabled) block() else ViewUtils.showToast(this, disabledText) }
        )

    /**
     * When such an item is disabled, for whatever reason, its toast is always the login-first
     * text.
     */
    fun buildLoginAwareItem(title: String, icon: String, colorRes: Int, enabled: Boolean, block: () -> Any?): TipItem =
        buildActionItem(title, icon, colorRes, enabled, getString(R.string.gg_login_first), block)

    /**
     * StringUtils.split turns the argument into a list of URLs. An empty result opens nothing;
     * otherwise the gallery opens at the first image.
     */
    override fun openImageUrl(url: String) {
        val urls = StringUtils.split(url)
        if (urls.isNotEmpty()) {
            val intent = Intent(this, GalleryActivity::class.java)
            intent.putExtra("urls", urls.toTypedArray())
            intent.putExtra("index", 0)
            startActivity(intent)
        }
    }

    /** openImageUrl and openThreadById under the names the cover and related-thread clicks call. */
    fun showCover(url: String) = openImageUrl(url)
    fun openThread(id: Int) = openThreadById(id)

    /**
     * An id <= 0, or this same thread's id, shows nav_none instead of opening a screen.
     */
    fun openThreadById(id: Int) {
        if (id > 0 && id != tid) {
            startActivity(Intent(this, ThreadActivity::class.java).putExtra("tid", id))
        } else {
            ViewUtils.showToast(this, getString(R.string.nav_none))
        }
    }

    override fun openUrl(url: String) {
        // Unescaped first so links taken from HTML, such as "&amp;tid=5", are matched and opened
        // with a plain "&".
        val link = url.replace("&amp;", "&")
        if (link.isBlank()) return
        // Matches image extensions case-insensitively, with an optional query that has no spaces.
        // For example, "a/b.PNG?w=100" matches, but "b.png#x" does not. An image link returns here
        // even when split yields nothing, so it never reaches openRawUrl.
        if (Regex(".*\\.(jpe?g|png|gif|webp|bmp)(\\?\\S*)?$", setOf(RegexOption.IGNORE_CASE)).matches(link)) {
            val arr = StringUtils.split(link)
            if (arr.isNotEmpty()) startActivity(Intent(this, GalleryActivity::class.java).putExtra("urls", arr.toTypedArray()).putExtra("index", 0))
            return
        }
        // 站内帖子链接直接在本页打开
        if (link.contains("read.php") || link.contains("forum.php") || link.contains("thread-")) {
            // Each alternative has its own group, and the one that did not match is "". So
            // "…&tid=5" gives ["5", ""] → 5, and "thread-12-1-1.html" gives ["", "12"] → 12. A
            // number too large for Int, or no match, gives 0.
            val id = Regex("tid=(\\d+)|thread-(\\d+)-").find(link)?.groupValues?.drop(1)?.firstOrNull { it.isNotEmpty() }?.toIntOrNull() ?: 0
            if (id > 0 && id != tid) {
                startActivity(Intent(this, ThreadActivity::class.java).putExtra("tid", id))
                return
            }
        }
        // Links that are not in-site thread links, thread links whose id is 0, and links to this
        // same thread all open as raw URLs.
        ViewUtils.openRawUrl(this, link, "")
    }

    /** Reloads from the first page (the moderation jobs call it after an action). */
    fun loadPage() = loadPage(1)

    fun loadPage(p: Int) {
        // While isLoading is true, every later call is dropped (reloadFirstPage waits instead). The flag
        // is set before launching so a second tap cannot start a parallel load.
        if (isLoading) return
        isLoading = true
        // Passes the requested page number to the loader.
        lifecycleScope.launch { ThreadLoadCoroutine(this@ThreadActivity, p).load() }
    }

    /** 打开管理表单页 */
    fun openReplyBox(hostPid: Int, title: String, op: String) {
        jumpToReply = true
        startActivity(
            Intent(this, ModFormActivity::class.java)
                .putExtra("do", op)
                .putExtra("tid", tid)
                .putExtra("pid", hostPid)
                .putExtra("title", title)
        )
    }

    /**
     * The checks run in order: login (which sends the user to login), then a loaded thread, then
     * closed or no reply rights.
     */
    fun onReplyClicked(replyTo: Post?) {
        val authed = AppPrefs.isLoggedIn()
        if (!authed) { gotoLogin(); return }
        val th = thread ?: return
        if (th.closed || !th.canReply) {
            ViewUtils.showToast(this, getString(R.string.thread_closed))
            return
        }
        // 弹出输入框和键盘，回复楼层时 @ 楼层作者
        ViewUtils.setVisible(binding.replyPanel, true)
        binding.replyInput.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.replyInput, 0)
        // The mention is appended to the existing text, for example "hi " and "Ann" become "hi
        // @Ann ". It is skipped when "@Ann" already appears anywhere as a substring.
        if (replyTo != null) {
            val who = replyTo.author.displayName()
            val cur = binding.replyInput.text.toString()
            if (!cur.contains("@$who")) {
                val seed = "$cur@$who "
                binding.replyInput.setText(seed)
                // Puts the cursor after the inserted mention.
                binding.replyInput.setSelection(binding.replyInput.text.length)
            }
        }
    }

    fun gotoLogin() {
        ViewUtils.showToast(this, getString(R.string.gg_login_first))
        startActivity(Intent(this, LoginActivity::class.java))
    }

    fun reloadFirstPage() {
        // A page still loading may predate what changed (a reply just sent), so the reload waits for it.
        if (isLoading) { reloadQueued = true; return }
        // Resetting the page and clearing posts before the load means page 1 starts from an empty
        // list. The old adapter items stay on screen until the next refreshList.
        page = 1
        posts.clear()
        loadPage(1)
    }

    /**
     * Saves the first visible position and its pixel offset before replacing all items, then
     * restores them, so a refresh does not jump the scroll.
     */
    fun refreshList() {
        val t = thread ?: return
        val lm = binding.list.layoutManager as? LinearLayoutManager
        val firstPos = lm?.findFirstVisibleItemPosition() ?: 0
        val firstOffset = lm?.findViewByPosition(firstPos)?.top ?: 0
        val ad = adapter
        // 主楼头部、回复头、各楼层回复、尾部
        val items = ArrayList<Any>()
        // Null when posts holds no main post; it is still passed to the header and footer items.
        val first = posts.firstOrNull { it.isFirst }
        // Item 0 is the main-post header, item 1 is the reply header (DetailHolder), then come the
        // replies, and the footer is last.
        items.add(DetailItem2(t, first))
        items.add(DetailHolder(t))
        val replies = ArrayList<Post>()
        for (p in posts) if (!p.isFirst) replies.add(p)
        // In hot mode, replies are sorted into a new list; otherwise they keep their loaded order.
        val sorted = if (sortHot) replies.sortedWith(PostComparator(8)) else replies
        for (p in sorted) {
            val cb = t.permissions
            // True when at least one moderation power is present. It is the same value for every
            // reply.
            val enableInteract = cb.canPickGodComment || cb.canWarn || cb.canBlock || cb.canEdit || cb.canDelete
            items.add(PostEvent(p, t.showSupport, enableInteract))
        }
        items.add(DetailWrapper2(t, first))
        // Every item is replaced and notifyDataSetChanged redraws the whole list.
        ad.items.clear()
        ad.items.addAll(items)
        ad.notifyDataSetChanged()
        // 标题：版块名，其次所属版块，最后应用名
        var titleText = t.forumName
        if (titleText.isBlank()) {
            titleText = t.boardInfo?.name ?: ""
        }
        if (titleText.isBlank()) {
            titleText = getString(R.string.app_name)
        }
        binding.barTitle.text = titleText
        // Shows the "post too" prompt when there is a forum id; otherwise shows the subject.
        binding.barSubtitle.text = if (t.forumId > 0) "我也要发帖 ›" else t.subject
        // 底栏计数
        val commentCount = t.replyCount
        binding.commentBadge.text = TextUtil.formatCount(commentCount)
        // Each count badge is hidden at 0.
        ViewUtils.setVisible(binding.commentBadge, commentCount > 0)
        val likeCount = t.likeCount
        binding.likeBadge.text = TextUtil.formatCount(likeCount)
        ViewUtils.setVisible(binding.likeBadge, likeCount > 0)
        val favCount = t.favCount
        binding.favBadge.text = TextUtil.formatCount(favCount)
        ViewUtils.setVisible(binding.favBadge, favCount > 0)
        val ink = ContextCompat.getColor(this, R.color.g_ink)
        val brand = ThemeColors.getBrandColor(this)
        binding.favIcon.setColorFilter(if (showOwnerHighlight) brand else ink)
        val ownerLiked = posts.firstOrNull { it.isFirst }?.liked == true
        binding.likeIcon.setColorFilter(if (ownerLiked) brand else ink)
        // 楼主信息与关注按钮
        val profile = t.author
        binding.barName.text = profile.displayName()
        ImageLoader.display(binding.barAvatar, profile.avatar)
        val attentionTarget = t.authorUid
        // A uid of 0 never counts as the current user, so the follow button stays visible in that
        // case.
        val isSelf = attentionTarget > 0 && attentionTarget == AppPrefs.getUid()
        ViewUtils.setVisible(binding.barFollow, !isSelf)
        binding.barFollow.text = getString(if (following) R.string.follow_done else R.string.follow)
        binding.barFollow.alpha = if (following) 0.45f else 1f
        // 底部输入提示
        binding.replyHint.text = when {
            t.closed -> getString(R.string.thread_closed)
            !AppPrefs.isLoggedIn() -> getString(R.string.login_to_reply)
            else -> "文明用语 温暖你我"
        }
        // 恢复刷新前的滚动位置
        if (firstPos > 0 && lm != null) lm.scrollToPositionWithOffset(firstPos, firstOffset)
        // 吸顶回复头：回复数 / 排序
        thread?.let { t ->
            stickyBinding?.run {
                replyTitle.text = "回复 ${TextUtil.formatCount(t.replyCount)}"
                val commentBack = if (t.onlyAuthor) R.color.brand else R.color.ink_faint
                authorOnly.setTextColor(getColor(commentBack))
                // The chip and filter listeners are set again on every refresh, with the thread as
                // it is now.
                authorOnly.setOnClickListener(ThreadDetailClick(this@ThreadActivity, 12, t))
                // Hot takes priority over latest; for example, sortHot=true and sortLatest=true
                // give "hot".
                val state = if (this@ThreadActivity.sortHot) "hot" else if (sortLatest) "latest" else "early"
                applyChipStyle(sortEarly, state == "early")
                applyChipStyle(navOrder, state == "latest")
                applyChipStyle(sortHot, state == "hot")
                sortEarly.setOnClickListener(ThreadViewClick(this@ThreadActivity, 9))
                navOrder.setOnClickListener(ThreadViewClick(this@ThreadActivity, 10))
                sortHot.setOnClickListener(ThreadViewClick(this@ThreadActivity, 11))
            }
        }

        // Uses the position saved before the rebuild, which is the same position the scroll was
        // restored to.
        updateTopButton(firstPos)
    }

    /**
     * Returns only when hot mode is off and the order is already the one requested. From hot mode,
     * it always clears hot and reloads.
     */
    fun setSort(latest: Boolean) {
        if (!sortHot && sortLatest == latest) return
        sortLatest = latest
        sortHot = false
        reloadFirstPage()
    }

    override fun onPostClicked(p: Post) {
        // Login is required; the tip dialog is loaded in lifecycleScope.
        if (!AppPrefs.isLoggedIn()) { gotoLogin(); return }
        lifecycleScope.launch { TipDialogLoader(this@ThreadActivity, p).invoke() }
    }

    /** A long press on a floor (LongClickHandler kind 6) opens that floor's author card. */
    fun onPostLongClick(p: Post) = showMoreMenu(p)

    override fun onLikeClicked(p: Post) {
        if (!AppPrefs.isLoggedIn()) { gotoLogin(); return }
        // The target state is the opposite of the post's current liked flag.
        val on = !p.liked
        lifecycleScope.launch { updateThreadFollow(p, on) }
    }

    /**
     * Uses the thread's own URL when it is set. Otherwise the link is built from the configured
     * base URL with its trailing '/' trimmed, so the path has a single slash before forum.php.
     */
    fun currentShareLink(): String {
        val t = thread ?: return ""
        return if (t.url.isBlank()) {
            "${ApiClient.getAppConfig().baseUrl.trimEnd('/')}/forum.php?mod=viewthread&tid=$tid"
        } else t.url
    }

    /**
     * Does nothing for an unknown author (uid 0) or for the user's own thread. Otherwise it asks
     * for the opposite of `following`.
     */
    fun toggleFollow() {
        if (!AppPrefs.isLoggedIn()) { gotoLogin(); return }
        val uid = thread?.authorUid ?: 0
        if (uid > 0 && uid != AppPrefs.getUid()) {
            val follow = !following
            lifecycleScope.launch { FollowToggler(this@ThreadActivity, uid, follow).invoke() }
        }
    }

    fun updateTopButton(firstPos: Int) {
        ViewUtils.setVisible(binding.stickyReplyHead.root, firstPos > topThreshold)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AppPrefs is initialised before any of its reads in this screen.
        AppPrefs.init(this)
        binding = ActivityThreadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)
        // An invalid id shows not_found and finishes the screen before any list setup or load.
        tid = intent.getIntExtra("tid", 0)
        if (tid <= 0) {
            ViewUtils.showToast(this, getString(R.string.not_found)); finish(); return
        }
        val ink = ContextCompat.getColor(this, R.color.g_ink)
        val sub = ContextCompat.getColor(this, R.color.g_sub)
        binding.btnBack.setIconText("xzfh", 20f, ink)
        binding.toTop.setIconText("zhiding", 18f, sub)
        binding.panelClose.setIconText("guanbi", 13f, ink)
        binding.panelFull.setIconText("khshipin", 13f, ink)
        binding.btnEmoji.setIconText("biaoqing", 17f, sub)
        binding.btnPic.setIconText("tupian", 17f, sub)
        // Points at the included sticky header, so refreshList can fill in its count and chips.
        stickyBinding = binding.stickyReplyHead
        val layoutManager = LinearLayoutManager(this@ThreadActivity)
        binding.list.layoutManager = layoutManager
        adapter = ForumListAdapter(this@ThreadActivity)
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(ThreadScrollListener(layoutManager, this@ThreadActivity))
        // Each view gets ThreadViewClick with its own kind number. Kinds 9–11 go to the sticky
        // chips in refreshList, so the numbers must stay distinct.
        binding.slotComment.setOnClickListener(ThreadViewClick(this, 12))
        binding.btnBack.setOnClickListener(ThreadViewClick(this, 0))
        binding.btnGear.setOnClickListener(ThreadViewClick(this, 1))
        binding.barSubtitle.setOnClickListener(ThreadViewClick(this, 2))
        binding.toTop.setOnClickListener(ThreadViewClick(this, 3))
        binding.barFollow.setOnClickListener(ThreadViewClick(this, 4))
        binding.barAvatar.setOnClickListener(ThreadViewClick(this, 5))
        binding.replyPill.setOnClickListener(ThreadViewClick(this, 6))
        binding.slotLike.setOnClickListener(ThreadViewClick(this, 7))
        binding.slotFav.setOnClickListener(ThreadViewClick(this, 8))
        binding.panelClose.setOnClickListener(ThreadViewClick(this, 13))
        binding.panelFull.setOnClickListener(ThreadViewClick(this, 14))
        binding.btnEmojiHit.setOnClickListener(ThreadViewClick(this, 15))
        binding.btnPicHit.setOnClickListener(ThreadViewClick(this, 16))
        binding.btnSend.setOnClickListener(ThreadViewClick(this, 17))
        // The first load starts last, after the adapter and listeners are in place.
        loadPage(1)
    }

    /** The unread notice count, which loadThreadCountTask refreshes on each resume. */
    var threadCount: Int get() = unreadCount; set(value) { unreadCount = value }
    /** The same count under the name the share sheet (ThreadViewClick) reads it by. */
    @JvmField
    var unreadCount = 0

    /* The names the Java listeners (ThreadViewClick, ThreadInputHandler, ThreadFollowClick) call the members above by. */
    /** The main post's like slot. */
    fun openPost(p: Post) = onLikeClicked(p)
    /** The early (false) and latest (true) sort chips. */
    fun setAuthorOnly(latest: Boolean) = setSort(latest)
    /**
     * Like setAuthorOnly, this only changes the sort order through setSort; the authorOnly field
     * is not touched.
     */
    fun onPageClick(latest: Boolean) = setSort(latest)
    /**
     * Reloads from page 1, or queues the reload if a load is running.
     */
    fun loadPosts() = reloadFirstPage()
    /** The reply panel's close button. */
    fun showMoreMenu() = hideReplyPanel()
    fun promptLogin() = gotoLogin()
    /** The header's follow button. */
    fun onHeaderClick() = toggleFollow()
    /** The comment slot jumps to the reply header (list position 1) and, tapped again, back to the top. */
    @JvmField
    val savedPosition = 1
    @JvmField
    var savedPositionJumped = false

    /**
     * The notice count is fetched only when logged in. jumpToReply is cleared before the reload so
     * each return from the form reloads once, and ThreadsActivity.needsReload is also set.
     */
    override fun onResume() {
        super.onResume()
        if (AppPrefs.isLoggedIn()) loadThreadCountTask()
        if (jumpToReply) {
            jumpToReply = false
            ThreadsActivity.needsReload = true
            reloadFirstPage()
        }
    }

    /**
     * All ten constants are 0.
     */
    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val REQUEST_CODE = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_INT = 0
        const val DEFAULT_VALUE = 0
        const val UNSET = 0
        const val MARKER = 0
        const val DEFAULT_ID = 0
        const val DEFAULT_FLAG = 0
        const val CLASS_INIT = 0
        const val NONE = 0

        /** Runs a thread job (ThreadActionListener's promote jobs) in the screen's lifecycle scope. */
        @JvmStatic
        fun runCoroutine(activity: ThreadActivity, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
            // Launches in the given activity's lifecycleScope, so the job ends with that activity.
            activity.lifecycleScope.launch(block = block)
        }

        /**
         * addItem and addItemAlt have identical bodies; each appends a TipItem with a title, an
         * icon and a click block.
         */
        fun addItem(list: ArrayList<TipItem>, title: String, icon: String, block: () -> Unit) {
            list.add(TipItem(title, icon = icon, onClick = block))
        }

        fun addItemAlt(list: ArrayList<TipItem>, title: String, icon: String, block: () -> Unit) {
            list.add(TipItem(title, icon = icon, onClick = block))
        }

        /* The menu, share, confirm, moderation, user and picture calls in the static form the Java listeners use. */
        @JvmStatic fun addMenuItem(list: ArrayList<TipItem>, title: String, icon: String, block: () -> Unit) = addItem(list, title, icon, block)
        @JvmStatic fun shareTo(activity: ThreadActivity, packageName: String?) = activity.shareThread(packageName)
        /**
         * Adapts a suspend function with no receiver to the CoroutineScope-receiver form that
         * confirmAction takes.
         */
        @JvmStatic fun confirmAction(activity: ThreadActivity, title: String, message: String, onConfirm: suspend () -> Unit) =
            activity.confirmAction(title, message) { onConfirm() }
        /** Runs a thread moderation task (stick, digest, close), shows its message and reloads the thread. */
        @JvmStatic fun launchAction(activity: ThreadActivity, task: suspend (CoroutineScope) -> String) =
            activity.runAction {
                // The task's returned string is shown as the toast, and the first page is then
                // reloaded, or queued if a load is running.
                ViewUtils.showToast(activity, task(this))
                activity.reloadFirstPage()
            }
        /**
         * Static forwarders of runModAction, openUserSpace and renderReplyPics, with the activity
         * passed explicitly.
         */
        @JvmStatic fun runPostAction(activity: ThreadActivity, post: Post, action: String) = activity.runModAction(post, action)
        @JvmStatic fun openUserSpace(activity: ThreadActivity, uid: Int, url: String) = activity.openUserSpace(uid, url)
        @JvmStatic fun refreshAttachments(activity: ThreadActivity) = activity.renderReplyPics()
    }
}
