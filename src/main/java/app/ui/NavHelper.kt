/*
 * Resolves navigation requests into screen launches and binds several list-row views. Module keys,
 * DIY links and scanned QR text come in through openModuleByKey, openRouteLink, openModule and
 * handleScanResult, and all of them reach routeByType. routeByType maps an action string, with its
 * key, label, catId, url and args map, to one screen. When it returns false, openUrlOrToast falls
 * back to the raw url or shows a "not open yet" toast. bindChips, bindPicGrid, bindFilterChips and
 * bindQzNav clear their container first, so they can be re-run on recycled views; addOrderGood
 * only appends. Shared state read here includes ApiClient.modules and the login flag in AppPrefs.
 */
package app.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import app.api.AppPrefs
import app.api.ImageLoader
import app.api.runUpdateCheck
import app.model.*
import app.model.ModItem as ModuleEntry
import app.model.ModuleList as ModuleTable
import app.model.QzNavItem as QzNav
import app.model.ShopGood as OrderGoods
import app.ui.binding.ItemLocalBinding
import cn.velbedex.R
import cn.velbedex.ui.*
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 界面跳转、扫码分发与列表项绑定的公共方法。
 */
object NavHelper {

    /**
     * Starts the rider screen with tab as the "tab" extra. Unlike the shop helpers it never adds
     * FLAG_ACTIVITY_NEW_TASK, and Android needs that flag to start an activity from a non-Activity
     * context, so ctx should be an Activity.
     */
    @JvmStatic
    fun openPtRider(ctx: Context, tab: Int) {
        val intent = Intent(ctx, PtRiderActivity::class.java)
        intent.putExtra("tab", tab)
        ctx.startActivity(intent)
    }

    fun openResumeDetail(ctx: Context, rid: Int, name: String) {
        val intent = Intent(ctx, LgResumeActivity::class.java).putExtra("rid", rid)
        intent.putExtra("name", name)
        ctx.startActivity(intent)
    }

    /**
     * Passes "id" as 0 next to "tagid" and "scope". openQzTopicByHid opens the same topic screen
     * through "hid" instead.
     */
    @JvmStatic
    fun openTopicByTag(ctx: Context, tagId: Int, scope: String, name: String) {
        ctx.startActivity(Intent(ctx, QzTopicActivity::class.java).putExtra("scope", scope).putExtra("id", 0)
            .putExtra("tagid", tagId).putExtra("name", name))
    }

    @JvmStatic
    fun openQzCreate(ctx: Context) {
        ctx.startActivity(Intent(ctx, QzCreateActivity::class.java))
    }

    @JvmStatic
    fun openQzAuthor(ctx: Context, uid: Int) {
        ctx.startActivity(Intent(ctx, QzAuthorActivity::class.java).putExtra("uid", uid))
    }

    /**
     * Both qid and name go to the owner screen as extras, with name used unchanged.
     */
    @JvmStatic
    fun openQzOwner(ctx: Context, qid: Int, name: String) {
        ctx.startActivity(Intent(ctx, QzOwnerActivity::class.java).putExtra("qid", qid).putExtra("name", name))
    }

    /**
     * NEW_TASK is added only when ctx is not an Activity, because Android requires it for starts
     * from an application or service context. From an Activity the cart opens in the current task.
     */
    @JvmStatic
    fun openScCart(ctx: Context) {
        val intent = Intent(ctx, ScCartActivity::class.java)
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    @JvmStatic
    fun openQzPost(ctx: Context, aid: Int) {
        ctx.startActivity(Intent(ctx, QzPostActivity::class.java).putExtra("aid", aid))
    }

    /**
     * Topic screen addressed by "hid". routeByType's "qz_topic" branch reaches it only with a
     * positive hid.
     */
    @JvmStatic
    fun openQzTopicByHid(ctx: Context, hid: Int, name: String) {
        ctx.startActivity(Intent(ctx, QzTopicActivity::class.java).putExtra("hid", hid).putExtra("name", name))
    }

    /**
     * Same NEW_TASK rule as openScCart, so this helper can be called with an application context.
     */
    @JvmStatic
    fun openScCats(ctx: Context) {
        val intent = Intent(ctx, ScCatsActivity::class.java)
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /**
     * A gid of zero or below returns without starting anything. Callers can therefore pass an
     * unchecked parsed id, and nothing opens for it.
     */
    @JvmStatic
    fun openScGoods(ctx: Context, gid: Int) {
        if (gid <= 0) return
        val intent = Intent(ctx, ScGoodsDetailActivity::class.java).putExtra("gid", gid)
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /**
     * type and kw go to the screen unchanged; an empty kw is still written as an extra.
     */
    @JvmStatic
    fun openSdj(ctx: Context, type: Int, kw: String) {
        val intent = Intent(ctx, SdjActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("kw", kw)
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /**
     * Opens a business detail by id with title as the "title" extra. It adds no NEW_TASK, so it
     * expects an Activity context.
     */
    @JvmStatic
    fun openShangquanDetail(ctx: Context, id: Int, title: String) {
        val intent = Intent(ctx, ShangquanDetailActivity::class.java).putExtra("id", id)
        intent.putExtra("title", title)
        ctx.startActivity(intent)
    }

    /**
     * Picks the target from the url. A blank url shows a toast. A url without "orderid=" (checked
     * case-insensitively) opens as a web page through SqNavigation.openWeb. Any other url goes to
     * AppUi.openPay with an empty fourth argument. For example, a url containing "OrderId=9" goes
     * to the pay screen, and one with only "id=9" opens as a web page.
     */
    @JvmStatic
    fun openPayOrWeb(ctx: Context, url: String, name: String) {
        if (url.isBlank()) {
            UrlRouter.showToast(ctx, "暂时无法打开支付页")
            return
        }
        if (!url.contains("orderid=", ignoreCase = true)) {
            if (url.isBlank()) UrlRouter.showToast(ctx, "暂时无法打开支付页") else SqNavigation.openWeb(ctx, url, name)
            return
        }
        // 带 orderid 的地址走支付页
        AppUi.openPay(ctx, url, name, "")
    }

    /**
     * Looks key up in the cached module table. A null ApiClient.modules is treated as
     * ModuleTable.EMPTY, so the lookup simply misses. On a miss, a key starting with "diy-" opens
     * the DIY page for the rest of the key (substring(4), so "diy-news" becomes "news"). Any other
     * miss shows a toast that includes name when name is not blank.
     */
    @JvmStatic
    fun openModuleByKey(act: Activity, key: String, name: String) {
        val entry = (ApiClient.modules ?: ModuleTable.EMPTY).findItem(key)
        if (entry != null) {
            openModule(act, entry)
        } else if (key.startsWith("diy-")) {
            ModuleUi.openDiy(act, key.substring(4), name)
        } else {
            UrlRouter.showToast(act, if (name.isBlank()) "该功能暂未开放" else "「$name」暂未开放")
        }
    }

    /**
     * Resolves a DIY link, doing nothing for a blank link. The page title falls back to link.key
     * when name is blank. Only links whose kind is "module" look up a module entry; every other
     * kind routes by its own action.
     */
    @JvmStatic
    fun openRouteLink(act: Activity, link: DiyLink, name: String) {
        if (link.isBlank()) return
        var title = name
        if (title.isBlank()) title = link.key
        val entry = if (link.kind == "module") (ApiClient.modules ?: ModuleTable.EMPTY).findItem(link.key) else null
        val action = link.action
        // 没有单独路由（或与模块配置一致且不带参数）时按模块配置打开
        val useModule = action.isBlank() || action == "web" || (action == entry?.action && link.args.isEmpty())
        // The module's own configuration wins only when an entry exists and the link has no
        // action, has action "web", or repeats the entry's action with no args. A module link with
        // action "web" therefore opens the module even if it carries args. In every other case the
        // entry is ignored and the link's action and args are routed.
        if (entry != null && useModule) {
            openModule(act, entry)
            return
        }
        // A missing or non-numeric catid becomes 0. routeByType reads catId only for "city",
        // "aljtc" and as the fallback in "posttype".
        val catId = link.args["catid"]?.toIntOrNull() ?: 0
        // routeByType returns false only for an empty action, so the url-or-toast fallback runs
        // only then.
        if (!routeByType(act, action, link.key, title, catId, link.url, link.args)) {
            openUrlOrToast(act, link.url, title)
        }
    }

    /**
     * Returns silently when both name and key are blank. Entries flagged needLogin send a
     * logged-out user to login through requireLogin and stop there. Otherwise the entry's action,
     * key, args and url are routed. For an empty action, openUrlOrToast gets the entry url and
     * name.
     */
    @JvmStatic
    fun openModule(act: Activity, entry: ModuleEntry) {
        val name = entry.name
        if (name.isBlank() && entry.key.isBlank()) return
        if (entry.needLogin && !AppPrefs.isLoggedIn()) {
            requireLogin(act)
            return
        }
        val catId = entry.args["catid"]?.toIntOrNull() ?: 0
        if (!routeByType(act, entry.action, entry.key, entry.name, catId, entry.url, entry.args)) {
            openUrlOrToast(act, entry.url, name)
        }
    }

    /**
     * Shows the scanned text in a dialog. For display the text is cut to 200 characters plus an
     * ellipsis; a 250-character scan shows its first 200. Copy puts the full, uncut text on the
     * clipboard, and Search passes the full text as "kw".
     */
    fun showScanResult(activity: Activity, text: String) {
        val shown = if (text.length > 200) text.substring(0, 200) + "…" else text
        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(activity)
        builder.setTitle("扫码内容")
        builder.setMessage(shown)
        builder.setPositiveButton("复制") { _, _ ->
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("scan", text))
        }
        builder.setNeutralButton("搜索") { _, _ ->
            activity.startActivity(Intent(activity, SearchActivity::class.java).putExtra("kw", text))
        }
        builder.setNegativeButton("关闭", null)
        builder.show()
    }

    /**
     * A missing key, or a value that is not an array, gives an empty list. Array elements that are
     * not objects are dropped, so result indices may not line up with the JSON array.
     */
    @JvmStatic
    fun optObjectList(obj: JSONObject, key: String): List<JSONObject> {
        val array = obj.optJSONArray(key) ?: return emptyList()
        return (0 until array.length()).mapNotNull { array.optJSONObject(it) }
    }

    @JvmStatic
    fun optStringList(obj: JSONObject, key: String): List<String> {
        // Same empty-list rule as optObjectList. Each element is read with optString and a default
        // of "", and blank results are dropped.
        val array = obj.optJSONArray(key) ?: return emptyList()
        return (0 until array.length()).mapNotNull { i -> array.optString(i, "").takeUnless { it.isBlank() } }
    }

    /**
     * Rebuilds row with one chip per tag. If at least one tag's act is not "paytext", every
     * paytext tag is dropped. If all tags are paytext, they are shown as grey, unclickable labels.
     * An empty list hides the row and adds nothing.
     */
    @JvmStatic
    fun bindChips(row: LinearLayout, tags: ArrayList<ScoAct>, color: Int, onTap: (ScoAct) -> Unit) {
        row.removeAllViews()
        if (tags.isEmpty()) {
            UrlRouter.setVisible(row, false)
            return
        }
        val c = row.context
        val subColor = ContextCompat.getColor(c, R.color.ink_sub)
        // 有可点按钮时不显示 paytext 说明
        val clickable = tags.filter { it.act != "paytext" }
        for (tag in (if (clickable.isNotEmpty()) clickable else tags)) {
            val v = LayoutInflater.from(c).inflate(R.layout.view_chip, row, false) as TextView
            v.text = tag.label
            v.gravity = Gravity.CENTER
            val act = tag.act
            // Color choice: "del", "cancel" and "refund" use the red resource. Other clickable
            // acts use color when it is non-zero, otherwise the sub ink. Paytext always uses the
            // sub ink. A color argument of 0 therefore means "no accent".
            val textColor = if (act != "paytext") {
                if (act == "del" || act == "cancel" || act == "refund") ContextCompat.getColor(c, R.color.local_red)
                else if (color != 0) color
                else subColor
            } else {
                subColor
            }
            v.setTextColor(textColor)
            // Paytext chips get no listener, so tapping them does nothing.
            if (act != "paytext") v.setOnClickListener { onTap(tag) }
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // The 6dp start margin applies to every chip, including the first.
            lp.marginStart = ViewUtils.dpToPx(c, 6)
            row.addView(v, lp)
        }
        UrlRouter.setVisible(row, true)
    }

    /**
     * Decision order for a resolved scan. Kind "text" shows args["text"], or the raw scan when
     * that is blank. Action "scan" only shows a toast. Any other non-blank action except "web"
     * goes through openRouteLink. After that, a link url starting with "http" opens as web. Last,
     * the raw text opens as web if it looks like an http(s) address, otherwise it is shown as
     * text.
     */
    fun handleQrContent(activity: Activity, link: DiyLink, raw: String) {
        if (link.kind == "text") {
            val body = link.args["text"] ?: ""
            showScanResult(activity, if (!body.isBlank()) body else raw)
            return
        }
        val action = link.action
        if (action == "scan") {
            UrlRouter.showToast(activity, "已在扫一扫页面")
            return
        }
        val name = link.name
        if (!action.isBlank() && action != "web") {
            openRouteLink(activity, link, name)
            return
        }
        val u = link.url
        // This startsWith check is case-sensitive, unlike the regex check on raw below; a link url
        // beginning "HTTP" falls through to that later check.
        if (u.startsWith("http")) {
            SqNavigation.openWeb(activity, u, name)
            return
        }
        val re = Regex("^(https?://).+", RegexOption.IGNORE_CASE)
        if (re.matches(raw)) SqNavigation.openWeb(activity, raw, "") else showScanResult(activity, raw)
    }

    // 已选图片缩略图，右上角 × 删除
    fun bindPicGrid(box: View, grid: LinearLayout, pics: List<Pair<*, String>>, onRemove: (Int) -> Unit) {
        // Only the second element of each pair is used, passed to ImageLoader as the image source;
        // the first element is ignored. The box is hidden when pics is empty and shown otherwise.
        grid.removeAllViews()
        box.visibility = if (pics.isEmpty()) View.GONE else View.VISIBLE
        val density = grid.resources.displayMetrics.density
        // Converts dp to px with the display density, truncating. For example, at density 2.75 a
        // tile is 181 px and the gap is 22 px.
        fun dp(v: Int) = (v * density).toInt()
        val tile = dp(66)
        val gap = dp(8)
        for ((idx, p) in pics.withIndex()) {
            val f = FrameLayout(grid.context)
            // The gap goes only before tiles after the first, so the row has no leading space.
            f.layoutParams = LinearLayout.LayoutParams(tile, tile).apply { if (idx > 0) marginStart = gap }
            val img = ImageView(grid.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundResource(R.drawable.bg_g_card)
            }
            ImageLoader.load(img, p.second)
            f.addView(img, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            val x = TextView(grid.context).apply {
                text = "×"
                setTextColor(ContextCompat.getColor(grid.context, R.color.white))
                textSize = 12f
                gravity = Gravity.CENTER
                setBackgroundColor(0x99000000.toInt())
            }
            f.addView(x, FrameLayout.LayoutParams(dp(22), dp(22), Gravity.TOP or Gravity.END))
            // onRemove gets the index the tile had at bind time. After removing that item the
            // caller must bind again, or the remaining tiles keep outdated indexes.
            x.setOnClickListener { onRemove(idx) }
            grid.addView(f)
        }
    }

    // 本地信息列表项绑定；onAction：0 点赞，1 电话，2 评论
    @JvmStatic
    fun bindPostItem(
        b: ItemLocalBinding,
        item: FeedItem,
        st: LocalStyle,
        expanded: Set<String>,
        onOpen: () -> Unit,
        onAction: (Int) -> Unit,
        onToggleExpand: () -> Unit
    ) {
        // card is the binding root and gets the whole-card click at the end. accent and topColor
        // use the style's hex strings, with color resources passed to parseHexColor as the
        // fallback.
        val card = b.root as View
        val ctx = card.context
        val accent = ViewUtils.parseHexColor(st.accent, ContextCompat.getColor(ctx, R.color.local_accent))
        val topColor = ViewUtils.parseHexColor(st.brand, ContextCompat.getColor(ctx, R.color.local_brand))

        UrlRouter.setVisible(b.lAvatar, st.showAvatar)
        val author = item.author
        ImageLoader.loadAvatar(b.lAvatar, author.avatar)

        // Category label: in twoType mode a non-blank sub replaces catName. Otherwise a blank
        // catName falls back to leaf. A "#" is added unless already present, so "Jobs" becomes
        // "#Jobs".
        var catLabel = item.catName
        val sub = item.sub
        val twoType = st.twoType
        if (twoType) {
            if (!sub.isBlank()) catLabel = sub
        } else if (catLabel.isBlank()) {
            catLabel = item.leaf
        }
        UrlRouter.setVisible(b.lLeaf, !catLabel.isBlank())
        b.lLeaf.text = if (!catLabel.startsWith("#")) "#$catLabel" else catLabel
        // mutate() comes before setTint so that tinting this chip's background does not change
        // other views sharing the same drawable state.
        b.lLeaf.background?.mutate()?.setTint(ApiClient.ensureReadableColor(ctx, accent))

        b.lAuthor.text = author.displayName()

        // Company verification hides the personal badge, so at most one of the two badges shows.
        val company = item.companyVerified
        UrlRouter.setVisible(b.lRzCompany, company)
        UrlRouter.setVisible(b.lRzPerson, item.personalVerified && !company)

        UrlRouter.setVisible(b.lTopBadge, item.top)
        b.lTopBadge.text = st.topText
        b.lTopBadge.background?.mutate()?.setTint(ViewUtils.colorForTheme(ctx, ContextCompat.getColor(ctx, R.color.local_top_bg), st.topBg))
        b.lTopBadge.setTextColor(ViewUtils.colorForTheme(ctx, ContextCompat.getColor(ctx, R.color.local_top_fg), st.topFg))

        ViewUtils.bindTagRow(ctx, b.lTagRow, item.labels, ViewUtils.dpToPx(ctx, 4))

        val sub2 = item.sub2
        // Type row text. In twoType mode it is the first non-blank of sub2, then sub; otherwise
        // both non-blank values joined by a space. With sub "A" and sub2 "B" that gives "B" in
        // twoType mode and "A B" otherwise. The row hides when the result is blank.
        val catText = if (twoType) {
            listOf(sub2, sub).firstOrNull { !it.isBlank() } ?: ""
        } else {
            listOf(sub, sub2).filter { !it.isBlank() }.joinToString(" ")
        }
        UrlRouter.setVisible(b.lTypeRow, !catText.isBlank())
        b.lTypeRow.text = ViewUtils.coloredLabel("类别 : ", catText, accent)

        // The body joins lines with newlines when lines is non-empty, and uses text otherwise.
        val bodyFull = if (item.lines.isNotEmpty()) item.lines.joinToString("\n") else item.text
        // The item counts as expanded when its id is in expanded. This method only reflects that
        // state at bind time; onToggleExpand hands the tap to the caller.
        val isExp = (expanded as Set<Any?>).contains(item.id)
        b.lBody.text = bodyFull
        // An expanded body shows up to 60 lines, a collapsed one 3.
        b.lBody.maxLines = if (isExp) 60 else 3
        // The toggle appears when the body is longer than 96 characters or has three or more
        // newlines. For example, 100 characters on one line or four short lines show it, while 90
        // characters on three lines do not.
        UrlRouter.setVisible(b.lFull, bodyFull.length > 96 || bodyFull.count { c -> c == '\n' } >= 3)
        b.lFull.text = if (isExp) "收起" else "全文"
        b.lFull.setTextColor(accent)
        b.lFull.setOnClickListener { onToggleExpand() }

        // Place falls back from district to city to province, taking the first non-blank one.
        var place = item.district
        if (place.isBlank()) {
            place = item.city
            if (place.isBlank()) place = item.province
        }
        val lxr = item.lxr
        UrlRouter.setVisible(b.lLxr, !lxr.isBlank())
        b.lLxr.text = ViewUtils.coloredLabel("联系人： ", lxr, accent)
        UrlRouter.setVisible(b.lPlace, !place.isBlank())
        b.lPlace.text = ViewUtils.coloredLabel("所在地： ", place, accent)
        // The contact row hides only when both the contact and the place are blank.
        UrlRouter.setVisible(b.lContactRow, !lxr.isBlank() || !place.isBlank())

        // Image taps reuse onOpen, so they open the same detail as a card tap.
        ViewUtils.bindImageRow(ctx, b.lPicRow, item.getAllPics(), st.picNum) { onOpen() }

        val topTime = item.topTimeText
        UrlRouter.setVisible(b.lTopTime, !topTime.isBlank())
        b.lTopTime.text = topTime
        b.lTopTime.setTextColor(topColor)

        val meta = StringBuilder()
        meta.append(item.timeAgo)
        if (item.refreshed) meta.append(" 刷新")
        // The meta line is timeAgo, then " 刷新" when refreshed, then a comma and the formatted view
        // count followed by "浏览".
        b.lTime.text = meta.append("," + JsonModelParser.formatCount(item.views) + "浏览").toString()

        val liked = item.praised
        b.lActPraise.text = if (liked) "已赞" else "点赞"
        b.lActPraise.setTextColor(ContextCompat.getColor(ctx, R.color.white))
        b.lActPraise.background?.mutate()?.setTint(ContextCompat.getColor(ctx, if (liked) R.color.local_act_like_on else R.color.local_act_like))
        // Action code 0 is praise. The label and tint switch on item.praised, and the text is
        // always white.
        b.lActPraise.setOnClickListener { onAction(0) }

        val closed = item.closed
        // The phone button shows only when hasTel is set and the item is not closed. Its listener
        // is attached either way.
        UrlRouter.setVisible(b.lActTel, item.hasTel && !closed)
        b.lActTel.setOnClickListener { onAction(1) }

        val showReply = st.showReply
        // The comment button's visibility follows st.showReply, and the same flag gates the reply
        // box below.
        UrlRouter.setVisible(b.lActComment, showReply)
        b.lActComment.setOnClickListener { onAction(2) }

        UrlRouter.setVisible(b.lMenu, true)
        // closed takes precedence over expired, so a closed and expired item shows only the closed
        // stamp.
        val stampText = when {
            closed -> "已办结"
            item.expired -> "已过期"
            else -> ""
        }
        UrlRouter.setVisible(b.lStamp, stampText.isNotEmpty())
        b.lStamp.text = stampText

        val replies = item.comments
        val praiseCount = item.praiseCount
        // The reply box needs showReply plus at least one praise or comment. When it is hidden,
        // its contents are not rebuilt.
        val shouldShow = showReply && (praiseCount > 0 || replies.isNotEmpty())
        UrlRouter.setVisible(b.lReplyBox, shouldShow)
        if (shouldShow) {
            UrlRouter.setVisible(b.lLikeText, praiseCount > 0)
            b.lLikeText.text = JsonModelParser.formatCount(praiseCount) + " 人点赞"
            val list = b.lReplyList
            val total = item.commentCount
            // The "view all" link appears when commentCount exceeds the loaded replies, for
            // example 12 total with 5 loaded. Because display is capped at 5, 7 loaded out of 7
            // shows five lines and no link.
            val more = if (total > replies.size) "查看全部" + JsonModelParser.formatCount(total) + "条评论" else ""
            // The list is cleared before lines are added, so a recycled row does not keep earlier
            // replies.
            list.removeAllViews()
            val textColor = ContextCompat.getColor(ctx, R.color.local_like)
            val nickColor = ContextCompat.getColor(ctx, R.color.local_nick)
            val moreColor = ContextCompat.getColor(ctx, R.color.local_accent)
            // 最多展示 5 条回复
            for (r in replies.take(5)) {
                val line = TextView(ctx)
                UrlRouter.setTextSizeRes(line, R.dimen.text_sm)
                line.setTextColor(textColor)
                line.maxLines = 2
                line.ellipsize = TextUtils.TruncateAt.END
                line.setLineSpacing(0f, 1.3f)
                line.setPadding(0, ViewUtils.dpToPx(ctx, 2), 0, ViewUtils.dpToPx(ctx, 2))
                // The head is "user 回复 target：" when replyTo is set, otherwise "user：".
                val head = if (!r.replyTo.isBlank()) "${r.username} 回复 ${r.replyTo}：" else "${r.username}："
                val text = SpannableStringBuilder(head).append(r.content)
                // The span covers only the head, so the names take nickColor and the content keeps
                // textColor.
                text.setSpan(ForegroundColorSpan(nickColor), 0, head.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                line.text = text
                list.addView(line, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }
            if (more.isNotEmpty()) {
                val moreView = TextView(ctx)
                moreView.text = more
                UrlRouter.setTextSizeRes(moreView, R.dimen.text_sm)
                moreView.setTextColor(moreColor)
                moreView.setPadding(0, ViewUtils.dpToPx(ctx, 5), 0, ViewUtils.dpToPx(ctx, 5))
                // The "view all" link opens the same detail as the card, through onOpen.
                moreView.setOnClickListener { onOpen() }
                list.addView(moreView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }
        }

        card.setOnClickListener { onOpen() }
    }

    /**
     * A non-blank url goes to UrlRouter.openRawUrl with label as its title. A blank url shows the
     * same "not open" toast as openModuleByKey, naming label when it is not blank.
     */
    fun openUrlOrToast(act: Activity, url: String, label: String) {
        if (!url.isBlank()) UrlRouter.openRawUrl(act, url, label)
        else UrlRouter.showToast(act, if (label.isBlank()) "该功能暂未开放" else "「$label」暂未开放")
    }

    /**
     * Rebuilds box with one chip per pair. A chip is selected only when isOn returns exactly
     * Boolean true, so null or any other value means off. onPick receives the pair's key, and the
     * text is only displayed.
     */
    @JvmStatic
    fun bindFilterChips(box: ViewGroup, items: List<*>, isOn: (String) -> Any?, onPick: (String) -> Any?) {
        box.removeAllViews()
        val inf = LayoutInflater.from(box.context)
        // Each item is a (key, text) pair; some callers build the list untyped.
        @Suppress("UNCHECKED_CAST")
        for ((key, text) in items as List<Pair<String, String>>) {
            val chip = inf.inflate(R.layout.view_chip, box, false) as TextView
            chip.text = text
            chip.isSelected = isOn(key) == true
            chip.setOnClickListener { onPick(key) }
            box.addView(chip)
        }
    }

    /** bindFilterChips under the name the community tab calls (as FilterChips.render). */
    fun render(box: ViewGroup, items: List<*>, isOn: (String) -> Any?, onPick: (String) -> Any?) =
        bindFilterChips(box, items, isOn, onPick)

    /** bindFilterChips under the name ActivityListFragment's category row calls. */
    fun bindCategoryChips(box: ViewGroup, items: List<*>, isOn: (String) -> Any?, onPick: (String) -> Any?) =
        bindFilterChips(box, items, isOn, onPick)

    // 按 action 分发到对应页面；返回 false 表示没有可跳转的 action
    fun routeByType(activity: Activity, action: String, key: String, label: String, catId: Int, url: String, args: Map<String, String>): Boolean {
        // Most branches follow one pattern. They read an id from args with parseIntOrZero, fall
        // back to key when that id is not positive, and open a detail when the result is positive;
        // otherwise they open a list or home screen, or show a toast. Blank tab-like string args
        // get a per-action default. Every branch returns true, including the login redirects and
        // the else branch; only an empty action returns false.
        when (action) {
            "zp_resume" -> {
                val lid = parseIntOrZero(args["lid"])
                activity.startActivity(Intent(activity, ZpResumeActivity::class.java).putExtra("lid", if (lid > 0) lid else 0))
            }
            "sq_mine" -> SqNavigation.openSqMine(activity)
            "locals_user" -> {
                // The args uid wins only when positive; otherwise key is parsed. For example, args
                // uid "0" with key "37" gives 37.
                val uid = parseIntOrZero(args["uid"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (uid > 0) {
                    SqNavigation.openTaSameCity(activity, uid, if (label.isBlank()) "TA的同城信息" else label)
                } else {
                    UrlRouter.showToast(activity, "这位会员的同城信息已不可见")
                }
            }
            "shangquan" -> {
                val tab = args["tab"] ?: ""
                openShangquan(activity, if (tab.isBlank()) "rec" else tab, args["kw"] ?: "", parseIntOrZero(args["cat"]))
            }
            "jforder" -> {
                val oid = parseIntOrZero(args["oid"])
                if (oid > 0) DetailUi.openJfOrder(activity, oid)
                else AppUi.openMyPage(activity, "rw", "", "积分兑换")
            }
            "wxq_admin" -> activity.startActivity(Intent(activity, WxqAdminActivity::class.java))
            "jiaoyou" -> {
                val tab = args["tab"] ?: ""
                ModuleUi.openJiaoyou(activity, if (tab.isBlank()) "all" else tab, args["kw"] ?: "")
            }
            "hd_publish" -> ModuleUi.openHdForm(activity, parseIntOrZero(args["lid"]), parseIntOrZero(args["store"]))
            "sq_admin" -> {
                val tab = args["tab"] ?: ""
                AppUi.openSqAdmin(activity, if (tab.isBlank()) "overview" else tab)
            }
            "coupon" -> ModuleUi.openCoupon(activity, args["type"] ?: "", args["kw"] ?: "", parseIntOrZero(args["bid"]))
            "daojia" -> {
                val tab = args["tab"] ?: ""
                ModuleUi.openDaojia(activity, parseIntOrZero(args["pos"]), if (tab.isBlank()) "fuwu" else tab, args["kw"] ?: "")
            }
            "sqb_item" -> {
                val id = parseIntOrZero(args["id"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (id > 0) openShangquanDetail(activity, id, label)
                else UrlRouter.showToast(activity, "该商家已无法打开")
            }
            "local_pub" -> {
                val cat = parseIntOrZero(args["cat"])
                val sub = parseIntOrZero(args["sub"])
                if (cat <= 0 && sub <= 0) AppUi.openPostType(activity, 0)
                else AppUi.openLocalPublish(activity, cat, sub)
            }
            "qz_topic" -> {
                val hid = parseIntOrZero(args["hid"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (hid > 0) openQzTopicByHid(activity, hid, label)
                else AppUi.openQzTab(activity, "topics")
            }
            "jy_form" -> {
                val part = args["part"] ?: ""
                ModuleUi.openJyForm(activity, if (part.isBlank()) "basic" else part)
            }
            "jy_item" -> {
                val uid = parseIntOrZero(args["uid"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (uid > 0) DetailUi.openJyDetail(activity, uid, label)
                else ModuleUi.openJiaoyouHome(activity)
            }
            "jy_list" -> {
                val type = args["type"] ?: ""
                DetailUi.openJyList(activity, if (type.isBlank()) "fav" else type)
            }
            "jy_mine" -> DetailUi.openJyMine(activity)
            "jy_vip" -> openJyVip(activity)
            "mypage" -> {
                // A logged-out user is sent to login, and the action still counts as handled, so
                // callers do not fall back to the url.
                if (!AppPrefs.isLoggedIn()) {
                    requireLogin(activity)
                    return true
                }
                AppUi.openMyPage(activity, args["k"] ?: "", url, label)
            }
            "lg_resume" -> ModuleUi.openLgResumeForm(parseIntOrZero(args["rid"]), parseIntOrZero(args["lid"]), activity, args["job"] ?: "")
            "paotui" -> AppUi.openPaotui(activity, args["mod"] ?: "")
            "portal" -> {
                // Unlike the takeIf pattern, a parsable args aid of "0" stays 0 and shows the
                // toast without trying key. toIntOrNull does not trim, so an aid of " 5" is null
                // and falls back to key.
                val aid = args["aid"]?.toIntOrNull() ?: key.toIntOrNull() ?: 0
                if (aid > 0) activity.startActivity(Intent(activity, ArticleActivity::class.java).putExtra("aid", aid))
                else UrlRouter.showToast(activity, "这篇文章已无法打开")
            }
            "sq_detail" -> {
                val sid = parseIntOrZero(args["sq"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (sid > 0) SqNavigation.openSqDetail(activity, sid, label)
                else AppUi.openShequ(activity)
            }
            "jfdetail" -> {
                val gid = parseIntOrZero(args["gid"])
                if (gid > 0) DetailUi.openJfDetail(activity, gid)
                else UrlRouter.showToast(activity, "这件商品已下架")
            }
            "quanzi" -> {
                val tab = args["tab"] ?: ""
                AppUi.openQz(parseIntOrZero(args["qid"]), parseIntOrZero(args["hid"]), activity, if (tab.isBlank()) "all" else tab)
            }
            "zp_publish" -> {
                // wanted becomes 2 only when the arg is exactly 2; anything else, including
                // missing, becomes 1.
                val wanted = if (parseIntOrZero(args["wanted"]) == 2) 2 else 1
                activity.startActivity(Intent(activity, ZpPublishActivity::class.java).putExtra("wanted", if (wanted != 2) 1 else 2))
            }
            "search" -> activity.startActivity(Intent(activity, SearchActivity::class.java))
            "sq_add" -> AppUi.openSqAdd(activity, 0)
            "sq_vip" -> SqNavigation.openSqVip(activity)
            "thread" -> {
                // Same lookup as "portal": tid from args when it parses, otherwise key, otherwise
                // 0.
                val tid = args["tid"]?.toIntOrNull() ?: key.toIntOrNull() ?: 0
                if (tid > 0) activity.startActivity(Intent(activity, ThreadActivity::class.java).putExtra("tid", tid))
                else UrlRouter.showToast(activity, "二维码里的帖子地址打不开")
            }
            "wxq_item" -> {
                val id = parseIntOrZero(args["id"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (id > 0) AppUi.openWxqDetail(activity, id, label)
                else AppUi.openWxqHome(activity)
            }
            "wxq_post" -> {
                val id = parseIntOrZero(args["id"])
                activity.startActivity(Intent(activity, WxqPostActivity::class.java).putExtra("id", id))
            }
            "gd_cashlog" -> activity.startActivity(Intent(activity, GdCashlogActivity::class.java))
            "rt_rider" -> openPtRider(activity, parseIntOrZero(args["tab"]))
            "mythreads", "myfavorites" -> {
                if (!AppPrefs.isLoggedIn()) {
                    requireLogin(activity)
                    return true
                }
                // The action name itself ("mythreads" or "myfavorites") is passed as the "tab"
                // extra.
                activity.startActivity(Intent(activity, ThreadsActivity::class.java).putExtra("tab", action)
                    .putExtra("name", if (label.isBlank()) "我的内容" else label))
            }
            "publish" -> AppUi.openMainTab(activity, action)
            "gd_rank" -> activity.startActivity(Intent(activity, GdRankActivity::class.java))
            "gd_team" -> activity.startActivity(Intent(activity, GdTeamActivity::class.java))
            "mylocals" -> {
                if (!AppPrefs.isLoggedIn()) {
                    requireLogin(activity)
                    return true
                }
                openLocalCenter(activity)
            }
            "qz_publish" -> AppUi.openQzPublish(activity, parseIntOrZero(args["qid"]), false, "", parseIntOrZero(args["hid"]), args["ht_name"] ?: "")
            "" -> return false
            "gd" -> activity.startActivity(Intent(activity, GdActivity::class.java))
            "jf" -> DetailUi.openJf(activity, parseIntOrZero(args["typeid"]), args["kw"] ?: "")
            "kj" -> AppUtils.startBargainActivity(activity, parseIntOrZero(args["type"]), args["kw"] ?: "")
            "pf" -> SqNavigation.openWholesale(activity, parseIntOrZero(args["type"]), args["kw"] ?: "")
            "pt" -> DetailUi.openCollage(activity, parseIntOrZero(args["type"]), args["t"] ?: "", args["kw"] ?: "")
            "qg" -> openQg(activity, args["t"] ?: "", parseIntOrZero(args["type"]), args["kw"] ?: "")
            "bmx" -> ModuleUi.openBmx(activity, args)
            "diy" -> ModuleUi.openDiy(activity, key, label)
            "fid" -> {
                val fid = args["fid"]?.toIntOrNull() ?: key.toIntOrNull() ?: 0
                if (fid > 0) {
                    val intent = Intent(activity, ThreadsActivity::class.java)
                    intent.putExtra("fid", fid)
                    intent.putExtra("name", if (label.isBlank()) "版块" else label)
                    activity.startActivity(intent)
                } else {
                    UrlRouter.showToast(activity, "二维码里的版块地址打不开")
                }
            }
            "sdj" -> openSdj(activity, parseIntOrZero(args["type"]), args["kw"] ?: "")
            "wxq" -> AppUi.openWxq(activity, args)
            "chan" -> {
                // chan comes from args, or from key when that is blank. id is the larger of args
                // id and a numeric key: id "3" with key "10" gives 10, while key "jy" parses to 0
                // and leaves 3. With no positive id, chan "jy" opens the dating home and any other
                // chan opens the channel list with its cat.
                var chan = args["chan"] ?: ""
                if (chan.isBlank()) chan = key
                var id = args["id"]?.toIntOrNull() ?: 0
                val keyId = key.toIntOrNull() ?: 0
                if (id < keyId) id = keyId
                if (id > 0) {
                    val name = args["name"] ?: ""
                    DetailUi.openChannelDetail(activity, chan, id, if (name.isBlank()) label else name)
                } else if (chan == "jy") {
                    ModuleUi.openJiaoyouHome(activity)
                } else {
                    val cat = args["cat"]?.toIntOrNull() ?: 0
                    ModuleUi.openChannel(cat, activity, chan, label, args["kw"] ?: "")
                }
            }
            "city" -> ModuleUi.openCity(activity, catId, args["kw"] ?: "")
            "home" -> AppUi.openMainTab(activity, action)
            "mine" -> AppUi.openMainTab(activity, action)
            "page" -> AppUi.openMainTab(activity, if (key.isBlank()) "home" else key)
            "scan" -> openScan(activity)
            "shop" -> AppUi.openMainTab(activity, action)
            "aljtc" -> ModuleUi.openCity(activity, catId, args["kw"] ?: "")
            "brand" -> DetailUi.openBrand(activity)
            "forum" -> AppUi.openMainTab(activity, action)
            "group" -> AppUi.openMainTab(activity, action)
            "hd_bm" -> {
                // lid comes from args, or from key when not positive. A positive lid starts
                // HdBmActivity with "tt_id"; otherwise the event home opens.
                val lid = parseIntOrZero(args["lid"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (lid > 0) {
                    val ttId = parseIntOrZero(args["tt_id"])
                    activity.startActivity(Intent(activity, HdBmActivity::class.java).putExtra("lid", lid).putExtra("tt_id", ttId))
                } else {
                    ModuleUi.openHuodongHome(activity)
                }
            }
            "local" -> {
                val lid = args["lid"]?.toIntOrNull() ?: key.toIntOrNull() ?: 0
                if (lid > 0) activity.startActivity(Intent(activity, LocalActivity::class.java).putExtra("id", lid))
                else UrlRouter.showToast(activity, "这条信息已无法打开")
            }
            "login" -> {
                if (AppPrefs.isLoggedIn()) UrlRouter.showToast(activity, "当前已登录")
                else activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
            "lg_item" -> {
                val lid = parseIntOrZero(args["lid"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (lid > 0) openLgDetail(activity, lid, label)
                else ModuleUi.openLinggongTab(activity)
            }
            "lg_mine" -> {
                val list = args["list"] ?: ""
                openLgMine(activity, if (list.isBlank()) "jobs" else list)
            }
            "plaza" -> AppUi.openMainTab(activity, action)
            "shequ" -> {
                val tab = args["tab"] ?: ""
                AppUi.openShequ(activity, if (tab.isBlank()) "all" else tab, args["kw"] ?: "")
            }
            "space" -> {
                val uid = args["uid"]?.toIntOrNull() ?: key.toIntOrNull() ?: 0
                if (uid > 0) {
                    activity.startActivity(Intent(activity, SpaceActivity::class.java).putExtra("uid", uid))
                } else {
                    ModuleUi.openDiyPage(activity, "space", if (label.isBlank()) "我的空间" else label)
                }
            }
            "lg_resume_item" -> {
                val rid = parseIntOrZero(args["rid"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (rid > 0) openResumeDetail(activity, rid, label)
                else ModuleUi.openLinggongTab(activity, "resume")
            }
            "bmx_item" -> {
                val id = parseIntOrZero(args["id"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (id > 0) DetailUi.openBmxDetail(activity, id, label)
                else ModuleUi.openBmx(activity, emptyMap())
            }
            "bmx_mine" -> {
                val list = args["list"] ?: ""
                DetailUi.openBmxMine(activity, if (list.isBlank()) "mine" else list)
            }
            "gd_order" -> activity.startActivity(Intent(activity, GdOrderActivity::class.java))
            "posttype" -> AppUi.openPostType(activity, parseIntOrZero(args["cat"]).takeIf { it > 0 } ?: catId)
            "hd_item" -> {
                val lid = parseIntOrZero(args["lid"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (lid > 0) DetailUi.openHdDetail(activity, lid, label)
                else ModuleUi.openHuodongHome(activity)
            }
            "hd_mine" -> {
                val tab = args["tab"] ?: ""
                ModuleUi.openHdMine(activity, if (tab.isBlank()) "act" else tab, parseIntOrZero(args["lid"]), args["name"] ?: "")
            }
            "qz_mine" -> AppUi.openQzTab(activity, "mine")
            "qz_post" -> {
                val aid = parseIntOrZero(args["aid"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (aid > 0) openQzPost(activity, aid)
                else UrlRouter.showToast(activity, "这条内容已无法打开")
            }
            "sc_search" -> {
                val intent = Intent(activity, ScSearchActivity::class.java)
                intent.putExtra("kw", args["kw"] ?: "")
                activity.startActivity(intent)
            }
            "lg_publish" -> {
                val lid = parseIntOrZero(args["lid"])
                val cat = parseIntOrZero(args["cat"])
                activity.startActivity(Intent(activity, LgPublishActivity::class.java).putExtra("lid", lid).putExtra("cat", cat))
            }
            "hd_ticket" -> {
                val oid = parseIntOrZero(args["oid"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (oid > 0) DetailUi.openHdTicket(activity, oid)
                else ModuleUi.openHdMineTab(activity, "order")
            }
            "qz_circle" -> {
                val qid = parseIntOrZero(args["qid"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (qid > 0) AppUi.openQzCircle(activity, qid, label)
                else UrlRouter.showToast(activity, "圈子不存在或已关闭")
            }
            "qz_create" -> openQzCreate(activity)
            "linggong" -> {
                val tab = args["tab"] ?: ""
                ModuleUi.openLinggong(activity, parseIntOrZero(args["cat"]), if (tab.isBlank()) "job" else tab, args["kw"] ?: "")
            }
            "modules" -> activity.startActivity(Intent(activity, ModulesActivity::class.java))
            "wxq_manage" -> {
                val tab = args["tab"] ?: ""
                SqNavigation.openWxqManage(activity, if (tab.isBlank()) "all" else tab)
            }
            "huodong" -> {
                val tab = args["tab"] ?: ""
                ModuleUi.openHuodong(
                    activity, if (!tab.isBlank()) tab else "all", args["kw"] ?: "", parseIntOrZero(args["cat"]),
                    parseIntOrZero(args["uid"]), parseIntOrZero(args["store"])
                )
            }
            "local_edit" -> {
                val lid = parseIntOrZero(args["lid"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (lid > 0) AppUi.openLocalEdit(activity, 0, 0, 0, lid)
                else AppUi.openPostType(activity, 0)
            }
            "dj_publish" -> DetailUi.openDjForm(activity, "dj", parseIntOrZero(args["lid"]))
            "brand_form" -> DetailUi.openBrandForm(activity, parseIntOrZero(args["bid"]))
            "brand_mine" -> DetailUi.openBrandMine(activity)
            "rt_item" -> {
                val lid = parseIntOrZero(args["lid"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (lid > 0) AppUi.openPtOrder(activity, lid, "")
                else AppUi.openPaotui(activity, "")
            }
            "rt_mine" -> AppUi.openPtMine(activity, parseIntOrZero(args["tab"]))
            "dj_srv_form" -> DetailUi.openDjForm(activity, "srv", parseIntOrZero(args["lid"]))
            "dj_srv_item" -> {
                val lid = parseIntOrZero(args["lid"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (lid > 0) DetailUi.openDjSrv(activity, lid, label)
                else ModuleUi.openDaojiaTab(activity, "servicer")
            }
            "qz_topics" -> AppUi.openQzTab(activity, "topics")
            "dj_item" -> {
                val lid = parseIntOrZero(args["lid"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (lid > 0) DetailUi.openDjDetail(activity, lid, label)
                else ModuleUi.openDaojiaTab(activity)
            }
            "dj_mine" -> {
                val list = args["list"] ?: ""
                DetailUi.openDjMine(activity, if (list.isBlank()) "fav" else list)
            }
            "coupon_item" -> {
                val cid = parseIntOrZero(args["cid"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (cid > 0) DetailUi.openCouponDetail(activity, cid)
                else ModuleUi.openCouponHome(activity)
            }
            "coupon_mine" -> openMyCoupon(activity, parseIntOrZero(args["status"]).takeIf { it in 1..3 } ?: 1)
            "sc_cart" -> openScCart(activity)
            "sc_cats" -> openScCats(activity)
            "sc_item" -> {
                val gid = parseIntOrZero(args["gid"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                if (gid > 0) openScGoods(activity, gid)
                else UrlRouter.showToast(activity, "该商品已无法打开")
            }
            "store_service" -> {
                val type = args["type"] ?: ""
                val id = parseIntOrZero(args["id"]).takeIf { it > 0 } ?: parseIntOrZero(key)
                val intent = Intent(activity, StoreServiceActivity::class.java)
                intent.putExtra("type", type)
                intent.putExtra("id", id)
                intent.putExtra("title", label)
                activity.startActivity(intent)
            }
            // The app's own module keys (NoticeActivity's module names, MineFragment's built-in menu).
            "sign", "checkin" -> activity.startActivity(Intent(activity, SignActivity::class.java))
            "rank" -> activity.startActivity(Intent(activity, RankActivity::class.java))
            "notice" -> activity.startActivity(Intent(activity, NoticeActivity::class.java))
            "chat", "chatlist", "pm" -> activity.startActivity(Intent(activity, ChatListActivity::class.java))
            "settings" -> activity.startActivity(Intent(activity, SettingsActivity::class.java))
            "update" -> (activity as? LifecycleOwner)?.lifecycleScope?.launch { runUpdateCheck(true, activity) }
            "about" -> activity.startActivity(Intent(activity, AboutActivity::class.java))
            // 未知 action 交给 DIY 页面处理
            else -> ModuleUi.openDiyPage(activity, action, label, url = url)
        }
        // Reached by every branch except the empty action and the login branches that return
        // early.
        return true
    }

    @JvmStatic
    fun addOrderGood(layout: LinearLayout, g: OrderGoods, onClick: () -> Unit, onRate: (OrderGoods) -> Unit) {
        val context = layout.context
        val view = LayoutInflater.from(context).inflate(R.layout.view_sc_good, layout, false)
        val fare = requireChild<TextView>(view, R.id.fare)
        val name = requireChild<TextView>(view, R.id.name)
        val num = requireChild<TextView>(view, R.id.num)
        val pic = requireChild<ImageView>(view, R.id.pic)
        val price = requireChild<TextView>(view, R.id.price)
        val rate = requireChild<TextView>(view, R.id.rate)
        val spec = requireChild<TextView>(view, R.id.spec)
        val root = view as LinearLayout
        val tag = g.tag
        // A non-blank tag is placed before the name with a space.
        name.text = if (!tag.isBlank()) "$tag ${g.name}" else g.name
        ImageLoader.load(pic, g.pic, R.drawable.img_placeholder)
        val note = g.spec
        spec.text = "规格留言：$note"
        // The spec line is hidden when the note is blank, though its text is still set.
        UrlRouter.setVisible(spec, !note.isBlank())
        fare.text = "运费：￥${g.fare}"
        price.text = "￥${g.price}"
        num.text = "x${g.num}"
        val rateText = g.rate
        rate.text = if (!rateText.isBlank()) rateText else "评价"
        val rateUrl = g.rateUrl
        // The rate button shows when there is rate text or a rate url. Its label falls back to
        // "评价" when the text is blank.
        UrlRouter.setVisible(rate, !rateText.isBlank() || !rateUrl.isBlank())
        rate.setOnClickListener { onRate(g) }
        // This must stay after setOnClickListener, because setting a listener makes the view
        // clickable. Reversing the two lines would leave rate clickable even without a rateUrl.
        rate.isClickable = !rateUrl.isBlank()
        root.setOnClickListener { onClick() }
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.topMargin = ViewUtils.dpToPx(context, 12)
        layout.addView(root, params)
    }

    /**
     * Opens the people screen with kind "members".
     */
    @JvmStatic
    fun openQzMembers(ctx: Context, qid: Int, name: String) {
        ctx.startActivity(Intent(ctx, QzPeopleActivity::class.java).putExtra("qid", qid).putExtra("kind", "members")
            .putExtra("name", name))
    }

    // 整数不带小数，否则保留两位
    @JvmStatic
    fun formatAmount(d: Double): String {
        // Whole values print with no decimals and others with two: 12.0 gives "12", 12.5 gives
        // "12.50". String.format uses the default locale, so some locales print a comma as the
        // decimal separator.
        val whole = d.toLong()
        return if (d == whole.toDouble()) whole.toString() else String.format("%.2f", d)
    }

    /**
     * Lays items out in rows of cols cells. columns is clamped to 3..6, so 2 becomes 3 and 8
     * becomes 6. Each cell has zero width and weight 1, so every cell takes 1/cols of the row. A
     * short last row is padded with invisible cells (alpha 0, no listener) to keep that width.
     */
    fun bindQzNav(layout: LinearLayout, list: List<QzNav>, columns: Int, onPick: (QzNav) -> Unit) {
        layout.removeAllViews()
        val context = layout.context
        val inflater = LayoutInflater.from(context)
        val cols = columns.coerceIn(3, 6)
        for (rowItems in list.chunked(cols)) {
            val row = LinearLayout(context)
            row.orientation = LinearLayout.HORIZONTAL
            layout.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            for (index in 0 until cols) {
                val view = inflater.inflate(R.layout.view_qz_nav, row, false)
                val icon = requireChild<ImageView>(view, R.id.navIcon)
                val name = requireChild<TextView>(view, R.id.navName)
                val cell = view as LinearLayout
                val nav = rowItems.getOrNull(index)
                if (nav == null) {
                    // 末行不足时用透明格子占位
                    cell.alpha = 0f
                } else {
                    name.text = nav.name
                    val iconUrl = nav.icon
                    // A blank icon url shows ic_group directly. Otherwise ic_group is passed to
                    // ImageLoader.load as its drawable argument.
                    if (!iconUrl.isBlank()) ImageLoader.load(icon, iconUrl, R.drawable.ic_group)
                    else icon.setImageResource(R.drawable.ic_group)
                    cell.setOnClickListener { onPick(nav) }
                }
                row.addView(cell, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
    }

    /** bindQzNav for callers whose callback takes the tapped nav's url. */
    @JvmStatic
    fun bindNavGrid(layout: LinearLayout, list: List<*>, columns: Int, onOpen: (String) -> Any?) =
        bindQzNav(layout, list.filterIsInstance<QzNav>(), columns) { nav -> onOpen(nav.url) }

    /**
     * Shows a toast, then starts LoginActivity. Callers return right after it, so the requested
     * screen is not opened.
     */
    fun requireLogin(activity: Activity) {
        UrlRouter.showToast(activity, "请先登录")
        activity.startActivity(Intent(activity, LoginActivity::class.java))
    }

    /**
     * Trims before parsing: " 42 " gives 42, while "4.2", "" and null give 0.
     */
    fun parseIntOrZero(v: String?): Int = v?.trim()?.toIntOrNull() ?: 0

    @JvmStatic
    fun openReport(lid: Int, act: Activity, url: String) {
        act.startActivity(Intent(act, ReportActivity::class.java).putExtra("lid", lid).putExtra("url", url))
    }

    /**
     * Opens ScanActivity. Scanned text comes back through handleScanResult, which shows a toast
     * for text starting with "scan:".
     */
    @JvmStatic
    fun openScan(act: Activity) {
        act.startActivity(Intent(act, ScanActivity::class.java))
    }

    /** handleScanResult under the name the camera callback (ScanResultListener) calls. */
    @JvmStatic
    fun handleScanRaw(act: Activity, raw: String) = handleScanResult(act, raw)

    /**
     * Trims the text, shows a toast for empty text, and stops on the "scan:" prefix. Without a
     * LifecycleOwner there is no server lookup, and DiyLink.DEFAULT is handed on directly.
     * Otherwise fetchDiyLink runs in lifecycleScope, so it ends with the screen's lifecycle. Any
     * failure except cancellation becomes DiyLink.DEFAULT. CancellationException is rethrown so
     * that a cancelled lookup does not go on to navigate. handleQrContent receives the trimmed
     * text as raw.
     */
    fun handleScanResult(act: Activity, raw: String) {
        val text = raw.trim()
        if (text.isEmpty()) {
            UrlRouter.showToast(act, "二维码里没有内容")
            return
        }
        if (text.startsWith("scan:")) {
            UrlRouter.showToast(act, "已在扫一扫页面")
            return
        }
        val owner = act as? LifecycleOwner
        if (owner == null) {
            handleQrContent(act, DiyLink.DEFAULT, text)
            return
        }
        owner.lifecycleScope.launch {
            handleQrContent(act, runCatching { ApiClient.fetchDiyLink(text) }.getOrElse { if (it is CancellationException) throw it else DiyLink.DEFAULT }, text)
        }
    }

    @JvmStatic
    fun openJyVip(ctx: Context) {
        ctx.startActivity(Intent(ctx, JyVipActivity::class.java))
    }

    /* openMyCoupon, openQzMembers and openQzTopicByHid under the names the url router calls. */
    @JvmStatic
    fun openMyCoupons(ctx: Context, status: Int) = openMyCoupon(ctx, status)

    /**
     * Forwards to openQzMembers with the same arguments.
     */
    @JvmStatic
    fun openQzPeople(ctx: Context, qid: Int, name: String) = openQzMembers(ctx, qid, name)

    /**
     * Forwards to openQzTopicByHid with the same arguments.
     */
    @JvmStatic
    fun openQzTopic(ctx: Context, hid: Int, name: String) = openQzTopicByHid(ctx, hid, name)

    /**
     * The status is passed unchanged; only routeByType's "coupon_mine" branch limits it to 1..3.
     * It follows the same NEW_TASK rule as openScCart.
     */
    fun openMyCoupon(ctx: Context, status: Int) {
        val intent = Intent(ctx, MyCouponActivity::class.java)
        intent.putExtra("status", status)
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /* openLgDetail and openLgResume under the names the job list's Java callbacks (SettingsKeyHandler) call. */
    @JvmStatic
    fun startLgDetail(ctx: Context, lid: Int, title: String) = openLgDetail(ctx, lid, title)
    /**
     * Forwards to openLgResume with the same arguments.
     */
    @JvmStatic
    fun startLgResume(ctx: Context, rid: Int, name: String) = openLgResume(ctx, rid, name)

    /**
     * Opens the job detail with lid and title as extras. It adds no NEW_TASK, so it expects an
     * Activity context.
     */
    @JvmStatic
    fun openLgDetail(ctx: Context, lid: Int, title: String) {
        val intent = Intent(ctx, LgDetailActivity::class.java).putExtra("lid", lid)
        intent.putExtra("title", title)
        ctx.startActivity(intent)
    }

    /** Opens a resume's detail page; name is the page title until the resume loads. */
    @JvmStatic
    fun openLgResume(ctx: Context, rid: Int, name: String) {
        ctx.startActivity(Intent(ctx, cn.velbedex.ui.LgResumeActivity::class.java).putExtra("rid", rid).putExtra("name", name))
    }

    /**
     * list names the list to show; routeByType's "lg_mine" passes "jobs" when its arg is blank.
     */
    @JvmStatic
    fun openLgMine(ctx: Context, list: String) {
        ctx.startActivity(Intent(ctx, LgMineActivity::class.java).putExtra("list", list))
    }

    /**
     * t, type and kw go to the screen unchanged, with NEW_TASK added only for non-Activity
     * contexts.
     */
    @JvmStatic
    fun openQg(ctx: Context, t: String, type: Int, kw: String) {
        val intent = Intent(ctx, QgActivity::class.java).putExtra("t", t)
        intent.putExtra("type", type)
        intent.putExtra("kw", kw)
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /**
     * tab is passed unchanged; routeByType's "shangquan" substitutes "rec" for a blank tab. It
     * adds no NEW_TASK.
     */
    @JvmStatic
    fun openShangquan(ctx: Context, tab: String, kw: String, cat: Int) {
        val intent = Intent(ctx, ShangquanActivity::class.java)
        intent.putExtra("tab", tab)
        intent.putExtra("kw", kw)
        intent.putExtra("cat", cat)
        ctx.startActivity(intent)
    }

    /**
     * Copies the query fields into extras and turns rec into 1 or 0. The title falls back from
     * name to kw to a default title: a blank name with kw "tea" titles the screen "tea".
     */
    @JvmStatic
    fun openScFeed(ctx: Context, q: ScQuery) {
        val intent = Intent(ctx, ScFeedActivity::class.java)
        intent.putExtra("store", q.store)
        intent.putExtra("group", q.group)
        intent.putExtra("order", q.order)
        intent.putExtra("tid", q.tid)
        intent.putExtra("subtype", q.subtype)
        intent.putExtra("subtype3", q.subtype3)
        intent.putExtra("rec", if (q.rec) 1 else 0)
        val kw = q.kw
        intent.putExtra("kw", kw)
        intent.putExtra("bid", q.bid)
        val name = q.name
        intent.putExtra("name", if (name.isBlank()) (if (kw.isBlank()) "同城商城" else kw) else name)
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /**
     * Opens the local-post center, adding NEW_TASK only for a non-Activity context. routeByType's
     * "mylocals" checks login before calling this.
     */
    @JvmStatic
    fun openLocalCenter(ctx: Context) {
        val intent = Intent(ctx, LocalCenterActivity::class.java)
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    // 找不到必需的子 View 时按 ViewBinding 的方式报错
    private fun <T : View> requireChild(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}

// item_local's views under the names bindPostItem reads (ItemLocalBinding holds them without the
// "l" prefix, several typed as View).
private val ItemLocalBinding.lAvatar get() = avatar as ImageView
/**
 * These accessors return the binding fields unchanged. The siblings that use as casts throw
 * ClassCastException if the inflated view is of another type.
 */
private val ItemLocalBinding.lLeaf get() = leaf
private val ItemLocalBinding.lAuthor get() = author
private val ItemLocalBinding.lRzCompany get() = rzCompany
private val ItemLocalBinding.lRzPerson get() = rzPerson
private val ItemLocalBinding.lTopBadge get() = topBadge as TextView
private val ItemLocalBinding.lTagRow get() = tagRow as LinearLayout
private val ItemLocalBinding.lTypeRow get() = typeRow as TextView
private val ItemLocalBinding.lBody get() = body
private val ItemLocalBinding.lFull get() = full
private val ItemLocalBinding.lLxr get() = lxr as TextView
private val ItemLocalBinding.lPlace get() = place as TextView
private val ItemLocalBinding.lContactRow get() = contactRow
private val ItemLocalBinding.lPicRow get() = picRow
private val ItemLocalBinding.lTopTime get() = topTime as TextView
private val ItemLocalBinding.lTime get() = time as TextView
private val ItemLocalBinding.lActPraise get() = actPraise
private val ItemLocalBinding.lActTel get() = actTel
private val ItemLocalBinding.lActComment get() = actComment
private val ItemLocalBinding.lMenu get() = menu
private val ItemLocalBinding.lStamp get() = stamp as TextView
private val ItemLocalBinding.lReplyBox get() = replyBox
private val ItemLocalBinding.lLikeText get() = likeText as TextView
private val ItemLocalBinding.lReplyList get() = replyList as LinearLayout
