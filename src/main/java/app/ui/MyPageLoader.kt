/*
 * Fetches one page of "my page" data for MyPageActivity and renders it into that activity's
 * binding. Paging, tab, total and empty-state values are written back into the activity's own
 * fields. load first awaits the network call. On failure it unwinds the loading state and returns.
 * On success it fills the title, tab chips, stat cells, note, list rows and bottom actions in that
 * order, then calls updateFooter. Rows render incrementally: the activity's rowIndex counts the
 * items that already have views, so a non-refresh call inflates only the newly appended rows.
 */
package app.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import app.api.ApiException
import app.api.ImageLoader
import app.api.ThemeColors
import app.model.MyPage
import cn.velbedex.R
import cn.velbedex.ui.LoginActivity
import cn.velbedex.ui.MyPageActivity
import java.util.concurrent.CancellationException
import app.model.MyPageCell
import app.model.MyPageLine
import app.model.MyPageRow
import app.model.MyPageTab
import app.model.PageButton
import app.ui.ViewUtils.bindImageGrid
import app.ui.ViewUtils.parseHexColor
import cn.velbedex.ui.ImageViewerActivity

/**
 * Lets code in this file call dpToPx(6) on the activity, delegating to ViewUtils with the activity
 * as context.
 */
private fun MyPageActivity.dpToPx(value: Int): Int = ViewUtils.dpToPx(this, value)

/**
 * 我的页加载与渲染:拉取数据后更新标题、Tab、统计格、说明、列表行与底部操作;
 * 失败时回退页码并按错误类型提示。状态字段留在 MyPageActivity。
 */
internal class MyPageLoader(
    private val activity: MyPageActivity,
    private val reset: Int,
) {
    // reset is passed to fetchMyPage and also acts as the refresh flag: only the value 1 clears
    // the list, and any other value appends.
    suspend fun load() {
        val a = activity
        val b = a.binding
        // Every fetch exception ends in a return, so the rendering below runs only with a fetched
        // page.
        val p: MyPage = try {
            ApiClient.fetchMyPage(reset, a.key, a.userId, a.tabName)
        } catch (e: Exception) {
            // Loading state is cleared before the cancellation check, so a cancelled fetch still
            // hides the progress bar and the pull-to-refresh indicator.
            a.loading = false
            UrlRouter.setVisible(b.progress, false)
            b.refresh.isRefreshing = false
            // Rolls the page back so the next load asks for the same page again, e.g. a failed
            // page 3 leaves page at 2; page 1 is never lowered.
            if (a.page > 1) a.page -= 1 // 加载失败:页码回退
            // Cancellation returns quietly, with no toast and no change to the empty text.
            if (e is CancellationException) return
            val items = a.items
            when (e) {
                is ApiException -> when {
                    // 未登录:提示后前往登录页
                    e.code == 401 -> {
                        // A 401 sends the user to login and closes this screen, so nothing further
                        // is rendered.
                        UrlRouter.showToast(a, "请先登录")
                        a.startActivity(Intent(a, LoginActivity::class.java))
                        a.finish()
                    }
                    else -> {
                        val data = e.data
                        // The URL comes from the error payload, falling back to fallbackUrl, which
                        // each successful load may replace with the page's webUrl.
                        var url = data.optString("url")
                        if (url.isBlank()) url = a.fallbackUrl
                        // The web fallback applies only when no rows are held yet; with rows
                        // already on screen, a 404 just shows its message.
                        if (e.code == 404 && !url.isBlank() && items.isEmpty()) {
                            // 404 且列表为空:改用网页打开
                            UrlRouter.openRawUrl(a, url, a.pageTitle)
                            a.finish()
                            return
                        }
                        val msg = e.message
                        // 列表为空时用错误信息作空态文案
                        if (items.isEmpty()) a.emptyText = if (msg.isBlank()) "暂时无法打开" else msg
                        // Called after emptyText changes so the footer shows the new text.
                        a.updateFooter()
                        UrlRouter.showToast(a, msg)
                    }
                }
                else -> {
                    // Non-API failures such as network errors use fixed texts instead of a server
                    // message.
                    if (items.isEmpty()) a.emptyText = "加载失败，请下拉重试"
                    a.updateFooter()
                    UrlRouter.showToast(a, "加载失败，请检查网络")
                }
            }
            return
        }
        a.loading = false
        // Loading is cleared even when the activity is finishing, but its views are then left
        // untouched.
        if (a.isFinishing) return
        UrlRouter.setVisible(b.progress, false)
        b.refresh.isRefreshing = false

        val isRefresh = reset == 1

        // —— 标题/品牌色/操作按钮/外链兜底/Tab/总数/空态/页码 ——
        if (!p.color.isBlank())
            // An unparsable color falls back to the brand color; accentColor then tints the
            // selected chip, row tags and default row values.
            a.accentColor = parseHexColor(p.color, a.getColor(R.color.brand))
        // The server title wins; when both it and pageTitle are blank, the toolbar keeps its
        // current text.
        val title = p.title.ifBlank { a.pageTitle }
        if (!title.isBlank()) (b.topBar as app.ui.binding.ToolbarBinding).title.text = title
        // 右上操作按钮默认隐藏
        UrlRouter.setVisible((b.topBar as app.ui.binding.ToolbarBinding).btnAction, false)
        if (!p.webUrl.isBlank()) a.fallbackUrl = p.webUrl

        a.records = p.tabs as List<MyPageTab>
        // A blank tab keeps the current tabName, so chip selection below compares against the
        // previous key.
        if (!p.tab.isBlank()) a.tabName = p.tab
        a.emptyText = p.empty.ifBlank { "暂无数据" }
        a.total = p.total
        // A pageNo of 0 or less keeps the client's own page counter.
        if (p.pageNo > 0) a.page = p.pageNo

        // —— Tab 药丸(选中=品牌色填充白字) ——
        b.tabRow.removeAllViews()
        // With fewer than two tabs the strip is hidden and no chips are inflated.
        if (a.records.size < 2) {
            UrlRouter.setVisible(b.tabScroll, false)
        } else {
            UrlRouter.setVisible(b.tabScroll, true)
            val sub = a.getColor(R.color.g_sub)
            val bgTag = a.getColor(R.color.g_tag_bg)
            for (t in a.records as List<MyPageTab>) {
                // A chip is selected by key equality; if tabName matches no key, no chip is
                // selected.
                val sel = t.key == a.tabName
                val chip = LayoutInflater.from(a).inflate(
                    R.layout.view_chip,
                    b.tabRow, false,
                ) as TextView
                // E.g. name "A" with count 5 gives "A 5"; a count of 0 shows the name alone.
                val text = t.name + if (t.count > 0) " ${t.count}" else ""
                chip.text = text
                chip.gravity = android.view.Gravity.CENTER
                chip.isSingleLine = true
                chip.isSelected = sel
                chip.setTextColor(if (sel) Color.WHITE else sub)
                chip.backgroundTintList = ColorStateList.valueOf(if (sel) a.accentColor else bgTag)
                chip.setOnClickListener {
                    // Switching tabs stores the key and reloads from page 1, which is a refresh.
                    a.tabName = t.key
                    a.loadPage(1)
                }
                b.tabRow.addView(chip, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    marginEnd = a.dpToPx(6)
                })
            }
        }

        // —— 顶部统计格 ——
        b.cellRow.removeAllViews()
        // Stat cells are rebuilt on every load, append loads included.
        UrlRouter.setVisible(b.cellRow, !p.cells.isEmpty())
        val inflater = LayoutInflater.from(a)
        for (cell in p.cells as List<MyPageCell>) {
            val cellView = inflater.inflate(R.layout.view_my_cell, b.cellRow, false)
            val cellLabel = requireChild<TextView>(cellView, R.id.myCellLabel)
            val cellSub = requireChild<TextView>(cellView, R.id.myCellSub)
            val cellValue = requireChild<TextView>(cellView, R.id.myCellValue)
            cellValue.text = cell.value
            cellLabel.text = cell.label
            cellSub.text = cell.sub
            UrlRouter.setVisible(cellSub, !cell.sub.isBlank())
            cellView.setOnClickListener { a.onCellClick(cell) }
            b.cellRow.addView(cellView)
        }

        // —— 顶部说明 ——
        b.note.text = p.note
        UrlRouter.setVisible(b.note, !p.note.isBlank())

        // —— 列表(刷新时清空重建,否则只追加渲染新行) ——
        val list = a.items as ArrayList<MyPageRow>
        // The data list, container views and rowIndex are reset together, because rowIndex must
        // equal the number of rendered rows.
        if (isRefresh) {
            list.clear()
            b.listContainer.removeAllViews()
            a.rowIndex = 0
        }
        // New rows are appended and then rendered from rowIndex onward, e.g. with 20 shown and 20
        // fetched, indices 20 to 39 are inflated.
        list.addAll(p.rows as List<MyPageRow>)
        while (a.rowIndex < list.size) {
            val row = list[a.rowIndex]
            // True only when this row and the previous one are both kind "row"; the first item
            // never qualifies.
            val sameTo = a.rowIndex > 0 && row.kind == "row" && list[a.rowIndex - 1].kind == "row"
            val view = a.layoutInflater.inflate(R.layout.item_my_page, b.listContainer, false)
            val authorView = requireChild<TextView>(view, R.id.mpAuthor)
            val avatarView = requireChild<ImageView>(view, R.id.mpAvatar)
            val badgeView = requireChild<TextView>(view, R.id.mpBadge)
            val btnsView = requireChild<LinearLayout>(view, R.id.mpBtns)
            val cardView = requireChild<LinearLayout>(view, R.id.mpCard)
            val footView = requireChild<LinearLayout>(view, R.id.mpFoot)
            val lineView = requireChild<View>(view, R.id.mpLine)
            val linesView = requireChild<LinearLayout>(view, R.id.mpLines)
            val picsView = requireChild<LinearLayout>(view, R.id.mpPics)
            val statusView = requireChild<TextView>(view, R.id.mpStatus)
            val subView = requireChild<TextView>(view, R.id.mpSub)
            val tagView = requireChild<TextView>(view, R.id.mpTag)
            val textView = requireChild<TextView>(view, R.id.mpText)
            val timeView = requireChild<TextView>(view, R.id.mpTime)
            val titleView = requireChild<TextView>(view, R.id.mpTitle)
            val valueView = requireChild<TextView>(view, R.id.mpValue)
            val value2View = requireChild<TextView>(view, R.id.mpValue2)
            // Any kind other than "row" is treated as a card.
            val isCard = row.kind != "row"
            ThemeColors.applyThemeTints(view)
            // 卡片顶距:本条与上一条都是 row 时不留,否则留 8dp
            val lp = cardView.layoutParams as? LinearLayout.LayoutParams
            if (lp != null) {
                lp.topMargin = if (sameTo) 0 else a.dpToPx(8)
                cardView.layoutParams = lp
            }
            // 内边距:非 row 的卡片底部多留一些
            cardView.setPadding(
                a.dpToPx(12),
                a.dpToPx(11),
                a.dpToPx(12),
                a.dpToPx(if (isCard) 13 else 11),
            )
            // 分隔线:仅 row 显示
            UrlRouter.setVisible(lineView, !isCard)
            titleView.text = row.title
            UrlRouter.setVisible(titleView, !row.title.isBlank())
            tagView.text = row.tag
            UrlRouter.setVisible(tagView, !row.tag.isBlank())
            tagView.setTextColor(a.accentColor)
            badgeView.text = row.badge
            UrlRouter.setVisible(badgeView, !row.badge.isBlank())
            subView.text = row.sub
            UrlRouter.setVisible(subView, !row.sub.isBlank())
            textView.text = row.text
            UrlRouter.setVisible(textView, !row.text.isBlank())
            // The avatar view also shows when only an author name exists; an image is loaded only
            // when a URL is present.
            val hasAvatar = !row.avatar.isBlank() || !row.author.isBlank()
            UrlRouter.setVisible(avatarView, hasAvatar)
            if (hasAvatar && !row.avatar.isBlank()) ImageLoader.display(
                avatarView,
                row.avatar,
            )
            valueView.text = row.value
            UrlRouter.setVisible(valueView, !row.value.isBlank())
            // A blank row color keeps the layout's value color; an unparsable one falls back to
            // accentColor.
            if (!row.color.isBlank())
                valueView.setTextColor(parseHexColor(row.color, a.accentColor))

            // 行图片:images 为空时改用单张 image(去掉空白项)
            var imgs = row.images as List<String>
            // E.g. empty images and a blank image give an empty list to bindImageGrid.
            if (imgs.isEmpty()) imgs = listOf(row.image)
                .filter { !it.isBlank() }
            bindImageGrid(a, picsView, imgs) { idx ->
                val current = idx as Int
                // The viewer gets the whole image list plus the tapped index, so it can page
                // through all images.
                a.startActivity(Intent(a, ImageViewerActivity::class.java).apply {
                    putStringArrayListExtra(ImageViewerActivity.EXTRA_URLS, ArrayList(imgs))
                    putExtra(ImageViewerActivity.EXTRA_INDEX, current)
                })
            }

            // 多行键值:label | value,value 可自定颜色
            linesView.removeAllViews()
            UrlRouter.setVisible(linesView, !row.lines.isEmpty())
            val inflaterML = LayoutInflater.from(a)
            for (ln in row.lines as List<MyPageLine>) {
                val lineRow = inflaterML.inflate(
                    R.layout.view_my_line,
                    linesView,
                    false,
                )
                val lineLabel = requireChild<TextView>(lineRow, R.id.myLineLabel)
                val lineValue = requireChild<TextView>(lineRow, R.id.myLineValue)
                lineLabel.text = ln.label
                UrlRouter.setVisible(lineLabel, !ln.label.isBlank())
                lineValue.text = ln.value
                // Blank or unparsable line colors both end up as ink_sub.
                lineValue.setTextColor(
                    if (ln.color.isBlank()) a.getColor(R.color.ink_sub)
                    else parseHexColor(ln.color, a.getColor(R.color.ink_sub))
                )
                linesView.addView(lineRow)
            }

            authorView.text = row.author
            UrlRouter.setVisible(authorView, !row.author.isBlank())
            timeView.text = row.time
            UrlRouter.setVisible(timeView, !row.time.isBlank())
            value2View.text = row.value2
            UrlRouter.setVisible(value2View, !row.value2.isBlank())
            // 状态:含 invalidStatuses 中任一关键字的用 ink_faint,其余标红;空则隐藏
            statusView.text = row.status
            UrlRouter.setVisible(statusView, !row.status.isBlank())
            // ok is true when the status contains none of the invalidStatuses keywords.
            val ok = MyPageActivity.invalidStatuses.none { row.status.contains(it) }
            statusView.setTextColor(a.getColor(if (ok) R.color.local_red else R.color.ink_faint))
            // The footer is hidden only when author, time, value2 and status are all blank.
            UrlRouter.setVisible(
                footView,
                !(row.author.isBlank() && row.time.isBlank()
                    && row.value2.isBlank() && row.status.isBlank()),
            )
            // Row buttons are rendered as chips and route to onRowButton with this row.
            a.renderChips(btnsView, row.buttons as List<PageButton>) { a.onRowButton(row, it, false) }
            view.isClickable = !row.link.isBlank()
            view.setOnClickListener { a.onRowClick(row) }
            b.listContainer.addView(view)
            // Advanced per rendered row so the next append starts after it.
            a.rowIndex++
        }

        // hasMore is stored before updateFooter, which reads the paging state.
        a.hasMore = p.hasMore
        // The bottom action bar is rebuilt from this page's actions on every load.
        a.renderChips(b.actionBar, p.actions as List<PageButton>) { a.onRowAction(it, false) }
        a.updateFooter()
    }

    /** 按 id 取子 View,缺失时抛出与 ViewBinding 相同的异常 */
    private fun <T : View> requireChild(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
