/*
 * Shows one event's detail page. onCreate reads the event id and title from the intent and wires
 * the bar and bottom buttons, then either closes on a non-positive id or starts HdDetailLoadJob.
 * The static bindDetail fills every section from an HdDetail, using the activity's binding and
 * helpers such as addTicketRow, bindBmUsers, bindManage and bindRelated. Each section it builds
 * view by view clears its container first, so binding again replaces rather than appends. Clicks
 * go through listener objects built with the activity and an integer index, and handleAction turns
 * management op codes into edit, enrollment or other operations.
 */
package cn.velbedex.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import actions.ClickAction
import cn.velbedex.R
import cn.velbedex.databinding.ActivityHdDetailBinding
import app.ui.binding.HouseCardHolder as ItemHdCardBinding
import core.SystemBars as EdgeInsets
import app.api.ImageLoader
import app.api.RichTextUtils
import core.SystemBars
import app.ui.ActivityUiHelper
import app.ui.AppUi
import app.ui.HdDetailClickListener
import app.ui.HdDetailLoadJob
import app.ui.HdDetailRefreshAction
import app.ui.MultiClickListener3
import app.ui.ActionDispatcher as RowClickAction
import app.ui.UrlRouter
import app.ui.ViewUtils
import kotlinx.coroutines.launch
import app.model.HdDetail
import app.model.HdTicket
import app.model.JsonModelParser
import app.model.ThemeConfig

/**
 * 活动详情页。
 */
class HdDetailActivity : BaseActivity() {

    /**
     * Inflated in onCreate; every bind and helper method reads it, so none may run before onCreate
     * has set content.
     */
    lateinit var binding: ActivityHdDetailBinding
    @JvmField
    var activityId = DEFAULT_LID
    /**
     * Stays null until a loaded detail is stored here. While it is null, openMap returns without
     * acting and handleAction passes an empty share URL.
     */
    @JvmField
    var detail: HdDetail? = null

    /**
     * The listeners are attached before the id check, so on an invalid id the screen is finished
     * with its buttons already wired but no data loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EdgeInsets is the same SystemBars object. It is applied once to the activity here and
        // again to the root view after setContentView, when the root is attached.
        SystemBars.apply(this)
        binding = ActivityHdDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EdgeInsets.apply(binding.root)
        // A missing "lid" extra yields 0, which the check below treats the same as an invalid id.
        activityId = intent.getIntExtra("lid", 0)
        val title = intent.getStringExtra("title") ?: ""
        // A blank or missing title shows the fallback "活动详情" until bindDetail replaces it with the
        // card title.
        binding.bar.actionButton.text = if (title.isBlank()) "活动详情" else title
        // Each bar and bottom button gets its own HdDetailClickListener with a distinct index from
        // 0 to 6, and the listener tells the buttons apart by that index. Index 7 is used later
        // for the address line in bindDetail.
        binding.bar.backButton.setOnClickListener(HdDetailClickListener(this, 0))
        binding.bar.moreButton.setImageResource(R.drawable.ic_more)
        binding.bar.moreButton.setOnClickListener(HdDetailClickListener(this, 1))
        binding.hdBtnFav.setOnClickListener(HdDetailClickListener(this, 2))
        binding.hdBtnShare.setOnClickListener(HdDetailClickListener(this, 3))
        binding.hdBtnTel.setOnClickListener(HdDetailClickListener(this, 4))
        binding.hdBtnMap.setOnClickListener(HdDetailClickListener(this, 5))
        binding.hdBtnMain.setOnClickListener(HdDetailClickListener(this, 6))
        // Ids of 0 or below show a toast and close the page; the return keeps loadDetail from
        // running on a finishing activity.
        if (activityId <= 0) {
            UrlRouter.showToast(this, "这场活动不存在")
            finish()
            return
        }
        loadDetail()
    }

    /**
     * Makes the progress view visible, then runs the load job in lifecycleScope, so the job is
     * cancelled if the activity is destroyed. Nothing here hides the progress view again.
     */
    fun loadDetail() {
        UrlRouter.setVisible(binding.hdProgress, true)
        lifecycleScope.launch { HdDetailLoadJob(this@HdDetailActivity).run() }
    }

    fun openMap() {
        // Does nothing until detail is loaded.
        val detail = detail ?: return
        val body = detail.body
        val lat = body.lat
        val address = body.address
        // The map label prefers the street address. With a blank address it falls back to the card
        // title, so an event with no address is still labelled by its name.
        val name = if (address.isBlank()) detail.card.title else address
        ActivityUiHelper.openMap(this, lat, body.lng, name)
    }

    /**
     * Rebuilds the sign-up section: it clears the box, hides it when no users are listed, and
     * otherwise adds a count title and one row of avatars.
     */
    fun bindBmUsers(detail: HdDetail) {
        binding.hdBmBox.removeAllViews()
        val users = detail.body.bmUsers
        if (users.isEmpty()) {
            UrlRouter.setVisible(binding.hdBmBox, false)
            return
        }
        UrlRouter.setVisible(binding.hdBmBox, true)
        // The count comes from bmCount, not from the list size. The title can therefore show more
        // people than the at most 12 avatars drawn below.
        addSectionTitle(binding.hdBmBox, "已报名 " + detail.body.bmCount + " 人")
        val row = LinearLayout(this)
        row.orientation = LinearLayout.HORIZONTAL
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topMargin = ViewUtils.dpToPx(this, 8)
        row.layoutParams = params
        // 最多显示 12 个头像
        for (user in users.take(12)) {
            val avatar = ImageView(this)
            val size = ViewUtils.dpToPx(this, 30)
            val avatarParams = LinearLayout.LayoutParams(size, size)
            avatarParams.marginEnd = ViewUtils.dpToPx(this, 6)
            avatar.layoutParams = avatarParams
            avatar.background = ContextCompat.getDrawable(this, R.drawable.bg_avatar_circle)
            avatar.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoader.loadAvatar(avatar, user.avatar)
            // Only users with a positive uid get a click listener (index 20), so avatars without a
            // valid uid are not clickable.
            if (user.uid > 0) {
                avatar.setOnClickListener(MultiClickListener3(this, 20, user))
            }
            row.addView(avatar)
        }
        binding.hdBmBox.addView(row)
    }

    /**
     * Rebuilds the management chips. With no manage entries the box is hidden; otherwise a title
     * and one row are added, and ActivityUiHelper.renderChips fills the row.
     */
    fun bindManage(detail: HdDetail, color: Int) {
        binding.hdManageBox.removeAllViews()
        if (detail.manage.isEmpty()) {
            UrlRouter.setVisible(binding.hdManageBox, false)
            return
        }
        UrlRouter.setVisible(binding.hdManageBox, true)
        addSectionTitle(binding.hdManageBox, "活动管理")
        // Orientation is not set, so the LinearLayout default of horizontal applies.
        val row = LinearLayout(this)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topMargin = ViewUtils.dpToPx(this, 4)
        row.layoutParams = params
        binding.hdManageBox.addView(row)
        // Tapping a chip passes that op's v code to handleAction, which treats "edit" and "bm"
        // itself and delegates every other code.
        ActivityUiHelper.renderChips(row, detail.manage as List<app.model.HdAct>, color) { op -> handleAction(this, op.v) }
    }

    /**
     * Rebuilds the related-events list, one inflated card per entry. With no related entries the
     * container is hidden.
     */
    fun bindRelated(detail: HdDetail, color: Int) {
        binding.hdRelated.removeAllViews()
        if (detail.related.isEmpty()) {
            UrlRouter.setVisible(binding.hdRelated, false)
            return
        }
        UrlRouter.setVisible(binding.hdRelated, true)
        addSectionTitle(binding.hdRelated, "相关活动")
        for (card in detail.related as List<app.model.HdCard>) {
            val item = ItemHdCardBinding.inflate(layoutInflater, binding.hdRelated, false)
            ActivityUiHelper.bindActivityItem(item, card, color)
            // Tags filled by bindActivityItem are cleared again, so related cards show no tag row.
            item.cardTags.removeAllViews()
            val root = item.root
            // The whole card is clickable through index 19, carrying its card data.
            root.setOnClickListener(MultiClickListener3(this, 19, card))
            binding.hdRelated.addView(root)
        }
    }

    /**
     * Appends a bold 17sp title. The 10dp top margin is added only when the layout already has
     * children. Callers clear their container first, so a section's leading title sits flush at
     * the top.
     */
    fun addSectionTitle(layout: LinearLayout, title: String) {
        val titleView = TextView(this)
        titleView.text = title
        titleView.setTextColor(ContextCompat.getColor(this, R.color.ink))
        titleView.textSize = 17.0f
        titleView.typeface = Typeface.DEFAULT_BOLD
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (layout.childCount > 0) {
            params.topMargin = ViewUtils.dpToPx(this, 10)
        }
        titleView.layoutParams = params
        layout.addView(titleView)
    }

    /**
     * Appends one ticket row to hdTicketBox without clearing it; bindDetail clears the box before
     * looping. The row has name and notes on the left and the price on the right.
     */
    fun addTicketRow(ticket: HdTicket, color: Int) {
        val row = LinearLayout(this)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(
            ViewUtils.dpToPx(this, 10), ViewUtils.dpToPx(this, 10),
            ViewUtils.dpToPx(this, 10), ViewUtils.dpToPx(this, 10)
        )
        row.background = ContextCompat.getDrawable(this, R.drawable.bg_tag)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topMargin = ViewUtils.dpToPx(this, 8)
        row.layoutParams = params
        val info = LinearLayout(this)
        info.orientation = LinearLayout.VERTICAL
        val nameView = TextView(this)
        nameView.text = ticket.name
        nameView.setTextColor(ContextCompat.getColor(this, R.color.ink))
        nameView.textSize = 16.0f
        // The notes are joined with " · " into one faint line, which is hidden when there are no
        // notes.
        val notes = ArrayList<String>()
        val note = ticket.note
        if (!note.isBlank()) {
            notes.add(note)
        }
        val soldCount = ticket.sold
        if (soldCount > 0) {
            notes.add("已报 " + soldCount)
        }
        if (ticket.needAudit) {
            notes.add("主办方审核")
        }
        val minQty = ticket.minNum
        val maxQty = ticket.maxNum
        // Quantity note examples: minNum 1 and maxNum 5 give "每次 1-5 张"; maxNum 0 and minNum 3
        // give "每次至少 3 张"; maxNum 0 and minNum 1 add nothing.
        if (maxQty > 0) {
            notes.add("每次 " + minQty + "-" + maxQty + " 张")
        } else if (minQty > 1) {
            notes.add("每次至少 " + minQty + " 张")
        }
        val originPrice = ticket.originPrice
        val price = ticket.priceNum
        // 原价仅在大于 0 且与现价不同的时候显示
        val originText = if (!(originPrice <= 0.0) && !(Math.abs(originPrice - price) < 0.001)) {
            val text = ticket.originPriceText
            "￥" + (if (text.isBlank()) JsonModelParser.formatPrice(originPrice) else text)
        } else {
            ""
        }
        if (!originText.isBlank()) {
            notes.add("原价 " + originText)
        }
        val subView = TextView(this)
        subView.text = notes.joinToString(" · ")
        subView.setTextColor(ContextCompat.getColor(this, R.color.ink_faint))
        subView.textSize = 12.0f
        UrlRouter.setVisible(subView, !notes.isEmpty())
        info.addView(nameView)
        info.addView(subView)
        // Width 0 with weight 1 lets the info column take all the remaining width, which pushes
        // the price view to the row's end.
        row.addView(info, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f))
        val priceView = TextView(this)
        priceView.text = ticket.formatPayPrice()
        // Free tickets (price 0 or less) use the brand color; paid tickets use local_red.
        priceView.setTextColor(if (price <= 0.0) color else ContextCompat.getColor(this, R.color.local_red))
        priceView.textSize = 17.0f
        priceView.typeface = Typeface.DEFAULT_BOLD
        row.addView(priceView)
        row.setOnClickListener(MultiClickListener3(ticket, 18, this))
        binding.hdTicketBox.addView(row)
    }

    companion object {
        /**
         * Used as the initial activity id and as the "store" extra when opening the edit form.
         */
        const val DEFAULT_LID = 0

        /** Opens the detail page of event lid, e.g. from a link that names its hd_id. */
        @JvmStatic
        fun handleLid(ctx: android.content.Context, lid: Int, title: String) =
            app.ui.NavHelpersKt.openHdDetail(ctx, lid, title)

        /**
         * Dispatches a management op code for this activity's event. The share URL falls back to
         * an empty string while detail is null.
         */
        @JvmStatic
        fun handleAction(activity: HdDetailActivity, op: String) {
            val url = activity.detail?.shareUrl ?: ""
            when (op) {
                "edit" -> {
                    // "edit" opens HdFormActivity for this event id, with store set to DEFAULT_LID
                    // (0).
                    val intent = Intent(activity, HdFormActivity::class.java)
                    intent.putExtra("lid", activity.activityId)
                    intent.putExtra("store", DEFAULT_LID)
                    activity.startActivity(intent)
                }
                "bm" -> AppUi.startEnrollment(activity.activityId, 8, activity, "bm")
                else -> ActivityUiHelper.handleActivityOp(activity.activityId, activity, op, url, HdDetailRefreshAction(activity, 2))
            }
        }

        /**
         * Fills the whole page from one HdDetail. The brand color is taken from a freshly built
         * ThemeConfig and is reused for the state badge, the tickets, chips, related cards and the
         * main button.
         */
        @JvmStatic
        fun bindDetail(activity: HdDetailActivity, detail: HdDetail) {
            val collect = "收藏"
            val card = detail.card
            val color = ActivityUiHelper.getBrandColor(activity, ThemeConfig())
            val title = card.title
            activity.binding.bar.actionButton.text = if (title.isBlank()) "活动详情" else title
            activity.binding.hdTitle.text = card.title
            val body = detail.body
            // The body's state text is preferred; the card's statusText is used only when it is
            // blank, and the badge is hidden if both are blank.
            var status = body.stateText
            val statusText = card.statusText
            if (status.isBlank()) {
                status = statusText
            }
            activity.binding.hdState.text = status
            UrlRouter.setVisible(activity.binding.hdState, !status.isBlank())
            val stateView = activity.binding.hdState
            // The drawable is mutated before tinting, so the tint does not spread to other views
            // that share the same drawable.
            val stateBackground = stateView.background?.mutate()
            if (stateBackground != null) {
                stateBackground.setTint(color)
                stateView.background = stateBackground
            }

            // Picture order: body pics first; if there are none, the single card cover; if the
            // cover is blank too, an empty list.
            var imgs = body.pics
            if (imgs.isEmpty()) {
                val cover = card.cover
                imgs = if (!cover.isBlank()) listOf(cover) else emptyList()
            }
            ViewUtils.bindImageGrid(activity, activity.binding.hdPics, imgs, ClickAction(activity, 13, imgs))
            UrlRouter.setVisible(activity.binding.hdVideoBtn, !body.video.isBlank())
            activity.binding.hdVideoBtn.setOnClickListener(MultiClickListener3(activity, 21, body))

            val tags = ArrayList<String>()
            val category = card.category
            if (!category.isBlank()) tags.add(category)
            if (card.featured) tags.add("精选")
            if (body.refundable) tags.add("支持退款")
            val points = body.points
            if (points > 0) tags.add("报名送 " + points + " 积分")
            ViewUtils.bindTagRow(activity, activity.binding.hdTags, tags, ViewUtils.dpToPx(activity, 6))
            UrlRouter.setVisible(activity.binding.hdTags, !tags.isEmpty())

            // The end time is shown only when it is non-blank and differs from the start.
            // Visibility depends on the start alone, so an event with only an end time shows no
            // date line. Example: start equal to end gives just "活动时间 …".
            val hdStart = body.start
            val startText = if (!hdStart.isBlank()) "活动时间 " + hdStart else null
            val hdEnd = body.end
            val endText = if (!hdEnd.isBlank() && hdEnd != hdStart) "至 " + hdEnd else null
            activity.binding.hdDate.text = listOfNotNull(startText, endText).joinToString("  ")
            UrlRouter.setVisible(activity.binding.hdDate, !hdStart.isBlank())

            val signupStart = body.bmStartText
            val signupStartText = if (!signupStart.isBlank()) "报名开始 " + signupStart else null
            val signupEnd = body.bmEndText
            val signupEndText = if (!signupEnd.isBlank()) "截止 " + signupEnd else null
            activity.binding.hdBmDate.text = listOfNotNull(signupStartText, signupEndText).joinToString("  ")
            // The sign-up line shows if either the start or the deadline is present; each part is
            // added only when non-blank.
            UrlRouter.setVisible(activity.binding.hdBmDate, !signupStart.isBlank() || !signupEnd.isBlank())

            val addressTexts = ArrayList<String>()
            val location = body.address
            if (!location.isBlank()) addressTexts.add("地点 " + location)
            val area = body.addressDetail
            if (!area.isBlank()) addressTexts.add(area)
            activity.binding.hdAddress.text = addressTexts.joinToString("  ")
            UrlRouter.setVisible(activity.binding.hdAddress, !addressTexts.isEmpty())
            // The address line is clickable through index 7, even when it is hidden.
            activity.binding.hdAddress.setOnClickListener(HdDetailClickListener(activity, 7))

            val metaTexts = ArrayList<String>()
            val organizer = body.organizer
            val source = card.source
            if (!organizer.isBlank() || !source.isBlank()) {
                // The organizer is preferred over the card source. The view count is always
                // appended, so this line is never empty.
                metaTexts.add(if (organizer.isBlank()) source else organizer)
            }
            val views = body.views
            metaTexts.add(JsonModelParser.formatCount(views) + " 次浏览")
            activity.binding.hdMeta.text = metaTexts.joinToString(" · ")

            val statRow = activity.binding.hdStatRow
            val bmCount = body.bmCount
            val favCount = body.favCount
            statRow.removeAllViews()
            val context = statRow.context
            val stats = listOf(
                JsonModelParser.formatCount(views) to "浏览",
                JsonModelParser.formatCount(bmCount) to "报名",
                JsonModelParser.formatCount(favCount) to "收藏"
            )
            // The three stat cells have weight 1 and width 0, so they split the row into equal
            // thirds.
            for ((value, label) in stats) {
                val cell = LinearLayout(context)
                cell.orientation = LinearLayout.VERTICAL
                cell.gravity = Gravity.CENTER
                cell.addView(ActivityUiHelper.statTextView(context, value, R.color.ink, true))
                cell.addView(ActivityUiHelper.statTextView(context, label, R.color.ink_faint, false))
                statRow.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f))
            }

            val reason = body.rejectReason
            // 状态 4：审核未通过
            val auditStatus = body.status
            // The text is set whenever the status is 4, but it stays hidden unless a reject reason
            // is also present.
            activity.binding.hdReason.text = if (auditStatus == 4) "审核未通过：" + reason else ""
            UrlRouter.setVisible(activity.binding.hdReason, auditStatus == 4 && !reason.isBlank())

            val store = detail.store
            // With no store the box is only hidden; views filled by an earlier bind are not
            // cleared.
            UrlRouter.setVisible(activity.binding.hdStoreBox, store != null)
            if (store != null) {
                ImageLoader.load(activity.binding.hdStoreLogo, store.logo)
                activity.binding.hdStoreName.text = store.name
                val storeTexts = ArrayList<String>()
                val storeCategory = store.category
                if (!storeCategory.isBlank()) storeTexts.add(storeCategory)
                val hdCount = store.hdCount
                if (hdCount > 0) storeTexts.add(hdCount.toString() + " 场活动")
                val storeAddress = store.address
                if (!storeAddress.isBlank()) storeTexts.add(storeAddress)
                activity.binding.hdStoreSub.text = storeTexts.joinToString(" · ")
                UrlRouter.setVisible(activity.binding.hdStoreSub, !storeTexts.isEmpty())
                UrlRouter.setVisible(activity.binding.hdStoreMore, !store.link.isBlank())
                activity.binding.hdStoreBox.setOnClickListener(MultiClickListener3(store, 22, activity))
            }

            activity.binding.hdTicketBox.removeAllViews()
            // With no tickets the box is hidden. Otherwise it gets the "选择票种" title, then one row
            // per ticket in list order.
            val tickets = detail.tickets as List<HdTicket>
            if (tickets.isEmpty()) {
                UrlRouter.setVisible(activity.binding.hdTicketBox, false)
            } else {
                UrlRouter.setVisible(activity.binding.hdTicketBox, true)
                activity.addSectionTitle(activity.binding.hdTicketBox, "选择票种")
                for (ticket in tickets) {
                    activity.addTicketRow(ticket, color)
                }
            }

            // Cleared because both rows below are appended. The box is later hidden if neither row
            // was added.
            activity.binding.hdFields.removeAllViews()
            val uid = card.uid
            if (uid > 0) {
                val nickname = card.nickname
                AppUi.addFieldRow(
                    activity.binding.hdFields, "主办人",
                    if (nickname.isBlank()) "用户 " + uid else nickname, "",
                    RowClickAction(activity, 13, card)
                )
            }
            val fields = detail.fields
            if (!fields.isEmpty()) {
                // Required fields get a "*" suffix. Example: a required "姓名" and an optional "电话"
                // give "姓名*、电话".
                val fieldText = detail.fields.joinToString("、") { field ->
                    if (field.required) field.name + "*" else field.name
                }
                fields.count { it.required }
                AppUi.addFieldRow(activity.binding.hdFields, "报名需填写", fieldText, "带 * 为必填")
            }
            UrlRouter.setVisible(activity.binding.hdFields, activity.binding.hdFields.childCount > 0)

            val contentView = activity.binding.hdContent
            val html = body.html
            val plain = body.plain
            // HTML wins over plain text. Visibility follows whichever of the two was chosen, so
            // blank HTML with non-blank plain text still shows the plain text.
            if (!html.isBlank()) {
                RichTextUtils.setHtml(contentView, html, "")
            } else {
                contentView.text = plain
            }
            UrlRouter.setVisible(contentView, !(if (!html.isBlank()) html else plain).isBlank())
            val blocks = body.blocks
            // The content label shows for HTML or blocks, but not for plain text alone.
            UrlRouter.setVisible(activity.binding.hdContentLabel, !html.isBlank() || !blocks.isEmpty())
            activity.binding.hdBlocks.removeAllViews()
            // Each block can add an image (180dp high, clickable through index 17) followed by its
            // text; blank parts are skipped.
            for (block in blocks) {
                if (!block.image.isBlank()) {
                    val imageView = ImageView(activity)
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(activity, 180))
                    params.topMargin = ViewUtils.dpToPx(activity, 8)
                    imageView.layoutParams = params
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    imageView.background = ContextCompat.getDrawable(activity, R.drawable.bg_local_pic)
                    ImageLoader.load(imageView, block.image)
                    imageView.setOnClickListener(MultiClickListener3(activity, 17, block))
                    activity.binding.hdBlocks.addView(imageView)
                }
                val text = block.text
                if (!text.isBlank()) {
                    val textView = TextView(activity)
                    textView.text = text
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.ink_sub))
                    textView.textSize = 15.0f
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.topMargin = ViewUtils.dpToPx(activity, 8)
                    textView.layoutParams = params
                    activity.binding.hdBlocks.addView(textView)
                }
            }

            val tips = body.tips
            activity.binding.hdTips.text = tips
            UrlRouter.setVisible(activity.binding.hdTips, !tips.isBlank())
            // These three helpers rebuild their own sections and reuse the same brand color.
            activity.bindBmUsers(detail)
            activity.bindManage(detail, color)
            activity.bindRelated(detail, color)

            val mine = detail.mine
            activity.binding.hdBtnFav.text = if (mine.faved) "已收藏" else collect
            val tel = body.tel
            // 号码被打码时只显示“电话”
            activity.binding.hdBtnTel.text = if (!tel.isBlank() && !tel.contains("*")) "拨电话" else "电话"
            // Coordinates of exactly (0, 0) count as having no location, so the map button is
            // hidden.
            UrlRouter.setVisible(activity.binding.hdBtnMap, body.lat != 0.0 || body.lng != 0.0)

            val isOwner = mine.isOwner
            val permissions = detail.permissions
            val mainText: String
            val mainEnabled: Boolean
            // Main button priority: the owner with manage rights gets "管理活动"; then an existing
            // order gets "查看电子票"; then, if sign-up is not allowed, a disabled label; otherwise a
            // sign-up label.
            if (isOwner && permissions.canManage) {
                mainText = "管理活动"
                mainEnabled = true
            } else if (!mine.orders.isEmpty()) {
                mainText = "查看电子票"
                mainEnabled = true
            } else if (!permissions.canSignUp) {
                // The disabled label uses the card's statusText, not the body's state text. When
                // that is blank, the label depends on whether the card has ended.
                mainText = if (statusText.isBlank()) {
                    if (card.ended) "活动已结束" else "暂不可报名"
                } else {
                    statusText
                }
                mainEnabled = false
            } else {
                val firstTicket = tickets.firstOrNull()
                // Only the first ticket decides the wording. Tickets priced [0, 50] show "免费报名",
                // while [50, 0] shows "立即报名".
                mainText = if (firstTicket != null && firstTicket.priceNum <= 0.0) "免费报名" else "立即报名"
                mainEnabled = true
            }
            activity.binding.hdBtnMain.text = mainText
            activity.binding.hdBtnMain.isEnabled = mainEnabled
            activity.binding.hdBtnMain.alpha = if (mainEnabled) 1.0f else 0.5f
            // A disabled button is dimmed to half opacity and not tinted, so it keeps whatever
            // background it already had.
            if (mainEnabled) {
                val mainView = activity.binding.hdBtnMain
                val mainBackground = mainView.background?.mutate()
                if (mainBackground != null) {
                    mainBackground.setTint(color)
                    mainView.background = mainBackground
                }
            }
        }
    }
}
