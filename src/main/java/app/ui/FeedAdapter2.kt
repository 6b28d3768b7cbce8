/*
 * Renders one of three list kinds in a RecyclerView, picked once by the constructor and kept in
 * mode: PtCard rows in mode 0, PtPoolRow rows in mode 1, and a mixed ContentBase list of guest
 * cards and section headers in mode 2. Callers fill the shared items list through setItems, and
 * every bind casts items[position] to the type its mode expects. onCreateViewHolder inflates the
 * layout for the mode, or for the view type in mode 2, and looks up each child view, failing fast
 * through missingView. onBindViewHolder then copies model fields into texts, visibility and colors
 * and wires click handlers to the stored listener and action. In mode 1 each bind posts a holder
 * runnable one second later, and onViewRecycled removes it.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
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
import app.model.PtCard
import app.model.PtPoolRow
import app.model.UiHelper
import app.model.formatCount
import app.ui.binding.DjCardBinding
import app.ui.binding.GuestBinding
import app.ui.binding.RecyclerPageBinding
import app.ui.binding.SectionHeaderHolder
import cn.velbedex.R

/**
 * The secondary constructors assign mode, listener and action, so the mode never changes for the
 * adapter's lifetime.
 */
class FeedAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Selects the layout, binding and item type in every overridden method: 0 for PtCard, 1 for
     * PtPoolRow, and any other value for ContentBase.
     */
    private val mode: Int
    /**
     * Holds a MineAction in mode 0 and a PtRiderLambda in mode 1, where it is cast back before
     * use, and any Function1 in mode 2, where guest card clicks are routed to it.
     */
    @JvmField val listener: Function1<*, *>
    /**
     * Holds the MultiCaseLambda in modes 0 and 1; mode 1 casts it to Function2 and then to
     * MultiCaseLambda to build its chip handler.
     */
    @JvmField val action: Function<*>?
    var defaultColor = 0
    /**
     * Elements must match the mode (PtCard, PtPoolRow or ContentBase), otherwise the casts in
     * getItemViewType and onBindViewHolder throw ClassCastException.
     */
    @JvmField val items = ArrayList<Any?>()

    /** mode 0：PtCard 列表（item_pt_card） */
    constructor(e: MineAction, f: MultiCaseLambda) {
        mode = 0; listener = e; action = f
    }

    /** mode 1：PtPoolRow 列表（item_pt_pool） */
    constructor(e: PtRiderLambda, f: MultiCaseLambda) {
        mode = 1; listener = e; action = f
    }

    /** mode 2：ContentBase 列表（嘉宾卡片与分组标题） */
    constructor(e: Function1<*, *>, f1: Function1<*, *>?, f2: Int) {
        // Only this constructor sets defaultColor; modes 0 and 1 keep 0 unless the public field is
        // assigned afterwards.
        mode = 2; listener = e; action = f1; defaultColor = f2
    }

    /**
     * Only mode 1 posts a delayed runnable per row, so only mode 1 needs to cancel it here;
     * otherwise a recycled view could still run the callback scheduled for its old row.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (mode != 1) return
        val holder1 = holder as AdapterHolder
        holder1.binding.root.removeCallbacks(holder1.helper)
    }

    /**
     * All three branches return items.size.
     */
    override fun getItemCount(): Int = when (mode) {
        0 -> items.size
        1 -> items.size
        else -> items.size
    }

    /**
     * Only mode 2 mixes layouts: TaskItem maps to 0 and KeyedText to 1, and any other ContentBase
     * maps to 2, which gets a header holder but no binding in onItemsBind. Modes 0 and 1 use the
     * default single view type.
     */
    override fun getItemViewType(position: Int): Int = when (mode) {
        2 -> when (items[position] as ContentBase) {
            is TaskItem -> 0
            is KeyedText -> 1
            else -> 2
        }
        else -> super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                // Passing parent with attachToRoot false lets the inflater apply the parent's
                // layout params without adding the view; RecyclerView attaches it later.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pt_card, parent, false)
                val actions = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ptCActions)
                    ?: throw missingView(view, R.id.ptCActions)
                val content = ViewBindings.findChildViewById<TextView>(view, R.id.ptCContent)
                    ?: throw missingView(view, R.id.ptCContent)
                val gm = ViewBindings.findChildViewById<TextView>(view, R.id.ptCGm)
                    ?: throw missingView(view, R.id.ptCGm)
                val mod = ViewBindings.findChildViewById<TextView>(view, R.id.ptCMod)
                    ?: throw missingView(view, R.id.ptCMod)
                val price = ViewBindings.findChildViewById<TextView>(view, R.id.ptCPrice)
                    ?: throw missingView(view, R.id.ptCPrice)
                val rider = ViewBindings.findChildViewById<TextView>(view, R.id.ptCRider)
                    ?: throw missingView(view, R.id.ptCRider)
                val sh = ViewBindings.findChildViewById<TextView>(view, R.id.ptCSh)
                    ?: throw missingView(view, R.id.ptCSh)
                val state = ViewBindings.findChildViewById<TextView>(view, R.id.ptCState)
                    ?: throw missingView(view, R.id.ptCState)
                val time = ViewBindings.findChildViewById<TextView>(view, R.id.ptCTime)
                    ?: throw missingView(view, R.id.ptCTime)
                val type = ViewBindings.findChildViewById<TextView>(view, R.id.ptCType)
                    ?: throw missingView(view, R.id.ptCType)
                // The binding is built positionally, so the argument order must match
                // RecyclerPageBinding's constructor; swapping two TextViews would compile and
                // still show fields in the wrong places.
                val binding = RecyclerPageBinding(
                    view as LinearLayout, actions, content, gm, mod,
                    price, rider, sh, state, time, type
                )
                return CardViewHolder(binding)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pt_pool, parent, false)
                val actions = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ptPActions)
                    ?: throw missingView(view, R.id.ptPActions)
                val call = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ptPCall)
                    ?: throw missingView(view, R.id.ptPCall)
                val content = ViewBindings.findChildViewById<TextView>(view, R.id.ptPContent)
                    ?: throw missingView(view, R.id.ptPContent)
                val cs = ViewBindings.findChildViewById<TextView>(view, R.id.ptPCs)
                    ?: throw missingView(view, R.id.ptPCs)
                val dist = ViewBindings.findChildViewById<TextView>(view, R.id.ptPDist)
                    ?: throw missingView(view, R.id.ptPDist)
                val dw = ViewBindings.findChildViewById<TextView>(view, R.id.ptPDw)
                    ?: throw missingView(view, R.id.ptPDw)
                val earn = ViewBindings.findChildViewById<TextView>(view, R.id.ptPEarn)
                    ?: throw missingView(view, R.id.ptPEarn)
                val gm = ViewBindings.findChildViewById<TextView>(view, R.id.ptPGm)
                    ?: throw missingView(view, R.id.ptPGm)
                val mod = ViewBindings.findChildViewById<TextView>(view, R.id.ptPMod)
                    ?: throw missingView(view, R.id.ptPMod)
                val pic = ViewBindings.findChildViewById<ImageView>(view, R.id.ptPPic)
                    ?: throw missingView(view, R.id.ptPPic)
                val sh = ViewBindings.findChildViewById<TextView>(view, R.id.ptPSh)
                    ?: throw missingView(view, R.id.ptPSh)
                val status = ViewBindings.findChildViewById<TextView>(view, R.id.ptPStatus)
                    ?: throw missingView(view, R.id.ptPStatus)
                val time = ViewBindings.findChildViewById<TextView>(view, R.id.ptPTime)
                    ?: throw missingView(view, R.id.ptPTime)
                val type = ViewBindings.findChildViewById<TextView>(view, R.id.ptPType)
                    ?: throw missingView(view, R.id.ptPType)
                // As with the card binding, the order here must follow DjCardBinding's parameters,
                // which mix LinearLayout, TextView and ImageView slots.
                val binding = DjCardBinding(
                    view as LinearLayout, actions, call, content, cs, dist, dw,
                    earn, gm, mod, pic, sh, status, time, type
                )
                return AdapterHolder(binding)
            }

            else -> {
                val inflater = LayoutInflater.from(parent.context)
                // View type 0 (TaskItem) gets the guest layout, and every other type falls through
                // to a section header.
                if (viewType == 0) {
                    val view = inflater.inflate(R.layout.item_jy_guest, parent, false)
                    val age = ViewBindings.findChildViewById<TextView>(view, R.id.jyAge)
                        ?: throw missingView(view, R.id.jyAge)
                    val brief = ViewBindings.findChildViewById<TextView>(view, R.id.jyBrief)
                        ?: throw missingView(view, R.id.jyBrief)
                    val cover = ViewBindings.findChildViewById<ImageView>(view, R.id.jyCover)
                        ?: throw missingView(view, R.id.jyCover)
                    val meta = ViewBindings.findChildViewById<TextView>(view, R.id.jyMeta)
                        ?: throw missingView(view, R.id.jyMeta)
                    val mono = ViewBindings.findChildViewById<TextView>(view, R.id.jyMono)
                        ?: throw missingView(view, R.id.jyMono)
                    val name = ViewBindings.findChildViewById<TextView>(view, R.id.jyName)
                        ?: throw missingView(view, R.id.jyName)
                    val rec = ViewBindings.findChildViewById<TextView>(view, R.id.jyRec)
                        ?: throw missingView(view, R.id.jyRec)
                    val tags = ViewBindings.findChildViewById<LinearLayout>(view, R.id.jyTags)
                        ?: throw missingView(view, R.id.jyTags)
                    val top = ViewBindings.findChildViewById<TextView>(view, R.id.jyTop)
                        ?: throw missingView(view, R.id.jyTop)
                    val vip = ViewBindings.findChildViewById<TextView>(view, R.id.jyVip)
                        ?: throw missingView(view, R.id.jyVip)
                    val binding = GuestBinding(
                        view as LinearLayout, age, brief, cover,
                        meta, mono, name, rec, tags, top, vip
                    )
                    return FooterViewHolder(binding)
                }
                // The header binding is inflated through its own inflate helper instead of a
                // manual lookup.
                val binding = SectionHeaderHolder.inflate(inflater, parent)
                return ThemeBindingHolder(binding)
            }
        }
    }

    /**
     * Builds the exception thrown when a required child is absent from the inflated layout; the
     * message names the resource, for example the entry for R.id.ptCContent, so layout and code
     * mismatches show up at inflation time.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Local copies of listener and items are read once per bind; note that the mode 0 branch
        // later shadows items with its meta-line list.
        val clickLambda: Function1<*, *> = listener
        val items = items
        when (mode) {
            0 -> run b0@ {
                var card: PtCard = items[position] as PtCard
                // Starts from defaultColor and is replaced with local_red only for status values
                // 1, 7 and 6.
                var dc = defaultColor
                val b = ((holder as CardViewHolder).binding) as RecyclerPageBinding
                val root = b.rootLayout

                val ctx = root.context
                val label = card.modLabel
                // Shows modLabel when present, otherwise modType; the view is hidden only when
                // both are blank.
                val modText = if (label.isBlank()) card.modType else label
                b.listView.apply {
                    setText(modText)
                    setVisible(!label.isBlank() || !card.modType.isBlank())
                }

                val typeText = card.typeText
                (b.view4 as TextView).apply {
                    setText(typeText)
                    setVisible(!typeText.isBlank())
                }

                val stateText = card.statusText
                (b.view2 as TextView).apply {
                    setText(stateText)
                    if (card.status == 1 || card.status == 7 || card.status == 6)
                        dc = ContextCompat.getColor(ctx, R.color.local_red);
                    setTextColor(dc);
                }

                val rawContent = card.content

                // A blank content string is replaced with a fixed placeholder, so this text view
                // is never empty or hidden.
                b.titleText.text = if (rawContent.isBlank()) "未填写需求说明" else rawContent

                val gmName = card.gmName
                val gmTel = card.gmTel
                val gmAddr = card.gmAddr
                // Pickup line built from address, name and phone; it is hidden when the address is
                // blank, even if name or phone are set.
                val pickUpMsg = AppUi.formatAddress("取", gmAddr, gmName, gmTel)
                b.dateText.apply {
                    setText(pickUpMsg)
                    setVisible(!gmAddr.isBlank())
                }

                val shName = card.shName
                val shTel = card.shTel
                val shAddr = card.shAddr
                val doorMsg = AppUi.formatAddress("送", shAddr, shName, shTel)
                (b.view5 as TextView).apply {
                    setText(doorMsg)
                    setVisible(!shAddr.isBlank())
                }

                val riderName = card.rider
                val bar = (b.element as TextView)
                val riderHas = !riderName.isBlank()
                bar.setText(riderName)
                // Returns the list that collects meta-line parts, based on whether a rider is set;
                // from here on items refers to this list, not the adapter's items.
                val items = UiHelper.setViewFlagToList(bar, riderHas)

                val tagsSummary = card.psTime
                if (!tagsSummary.isBlank())
                    items.add(card.psTimeLabel + " " + tagsSummary)

                val fwTime = card.fwTime
                // Service time is added only when positive; for example fwTime 30 with blank
                // fwType gives "服务 30 分钟", and fwType "上门" appends "（上门）".
                if (fwTime > 0) {
                    val fwType = card.fwType
                    items.add(
                        "服务 " + fwTime + " 分钟" + (if (fwType.isBlank()) "" else "（$fwType）")
                    )
                }
                // The order time is always appended, so the joined meta line is never empty.
                items.add("下单 ${card.addtime}")
                // 拼接成一行
                val metaLine = items.joinToString(separator = " · ")
                (b.view6 as TextView).text = metaLine

                val dsPrice = card.dsPrice
                // The tip suffix is added only when dsPrice is neither blank nor the literal "0";
                // for price "20" and dsPrice "5" the text is "¥20（含打赏5）", and for dsPrice "0" it
                // is "¥20".
                val gws = (if (!dsPrice.isBlank() && !dsPrice.equals("0")) "（含打赏$dsPrice）" else "")
                val priceCap = card.price
                val priceText = "¥" + priceCap + gws
                (b.view as TextView).apply {
                    text = priceText
                    setVisible(!priceCap.isBlank())

                }
                // The row click handler is built from this adapter with code 21 and the bound
                // card, so each bind replaces the previous row's listener.
                root.setOnClickListener(ClickDispatcher(this@FeedAdapter2, 21, card));
                // Action chips use defaultColor rather than the red-adjusted dc, so chip colors do
                // not follow the status color.
                AppUi.fillChips(
                    b.view7 as LinearLayout, card.actions, defaultColor,
                    ClickHandler(this@FeedAdapter2, 4, card)
                )
            }

            1 -> run b1@ {
                val holder = holder as AdapterHolder
                var data: PtPoolRow = items[position] as PtPoolRow
                val tagColorId = defaultColor
                // In mode 1 the action field is expected to be the MultiCaseLambda passed to the
                // constructor; any other type fails these casts.
                val onAct = action as Function2<*, *, *>
                // The deadline is stored on the holder before the countdown is drawn below, and
                // the same value is passed to showCountdown.
                holder.deadline = data.deadline
                val deadline = holder.deadline
                // One handler per bind wraps the row data; it is reused below through
                // ForwardingConsumer for the action chips.
                val helper = ClickHandler(onAct as MultiCaseLambda, 6, data)
                val b = holder.binding
                val root = b.root

                val ctx = root.context
                b.summary.apply {
                    val label = data.modLabel
                    text = label
                    setVisible(!label.isBlank())
                }

                // 任务类型
                b.wanted.apply {
                    val typeText = data.typeText
                    text = typeText
                    setVisible(!typeText.isBlank())
                }

                // 状态：status 为 2 或 chaoshiStatus > 0 时置红
                b.top.apply {
                    text = data.statusText
                    setTextColor(
                        if (data.status == 2 || data.chaoshiStatus > 0) ContextCompat.getColor(
                            ctx,
                            R.color.local_red
                        ) else tagColorId
                    )
                }

                var store = data.content
                // Same placeholder rule as mode 0: blank content never leaves the view empty.
                store = if (store.isBlank()) "未填写需求说明" else store
                b.extra.text = store

                // 取货地点：地址 + 联系人 + 手机号
                run b2@ {
                    val room = data.gmAddress
                    val buyer = data.gmName
                    val tel_addr = data.gmTel

                    val pickUp = AppUi.formatAddress("取", room, buyer, tel_addr)
                    b.state.apply {
                        text = pickUp
                        setVisible(!room.isBlank())
                    }
                }

                run b2@ {
                    val address = data.jdAddress
                    val sName = data.shName
                    val mobile = data.shTel
                    val slog = AppUi.formatAddress("送", address, sName, mobile)
                    b.title.apply {
                        text = slog
                        // The delivery line's visibility follows the jd address; the returned list
                        // then collects the distance parts for the next line.
                        val items = UiHelper.setViewFlagToList(this, !address.isBlank())
                        // 距离行
                        val dis2 = AppUi.formatPercent(data.distance1)
                        // formatPercent returns null when there is nothing to show, and in that
                        // case the distance part is skipped instead of being printed as "null".
                        dis2?.let { items.add("距取货点 ${dis2}km") }
                        val dis1 = AppUi.formatPercent(data.distance2)
                        dis1?.let { items.add("距收货点 ${dis1}km") }

                        val vName = items.joinToString(separator = " · ")
                        b.name.apply {
                            text = vName
                            // 时间行
                            val items1 = UiHelper.setViewFlagToList(this, !items.isEmpty())
                            val timestamp = data.psTime
                            if (!timestamp.isBlank())
                                items1.add(data.psTimeLabel + " " + timestamp)
                            items1.add("下单 ${data.orderTime}")
                            val it = data.confirmTime
                            // The accept time is skipped when blank or when it is the "--" value.
                            if (!it.isBlank() && !it.equals("--"))
                                items1.add("接单 $it")
                            val shipDate = data.pickUpTime
                            if (!shipDate.isBlank())
                                items1.add("取货 $shipDate")
                            val result = items1.joinToString(separator = " · ")
                            b.unit.text = result
                        }
                    }
                }

                // 价格：earnText 为空时显示 fareText
                run b2@ {
                    val price = (data.earnText)
                    val fare = data.fareText
                    // earnText wins and fareText is the fallback; the view is hidden only when
                    // both are blank, because joining two blank strings is still blank.
                    val sell_price = if (price.isBlank()) fare else price
                    b.recommend.apply {
                        text = sell_price
                        setVisible(!(price + fare).isBlank())
                    }
                    val title1 = data.csFareText
                    b.meta.apply {
                        this.text = title1
                        setVisible(!title1.isBlank())
                    }
                }

                // 图片：pic 为空时隐藏
                run loadPic@ {
                    val keyword = data.pic
                    b.avatar.run {
                        // Visibility is reset in both branches, so a recycled view that had an
                        // image is hidden again when the new row has no pic.
                        if (keyword.isBlank()) visibility = View.GONE
                        else {
                            visibility = View.VISIBLE
                            ImageLoader.showImageDefault(this, keyword, 0, 28)
                        }
                    }
                }
                run b@ {
                    // 联系取货/收货的标签
                    val container = b.tags
                    // Recycled rows keep their old chips, so the container is cleared before
                    // adding new ones; without this, contact chips would pile up on each bind.
                    container.removeAllViews();

                    val ctx: Context = container.getContext();
                    val colorSub = ContextCompat.getColor(ctx, R.color.ink_sub)
                    // Holds zero, one or two entries: pickup contact if gmTel is set and delivery
                    // contact if shTel is set, in that order.
                    val listDa = ArrayList<Pair<String, String?>?>()
                    if (!data.gmTel.isBlank())
                        listDa.add(Pair("联系取货", data.gmTel))
                    if (!data.shTel.isBlank())
                        listDa.add(Pair("联系收货", data.shTel))
                    run {
                        listDa.forEach { ite ->
                            val iF = ite as Pair<String, String>
                            val inflater = LayoutInflater.from(ctx)
                            val childV = inflater.inflate(R.layout.view_chip, container, false)
                            val tvTag: TextView = childV as TextView

                            tvTag.setText(iF.first)
                            tvTag.setTextColor(colorSub)
                            // Each chip gets its own listener built with the phone number from its
                            // pair.
                            tvTag.setOnClickListener(ContactClickListener(ctx, 0, iF.second))

                            // 宽高 wrap_content，左侧留间距
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // Every chip, the first one included, gets a 6 dp start margin
                                // converted to pixels for the current display.
                                marginStart = ViewUtils.dpToPx(ctx, 6)
                            }

                            container.addView(tvTag, params)
                        }
                    }

                    // With no phone numbers the container is hidden, so no empty row of chips
                    // takes space.
                    container.setVisible(!listDa.isEmpty())
                }

                // 底部操作按钮
                run b2@ {
                    // Action chip clicks go through ForwardingConsumer with code 2 to the per-row
                    // handler built above.
                    val callBack = ForwardingConsumer(helper, 2)
                    val actions =
                        (data.actions)
                    AppUi.fillChips(b.pics, actions, tagColorId, callBack)
                }

                // The countdown is drawn once now from the stored deadline; later updates depend
                // on the runnable posted next.
                AppUi.showCountdown(b.price, deadline);
                // The holder's runnable is scheduled one second after the bind; onViewRecycled
                // removes it, so a row leaving the screen does not keep it pending.
                root.postDelayed(holder.helper, 1000);
                // Row clicks go to the listener cast back to PtRiderLambda, with code 23 and the
                // bound row.
                root.setOnClickListener(ClickDispatcher(clickLambda as PtRiderLambda, 23, data));
            }

            else -> onItemsBind(holder, position, (items[position] as ContentBase))
        }
    }

    private fun onItemsBind(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: ContentBase,
    ) {
        // Holder and item types match because getItemViewType used the same type checks when
        // choosing the layout.
        if (item is TaskItem) {
            onBindGuestHolder(
                holder as FooterViewHolder,
                (item as TaskItem),
                defaultColor,
                listener
            )
            return
        }

        // Any other ContentBase subtype gets a header holder but is left unbound here.
        if (item is KeyedText) {
            onBindTitleCaption(
                holder as ThemeBindingHolder,
                (item as KeyedText)
            )
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(itemsNew: List<Any?>) {
        val items = items
        items.clear()
        items.addAll(itemsNew)
        notifyDataSetChanged()
    }


    @SuppressLint("SetTextI18n")
    private fun onBindTitleCaption(
        holder: ThemeBindingHolder,
        data: KeyedText,
    ) {
        val item = data
        val b = holder.binding
        b.title.apply {
            text = item.key
        }
        b.more.apply {
            val trailing = item.extra
            text = trailing
            setVisible(!trailing.isBlank())
            // The click listener is set only when the trailing text is present; when it is blank
            // the view is hidden and no listener is set here.
            if (!trailing.isBlank()) {
                setOnClickListener(MultiClickListener3(this@FeedAdapter2, 28, item))
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun onBindGuestHolder(
        holder: FooterViewHolder,
        obj: TaskItem,
        color: Int,
        clickLambda: Function1<*, *>,
    ) {
        // Copy of the passed color; 0 makes the age label fall back to local_red below.
        var dc = color
        val item = obj.task
        val b = holder.b
        val root = b.root
        val context = root.context
        b.cover.run {
            // The iPic value is preferred, and the avatar is used when iPic is blank.
            val uri = item.getiPic()
            ImageLoader.showImageDefault(this, if (uri.isBlank()) item.avatar else uri, 0, 28)
        }
        b.name.text = item.displayNickname()
        b.age.apply {
            val i12 = item.age
            // Ages of 0 or less leave the text empty while the view stays visible; a positive age
            // is combined with the unit through prependInt.
            text = (if (i12 > 0) UiHelper.prependInt("岁", i12) else "")
            if (dc != 0) {
                setTextColor(dc)
            } else {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.local_red
                    )
                )
            }
        }
        b.brief.apply {
            val topSign = item.buildSummary()
            text = topSign
            // buildSummary is called a second time for the visibility check, so both calls must
            // return the same text for the view to stay consistent.
            setVisible(!item.buildSummary().isBlank())
        }
        b.mono.apply {
            val dis = item.monolog
            text = dis
            setVisible(!item.monolog.isBlank())
        }
        b.top.setVisible(item.isTop)
        b.vip.setVisible(item.isVip)
        b.rec.setVisible(item.isRecommend)
        b.tags.run {
            // 最多显示 3 个标签
            ViewUtils.bindTagRow(
                context,
                this,
                item.tags.take(3),
                ViewUtils.dpToPx(context, 4)
            )
        }
        b.meta.apply {
            val lis = ArrayList<String>();
            val createContent = item.getTime()
            val timestamp = item.getActive()
            // Time takes priority over activity: for time blank and active "3分钟前" the first part
            // is "3分钟前活跃", and when both are blank only the view count is shown.
            if (!createContent.isBlank()) {
                lis.add(createContent)
            } else if (!timestamp.isBlank()) {
                lis.add("${timestamp}活跃")
            }
            // The view count part is always appended, so the meta line is never empty.
            lis.add("${(item.getView()).formatCount()} 次浏览")
            text = lis.joinToString(" · ")
        }
        // Guest card clicks go to the mode 2 listener with code 29 and the inner task object, not
        // the wrapping TaskItem.
        root.setOnClickListener(MultiClickListener3(clickLambda, 29, item))
    }
}
