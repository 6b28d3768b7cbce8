/*
 * Binds a thread's detail screen into one RecyclerView: the list `items` holds ItemBase entries,
 * and getItemViewType maps each entry's subtype to a number. onCreateViewHolder turns that number
 * into a holder, and onBindViewHolder casts the holder back and fills it from the entry. The post
 * header, comments, sort chips and the bottom "more" row each wire their clicks to listener
 * objects that receive this adapter plus a numeric code or the clicked model. The code tells the
 * callback which action to run. The type numbers, holder classes and casts must stay in step
 * across the three methods, or binding fails with a ClassCastException.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.api.ImageLoader
import app.api.RichTextUtils
import app.filter.PicturePanel
import app.model.JsonModelParser
import app.model.UiHelper
import app.ui.binding.ActivityListBinding
import app.ui.binding.SectionHeaderHolder
import app.ui.binding.QzCommentBinding
import cn.velbedex.R

/**
 * 帖子详情 RecyclerView 适配器。
 *
 * 支持 5 种 ViewType：
 * - HEAD（0）：帖子头部卡片
 * - COMMENT（1）：评论卡片
 * - EMPTY（2）：空态占位
 * - CHIP_BAR（3）：排序筛选栏
 * - MORE（4）：加载更多
 */
class ThreadFeedAdapter(
    @JvmField val scope: MultiCaseLambda,
    val linkClickListener: QzPostActions,
    @JvmField val avatarLoader: QzPostActions,
    @JvmField val imageLoader: QzPostActions,
    @JvmField val actionListener: QzPostActionHandler,
    @JvmField val menuListener: QzPostActionHandler,
    @JvmField val shareListener: QzPostActionHandler,
    @JvmField val followListener: QzPostActionHandler,
    @JvmField
    val topicListener: QzPostActions,
    @JvmField val replyListener: QzPostActions,
    @JvmField val likeListener: QzPostActions,
    @JvmField val favoriteListener: QzPostActions,
    @JvmField val rewardListener: QzPostActions,
    val profileListener: QzPostActions,
    @JvmField val coverListener: QzPostActions,
    val sortState: QzPostActionHandler,
    @JvmField val moreListener: QzPostActionHandler,
    @JvmField val deleteListener: QzPostActionHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions from RecyclerView index straight into this list in every override, so whoever
     * changes it must send the matching RecyclerView notify call; otherwise a position can point
     * past the end or at an entry of another type.
     */
    val items: ArrayList<ItemBase> = ArrayList()

    /** A comment's long press (LongClickHandler kind 5): hands the comment to its menu callback. */
    fun toggleTopic(comment: app.model.QzComment) {
        profileListener.invoke(comment)
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * These numbers must match the branches of onCreateViewHolder: 0 head, 1 comment, 2 empty, 3
     * chip bar, and 4 falling into its else. Any other ItemBase subtype throws, so a new one
     * needs a branch here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is DetailWrapper -> 0
            is CommentItem -> 1
            is DefaultEvent -> 2
            is DetailEntry -> 3
            is DetailItem -> 4
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each branch casts `holder` to the class that onCreateViewHolder builds for the same view
        // type, so the branches and the factory must change together.
        when (val it = item) {
            is DetailWrapper -> {
                val d = it.detail
                // The binding's field names don't match what they show (titleText is the author
                // line, divider the avatar, headerRow the picture grid), so go by how each one is
                // filled below, not by its name.
                val b = (holder as ProductItemHolder).item
                val ctx = b.root.context
                val p = d.post
                val a = p.author
                // 标题行：昵称 · 圈子
                val name = a.displayName()
                val grp = a.groupname
                // The circle name is appended only for staff authors with a non-blank group: a
                // staff author "N" in group "G" gives "N · G", and a non-staff author gives just
                // "N".
                val sub = if (a.staff && grp.isNotBlank()) " · $grp" else ""
                b.titleText.setText(buildString { append(name); append(sub) })
                ImageLoader.display(b.divider as ImageView, a.avatar)
                (b.divider as ImageView).setOnClickListener(ExClickListener(this, p, 0))
                b.titleText.setOnClickListener(ExClickListener(this, p, 1))
                // 副标题：发布时间 + 地址
                val time = p.ago.ifBlank { "刚刚" }
                // A non-blank address gets two leading spaces, so "3分钟前" plus address "X" reads
                // "发布于 3分钟前  X"; a blank address adds nothing, and a blank time shows as "刚刚".
                val addr = p.address.let { if (it.isBlank()) "" else "  $it" }
                (b.captionText as TextView).setText("发布于 $time$addr")
                // 关注按钮（非本人显示）
                val showFollow = a.uid > 0 && !p.mine
                UrlRouter.setVisible(b.statusText, showFollow)
                val f = p.authorFollowed
                b.statusText.setText(if (f) "已关注" else "+关注")
                b.statusText.setBackgroundResource(
                    if (f) R.drawable.bg_chip else R.drawable.bg_g_orange
                )
                b.statusText.setTextColor(
                    ContextCompat.getColor(ctx, if (f) R.color.ink_sub else R.color.white)
                )
                b.statusText.setOnClickListener(ExClickListener(this, p, 2))
                // 标题文字（和 text 去重）
                val title = p.title
                // The separate title line is hidden when it is blank or exactly equal to the body
                // text, so the same string never shows twice.
                UrlRouter.setVisible(b.dividerEnd as TextView, title.isNotBlank() && title != p.text)
                (b.dividerEnd as TextView).setText(title)
                // 正文（HTML 或纯文本）
                val html = p.html
                // The body shows if either the plain text or the HTML is non-blank; RichTextUtils
                // gets both and picks what to render, and the link movement method hands tapped
                // links to linkClickListener.
                UrlRouter.setVisible(b.subtitleText, p.text.isNotBlank() || html.isNotBlank())
                RichTextUtils.setRichText(b.subtitleText, html, p.text)
                b.subtitleText.movementMethod = LinkClickMovementMethod(linkClickListener)
                // 封面 / 图片
                val pics = p.images
                // An empty image list gives "" here, which hides the cover and skips its click
                // listener.
                val firstPic = pics.firstOrNull().orEmpty()
                val cover = b.iconView as ImageView
                UrlRouter.setVisible(cover, firstPic.isNotBlank())
                if (firstPic.isNotBlank()) {
                    ImageLoader.showImageDefault(cover, firstPic, R.drawable.img_placeholder)
                    cover.setOnClickListener(ExClickListener(this, p, 3))
                }
                // 图片网格
                val rest = pics.drop(1)
                val picGrid = b.headerRow
                val pickHandler = ClickHandler(this, 7, p)
                // Holders are recycled, so views added on an earlier bind must be cleared first or
                // the grid would keep growing with every rebind.
                picGrid.removeAllViews()
                // The grid stays visible for a video alone, because the video chip is added to
                // this same container below.
                UrlRouter.setVisible(picGrid, rest.isNotEmpty() || p.video.isNotBlank())
                if (rest.isNotEmpty()) {
                    picGrid.orientation = LinearLayout.VERTICAL
                    rest.forEachIndexed { di, url ->
                        val iv = ImageView(picGrid.context).apply {
                            adjustViewBounds = true
                            scaleType = ImageView.ScaleType.FIT_CENTER
                            setBackgroundResource(R.drawable.bg_19_thumb)
                            clipToOutline = true
                            ImageLoader.showImageDefault(this, url, R.drawable.img_placeholder)
                            setOnClickListener(PickClickListener(pickHandler, di, 2))
                        }
                        picGrid.addView(
                            iv,
                            LinearLayout.LayoutParams(-1, -2).apply {
                                // Margins are given in dp and converted with the screen density:
                                // 8dp at density 3.0 is 24px, truncated by toInt.
                                topMargin = (8 * picGrid.context.resources.displayMetrics.density).toInt()
                            }
                        )
                    }
                }
                // 视频按钮
                val video = p.video
                if (video.isNotBlank()) {
                    // The chip is inflated with attachToRoot false and added by hand, so it sits
                    // after any images in the grid.
                    val tv = LayoutInflater.from(picGrid.context).inflate(R.layout.view_chip, picGrid, false) as TextView
                    tv.setText("观看视频")
                    tv.setOnClickListener(ClickDispatcher2(picGrid, 0, video))
                    picGrid.addView(tv)
                }
                // 打赏墙
                val grp2 = d.conf
                val rewardNum = p.rewardNum
                // The reward wall needs both the circle's reward switch and at least one reward;
                // with the switch on and zero rewards the wall hides but the reward button further
                // down still shows.
                val showRwd = grp2.reward && rewardNum > 0
                UrlRouter.setVisible(b.sectionRow, showRwd)
                if (showRwd) {
                    val rb = p.rewardButton
                    // A blank post reward label falls back to "打赏": 12 rewards and a blank label
                    // give "12人打赏".
                    b.noteText.setText("${rewardNum}人" + (if (rb.isBlank()) "打赏" else rb))
                    val wall = b.footerRow
                    val list = p.rewardHeads
                    wall.removeAllViews()
                    wall.context.let { ctx2 ->
                        list.chunked(8).forEach { chunk ->
                            val row = UiHelper.newVerticalLayout(ctx2, 0)
                            wall.addView(row, LinearLayout.LayoutParams(-1, -2))
                            chunk.forEach { head ->
                                ImageView(ctx2).apply {
                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                    setBackgroundResource(R.drawable.bg_avatar_circle)
                                    ImageLoader.display(this, head)
                                    row.addView(
                                        this,
                                        LinearLayout.LayoutParams(
                                            (28f * ctx2.resources.displayMetrics.density).toInt(),
                                            (28f * ctx2.resources.displayMetrics.density).toInt()
                                        ).apply {
                                            setMarginEnd((6f * ctx2.resources.displayMetrics.density).toInt())
                                            topMargin = (6f * ctx2.resources.displayMetrics.density).toInt()
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
                // 锁定提示
                val st = b.stateText
                UrlRouter.setVisible(st, p.locked)
                val lockTip = p.lockTip
                // A blank lock tip falls back to the default join prompt; the text is set even
                // while the view is hidden.
                st.setText(if (!lockTip.isBlank()) lockTip else "加入圈子后可查看全部内容")
                // Code 23 goes to ClickRouter together with the post and the detail, so the
                // handler can reach the circle data on tap.
                st.setOnClickListener(ClickRouter(p, this, d, 23))
                // 底部统计
                val viewCount = JsonModelParser.formatCount(p.views)
                (b.progressBar as TextView).setText(buildString { append(viewCount); append("阅读") })
                // 话题标签
                var topic = p.topic.name
                // The topic chip uses the topic object's name first and falls back to htName; if
                // both are blank the chip is hidden, and its "#" text and listener are still set.
                if (topic.isBlank()) topic = p.htName
                val topicView = b.owner as TextView
                UrlRouter.setVisible(topicView, topic.isNotBlank())
                topicView.setText(buildString { append("#"); append(topic) })
                topicView.setOnClickListener(ClickRouter(p, ctx, topic, 24))
                // 圈子信息行
                val ci = d.circle
                // A circle with id <= 0 is treated as absent, and the row then shows only the
                // generic "圈子" label; the same id check drives the join button's visibility.
                val ciText = if (ci.id > 0) ci.name + " · " + ci.summaryText() else "圈子"
                b.detailText.setText(ciText)
                b.detailText.setOnClickListener(DetailClickListener(d, this, 0))
                // 加入按钮
                val grpVisible = ci.id > 0
                UrlRouter.setVisible(b.moreText, grpVisible)
                val owner = ci.owner
                val joined = d.joined
                b.moreText.setText(
                    if (!owner && !joined) {
                        // Whole prices drop their decimals and others show two places: 30.0 gives
                        // "¥30 加入", 9.9 gives "¥9.90 加入".
                        if (ci.isPaid()) { val price = ci.price; buildString { append("¥"); append(if (price == price.toLong().toDouble()) price.toLong().toString() else String.format("%.2f", price)); append(" 加入") } }
                        else "加入圈子"
                    } else "已加入"
                )
                // Once the viewer has joined or owns the circle, the button is disabled and drawn
                // at half opacity; otherwise it is enabled at full opacity.
                b.moreText.isEnabled = !joined && !owner
                b.moreText.alpha = if (!joined && !owner) 1f else 0.5f
                b.moreText.setOnClickListener(DetailClickListener(d, this, 1))
                // 点赞
                val likeCount = p.likes
                val liked = p.liked
                // Liked posts always show the count ("已赞 0" included); unliked posts show the
                // count only above zero, so 0 gives "点赞" and 5 gives "点赞 5".
                b.timeText.setText(
                    if (liked) "已赞 $likeCount"
                    else buildString { append("点赞"); if (likeCount > 0) append(" $likeCount") }.trim()
                )
                b.timeText.setTextColor(ContextCompat.getColor(ctx, if (liked) R.color.brand else R.color.ink_sub))
                // Head action codes for ExTabClickListener are 1 like, 2 favourite, 3 reward and 4
                // share; the sort chips use 5–7 and the more row uses 0.
                b.timeText.setOnClickListener(ExTabClickListener(this, 1))
                // 收藏
                val favCount = p.favs
                val faved = p.faved
                // Same rule as the like label: "已藏 n" when favourited, otherwise "收藏" with the
                // count added only when it is above zero.
                b.countText.setText(
                    if (faved) "已藏 $favCount"
                    else buildString { append("收藏"); if (favCount > 0) append(" $favCount") }.trim()
                )
                b.countText.setTextColor(ContextCompat.getColor(ctx, if (faved) R.color.brand else R.color.ink_sub))
                b.countText.setOnClickListener(ExTabClickListener(this, 2))
                // 打赏
                val rewardEnabled = grp2.reward
                UrlRouter.setVisible(b.badgeText, rewardEnabled)
                val rewardBtn = grp2.rewardButton
                // This label comes from the circle config, while the wall header above uses the
                // post's own rewardButton; both fall back to "打赏".
                b.badgeText.setText(if (!rewardBtn.isBlank()) rewardBtn else "打赏")
                b.badgeText.setOnClickListener(ExTabClickListener(this, 3))
                // 分享
                val shared = p.shares
                (b.actionView as TextView).setText(
                    buildString {
                        append("分享")
                        // The share count is added only above zero and goes through formatCount,
                        // as the view count does.
                        if (shared > 0) append(" ${JsonModelParser.formatCount(shared)}")
                    }.trim()
                )
                (b.actionView as TextView).setOnClickListener(ExTabClickListener(this, 4))
            }
            is DetailEntry -> {
                val reply = (holder as ChipViewHolder).binding
                // Despite the name, `count` is the detail object; only its commentCount is read,
                // to build the "回复 n" header.
                val count = (it as DetailEntry).detail
                val ctx3 = (reply.root as LinearLayout).context
                (reply.otherProvider as TextView).setText("回复 ${JsonModelParser.formatCount(count.commentCount)}")
                val hot = reply.items as TextView
                // The hot-count view is hidden on every bind.
                UrlRouter.setVisible(hot, false)
                // The current sort key comes from the sortState callback. Exactly one chip is
                // styled as selected when the key is "early", "latest" or "hot"; null or any other
                // value leaves all three unselected.
                val sort = holder.owner.sortState.invoke() as String?
                ChipViewHolder.applyChipStyle(reply.lastKey as TextView, sort == "early", ctx3)
                ChipViewHolder.applyChipStyle(reply.countProvider as TextView, sort == "latest", ctx3)
                ChipViewHolder.applyChipStyle(reply.activity as TextView, sort == "hot", ctx3)
                (reply.lastKey as TextView).setOnClickListener(ExTabClickListener(holder.owner, 5))
                (reply.countProvider as TextView).setOnClickListener(ExTabClickListener(holder.owner, 6))
                (reply.activity as TextView).setOnClickListener(ExTabClickListener(holder.owner, 7))
            }
            is CommentItem -> {
                val cb = (holder as CityItemHolder).item
                val c = it.comment
                val a = c.author
                (cb.backButton as TextView).setText(a.displayName())
                // The level badge shows only for a non-blank levelLabel, and its text is set only
                // then, so a recycled holder can keep an old label while the view is hidden.
                UrlRouter.setVisible(cb.moreButton as TextView, a.levelLabel().isNotBlank())
                if (a.levelLabel().isNotBlank()) {
                    (cb.moreButton as TextView).setText(a.levelLabel())
                }
                (cb.badgeView as TextView).setText(
                    listOf(buildString { append(it.viewType); append("楼") }, c.ago, c.ip)
                        .filter { it.isNotBlank() }.joinToString("　")
                )
                ImageLoader.display(cb.quotaView as ImageView, a.avatar)
                (cb.quotaView as ImageView).setOnClickListener(AdapterClickListener(this, c, 0))
                (cb.backButton as TextView).setOnClickListener(AdapterClickListener(this, c, 1))
                cb.titleView.setText(c.content)
                UrlRouter.setVisible(cb.actionButton as TextView, c.canDelete)
                (cb.actionButton as TextView).setOnClickListener(AdapterClickListener(this, c, 2))
                (cb.replyBox as ImageView).setOnClickListener(AdapterClickListener(this, c, 3))
                (cb.replyBox as ImageView).visibility = if (c.best) View.GONE else View.VISIBLE
                cb.rootLayout.setOnLongClickListener(LongClickHandler(this, 5, c))
                val ll = cb.logoView as LinearLayout
                // Recycled comment holders keep their old reply rows, so they are cleared before
                // the new replies are added.
                ll.removeAllViews()
                UrlRouter.setVisible(ll, c.children.isNotEmpty())
                val row = cb.rootLayout
                val ctx2 = row.context
                val dp = ctx2.resources.displayMetrics.density
                // At most six child replies are rendered inline, each as a TextView built in code
                // with a 4dp bottom margin.
                c.children.take(n = 6).forEach { ch ->
                    ll.addView(
                        TextView(ctx2).apply {
                            UrlRouter.setTextSizeRes(this, R.dimen.text_md)
                            setTextColor(ctx2.resources.getColor(R.color.ink_sub, ctx2.theme))
                            setLineSpacing(0f, 1.4f)
                            // A child reads "name 回复 target：content  time"; the " 回复 target" part
                            // appears only when replyTo is non-blank.
                            text = ch.author.displayName() + (if (ch.replyTo.isNotBlank()) " 回复 ${ch.replyTo}" else "") +
                                "：" + ch.content + "  " + ch.ago
                            layoutParams = LinearLayout.LayoutParams(-2, -2).apply {
                                bottomMargin = (4 * dp).toInt()
                            }
                            setOnClickListener(AdapterClickListener(this@ThreadFeedAdapter, ch, 4))
                        }
                    )
                }
                // A "view all" row is added only when there are more than six children: nine
                // replies give six rows plus "查看全部 9 条回复".
                if (c.children.size > 6) {
                    ll.addView(
                        TextView(ctx2).apply {
                            UrlRouter.setTextSizeRes(this, R.dimen.text_sm)
                            setTextColor(ctx2.resources.getColor(R.color.brand, ctx2.theme))
                            text = "查看全部 ${c.children.size} 条回复"
                            setOnClickListener(AdapterClickListener(this@ThreadFeedAdapter, c, 5))
                        }
                    )
                }
            }
            is DefaultEvent -> {
                val tv = (holder as InfoHolder).info.title
                // The empty-state text is fixed, so this entry's data is never read.
                tv.text = "还没有评论，来说两句吧"
            }
            is DetailItem -> {
                val rows = (holder as ItemHolderWithAdapter).binding
                val s = (it as DetailItem).detail
                // The same `expanded` flag chooses the label and goes to LoginGateClickListener:
                // true shows "点击加载更多评论", false shows "已加载全部回复".
                val expand = it.expanded
                (rows.items as TextView).text = if (expand) "点击加载更多评论" else "已加载全部回复"
                (rows.items as TextView).setOnClickListener(LoginGateClickListener(1, this, expand))
                val circleChip = rows.countProvider as LinearLayout
                val circle = s.circle
                UrlRouter.setVisible(circleChip, circle.id > 0)
                // The circle card shows only for a real circle (id > 0); when hidden, its text,
                // image and click listener are left as an earlier bind set them.
                if (circle.id > 0) {
                    (rows.activity as TextView).text = circle.name
                    (rows.otherProvider as TextView).text = "来自：${circle.name}"
                    // The card image is the circle logo, or the post's first image when the logo
                    // is blank; if both are blank the image view is hidden.
                    val cover = if (circle.logo.isNotBlank()) circle.logo
                    else s.post.images.firstOrNull().orEmpty()
                    UrlRouter.setVisible(rows.lastKey as ImageView, cover.isNotBlank())
                    if (cover.isNotBlank()) {
                        ImageLoader.showImageDefault(rows.lastKey as ImageView, cover, R.drawable.img_placeholder)
                    }
                    (rows.countProvider as LinearLayout).setOnClickListener(ExTabClickListener(this, 0))
                }
            }
        }
    }

    /**
     * Type numbers come from getItemViewType. Header and comment views are resolved one id at a
     * time, while the empty, chip and more rows use binding helpers.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inf = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val view = inf.inflate(R.layout.item_qz_head, parent, false)
                // 逐个查找子视图，缺失时报出对应的 ID
                var missingId = R.id.h_author
                // Leaving the run block with return@lookup on any null falls through to the throw
                // below; when every view is found, the return inside the block leaves
                // onCreateViewHolder with the holder.
                run lookup@{
                    val author = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    missingId = R.id.h_avatar
                    val avatar = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
                    missingId = R.id.h_badge
                    ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    missingId = R.id.h_body
                    val body = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    missingId = R.id.h_circle
                    val circle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    missingId = R.id.h_cover
                    val cover = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
                    missingId = R.id.h_fav
                    val fav = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    missingId = R.id.h_follow
                    val follow = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    missingId = R.id.h_join
                    val join = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    missingId = R.id.h_like
                    val like = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    missingId = R.id.h_lock
                    val lock = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    missingId = R.id.h_pics
                    val pics = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
                    missingId = R.id.h_reward
                    val reward = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    missingId = R.id.hRewardBox
                    val rewardBox = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
                    missingId = R.id.hRewardNum
                    val rewardNum = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    missingId = R.id.hRewardWall
                    val rewardWall = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
                    missingId = R.id.h_share
                    val share = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    missingId = R.id.h_time
                    val time = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    missingId = R.id.h_title
                    val title = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    missingId = R.id.h_topic
                    val topic = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    missingId = R.id.h_views
                    val views = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    // Arguments are positional and must follow the binding's constructor order;
                    // the root cast assumes the inflated layout's top view is a LinearLayout.
                    val h = ActivityListBinding(
                        view as LinearLayout, author, avatar, body, circle, cover, fav, follow, join, like,
                        lock, pics, reward, rewardBox, rewardNum, rewardWall, share, time, title, topic, views
                    )
                    return ProductItemHolder(this, h)
                }
                // getResourceName turns the numeric id into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                val view = inf.inflate(R.layout.item_qz_comment, parent, false)
                // Same lookup pattern as the header: views are checked in a fixed order, and the
                // first missing one is reported in the exception.
                var missingId = R.id.c_avatar
                run lookup@{
                    val avatar = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
                    missingId = R.id.c_body
                    val body = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    missingId = R.id.c_children
                    val children = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
                    missingId = R.id.c_del
                    val del = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    missingId = R.id.c_head
                    val head = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    missingId = R.id.c_level
                    val level = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    missingId = R.id.c_like
                    ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
                    missingId = R.id.c_reply
                    val reply = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
                    missingId = R.id.c_time
                    val time = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                    // The comment root must be a LinearLayout, or this cast throws before the
                    // holder is created.
                    val container = QzCommentBinding(
                        view as LinearLayout, avatar, body, children, del, head, level, reply, time
                    )
                    return CityItemHolder(this, container)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                val info = SectionHeaderHolder.inflate(inf, parent)
                InfoHolder(info)
            }
            3 -> {
                // The chip bar is inflated here and handed to PicturePanel.bind, and the result
                // backs the ChipViewHolder that the chip branch of onBindViewHolder expects.
                val reply = PicturePanel.bind(inf.inflate(R.layout.item_reply_head, parent, false))
                ChipViewHolder(this, reply)
            }
            else -> {
                // Every type number other than 0–3 lands here, so an unknown number silently gets
                // the more-row holder rather than failing.
                val empty = PicturePanel.inflateFindMore(inf, parent)
                ItemHolderWithAdapter(this, empty)
            }
        }
    }
}
