/*
 * Shows one circle post with its comment list, lets the user like, favorite, sort comments and
 * reply, and keeps the list position steady across redraws. onCreate builds every view lookup into
 * MainPageHolder, wires the toolbar, list and reply bar to listener objects that get this activity
 * and a numeric case code, then calls loadPage(1). loadPage runs PostLoadTask under the `loading`
 * gate. renderPost turns `post`, `replies`, `sortOrder` and `footerVisible` into adapter items and
 * refreshes the counters, icon tints, reply bar and sticky header. The public fields are shared
 * state that those listeners read and write.
 */
package cn.velbedex.ui

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cn.velbedex.R
import app.recyclerview.scroll.ScrollDispatcher
import h2.CompositeComparator
import kotlinx.coroutines.launch
import app.filter.PicturePanel
import app.api.ApiException
import app.api.AppPrefs
import app.api.ThemeColors
import app.model.QzComment
import app.model.QzConfig
import app.model.PostDetail
import app.model.JsonModelParser
import app.ui.binding.BarBinding
import app.ui.binding.MainPageHolder
import app.ui.binding.ToolbarBinding
import app.ui.DetailItem
import app.ui.DetailWrapper
import app.ui.DefaultEvent
import app.ui.MultiCaseLambda
import app.ui.DetailEntry
import app.ui.ThreadFeedAdapter
import app.ui.PostActionListener
import app.ui.PostBonusLoader
import app.ui.TextChangeWatcher
import app.ui.PostRefreshTask
import app.ui.PostLoadTask
import app.ui.SortComparator
import app.ui.QzPostActionHandler
import app.ui.QzPostActions
import app.ui.UrlRouter
import app.ui.CommentItem

/**
 * 圈子内容详情页（QzPostActivity=帖子详情）。
 */
class QzPostActivity : BaseActivity() {
  /**
   * Set once in onCreate; most of its members are cast to a concrete view type where they are
   * used.
   */
  lateinit var binding: MainPageHolder
  /**
   * Every constant here is 0.
   */
  companion object {
      /* The constants the Java listeners read (their reads only load this class). */
      const val DEFAULT_INDEX = 0
      const val unsetValue = 0
      const val DEFAULT_FLAG = 0
      const val DEFAULT_ID = 0
    private const val NO_ID = 0
  }
  /**
   * Created in onCreate before the first loadPage; renderPost replaces its whole item list on each
   * call.
   */
  private lateinit var adapter: ThreadFeedAdapter
  /**
   * Scratch list that renderPost clears and refills before copying it into the adapter.
   */
  private val items = ArrayList<app.ui.ItemBase>()
  /**
   * Comments kept in stored order; renderPost sorts a copy and never reorders this list.
   */
  val replies = ArrayList<QzComment>()
  /**
   * Read from the "aid" intent extra; onCreate finishes the screen when it is 0 or less.
   */
  var postId = 0
  @JvmField
  var post: PostDetail? = null
  private var state: QzConfig = QzConfig()
  @JvmField
  var page = 1
  /**
   * Handed to the trailing DetailItem and exposed as hasMore.
   */
  var footerVisible = false
  @JvmField
  var loading = false
  @JvmField
  var sending = false
  /**
   * Zero means a top-level comment; setReplyTarget stores a comment id here.
   */
  var replyToId = 0
  @JvmField
  var needsRefresh = false
  private var stickyHead: PicturePanel? = null
  /** The comment sort key, which the sort tabs (PostActionListener) set as sortOrder. */
  @JvmField var sortOrder = "early"
  /**
   * Expected values are "early", "latest" and "hot"; any other value renders comments in stored
   * order, like "early".
   */
  private var sortMode: String get() = sortOrder; set(value) { sortOrder = value } // early/latest/hot
  /** Set while a reward job (MultiClickListener) is running. */
  @JvmField var rewarding = false
  @JvmField
  var pendingScroll = false
  /*
   * QzPostActionHandler's names for the state above: the loaded detail, the circle config, the
   * comment sort key, and whether more comments remain (the footer's flag).
   */
  var data: PostDetail? get() = post; set(value) { post = value }
  /**
   * The getter and setter read and write the private `state` field.
   */
  var config: QzConfig get() = state; set(value) { state = value }
  val postState: String get() = sortMode
  val hasMore: Boolean get() = footerVisible
  /**
   * Both helpers go through loadPage, so the `loading` gate also applies to them.
   */
  fun loadComments(p: Int) = loadPage(p)
  fun reload() = loadPage(1)
  /** The toolbar's more menu (refresh, enter the circle, delete), anchored at its action button. */
  fun showMoreMenu() = PostActionListener(this, 5).onClick((binding.presenter as BarBinding).actionButton)

  /** 将异常转换为可展示的提示文字。 */
  fun errorText(e: Exception): String =
    if (e is ApiException) e.message else getString(R.string.net_fail)

  /** 高亮或取消高亮排序选项。 */
  fun styleSortTab(tv: TextView, active: Boolean) {
    // The active tab gets the brand_light fill and the inactive tab gets color 0, a transparent
    // fill. The radius is 12dp in pixels, so at density 3.0 it is 36px.
    val gd = GradientDrawable().apply {
      setColor(if (active) ContextCompat.getColor(this@QzPostActivity, R.color.brand_light) else 0)
      cornerRadius = 12f * resources.displayMetrics.density
    }
    tv.background = gd
    tv.setTextColor(
      ContextCompat.getColor(this@QzPostActivity, if (active) R.color.brand else R.color.ink_faint)
    )
  }
  /**
   * updateStickyVisibility shows the sticky header only when the first visible position is above
   * this value, i.e. 2 or more. With a loaded post, positions 0 and 1 are the two post rows.
   */
  @JvmField
  val threshold = 1

  /** 切换点赞状态。 */
  fun toggleLike() {
    // Does nothing until a post with an article is loaded. A logged-out user gets a toast and the
    // login screen instead of the toggle.
    val article = post?.article ?: return
    if (!AppPrefs.isLoggedIn()) { UrlRouter.showToast(this, "请先登录"); startActivity(Intent(this,LoginActivity::class.java)); return }
    lifecycleScope.launch { PostRefreshTask(article, this@QzPostActivity).run() }
  }

  /** 切换收藏状态。 */
  fun toggleFavorite() {
    val article = post?.article ?: return
    if (!AppPrefs.isLoggedIn()) { UrlRouter.showToast(this, "请先登录"); startActivity(Intent(this,LoginActivity::class.java)); return }
    lifecycleScope.launch { PostBonusLoader(article, this@QzPostActivity).load() }
  }

  /** 加载指定页的数据。 */
  fun loadPage(p: Int) {
    // Drops the call while a load is running, so rapid refreshes or scroll triggers cannot start
    // overlapping loads.
    if (loading) return
    loading = true
    // PostLoadTask itself is the coroutine body, with the requested page number and this activity.
    lifecycleScope.launch(block = PostLoadTask(p, this, null))
  }

  /** 渲染主帖、评论列表和加载状态。 */
  fun renderPost() {
    val p = post
    // The scroll anchor is captured before the items are cleared, so the position can be restored
    // after the full reset.
    val lm = (binding.list as RecyclerView).layoutManager as? LinearLayoutManager
    val savedPos = lm?.findFirstVisibleItemPosition() ?: 0
    val savedTop = lm?.findViewByPosition(savedPos)?.top ?: 0
    items.clear()
    p?.let { items.add(DetailWrapper(it)) }
    p?.let { items.add(DetailEntry(it)) }
    // The when takes the first matching case. "latest" and "hot" sort with the comparators, and
    // any other key keeps stored order.
    val sorted = when {
      sortMode == "latest" -> replies.sortedWith(SortComparator(5))
      sortMode == "hot" -> replies.sortedWith(CompositeComparator(3, SortComparator(4)))
      else -> replies.toList()
    }
    // Numbering follows the displayed order and starts at 1, so three sorted comments get 1, 2 and
    // 3 whatever their stored order.
    sorted.forEachIndexed { index, comment -> items.add(CommentItem(comment, index + 1)) }
    // The empty-comments row appears only after the post has loaded, so nothing is shown as empty
    // during the first load.
    if (sorted.isEmpty() && p != null) items.add(DefaultEvent())
    // The footer always comes last and carries the more-available flag.
    p?.let { items.add(DetailItem(it, footerVisible)) }
    // The adapter's list is replaced in place, and a full notifyDataSetChanged redraw follows.
    adapter.items.clear()
    adapter.items.addAll(items)
    adapter.notifyDataSetChanged()
    (binding.presenter as BarBinding).actionButton.text = p?.circle?.name?.takeIf { it.isNotBlank() } ?: "圈子内容"
    (binding.subtitle as TextView).text = if ((p?.circle?.id ?: 0) > 0) "我也要发帖 ›" else "圈子内容"
    (binding.label as TextView).text = JsonModelParser.formatCount(p?.replyCount ?: 0)
    // Each counter badge is hidden when its count is 0, and also before the post loads, since the
    // count then falls back to 0.
    UrlRouter.setVisible(binding.label, (p?.replyCount ?: 0) > 0)
    (binding.rowA as TextView).text = JsonModelParser.formatCount(p?.article?.likeCount ?: 0)
    UrlRouter.setVisible(binding.rowA, (p?.article?.likeCount ?: 0) > 0)
    binding.rowB.text = JsonModelParser.formatCount(p?.article?.favCount ?: 0)
    UrlRouter.setVisible(binding.rowB, (p?.article?.favCount ?: 0) > 0)
    val iconGray = ContextCompat.getColor(this, R.color.g_ink)
    val brand = ThemeColors.getBrandColor(this)
    binding.scroller.setColorFilter(if (p?.article?.liked == true) brand else iconGray)
    (binding.icon as ImageView).setColorFilter(if (p?.article?.favorited == true) brand else iconGray)
    // True while the post is null, so the reply bar stays visible before loading. `!!p.joined` is
    // a double negation and equals p.joined.
    val canReply = p == null || (p.commentEnabled && !!p.joined)
    UrlRouter.setVisible(binding.rowC, canReply)
    (binding.tabs as EditText).hint = when {
      // Closed comments take precedence over the login and join hints. A logged-out user who has
      // not joined sees the login hint first.
      p == null -> "文明用语 温暖你我"
      !p.commentEnabled -> "该内容已关闭评论"
      !AppPrefs.isLoggedIn() -> "登录后参与评论"
      !p.joined -> "加入圈子后可以评论"
      else -> "文明用语 温暖你我"
    }
    // The send control shows only when nothing is sending and the trimmed input is not empty, so
    // input of only spaces keeps it hidden.
    UrlRouter.setVisible(binding.sectionA, !sending && (binding.tabs as EditText).text.toString().trim().isNotEmpty())
    binding.sectionA.isEnabled = !sending
    // Clears leftover "reply to" text whenever that label is hidden.
    if ((binding.frameA as TextView).visibility != View.VISIBLE) (binding.frameA as TextView).text = ""
    // The scroll is restored only when the saved anchor was past position 0. At the top, the reset
    // list already starts there.
    if (savedPos > 0 && lm != null) lm.scrollToPositionWithOffset(savedPos, savedTop)
    // The sticky header's count, tab highlight and click listeners are rebuilt on every render, so
    // a sort change reaches all three tabs.
    post?.let { pp ->
      stickyHead?.let { sh ->
        sh.replyTitle.text = "回复 " + JsonModelParser.formatCount(pp.replyCount)
        UrlRouter.setVisible(sh.navAo, false)
        val act = sortMode
        styleSortTab(sh.sortEarly, act == "early")
        styleSortTab(sh.navOrder, act == "latest")
        styleSortTab(sh.sortHot, act == "hot")
        sh.sortEarly.setOnClickListener(PostActionListener(this, 1))
        sh.navOrder.setOnClickListener(PostActionListener(this, 2))
        sh.sortHot.setOnClickListener(PostActionListener(this, 3))
      }
    }
    // Uses the position captured before the reset, not the position after it.
    updateStickyVisibility(savedPos)
  }
  /** 设置回复目标并切换到回复编辑状态。 */
  fun setReplyTarget(c: QzComment?) {
    // A null comment clears the target: the id becomes 0, the label is hidden and emptied, and
    // focus is left alone.
    replyToId = c?.id ?: 0
    UrlRouter.setVisible(binding.frameA as TextView, replyToId > 0)
    (binding.frameA as TextView).text = if (replyToId > 0) "回复 @${c?.author?.displayName()}" else ""
    if (replyToId > 0) (binding.tabs as EditText).requestFocus()
  }
  /** 根据列表是否已滚过主贴来控制悬浮标题栏显隐。 */
  fun updateStickyVisibility(firstVisibleItem: Int) {
    UrlRouter.setVisible(binding.stickyHeader.root as View, firstVisibleItem > threshold)
  }
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AppPrefs.init(this)
    // Inflated without a parent, then used as the content view once every required child has been
    // found.
    val root0 = layoutInflater.inflate(R.layout.activity_qz_post, null, false)
    // 按布局顺序查找子视图，缺失时抛出带资源名的异常
    fun <T : View> requireView(id: Int): T =
      ViewBindings.findChildViewById<T>(root0, id)
        ?: throw NullPointerException("Missing required view with ID: " + root0.resources.getResourceName(id))
    val barB0 = ToolbarBinding.bind(requireView<View>(R.id.bar))
    val btnSend0 = requireView<TextView>(R.id.btnSend)
    val subtitle0 = requireView<TextView>(R.id.qzBarSubtitle)
    val commentBadge0 = requireView<TextView>(R.id.qzCommentBadge)
    // Looked up only so that a missing comment icon fails at startup; the result is discarded.
    requireView<ImageView>(R.id.qzCommentIcon)
    val favBadge0 = requireView<TextView>(R.id.qzFavBadge)
    val favIcon0 = requireView<ImageView>(R.id.qzFavIcon)
    val likeBadge0 = requireView<TextView>(R.id.qzLikeBadge)
    val likeIcon0 = requireView<ImageView>(R.id.qzLikeIcon)
    val list0 = requireView<RecyclerView>(R.id.qzList)
    val replyTo0 = requireView<TextView>(R.id.qzReplyTo)
    val slotComment0 = requireView<FrameLayout>(R.id.qzSlotComment)
    val slotFav0 = requireView<FrameLayout>(R.id.qzSlotFav)
    val slotLike0 = requireView<FrameLayout>(R.id.qzSlotLike)
    val stickyHead0 = PicturePanel.bind(requireView<View>(R.id.qz_sticky_reply_head))
    val replyBar0 = requireView<LinearLayout>(R.id.replyBar)
    val replyInput0 = requireView<EditText>(R.id.replyInput)
    // The root must be a LinearLayout, or this cast throws.
    val root1 = root0 as LinearLayout
    binding = MainPageHolder(root1,barB0,btnSend0,subtitle0,commentBadge0,favBadge0,favIcon0,likeBadge0,likeIcon0,list0,replyTo0,slotComment0,slotFav0,slotLike0,stickyHead0,replyBar0,replyInput0)
    setContentView(root1)
    ThemeColors.applyThemeTints(binding.root)
    postId = intent.getIntExtra("aid", 0)
    // Stops before any toolbar or list wiring, so nothing else in onCreate runs for a missing id.
    if (postId <= 0) { UrlRouter.showToast(this, "内容不存在"); finish(); return }
    (binding.presenter as BarBinding).actionButton.text = "圈子内容"
    (binding.presenter as BarBinding).actionButton.gravity = Gravity.CENTER
    (binding.presenter as BarBinding).rootLayout.gravity = Gravity.BOTTOM
    (binding.presenter as BarBinding).backButton.setOnClickListener(PostActionListener(this, 0))
    (binding.presenter as BarBinding).moreBox.setImageResource(R.drawable.ic_settings)
    (binding.presenter as BarBinding).moreBox.contentDescription = getString(R.string.settings)
    (binding.presenter as BarBinding).moreBox.setOnClickListener(PostActionListener(this, 4))
    // The default more button is hidden, and moreBox takes its place with the settings icon.
    UrlRouter.setVisible((binding.presenter as BarBinding).moreButton, false)
    (binding.presenter as BarBinding).actionButton.setOnClickListener(PostActionListener(this, 5))
    // Each callback gets this activity and a case code. The same class with a different code
    // handles a different row action.
    adapter = ThreadFeedAdapter(
      MultiCaseLambda(11,this),
      QzPostActions(this,7), QzPostActions(this,8), QzPostActions(this,9),
      QzPostActionHandler(5,this), QzPostActionHandler(6,this), QzPostActionHandler(0,this), QzPostActionHandler(1,this),
      QzPostActions(this,0), QzPostActions(this,1), QzPostActions(this,2), QzPostActions(this,3), QzPostActions(this,4), QzPostActions(this,5), QzPostActions(this,6),
      QzPostActionHandler(2,this), QzPostActionHandler(3,this), QzPostActionHandler(4,this)
    )
    // Kept as a nullable copy, so renderPost can skip the header block when it is absent.
    stickyHead = binding.stickyHeader
    (binding.list as RecyclerView).layoutManager = LinearLayoutManager(this)
    (binding.list as RecyclerView).adapter = adapter
    (binding.list as RecyclerView).addOnScrollListener(ScrollDispatcher(29,this))
    // Each reply-bar and bottom-bar control gets its own PostActionListener case code.
    binding.frameB.setOnClickListener(PostActionListener(this,6))
    binding.sectionA.setOnClickListener(PostActionListener(this,7))
    binding.tabs.setOnClickListener(PostActionListener(this,8))
    (binding.tabs as EditText).addTextChangedListener(TextChangeWatcher(2, this))
    binding.subtitle.setOnClickListener(PostActionListener(this,9))
    binding.frameC.setOnClickListener(PostActionListener(this,10))
    binding.frameD.setOnClickListener(PostActionListener(this,11))
    (binding.frameA as TextView).setOnClickListener(PostActionListener(this,12))
    // The first load; renderPost draws only the placeholder state until data arrives.
    loadPage(1)
  }
  /**
   * The flag is cleared before reloading, so one request triggers one reload. If a load is still
   * running, loadPage drops the call and the flag is already spent.
   */
  override fun onResume() { super.onResume(); if (needsRefresh) { needsRefresh = false; loadPage(1) } }
}
