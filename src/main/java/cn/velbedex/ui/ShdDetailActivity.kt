/*
 * Shows one article's detail screen. onCreate inflates the layout and fetches each required child
 * by id into an ActivityShdDetailBinding. It reads the "nid" extra and closes at once when it is
 * not positive, then wires the buttons and starts shdDetailLoadTask2 in lifecycleScope a single
 * time, guarded by the loaded flag. renderDetail, renderComments and the two update methods only
 * write into views held by binding, so onCreate must have run before any of them. Comment paging
 * goes through loadComments, and replies go through showReplyDialog, which stores its target in
 * replyIndex.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.emoji2.text.w_2
import androidx.lifecycle.lifecycleScope
import bindings.ActivityShdDetailBinding
import app.ui.binding.BarBinding as TopBarBinding
import cn.velbedex.R
import app.ui.AppUi
import app.ui.ShdBrandClickListener
import app.ui.ShdDetailClickListener2 as ShdCommentClickListener
import app.ui.ShdDetailClickListener
import app.ui.shdDetailLoadTask2
import app.ui.ShdDetailLoader
import common.ShdItemClickListener
import app.ui.setTextSizeRes
import app.ui.showToast
import app.ui.visible
import app.api.ApiException
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.RichTextUtils
import app.api.ThemeColors
import app.util.collect.DispatchFunction
import kotlinx.coroutines.launch
import app.model.ShdComment
import app.model.ShdDetail
import views.ViewFinder

class ShdDetailActivity : BaseActivity() {
    lateinit var binding: ActivityShdDetailBinding
    /**
     * Zero or below means no usable id. A missing "nid" extra yields DEFAULT_VALUE (0), and
     * onCreate then finishes the screen.
     */
    var activityId = ShdDetailActivity.DEFAULT_VALUE
    /**
     * onResume starts a reload only when this is non-null and loaded is false.
     */
    @JvmField
    var detail: ShdDetail? = null
    var comments: List<ShdComment> = emptyList()
    var commentPage = 1
    /**
     * renderComments shows btnCmtMore only while this is true, so it must be set before that call.
     */
    var hasMoreComments = false
    /**
     * Set to true before the load task is launched, so onCreate and onResume never start it twice
     * while the flag stays set.
     */
    var loaded = false
    /**
     * Filled in onCreate from the theme. updateFavButton uses it for the collected state, so that
     * method depends on onCreate having run.
     */
    var favColor = 0
    /**
     * Holds the commentId passed to showReplyDialog, so the value outlives that call.
     */
    var replyIndex = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialised before anything below reads preferences, such as AppPrefs.isLoggedIn in
        // showReplyDialog.
        AppPrefs.init(this)
        // Inflated with no parent and attachToRoot false. The root is later cast to LinearLayout,
        // so the layout's root must be one.
        val view = layoutInflater.inflate(R.layout.activity_shd_detail, null, false)
        // requireChild throws as soon as an id is absent, so a mismatched layout fails here rather
        // than at first use.
        val bar = TopBarBinding.bind(requireChild(view, R.id.bar))
        val body = requireChild(view, R.id.body) as TextView
        val brandBox = requireChild(view, R.id.brandBox) as LinearLayout
        val brandLogo = requireChild(view, R.id.brandLogo) as ImageView
        val brandName = requireChild(view, R.id.brandName) as TextView
        val brandTime = requireChild(view, R.id.brandTime) as TextView
        val btnCmtMore = requireChild(view, R.id.btnCmtMore) as TextView
        val btnCollect = requireChild(view, R.id.btnCollect) as TextView
        val btnFollow = requireChild(view, R.id.btnFollow) as TextView
        val btnHome = requireChild(view, R.id.btnHome) as ImageView
        val btnSay = requireChild(view, R.id.btnSay) as TextView
        val btnShare = requireChild(view, R.id.btnShare) as ImageView
        val btnToCmt = requireChild(view, R.id.btnToCmt) as TextView
        val cmtBox = requireChild(view, R.id.cmtBox) as LinearLayout
        val cmtEmpty = requireChild(view, R.id.cmtEmpty) as TextView
        val cmtList = requireChild(view, R.id.cmtList) as LinearLayout
        val cmtTitle = requireChild(view, R.id.cmtTitle) as TextView
        // The footer is required by the layout but not kept in the binding.
        requireChild(view, R.id.footer) as LinearLayout
        val goodsBox = requireChild(view, R.id.goodsBox) as LinearLayout
        val goodsGrid = requireChild(view, R.id.goodsGrid) as LinearLayout
        val relateBox = requireChild(view, R.id.relateBox) as LinearLayout
        val relateList = requireChild(view, R.id.relateList) as LinearLayout
        val scroll = requireChild(view, R.id.scroll) as NestedScrollView
        val tips = requireChild(view, R.id.tips) as TextView
        val title = requireChild(view, R.id.title) as TextView
        val views = requireChild(view, R.id.views) as TextView
        // Arguments are positional and must follow the binding constructor's order; swapping two
        // views of the same type would compile but bind them to the wrong fields.
        binding = ActivityShdDetailBinding(
            view as LinearLayout, bar, body, brandBox, brandLogo, brandName, brandTime,
            btnCmtMore, btnCollect, btnFollow, btnHome, btnSay, btnShare, btnToCmt, cmtBox,
            cmtEmpty, cmtList, cmtTitle, goodsBox, goodsGrid, relateBox, relateList, scroll,
            tips, title, views
        )
        setContentView(binding.root)
        // Runs after setContentView so the tints reach the whole attached tree.
        ThemeColors.applyThemeTints(binding.root)
        favColor = ThemeColors.getBrandColor(this)
        activityId = intent.getIntExtra("nid", ShdDetailActivity.DEFAULT_VALUE)
        if (activityId <= ShdDetailActivity.DEFAULT_VALUE) {
            finish()
            return
        }
        (binding.bar.title as TextView).text = intent.getStringExtra("name").orEmpty().ifBlank { "文章详情" }
        (binding.bar.backButton as ImageView).setOnClickListener(ShdDetailClickListener(this, 2))
        (binding.bar.btnAction as ImageView).setImageResource(R.drawable.ic_hot)
        (binding.bar.btnAction as ImageView).contentDescription = "商品"
        (binding.bar.btnAction as ImageView).visible(false)
        (binding.bar.btnAction as ImageView).setOnClickListener(ShdDetailClickListener(this, 3))
        // Each ShdDetailClickListener gets this activity and a distinct integer code that tells
        // the actions apart. Codes 2 to 8 and 0 are assigned in onCreate, and code 1 goes to
        // brandLogo in renderDetail.
        binding.btnHome.setOnClickListener(ShdDetailClickListener(this, 4))
        binding.btnShare.setOnClickListener(ShdDetailClickListener(this, 5))
        binding.btnCollect.setOnClickListener(ShdDetailClickListener(this, 6))
        binding.btnToCmt.setOnClickListener(ShdDetailClickListener(this, 7))
        binding.btnSay.setOnClickListener(ShdDetailClickListener(this, 8))
        binding.btnCmtMore.setOnClickListener(ShdDetailClickListener(this, 0))
        // Setting the flag before launching means a quick onResume sees loaded as true and does
        // not start a second task.
        if (!loaded) {
            loaded = true
            lifecycleScope.launch { shdDetailLoadTask2(this@ShdDetailActivity) }
        }
    }

    override fun onResume() {
        super.onResume()
        if (detail != null && !loaded) {
            loaded = true
            lifecycleScope.launch { shdDetailLoadTask2(this@ShdDetailActivity) }
        }
    }

    fun renderDetail(value: ShdDetail) {
        (binding.bar.title as TextView).text = value.title.ifBlank { getString(R.string.app_name) }
        (binding.title as TextView).text = value.title
        // The box shows when either a brand or an author id is positive. For example, bid 0 and
        // uid 5 show the box with the author's username and avatar.
        binding.brandBox.visible(value.brand.bid > ShdDetailActivity.DEFAULT_VALUE || value.author.uid > ShdDetailActivity.DEFAULT_VALUE)
        val name = if (value.brand.bid > ShdDetailActivity.DEFAULT_VALUE) value.brand.name else value.author.username
        binding.brandName.text = name
        binding.brandTime.text = value.timeText
        ImageLoader.display(binding.brandLogo, if (value.brand.bid > ShdDetailActivity.DEFAULT_VALUE) value.brand.logo else value.author.avatar)
        updateFollowButton(value.followed)
        binding.brandName.setOnClickListener(ShdBrandClickListener(value.brand, this))
        binding.brandLogo.setOnClickListener(ShdDetailClickListener(this, 1))
        binding.btnFollow.setOnClickListener(ShdBrandClickListener(this, value.brand))
        // Both the HTML and the plain text are passed, and RichTextUtils chooses how to fill the
        // body.
        RichTextUtils.setRichText(binding.body, value.html, value.text)
        binding.tips.text = value.footerTips
        binding.tips.visible(!value.footerTips.isBlank())
        (binding.views as TextView).text = listOf(value.viewsText, value.timeFull).filter { it.isNotBlank() }.joinToString("  ")
        // The line above keeps only the non-blank parts joined by two spaces. A blank viewsText
        // leaves just timeFull with no separator, and the view hides when both are blank.
        binding.views.visible(value.viewsText.isNotBlank() || value.timeFull.isNotBlank())
        // The goods box and the bar's action button share one rule: both show only when goods is
        // non-empty.
        binding.goodsBox.visible(value.goods.isNotEmpty())
        (binding.bar.btnAction as ImageView).visible(value.goods.isNotEmpty())
        // Clearing first keeps a second renderDetail call from stacking duplicate rows.
        binding.goodsGrid.removeAllViews()
        // Goods form rows of two. Five items give chunks of 2, 2 and 1, and the last row is padded
        // by the spacer below.
        for (chunk in value.goods.chunked(2)) {
            val rowGoods = LinearLayout(this)
            rowGoods.orientation = LinearLayout.HORIZONTAL
            for (item in chunk) {
                val view = LayoutInflater.from(this).inflate(R.layout.item_shd_goods, rowGoods, false)
                val gName = requireChild(view, R.id.gName) as TextView
                val gOld = requireChild(view, R.id.gOld) as TextView
                val gPic = requireChild(view, R.id.gPic) as ImageView
                val gPrice = requireChild(view, R.id.gPrice) as TextView
                val itemRoot = view as LinearLayout
                gName.text = item.goodsName
                ImageLoader.showImageDefault(gPic, item.pic, R.drawable.img_placeholder, 24)
                gPrice.text = "${item.unit}${item.price}"
                // ifBlank turns a whitespace-only old price into an empty string, so it counts as
                // absent in the two checks below.
                val oldPrice = item.oldPrice.ifBlank { "" }
                gOld.text = if (oldPrice.isNotEmpty()) w_2.j(item.unit, oldPrice) else ""
                gOld.visible(oldPrice.isNotEmpty())
                // Width DEFAULT_VALUE (0) with weight 1f and height -2 (wrap content) makes each
                // cell take an equal share of the row's width.
                itemRoot.layoutParams = LinearLayout.LayoutParams(ShdDetailActivity.DEFAULT_VALUE, -2, 1f)
                itemRoot.setOnClickListener(ShdItemClickListener(this, 1, item))
                rowGoods.addView(itemRoot)
            }
            // Adds 2 minus chunk.size empty weighted views, so a lone last item still takes half
            // the row instead of stretching to the full width.
            repeat(2 - chunk.size) { rowGoods.addView(View(this), LinearLayout.LayoutParams(ShdDetailActivity.DEFAULT_VALUE, 1, 1f)) }
            binding.goodsGrid.addView(rowGoods)
        }
        // Related entries are rebuilt from scratch on every render, and the box hides when the
        // list is empty.
        binding.relateBox.visible(value.related.isNotEmpty())
        binding.relateList.removeAllViews()
        for (item in value.related) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_shd_related, binding.relateList, false)
            val rMeta = requireChild(view, R.id.rMeta) as TextView
            val rPic = requireChild(view, R.id.rPic) as ImageView
            val rTitle = requireChild(view, R.id.rTitle) as TextView
            val itemRoot = view as LinearLayout
            rTitle.text = item.title
            rMeta.text = item.buildMeta()
            // buildMeta is called twice here; the meta line is hidden when it returns blank text.
            rMeta.visible(item.buildMeta().isNotBlank())
            rPic.visible(item.pic.isNotBlank())
            if (item.pic.isNotBlank()) ImageLoader.showImageDefault(rPic, item.pic, R.drawable.img_placeholder, 24)
            itemRoot.setOnClickListener(ShdItemClickListener(this, 2, item))
            binding.relateList.addView(itemRoot)
        }
        // A positive count is appended to the heading, so 12 comments read as the heading followed
        // by 12. Zero or fewer show the bare heading.
        binding.cmtTitle.text = if (value.comments > ShdDetailActivity.DEFAULT_VALUE) "评论留言 ${value.comments}" else "评论留言"
        // With no comments the button falls back to the reply placeholder string instead of
        // showing 0.
        binding.btnToCmt.text = if (value.comments > ShdDetailActivity.DEFAULT_VALUE) value.comments.toString() else getString(R.string.reply_placeholder)
        updateFavButton(value.collected)
    }

    /**
     * The same colour goes to both the text and the compound drawable tint, so the icon and label
     * always match.
     */
    fun updateFavButton(on: Boolean) {
        binding.btnCollect.text = getString(if (on) R.string.fav_done else R.string.fav)
        val color = if (on) favColor else getColor(R.color.g_sub)
        binding.btnCollect.setTextColor(color)
        binding.btnCollect.compoundDrawableTintList = android.content.res.ColorStateList.valueOf(color)
    }

    /**
     * Followed state is shown by the label and by dimming the button to 60% opacity.
     */
    fun updateFollowButton(on: Boolean) {
        binding.btnFollow.text = if (on) "已关注" else "+关注"
        binding.btnFollow.alpha = if (on) 0.6f else 1f
    }

    /**
     * Runs the loader in lifecycleScope, so the work is cancelled when the activity is destroyed.
     */
    fun loadComments(page: Int) {
        lifecycleScope.launch { ShdDetailLoader(page, this@ShdDetailActivity).load() }
    }

    /**
     * Rebuilds the whole list from the comments field each time, clearing first so repeated calls
     * do not duplicate rows.
     */
    fun renderComments() {
        val list = binding.cmtList
        list.removeAllViews()
        comments.forEach { item ->
            val view = LayoutInflater.from(this).inflate(R.layout.item_shd_comment, list, false)
            val cAvatar = requireChild(view, R.id.cAvatar) as ImageView
            val cBody = requireChild(view, R.id.cBody) as TextView
            val cChildren = requireChild(view, R.id.cChildren) as LinearLayout
            val cDel = requireChild(view, R.id.cDel) as TextView
            val cHead = requireChild(view, R.id.cHead) as TextView
            val cReply = requireChild(view, R.id.cReply) as TextView
            val itemRoot = view as LinearLayout
            cHead.text = item.subtitle()
            ImageLoader.display(cAvatar, item.avatar)
            cBody.text = item.content
            cDel.visible(item.deletable)
            // ShdCommentClickListener codes 0 to 3 tell apart delete, reply, avatar and header on
            // a top-level comment. Code 4 is used for nested replies.
            cDel.setOnClickListener(ShdCommentClickListener(this, item, 0))
            cReply.setOnClickListener(ShdCommentClickListener(this, item, 1))
            cAvatar.setOnClickListener(ShdCommentClickListener(this, item, 2))
            cHead.setOnClickListener(ShdCommentClickListener(this, item, 3))
            cChildren.removeAllViews()
            val children = item.replies
            cChildren.visible(children.isNotEmpty())
            // Replies are drawn as plain TextViews styled here, not inflated rows, each as
            // subtitle and content separated by a full-width colon.
            children.forEach { child ->
                val row = TextView(this)
                row.setTextSizeRes(R.dimen.text_md)
                row.setTextColor(getColor(R.color.ink_sub))
                row.setLineSpacing(0f, 1.4f)
                row.text = "${child.subtitle()}：${child.content}"
                row.setOnClickListener(ShdCommentClickListener(this, child, 4))
                cChildren.addView(row)
            }
            list.addView(itemRoot)
        }
        // The empty notice and the more button are set after the loop from the current comments
        // and hasMoreComments values.
        binding.cmtEmpty.visible(comments.isEmpty())
        binding.btnCmtMore.visible(hasMoreComments)
    }

    /**
     * An ApiException with code 401 opens LoginActivity and shows no toast. Any other error shows
     * its message, or the fallback when the message is null.
     */
    fun showLoadError(error: Exception) {
        if (error is ApiException && error.code == 401) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        showToast(error.message ?: "文章加载失败")
    }

    /**
     * Logged-out users get a toast and the login screen, and replyIndex is left unchanged. A blank
     * name selects the top-level comment title and hint instead of a reply to that name.
     */
    fun showReplyDialog(name: String, commentId: Int) {
        if (!AppPrefs.isLoggedIn()) {
            showToast("请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        replyIndex = commentId
        val title = if (name.isBlank()) "发表评论" else "回复"
        val hint = if (name.isBlank()) "说点什么…" else "回复 $name"
        // The dialog's result goes to a DispatchFunction built with code 29 and this activity.
        AppUi.showInputDialog(this, title, hint, false, DispatchFunction(29, this))
    }

    // Finds a direct child of an inflated layout, failing the same way generated view bindings do.
    private fun requireChild(root: View, id: Int): View =
        ViewFinder.findChild(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val defaultValue = 0
        const val DEFAULT_ID = 0
        // DEFAULT_VALUE serves both as the threshold for missing ids and counts and as the zero
        // width for weighted cells, so changing it affects both uses.
        const val DEFAULT_VALUE = 0
    }

}
