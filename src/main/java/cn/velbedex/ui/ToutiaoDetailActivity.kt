/*
 * Shows one article's detail screen: onCreate inflates the layout, resolves every required child
 * view into a DetailBinding, attaches click listeners and starts ToutiaoDetailLoadTask once in
 * lifecycleScope. The companion's bindArticle fills the title, author row, body, gallery, paid,
 * reward, apply and comment controls from a ToutiaoDetail, and refreshComments rebuilds the
 * comment list from the comments and hasMoreComments fields. State lives in public @JvmField
 * fields, which other classes given the activity can reach directly. accentColor must be set
 * before updateFollowState or updateCollectState runs, because both paint with it.
 */
package cn.velbedex.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope

import app.api.ApiException
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.RichTextUtils
import app.api.ThemeColors

import app.ui.binding.DetailBinding
import app.ui.binding.ToolbarBinding

import kotlinx.coroutines.launch

import app.model.ToutiaoComment
import app.model.ToutiaoDetail

import androidx.core.content.ContextCompat as DrawableRes

import app.ui.AppUi
import app.ui.CommentActionListener
import app.ui.MultiActionClickListener
import app.ui.ThreadClickListener
import app.ui.ToutiaoDetailClickListener
import app.ui.ToutiaoDetailLoadTask
import app.ui.ToutiaoDetailLoader
import app.ui.UrlRouter

import views.ViewFinder as ViewUtils

import cn.velbedex.R

/**
 * 文章详情页 -- 正文、图集 + 互动（收藏 / 评论 / 关注 / 打赏 / 报名）。
 */
class ToutiaoDetailActivity : BaseActivity() {

    /**
     * Taken from the "id" intent extra in onCreate; a value of 0 or below makes onCreate finish
     * the activity before any listener is set or load is started.
     */
    @JvmField var articleId = 0
    /**
     * Null until an article has been assigned; refreshComments falls back to a count of 0 while it
     * is null.
     */
    @JvmField var article: ToutiaoDetail? = null
    /**
     * The source list for refreshComments, which renders every entry in order; an empty list shows
     * cmtEmpty instead.
     */
    @JvmField var comments: List<ToutiaoComment> = emptyList()
    /**
     * Controls only whether the cmtMore view is visible when refreshComments runs.
     */
    @JvmField var hasMoreComments = false
    @JvmField var currentPage = 1
    /**
     * Set by showReplyDialog before the input dialog opens, so the value is already in place when
     * the dialog's listener runs.
     */
    @JvmField var replyIndex = 0
    /**
     * Guards the load launch so the task starts at most once while this flag stays true; both
     * onCreate and onResume set it before launching.
     */
    @JvmField var dataLoaded = false
    @JvmField var isReady = false
    /**
     * The theme brand colour read in onCreate; bindArticle starts from it and keeps it when the
     * article's pageColor is empty or cannot be parsed.
     */
    @JvmField var defaultAccentColor = 0
    /**
     * The colour used for the unfollowed follow button and the collected-state tint; bindArticle
     * overwrites it per article.
     */
    @JvmField var accentColor = 0

    /**
     * Assigned in onCreate before setContentView; any method that touches b before that point
     * throws UninitializedPropertyAccessException.
     */
    lateinit var b: DetailBinding

    /**
     * Converts dp to pixels by multiplying by the screen density and truncating, e.g. 30dp at
     * density 1.5 gives 45, and 200dp at density 2.75 gives 550.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val DEFAULT_INDEX = 0
        const val DEFAULT_FLAG = 0
        const val DEFAULT_ID = 0
        @JvmStatic
        fun bindArticle(activity: ToutiaoDetailActivity, article: ToutiaoDetail) {
            val plainHtml = article.html
            val plainText = article.text
            val displayTitle = article.title
            // The toolbar falls back to the app name when the title is blank, while the in-page
            // title views get the raw title either way.
            val pageTitle = if (displayTitle.isBlank()) activity.getString(R.string.app_name) else displayTitle
            activity.b.bar.title.setText(pageTitle)
            activity.b.title.setText(displayTitle)
            // When type equals 3 the titleLow view shows the title and the title view is hidden;
            // for any other type it is the reverse, so only one of the two is visible.
            val isTemplate = article.type == 3
            UrlRouter.setVisible(activity.b.title, !isTemplate)
            activity.b.titleLow.setText(displayTitle)
            UrlRouter.setVisible(activity.b.titleLow, isTemplate)
            val author = article.author
            UrlRouter.setVisible(activity.b.authorLogo, author.zid > 0)
            activity.b.authorName.setText(author.name)
            val timeText = article.timeText
            activity.b.authorTime.setText(timeText)
            // A zid of 0 or below hides the logo and follow button; the author box stays visible
            // only if there is a follow button or a non-blank time.
            val showFollow = author.zid > 0
            UrlRouter.setVisible(activity.b.btnFollow, showFollow)
            UrlRouter.setVisible(activity.b.authorBox, showFollow || !timeText.isBlank())
            ImageLoader.display(activity.b.authorLogo, author.logo)
            var pageColor = activity.defaultAccentColor
            // Accepts a colour with or without a leading '#', e.g. "ff6600" becomes "#ff6600"
            // before parsing.
            val rawColor = article.pageColor.trim()
            if (rawColor.length != 0) {
                try {
                    val colorStr = if (!rawColor.startsWith("#")) "#$rawColor" else rawColor
                    // Color.parseColor throws IllegalArgumentException for text it cannot read
                    // (such as "#red"); the empty catch below then leaves pageColor at
                    // defaultAccentColor.
                    pageColor = Color.parseColor(colorStr)
                } catch (ignored: Exception) {
                }
            }
            // accentColor is assigned before updateFollowState on the next line, because that
            // method paints the unfollowed button with it.
            activity.accentColor = pageColor
            activity.updateFollowState(author.followed)
            RichTextUtils.setRichText(activity.b.body, plainHtml, plainText)
            // The body is shown when either the HTML or the plain text is non-blank.
            UrlRouter.setVisible(activity.b.body,
                !plainHtml.isBlank() || !plainText.isBlank())
            val gallery = article.atlas
            UrlRouter.setVisible(activity.b.galleryBox, gallery.isNotEmpty())
            // Clearing first keeps a repeated bind from appending a second copy of the gallery.
            activity.b.galleryBox.removeAllViews()
            for (img in gallery) {
                val iv = ImageView(activity)
                iv.scaleType = ImageView.ScaleType.CENTER_CROP
                ImageLoader.showImageDefault(iv, img.pic, R.drawable.img_placeholder, 24)
                // -1 is MATCH_PARENT, so each image fills the width at a fixed 200dp height, with
                // an 8dp gap above it.
                val lp = LinearLayout.LayoutParams(-1, activity.dpToPx(200))
                lp.topMargin = activity.dpToPx(8)
                activity.b.galleryBox.addView(iv, lp)
                val out = img.text
                // A caption TextView is added under an image only when that image's text is
                // non-blank, so images and captions can appear in any mix.
                if (!out.isBlank()) {
                    val tv = TextView(activity)
                    UrlRouter.setTextSizeRes(tv, R.dimen.text_sm)
                    tv.setTextColor(activity.getColor(R.color.g_sub))
                    tv.text = out
                    val tlp = LinearLayout.LayoutParams(-1, -2)
                    tlp.topMargin = activity.dpToPx(4)
                    activity.b.galleryBox.addView(tv, tlp)
                }
            }
            UrlRouter.setVisible(activity.b.btnVideo, !article.video.isBlank())
            UrlRouter.setVisible(activity.b.paidBox, article.paid)
            val paidPrice = article.paidPrice
            // The price suffix is added only when paidPrice is non-blank, e.g. "9.9" appends
            // "（¥9.9）"; the tip text is always set even when paidBox is hidden.
            activity.b.paidTip.text = "付费阅读全文，需在网页版完成购买" +
                (if (!paidPrice.isBlank()) "（¥$paidPrice）" else "")
            val tips = article.footerTips
            activity.b.disclaimer.text = tips
            UrlRouter.setVisible(activity.b.disclaimer, !tips.isBlank())
            val views = article.viewsText
            activity.b.views.text = views
            UrlRouter.setVisible(activity.b.views, !views.isBlank())
            val reward = article.reward
            UrlRouter.setVisible(activity.b.rewardBox, reward.on)
            // When reward is off, the inner reward views keep whatever they showed before, but the
            // whole rewardBox is hidden above.
            if (reward.on) {
                val rewardTips = reward.tips
                activity.b.rewardTips.text = rewardTips
                UrlRouter.setVisible(activity.b.rewardTips, !rewardTips.isBlank())
                var btn = reward.button
                // A blank button label falls back to "打赏".
                if (btn.isBlank()) btn = "打赏"
                activity.b.btnReward.text = btn
                // Rebuilt with a fixed ARGB constant and a 5dp corner radius on every bind, with
                // no stroke.
                val orangeBg = activity.createRoundedBackground(
                    0xFFDC5D4A.toInt(), activity.dpToPx(5), null)
                activity.b.btnReward.background = orangeBg
                // Cleared before refilling so avatars from an earlier bind do not pile up.
                activity.b.rewardAvatars.removeAllViews()
                for (ava in reward.avatars) {
                    val frame = FrameLayout(activity)
                    frame.background = DrawableRes.getDrawable(activity, R.drawable.bg_avatar_circle)
                    // Clipping to the background outline crops each avatar image to the shape of
                    // bg_avatar_circle.
                    frame.outlineProvider = ViewOutlineProvider.BACKGROUND
                    frame.setClipToOutline(true)
                    val dp = ImageView(activity)
                    dp.scaleType = ImageView.ScaleType.CENTER_CROP
                    val img1 = FrameLayout.LayoutParams(-1, -1)
                    frame.addView(dp, img1)
                    ImageLoader.display(dp, ava)
                    // Each avatar is a 30dp square with a 5dp end margin and a 3dp bottom margin.
                    val p1 = LinearLayout.LayoutParams(activity.dpToPx(30), activity.dpToPx(30))
                    p1.setMarginEnd(activity.dpToPx(5))
                    p1.bottomMargin = activity.dpToPx(3)
                    activity.b.rewardAvatars.addView(frame, p1)
                }
                UrlRouter.setVisible(activity.b.rewardAvatars, !reward.avatars.isEmpty())
                // e.g. count 12 gives "12人打赏"; the text is hidden when the count is 0 or below.
                activity.b.rewardCount.text = "" + reward.count + "人打赏"
                UrlRouter.setVisible(activity.b.rewardCount, reward.count > 0)
            }
            val apply = article.apply
            UrlRouter.setVisible(activity.b.applyDivider, apply.on)
            UrlRouter.setVisible(activity.b.btnApply, apply.on)
            // One flag hides or shows the comment box, the say button and the jump-to-comments
            // button together.
            val commentsEnabled = article.commentsEnabled
            UrlRouter.setVisible(activity.b.cmtBox, commentsEnabled)
            UrlRouter.setVisible(activity.b.btnSay, commentsEnabled)
            UrlRouter.setVisible(activity.b.btnToCmt, commentsEnabled)
            // Runs after accentColor was set above, so a collected article is tinted with the
            // article's own colour.
            activity.updateCollectState(article.collected)
            activity.updateCommentCount(article.comments)
        }

        @JvmStatic
        fun refreshComments(activity: ToutiaoDetailActivity) {
            activity.b.cmtList.removeAllViews()
            val inflater = LayoutInflater.from(activity)
            for (comment in activity.comments) {
                // Inflated with attachToRoot false; the row is added to cmtList only after its
                // replies are filled in, at the end of the loop body.
                val item = inflater.inflate(R.layout.item_toutiao_comment, activity.b.cmtList, false)
                val holder = CommentHolder.bind(item)
                holder.name.text = comment.username
                holder.time.text = comment.timeText
                ImageLoader.display(holder.avatar, comment.avatar)
                holder.body.text = comment.content
                UrlRouter.setVisible(holder.deleteButton, comment.deletable)
                // Each of the five touch targets gets its own CommentActionListener holding the
                // same comment and a distinct integer code from 0 to 4.
                holder.deleteButton.setOnClickListener(CommentActionListener(activity, comment, 0))
                holder.body.setOnClickListener(CommentActionListener(activity, comment, 1))
                holder.replyButton.setOnClickListener(CommentActionListener(activity, comment, 2))
                holder.avatar.setOnClickListener(CommentActionListener(activity, comment, 3))
                holder.name.setOnClickListener(CommentActionListener(activity, comment, 4))

                // The reply container is cleared and hidden when the comment has no replies.
                holder.children.removeAllViews()
                val replies = comment.replies
                val hasReplies = replies.isNotEmpty()
                UrlRouter.setVisible(holder.children, hasReplies)

                for (reply in replies) {
                    val tv = TextView(activity)
                    UrlRouter.setTextSizeRes(tv, R.dimen.text_md)
                    tv.setTextColor(activity.getColor(R.color.ink_sub))
                    tv.setLineSpacing(0f, 1.4f)
                    val hasTo = !reply.toward.isBlank()
                    var replyLabel = reply.username
                    // The " 回复 " part is added only when toward is non-blank and differs from the
                    // author, e.g. "A" to "B" reads "A 回复 B：text", while a reply to oneself reads
                    // "A：text".
                    if (hasTo && reply.toward != reply.username) {
                        replyLabel = replyLabel + " 回复 " + reply.toward
                    }
                    tv.text = "$replyLabel：${reply.content}"
                    // Every reply line gets a MultiActionClickListener holding both the parent
                    // comment and this reply, with code 2.
                    tv.setOnClickListener(MultiActionClickListener(activity, comment, reply, 2))
                    val tlp = LinearLayout.LayoutParams(-1, -2)
                    tlp.topMargin = activity.dpToPx(2)
                    holder.children.addView(tv, tlp)
                }
                activity.b.cmtList.addView(holder.root)
            }
            val empty = activity.comments.isEmpty()
            UrlRouter.setVisible(activity.b.cmtEmpty, empty)
            UrlRouter.setVisible(activity.b.cmtMore, activity.hasMoreComments)
            // The button count comes from the article's comment total, not from the size of the
            // loaded list, and is 0 while article is null.
            val commentsCount = activity.article?.comments ?: 0
            activity.updateCommentCount(commentsCount)
        }

        @JvmStatic
        fun handleLoadError(activity: ToutiaoDetailActivity, e: Exception) {
            if (e is ApiException && e.code == 401) {
                activity.startActivity(Intent(activity, cn.velbedex.ui.LoginActivity::class.java))
                return
            }
            UrlRouter.showToast(activity, e.message ?: "文章加载失败")
        }
    }

    /**
     * Holds the views of one inflated comment row; the private constructor means rows are only
     * built through bind.
     */
    class CommentHolder private constructor(
        val root: LinearLayout,
        val avatar: ImageView,
        val body: TextView,
        val children: LinearLayout,
        val deleteButton: TextView,
        val name: TextView,
        val replyButton: TextView,
        val time: TextView
    ) {
        companion object {
            /**
             * Looks up each required child by id and throws a NullPointerException naming the
             * missing resource, so a layout change that drops a view fails when the row is bound,
             * not later on a null. The root view must be a LinearLayout, or the cast at the end
             * throws ClassCastException.
             */
            fun bind(view: View): CommentHolder {
                val avatar = ViewUtils.findChildViewById(view, R.id.cAvatar) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.cAvatar)}")
                val body = ViewUtils.findChildViewById(view, R.id.cBody) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.cBody)}")
                val children = ViewUtils.findChildViewById(view, R.id.cChildren) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.cChildren)}")
                val deleteButton = ViewUtils.findChildViewById(view, R.id.cDel) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.cDel)}")
                val name = ViewUtils.findChildViewById(view, R.id.cName) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.cName)}")
                val replyButton = ViewUtils.findChildViewById(view, R.id.cReply) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.cReply)}")
                val time = ViewUtils.findChildViewById(view, R.id.cTime) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.cTime)}")
                return CommentHolder(view as LinearLayout, avatar, body, children, deleteButton, name, replyButton, time)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any other work here, so later calls in this activity such as
        // AppPrefs.isLoggedIn see an initialized store.
        AppPrefs.init(this)
        // Inflated with a null parent because setContentView attaches the root later.
        val view = layoutInflater.inflate(R.layout.activity_toutiao_detail, null, false)
        // 依次查找必需的子视图，缺少任何一个即抛出异常
        val applyDivider = ViewUtils.findChildViewById(view, R.id.applyDivider) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.applyDivider)}")
        val authorBox = ViewUtils.findChildViewById(view, R.id.authorBox) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.authorBox)}")
        val authorLogo = ViewUtils.findChildViewById(view, R.id.authorLogo) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.authorLogo)}")
        val authorName = ViewUtils.findChildViewById(view, R.id.authorName) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.authorName)}")
        val authorTime = ViewUtils.findChildViewById(view, R.id.authorTime) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.authorTime)}")
        val barView = ViewUtils.findChildViewById(view, R.id.bar) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.bar)}")
        // The toolbar is a nested layout; its own binding gives access to its title, back button
        // and action button.
        val bar = ToolbarBinding.bind(barView)
        val body = ViewUtils.findChildViewById(view, R.id.body) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.body)}")
        val btnApply = ViewUtils.findChildViewById(view, R.id.btnApply) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.btnApply)}")
        val btnCollect = ViewUtils.findChildViewById(view, R.id.btnCollect) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.btnCollect)}")
        val btnFollow = ViewUtils.findChildViewById(view, R.id.btnFollow) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.btnFollow)}")
        val btnPaid = ViewUtils.findChildViewById(view, R.id.btnPaid) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.btnPaid)}")
        val btnReward = ViewUtils.findChildViewById(view, R.id.btnReward) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.btnReward)}")
        val btnSay = ViewUtils.findChildViewById(view, R.id.btnSay) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.btnSay)}")
        val btnShare = ViewUtils.findChildViewById(view, R.id.btnShare) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.btnShare)}")
        val btnToCmt = ViewUtils.findChildViewById(view, R.id.btnToCmt) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.btnToCmt)}")
        val btnVideo = ViewUtils.findChildViewById(view, R.id.btnVideo) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.btnVideo)}")
        val cmtBox = ViewUtils.findChildViewById(view, R.id.cmtBox) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.cmtBox)}")
        val cmtEmpty = ViewUtils.findChildViewById(view, R.id.cmtEmpty) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.cmtEmpty)}")
        val cmtList = ViewUtils.findChildViewById(view, R.id.cmtList) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.cmtList)}")
        val cmtMore = ViewUtils.findChildViewById(view, R.id.cmtMore) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.cmtMore)}")
        // The result is not kept: the lookup only enforces that cmtTitle exists in the layout.
        ViewUtils.findChildViewById(view, R.id.cmtTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.cmtTitle)}")
        val disclaimer = ViewUtils.findChildViewById(view, R.id.disclaimer) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.disclaimer)}")
        // Likewise checked for presence only.
        ViewUtils.findChildViewById(view, R.id.footer) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.footer)}")
        val galleryBox = ViewUtils.findChildViewById(view, R.id.galleryBox) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.galleryBox)}")
        val paidBox = ViewUtils.findChildViewById(view, R.id.paidBox) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.paidBox)}")
        val paidTip = ViewUtils.findChildViewById(view, R.id.paidTip) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.paidTip)}")
        val rewardAvatars = ViewUtils.findChildViewById(view, R.id.rewardAvatars) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.rewardAvatars)}")
        val rewardBox = ViewUtils.findChildViewById(view, R.id.rewardBox) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.rewardBox)}")
        val rewardCount = ViewUtils.findChildViewById(view, R.id.rewardCount) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.rewardCount)}")
        val rewardTips = ViewUtils.findChildViewById(view, R.id.rewardTips) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.rewardTips)}")
        val scroll = ViewUtils.findChildViewById(view, R.id.scroll) as NestedScrollView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.scroll)}")
        val title = ViewUtils.findChildViewById(view, R.id.title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.title)}")
        val titleLow = ViewUtils.findChildViewById(view, R.id.titleLow) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.titleLow)}")
        val views = ViewUtils.findChildViewById(view, R.id.views) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.views)}")
        // The argument order must match DetailBinding's constructor exactly; the root is cast to
        // LinearLayout, which fails if the layout's top view changes type.
        b = DetailBinding(view as LinearLayout, applyDivider, authorBox, authorLogo,
            authorName, authorTime, bar, body, btnApply, btnCollect,
            btnFollow, btnPaid, btnReward, btnSay, btnShare,
            btnToCmt, btnVideo, cmtBox, cmtEmpty,
            cmtList, cmtMore, disclaimer, galleryBox,
            paidBox, paidTip, rewardAvatars, rewardBox,
            rewardCount, rewardTips, scroll, title, titleLow,
            views)
        setContentView(b.root)
        // Tints are applied after setContentView, once the views are attached to the window.
        ThemeColors.applyThemeTints(b.root)
        // Read before anything else uses accentColor, so the follow and collect buttons have a
        // valid colour even before an article is bound.
        defaultAccentColor = ThemeColors.getBrandColor(this)
        accentColor = defaultAccentColor
        articleId = intent.getIntExtra("id", 0)
        // A missing extra returns 0, so a launch without a positive id closes the screen before
        // any listener is wired or any load starts.
        if (articleId <= 0) {
            finish()
            return
        }
        val name = intent.getStringExtra("name") ?: ""
        // A temporary toolbar title from the "name" extra, or "同城头条" when it is blank; bindArticle
        // later replaces it.
        b.bar.title.setText(if (name.isBlank()) "同城头条" else name)
        // Every clickable control shares one listener class and is told apart by the integer code
        // passed with the activity; codes 0 to 12 are each used once in this method.
        b.bar.btnBack.setOnClickListener(ToutiaoDetailClickListener(this, 9))
        // The toolbar's action button is hidden on this screen.
        UrlRouter.setVisible(b.bar.btnAction, false)
        b.btnShare.setOnClickListener(ToutiaoDetailClickListener(this, 0))
        b.btnCollect.setOnClickListener(ToutiaoDetailClickListener(this, 1))
        b.btnToCmt.setOnClickListener(ToutiaoDetailClickListener(this, 2))
        b.btnSay.setOnClickListener(ToutiaoDetailClickListener(this, 3))
        b.cmtMore.setOnClickListener(ToutiaoDetailClickListener(this, 4))
        b.btnFollow.setOnClickListener(ToutiaoDetailClickListener(this, 5))
        b.btnApply.setOnClickListener(ToutiaoDetailClickListener(this, 6))
        b.btnReward.setOnClickListener(ToutiaoDetailClickListener(this, 7))
        b.btnVideo.setOnClickListener(ToutiaoDetailClickListener(this, 8))
        b.btnPaid.setOnClickListener(ToutiaoDetailClickListener(this, 10))
        b.authorLogo.setOnClickListener(ToutiaoDetailClickListener(this, 11))
        b.authorName.setOnClickListener(ToutiaoDetailClickListener(this, 12))
        // The launch runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        if (!dataLoaded) {
            dataLoaded = true
            lifecycleScope.launch { ToutiaoDetailLoadTask(this@ToutiaoDetailActivity).run() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Relaunches the load only when an article is already present and dataLoaded is false; the
        // flag is set first so overlapping resumes start one task, not several.
        if (article != null && !dataLoaded) {
            dataLoaded = true
            lifecycleScope.launch { ToutiaoDetailLoadTask(this@ToutiaoDetailActivity).run() }
        }
    }

    fun updateFollowState(followed: Boolean) {
        // The followed state gets a card-coloured fill with a 1dp faint stroke and grey text; the
        // unfollowed state gets an accentColor fill with white text. Both use a 30dp radius, which
        // with the button's height gives a pill shape.
        b.btnFollow.text = if (followed) "已关注" else "+关注"
        b.btnFollow.setTextColor(if (followed) getColor(R.color.g_sub) else Color.WHITE)
        val bg = if (followed) {
            createRoundedBackground(getColor(R.color.card), dpToPx(30), getColor(R.color.g_faint))
        } else {
            createRoundedBackground(accentColor, dpToPx(30), null)
        }
        b.btnFollow.background = bg
    }

    fun updateCollectState(collected: Boolean) {
        // The text colour and the compound drawable tint share one colour, so the icon and the
        // label always match.
        val color = if (collected) accentColor else getColor(R.color.ink)
        b.btnCollect.text = if (collected) "已收藏" else "收藏"
        b.btnCollect.setTextColor(color)
        b.btnCollect.setCompoundDrawableTintList(ColorStateList.valueOf(color))
    }

    fun updateCommentCount(count: Int) {
        // Returns "评论" for 0 or fewer, the number up to 99, and "99+" above that, e.g. 5 gives "5"
        // and 150 gives "99+".
        val text = if (count > 0) {
            if (count > 99) "99+" else count.toString()
        } else "评论"
        b.btnToCmt.text = text
    }

    fun openWebPage(url: String, title: String) {
        // A blank URL shows a toast and opens nothing; otherwise WebActivity receives the url and
        // title as extras.
        if (url.isBlank()) {
            UrlRouter.showToast(this, "暂无可打开的页面")
            return
        }
        if (!url.isBlank()) {
            startActivity(
                Intent(this, WebActivity::class.java)
                    .putExtra("url", url)
                    .putExtra("title", title))
        }
    }

    fun showReplyDialog(toName: String, index: Int) {
        // When logged out, a toast is shown and LoginActivity opened; replyIndex is then left
        // unchanged.
        if (!AppPrefs.isLoggedIn()) {
            UrlRouter.showToast(this, "请先登录")
            startActivity(Intent(this, cn.velbedex.ui.LoginActivity::class.java))
            return
        }
        replyIndex = index
        // A blank toName means a top-level comment with a generic hint; otherwise the title
        // becomes "回复" and the hint names the person being answered.
        val title = if (toName.isBlank()) "评论留言" else "回复"
        val toText = if (toName.isBlank()) "请输入文字" else "回复 $toName"
        AppUi.showInputDialog(this, title, toText, false, ThreadClickListener(2, this))
    }

    fun loadCommentPage(page: Int) {
        // Each call starts a separate coroutine in lifecycleScope, so two quick calls can have two
        // page loads running at once.
        lifecycleScope.launch { ToutiaoDetailLoader(this@ToutiaoDetailActivity, page)() }
    }

    /**
     * radius is in pixels, and callers pass dpToPx results; shape 0 is GradientDrawable.RECTANGLE,
     * with its corners rounded by that radius.
     */
    fun createRoundedBackground(color: Int, radius: Int, strokeColor: Int?): GradientDrawable {
        val bg = GradientDrawable()
        bg.setShape(0)
        bg.setCornerRadius(radius.toFloat())
        bg.setColor(color)
        // A 1dp stroke is drawn only when a stroke colour is given; null leaves a borderless fill.
        if (strokeColor != null) {
            bg.setStroke(dpToPx(1), strokeColor)
        }
        return bg
    }
}
