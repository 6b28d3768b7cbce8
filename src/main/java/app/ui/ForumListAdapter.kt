/*
 * Drives one RecyclerView list in one of four modes, fixed by which constructor is used: a
 * directory of BmxItem entries with open and call callbacks, board groups with thread cards, wxq
 * group rows with open and join callbacks, or a thread page with a header, a reply sort bar,
 * replies and a footer. The mode decides how getItemViewType maps each object in items to a view
 * type, which holder onCreateViewHolder builds for that type, and how onBindViewHolder fills it,
 * so these three switches must stay in step. Callers fill the list through setItems, which
 * replaces the contents and rebinds every row. The two listener fields are untyped and are cast
 * back by mode when rows bind; in thread mode they hold the activity and a link-matching Regex.
 * Companion helpers do the work that thread rows share: level chips, rich text with link taps, and
 * image rows stretched across the parent's padding.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.filter.PicturePanel as ListBinding
import app.model.BmxItem
import app.model.JsonModelParser
import app.model.Post
import app.ui.binding.DetailBinding
import app.ui.binding.DetailBinding2
import app.ui.binding.FooterItemBinding as DetailListBinding
import app.ui.binding.FeedItemBinding as FeedCardBinding
import app.ui.binding.FieldItemBinding
import app.ui.binding.JobItemBinding
import app.ui.binding.SectionHeaderHolder as SectionHeaderBinding
import app.api.ApiClient
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.RichTextUtils
import cn.velbedex.R
import cn.velbedex.ui.ThreadActivity
import cn.velbedex.ui.ThreadActivity as ActivityBase
import app.ui.PostMenuListener as ThreadReplyClick
import app.ui.ThreadMenuClickListener as ThreadFollowClick
import app.ui.ThreadToggleListener as ReplyClick
import app.ui.ActionClickListener4 as ThreadLinkClick
import app.ui.IndexedClickListener as ThreadImageClick
import app.ui.MultiClickListener3 as BindClickAction
import app.ui.ActionClickListener2 as BmxClick
import app.ui.WxqSelectHandler as GroupFragmentCallbackStub
import app.ui.ItemWrapper4 as WxqRow
import app.ui.EmptyBase2 as BaseItem
import app.ui.KeyedItem as SectionHeader
import app.ui.GroupHolder as PostItem
import app.ui.ItemWrapper5 as DynamicItem
import app.ui.TextItem4 as ComposeItem
import app.ui.MessageItem as InfoItem
import app.ui.TextItem2 as HeaderItem
import app.ui.BindingViewHolder3
import app.ui.BindingViewHolder3 as SectionHeaderHolder
import app.ui.BindingViewHolder3 as SimpleHolder
import app.ui.SimpleHolder as PlainRowHolder
import app.ui.ListItemBase2 as DetailBase
import com.google.android.material.card.MaterialCardView

/**
 * Every field is assigned once, in a constructor, and each constructor also fixes mode, so an
 * instance never switches between lists; the only state that changes is the contents of items.
 */
class ForumListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Which list this adapter serves: 0 bmx entries, 1 board groups, 2 wxq groups, 3 thread header and replies.
    val mode: Int
    /**
     * Mode 0 stores the open lambda, modes 1 and 2 the open handler, and mode 3 the ActivityBase.
     * Bind code casts it back to the type its mode expects, so a wrong value fails with
     * ClassCastException at bind time, not at construction.
     */
    @JvmField
    val primaryListener: Any
    /**
     * Second callback in modes 0 to 2. In mode 3 it holds the compiled Regex, which the header
     * binding reads back through the holder's adapter reference.
     */
    @JvmField
    val secondaryListener: Any
    /**
     * Objects of mixed classes. getItemViewType and onBindViewHolder choose the layout and the
     * binding code from each object's class.
     */
    val items = ArrayList<Any>()

    /**
     * Mode 0 constructor. Both lambdas are stored untyped and cast to (BmxItem) -> Unit on bind:
     * onOpen serves taps on the row root, and onCall serves the call button.
     */
    constructor(onOpen: (BmxItem) -> Any?, onCall: (BmxItem) -> Any?) : super() {
        mode = 0
        primaryListener = onOpen
        secondaryListener = onCall
    }

    /**
     * Mode 2 constructor. onOpen is wrapped in ClickAction with index 0 for row taps, and onJoin
     * with index 1 for the join button.
     */
    constructor(onOpen: GroupFragmentCallbackStub, onJoin: GroupFragmentCallbackStub) : super() {
        mode = 2
        primaryListener = onOpen
        secondaryListener = onJoin
    }

    /**
     * Mode 1 constructor. The row clicks bound in onBindViewHolder for this mode are built with
     * BindClickAction from the holder's adapter, not from these handlers directly.
     */
    constructor(onOpen: SearchResultHandler, onMore: SearchResultHandler) : super() {
        mode = 1
        primaryListener = onOpen
        secondaryListener = onMore
    }

    /**
     * Mode 3 constructor for a thread page. The activity serves link taps through openUrl and
     * supplies the sort flags that the reply head reads. The Regex is compiled once here rather
     * than on every header bind.
     */
    constructor(h: ActivityBase) : super() {
        mode = 3
        primaryListener = h
        // Matches the "查看原信息" link that is stripped from the opening post body.
        secondaryListener = Regex(
            "<a\\b[^>]*>(?:(?!</a>).)*?查看原信息(?:(?!</a>).)*?</a>",
            setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
        )
    }

    /**
     * Copies the list's contents into items, so later changes to the caller's list don't show
     * until setItems is called again. notifyDataSetChanged rebinds every row, because no per-item
     * diff is computed.
     */
    fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Mode 0 maps ListItem to 0 and anything else to 1. Mode 2 maps WxqRow to 0 and anything else
     * to 1. Modes 1 and 3 give type 3 (ComposeItem, DetailWrapper2) to the else branch, so a new subclass of
     * BaseItem or DetailBase gets type 3 until it is given a type here.
     */
    override fun getItemViewType(position: Int): Int {
        // In mode 1 a row that isn't a BaseItem, and in mode 3 a row that isn't a DetailBase,
        // throws ClassCastException here. Any mode outside 0 to 2 falls to the thread branch,
        // although the constructors only set 0 to 3.
        return when (mode) {
            // ListItem rows get type 0, the item_bmx layout. InfoItem and HeaderItem both fall to
            // type 1, which is the section header holder.
            0 -> if (items[position] !is ListItem) 1 else 0
            1 -> when (items[position] as BaseItem) {
                is SectionHeader -> 0
                is PostItem -> 1
                is DynamicItem -> 2
                else -> 3
            }
            // Rows that aren't WxqRow get type 1. onCreateViewHolder gives them a plain row, and
            // onBindViewHolder leaves that row untouched.
            2 -> if (items[position] !is WxqRow) 1 else 0
            else -> when (items[position] as DetailBase) {
                is DetailItem2 -> 0
                is DetailHolder -> 1
                is PostEvent -> 2
                else -> 3
            }
        }
    }

    /**
     * Dispatches first on mode, then on the item's class. Each branch casts holder to the class
     * that onCreateViewHolder returned for the matching view type, so a mismatch between type and
     * holder shows up as ClassCastException here. Most views have their visibility and text set on
     * every bind, because a recycled holder keeps whatever the previous item left in it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // An item that isn't a ViewFinder throws here. A ViewFinder that is none of the
                // three handled classes leaves the holder as it was.
                when (val item = items[position] as ViewFinder) {
                    is ListItem -> {
                        // Type 0 holder, built from the item_bmx layout by the hand-written lookup
                        // in onCreateViewHolder.
                        val bmxHolder = holder as BindingViewHolder2
                        val entry = item.item
                        // The lambdas were declared returning Any?. The cast to a Unit-returning
                        // type still succeeds, because function types are erased at runtime.
                        @Suppress("UNCHECKED_CAST")
                        val onOpen = primaryListener as (BmxItem) -> Unit
                        @Suppress("UNCHECKED_CAST")
                        val onCall = secondaryListener as (BmxItem) -> Unit
                        val binding = bmxHolder.binding
                        val root = binding.root
                        val context = root.context
                        (binding.bmxName as TextView).text = entry.title
                        // The number falls back from tel to telText, and then to a fixed
                        // placeholder text. For example, a blank tel with telText "110" shows
                        // "110".
                        var tel = entry.tel
                        if (tel.isBlank()) {
                            tel = entry.telText
                        }
                        val phoneText = if (tel.isBlank()) "号码待补充" else tel
                        (binding.bmxTel as TextView).text = phoneText
                        val phoneParts = ArrayList<String>()
                        val phones = entry.tels
                        // Counts the numbers beyond the first. Three entries in tels give an
                        // extra-count note with 2, and one or no entry adds no note.
                        if (phones.size > 1) {
                            phoneParts.add("另有 " + (phones.size - 1) + " 个号码")
                        }
                        val address = entry.address
                        if (!address.isBlank()) {
                            phoneParts.add(address)
                        }
                        // Parts are joined with a middle dot. When neither the extra count nor an
                        // address applies, the text is empty and the line is hidden.
                        val phoneMeta = phoneParts.joinToString(" · ")
                        val bmxMore = binding.bmxMore as TextView
                        bmxMore.text = phoneMeta
                        ViewUtils.setVisible(bmxMore, phoneParts.isNotEmpty())

                        // Up to three tags, in the order category, area, sub. Blank values are
                        // skipped before the list reaches bindTagRow.
                        val tagNames = ArrayList<String>()
                        val category = entry.cat
                        if (!category.isBlank()) {
                            tagNames.add(category)
                        }
                        val area = entry.area
                        if (!area.isBlank()) {
                            tagNames.add(area)
                        }
                        val tag = entry.sub
                        if (!tag.isBlank()) {
                            tagNames.add(tag)
                        }
                        ViewUtils.bindTagRow(context, binding.bmxTags, tagNames, ViewUtils.dpToPx(context, 6))

                        // Status line: status text, relative time, then the query count only when
                        // it is above zero. For example, views 0 with only timeAgo set shows just
                        // the time. A fully empty line is hidden.
                        val statusParts = ArrayList<String>()
                        val statusText = entry.statusText
                        if (!statusText.isBlank()) {
                            statusParts.add(statusText)
                        }
                        val timeText = entry.timeAgo
                        if (!timeText.isBlank()) {
                            statusParts.add(timeText)
                        }
                        val queryCount = entry.views
                        if (queryCount > 0) {
                            statusParts.add(JsonModelParser.formatCount(queryCount) + " 次查询")
                        }
                        val statusMeta = statusParts.joinToString(" · ")
                        val bmxMeta = binding.bmxMeta as TextView
                        bmxMeta.text = statusMeta
                        ViewUtils.setVisible(bmxMeta, !statusMeta.isBlank())

                        // One badge covers two flags. top picks the pinned label and wins over
                        // rec, rec alone shows the other label, and with neither flag the badge is
                        // hidden.
                        val pinned = entry.top
                        val bmxTop = binding.bmxTop as TextView
                        bmxTop.text = if (pinned) "置顶" else "推荐"
                        ViewUtils.setVisible(bmxTop, pinned || entry.rec)

                        val bmxFav = binding.bmxFav as ImageView
                        ViewUtils.setVisible(bmxFav, entry.fav)

                        // A blank logo URL hides the image and skips both the clear and the load
                        // calls.
                        val bmxLogo = binding.bmxLogo as ImageView
                        val logoUrl = entry.logo
                        ViewUtils.setVisible(bmxLogo, !logoUrl.isBlank())
                        if (!logoUrl.isBlank()) {
                            ImageLoader.clear(bmxLogo)
                            ImageLoader.load(bmxLogo, logoUrl)
                        }

                        // The row and the call button share BmxClick. They are told apart by the
                        // wrapped callback and the index 0 or 1.
                        root.setOnClickListener(BmxClick(onOpen, entry, 0))
                        binding.bmxCall.setOnClickListener(BmxClick(onCall, entry, 1))
                    }

                    is InfoItem -> {
                        // InfoItem shows its more label only when that text is not blank. The
                        // label is still given the blank text, so the recycled view holds no stale
                        // value.
                        val binding = (holder as SectionHeaderHolder).binding
                        binding.title.text = item.title
                        val more = item.more
                        binding.more.text = more
                        ViewUtils.setVisible(binding.more, !more.isBlank())
                    }

                    is HeaderItem -> {
                        // HeaderItem has no more text, so the label is hidden explicitly. This
                        // clears any label left by an InfoItem that used the same holder before.
                        val binding = (holder as SectionHeaderHolder).binding
                        binding.title.text = item.text
                        ViewUtils.setVisible(binding.more, false)
                    }
                }
            }
            1 -> {
                // Uses the same cast as getItemViewType. ComposeItem arrives here with type 3,
                // whose holder is also a BindingViewHolder3, so the cast on the ComposeItem branch
                // holds.
                when (val item = items[position] as BaseItem) {
                    is SectionHeader -> (holder as SimpleHolder).binding.title.text = item.value

                    is ComposeItem -> (holder as BindingViewHolder3).binding.title.text = item.text

                    is PostItem -> {
                        val groupHolder = holder as BoundItemHolder
                        val group = item.group
                        val binding = groupHolder.binding
                        binding.titleView.text = group.name
                        // Board names are joined with an ideographic comma. A group with no boards
                        // yields an empty string, so its intro is shown instead.
                        val boardNames = group.boards.joinToString("、") { it.name }
                        val boardsText = if (boardNames.isBlank()) group.intro else boardNames
                        binding.unlockButton.text = boardsText
                        val threads = JsonModelParser.formatCount(group.threads)
                        val today = group.todayposts
                        // Today's count is appended only when it is positive. For example,
                        // todayposts 0 ends the stat line after the thread count, and todayposts 5
                        // adds a fifth segment with 5.
                        val todayText = if (today > 0) " · 今日 $today" else ""
                        binding.valueView.text = "版块 " + group.boardCount + " 个 · 帖子 " + threads + todayText
                        // The click goes through BindClickAction with the holder's adapter, action
                        // code 15 and the group object.
                        binding.rootView.setOnClickListener(BindClickAction(groupHolder.adapter, 15, group))
                    }

                    is DynamicItem -> {
                        // Thread results reuse the feed card layout. Price, the extra tag and the
                        // image row are hidden, and the kind chip is forced visible with a fixed
                        // label.
                        val cardHolder = holder as SubItemHolder
                        val thread = item.item
                        val binding = cardHolder.binding
                        (binding.title as TextView).text = thread.title
                        val subtitle = binding.subtitle as TextView
                        // The subtitle is hidden when blank but is still given its text, so the
                        // reused view carries no old subtitle.
                        ViewUtils.setVisible(subtitle, !thread.subtitle().isBlank())
                        subtitle.text = thread.subtitle()
                        val author = thread.author
                        binding.author.text = author.displayName()
                        (binding.info as TextView).text = thread.timeText()
                        ViewUtils.setVisible(binding.price as TextView, false)
                        val kind = binding.kind
                        ViewUtils.setVisible(kind, true)
                        kind.text = "帖子"
                        ViewUtils.setVisible(binding.tagExtra as TextView, false)
                        ViewUtils.setVisible(binding.imgRow, false)
                        ImageLoader.loadAvatar(binding.avatar as ImageView, author.avatarUrl)
                        // Taps go through BindClickAction with action code 16 and the thread
                        // itself.
                        binding.root.setOnClickListener(BindClickAction(cardHolder.adapter, 16, thread))
                    }
                }
            }
            2 -> {
                val item = items[position]
                // Only WxqRow rows are bound here. Any other row keeps the plain row exactly as it
                // was inflated.
                if (item is WxqRow) {
                    val wxqHolder = holder as FooterHolder
                    val group = item.item
                    val onOpen = primaryListener as GroupFragmentCallbackStub
                    val onJoin = secondaryListener as GroupFragmentCallbackStub
                    val binding = wxqHolder.state
                    val root = binding.root
                    val context = root.context
                    val name = group.title
                    binding.wxqName.text = name
                    val intro = group.intro
                    binding.wxqIntro.text = intro
                    // The intro is hidden when it is blank or when it only repeats the group name.
                    ViewUtils.setVisible(binding.wxqIntro, !intro.isBlank() && intro != name)
                    val pinned = group.top
                    binding.wxqBadge.text = if (pinned) "置顶" else "推荐"
                    ViewUtils.setVisible(binding.wxqBadge, pinned || group.rec)
                    // The join label is feeText when that is set. Otherwise it is chosen from fee,
                    // where zero or a negative value selects the free-entry label.
                    var joinText = group.feeText
                    if (joinText.isBlank()) {
                        joinText = if (group.fee <= 0.0) "免费入群" else "入群"
                    }
                    val wxqJoin = binding.wxqJoin
                    wxqJoin.text = joinText

                    // Up to three tags built from type, position and subtype, in that order, with
                    // blank values dropped, as in the mode 0 tag row.
                    val tagNames = ArrayList<String>()
                    val category = group.type
                    if (!category.isBlank()) {
                        tagNames.add(category)
                    }
                    val area = group.position
                    if (!area.isBlank()) {
                        tagNames.add(area)
                    }
                    val tag = group.subtype
                    if (!tag.isBlank()) {
                        tagNames.add(tag)
                    }
                    ViewUtils.bindTagRow(context, binding.wxqTags, tagNames, ViewUtils.dpToPx(context, 6))

                    // Meta line: member count from scope when positive, the time text, and the
                    // view count when positive. For example, scope 0, a blank timeText and view 0
                    // leave the meta empty and hidden.
                    val metaParts = ArrayList<String>()
                    val members = group.scope
                    if (members > 0) {
                        metaParts.add("$members 人")
                    }
                    val note = group.timeText
                    if (!note.isBlank()) {
                        metaParts.add(note)
                    }
                    val views = group.view
                    if (views > 0) {
                        metaParts.add(JsonModelParser.formatCount(views) + " 次浏览")
                    }
                    val meta = metaParts.joinToString(" · ")
                    binding.wxqMeta.text = meta
                    ViewUtils.setVisible(binding.wxqMeta, !meta.isBlank())

                    AppUi.loadLogo(binding.wxqLogo, group.logo, name)
                    // The row and the join button both use ClickAction. The index 0 or 1 matches
                    // the callback it wraps, as in mode 0.
                    root.setOnClickListener(ClickAction(onOpen, group, 0))
                    wxqJoin.setOnClickListener(ClickAction(onJoin, group, 1))
                }
            }
            else -> {
                // Thread page rows: the header, the reply head, replies, and DetailWrapper2 as the
                // footer that falls to type 3.
                when (val item = items[position] as DetailBase) {
                    is DetailItem2 -> {
                        // Header holder. Its adapter reference gives access to the Regex and the
                        // activity stored by the mode-3 constructor.
                        val headerHolder = holder as ReplyHolder
                        val thread = item.thread
                        val binding = headerHolder.binding
                        val context = binding.root.context
                        val adapter = headerHolder.adapter
                        val subColor = getColorCompat(adapter, context, R.color.g_sub)
                        val author = thread.author
                        ImageLoader.loadAvatar(binding.headAvatar, author.avatarUrl)
                        val headName = binding.headName
                        headName.text = author.displayName()
                        // The level chip's text and tint come from the author. See bindTagLabel
                        // for which color strings are accepted.
                        bindTagLabel(adapter, binding.headLevel, author.levelName(), author.levelColor)

                        val authorTitle = author.title.trim()
                        // Meta reads the publish time, or a fixed fallback when it is blank, then
                        // two spaces and the trimmed author title when that title is not blank.
                        val meta = StringBuilder("发布于 ")
                        val publishTime = thread.publishTime
                        meta.append(if (publishTime.isBlank()) "刚刚" else publishTime)
                        if (!authorTitle.isBlank()) {
                            meta.append("  ")
                            meta.append(authorTitle)
                        }
                        binding.headMeta.text = meta.toString().trim()

                        val headViews = binding.headViews
                        // The read count shows only when app config enables it and the count is
                        // above zero. The text is set even while the count is hidden.
                        val showViews = ApiClient.getAppConfig().thread.showViews
                        val viewCount = thread.viewCount
                        ViewUtils.setVisible(headViews, showViews && viewCount > 0)
                        headViews.text = JsonModelParser.formatCount(viewCount) + context.getString(R.string.read_count)

                        val headBoard = binding.headBoard
                        val boardName = thread.boardName
                        // A blank board name hides the chip, but it still receives text and a
                        // click listener with code 0.
                        ViewUtils.setVisible(headBoard, !boardName.isBlank())
                        headBoard.text = "# " + boardName
                        headBoard.setOnClickListener(ThreadFollowClick(adapter, 0))

                        val authorId = thread.authorId
                        // An authorId of 0 or below never matches the stored uid check. So for
                        // such threads the follow button appears whenever the viewer is logged in.
                        val isSelf = authorId > 0 && authorId == AppPrefs.getUid()
                        val headFollow = binding.headFollow
                        ViewUtils.setVisible(headFollow, AppPrefs.isLoggedIn() && !isSelf)
                        val followed = thread.followed
                        // Followed state swaps the label and dims the button to 45% opacity. The
                        // unfollowed branch resets alpha to 1, which a recycled header needs.
                        headFollow.text = context.getString(if (followed) R.string.follow_done else R.string.follow)
                        headFollow.alpha = if (followed) 0.45f else 1.0f
                        headFollow.setOnClickListener(ThreadFollowClick(adapter, 1))

                        val headManage = binding.headManage
                        val permissions = thread.permissions
                        // Manage appears only for a manager who holds at least one of the nine
                        // listed rights. Being a manager with none of them keeps it hidden.
                        ViewUtils.setVisible(
                            headManage,
                            permissions.isManager && (permissions.canPin || permissions.canHighlight ||
                                permissions.canClose || permissions.canMove || permissions.canLock ||
                                permissions.canEdit || permissions.canDelete || permissions.canBan ||
                                permissions.canRecommend)
                        )
                        NavHelpersKt.setIconText(headManage, "shezhi", 16.0f, subColor)
                        headManage.setOnClickListener(ThreadFollowClick(adapter, 2))

                        val headReward = binding.headReward
                        val post = item.post
                        // Reward needs both a rewardable thread and an opening post. The click
                        // listener is set either way and receives post, which may be null.
                        ViewUtils.setVisible(headReward, thread.rewardable && post != null)
                        headReward.text = "打赏"
                        headReward.setOnClickListener(ThreadReplyClick(post, adapter, 0))
                        val authorClick = ThreadReplyClick(post, adapter, 1)
                        binding.headAvatarHit.setOnClickListener(authorClick)
                        headName.setOnClickListener(authorClick)

                        // The cover falls back to the opening post's first image. With no post, or
                        // a post with no images, it stays blank and the cover view is hidden.
                        var cover = thread.coverUrl
                        if (cover.isBlank()) {
                            cover = post?.images?.firstOrNull() ?: ""
                        }
                        val headCover = binding.headCover
                        ViewUtils.setVisible(headCover, !cover.isBlank())
                        if (!cover.isBlank()) {
                            // Negative margins let the cover span the parent's horizontal padding.
                            val coverParent = headCover.parent as? ViewGroup
                            val paddingLeft = coverParent?.paddingLeft ?: 0
                            val paddingRight = coverParent?.paddingRight ?: 0
                            val params = headCover.layoutParams as? ViewGroup.MarginLayoutParams
                            // Margins are applied only when the cover's layout params support
                            // them. A parent with no padding gives zero margins.
                            if (params != null) {
                                params.setMargins(-paddingLeft, 0, -paddingRight, 0)
                                headCover.layoutParams = params
                            }
                            ImageLoader.load(headCover, cover, R.drawable.img_placeholder)
                            headCover.setOnClickListener(ThreadLinkClick(adapter, 13, cover))
                        }

                        val opBody = binding.opBody
                        ViewUtils.setVisible(opBody, post != null)
                        val opImgRow = binding.opImgRow
                        val opAttach = binding.opAttach
                        if (post != null) {
                            // Reads the Regex stored by the mode-3 constructor; only that
                            // constructor puts a Regex in secondaryListener.
                            val sourceLink = adapter.secondaryListener as Regex
                            val content = post.content
                            // Only the first match is searched for, but String.replace then
                            // removes every occurrence of that exact matched text from the body.
                            val match = sourceLink.find(content)
                            if (match != null) {
                                val body = content.replace(match.value, "")
                                // Repeats bindRichText, using the stripped body in place of
                                // post.content. Changes to the font or link handling need to be
                                // made in both places.
                                ViewUtils.setTextSizeRes(
                                    opBody,
                                    if (AppPrefs.isBigFont()) R.dimen.text_3xl else R.dimen.text_xl
                                )
                                RichTextUtils.setRichText(opBody, body, post.extra)
                                opBody.movementMethod =
                                    LinkClickMovementMethod((adapter.primaryListener as ActivityBase)::openUrl)
                            } else {
                                bindRichText(adapter, opBody, post)
                            }
                            val images = post.images
                            // Drops the first image when it is already shown as the cover. For
                            // example, images [a, b, c] with a blank coverUrl make a the cover and
                            // leave [b, c] for the row.
                            val rowImages = if (!cover.isBlank() && images.firstOrNull() == cover) {
                                images.drop(1)
                            } else {
                                images
                            }
                            // Only three image views exist, so at most the first three images of
                            // rowImages are shown in the header.
                            bindImageRow(adapter, opImgRow, rowImages, binding.opImg, binding.opImg2, binding.opImg3)
                            ViewUtils.setVisible(opAttach, post.hasAttachment)
                            opAttach.setOnClickListener(ThreadReplyClick(adapter, post, 2))
                        } else {
                            // Without an opening post, the image row and the attachment are hidden
                            // directly; opBody was already hidden above.
                            ViewUtils.setVisible(opImgRow, false)
                            ViewUtils.setVisible(opAttach, false)
                        }

                        // Closed takes precedence over locked. A locked thread shows its lock
                        // reason, or the default string when that reason is blank, and an open,
                        // unlocked thread shows no notice.
                        val notice = if (thread.closed) {
                            context.getString(R.string.thread_closed)
                        } else if (thread.locked) {
                            val lockReason = thread.lockReason
                            if (lockReason.isBlank()) {
                                context.getString(R.string.thread_locked)
                            } else {
                                lockReason
                            }
                        } else {
                            ""
                        }
                        val headNotice = binding.headNotice
                        ViewUtils.setVisible(headNotice, !notice.isBlank())
                        headNotice.text = notice

                        // A signature is rendered as rich text with an empty extra. When it is
                        // blank the view is hidden and keeps its old content.
                        val headSig = binding.headSig
                        val signature = author.signature
                        ViewUtils.setVisible(headSig, !signature.isBlank())
                        if (!signature.isBlank()) {
                            RichTextUtils.setRichText(headSig, signature, "")
                        }
                    }

                    is DetailHolder -> {
                        // Reply head holder. Its caption shows the formatted reply count.
                        val sortHolder = holder as ChipViewHolder2
                        val thread = item.thread
                        val binding = sortHolder.binding
                        val context = (binding.root as LinearLayout).context
                        (binding.captionLabel as TextView).text = "回复 " + JsonModelParser.formatCount(thread.replyCount)
                        val authorOnly = thread.authorOnly
                        val adapter = sortHolder.adapter
                        // Author-only toggle: brand color when the filter is on, faint ink when it
                        // is off. A tap hands the thread to ReplyClick.
                        val toggleColor = getColorCompat(
                            adapter,
                            context,
                            if (!authorOnly) R.color.ink_faint else R.color.brand
                        )
                        val toggle = binding.actionLabel as TextView
                        toggle.setTextColor(toggleColor)
                        toggle.setOnClickListener(ReplyClick(adapter, thread))

                        val activity = adapter.primaryListener as ThreadActivity
                        // sortHot is checked before sortLatest, so hot wins if both flags are set.
                        // With neither flag set, the sort is early.
                        val sort = if (activity.sortHot) {
                            "hot"
                        } else if (activity.sortLatest) {
                            "latest"
                        } else {
                            "early"
                        }
                        // sort holds a single value, so exactly one of the three chips gets the
                        // selected style on each bind.
                        val sortEarly = binding.startView as TextView
                        sortHolder.applyChipStyle(sortEarly, sort == "early", context)
                        val sortLatest = binding.centerView as TextView
                        sortHolder.applyChipStyle(sortLatest, sort == "latest", context)
                        val sortHot = binding.endView as TextView
                        sortHolder.applyChipStyle(sortHot, sort == "hot", context)
                        // Each sort chip reports through ThreadFollowClick with its own code:
                        // early 3, latest 4, hot 5.
                        sortEarly.setOnClickListener(ThreadFollowClick(adapter, 3))
                        sortLatest.setOnClickListener(ThreadFollowClick(adapter, 4))
                        sortHot.setOnClickListener(ThreadFollowClick(adapter, 5))
                    }

                    is PostEvent -> {
                        // Reply row holder for one post; it is type 2 in getItemViewType.
                        val postHolder = holder as FormSectionHolder
                        val post = item.post
                        val binding = postHolder.binding
                        val context = binding.root.context
                        val adapter = postHolder.adapter
                        val subColor = getColorCompat(adapter, context, R.color.g_sub)
                        val postAvatar = binding.postAvatar as ImageView
                        val author = post.author
                        ImageLoader.loadAvatar(postAvatar, author.avatarUrl)
                        val postAuthor = binding.postAuthor as TextView
                        postAuthor.text = author.displayName()
                        bindTagLabel(adapter, binding.postLevel as TextView, author.levelName(), author.levelColor)
                        (binding.postFloor as TextView).text = post.floorName

                        val authorTitle = author.title.trim()
                        // Time and author title, with blank parts dropped, are joined by a
                        // full-width space. For example, a blank time and the title "Admin" show
                        // just "Admin".
                        val timeParts = ArrayList<String>()
                        for (part in listOf(post.time, authorTitle)) {
                            if (!part.isBlank()) {
                                timeParts.add(part)
                            }
                        }
                        (binding.postTime as TextView).text = timeParts.joinToString("　")

                        // The avatar and the author name share one listener with code 3.
                        val authorClick = ThreadReplyClick(adapter, post, 3)
                        postAvatar.setOnClickListener(authorClick)
                        postAuthor.setOnClickListener(authorClick)

                        bindRichText(adapter, binding.postBody as TextView, post)
                        bindImageRow(
                            adapter,
                            binding.postImgRow,
                            post.images,
                            binding.postImg as ImageView,
                            binding.postImg2 as ImageView,
                            binding.postImg3 as ImageView
                        )

                        // A liked post tints the icon in the brand color. Otherwise it uses the
                        // same sub color as the other action icons.
                        val likeColor = if (post.liked) ContextCompat.getColor(context, R.color.brand) else subColor
                        val likeIcon = binding.actLikeIcon
                        likeIcon.setColorFilter(likeColor)
                        likeIcon.setOnClickListener(ThreadReplyClick(adapter, post, 4))

                        val actSupport = binding.actSupport
                        val showSupport = item.showSupport
                        val supportCount = post.supportCount
                        // The support count shows only when the item allows it and the count is
                        // above zero. The text is updated only in that case.
                        ViewUtils.setVisible(actSupport, showSupport && supportCount > 0)
                        if (showSupport && supportCount > 0) {
                            actSupport.text = JsonModelParser.formatCount(supportCount)
                        }

                        (binding.actReplyIcon as ImageView).setOnClickListener(ThreadReplyClick(adapter, post, 5))

                        val actEdit = binding.actEdit
                        // Edit and manage visibility come from the post's editable flag and the
                        // item's canManage flag, while their icons and listeners are set every
                        // time.
                        ViewUtils.setVisible(actEdit, post.editable)
                        NavHelpersKt.setIconText(actEdit, "bianji1", 14.0f, subColor)
                        actEdit.setOnClickListener(ThreadReplyClick(adapter, post, 6))

                        val actManage = binding.actManage
                        ViewUtils.setVisible(actManage, item.canManage)
                        NavHelpersKt.setIconText(actManage, "shezhi", 14.0f, subColor)
                        actManage.setOnClickListener(ThreadReplyClick(adapter, post, 7))

                        // A long press anywhere on the row goes to LongClickHandler with code 6
                        // and the post.
                        binding.root.setOnLongClickListener(LongClickHandler(adapter, 6, post))
                    }

                    is DetailWrapper2 -> {
                        // Footer holder. Its load-more label reflects thread.hasMore.
                        val footerHolder = holder as LinearViewHolder
                        val thread = item.thread
                        val binding = footerHolder.binding
                        val context = (binding.root as LinearLayout).context
                        // When hasMore is set, the label comes from a string resource; otherwise a
                        // fixed all-loaded text is shown. Both states keep the same click
                        // listener.
                        val moreText = if (thread.hasMore) {
                            context.getString(R.string.load_more)
                        } else {
                            "已加载全部回复"
                        }
                        val loadMore = binding.actionLabel as TextView
                        loadMore.text = moreText
                        val adapter = footerHolder.adapter
                        loadMore.setOnClickListener(ReplyClick(thread, adapter))

                        // The related thread falls back to relatedFallback when its id is 0 or
                        // below. The related box shows only if the chosen id is positive.
                        var related = thread.related
                        if (related.id <= 0) {
                            related = thread.relatedFallback
                        }
                        val relatedBox: View = binding.centerView as LinearLayout
                        ViewUtils.setVisible(relatedBox, related.id > 0)
                        if (related.id > 0) {
                            (binding.endView as TextView).text = related.title
                            val boardName = thread.boardName
                            (binding.captionLabel as TextView).text =
                                "来自：" + (if (boardName.isBlank()) "社区" else boardName)
                            // The thumbnail uses the same cover derivation as the header: coverUrl
                            // first, then the opening post's first image.
                            var cover = thread.coverUrl
                            if (cover.isBlank()) {
                                cover = item.post?.images?.firstOrNull() ?: ""
                            }
                            val relatedThumb = binding.startView as ImageView
                            ViewUtils.setVisible(relatedThumb, !cover.isBlank())
                            if (!cover.isBlank()) {
                                ImageLoader.load(relatedThumb, cover, R.drawable.img_placeholder)
                            }
                            // Taps on the related box go through ThreadLinkClick with code 14 and
                            // the chosen related thread.
                            relatedBox.setOnClickListener(ThreadLinkClick(adapter, 14, related))
                        }
                    }
                }
            }
        }
    }

    /**
     * For every pair of mode and viewType, this must return the holder class that onBindViewHolder
     * casts to. Layouts built by hand look up each child by id inside a run block. The first
     * missing view leaves the block through return@run and reaches the throw, while success
     * returns the holder from the whole function.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                if (viewType == 0) {
                    val view = inflater.inflate(R.layout.item_bmx, parent, false)
                    // missingId is updated before each lookup, so on failure it names the view
                    // that was not found. For example, if bmxLogo is absent, the message names
                    // bmxLogo and not bmxFav.
                    var missingId = R.id.bmxCall
                    run {
                        val bmxCall = ViewBindings.findChildViewById<TextView>(view, R.id.bmxCall) ?: return@run
                        missingId = R.id.bmxFav
                        val bmxFav = ViewBindings.findChildViewById<ImageView>(view, R.id.bmxFav) ?: return@run
                        missingId = R.id.bmxLogo
                        val bmxLogo = ViewBindings.findChildViewById<ImageView>(view, R.id.bmxLogo) ?: return@run
                        missingId = R.id.bmxMeta
                        val bmxMeta = ViewBindings.findChildViewById<TextView>(view, R.id.bmxMeta) ?: return@run
                        missingId = R.id.bmxMore
                        val bmxMore = ViewBindings.findChildViewById<TextView>(view, R.id.bmxMore) ?: return@run
                        missingId = R.id.bmxName
                        val bmxName = ViewBindings.findChildViewById<TextView>(view, R.id.bmxName) ?: return@run
                        missingId = R.id.bmxTags
                        val bmxTags = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bmxTags) ?: return@run
                        missingId = R.id.bmxTel
                        val bmxTel = ViewBindings.findChildViewById<TextView>(view, R.id.bmxTel) ?: return@run
                        missingId = R.id.bmxTop
                        val bmxTop = ViewBindings.findChildViewById<TextView>(view, R.id.bmxTop) ?: return@run
                        val binding = JobItemBinding(
                            view as LinearLayout, bmxCall, bmxFav, bmxLogo, bmxMeta,
                            bmxMore, bmxName, bmxTags, bmxTel, bmxTop
                        )
                        // The binding takes the root cast to LinearLayout, so item_bmx must have a
                        // LinearLayout as its root view.
                        return BindingViewHolder2(binding)
                    }
                    // Reached only when a lookup returned null.
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                    )
                }
                // Every other mode 0 type, which in practice is type 1 for InfoItem and
                // HeaderItem, gets the inflated section header.
                return SectionHeaderHolder(SectionHeaderBinding.inflate(inflater, parent))
            }
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                // Type 1 is the group row from item_group, which must have all three ids.
                if (viewType == 1) {
                    val view = inflater.inflate(R.layout.item_group, parent, false)
                    var missingId = R.id.group_boards
                    run {
                        val groupBoards = ViewBindings.findChildViewById<TextView>(view, R.id.group_boards) ?: return@run
                        missingId = R.id.group_name
                        val groupName = ViewBindings.findChildViewById<TextView>(view, R.id.group_name) ?: return@run
                        missingId = R.id.group_stat
                        val groupStat = ViewBindings.findChildViewById<TextView>(view, R.id.group_stat) ?: return@run
                        val binding = FieldItemBinding(view as LinearLayout, groupBoards, groupName, groupStat)
                        return BoundItemHolder(this, binding)
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                    )
                }
                // Types 0 and 3 both end up with a BindingViewHolder3 around a section header
                // binding, because SimpleHolder is an import alias of that class. Type 2 gets a
                // feed card holder.
                if (viewType != 2) {
                    if (viewType != 3) {
                        return SimpleHolder(SectionHeaderBinding.inflate(inflater, parent))
                    }
                    return BindingViewHolder3(SectionHeaderBinding.inflate(inflater, parent))
                }
                return SubItemHolder(this, FeedCardBinding.inflate(inflater, parent))
            }
            2 -> {
                val inflater = LayoutInflater.from(parent.context)
                // Type 0 is the WxqRow layout. Every other type gets a bare row whose root is
                // wrapped in PlainRowHolder.
                if (viewType == 0) {
                    val view = inflater.inflate(R.layout.item_wxq, parent, false)
                    var missingId = R.id.wxqBadge
                    run {
                        val wxqBadge = ViewBindings.findChildViewById<TextView>(view, R.id.wxqBadge) ?: return@run
                        missingId = R.id.wxqIntro
                        val wxqIntro = ViewBindings.findChildViewById<TextView>(view, R.id.wxqIntro) ?: return@run
                        missingId = R.id.wxqJoin
                        val wxqJoin = ViewBindings.findChildViewById<TextView>(view, R.id.wxqJoin) ?: return@run
                        missingId = R.id.wxqLogo
                        val wxqLogo = ViewBindings.findChildViewById<ImageView>(view, R.id.wxqLogo) ?: return@run
                        missingId = R.id.wxqMeta
                        val wxqMeta = ViewBindings.findChildViewById<TextView>(view, R.id.wxqMeta) ?: return@run
                        missingId = R.id.wxqName
                        val wxqName = ViewBindings.findChildViewById<TextView>(view, R.id.wxqName) ?: return@run
                        missingId = R.id.wxqTags
                        val wxqTags = ViewBindings.findChildViewById<LinearLayout>(view, R.id.wxqTags) ?: return@run
                        val binding = DetailListBinding(
                            view as LinearLayout, wxqBadge, wxqIntro, wxqJoin, wxqLogo,
                            wxqMeta, wxqName, wxqTags
                        )
                        return FooterHolder(binding)
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                    )
                }
                return PlainRowHolder(SectionHeaderBinding.inflate(inflater, parent).root)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                // Type 0 is the thread header. Nineteen children are looked up, in the same order
                // as the DetailBinding constructor expects them.
                if (viewType == 0) {
                    val view = inflater.inflate(R.layout.item_thread_header, parent, false)
                    var missingId = R.id.head_avatar
                    run {
                        val headAvatar = ViewBindings.findChildViewById<ImageView>(view, R.id.head_avatar) ?: return@run
                        missingId = R.id.head_avatar_hit
                        val headAvatarHit = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.head_avatar_hit) ?: return@run
                        missingId = R.id.head_board
                        val headBoard = ViewBindings.findChildViewById<TextView>(view, R.id.head_board) ?: return@run
                        missingId = R.id.head_cover
                        val headCover = ViewBindings.findChildViewById<ImageView>(view, R.id.head_cover) ?: return@run
                        missingId = R.id.head_follow
                        val headFollow = ViewBindings.findChildViewById<TextView>(view, R.id.head_follow) ?: return@run
                        missingId = R.id.head_level
                        val headLevel = ViewBindings.findChildViewById<TextView>(view, R.id.head_level) ?: return@run
                        missingId = R.id.head_manage
                        val headManage = ViewBindings.findChildViewById<TextView>(view, R.id.head_manage) ?: return@run
                        missingId = R.id.head_meta
                        val headMeta = ViewBindings.findChildViewById<TextView>(view, R.id.head_meta) ?: return@run
                        missingId = R.id.head_name
                        val headName = ViewBindings.findChildViewById<TextView>(view, R.id.head_name) ?: return@run
                        missingId = R.id.head_notice
                        val headNotice = ViewBindings.findChildViewById<TextView>(view, R.id.head_notice) ?: return@run
                        missingId = R.id.head_reward
                        val headReward = ViewBindings.findChildViewById<TextView>(view, R.id.head_reward) ?: return@run
                        missingId = R.id.head_sig
                        val headSig = ViewBindings.findChildViewById<TextView>(view, R.id.head_sig) ?: return@run
                        missingId = R.id.head_views
                        val headViews = ViewBindings.findChildViewById<TextView>(view, R.id.head_views) ?: return@run
                        missingId = R.id.op_attach
                        val opAttach = ViewBindings.findChildViewById<TextView>(view, R.id.op_attach) ?: return@run
                        missingId = R.id.op_body
                        val opBody = ViewBindings.findChildViewById<TextView>(view, R.id.op_body) ?: return@run
                        missingId = R.id.op_img
                        val opImg = ViewBindings.findChildViewById<ImageView>(view, R.id.op_img) ?: return@run
                        missingId = R.id.op_img2
                        val opImg2 = ViewBindings.findChildViewById<ImageView>(view, R.id.op_img2) ?: return@run
                        missingId = R.id.op_img3
                        val opImg3 = ViewBindings.findChildViewById<ImageView>(view, R.id.op_img3) ?: return@run
                        missingId = R.id.op_img_row
                        val opImgRow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.op_img_row) ?: return@run
                        val binding = DetailBinding(
                            view as LinearLayout, headAvatar, headAvatarHit, headBoard, headCover,
                            headFollow, headLevel, headManage, headMeta, headName, headNotice,
                            headReward, headSig, headViews, opAttach, opBody, opImg, opImg2,
                            opImg3, opImgRow
                        )
                        return ReplyHolder(this, binding)
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                    )
                }
                // Type 1 is the reply head, type 2 is a post, and any other type is the footer.
                if (viewType != 1) {
                    if (viewType == 2) {
                        val view = inflater.inflate(R.layout.item_post, parent, false)
                        var missingId = R.id.act_edit
                        run {
                            val actEdit = ViewBindings.findChildViewById<TextView>(view, R.id.act_edit) ?: return@run
                            missingId = R.id.act_like_icon
                            val actLikeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.act_like_icon) ?: return@run
                            missingId = R.id.act_manage
                            val actManage = ViewBindings.findChildViewById<TextView>(view, R.id.act_manage) ?: return@run
                            missingId = R.id.act_reply_icon
                            val actReplyIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.act_reply_icon) ?: return@run
                            missingId = R.id.act_support
                            val actSupport = ViewBindings.findChildViewById<TextView>(view, R.id.act_support) ?: return@run
                            missingId = R.id.post_actions
                            // post_actions must exist for the row to build, but the view found is
                            // not passed into DetailBinding2.
                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.post_actions) ?: return@run
                            missingId = R.id.post_author
                            val postAuthor = ViewBindings.findChildViewById<TextView>(view, R.id.post_author) ?: return@run
                            missingId = R.id.post_avatar
                            val postAvatar = ViewBindings.findChildViewById<ImageView>(view, R.id.post_avatar) ?: return@run
                            missingId = R.id.post_body
                            val postBody = ViewBindings.findChildViewById<TextView>(view, R.id.post_body) ?: return@run
                            missingId = R.id.post_floor
                            val postFloor = ViewBindings.findChildViewById<TextView>(view, R.id.post_floor) ?: return@run
                            missingId = R.id.post_img
                            val postImg = ViewBindings.findChildViewById<ImageView>(view, R.id.post_img) ?: return@run
                            missingId = R.id.post_img2
                            val postImg2 = ViewBindings.findChildViewById<ImageView>(view, R.id.post_img2) ?: return@run
                            missingId = R.id.post_img3
                            val postImg3 = ViewBindings.findChildViewById<ImageView>(view, R.id.post_img3) ?: return@run
                            missingId = R.id.post_img_row
                            val postImgRow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.post_img_row) ?: return@run
                            missingId = R.id.post_level
                            val postLevel = ViewBindings.findChildViewById<TextView>(view, R.id.post_level) ?: return@run
                            missingId = R.id.post_time
                            val postTime = ViewBindings.findChildViewById<TextView>(view, R.id.post_time) ?: return@run
                            val binding = DetailBinding2(
                                view as LinearLayout, actEdit, actLikeIcon, actManage, actReplyIcon,
                                actSupport, postAuthor, postAvatar, postBody, postFloor, postImg,
                                postImg2, postImg3, postImgRow, postLevel, postTime
                            )
                            return FormSectionHolder(this, binding)
                        }
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                        )
                    }
                    // Footer row inflated through ListBinding.inflateFindMore. It is bound as
                    // DetailWrapper2 in onBindViewHolder.
                    return LinearViewHolder(this, ListBinding.inflateFindMore(inflater, parent))
                }
                // The reply head is inflated from item_reply_head and bound with ListBinding.bind.
                return ChipViewHolder2(
                    this,
                    ListBinding.bind(inflater.inflate(R.layout.item_reply_head, parent, false))
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun getColorCompat(adapter: ForumListAdapter, context: Context, id: Int): Int {
            return ContextCompat.getColor(context, id)
        }

        @JvmStatic
        fun bindTagLabel(adapter: ForumListAdapter, view: TextView, label: String, colorText: String) {
            ViewUtils.setVisible(view, !label.isBlank())
            if (!label.isBlank()) {
                view.text = label
                // Accepts RRGGBB or AARRGGBB, with or without a leading '#'. For example, "
                // #3A7BD5 " becomes "3A7BD5", which is parsed as "#FF3A7BD5". Other lengths, such
                // as three-digit shorthand, skip the tint.
                val hex = colorText.trim().removePrefix("#")
                var color: Int? = null
                if (hex.length == 6 || hex.length == 8) {
                    // A string of the right length that parseColor rejects is swallowed, and color
                    // stays null.
                    try {
                        // Six-digit colors get an opaque alpha channel.
                        color = Color.parseColor("#" + (if (hex.length == 6) "FF" + hex else hex))
                    } catch (e: Exception) {
                    }
                }
                // Only a parsed color changes the tint. Otherwise the view keeps whatever tint it
                // already had, including one left by a previous row.
                if (color != null) {
                    view.backgroundTintList = ColorStateList.valueOf(color)
                }
            }
        }

        @JvmStatic
        fun bindRichText(adapter: ForumListAdapter, view: TextView, post: Post) {
            ViewUtils.setTextSizeRes(view, if (AppPrefs.isBigFont()) R.dimen.text_3xl else R.dimen.text_xl)
            RichTextUtils.setRichText(view, post.content, post.extra)
            view.movementMethod = LinkClickMovementMethod((adapter.primaryListener as ActivityBase)::openUrl)
        }

        @JvmStatic
        fun bindImageRow(adapter: ForumListAdapter, view: View, list: List<String>, vararg views: ImageView) {
            val hasImages = list.isNotEmpty()
            ViewUtils.setVisible(view, hasImages)
            if (!hasImages) {
                for (imageView in views) {
                    ViewUtils.setVisible(imageView, false)
                }
            } else {
                (view as? LinearLayout)?.orientation = LinearLayout.VERTICAL

                // The padding is read from the container's parent. A container with no ViewGroup
                // parent uses zero on both sides.
                val rowParent = view.parent as? ViewGroup
                val padding = if (rowParent != null) {
                    Pair(rowParent.paddingLeft, rowParent.paddingRight)
                } else {
                    Pair(0, 0)
                }

                // Pairs the views with list entries by position. For example, two URLs and three
                // views show the first two and hide the third, and five URLs show only the first
                // three.
                var index = 0
                for (imageView in views) {
                    val current = index++
                    if (current < list.size) {
                        ViewUtils.setVisible(imageView, true)
                        // Each image view must sit directly in a LinearLayout, or this cast
                        // throws.
                        val params = imageView.layoutParams as LinearLayout.LayoutParams
                        // MATCH_PARENT width and WRAP_CONTENT height, with no weight. Together
                        // with adjustViewBounds and FIT_CENTER, each image keeps its aspect ratio
                        // at full width.
                        params.width = -1
                        params.height = -2
                        params.weight = 0.0f
                        // Negative margins let the images span the parent's horizontal padding.
                        params.setMargins(-padding.first, 0, -padding.second, 0)
                        imageView.adjustViewBounds = true
                        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        imageView.layoutParams = params
                        ImageLoader.load(imageView, list[current], R.drawable.img_placeholder)
                        // Each tap passes the whole list with the tapped index and code 8, so the
                        // handler can page through all the images.
                        imageView.setOnClickListener(ThreadImageClick(adapter, list, current, 8))
                    } else {
                        ViewUtils.setVisible(imageView, false)
                    }
                }

                (view as? ViewGroup)?.clipChildren = false
            }
        }
    }
}
