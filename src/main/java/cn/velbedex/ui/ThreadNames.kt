/*
 * Gives ThreadActivity readable names for a generically named shared binding and for the thread,
 * post, author and config models. Each property forwards to one field, casting where the binding
 * field has a wider type. Extension properties have no backing field, so none of this adds state.
 * stickyReplyHead is the one exception: it builds a StickyReplyHeadBinding from the PicturePanel
 * held in segmentObject.
 */
package cn.velbedex.ui

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filter.PicturePanel
import app.api.ApiClient
import app.model.AppConfig
import app.model.Author
import app.model.Permission
import app.model.Post
import app.model.ThreadDetail
import app.ui.binding.ProfileBinding
import layouts.StickyReplyHeadBinding

/*
 * ThreadActivity's names for the views of its binding (ProfileBinding built by its second
 * constructor from res/layout/activity_thread.xml, whose fields follow the ids in name order).
 */
val ProfileBinding.root: LinearLayout get() = rootView
val ProfileBinding.barAvatar: ImageView get() = iconView
val ProfileBinding.barFollow: TextView get() = titleView
val ProfileBinding.barName: TextView get() = nameView
val ProfileBinding.barSubtitle: TextView get() = levelView
val ProfileBinding.barTitle: TextView get() = countView
val ProfileBinding.btnBack: TextView get() = firstLabel
val ProfileBinding.btnEmoji: TextView get() = secondLabel
val ProfileBinding.btnEmojiHit: LinearLayout get() = actionLayout
/**
 * A cast like this throws ClassCastException if the layout places another view type in that field.
 */
val ProfileBinding.btnGear: ImageView get() = divider as ImageView
val ProfileBinding.btnPic: TextView get() = thirdLabel
val ProfileBinding.btnPicHit: LinearLayout get() = tagLayout
val ProfileBinding.btnSend: TextView get() = fourthLabel
val ProfileBinding.commentBadge: TextView get() = fifthLabel
val ProfileBinding.favBadge: TextView get() = sixthLabel
val ProfileBinding.favIcon: ImageView get() = dividerEnd as ImageView
val ProfileBinding.likeBadge: TextView get() = seventhLabel
val ProfileBinding.likeIcon: ImageView get() = footerDivider as ImageView
/**
 * The reply list is the RecyclerView held in contentBox.
 */
val ProfileBinding.list: RecyclerView get() = contentBox as RecyclerView
val ProfileBinding.panelClose: TextView get() = eighthLabel
val ProfileBinding.panelFull: TextView get() = ninthLabel
val ProfileBinding.replyHint: TextView get() = tenthLabel
/**
 * replyInput is the EditText held in progressObject.
 */
val ProfileBinding.replyInput: EditText get() = progressObject as EditText
val ProfileBinding.replyPanel: LinearLayout get() = leftPanel
val ProfileBinding.replyPics: LinearLayout get() = rightPanel
val ProfileBinding.replyPicsScroll: HorizontalScrollView get() = spacer as HorizontalScrollView
val ProfileBinding.replyPill: LinearLayout get() = bottomPanel
val ProfileBinding.slotComment: FrameLayout get() = frameA as FrameLayout
val ProfileBinding.slotFav: FrameLayout get() = frameB as FrameLayout
val ProfileBinding.slotLike: FrameLayout get() = frameC as FrameLayout

/** The sticky reply head, whose PicturePanel slots hold nav_ao, nav_order, nav_replies, sort_early, sort_hot. */
val ProfileBinding.stickyReplyHead: StickyReplyHeadBinding
    get() {
        // Each access builds a new binding over the same views, so two reads do not return the
        // same object.
        val head = segmentObject as PicturePanel
        return StickyReplyHeadBinding(
            head.root as LinearLayout, head.otherProvider as TextView, head.items as TextView,
            head.lastKey as TextView, head.countProvider as TextView, head.activity as TextView
        )
    }

/* ThreadActivity's names for fields of the thread, post and author models. */
val ThreadDetail.subject: String get() = title
/**
 * Thread fields are only renamed; no value is converted.
 */
val ThreadDetail.forumId: Int get() = fid
val ThreadDetail.forumName: String get() = board
val ThreadDetail.replyCount: Int get() = replies
val ThreadDetail.likeCount: Int get() = recommends
val ThreadDetail.onlyAuthor: Boolean get() = authorOnlyMode
val ThreadDetail.permissions: Permission get() = perm
/**
 * siteName comes from the app config, not from the thread, so every thread reports the same value.
 */
val ThreadDetail.siteName: String get() = ApiClient.getAppConfig().siteName
val Post.isFirst: Boolean get() = first
val Post.liked: Boolean get() = supported
val Post.rewardCount: Int get() = rewarded
/**
 * canReward is true exactly when canRate is.
 */
val Post.canReward: Boolean get() = canRate
val Author.residence: String get() = reside
val Author.fansCount: Int get() = fans
val Author.followsCount: Int get() = follows
val Author.threadsCount: Int get() = threadCount
/**
 * baseUrl is the configured siteUrl.
 */
val AppConfig.baseUrl: String get() = siteUrl
