package cn.velbedex.ui

import app.model.Circle

/* The circle screens' names for fields of the circle model. */
val Circle.isOwner: Boolean get() = owner

/* QzPostActivity's names for fields of the post detail models. */
val app.model.PostDetail.article: app.model.QzPost get() = post
val app.model.PostDetail.replyCount: Int get() = commentCount
val app.model.PostDetail.commentEnabled: Boolean get() = replyOn
val app.model.QzPost.likeCount: Int get() = likes
val app.model.QzPost.favCount: Int get() = favs
val app.model.QzPost.favorited: Boolean get() = faved
val app.model.QzComment.id: Int get() = cid

/* The sticky reply head bound by PicturePanel.bind: nav_ao, nav_order, nav_replies, sort_early, sort_hot. */
val app.filter.PicturePanel.navAo: android.widget.TextView get() = items as android.widget.TextView
val app.filter.PicturePanel.navOrder: android.widget.TextView get() = countProvider as android.widget.TextView
val app.filter.PicturePanel.replyTitle: android.widget.TextView get() = otherProvider as android.widget.TextView
val app.filter.PicturePanel.sortEarly: android.widget.TextView get() = lastKey as android.widget.TextView
val app.filter.PicturePanel.sortHot: android.widget.TextView get() = activity as android.widget.TextView

/* QzTopicActivity's names for fields of the topic model. */
val app.model.TagItem.memberCount: Int get() = participants
val app.model.TagItem.viewCount: Int get() = views

/* QzPublishActivity's name for the agreement box's preset state. */
val app.model.QzConfig.agreed: Boolean get() = agreementChecked

/* QzCreateActivity's names for the views of SqPageBinding.inflateQzCreate. */
val app.ui.binding.SqPageBinding.bar: app.ui.binding.BarBinding get() = toolbar as app.ui.binding.BarBinding
val app.ui.binding.SqPageBinding.logoRow: android.widget.LinearLayout get() = listView as android.widget.LinearLayout
val app.ui.binding.SqPageBinding.btnSubmit: android.widget.TextView get() = emptyView
val app.ui.binding.SqPageBinding.qzCats: android.widget.LinearLayout get() = segmentLayout
