/*
 * Loads one channel item from ApiClient inside a coroutine and fills the detail screen with it.
 * loadChannelDetail fetches the item, turns failures into a login redirect or toast, and shows the
 * hint view when the item is missing. Otherwise it stores the item in channelModel, adjusts the
 * title bar and hands off to bindContentLayout. bindContentLayout fills the binding b section by
 * section: cover and headings, price and tags, author card, field cells, picture grid, rich body,
 * related lists, contact rows, footer buttons and the closing hint. The four generated containers
 * are cleared before they are refilled, so loading again replaces their content rather than
 * appending to it.
 */
package app.ui

import actions.ClickAction
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.emoji2.text.w_2
import app.api.ApiClient
import app.api.ApiException
import app.api.ImageLoader
import app.api.RichTextUtils
import app.model.ChanItem as ChannelModel
import app.ui.binding.ChanItemBinding
import app.ui.binding.FieldItemBinding
import app.ui.ViewUtils as RowBuilder
import cn.velbedex.R
import cn.velbedex.ui.ChannelDetailActivity
import cn.velbedex.ui.LoginActivity

// ==================== 详情加载（主内容绑定）====================

suspend fun ChannelDetailActivity.loadChannelDetail() {
    // Any exception yields a null item. A 401 ApiException opens LoginActivity, and other errors
    // toast their message or a fallback. Either way the null then reaches the not-found hint
    // below.
    val item = try {
        ApiClient.loadChannelItem(channelId, channelName)
    } catch (e: Exception) {
        if (e is ApiException && e.code == 401) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            toast(e.message ?: "内容加载失败")
        }
        null
    }
    // An itemId of zero or below is treated like a missing item. The early return leaves
    // channelModel and all content views as they were.
    if (item == null || item.itemId <= 0) {
        b.hint.text = "这条内容不存在或已被删除"; b.hint.visible = true; return
    }
    // channelModel is assigned only after the check above, so this path never stores a null item
    // or one with a non-positive id.
    channelModel = item
    // 标题为空或仍是默认的“详情”时，才换成内容名称
    if (b.titleBar.title.text.isBlank() || b.titleBar.title.text == "详情") {
        b.titleBar.title.text = item.name.ifBlank { "详情" }
    }
    // The title bar action button appears only when the item has a web page to open.
    b.titleBar.btnAction.visible = item.webUrl.isNotBlank()
    bindContentLayout(item)
}

/**
 * 绑定详情页的全部内容。
 */
private fun ChannelDetailActivity.bindContentLayout(item: ChannelModel) {
    // ── 封面、标题、副标题 ──
    b.cover.visible = item.pic.isNotBlank()
    if (item.pic.isNotBlank()) {
        ImageLoader.showImageDefault(b.cover, item.pic)
    }
    b.title.text = item.title
    b.sub.text = item.sub
    // The subtitle is hidden when it is empty or when it just repeats the title.
    b.sub.visible = item.sub.isNotBlank() && item.sub != item.title

    // ── 价格、标签、摘要 ──
    b.price.text = if (item.price.isBlank()) "" else
        "${item.priceLabel.ifBlank { "价格" }} ¥${item.price}${item.unit}"
    // With priceLabel blank, price "99" and unit "/月", the text above reads "价格 ¥99/月". A blank
    // price leaves the text empty and the view hidden.
    b.price.visible = item.price.isNotBlank()
    RowBuilder.bindTagRow(this, b.tags, item.tags, dp2Px(6))
    b.meta.text = item.buildSummary()
    b.meta.visible = item.buildSummary().isNotBlank()

    // ── authorRow：作者卡片 ──
    val author = item.author
    // The author card shows only for a positive uid. Otherwise its avatar, texts and click
    // listener are not set here.
    b.authorRow.visible = author.uid > 0
    if (author.uid > 0) {
        ImageLoader.display(b.authorAvatar, author.avatar)
        b.authorName.text = author.displayName()
        val group = author.groupname
        b.authorGroup.text = group
        b.authorGroup.visible = group.isNotBlank()
        b.authorRow.setOnClickListener(SwitchClickListener(author, 14, this))
    }

    // ── cellBox：字段项 ──
    b.cellBox.removeAllViews()
    val cells = item.cells
    b.cellBox.visible = cells.isNotEmpty()
    // Each cell is rendered by its type. "imgs" gives a label over a horizontal image grid, and
    // "html" gives a label over rich text with clickable links. Any other type gives a label/value
    // field row with the unlock button hidden.
    for (cell in cells) {
        val label = cell.label
        val value = cell.value
        if (cell.type == "imgs") {
            // 图片格
            val itemGroupLayout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
            itemGroupLayout.addView(createLabel(label),
                LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            val itemSummaryLayout = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
            RowBuilder.bindImageGrid(this, itemSummaryLayout, cell.pics, ClickAction(this, 3, cell))
            itemGroupLayout.addView(itemSummaryLayout, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { topMargin = dp2Px(6) })
            val lp = buildLayoutParams(); b.cellBox.addView(itemGroupLayout, lp)
        }
        else if (cell.type == "html") {
            // 富文本
            val itemGroupLayout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
            itemGroupLayout.addView(createLabel(label), LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            val tv = TextView(this).apply {
                setTextSizeRes(R.dimen.text_base); setTextColor(getColor(R.color.ink)); setLineSpacing(0f, 1.4f)
                RichTextUtils.setRichText(this, value, "")
                // The link handler's callback is bound to the activity, not to the TextView, hence
                // the labelled this.
                movementMethod = LinkClickMovementMethod(ToastCallback(this@bindContentLayout, 1))
            }
            itemGroupLayout.addView(tv, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            val lp = buildLayoutParams(); b.cellBox.addView(itemGroupLayout, lp)
        } else {
            // 普通文字项（标签：内容）
            val element = LayoutInflater.from(this).run {
                FieldItemBinding.inflate(this, b.cellBox)
            }.apply {
                titleView.text = label; valueView.text = value; btnFieldUnlock.visible = false
                root.visible = true
            }
            val lp = buildLayoutParams(); b.cellBox.addView(element.root, lp)
        }
    }

    // picsBox：图片≥2张时显示
    b.picsBox.removeAllViews()
    val pics = item.pics
    // With zero or one picture the box stays hidden. With five, the label reads "图片 (5)" and all
    // five go to the grid.
    if (pics.size < 2) b.picsBox.visible = false
    else {
        b.picsBox.visible = true
        b.picsBox.addView(createLabel("图片 (${pics.size})"),
            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        val picsLayout = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
        RowBuilder.bindImageGrid(this, picsLayout, pics, ClickAction(this, 4, item))
        b.picsBox.addView(picsLayout, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { topMargin = dp2Px(6) })
    }

    // body：正文
    RichTextUtils.setRichText(b.body, item.html, "")
    b.body.visible = item.html.isNotBlank()
    // Link handling is attached only when there is body text to click.
    if (item.html.isNotBlank()) b.body.movementMethod = LinkClickMovementMethod(ToastCallback(this, 0))

    // listBox：关联列表，每组最多 8 条
    b.listBox.removeAllViews()
    for (section in item.lists) {
        // Sections without items are skipped, so no header card is built for them.
        if (section.items.isEmpty()) continue
            val move = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundResource(R.drawable.bg_card)
            }
            move.addView(TextView(this).apply {
                // A trailing arrow marks a section whose chan is not blank. The header click
                // listener is attached in both cases.
                text = section.name + (if (section.chan.isNotBlank()) "  ›" else "")
                setTextSizeRes(R.dimen.text_xl); setTextColor(getColor(R.color.ink))
                setTypeface(null, Typeface.BOLD)
                setPadding(dp2Px(14), dp2Px(11), dp2Px(14), dp2Px(4))
                setOnClickListener(SwitchClickListener(section, 15, this@bindContentLayout))
            }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { topMargin = dp2Px(2) })
            // Only the first 8 items of a section are shown, so a section of 12 shows 8.
            for (chanItem in section.items.take(8)) {
                val itemBinding = ChanItemBinding.inflate(LayoutInflater.from(this), move)
                val innerLayout = itemBinding.root
                val ctx = innerLayout.context
                itemBinding.bottomView.text = chanItem.title
                itemBinding.topView.apply {
                    text = chanItem.sub; visible = chanItem.sub.isNotBlank()
                }
                itemBinding.emptyView.apply {
                    text = chanItem.buildSummary()
                    visible = chanItem.buildSummary().isNotBlank()
                }
                val priceText = if (chanItem.price.isBlank()) "" else
                    "${chanItem.priceLabel.ifBlank { "价格" }} ¥${chanItem.price}${chanItem.unit}"
                itemBinding.progressBar.apply { text = priceText; visible = chanItem.price.isNotBlank() }
                RowBuilder.bindTagRow(ctx, itemBinding.tags, chanItem.tags, dp2Px(6))
                // The tel view is always hidden in these list rows.
                itemBinding.tel.visible = false
                if (chanItem.pic.isNotBlank()) {
                    ImageLoader.showImageDefault(itemBinding.pic, chanItem.pic)
                }
                else {
                    // The placeholder is set explicitly so that a row without a picture still
                    // shows an image.
                    itemBinding.pic.setImageResource(R.drawable.img_placeholder)
                }
                innerLayout.setOnClickListener(SwitchClickListener(this, 16, chanItem))
                val lp = buildLayoutParams(); move.addView(innerLayout, lp)
            }
            val moveLp = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { topMargin = dp2Px(10) }
            b.listBox.addView(move, moveLp)
        }


    // contactBox：地址/电话/微信聚合进文字项布局
    b.contactBox.removeAllViews()
    // Address, phone and WeChat are passed on in that order, each only when non-blank. The contact
    // box is shown only if directItems ends up non-empty.
    val directItems = ArrayList<Pair<String, String>>()
    if (item.addr.isNotBlank()) w_2.t("地址", item.addr, directItems)
    if (item.tel.isNotBlank()) w_2.t("电话", item.tel, directItems)
    if (item.weixin.isNotBlank()) w_2.t("微信", item.weixin, directItems)

    b.contactBox.visible = directItems.isNotEmpty()
    for ((ti, vi) in directItems) {
        val element = LayoutInflater.from(this).run { FieldItemBinding.inflate(this, b.contactBox) }
        element.titleView.text = ti; element.valueView.text = vi; element.btnFieldUnlock.visible = false
        // Each contact row's click goes to a ClickRouter built from that row's label and value.
        element.root.setOnClickListener(ClickRouter(ti, this, vi, 3))
        val lp = buildLayoutParams(); b.contactBox.addView(element.root, lp)
    }

    // footer：电话/微信/编辑按钮
    val hasTel = item.tel.isNotBlank()
    val hasWx = item.weixin.isNotBlank()
    // The footer hides only when there is no phone, no WeChat and no edit right. Each button then
    // follows its own flag.
    b.footer.visible = hasTel || hasWx || item.canEdit
    b.btnCall.visible = hasTel
    b.btnWeixin.visible = hasWx
    b.btnEdit.visible = item.canEdit

    // The web URL drives three views together: the hint text, its visibility and btnWeb. Without a
    // URL the hint is emptied and hidden, which clears any text left in it.
    b.hint.text = if (item.webUrl.isNotBlank())
        w_2.k("以上为「", item.name, "」的主要内容，可进入完整页面浏览与下单") else ""
    b.hint.visible = item.webUrl.isNotBlank()
    b.btnWeb.visible = item.webUrl.isNotBlank()
}
