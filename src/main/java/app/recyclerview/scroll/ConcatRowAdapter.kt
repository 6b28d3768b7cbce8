/*
 * Renders the rows of nine different list screens through one RecyclerView adapter. The kind fixed
 * at construction decides, in every override, which activity's list is read, which view types are
 * reported, how row views are built and how each row is filled. Most kinds inflate a layout and
 * look up each required child id in turn, throwing with the resource name of the first one
 * missing. Kinds 5 and 8 build the row tree in code and keep the child references in the root
 * view's tag. onBindViewHolder casts the holder, or that tag, back and writes the item's fields
 * and per-row click listeners into it. Items are never copied: counts and elements are read live
 * from the owner, so a change to the owner's list must be followed by refresh or notifyChanged.
 */
package app.recyclerview.scroll

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.emoji2.text.MergedRowBinding
import androidx.emoji2.text.w_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseHolder
import androidx.recyclerview.widget.RecyclerView.LayoutParams as ItemLayoutParams
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.ThemeColors
import app.filter.PhotoPickerHolder
import app.model.AppUtils
import app.model.BaItem
import app.model.BrandCard
import app.model.CouponItem
import app.model.DjBj
import app.model.DjCard
import app.model.DjOrder
import app.model.DjServiceInfo
import app.model.JsonModelParser
import app.model.UiHelper
import app.ui.ActionClickListener4
import app.ui.BindingViewHolder4
import app.ui.BrandClickListener2
import app.ui.ClickDispatcher
import app.ui.ClickRouter
import app.ui.CouponBoxClickListener
import app.ui.CouponCardHolder
import app.ui.CouponClickListener3
import app.ui.DotDividerView as CouponEdgeView
import app.ui.DashedLineView
import app.ui.DjItemClickListener
import app.ui.DjMineClickListener
import app.ui.EmojiImageViewHolder
import app.ui.FormSectionItem
import app.ui.ItemHolder2
import app.ui.LinkViewHolder
import app.ui.ListItemHolder3
import app.ui.LongClickHandler
import app.ui.MultiClickListener3
import app.ui.MyCouponHolder
import app.ui.ToolbarHolder as P2Holder
import app.ui.PickViewHolder
import app.ui.PlainViewHolder
import app.ui.SimpleViewHolder
import app.ui.SitesItemHolder
import app.ui.StateHolder
import app.ui.SwitchClickListener
import app.ui.TextCellHolder
import app.ui.AppUi
import app.ui.UrlRouter
import app.ui.binding.CityPickerDialog
import app.ui.binding.FieldItemBinding
import app.ui.binding.GuestBinding
import app.ui.binding.RecyclerPageBinding
import app.ui.binding.SimpleCardBinding
import app.ui.binding.TextRowBinding
import app.ui.binding.ToolbarBinding
import app.ui.ViewUtils
import util.Checks
import app.ui.listener.ClickDispatcher as ViewActionListener
import cn.velbedex.R
import cn.velbedex.ui.BaseActivity
import cn.velbedex.ui.BrandActivity
import cn.velbedex.ui.BrandAdminListActivity
import cn.velbedex.ui.ChatActivity
import cn.velbedex.ui.ChatListActivity
import cn.velbedex.ui.CouponActivity
import cn.velbedex.ui.DjMineActivity
import cn.velbedex.ui.GalleryActivity
import cn.velbedex.ui.MyCouponActivity
import cn.velbedex.ui.SitesActivity
import androidx.core.content.ContextCompat as ColorCompat
import java.lang.ref.WeakReference
import views.ViewLookup

/** The base type of this adapter: a plain RecyclerView adapter. */
typealias ChatAdapter = RecyclerView.Adapter<BaseHolder>

// One adapter for several screens: [kind] selects which list is bound.
class ConcatRowAdapter : ChatAdapter {
    /**
     * Every override switches on this value. 1 to 8 each map to one activity. Any other value is
     * treated as the sites list.
     */
    val kind: Int
    /**
     * This is the hosting activity. Each branch casts it to the
     * type its kind expects, so a kind that does not match the owner fails with ClassCastException
     * on first use.
     */
    val owner: Any

    /**
     * The kind must name the list held by the passed activity.
     */
    constructor(activity: BaseActivity, kind: Int) : super() {
        this.kind = kind
        // The owner is stored untyped, so nothing checks at construction time that it matches the
        // kind. Each override performs its own cast, and a mismatch only surfaces when
        // RecyclerView first calls into the adapter.
        this.owner = activity
    }

    /**
     * Each kind reads the owner's list size directly, so that list must change only together with
     * a notify call.
     */
    override fun getItemCount(): Int {
        when (this.kind) {
            // The count must agree with what onBindViewHolder can index. Binding for the same kind
            // calls get(position) on this same list, so an element removed without a notify can
            // make RecyclerView bind a position past the end and throw IndexOutOfBoundsException.
            1 -> return (owner as BrandActivity).items.size
            2 -> return (owner as BrandAdminListActivity).items.size
            3 -> return (owner as ChatActivity).messages.size
            4 -> return (owner as ChatListActivity).rooms.size
            5 -> return (owner as CouponActivity).coupons.size
            6 -> return (owner as DjMineActivity).items.size
            7 -> return (owner as GalleryActivity).urls.size
            8 -> return (owner as MyCouponActivity).items.size
            else -> return (owner as SitesActivity).items.size
        }
    }

    // Only kinds 3, 6 and 9 report distinct view types. Every other kind falls through to super,
    // which in RecyclerView.Adapter returns 0 for all positions, and their onCreateViewHolder
    // branches ignore viewType entirely.
    override fun getItemViewType(globalPosition: Int): Int {
        when (this.kind) {
            // For chat, type 1 marks a message whose mine flag is set and 0 every other message.
            // onCreateViewHolder uses exactly this value to choose the outgoing or the incoming
            // layout, so the two must change together.
            3 -> return (if ((owner as ChatActivity).messages.get(globalPosition).mine) 1 else 0)
            6 -> {
                val item: Any = (owner as DjMineActivity).items.get(globalPosition)
                // DjCard gives 0, DjServiceInfo 1, DjBj 2, and anything else 3. These numbers must
                // match the viewType branches of onCreateViewHolder and the is-checks in
                // onBindViewHolder. An element of any other class gets type 3 and is later cast to
                // DjOrder, which throws ClassCastException if it is not one.
                return (if ((item is DjCard)) 0 else (if ((item is DjServiceInfo)) 1 else (if ((item is DjBj)) 2 else 3)))
            }

            9 -> {
                val pair = (owner as SitesActivity).items.get(globalPosition)
                // A null value marks a section header and gets type 0; the sites branch of
                // onCreateViewHolder inflates that as a bare TextView. A non-null value gets type
                // 1 and a full site row.
                return (if (pair.value == null) 0 else 1)
            }

            else -> return super.getItemViewType(globalPosition)
        }
    }

    // Every branch casts the holder to the class that its kind's onCreateViewHolder returns, so
    // create and bind must be edited as a pair. Holders are recycled across positions, and
    // anything written only under a condition keeps the previous row's content. That is why most
    // texts, visibilities and listeners are set on every bind, and why container rows are cleared
    // with removeAllViews before they are rebuilt.
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        when (this.kind) {
            1 -> {
                val h = holder as ItemHolder2
                val activity = owner as BrandActivity
                // The brand list elements are cast to BrandCard here; an element of another type
                // throws ClassCastException at bind time.
                val item = activity.items.get(position) as BrandCard
                val binding = h.item
                ImageLoader.showImageDefault(binding.footerLayout as ImageView, item.logo, R.drawable.img_placeholder, 24)
                (binding.dividerView as TextView).text = item.name
                val vipTv: TextView = binding.view4 as TextView
                val vipLine = item.vipLine
                vipTv.text = vipLine
                // The VIP line is shown only when non-blank. The list returned by
                // setViewFlagToList then collects the non-blank type name and region, which are
                // joined with " · ". For example, typename "Food" with a blank region gives
                // "Food". When both are blank the joined string is blank, and the fixed fallback
                // text is shown instead.
                val meta = UiHelper.setViewFlagToList(vipTv, !vipLine.isBlank())
                val typename = item.typename
                if (!typename.isBlank()) {
                    meta.add(typename)
                }
                val regionText = item.regionText
                if (!regionText.isBlank()) {
                    meta.add(regionText)
                }
                val metaStr: String = meta.joinToString(" · ")
                (binding.listView as TextView).text = if (metaStr.isBlank()) "行业/地区未填写" else metaStr
                val statusTv: TextView = binding.flowLayout as TextView
                statusTv.text = item.statusText
                val status = item.status
                // The status picks the text color: 3 gives danger, 2 orange, 1 brand, and any
                // other value, including 0, ink_sub. The same status values also gate the rows
                // below: 3 the reason line and 2 the pay button.
                statusTv.setTextColor(ColorCompat.getColor(activity, when (status) {
                    3 -> R.color.danger
                    2 -> R.color.g_orange
                    1 -> R.color.brand
                    else -> R.color.ink_sub
                }))
                val reason = item.reason
                val reasonText: String = "驳回原因：" + reason
                val reasonTv: TextView = binding.view5 as TextView
                // The reason text is written even when the card is not rejected. It stays in the
                // view, and only the flag passed on the next line controls whether it counts as
                // shown.
                reasonTv.text = reasonText
                // the reason line only shows for rejected cards
                val sub = UiHelper.setViewFlagToList(reasonTv, status == 3 && !reason.isBlank())
                val areas = item.areas
                if (!areas.isBlank()) {
                    sub.add(areas)
                }
                // The view count is appended unconditionally, so the second meta line is never
                // empty. For example, areas "A", views 12 and a blank order id give "A · 浏览 12".
                sub.add("浏览 " + item.views)
                val orderId = item.orderid
                if (!orderId.isBlank()) {
                    sub.add("订单 " + orderId)
                }
                (binding.view6 as TextView).text = sub.joinToString(" · ")
                val payTv: TextView = binding.element as TextView
                // The pay action is visible only for status 2 with a non-blank payUrl, but its
                // listener is attached regardless. BrandClickListener receives one code per
                // target: 0 pay, 1 edit, 2 delete, 3 the whole card. What each code does lives in
                // that listener.
                UrlRouter.setVisible(payTv, status == 2 && !item.payUrl.isBlank())
                payTv.setOnClickListener(BrandClickListener2(activity, item, 0))
                val editTv = binding.dateText
                UrlRouter.setVisible(editTv, item.canEdit)
                editTv.setOnClickListener(BrandClickListener2(activity, item, 1))
                val delTv = binding.titleView
                UrlRouter.setVisible(delTv, item.canDelete)
                delTv.setOnClickListener(BrandClickListener2(activity, item, 2))
                binding.rootLayout.setOnClickListener(BrandClickListener2(activity, item, 3))
                return
            }

            2 -> {
                val h = holder as P2Holder
                val activity = owner as BrandAdminListActivity
                val item = activity.items.get(position) as BaItem
                val binding = h.binding
                val thumbView: ImageView = binding.actionButton as ImageView
                val thumb = item.thumb
                // A blank thumb hides the image view and skips the load entirely. The view fetched
                // again on the next lines is the same actionButton view.
                UrlRouter.setVisible(thumbView, !thumb.isBlank())
                if (!thumb.isBlank()) {
                    val thumbView2: ImageView = binding.actionButton as ImageView
                    ImageLoader.showImageDefault(thumbView2, thumb, R.drawable.img_placeholder, 24)
                }
                (binding.moreBox as TextView).text = item.title
                val subTv: TextView = binding.moreButton as TextView
                val subtitle = item.subtitle
                subTv.text = subtitle
                UrlRouter.setVisible(subTv, !subtitle.isBlank())
                val metaTv = binding.quotaView
                val meta = item.meta
                metaTv.text = meta
                UrlRouter.setVisible(metaTv, !meta.isBlank())
                // The tone color is resolved on every bind, even when it ends up unused. It is
                // applied as a background tint only when the status text is non-blank.
                val sc: Int = AppUtils.resolveThemeColor(activity, item.statusTone)
                val statusTv: TextView = binding.backButton as TextView
                val status = item.status
                statusTv.text = status
                UrlRouter.setVisible(statusTv, !status.isBlank())
                if (!status.isBlank()) {
                    statusTv.backgroundTintList = ColorStateList.valueOf(sc)
                }
                val priceTv: TextView = binding.titleView as TextView
                val price = item.price
                priceTv.text = price
                UrlRouter.setVisible(priceTv, !price.isBlank())
                val linesBox: LinearLayout = binding.logoView as LinearLayout
                // Sub-lines are views added at bind time, so the box is emptied first. Without
                // this, a recycled holder would keep the previous item's lines and append the new
                // ones after them.
                linesBox.removeAllViews()
                val lines = item.lines
                UrlRouter.setVisible(linesBox, !lines.isEmpty())
                for (line in lines) {
                    val tv = TextView(activity)
                    val sb = StringBuilder()
                    sb.append(line.name)
                    val num = line.num
                    // Each line reads as the name, then " ×num" only when num is above 0, then two
                    // spaces and the price only when the price is non-blank. For example, name
                    // "Tea", num 2 and price "8" give "Tea ×2  8". With num 0 the same line gives
                    // "Tea  8".
                    if (num > 0) {
                        sb.append(" ×")
                        sb.append(num)
                    }
                    val linePrice = line.price
                    if (!linePrice.isBlank()) {
                        sb.append("  ")
                        sb.append(linePrice)
                    }
                    tv.text = sb.toString()
                    tv.setTextColor(activity.getColor(R.color.ink_sub))
                    UrlRouter.setTextSizeRes(tv, R.dimen.text_sm)
                    val lp = LinearLayout.LayoutParams(-1, -2)
                    // The top margin is 2 dp converted by hand from the display density and
                    // truncated. At density 2.75 it becomes 5 px.
                    lp.topMargin = (2 * activity.resources.displayMetrics.density).toInt()
                    linesBox.addView(tv, lp)
                    val lineContent = line.content
                    // A non-blank content string adds a second, smaller TextView directly under
                    // its line. Blank content adds nothing, so one item line takes either one or
                    // two child views.
                    if (!lineContent.isBlank()) {
                        val content = TextView(activity)
                        content.text = lineContent
                        content.setTextColor(activity.getColor(R.color.ink_faint))
                        UrlRouter.setTextSizeRes(content, R.dimen.text_xs)
                        UiHelper.addTextViewWithSize(-1, -2, linesBox, content)
                    }
                }
                val actionsBox: LinearLayout = binding.containerView as LinearLayout
                actionsBox.removeAllViews()
                val actions = item.actions
                // Action buttons are rebuilt in the same clear-then-add way as the lines. The box
                // is hidden when the action list is empty.
                UrlRouter.setVisible(actionsBox, !actions.isEmpty())
                for (action in actions) {
                    val btn = TextView(activity)
                    btn.text = action.label
                    UrlRouter.setTextSizeRes(btn, R.dimen.text_sm)
                    val padH: Int = AppUtils.dpToPx(activity, 12)
                    val padV: Int = AppUtils.dpToPx(activity, 6)
                    btn.setPadding(padH, padV, padH, padV)
                    val style = action.style
                    // The style string selects the text color and the rounded background.
                    // "primary" gets white text on a brand fill, "danger" gets danger-colored text
                    // and fill color, and any other value, including null, gets ink_sub. The
                    // fourth argument to createRoundedBackground also differs per style.
                    if (style == "primary") {
                        btn.setTextColor(activity.getColor(R.color.white))
                        btn.background = AppUtils.createRoundedBackground(activity, activity.getColor(R.color.brand), 8, 0xff)
                    } else if (style == "danger") {
                        btn.setTextColor(activity.getColor(R.color.danger))
                        btn.background = AppUtils.createRoundedBackground(activity, activity.getColor(R.color.danger), 8, 0x18)
                    } else {
                        btn.setTextColor(activity.getColor(R.color.ink_sub))
                        btn.background = AppUtils.createRoundedBackground(activity, activity.getColor(R.color.ink_sub), 8, 0x14)
                    }
                    // Each button gets its own ClickRouter holding the item, this action and code
                    // 2, so the click knows which action was tapped without looking up a position.
                    btn.setOnClickListener(ClickRouter(activity, item, action, 2))
                    val lp: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-2, -2)
                    // childCount is read before this button is added, so only the second and later
                    // buttons get the 8 dp start margin. The first button sits flush at the start.
                    if (actionsBox.childCount > 0) {
                        lp.marginStart = AppUtils.dpToPx(activity, 8)
                    }
                    actionsBox.addView(btn, lp)
                }
                return
            }

            3 -> {
                val h = holder as PickViewHolder
                val activity = owner as ChatActivity
                val m = activity.messages.get(position)
                // getOrNull returns null for position 0, so the first message always shows its
                // header line.
                val prev = activity.messages.getOrNull(position - 1)
                // consecutive messages of the same sender within 180 s share one header
                val cont: Boolean = prev != null && prev.uid == m.uid && m.ts - prev.ts < 180L
                val metaView: TextView = h.metaView
                UrlRouter.setVisible(metaView, !cont)
                val mine: Boolean = m.mine
                if (!cont) {
                    val time = m.time
                    // Own messages show time then tail, joined with a space. Other messages show
                    // name then time, joined with " · ". listOfNotNull drops nulls and the filter
                    // drops blanks. For example, name "A" and time "10:02" give "A · 10:02", and a
                    // blank name gives just "10:02".
                    val meta = if (mine) listOfNotNull(time, m.tail) else listOfNotNull(m.name, time)
                    val cleaned = meta.filter { !it.isBlank() }
                    metaView.text = cleaned.joinToString((if (mine) " " else " · "))
                }
                val bubbleView: TextView = h.bubbleView
                bubbleView.text = m.previewText()
                // Own messages always take the avatar from AppPrefs rather than the message's
                // avatar field, so the user's current avatar appears on every outgoing bubble.
                ImageLoader.display(h.avatarView, if (mine) AppPrefs.getAvatar() else m.avatar)
                val image = m.image
                val picView: ImageView = h.picView
                UrlRouter.setVisible(picView, !image.isBlank())
                // The image click listener is attached only when an image exists. A recycled
                // holder may keep an older listener, but in that case the picture view has just
                // been hidden.
                if (!image.isBlank()) {
                    ImageLoader.showImageDefault(picView, image, R.drawable.img_placeholder, 24)
                    picView.setOnClickListener(SwitchClickListener(activity, 19, m))
                }
                // The long-press handler gets code 1 and the message itself. The room list below
                // uses code 2 with LongClickHandler, so the code tells the handler which screen
                // the press came from.
                bubbleView.setOnLongClickListener(LongClickHandler(activity, 1, m))
                return
            }

            4 -> {
                val h = holder as LinkViewHolder
                val activity = owner as ChatListActivity
                val r = activity.rooms.get(position)
                val binding = h.binding
                (binding.limit as TextView).text = r.name
                (binding.paths as TextView).text = r.summary
                (binding.lastKey as TextView).text = r.time
                val topTv: TextView = binding.listener as TextView
                UrlRouter.setVisible(topTv, r.top)
                val badge: TextView = binding.countText
                val unread: Int = r.unread
                UrlRouter.setVisible(badge, unread > 0)
                // The badge text is capped. For example, 150 unread shows "99+" and 7 shows "7".
                // At 0 the text "0" is still written, but the badge is hidden by the line above.
                badge.text = if (unread > 99) "99+" else unread.toString()
                ImageLoader.display(binding.container as ImageView, r.avatar)
                // The row root gets SwitchClickListener code 20 for taps and LongClickHandler code
                // 2 for long presses. Both carry the room object, not its position.
                val rootListener = SwitchClickListener(activity, 20, r)
                val rootview: LinearLayout = binding.activity as LinearLayout
                rootview.setOnClickListener(rootListener)
                rootview.setOnLongClickListener(LongClickHandler(activity, 2, r))
                return
            }

            5 -> {
                val itemView: View = (holder as SimpleViewHolder).itemView
                val activity = owner as CouponActivity
                val coupon = activity.coupons.get(position)
                val tag = itemView.tag
                // The coupon holder is a plain SimpleViewHolder, and its child views come from the
                // CouponCardHolder stored as the card's tag in onCreateViewHolder. If the tag is
                // anything else, the whole row is left unbound without an error.
                val h: CouponCardHolder? = if (tag is CouponCardHolder) tag else null
                if (h != null) {
                    val status: Int = coupon.state
                    // A state of 2 or above replaces the activity's hotColor with a fixed color
                    // literal. The chosen color fills this background and also colors every price
                    // label added below, so a grey card gets grey labels.
                    val solidColor: Int = (if (status >= 2) -3355444 else activity.hotColor)
                    val cardBg = GradientDrawable()
                    cardBg.setColor(solidColor)
                    // Corner radii come in eight values, two per corner. Only the two right-hand
                    // corners get the 5 dp radius here.
                    cardBg.cornerRadii = floatArrayOf(
                            0f, 0f,  // top-left
                            activity.dpToPx(5).toFloat(), activity.dpToPx(5).toFloat(),  // top-right
                            activity.dpToPx(5).toFloat(), activity.dpToPx(5).toFloat(),  // bottom-right
                            0f, 0f // bottom-left
                    )
                    h.root.background = cardBg
                    ImageLoader.showImageDefault(h.thumb, coupon.pic, R.drawable.img_placeholder, 24)
                    h.title.text = coupon.subject
                    h.subtitle.text = coupon.scope
                    val horizontalLayout: LinearLayout = h.tags
                    horizontalLayout.removeAllViews()
                    // Free-shipping coupons show one large label. Otherwise three labels are
                    // added: a small currency sign, the large reduction, and the rule text. The
                    // rule text has width 0 with weight 1, so it takes the leftover width and is
                    // cut with an ellipsis on one line.
                    if (coupon.fare) {
                        UiHelper.addTextViewWithSize(-2, -2, horizontalLayout, activity.createLabel(30, solidColor, "免邮"))
                    } else {
                        val symbolLabel: TextView = activity.createLabel(14, solidColor, "￥")
                        horizontalLayout.addView(symbolLabel, LinearLayout.LayoutParams(-2, -2).apply {
                            bottomMargin = activity.dpToPx(3)
                        })
                        val reductionLabel: TextView = activity.createLabel(30, solidColor, coupon.reduction)
                        horizontalLayout.addView(reductionLabel, LinearLayout.LayoutParams(-2, -2).apply {
                            rightMargin = activity.dpToPx(6)
                        })
                        val ruleTv: TextView = activity.createLabel(14, solidColor, coupon.fullText)
                        ruleTv.setSingleLine(true)
                        ruleTv.ellipsize = TextUtils.TruncateAt.END
                        horizontalLayout.addView(ruleTv, LinearLayout.LayoutParams(0, -2, 1f).apply {
                            bottomMargin = activity.dpToPx(3)
                        })
                    }
                    val different: Boolean = status != 1
                    val actionTv: TextView = h.actionText
                    (actionTv.layoutParams as FrameLayout.LayoutParams).topMargin = activity.dpToPx((if (different) 21 else 32))
                    actionTv.requestLayout()
                    val drawable = GradientDrawable()
                    drawable.shape = GradientDrawable.OVAL
                    drawable.setColor(Color.TRANSPARENT)
                    drawable.setStroke(activity.dpToPx(2), activity.getColor(R.color.white))
                    actionTv.background = drawable
                    // States 1, 2 and 3 have their own button texts, and every other state,
                    // including 0, gets the claim text. The two-line texts contain a newline to
                    // fit the 50 dp circle built in onCreateViewHolder.
                    actionTv.text = when (status) {
                        1 -> "立即\n使用"
                        2 -> "已抢光"
                        3 -> "已过期"
                        else -> "立即\n领取"
                    }
                    val statusStr: String = when (status) {
                        1 -> ""
                        else -> (if (status == 2 || status == 3) "进去瞧瞧" else w_2.l(StringBuilder("已抢"), coupon.percent, "%"))
                    }
                    val statusTv: TextView = h.statusText
                    statusTv.text = statusStr
                    // Visibility follows the text just written, so a state 1 coupon hides the
                    // status label.
                    UrlRouter.setVisible(statusTv, !statusTv.text.isBlank())
                }
                return
            }

            6 -> {
                val activity = owner as DjMineActivity
                // The DJ list is heterogeneous, so the element stays typed as Any. The is-checks
                // below follow the same order as getItemViewType, which guarantees that the holder
                // cast in each branch matches what onCreateViewHolder created for that type.
                val obj: Any = activity.items.get(position)
                if (obj is DjCard) {
                    val h = holder as ListItemHolder3
                    val d: DjCard = obj
                    val binding = h.binding
                    ImageLoader.showImageDefault(binding.provinces as ImageView, d.pic, 0, 28)
                    val top: TextView = binding.scrollView as TextView
                    UrlRouter.setVisible(top, d.top)
                    // The list returned by setTextToList collects the wanted text, category,
                    // grabbable quantity and quote count. bindTagRow then renders that list into
                    // rowContainer with a 6 dp spacing.
                    val metas = UiHelper.setTextToList(binding.backButton as TextView, d.title)
                    val wanted = d.wantedText
                    if (!wanted.isBlank()) {
                        metas.add(wanted)
                    }
                    val cat = d.category
                    if (!cat.isBlank()) {
                        metas.add(cat)
                    }
                    if (d.isWanted()) {
                        val quantity = d.quantity
                        // The quantity entry is added only for wanted cards with a quantity above
                        // 0, so a card with quantity 0 shows no count.
                        if (quantity > 0) {
                            UiHelper.addFormattedItem(quantity, "可抢 ", " 单", metas)
                        }
                    }
                    val quote: Int = d.bjNum
                    if (quote > 0) {
                        UiHelper.addConcatItem(quote, " 人报价", metas)
                    }
                    val horizontalLayout: LinearLayout = binding.rowContainer
                    ViewUtils.bindTagRow(activity, horizontalLayout, metas, ViewUtils.dpToPx(activity, 6))
                    val area = d.area
                    val cleaned = listOfNotNull(cat, area).filter { !it.isBlank() }.take(1)
                    val parts = listOfNotNull(area, cleaned.joinToString(" · ")).filter { !it.isBlank() }
                    // The info line is derived in three steps. cleaned is the first non-blank of
                    // category and area. parts is the area plus that string, with blanks dropped.
                    // The set conversion then removes a duplicate while keeping order. For
                    // example, category "Music" and area "East" give "East · Music". A blank
                    // category with area "East" gives "East" twice, which is reduced to "East".
                    val meta2Str: String = parts.toMutableSet().toList().joinToString(" · ")
                    val infoBin: TextView = binding.callback as TextView
                    infoBin.text = meta2Str
                    // The info line is hidden only when both area and category are blank, and in
                    // exactly that case the string built above is empty.
                    UrlRouter.setVisible(infoBin, !area.isBlank() || !cat.isBlank())
                    val sumTv: TextView = binding.searchInput
                    val summary = d.summary
                    sumTv.text = summary
                    UrlRouter.setVisible(sumTv, !summary.isBlank())
                    var priceStr = d.priceText
                    // A blank display price falls back to the raw price field. The view is hidden
                    // only if both are blank.
                    if (priceStr.isBlank()) {
                        priceStr = d.price
                    }
                    val priceView: TextView = binding.path as TextView
                    priceView.text = priceStr
                    UrlRouter.setVisible(priceView, !priceStr.isBlank())
                    // Solved cards show their solve text and all others their state text. A blank
                    // result hides the view.
                    val stateStr = (if (d.isSolved()) d.solveText else d.stateText)
                    val stateView: TextView = binding.query as TextView
                    stateView.text = stateStr
                    UrlRouter.setVisible(stateView, !stateStr.isBlank())
                    val reason = d.reason
                    val reasonStr: String = if (!reason.isBlank()) "原因：" + reason else ""
                    val reasonTv: TextView = binding.indexMap as TextView
                    reasonTv.text = reasonStr
                    val metas2 = UiHelper.setViewFlagToList(reasonTv, !reason.isBlank())
                    val time = d.time
                    if (!time.isBlank()) {
                        metas2.add(time)
                    }
                    // The view count is always appended, so the expire line always has at least
                    // the count even when there is no reason and no time.
                    metas2.add(JsonModelParser.formatCount(d.views) + " 次浏览")
                    val expireTv: TextView = binding.context as TextView
                    expireTv.text = metas2.joinToString(" · ")
                    binding.crumbBar.setOnClickListener(DjMineClickListener(activity, d, 0))
                    // the action buttons only show on the "post" tab
                    val canOp: Boolean = activity.tab == "post"
                    val editTv: TextView = binding.dialog as TextView
                    UrlRouter.setVisible(editTv, canOp)
                    // The edit, action and manage listeners are attached even when their buttons
                    // are hidden. Codes 1, 2 and 3 tell them apart, and code 0 is the whole
                    // crumbBar.
                    editTv.setOnClickListener(DjMineClickListener(activity, d, 1))
                    // With at least one quote, the label comes from w_2.i with a prefix and the
                    // quote count; otherwise a fixed text is used.
                    val actionStr: String = (if (quote > 0) w_2.i("报价 ", quote) else "查看")
                    val actTv: TextView = binding.hotCities as TextView
                    actTv.text = actionStr
                    UrlRouter.setVisible(actTv, canOp)
                    actTv.setOnClickListener(DjMineClickListener(activity, d, 2))
                    val manageTv: TextView = binding.indexBar as TextView
                    UrlRouter.setVisible(manageTv, canOp)
                    manageTv.setOnClickListener(DjMineClickListener(activity, d, 3))
                    return
                }
                if (obj is DjServiceInfo) {
                    val h = holder as StateHolder
                    val s: DjServiceInfo = obj
                    val binding = h.state
                    val pic = s.pic
                    // A blank picture falls back to the avatar. Either way the load uses
                    // placeholder 0 rather than the shared placeholder drawable.
                    ImageLoader.showImageDefault(binding.djPic, if (pic.isBlank()) s.avatar else pic, 0, 28)
                    val top: TextView = binding.djTop
                    UrlRouter.setVisible(top, s.top)
                    val name = s.name
                    // A blank name falls back to the title. The result seeds the tag list,
                    // followed by the grade when non-blank.
                    val nameStr = (if (name.isBlank()) s.title else name)
                    val metas = UiHelper.setTextToList(binding.djTitle, nameStr)
                    val grade = s.grade
                    if (!grade.isBlank()) {
                        metas.add(grade)
                    }
                    // At most the first two categories become tags. Any further categories are not
                    // shown on this row.
                    metas.addAll(s.cats.take(2))
                    val horizontalLayout: LinearLayout = binding.djTags
                    ViewUtils.bindTagRow(activity, horizontalLayout, metas, ViewUtils.dpToPx(activity, 6))
                    val areaList = s.areas
                    // first 3 areas as a short summary
                    val areaBrief: String = areaList.take(3).joinToString(" · ")
                    val areaBriefTv: TextView = binding.djBrief
                    areaBriefTv.text = areaBrief
                    // Visibility checks the list rather than the joined text, so a list whose
                    // first entries are blank strings could still show an empty line.
                    UrlRouter.setVisible(areaBriefTv, !areaList.isEmpty())
                    val stateTv: TextView = binding.djState
                    val summary = s.summary
                    stateTv.text = summary
                    val metas2 = UiHelper.setViewFlagToList(stateTv, !summary.isBlank())
                    val jiedan = s.jiedan
                    if (jiedan > 0) {
                        metas2.add("接单 " + jiedan)
                    }
                    val serviceNum = s.serviceNum
                    if (serviceNum > 0) {
                        metas2.add("服务 " + serviceNum)
                    }
                    val metaStr: String = metas2.joinToString(" · ")
                    val summaryTv: TextView = binding.djSummary
                    summaryTv.text = metaStr
                    // The summary view shows the joined service counts. The hidden flag passed
                    // here depends on whether that count list has entries, not on the summary text
                    // written earlier, which this line overwrites.
                    val metas3 = UiHelper.setViewFlagToList(summaryTv, !metas2.isEmpty())
                    val address = s.address
                    if (!address.isBlank()) {
                        metas3.add(address)
                    }
                    metas3.add(JsonModelParser.formatCount(s.views) + " 次浏览")
                    binding.djMeta.text = metas3.joinToString(" · ")
                    binding.rootLayout.setOnClickListener(MultiClickListener3(activity, 5, s))
                    // Service rows never show edit or manage actions. Both are hidden on every
                    // bind because the layout provides these views.
                    UrlRouter.setVisible(binding.djEdit, false)
                    UrlRouter.setVisible(binding.djManage, false)
                    return
                }
                if (obj is DjBj) {
                    val h = holder as BindingViewHolder4
                    val b: DjBj = obj
                    val binding = h.binding
                    val title = b.title
                    (binding.view4 as TextView).text = if (title.isBlank()) "我的报价" else title
                    val priceView: TextView = binding.element as TextView
                    val price = b.price
                    priceView.text = price
                    UrlRouter.setVisible(priceView, !price.isBlank())
                    val statusStr = b.statusText
                    val statusTv: TextView = binding.flowLayout as TextView
                    statusTv.text = statusStr
                    val metas = UiHelper.setViewFlagToList(statusTv, !statusStr.isBlank())
                    val serviceName = b.serviceName
                    if (!serviceName.isBlank()) {
                        metas.add(serviceName)
                    }
                    // The category is added only when the quote has an attached card. A null card
                    // just omits it.
                    val card = b.item
                    if (card != null) {
                        val cat = card.category
                        if (!cat.isBlank()) {
                            metas.add(cat)
                        }
                    }
                    val metaStr: String = metas.joinToString(" · ")
                    val dateView: TextView = binding.dateText
                    dateView.text = metaStr
                    UrlRouter.setVisible(dateView, !metas.isEmpty())
                    val beizu = b.beizu
                    val beizuView: TextView = binding.view6 as TextView
                    beizuView.text = beizu
                    UrlRouter.setVisible(beizuView, !beizu.isBlank())
                    val reason = b.reason
                    val reasonStr: String = if (!reason.isBlank()) "未通过：" + reason else ""
                    val reasonTv: TextView = binding.view5 as TextView
                    reasonTv.text = reasonStr
                    val metas2 = UiHelper.setViewFlagToList(reasonTv, !reason.isBlank())
                    val time = b.time
                    if (!time.isBlank()) {
                        metas2.add(time)
                    }
                    val addPrice = b.addPrice
                    if (!addPrice.isBlank()) {
                        metas2.add("加价 " + addPrice)
                    }
                    val sub2: String = metas2.joinToString(" · ")
                    val sub2TV: TextView = binding.dividerView as TextView
                    sub2TV.text = sub2
                    // The root uses the two-argument DjItemClickListener form, while the buttons
                    // below use the form with an action code (0 contact, 1 cancel).
                    binding.rootLayout.setOnClickListener(DjItemClickListener(b, activity))
                    val status = b.status
                    // Status 1 picks one badge text and every other status the other. The badge is
                    // visible only when lid is above 0.
                    val badge: String = (if (status == 1) "选单方" else "看需求")
                    val contactTv: TextView = binding.titleView
                    contactTv.text = badge
                    val lid = b.lid
                    UrlRouter.setVisible(contactTv, lid > 0)
                    contactTv.setOnClickListener(DjItemClickListener(activity, b, 0))
                    val modifyTv: TextView = binding.listView as TextView
                    // The modify action is always hidden in quote rows.
                    UrlRouter.setVisible(modifyTv, false)
                    val cancelStr: String = (if (status == 0 && lid > 0) "撤单" else "管理")
                    val cancelTv: TextView = binding.footerLayout as TextView
                    cancelTv.text = cancelStr
                    // The cancel button is visible only for status 0 with lid above 0, which is
                    // also the only case that gets the first label.
                    UrlRouter.setVisible(cancelTv, status == 0 && lid > 0)
                    cancelTv.setOnClickListener(DjItemClickListener(activity, b, 1))
                } else {
                    val h = holder as FormSectionItem
                    // Every element that is not one of the three types above is cast to DjOrder.
                    // getItemViewType gave it type 3, so the holder here is the order holder.
                    val o = obj as DjOrder
                    val binding = h.info
                    val title = o.title
                    val typeText = o.typeText
                    // A blank title falls back to the type text. The meta line joins the non-blank
                    // values of type text and date with " · ".
                    binding.caption.text = if (title.isBlank()) typeText else title
                    val cleaned = listOfNotNull(typeText, o.date).filter { !it.isBlank() }
                    val metaStr: String = cleaned.joinToString(" · ")
                    binding.label.text = metaStr
                    binding.value.text = o.statusText
                    binding.subtitle.text = o.price
                    binding.root.setOnClickListener(MultiClickListener3(o, 3, activity))
                }
                return
            }

            7 -> {
                val photoHolder = holder as EmojiImageViewHolder
                // The gallery list holds plain URL strings. Each one is loaded into the page's
                // image view with the shared placeholder.
                val source: String = (owner as GalleryActivity).urls.get(position)
                val galleryView: ImageView = photoHolder.request.c as ImageView
                ImageLoader.showImageDefault(galleryView, source, R.drawable.img_placeholder, 24)
                return
            }

            8 -> {
                val root: View = (holder as PlainViewHolder).itemView
                val activity = owner as MyCouponActivity
                // My-coupon elements are cast to CouponItem, and their views come from the
                // MyCouponHolder tag set in onCreateViewHolder. As with kind 5, a missing tag
                // leaves the row unbound.
                val coupon = activity.items.get(position) as CouponItem
                val tag = root.tag
                val h: MyCouponHolder? = if (tag is MyCouponHolder) tag else null
                if (h != null) {
                    val state: Int = coupon.state
                    val avail: Boolean = state == 1
                    // Only state 1 counts as available. That choice sets one color, which is used
                    // for the left card fill, the action button outline and the action button
                    // text, so an unavailable coupon turns grey throughout.
                    val tagColor: Int = (if (avail) activity.textColor else -3947581)
                    val cardBg = GradientDrawable()
                    cardBg.setColor(tagColor)
                    h.cardFrame.background = cardBg
                    val priceLayout: LinearLayout = h.priceRow
                    priceLayout.removeAllViews()
                    if (coupon.fare) {
                        // The price row is emptied above, then refilled with either the
                        // free-shipping label or the currency sign at size 20 followed by the
                        // reduction at size 30.
                        UiHelper.addTextViewWithSize(-2, -2, priceLayout, activity.createTextView("免邮", 30))
                    } else {
                        UiHelper.addTextViewWithSize(-2, -2, priceLayout, activity.createTextView("￥", 20))
                        UiHelper.addTextViewWithSize(-2, -2, priceLayout, activity.createTextView(coupon.reduction, 30))
                    }
                    h.titleView.text = coupon.fullText
                    h.subjectView.text = coupon.subject
                    h.dateView.text = coupon.dateText
                    val actionTv: TextView = h.actionView
                    UrlRouter.setVisible(actionTv, avail)
                    val btnBg = GradientDrawable()
                    btnBg.cornerRadius = activity.dpToPx(20).toFloat()
                    btnBg.setColor(Color.TRANSPARENT)
                    btnBg.setStroke(activity.dpToPx(1), tagColor)
                    actionTv.background = btnBg
                    actionTv.setTextColor(tagColor)
                    // Both listeners receive the availability flag with codes 0 (use row) and 1
                    // (action button), so they can react differently to unavailable coupons. The
                    // action button itself is visible only when available.
                    h.useRow.setOnClickListener(CouponClickListener3(avail, activity, coupon, 0))
                    actionTv.setOnClickListener(CouponClickListener3(avail, activity, coupon, 1))
                    h.scopeView.text = coupon.scope
                    val used: Boolean = state == 2
                    // The used stamp appears only for state 2. States other than 1 and 2 show
                    // neither the stamp nor the action.
                    UrlRouter.setVisible(h.stampView, used)
                    val xz: TextView = h.noteView
                    xz.text = coupon.xianzhi
                    // The note text is refreshed but always hidden at bind time. The note is
                    // opened by the scope row listener created in onCreateViewHolder, so a
                    // recycled row always starts with its note closed.
                    UrlRouter.setVisible(xz, false)
                    // The whole card uses ClickDispatcher with code 11 and the coupon.
                    root.setOnClickListener(ClickDispatcher(coupon, 11, activity))
                }
                return
            }

            else -> {
                val pair = (owner as SitesActivity).items.get(position)
                // Header rows were created as TextCellHolder and show only the key. Every other
                // holder here must be a SitesItemHolder.
                if (holder is TextCellHolder) {
                    holder.label.text = pair.key
                } else {
                    val h = holder as SitesItemHolder
                    // Non-header rows require a value: getItemViewType gave type 1 only for
                    // non-null values, so the assertion holds as long as the two read the same
                    // element.
                    val item = pair.value!!
                    val binding = h.item
                    binding.titleView.text = item.name
                    val num = item.num
                    // The count text appears only for a count above 0. Otherwise it is cleared, so
                    // a recycled row does not keep an older count.
                    binding.valueView.text = if (num > 0) UiHelper.numberWithSuffix(" 条信息", num) else ""
                    // mark the site that is currently selected
                    val current: Boolean = item.id == AppPrefs.getFzId()
                    binding.currentView.visibility = if (current) View.VISIBLE else View.GONE
                    // Colors come from the activity stored in the holder, not from owner.
                    // ActionClickListener4 receives code 5 and the site item.
                    val context = h.activity
                    binding.titleView.setTextColor(if (current) ThemeColors.getBrandColor(context) else context.getColor(R.color.ink))
                    binding.root.setOnClickListener(ActionClickListener4(context, 5, item))
                }
                return
            }
        }
    }

    // RecyclerView calls this only for view types it has no recycled holder for. Each kind must
    // return the exact holder class that its onBindViewHolder branch casts to.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // The local copy shadows the property, so the casts below all read the same reference.
        val owner: Any = this.owner
        when (this.kind) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_brand_card, parent, false)
                // Required views are checked one at a time. missingId is moved to the next id just
                // before each lookup, and any null result leaves run early. The return inside run
                // exits onCreateViewHolder directly, so the throw below is reached only on a
                // missing view. For example, if brandEdit is absent, the message names brandEdit.
                var missingId = R.id.brandDelete
                run {
                    val deleteView = ViewLookup.findChild(view, R.id.brandDelete) as TextView? ?: return@run
                    missingId = R.id.brandEdit
                    val editView = ViewLookup.findChild(view, R.id.brandEdit) as TextView? ?: return@run
                    missingId = R.id.brandLogo
                    val logoView = ViewLookup.findChild(view, R.id.brandLogo) as ImageView? ?: return@run
                    missingId = R.id.brandMeta
                    val metaView = ViewLookup.findChild(view, R.id.brandMeta) as TextView? ?: return@run
                    missingId = R.id.brandName
                    val nameView = ViewLookup.findChild(view, R.id.brandName) as TextView? ?: return@run
                    missingId = R.id.brandPay
                    val payView = ViewLookup.findChild(view, R.id.brandPay) as TextView? ?: return@run
                    missingId = R.id.brandReason
                    val reasonView = ViewLookup.findChild(view, R.id.brandReason) as TextView? ?: return@run
                    missingId = R.id.brandStatus
                    val statusView = ViewLookup.findChild(view, R.id.brandStatus) as TextView? ?: return@run
                    missingId = R.id.brandSub
                    val subView = ViewLookup.findChild(view, R.id.brandSub) as TextView? ?: return@run
                    missingId = R.id.brandVip
                    val vipView = ViewLookup.findChild(view, R.id.brandVip) as TextView? ?: return@run
                    // RecyclerPageBinding is also built for the DJ quote layout with different
                    // views in the same ten slots. Its field names therefore do not describe what
                    // they hold, and bind code in both kinds casts each field to the type it
                    // needs.
                    val binding = RecyclerPageBinding(view as LinearLayout, deleteView, editView, logoView, metaView,
                            nameView, payView, reasonView, statusView, subView, vipView)
                    return ItemHolder2(binding)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ba_row, parent, false)
                // The same lookup pattern is used here. The first missing id among the row's
                // actions, lines, meta, price, status, sub, thumb and title views is reported.
                var missingId = R.id.baRowActions
                run {
                    val actionsBox = ViewLookup.findChild(view, R.id.baRowActions) as LinearLayout? ?: return@run
                    missingId = R.id.baRowLines
                    val linesBox = ViewLookup.findChild(view, R.id.baRowLines) as LinearLayout? ?: return@run
                    missingId = R.id.baRowMeta
                    val metaView = ViewLookup.findChild(view, R.id.baRowMeta) as TextView? ?: return@run
                    missingId = R.id.baRowPrice
                    val priceView = ViewLookup.findChild(view, R.id.baRowPrice) as TextView? ?: return@run
                    missingId = R.id.baRowStatus
                    val statusView = ViewLookup.findChild(view, R.id.baRowStatus) as TextView? ?: return@run
                    missingId = R.id.baRowSub
                    val subView = ViewLookup.findChild(view, R.id.baRowSub) as TextView? ?: return@run
                    missingId = R.id.baRowThumb
                    val thumbView = ViewLookup.findChild(view, R.id.baRowThumb) as ImageView? ?: return@run
                    missingId = R.id.baRowTitle
                    val titleView = ViewLookup.findChild(view, R.id.baRowTitle) as TextView? ?: return@run
                    val binding = ToolbarBinding(view as LinearLayout, actionsBox, linesBox, metaView, priceView,
                            statusView, subView, thumbView, titleView)
                    return P2Holder(binding)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            3 -> {
                val activity = owner as ChatActivity
                // view type 1 is an outgoing message
                val layoutId = if (viewType == 1) R.layout.item_chat_out else R.layout.item_chat_in
                val view = activity.layoutInflater.inflate(layoutId, parent, false)
                var missingId = R.id.avatar
                run {
                    val avatarView = ViewLookup.findChild(view, R.id.avatar) as ImageView? ?: return@run
                    missingId = R.id.bubble
                    val bubbleView = ViewLookup.findChild(view, R.id.bubble) as TextView? ?: return@run
                    missingId = R.id.meta
                    val metaView = ViewLookup.findChild(view, R.id.meta) as TextView? ?: return@run
                    missingId = R.id.pic
                    val picView = ViewLookup.findChild(view, R.id.pic) as ImageView? ?: return@run
                    val binding = SimpleCardBinding(view as LinearLayout, avatarView, bubbleView, metaView, picView)
                    // The binding goes in the second constructor slot for outgoing rows and in the
                    // first for incoming rows, matching the viewType chosen in getItemViewType.
                    return if (viewType == 1) PickViewHolder(null, binding) else PickViewHolder(binding, null)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            4 -> {
                val view = (owner as ChatListActivity).layoutInflater.inflate(R.layout.item_chat_room, parent, false)
                var missingId = R.id.avatar
                run {
                    val avatarView = ViewLookup.findChild(view, R.id.avatar) as ImageView? ?: return@run
                    missingId = R.id.badge
                    val badgeView = ViewLookup.findChild(view, R.id.badge) as TextView? ?: return@run
                    missingId = R.id.name
                    val nameView = ViewLookup.findChild(view, R.id.name) as TextView? ?: return@run
                    missingId = R.id.summary
                    val summaryView = ViewLookup.findChild(view, R.id.summary) as TextView? ?: return@run
                    missingId = R.id.time
                    val timeView = ViewLookup.findChild(view, R.id.time) as TextView? ?: return@run
                    missingId = R.id.top
                    val topView = ViewLookup.findChild(view, R.id.top) as TextView? ?: return@run
                    // The views are passed up-cast to Any or View. The chat-room bind casts them
                    // back to ImageView or TextView, so the layout's view types must not change.
                    val binding = PhotoPickerHolder(view as LinearLayout, avatarView as Any, badgeView, nameView as View,
                            summaryView as View, timeView as View, topView as View)
                    return LinkViewHolder(binding)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            5 -> {
                val activity = owner as CouponActivity
                // The coupon card is built in code instead of inflated. Its background has a 5 dp
                // radius, and clipToOutline makes children follow the rounded outline.
                val card = FrameLayout(activity)
                val cardRadius = activity.dpToPx(5).toFloat()
                val cardColor = activity.getColor(R.color.card)
                val cardBg = GradientDrawable()
                cardBg.cornerRadius = cardRadius
                cardBg.setColor(cardColor)
                card.background = cardBg
                card.clipToOutline = true
                card.elevation = activity.dpToPx(2).toFloat()
                val side = View(activity)
                val sideWidth = activity.dpToPx(75)
                // The side strip is 75 dp wide and fills the card's height. It is the view that
                // onBindViewHolder recolors per state.
                card.addView(side, FrameLayout.LayoutParams(sideWidth, -1, 8388613))
                val thumbBox = FrameLayout(activity)
                val thumbRadius = activity.dpToPx(4).toFloat()
                val thumbColor = activity.getColor(R.color.line)
                val thumbBg = GradientDrawable()
                thumbBg.cornerRadius = thumbRadius
                thumbBg.setColor(thumbColor)
                thumbBox.background = thumbBg
                thumbBox.clipToOutline = true
                val thumbWidth = activity.dpToPx(75)
                val thumbHeight = activity.dpToPx(75)
                val thumbParams = FrameLayout.LayoutParams(thumbWidth, thumbHeight)
                // The thumbnail box sits at 10 dp from the left and 20 dp from the top with a 75
                // dp square size. The 90 dp left margins on the texts below clear it: 10 plus 75
                // leaves a 5 dp gap.
                thumbParams.leftMargin = activity.dpToPx(10)
                thumbParams.topMargin = activity.dpToPx(20)
                card.addView(thumbBox, thumbParams)
                val thumb = ImageView(activity)
                thumb.scaleType = ImageView.ScaleType.CENTER_CROP
                thumbBox.addView(thumb, FrameLayout.LayoutParams(-1, -1))
                val title = AppUi.createLabelView(activity, 12, activity.getColor(R.color.ink_sub), false)
                title.maxLines = 2
                val end = TextUtils.TruncateAt.END
                title.ellipsize = end
                val titleParams = FrameLayout.LayoutParams(-1, -2)
                titleParams.leftMargin = activity.dpToPx(90)
                titleParams.topMargin = activity.dpToPx(10)
                // The 80 dp right margin keeps the title clear of the 75 dp side strip at the
                // other edge.
                titleParams.rightMargin = activity.dpToPx(80)
                card.addView(title, titleParams)
                val subtitle = AppUi.createLabelView(activity, 12, activity.getColor(R.color.ink_sub), false)
                subtitle.setSingleLine(true)
                subtitle.ellipsize = end
                subtitle.gravity = 16
                val subtitleWidth = activity.dpToPx(155)
                val subtitleHeight = activity.dpToPx(22)
                val subtitleParams = FrameLayout.LayoutParams(subtitleWidth, subtitleHeight, 8388691)
                subtitleParams.leftMargin = activity.dpToPx(90)
                // The subtitle is placed from the bottom with a 40 dp margin, which leaves room
                // for the tags row below it.
                subtitleParams.bottomMargin = activity.dpToPx(40)
                card.addView(subtitle, subtitleParams)
                val tags = LinearLayout(activity)
                tags.orientation = 0
                tags.gravity = 80
                val tagsParams = FrameLayout.LayoutParams(-1, -2, 8388691)
                tagsParams.leftMargin = activity.dpToPx(90)
                tagsParams.rightMargin = activity.dpToPx(80)
                card.addView(tags, tagsParams)
                val action = AppUi.createLabelView(activity, 12, activity.getColor(R.color.white), false)
                action.gravity = 17
                val actionWidth = activity.dpToPx(50)
                val actionHeight = activity.dpToPx(50)
                // The action circle is 50 by 50 dp. Its top margin is set per state in
                // onBindViewHolder (21 or 32 dp), so no top margin is set here.
                val actionParams = FrameLayout.LayoutParams(actionWidth, actionHeight, 8388661)
                actionParams.rightMargin = activity.dpToPx(12)
                card.addView(action, actionParams)
                val status = AppUi.createLabelView(activity, 12, activity.getColor(R.color.white), false)
                status.gravity = 17
                status.setSingleLine(true)
                val statusWidth = activity.dpToPx(75)
                val statusParams = FrameLayout.LayoutParams(statusWidth, -2, 8388661)
                // The status label starts 84 dp from the top, inside the 114 dp card height set
                // below.
                statusParams.topMargin = activity.dpToPx(84)
                card.addView(status, statusParams)
                // Listeners are attached once per card with codes 0 to 3 and receive the card
                // view, not a coupon, so they stay valid while the holder is rebound to other
                // positions.
                card.setOnClickListener(CouponBoxClickListener(activity, card, 0))
                thumbBox.setOnClickListener(CouponBoxClickListener(activity, card, 1))
                title.setOnClickListener(CouponBoxClickListener(activity, card, 2))
                action.setOnClickListener(CouponBoxClickListener(activity, card, 3))
                // The tag carries every view that bind needs, in the constructor order of
                // CouponCardHolder.
                card.tag = CouponCardHolder(side, thumb, title, subtitle, tags, action, status)
                val cardHeight = activity.dpToPx(114)
                // The params use the RecyclerView.LayoutParams alias, giving the card the 114 dp
                // height and the 10 dp top and bottom margins between cards.
                val cardParams: ViewGroup.MarginLayoutParams = ItemLayoutParams(-1, cardHeight)
                cardParams.topMargin = activity.dpToPx(10)
                cardParams.bottomMargin = activity.dpToPx(10)
                card.layoutParams = cardParams
                return SimpleViewHolder(card)
            }

            6 -> {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                // The four layouts follow the type numbers from getItemViewType: 0 post card, 1
                // service, 2 quote, anything else order. Each layout has its own list of required
                // ids.
                if (viewType == 0) {
                    val view = inflater.inflate(R.layout.item_dj_mine_post, parent, false)
                    var missingId = R.id.djAsk
                    run {
                        val askView = ViewLookup.findChild(view, R.id.djAsk) as TextView? ?: return@run
                        missingId = R.id.djBrief
                        val briefView = ViewLookup.findChild(view, R.id.djBrief) as TextView? ?: return@run
                        missingId = R.id.djEdit
                        val editView = ViewLookup.findChild(view, R.id.djEdit) as TextView? ?: return@run
                        missingId = R.id.djManage
                        val manageView = ViewLookup.findChild(view, R.id.djManage) as TextView? ?: return@run
                        missingId = R.id.djMeta
                        val metaView = ViewLookup.findChild(view, R.id.djMeta) as TextView? ?: return@run
                        missingId = R.id.djPic
                        val picView = ViewLookup.findChild(view, R.id.djPic) as ImageView? ?: return@run
                        missingId = R.id.djPrice
                        val priceView = ViewLookup.findChild(view, R.id.djPrice) as TextView? ?: return@run
                        missingId = R.id.djReason
                        val reasonView = ViewLookup.findChild(view, R.id.djReason) as TextView? ?: return@run
                        missingId = R.id.djState
                        val stateView = ViewLookup.findChild(view, R.id.djState) as TextView? ?: return@run
                        missingId = R.id.djSummary
                        val summaryView = ViewLookup.findChild(view, R.id.djSummary) as TextView? ?: return@run
                        missingId = R.id.djTags
                        val tagsView = ViewLookup.findChild(view, R.id.djTags) as LinearLayout? ?: return@run
                        missingId = R.id.djTitle
                        val titleView = ViewLookup.findChild(view, R.id.djTitle) as TextView? ?: return@run
                        missingId = R.id.djTop
                        val topView = ViewLookup.findChild(view, R.id.djTop) as TextView? ?: return@run
                        // The post layout needs all thirteen ids, including ask, price and reason,
                        // which the service layout below does without.
                        val binding = CityPickerDialog(view as LinearLayout, askView, briefView, editView, manageView,
                                metaView, picView, priceView, reasonView, stateView, summaryView, tagsView, titleView,
                                topView)
                        return ListItemHolder3(binding)
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                } else if (viewType == 1) {
                    val view = inflater.inflate(R.layout.item_dj_mine_srv, parent, false)
                    var missingId = R.id.djBrief
                    run {
                        val briefView = ViewLookup.findChild(view, R.id.djBrief) as TextView? ?: return@run
                        missingId = R.id.djEdit
                        val editView = ViewLookup.findChild(view, R.id.djEdit) as TextView? ?: return@run
                        missingId = R.id.djManage
                        val manageView = ViewLookup.findChild(view, R.id.djManage) as TextView? ?: return@run
                        missingId = R.id.djMeta
                        val metaView = ViewLookup.findChild(view, R.id.djMeta) as TextView? ?: return@run
                        missingId = R.id.djPic
                        val picView = ViewLookup.findChild(view, R.id.djPic) as ImageView? ?: return@run
                        missingId = R.id.djState
                        val stateView = ViewLookup.findChild(view, R.id.djState) as TextView? ?: return@run
                        missingId = R.id.djSummary
                        val summaryView = ViewLookup.findChild(view, R.id.djSummary) as TextView? ?: return@run
                        missingId = R.id.djTags
                        val tagsView = ViewLookup.findChild(view, R.id.djTags) as LinearLayout? ?: return@run
                        missingId = R.id.djTitle
                        val titleView = ViewLookup.findChild(view, R.id.djTitle) as TextView? ?: return@run
                        missingId = R.id.djTop
                        val topView = ViewLookup.findChild(view, R.id.djTop) as TextView? ?: return@run
                        // The service binding is what StateHolder exposes as state, whose djEdit
                        // and djManage views bind always hides.
                        val binding = GuestBinding(view as LinearLayout, briefView, editView, manageView, metaView,
                                picView, stateView, summaryView, tagsView, titleView, topView)
                        return StateHolder(binding)
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                } else if (viewType == 2) {
                    val view = inflater.inflate(R.layout.item_dj_mine_bj, parent, false)
                    var missingId = R.id.djAsk
                    run {
                        val askView = ViewLookup.findChild(view, R.id.djAsk) as TextView? ?: return@run
                        missingId = R.id.djBrief
                        val briefView = ViewLookup.findChild(view, R.id.djBrief) as TextView? ?: return@run
                        missingId = R.id.djEdit
                        val editView = ViewLookup.findChild(view, R.id.djEdit) as TextView? ?: return@run
                        missingId = R.id.djManage
                        val manageView = ViewLookup.findChild(view, R.id.djManage) as TextView? ?: return@run
                        missingId = R.id.djMeta
                        val metaView = ViewLookup.findChild(view, R.id.djMeta) as TextView? ?: return@run
                        missingId = R.id.djPrice
                        val priceView = ViewLookup.findChild(view, R.id.djPrice) as TextView? ?: return@run
                        missingId = R.id.djReason
                        val reasonView = ViewLookup.findChild(view, R.id.djReason) as TextView? ?: return@run
                        missingId = R.id.djState
                        val stateView = ViewLookup.findChild(view, R.id.djState) as TextView? ?: return@run
                        missingId = R.id.djSummary
                        val summaryView = ViewLookup.findChild(view, R.id.djSummary) as TextView? ?: return@run
                        missingId = R.id.djTitle
                        val titleView = ViewLookup.findChild(view, R.id.djTitle) as TextView? ?: return@run
                        // The quote layout fills the same RecyclerPageBinding slots as the brand
                        // card, with DJ views instead.
                        val binding = RecyclerPageBinding(view as LinearLayout, askView, briefView, editView, manageView,
                                metaView, priceView, reasonView, stateView, summaryView, titleView)
                        return BindingViewHolder4(binding)
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                } else {
                    val view = inflater.inflate(R.layout.item_dj_mine_order, parent, false)
                    var missingId = R.id.djMeta
                    run {
                        val metaView = ViewLookup.findChild(view, R.id.djMeta) as TextView? ?: return@run
                        missingId = R.id.djPrice
                        val priceView = ViewLookup.findChild(view, R.id.djPrice) as TextView? ?: return@run
                        missingId = R.id.djState
                        val stateView = ViewLookup.findChild(view, R.id.djState) as TextView? ?: return@run
                        missingId = R.id.djTitle
                        val titleView = ViewLookup.findChild(view, R.id.djTitle) as TextView? ?: return@run
                        // The order layout needs only four ids. FormSectionItem exposes them as
                        // info with caption, label, value and subtitle.
                        val binding = TextRowBinding(view as LinearLayout, metaView, priceView, stateView, titleView)
                        return FormSectionItem(binding)
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
            }

            7 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_gallery_page, parent, false)
                // The inflated root itself is the page; the cast on the next line requires the
                // layout's root to be an ImageView.
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val imageView = view as ImageView
                return EmojiImageViewHolder(MergedRowBinding(imageView, 24, imageView))
            }

            8 -> {
                val activity = owner as MyCouponActivity
                val card = LinearLayout(activity)
                // The coupon row is built in code: a vertical card holding a row with a left price
                // panel and a right details panel, plus a note below that starts hidden.
                card.orientation = 1
                card.layoutParams = ItemLayoutParams(-1, -2)
                val row = LinearLayout(activity)
                row.orientation = 0
                row.gravity = 16
                row.setPadding(activity.dpToPx(15), activity.dpToPx(15), activity.dpToPx(15), 0)
                card.addView(row, LinearLayout.LayoutParams(-1, -2))
                val leftFrame = FrameLayout(activity)
                leftFrame.clipToOutline = true
                val leftHeight = activity.dpToPx(120)
                // Both panels have width 0 with weights 0.38 and 0.62, so they split the width
                // left after the 15 dp side paddings. On a 360 dp row, 330 dp remain, giving about
                // 125 dp and 205 dp. Both panels are 120 dp tall.
                row.addView(leftFrame, LinearLayout.LayoutParams(0, leftHeight, 0.38f))
                val leftBox = LinearLayout(activity)
                leftBox.orientation = 1
                leftBox.gravity = 17
                leftBox.setPadding(activity.dpToPx(20), activity.dpToPx(20), activity.dpToPx(20), activity.dpToPx(20))
                leftFrame.addView(leftBox, FrameLayout.LayoutParams(-1, -1))
                val priceRow = LinearLayout(activity)
                priceRow.orientation = 0
                priceRow.gravity = 17
                leftBox.addView(priceRow, LinearLayout.LayoutParams(-1, -2))
                val fullTextView = AppUi.createLabelView(activity, 12, activity.getColor(R.color.white), false)
                fullTextView.gravity = 17
                fullTextView.setSingleLine(true)
                leftBox.addView(fullTextView, LinearLayout.LayoutParams(-1, -2))
                val edge: View = CouponEdgeView(activity)
                val edgeWidth = activity.dpToPx(20)
                leftFrame.addView(edge, FrameLayout.LayoutParams(edgeWidth, -1, 8388611))
                // The edge view is shifted 5 dp left so that it overlaps the left border of the
                // price panel.
                edge.translationX = -activity.dpToPx(5).toFloat()
                val rightFrame = FrameLayout(activity)
                rightFrame.setBackgroundColor(activity.getColor(R.color.card))
                val rightHeight = activity.dpToPx(120)
                row.addView(rightFrame, LinearLayout.LayoutParams(0, rightHeight, 0.62f))
                val topLine = View(activity)
                topLine.setBackgroundColor(activity.getColor(R.color.line))
                val topLineHeight = activity.dpToPx(1)
                // Three 1 dp line views are placed on the right panel's edges through FrameLayout
                // gravity, drawn in the line color.
                rightFrame.addView(topLine, FrameLayout.LayoutParams(-1, topLineHeight, 48))
                val bottomLine = View(activity)
                bottomLine.setBackgroundColor(activity.getColor(R.color.line))
                val bottomLineHeight = activity.dpToPx(1)
                rightFrame.addView(bottomLine, FrameLayout.LayoutParams(-1, bottomLineHeight, 80))
                val endLine = View(activity)
                endLine.setBackgroundColor(activity.getColor(R.color.line))
                val endLineWidth = activity.dpToPx(1)
                rightFrame.addView(endLine, FrameLayout.LayoutParams(endLineWidth, -1, 8388613))
                val rightBox = LinearLayout(activity)
                rightBox.orientation = 1
                rightBox.setPadding(activity.dpToPx(10), activity.dpToPx(10), activity.dpToPx(10), activity.dpToPx(10))
                rightFrame.addView(rightBox, FrameLayout.LayoutParams(-1, -1))
                val subjectView = AppUi.createLabelView(activity, 12, activity.getColor(R.color.ink), false)
                subjectView.setSingleLine(true)
                val end = TextUtils.TruncateAt.END
                subjectView.ellipsize = end
                val subjectParams = LinearLayout.LayoutParams(-1, -2)
                subjectParams.bottomMargin = activity.dpToPx(10)
                rightBox.addView(subjectView, subjectParams)
                val useRow = LinearLayout(activity)
                useRow.orientation = 0
                useRow.gravity = 16
                rightBox.addView(useRow, LinearLayout.LayoutParams(-1, -2))
                val dateView = AppUi.createLabelView(activity, 12, activity.getColor(R.color.ink), false)
                dateView.setSingleLine(true)
                dateView.ellipsize = end
                useRow.addView(dateView, LinearLayout.LayoutParams(0, -2, 1.0f))
                // The action text is set once here, and bind only changes its color, outline and
                // visibility, so the label is the same for every row.
                val actionView = AppUi.createLabelView(activity, 10, activity.textColor, false)
                actionView.text = "立即使用"
                actionView.setSingleLine(true)
                actionView.gravity = 17
                actionView.setPadding(activity.dpToPx(5), activity.dpToPx(1), activity.dpToPx(5), activity.dpToPx(1))
                val actionParams = LinearLayout.LayoutParams(-2, -2)
                actionParams.bottomMargin = activity.dpToPx(5)
                useRow.addView(actionView, actionParams)
                val dashLength = activity.dpToPx(4)
                val dashGap = activity.dpToPx(3)
                // The dashed separator uses 4 dp dashes with 3 dp gaps and a fixed color literal,
                // with a 3 dp gap below it.
                val dashLine = DashedLineView(activity, -2236963, dashLength, dashGap)
                val dashHeight = activity.dpToPx(1)
                val dashParams = LinearLayout.LayoutParams(-1, dashHeight)
                dashParams.bottomMargin = activity.dpToPx(3)
                rightBox.addView(dashLine, dashParams)
                val scopeRow = LinearLayout(activity)
                scopeRow.orientation = 0
                scopeRow.gravity = 16
                rightBox.addView(scopeRow, LinearLayout.LayoutParams(-1, -2))
                val scopeView = AppUi.createLabelView(activity, 12, activity.getColor(R.color.ink), false)
                scopeView.maxLines = 2
                scopeView.ellipsize = end
                scopeView.setPadding(0, activity.dpToPx(6), 0, activity.dpToPx(6))
                scopeRow.addView(scopeView, LinearLayout.LayoutParams(0, -2, 1.0f))
                val arrow = ImageView(activity)
                arrow.setImageResource(R.drawable.ic_arrow_right)
                arrow.setColorFilter(activity.getColor(R.color.ink_faint))
                val arrowWidth = activity.dpToPx(20)
                val arrowHeight = activity.dpToPx(20)
                scopeRow.addView(arrow, LinearLayout.LayoutParams(arrowWidth, arrowHeight))
                val stampView = ImageView(activity)
                stampView.setImageResource(R.drawable.coupon_used)
                val stampWidth = activity.dpToPx(40)
                val stampHeight = activity.dpToPx(40)
                val stampParams = FrameLayout.LayoutParams(stampWidth, stampHeight, 8388661)
                stampParams.topMargin = activity.dpToPx(6)
                rightFrame.addView(stampView, stampParams)
                // The used stamp sits at the panel's top end and is pushed 10 dp further out by
                // translation. Bind only toggles its visibility.
                stampView.translationX = activity.dpToPx(10).toFloat()
                val noteView = AppUi.createLabelView(activity, 14, activity.getColor(R.color.ink), false)
                noteView.setPadding(activity.dpToPx(15), activity.dpToPx(15), activity.dpToPx(15), activity.dpToPx(15))
                UrlRouter.setVisible(noteView, false)
                card.addView(noteView, LinearLayout.LayoutParams(-1, -2))
                // The scope row gets ViewActionListener code 18 with the note view, so a tap on
                // the row can act on that note without any lookup.
                scopeRow.setOnClickListener(ViewActionListener(18, noteView))
                // The tag keeps the ten views that bind reads by name.
                card.tag = MyCouponHolder(leftFrame, priceRow, fullTextView, subjectView, useRow, dateView, actionView,
                        scopeView, stampView, noteView)
                return PlainViewHolder(card)
            }

            else -> {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                if (viewType != 0) {
                    // Any non-zero type is a full site row that needs three ids. The holder also
                    // gets the activity, which bind uses for colors and the click listener.
                    val view = inflater.inflate(R.layout.item_site, parent, false)
                    var missingId = R.id.siteName
                    run {
                        val nameView = ViewLookup.findChild(view, R.id.siteName) as TextView? ?: return@run
                        missingId = R.id.siteNum
                        val numView = ViewLookup.findChild(view, R.id.siteNum) as TextView? ?: return@run
                        missingId = R.id.siteOn
                        val onView = ViewLookup.findChild(view, R.id.siteOn) as TextView? ?: return@run
                        val binding = FieldItemBinding(view as LinearLayout, onView, nameView, numView)
                        val activity = owner as SitesActivity
                        return SitesItemHolder(activity, binding)
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                // Type 0 rows are headers whose layout root must itself be a TextView.
                val view = inflater.inflate(R.layout.item_site_head, parent, false)
                return TextCellHolder(view as TextView)
            }
        }
    }

    /** Rebinds the whole list after the owner's list changed. */
    fun refresh() = notifyDataSetChanged()
    // notifyDataSetChanged makes RecyclerView re-read the count and view types and rebind every
    // visible row. It is the coarse update the live-reading design above relies on.
    fun notifyChanged() = refresh()
}
