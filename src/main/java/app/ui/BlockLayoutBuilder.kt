/*
 * Builds the views of configurable (DIY) pages at runtime from DiyPage and DiyBlock models: the
 * title bar, the page background and the icon row come first, then renderSection lays out an
 * optional section strip with its selected tab's blocks, followed by the page's own blocks.
 * renderBlocks wraps each block in a styled card and picks a layout by module, passing work to the
 * grid, list, banner-adapter, video and coroutine loaders shown here or named here. The section
 * strip's selected index lives in a Ref.IntRef stored in the strip's tag, and applyTabStyles and
 * applyPillStyles read it from there, so it must be set before they run. A shared Ref.BooleanRef
 * records whether the page has scrolled off the top, and the styling switches between the page
 * colours and the scroll colours on that flag. Colour strings fall back to a default when they are
 * blank or cannot be parsed.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.VideoView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ActivityActions
import app.api.ImageLoader
import app.model.DiyBlock
import app.model.DiyLineItem
import app.model.DiyPage
import app.model.DiyStyle
import app.model.DiyTab
import app.model.FeedItem
import app.model.Goods2
import app.model.GridItem
import app.model.LocalStyle
import app.ui.binding.ItemLocalBinding
import app.ui.binding.ToolbarBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 自定义（DIY）页面的渲染：标题栏、背景、图标行、页内分段与各模块块，以及格子、列表、商品等公共视图。
 * 模块块按 DiyBlock.module 取样式：search、title、grid/nav、banner/slide、video、list/store_list、
 * post_list、circle、tabs；其余模块按 list 显示。
 */
object BlockLayoutBuilder {

    /** Java 调用方以 instance 取本对象。 */
    @JvmField
    val instance: BlockLayoutBuilder = this

    /**
     * Converts dp to pixels, rounding half up by adding 0.5 before truncating; e.g. 12 dp at
     * density 2.625 gives 31.5, plus 0.5 is 32.0, so 32 px.
     */
    @JvmStatic
    fun dp(ctx: Context, v: Int): Int = (v * ctx.resources.displayMetrics.density + 0.5f).toInt()

    /** lifecycleScope 的实际类型（LifecycleCoroutineScopeImpl）在 Kotlin 中不可直接写出。 */
    @Suppress("UNCHECKED_CAST")
    private fun <T> handOn(x: Any?): T = x as T

    /**
     * A null or blank string returns def without parsing; a string Color.parseColor rejects (it
     * throws) also returns def through runCatching, so bad colour text from the page data cannot
     * crash the build.
     */
    private fun color(s: String?, def: Int): Int =
        if (s.isNullOrBlank()) def else runCatching { Color.parseColor(s) }.getOrDefault(def)

    /**
     * textSize is set in sp units; bold is faked on the paint, so the typeface stays as it is.
     */
    @JvmStatic
    fun newTextView(ctx: Context, sizeSp: Int, color: Int, bold: Boolean): TextView {
        val tv = TextView(ctx)
        tv.textSize = sizeSp.toFloat()
        tv.setTextColor(color)
        tv.paint.isFakeBoldText = bold
        return tv
    }

    // ---------------------------------------------------------------- page chrome

    /** 标题栏：返回键（页签中不显示）、标志、标题，右侧搜索。 */
    @JvmStatic
    fun bindTitleBar(activity: Activity, bar: ToolbarBinding, page: DiyPage, inTab: Boolean, onSearch: () -> Any?) {
        // When chrome is null the bar stays visible with a white background, black text, no
        // centring, no logo from chrome and the "more" box hidden.
        val chrome = page.chrome
        bar.rootView.visibility = if (chrome == null || chrome.barOn) View.VISIBLE else View.GONE
        val bg = color(chrome?.barBg, Color.WHITE)
        val fg = color(chrome?.barFg, Color.BLACK)
        bar.rootView.setBackgroundColor(bg)
        val title = bar.titleView as TextView
        // barTitle wins when it has text; otherwise the page title is shown.
        title.text = page.barTitle.ifBlank { page.title }
        title.setTextColor(fg)
        if (chrome != null && chrome.barCenter) title.gravity = Gravity.CENTER
        val back = bar.backButton
        // Inside a tab there is no activity to leave, so the back button and its parent container
        // are both hidden, and the parent collapses with it.
        back.visibility = if (inTab) View.GONE else View.VISIBLE
        (back.parent as View).visibility = back.visibility
        back.setOnClickListener { activity.finish() }
        val logo = bar.logoView as? ImageView
        // The logo comes from chrome.barLogo, falling back to page.logo; when both are blank the
        // logo view is hidden and nothing is loaded.
        val logoUrl = chrome?.barLogo.orEmpty().ifBlank { page.logo }
        if (logo != null) {
            logo.visibility = if (logoUrl.isBlank()) View.GONE else View.VISIBLE
            if (logoUrl.isNotBlank()) ImageLoader.display(logo, logoUrl)
        }
        (bar.actionButton as? View)?.setOnClickListener { onSearch() }
        // The "more" box shows only when chrome exists and asks for it with rightMore.
        bar.moreBox.visibility = if (chrome != null && chrome.rightMore) View.VISIBLE else View.GONE
    }

    /** 页面背景：颜色，有图时铺底图。 */
    @JvmStatic
    fun applyBackground(activity: Activity, root: View, bg: ImageView, colorText: String?, image: String?) {
        // An unset or unparsable colour falls back to the light grey #F5F5F5.
        root.setBackgroundColor(color(colorText, Color.parseColor("#F5F5F5")))
        // The image view is shown only when there is an image URL, so an empty background image
        // leaves the colour visible.
        bg.visibility = if (image.isNullOrBlank()) View.GONE else View.VISIBLE
        if (!image.isNullOrBlank()) ImageLoader.display(bg, image)
    }

    /** 标题栏下的图标行（页面 chrome.right 各项）；没有图标时返回 null。 */
    @JvmStatic
    fun buildIconRow(activity: Activity, page: DiyPage): View? {
        // Only DiyChromeItem entries are used; with no chrome or no such items this returns null,
        // so the caller adds no row.
        val items = page.chrome?.right.orEmpty().filterIsInstance<app.model.DiyChromeItem>()
        if (items.isEmpty()) return null
        val row = LinearLayout(activity)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        for (item in items) {
            val iv = ImageView(activity)
            iv.contentDescription = item.name
            ImageLoader.display(iv, item.icon)
            iv.setOnClickListener { NavHelper.openRouteLink(activity, item.link, item.name) }
            // Each icon is 28 dp square with 10 dp of space on its left, and the row is
            // right-aligned.
            val s = dp(activity, 28)
            val lp = LinearLayout.LayoutParams(s, s)
            lp.leftMargin = dp(activity, 10)
            row.addView(iv, lp)
        }
        return row
    }

    // ---------------------------------------------------------------- page body and tabs

    /**
     * 页面主体：有页内分段时先放分段条（随滚动换样式），再放各模块块。The host's callback is a
     * reload (DiyActivity) or a page switch by key (DiyFragment), so any function is taken.
     */
    @JvmStatic
    fun renderSection(activity: Activity, container: LinearLayout, page: DiyPage, scroll: ScrollView, onRefresh: Function<*>) {
        // Cleared first so a refresh re-renders rather than appending a second copy of the page.
        container.removeAllViews()
        val tabs = page.tabs.filterIsInstance<DiyTab>()
        if (tabs.isNotEmpty()) {
            val box = LinearLayout(activity)
            box.orientation = LinearLayout.HORIZONTAL
            val body = LinearLayout(activity)
            body.orientation = LinearLayout.VERTICAL
            val labels = ArrayList<TextView>()
            val marks = ArrayList<View>()
            // Shared with the scroll listener, which sets it once the page leaves the top; tab
            // clicks restyle with its current value so the colours match the scroll state.
            val up = kotlin.jvm.internal.Ref.BooleanRef()
            val pill = page.tabStyle == "pill"
            val selected = kotlin.jvm.internal.Ref.IntRef()
            // The default tab is found by pkey; when none matches, indexOfFirst gives -1 and
            // coerceAtLeast turns it into 0, the first tab.
            selected.element = tabs.indexOfFirst { it.pkey == page.defaultTab }.coerceAtLeast(0)
            tabs.forEachIndexed { i, tab ->
                val cell = LinearLayout(activity)
                cell.orientation = LinearLayout.VERTICAL
                cell.gravity = Gravity.CENTER_HORIZONTAL
                val tv = newTextView(activity, 15, Color.BLACK, false)
                tv.text = tab.title
                tv.setPadding(dp(activity, 12), dp(activity, 8), dp(activity, 12), dp(activity, 4))
                cell.addView(tv, LinearLayout.LayoutParams(-2, -2))
                val mark = View(activity)
                cell.addView(mark, LinearLayout.LayoutParams(dp(activity, 16), dp(activity, 2)))
                labels.add(tv)
                marks.add(mark)
                // The index is set before restyling because both style functions read it back from
                // box.tag; the tab's content is then loaded in a coroutine, and only when the
                // activity is a LifecycleOwner.
                cell.setOnClickListener {
                    selected.element = i
                    if (pill) applyPillStyles(box, activity, page, labels, up.element)
                    else applyTabStyles(page, box, page.tabStyle, activity, page.tabAlign == "center", labels, marks, up.element)
                    (activity as? LifecycleOwner)?.lifecycleScope?.launch(block = TagRenderCoroutine(body, activity, tab, i, null) as suspend CoroutineScope.() -> Unit)
                }
                // Centre alignment gives every cell zero width and weight 1, so the tabs share the
                // strip equally; otherwise each cell wraps its label.
                box.addView(cell, if (page.tabAlign == "center") LinearLayout.LayoutParams(0, -2, 1f) else LinearLayout.LayoutParams(-2, -2))
                // The same IntRef is stored on every pass; selectedIndex reads it from here.
                box.tag = selected
            }
            val strip = HorizontalScrollView(activity)
            strip.isHorizontalScrollBarEnabled = false
            // Fill-viewport lets the weighted cells stretch across the full width when they fit on
            // screen.
            strip.isFillViewport = true
            strip.addView(box)
            container.addView(strip, LinearLayout.LayoutParams(-1, -2))
            container.addView(body, LinearLayout.LayoutParams(-1, -2))
            // Styles start with up = false because the page opens at its top; the scroll listener
            // matches the style, pill or underline.
            if (pill) {
                applyPillStyles(box, activity, page, labels, false)
                scroll.setOnScrollChangeListener(ScrollToggleListener(activity, up, box, page, labels))
            } else {
                applyTabStyles(page, box, page.tabStyle, activity, page.tabAlign == "center", labels, marks, false)
                scroll.setOnScrollChangeListener(PageScrollListener(activity, up, page, box, page.tabStyle, page.tabAlign == "center", labels, marks))
            }
            // The selected tab's blocks are rendered once up front at depth index + 1; e.g. a
            // default tab matching the third entry gives index 2 and depth 3.
            renderBlocks(activity, body, tabs[selected.element].blocks, selected.element + 1)
        }
        // The page's own blocks follow below the strip and the tab body at depth 0; with no tabs
        // this is the only content.
        renderBlocks(activity, container, page.withoutPopupBlocks(), 0)
    }

    /**
     * A missing tag, or a tag that is not an IntRef, counts as index 0.
     */
    private fun selectedIndex(box: LinearLayout): Int = (box.tag as? kotlin.jvm.internal.Ref.IntRef)?.element ?: 0

    /** 分段条样式：页面顶部用页面颜色，滚动离开顶部（[up]）后用滚动颜色；选中项加下划线。 */
    @JvmStatic
    fun applyTabStyles(page: DiyPage, box: LinearLayout, style: String?, ctx: Context, center: Boolean, labels: ArrayList<*>,
                       marks: ArrayList<*>, up: Boolean) {
        // Unset colours fall back to transparent for the strip, dark grey for normal labels and
        // black for the selected one.
        val sel = selectedIndex(box)
        box.setBackgroundColor(color(if (up) page.scrollGroupBg else page.groupBg, Color.TRANSPARENT))
        val normal = color(if (up) page.scrollTextColor else page.textColor, Color.DKGRAY)
        val on = color(if (up) page.scrollSelTextColor else page.selTextColor, Color.BLACK)
        labels.forEachIndexed { i, l ->
            val tv = l as TextView
            tv.setTextColor(if (i == sel) on else normal)
            tv.paint.isFakeBoldText = i == sel
            tv.invalidate()
        }
        // Only the selected mark is coloured, and not at all in the "plain" style; the other marks
        // are transparent, so they still take up space.
        marks.forEachIndexed { i, m ->
            (m as View).setBackgroundColor(if (i == sel && style != "plain") on else Color.TRANSPARENT)
        }
        box.gravity = if (center) Gravity.CENTER else Gravity.START
    }

    /** 胶囊样式的分段：选中项填色。 */
    @JvmStatic
    fun applyPillStyles(box: LinearLayout, ctx: Context, page: DiyPage, labels: ArrayList<*>, up: Boolean) {
        // Same colour choice as applyTabStyles, except the selected text defaults to white.
        val sel = selectedIndex(box)
        box.setBackgroundColor(color(if (up) page.scrollGroupBg else page.groupBg, Color.TRANSPARENT))
        val normal = color(if (up) page.scrollTextColor else page.textColor, Color.DKGRAY)
        val on = color(if (up) page.scrollSelTextColor else page.selTextColor, Color.WHITE)
        labels.forEachIndexed { i, l ->
            val tv = l as TextView
            tv.setTextColor(if (i == sel) on else normal)
            // The selected label is drawn on a rounded fill with a 14 dp radius, coloured with the
            // normal text colour; the other labels get no background.
            tv.background = if (i == sel) GradientDrawable().apply {
                setColor(normal)
                cornerRadius = dp(ctx, 14).toFloat()
            } else null
        }
    }

    /** 块内分段（tabs 模块）：记下选中序号，重设标签样式，把该分段的块放进 [layout]。 */
    @JvmStatic
    fun selectTab(mode: Int, index: Int, activity: Activity, host: Activity, layout: LinearLayout, title: String?,
                  tabs: ArrayList<*>, labels: ArrayList<*>, marks: ArrayList<*>, selected: kotlin.jvm.internal.Ref.IntRef) {
        // The caller's IntRef is updated so that CourseListTask and later clicks see the new
        // index.
        selected.element = index
        labels.forEachIndexed { i, l -> (l as TextView).paint.isFakeBoldText = i == index; l.invalidate() }
        // INVISIBLE rather than GONE keeps each mark's space, so the labels do not shift when the
        // selection moves.
        marks.forEachIndexed { i, m -> (m as View).visibility = if (i == index) View.VISIBLE else View.INVISIBLE }
        layout.removeAllViews()
        // An index outside the list, or an entry that is not a DiyTab, leaves the body empty.
        val tab = tabs.getOrNull(index) as? DiyTab ?: return
        // A tab that names a page (pkey) and brings no blocks shows that page's blocks (loadTabPosts).
        if (tab.blocks.isEmpty() && tab.pkey.isNotBlank()) {
            (host as? LifecycleOwner)?.lifecycleScope?.launch { loadTabPosts(tab, selected, index, layout, activity, host, mode) }
        } else {
            // Nested blocks render one level deeper than the tabs block that holds them.
            renderBlocks(host, layout, tab.blocks, mode + 1)
        }
    }

    /** 各模块块依次放进 [container]；[depth] 为分段层级（0 为页面本身）。 */
    fun renderBlocks(activity: Activity, container: LinearLayout, blocks: List<*>, depth: Int) {
        // Entries that are not DiyBlock are skipped. Each block gets a card with its style's
        // padding, background colour (white by default), corner radius and a top margin of the
        // style's gap, all in dp.
        for (block in blocks.filterIsInstance<DiyBlock>()) {
            val card = LinearLayout(activity)
            card.orientation = LinearLayout.VERTICAL
            val st = block.style
            val pad = dp(activity, st.padding)
            card.setPadding(pad, pad, pad, pad)
            card.background = GradientDrawable().apply {
                setColor(color(st.bg, Color.WHITE))
                cornerRadius = dp(activity, st.radius).toFloat()
            }
            val lp = LinearLayout.LayoutParams(-1, -2)
            lp.topMargin = dp(activity, st.gap)
            container.addView(card, lp)
            // search and title blocks show their title in their own view, so they get no separate
            // heading.
            if (block.title.isNotBlank() && block.module != "search" && block.module != "title") {
                val head = newTextView(activity, 16, color(st.textColor, Color.BLACK), true)
                head.text = block.title
                head.setOnClickListener(LinkClickListener2(activity, block))
                card.addView(head)
            }
            // Null when the activity is not a LifecycleOwner; then post_list and circle blocks
            // launch nothing and keep an empty card.
            val scope = (activity as? LifecycleOwner)?.lifecycleScope
            // grid and nav draw the tiles in a nested vertical layout with 4 columns unless the
            // style sets more than 0, 40 dp icons and 4 dp row gaps; a text colour of 0 lets the
            // grid use its own default. Any module not listed here falls through to
            // renderBlockItems, one row per item unless the "skin" value is "plain", which gives
            // the two-column card layout.
            when (block.module) {
                "search" -> {
                    val tv = newTextView(activity, 14, Color.GRAY, false)
                    // The placeholder comes from the block data, then the title, then "搜索".
                    tv.text = block.getString("placeholder", block.title.ifBlank { "搜索" })
                    tv.setPadding(dp(activity, 12), dp(activity, 8), dp(activity, 12), dp(activity, 8))
                    tv.setOnClickListener(LinkClickListener2(block, activity))
                    card.addView(tv, LinearLayout.LayoutParams(-1, -2))
                }
                "title" -> {
                    // A text size of 0 or less falls back to 16 sp.
                    val tv = newTextView(activity, if (st.textSize > 0) st.textSize else 16, color(st.textColor, Color.BLACK), true)
                    tv.text = block.title
                    tv.setOnClickListener(LinkClickListener2(activity, block))
                    card.addView(tv)
                }
                "grid", "nav" -> addGridRowsSimple(activity,
                    LinearLayout(activity).also { it.orientation = LinearLayout.VERTICAL; card.addView(it, LinearLayout.LayoutParams(-1, -2)) },
                    block.tiles, if (st.cols > 0) st.cols else 4, 40, 4,
                    color(st.textColor, 0), ActivityActions(activity, 9))
                "banner", "slide" -> {
                    val list = RecyclerView(activity)
                    list.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                    val items = ArrayList<JSONObject>()
                    // Non-object entries in data.items are skipped; missing data gives an empty
                    // list.
                    val arr = block.data?.optJSONArray("items")
                    for (i in 0 until (arr?.length() ?: 0)) arr?.optJSONObject(i)?.let { items.add(it) }
                    // The same "height" value (default 150 dp) is passed to the adapter and used
                    // as the list's own height.
                    list.adapter = JsonItemAdapter(items, block.getInt("height", 150), activity, st, block.module == "slide",
                        handOn(scope), activity)
                    card.addView(list, LinearLayout.LayoutParams(-1, dp(activity, block.getInt("height", 150))))
                }
                "video" -> {
                    val frame = FrameLayout(activity)
                    // The frame starts as a cover image whose click hands the URL and the height
                    // (default 200 dp) to LinkClickListener.
                    val h = block.getInt("height", 200)
                    val cover = ImageView(activity)
                    cover.scaleType = ImageView.ScaleType.CENTER_CROP
                    ImageLoader.display(cover, block.getString("cover", ""))
                    frame.addView(cover, FrameLayout.LayoutParams(-1, -1))
                    frame.setOnClickListener(LinkClickListener(activity, frame, block.getString("url", ""), h, 0))
                    card.addView(frame, LinearLayout.LayoutParams(-1, dp(activity, h)))
                }
                "post_list" -> scope?.launch {
                    // Query, sort, kind and num come from the block data, defaulting to "", 0, ""
                    // and 0.
                    loadListSection(block.getString("query", ""), block.getInt("sort", 0), block.getString("kind", ""), card,
                        block.getInt("num", 0), activity, activity, block)
                }
                "circle" -> scope?.launch { CircleListLoader(block, card, activity).load() }
                "tabs" -> {
                    // Each entry of data.tabs becomes a DiyTab; every nested block takes this
                    // block's style st, and non-object entries are skipped.
                    val tabs = ArrayList<DiyTab>()
                    val arr = block.data?.optJSONArray("tabs")
                    for (i in 0 until (arr?.length() ?: 0)) {
                        val t = arr?.optJSONObject(i) ?: continue
                        val sub = ArrayList<DiyBlock>()
                        val ba = t.optJSONArray("blocks")
                        for (k in 0 until (ba?.length() ?: 0)) ba?.optJSONObject(k)?.let { b ->
                            sub.add(DiyBlock(b.optInt("id"), b.optString("module"), b.optString("name"), b.optString("title"),
                                b.optString("render"), st, b.optJSONObject("data")))
                        }
                        tabs.add(DiyTab(t.optString("pkey"), t.optString("title"), t.optString("color"), sub))
                    }
                    val row = LinearLayout(activity)
                    row.orientation = LinearLayout.HORIZONTAL
                    val body = LinearLayout(activity)
                    body.orientation = LinearLayout.VERTICAL
                    val labels = ArrayList<TextView>()
                    val marks = ArrayList<View>()
                    // One IntRef is shared by every cell's CourseListTask and by selectTab, so the
                    // tabs block always has a single current index.
                    val selected = kotlin.jvm.internal.Ref.IntRef()
                    tabs.forEachIndexed { i, t ->
                        val cell = LinearLayout(activity)
                        cell.orientation = LinearLayout.VERTICAL
                        cell.gravity = Gravity.CENTER_HORIZONTAL
                        val tv = newTextView(activity, 14, color(t.color, Color.BLACK), false)
                        tv.text = t.title
                        tv.setPadding(dp(activity, 10), dp(activity, 6), dp(activity, 10), dp(activity, 4))
                        cell.addView(tv, LinearLayout.LayoutParams(-2, -2))
                        val mark = View(activity)
                        mark.setBackgroundColor(color(t.color, Color.BLACK))
                        cell.addView(mark, LinearLayout.LayoutParams(dp(activity, 16), dp(activity, 2)))
                        labels.add(tv)
                        marks.add(mark)
                        // Each cell gets its own task holding its index i; depth passes on to
                        // nested blocks.
                        val task = CourseListTask(i, depth, activity, activity, body, block.title, tabs, labels, marks, selected)
                        cell.setOnClickListener { task.invoke() }
                        row.addView(cell)
                    }
                    card.addView(row)
                    card.addView(body, LinearLayout.LayoutParams(-1, -2))
                    // The first tab is shown at once; with no tabs the body stays empty.
                    if (tabs.isNotEmpty()) selectTab(depth, 0, activity, activity, body, block.title, tabs, labels, marks, selected)
                }
                else -> renderBlockItems(activity, card, block, block.rows.filterIsInstance<DiyLineItem>(),
                    block.getString("skin", "") != "plain", ResultHandlerAction(activity, block, 1))
            }
        }
    }

    /** 横向可滚动的分段条：[selected] 加粗，点按时回调序号。 */
    @JvmStatic
    fun buildTabStrip(activity: Activity, labels: ArrayList<*>, selected: Int, onSelect: Function1<*, *>): HorizontalScrollView {
        // The callback is cast without a check and called with the tapped index as an Int.
        @Suppress("UNCHECKED_CAST") val pick = onSelect as (Any?) -> Any?
        val strip = HorizontalScrollView(activity)
        strip.isHorizontalScrollBarEnabled = false
        val row = LinearLayout(activity)
        row.orientation = LinearLayout.HORIZONTAL
        val views = ArrayList<TextView>()
        // The click handler restyles every view in views; all labels are added by the time a tap
        // can happen, so the whole row is updated.
        labels.forEachIndexed { i, label ->
            val tv = newTextView(activity, 14, if (i == selected) Color.BLACK else Color.GRAY, i == selected)
            tv.text = label?.toString()
            tv.setPadding(dp(activity, 12), dp(activity, 8), dp(activity, 12), dp(activity, 8))
            tv.setOnClickListener {
                views.forEachIndexed { k, v ->
                    v.setTextColor(if (k == i) Color.BLACK else Color.GRAY)
                    v.paint.isFakeBoldText = k == i
                    v.invalidate()
                }
                pick(i)
            }
            views.add(tv)
            row.addView(tv)
        }
        strip.addView(row)
        return strip
    }

    // ---------------------------------------------------------------- cells and rows

    /** 图标格子：每行 [cols] 个，图标 [iconDp] dp，行距 [gapDp] dp；[textColor] 为 0 时用默认色。 */
    @JvmStatic
    fun addGridRowsSimple(ctx: Context, container: ViewGroup, items: List<*>, cols: Int, iconDp: Int, gapDp: Int, textColor: Int,
                          onClick: Function1<GridItem, *>) {
        // The container is cleared first, so calling this again replaces the grid rather than
        // adding to it.
        container.removeAllViews()
        val cells = items.filterIsInstance<GridItem>()
        // A column count of 0 or less falls back to 4.
        val n = if (cols > 0) cols else 4
        var row: LinearLayout? = null
        cells.forEachIndexed { i, item ->
            if (i % n == 0) {
                row = LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL }
                val lp = LinearLayout.LayoutParams(-1, -2)
                lp.topMargin = dp(ctx, gapDp)
                container.addView(row, lp)
            }
            val cell = LinearLayout(ctx)
            cell.orientation = LinearLayout.VERTICAL
            cell.gravity = Gravity.CENTER_HORIZONTAL
            val frame = FrameLayout(ctx)
            val iv = ImageView(ctx)
            // The icon URL falls back to the item's image when the icon is blank.
            ImageLoader.display(iv, item.icon.ifBlank { item.image })
            val s = dp(ctx, iconDp)
            frame.addView(iv, FrameLayout.LayoutParams(s, s))
            // A non-blank badge is drawn as a small red rounded label at the icon's top-right
            // corner.
            if (item.badge.isNotBlank()) {
                val b = newTextView(ctx, 10, Color.WHITE, false)
                b.text = item.badge
                b.background = GradientDrawable().apply { setColor(Color.RED); cornerRadius = dp(ctx, 8).toFloat() }
                b.setPadding(dp(ctx, 4), 0, dp(ctx, 4), 0)
                frame.addView(b, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
            }
            cell.addView(frame)
            val tv = newTextView(ctx, 12, if (textColor != 0) textColor else Color.DKGRAY, false)
            tv.text = item.title
            tv.isSingleLine = true
            tv.gravity = Gravity.CENTER
            cell.addView(tv, LinearLayout.LayoutParams(-1, -2))
            cell.setOnClickListener { onClick.invoke(item) }
            // Every cell has weight 1, so the cells in a row share its width equally.
            row?.addView(cell, LinearLayout.LayoutParams(0, -2, 1f))
        }
        // Empty weighted spacers fill the last row so its cells keep the same width as the others;
        // e.g. 10 items in 4 columns gives (4 - 2) % 4 = 2 spacers, while 8 items gives 0.
        val rest = if (cells.isEmpty()) 0 else (n - cells.size % n) % n
        repeat(rest) { row?.addView(View(ctx), LinearLayout.LayoutParams(0, 1, 1f)) }
    }

    /** The same grid, whose click also gets the cell's position among the grid items. */
    @JvmStatic
    fun addGridRowsSimple(ctx: Context, container: ViewGroup, items: List<*>, cols: Int, iconDp: Int, gapDp: Int, textColor: Int,
                          onClick: (GridItem, Int) -> Any?) {
        val cells = items.filterIsInstance<GridItem>()
        // The position is found by identity (===) among the GridItem entries, so equal but
        // separate items still report their own index; the same object listed twice reports its
        // first position.
        addGridRowsSimple(ctx, container, items, cols, iconDp, gapDp, textColor) { item: GridItem ->
            onClick(item, cells.indexOfFirst { it === item })
        }
    }

    /** 列表块：[listStyle] 为真时每项一行（图、标题、副标题、附注），否则每项为图在上的卡片，两列。 */
    @JvmStatic
    fun renderBlockItems(host: Activity, container: LinearLayout, block: DiyBlock, items: List<DiyLineItem>,
                         listStyle: Boolean = true, onItemClick: Function1<*, *>) {
        // The callback is cast without a check and receives the DiyLineItem.
        @Suppress("UNCHECKED_CAST") val click = onItemClick as (Any?) -> Any?
        val cols = if (listStyle) 1 else 2
        var row: LinearLayout? = null
        items.forEachIndexed { i, item ->
            if (i % cols == 0) {
                row = LinearLayout(host).apply { orientation = LinearLayout.HORIZONTAL }
                container.addView(row, LinearLayout.LayoutParams(-1, -2))
            }
            val cell = LinearLayout(host)
            cell.orientation = if (listStyle) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
            cell.setPadding(0, dp(host, 6), 0, dp(host, 6))
            // The item background is set only when given; an unparsable value becomes transparent.
            if (item.background.isNotBlank()) cell.setBackgroundColor(color(item.background, Color.TRANSPARENT))
            if (item.image.isNotBlank()) {
                val iv = ImageView(host)
                iv.scaleType = ImageView.ScaleType.CENTER_CROP
                ImageLoader.display(iv, item.image)
                cell.addView(iv, if (listStyle) LinearLayout.LayoutParams(dp(host, 72), dp(host, 54))
                else LinearLayout.LayoutParams(-1, dp(host, 96)))
            }
            val texts = LinearLayout(host)
            texts.orientation = LinearLayout.VERTICAL
            texts.setPadding(dp(host, 8), 0, dp(host, 4), 0)
            val t = newTextView(host, 15, Color.BLACK, false)
            // A non-blank badge is put in front of the title, separated by a space.
            t.text = if (item.badge.isBlank()) item.title else item.badge + " " + item.title
            t.maxLines = 2
            texts.addView(t)
            // Only a subtitle or meta that is non-null and non-blank gets a line, so a row can
            // have one, two or three lines of text.
            for (s in listOf(item.subtitle, item.meta).filter { !it.isNullOrBlank() }) {
                val v = newTextView(host, 12, Color.GRAY, false)
                v.text = s
                v.isSingleLine = true
                texts.addView(v)
            }
            // In list style the text block takes the width left beside the image through weight;
            // in card style it fills the cell's width.
            cell.addView(texts, LinearLayout.LayoutParams(if (listStyle) 0 else -1, -2, 1f))
            cell.setOnClickListener { click(item) }
            row?.addView(cell, LinearLayout.LayoutParams(0, -2, 1f))
        }
        // An odd count in two-column mode adds one spacer so the last card stays half width; e.g.
        // 5 items leaves 5 % 2 = 1.
        if (items.size % cols != 0) row?.addView(View(host), LinearLayout.LayoutParams(0, 1, 1f))
    }

    /** 打开一项：有跳转（isBlank 为假，即不全空）时按跳转，有网址时按网址，否则按模块类型打开详情。 */
    @JvmStatic
    fun openItem(activity: Activity, module: String?, item: DiyLineItem) {
        val link = item.link
        // The order decides the target: a non-blank link first, then a non-blank URL, then a
        // detail page opened by id.
        when {
            link != null && !link.isBlank() -> NavHelper.openRouteLink(activity, link, item.title)
            // The type is the module with any "_list" suffix removed, e.g. "post_list" becomes
            // "post"; a null module gives "".
            !item.url.isNullOrBlank() -> UrlRouter.openUrl(activity, item.url)
            else -> AppUi.openDetailByType(activity, item.id, module.orEmpty().removeSuffix("_list"))
        }
    }

    /** 广告 / 轮播格：一张图，点按打开其链接。 */
    @JvmStatic
    fun createAdView(activity: Activity, settings: DiyStyle, slide: Boolean, scope: LifecycleCoroutineScope?, host: Activity,
                     item: JSONObject, heightDp: Int): View {
        val iv = ImageView(activity)
        iv.scaleType = ImageView.ScaleType.CENTER_CROP
        // A slide spans the full screen width; otherwise the image is twice as wide as it is high,
        // e.g. heightDp 150 gives 300 dp by 150 dp.
        iv.layoutParams = ViewGroup.LayoutParams(if (slide) activity.resources.displayMetrics.widthPixels else dp(activity, heightDp * 2),
            dp(activity, heightDp))
        if (settings.radius > 0) iv.clipToOutline = true
        // The image URL is read from "image", falling back to "img".
        ImageLoader.display(iv, item.optString("image", item.optString("img")))
        val url = item.optString("url")
        // A tap does nothing when the item has no URL.
        iv.setOnClickListener { if (url.isNotBlank()) UrlRouter.openUrl(host, url) }
        return iv
    }

    /** 视频块：点按封面后在 [frame] 中播放 [url]；[heightDp] 为播放区高度。 */
    @JvmStatic
    fun loadMedia(activity: Activity, frame: FrameLayout, url: String, heightDp: Int) {
        // A blank URL leaves the cover and its click listener in place.
        if (url.isBlank()) return
        // The cover and its listener are removed, so the frame now holds only the player and a
        // second tap cannot start another.
        frame.removeAllViews()
        frame.setOnClickListener(null)
        val video = VideoView(activity)
        video.setVideoURI(Uri.parse(url))
        frame.addView(video, FrameLayout.LayoutParams(-1, dp(activity, heightDp), Gravity.CENTER))
        // Playback starts only once the video is prepared.
        video.setOnPreparedListener { it.start() }
    }

    /** 商品格：图、标题、价格，宽 [width] 像素。 */
    fun buildGoodsView(ctx: Context, goods: Goods2, style: DiyStyle, width: Int): View {
        val box = LinearLayout(ctx)
        box.orientation = LinearLayout.VERTICAL
        box.background = GradientDrawable().apply {
            setColor(color(style.bg, Color.WHITE))
            cornerRadius = dp(ctx, style.radius).toFloat()
        }
        val iv = ImageView(ctx)
        iv.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoader.display(iv, goods.image)
        // The image is a square of width pixels; the caller passes pixels, not dp.
        box.addView(iv, LinearLayout.LayoutParams(width, width))
        val t = newTextView(ctx, 14, color(style.textColor, Color.BLACK), false)
        t.text = goods.title
        t.maxLines = 2
        t.setPadding(dp(ctx, 6), dp(ctx, 4), dp(ctx, 6), 0)
        box.addView(t)
        val p = newTextView(ctx, 15, Color.RED, true)
        // The price is shown as given, with a "¥" in front.
        p.text = "¥" + goods.price
        p.setPadding(dp(ctx, 6), dp(ctx, 2), dp(ctx, 6), dp(ctx, 6))
        box.addView(p)
        return box
    }

    // ---------------------------------------------------------------- local info rows

    /** The names of a local row's actions by the index NavHelper.bindPostItem hands on (0 点赞, 1 电话, 2 评论). */
    val localActions = listOf("praise", "tel", "comment")

    /** 同城信息行：绑定内容与点赞、电话、评论操作；[expanded] 记着展开全文的条目。 */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun setupActions(activity: Activity, b: ItemLocalBinding, item: FeedItem, st: LocalStyle, expanded: MutableSet<*>) {
        // localActions maps the action index from NavHelper.bindPostItem to a name: 0 is "praise",
        // 1 is "tel", 2 is "comment"; any other index would throw. expanded is cast to a set of
        // strings without a check and passed along with the item-open, action and pin-input
        // callbacks.
        NavHelper.bindPostItem(b, item, st, expanded as Set<String>,
            { UrlRouter.openFeedItem(activity, item) },
            { i -> ActionHandler(activity, b, item, expanded, st, 1).invoke(localActions[i]) },
            { PinInputAction(expanded as java.io.Serializable, item, activity, b, st, 0).invoke() })
    }

    /**
     * Another name for setupActions with the same arguments.
     */
    @JvmStatic
    fun bindLocalItem(activity: Activity, b: ItemLocalBinding, item: FeedItem, st: LocalStyle, expanded: MutableSet<*>) =
        setupActions(activity, b, item, st, expanded)
}
