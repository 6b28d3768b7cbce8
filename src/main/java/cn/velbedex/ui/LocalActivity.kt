/*
 * Shows the detail screen of one local listing, identified by the positive integer "id" extra of
 * the starting intent. onCreate checks every required child view, builds the binding `b`, wires
 * the title bar and footer buttons to LocalClickHandler with mode numbers, and then launches
 * LoadDetailTask. The companion's bindDetail stores the loaded LocalDetail on the activity and
 * fills the header, custom fields and contact area itself. It leaves the likes, footer, top
 * comments and related list to the render methods. Listener and task classes receive the activity
 * itself, and flags such as loading, creditUnlocking and needsReload guard repeated launches and
 * reloads.
 */
package cn.velbedex.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import actions.ClickAction as ActivityCallback
import cn.velbedex.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.api.ApiClient as AppEnv
import app.api.DialogActionListener as CommentSubmitListener
import app.api.ImageLoader
import core.SystemBars as InsetsHelper
import app.api.AppPrefs as Session
import databinding.ActivityLocalBinding
import databinding.ItemFieldRowBinding
import app.ui.binding.ItemLocalBinding as ItemRelatedBinding
import app.ui.binding.BarBinding as TitleBarBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.LocalComment as Comment
import model.Formats as CountFormat
import app.model.LocalDetail
import app.model.LocalStyle as LocalTheme
import app.model.TipLink as PayOption
import app.ui.LocalMessageClickListener as CommentClickHandler
import app.ui.LocalLongClickListener as ContactLongClickHandler
import app.ui.LocalUnitDialogListener as CreditConfirmListener
import app.ui.LocalUnlockTask as CreditUnlockTask
import app.ui.LocalClickListener2 as DetailClickHandler
import app.ui.LocalUnlockTask as DirectUnlockTask
import widget.LoadDetailTask
import app.ui.LocalClickListener as LocalClickHandler
import widget.OptionItemsListener
import app.ui.LocalDialogClickListener as PayButtonListener
import app.ui.ClickDispatcher as PayloadClickHandler
import app.ui.FormCallbackHandler as RelatedActionCallback
import app.ui.ActionTask as RelatedExtraCallback
import widget.RelatedItemBinder
import app.ui.ActionDispatcher as RelatedOpenCallback
import app.ui.ViewUtils as StyleKit
import app.ui.UrlRouter as ViewKit

class LocalActivity : BaseActivity() {

    /**
     * Assigned once in onCreate before any render or dialog method runs; every render method
     * dereferences it, so none may be called before onCreate has built it.
     */
    lateinit var b: ActivityLocalBinding
    /**
     * Read from the "id" intent extra with 0 as the default; a value of 0 or below makes onCreate
     * toast and finish before any load starts, and handover uses it in the fallback share URL.
     */
    @JvmField
    var itemId = 0
    /**
     * Null until bindDetail stores the loaded item; handover reads it and falls back to a URL
     * built from itemId while it is still null.
     */
    @JvmField
    var detail: LocalDetail? = null
    /**
     * Handed by reference to RelatedItemBinder for every related row, so whatever it records
     * survives the next renderRelated call within this activity instance.
     */
    @JvmField
    val expandedIds = HashSet<String>()
    /**
     * Consumed by onResume: it is cleared before loadDetail runs, so one set triggers exactly one
     * reload.
     */
    @JvmField
    var needsReload = false
    /**
     * Set to true before the direct (non-money, non-credits) unlock is launched; while true,
     * showUnlockDialog ignores further direct unlock requests.
     */
    @JvmField
    var loading = false
    @JvmField
    var isPosting = false
    @JvmField
    var isSubmitting = false
    @JvmField
    var isBusy = false
    /**
     * Set before the credit unlock task is launched; while true, unlockByCredits returns at once,
     * so repeated taps start only one task.
     */
    var creditUnlocking = false
    /**
     * Written by obtain: 0 or below means a comment on the item itself, anything above picks a
     * reply, and it then chooses the hint and title of the dialog.
     */
    var replyToIndex = 0
    var replyToName = ""
    @JvmField
    var isFavoriting = false

    /**
     * Called once from onCreate after the id check, and again from onResume whenever needsReload
     * has been set.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadDetail() {
        // 任务对象本身就是挂起 lambda，直接作为 launch 的 block
        lifecycleScope.launch(block = LoadDetailTask(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Chooses among three paths by action. "money" shows a pay dialog and "credits" shows a
     * confirm dialog; any other action starts the unlock task directly. When fields is non-empty
     * in the money case, or in the credits case with isSelf false, the fields' titles are listed
     * as items that OptionItemsListener handles, using mode 5 for money and mode 6 for credits.
     */
    @Suppress("UNCHECKED_CAST")
    fun showUnlockDialog(
        action: String,
        label: String,
        price: Int,
        unit: String,
        balance: Int,
        isSelf: Boolean,
        phone: String,
        field: Int,
        name: String,
        fields: List<PayOption>,
    ) {
        // A blank unit falls back to the default points word, so a price of 10 with unit "" reads
        // "10积分" in the credits message and is passed on in that form to both unlock paths.
        val unitEmpty = if (unit.isBlank()) "积分" else unit
        // Login is checked before any dialog is built; a visitor who is not logged in only gets
        // LoginActivity, whatever the action.
        if (!Session.isLoggedIn()) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        // Built even when it ends up unused, with request code 20 and the action string; the pay
        // button and the option list share this one instance.
        val callback = ActivityCallback(this, 20, action)
        if (action == "money") {
            val message = (if (!name.isBlank()) name else "查看该内容需 ${label}，是否前往站内支付？") +
                "\n\n支付完成后返回本页会自动刷新。"
            val dialog = MaterialAlertDialogBuilder(this)
            dialog.setTitle("付费查看")
            // A list set with setItems does not show together with a plain message in an
            // AlertDialog, so the message moves into a custom view exactly when an item list will
            // be added below.
            if (fields.isNotEmpty()) dialog.setView(messageView(message)) else dialog.setMessage(message)
            dialog.setPositiveButton("去支付", PayButtonListener(callback, phone, 0))
            dialog.setNegativeButton("取消", null)
            if (fields.isNotEmpty()) {
                dialog.setItems(
                    fields.map<PayOption, CharSequence> { it.title }.toTypedArray(),
                    OptionItemsListener(callback, fields, 5)
                )
            }
            dialog.show()
        } else if (action == "credits") {
            val body = if (!name.isBlank()) name else "查看该内容需消耗 $price$unitEmpty"
            // isSelf only decides the wording and the button. With isSelf false, balance 3 and
            // unit "" the text ends "当前余额 3积分，余额不足。" and the button only closes the dialog. With
            // isSelf true it offers to confirm, and CreditConfirmListener gets the price, unit and
            // field.
            val quota = if (isSelf) {
                "\n\n当前余额 $balance${unitEmpty}。"
            } else {
                "\n\n当前余额 $balance${unitEmpty}，余额不足。"
            }
            val message = body + quota
            val dialog = MaterialAlertDialogBuilder(this)
            dialog.setTitle("确认解锁")
            if (!isSelf && fields.isNotEmpty()) dialog.setView(messageView(message)) else dialog.setMessage(message)
            dialog.setPositiveButton(
                if (!isSelf) "知道了" else "确认解锁",
                CreditConfirmListener(isSelf, this, price, unitEmpty, field)
            )
            dialog.setNegativeButton("取消", null)
            if (!isSelf && fields.isNotEmpty()) {
                dialog.setItems(
                    fields.map<PayOption, CharSequence> { it.title }.toTypedArray(),
                    OptionItemsListener(callback, fields, 6)
                )
            }
            dialog.show()
        } else if (!loading) {
            loading = true
            lifecycleScope.launch(
                block = { DirectUnlockTask(field, this@LocalActivity, unitEmpty).unlock() }
            )
        }
    }

    /**
     * Rebuilds commentBox from scratch on every call, so calling it again after a reload does not
     * duplicate rows.
     */
    fun renderTopReply(comments: List<Comment>) {
        val inflater = LayoutInflater.from(this)
        b.commentBox.removeAllViews()
        // With no comments, a single centred "查看更多评论" row wired to LocalClickHandler mode 3 stands
        // in for the whole list.
        if (comments.isEmpty()) {
            val more = TextView(this)
            more.text = "查看更多评论"
            ViewKit.setTextSizeRes(more, R.dimen.text_md)
            more.setTextColor(ContextCompat.getColor(this, R.color.local_meta))
            more.gravity = Gravity.CENTER
            more.setPadding(0, toPx(14), 0, toPx(14))
            more.setOnClickListener(LocalClickHandler(this, 3))
            b.commentBox.addView(
                more,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            return
        }
        for (comment in comments) {
            val view = inflater.inflate(R.layout.item_comment, b.commentBox, false)
            val commentBody = findRequired<TextView>(view, R.id.comment_body)
            val commentDel = findRequired<TextView>(view, R.id.comment_del)
            val commentHead = findRequired<TextView>(view, R.id.comment_head)
            val replyBox = findRequired<LinearLayout>(view, R.id.reply_box)
            val row = view as LinearLayout
            // Joins the parts with a spaced middle dot. Author "A", time "T", a blank location and
            // best=true give "A  ·  T  ·  最佳答案"; the location is inserted before the best-answer
            // mark only when it is not blank.
            val head = StringBuilder()
            head.append(comment.author.displayName())
            head.append("  ·  ")
            head.append(comment.time)
            if (!comment.location.isBlank()) {
                head.append("  ·  ")
                head.append(comment.location)
            }
            if (comment.best) {
                head.append("  ·  最佳答案")
            }
            commentHead.text = head.toString()
            commentBody.text = comment.content
            // The delete button is still wired when hidden; only the visibility depends on
            // deletable. It uses mode 0, reply lines use mode 2 and the whole row uses mode 1.
            ViewKit.setVisible(commentDel, comment.deletable)
            commentDel.setOnClickListener(CommentClickHandler(this, comment, 0))
            replyBox.removeAllViews()
            ViewKit.setVisible(replyBox, comment.replies.isNotEmpty())
            for (reply in comment.replies) {
                val line = TextView(this)
                ViewKit.setTextSizeRes(line, R.dimen.text_sm)
                line.setTextColor(ContextCompat.getColor(this, R.color.local_like))
                line.setLineSpacing(0f, 1.5f)
                line.text = "回复 @" + reply.author.displayName() + "：" + reply.content
                line.setOnClickListener(CommentClickHandler(this, reply, 2))
                replyBox.addView(line)
            }
            row.setOnClickListener(CommentClickHandler(this, comment, 1))
            b.commentBox.addView(row)
        }
    }

    /**
     * The passed colour tints the icon and label only when the item is favourited; otherwise the
     * local_menu colour is used. The label stays "收藏" in both states.
     */
    fun renderFavoriteButton(detail: LocalDetail, color: Int) {
        var tint = color
        if (!detail.favorited) {
            tint = ContextCompat.getColor(this, R.color.local_menu)
        }
        b.fFavIcon.imageTintList = ColorStateList.valueOf(tint)
        b.fFavText.setTextColor(tint)
        b.fFavText.text = "收藏"
        // With a phone the left group and the action button share the row 19:21; without one the
        // action is gone and the left group takes weight 1 against 0.
        val hasPhone = !detail.phone.isBlank()
        b.fAction.visibility = if (hasPhone) View.VISIBLE else View.GONE
        (b.fLeft.layoutParams as LinearLayout.LayoutParams).weight = if (hasPhone) 19f else 1f
        (b.fAction.layoutParams as LinearLayout.LayoutParams).weight = if (hasPhone) 21f else 0f
        val expired = detail.expired
        val closed = detail.closed
        // Closed or expired items keep the action button but switch it to "已失效" on a grey fill.
        b.fActionText.text = if (!closed && !expired) "拨打电话" else "已失效"
        b.fActionIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
        b.fAction.background?.mutate()?.setTint(
            ContextCompat.getColor(this, if (!closed && !expired) R.color.link_fill else R.color.g_hint)
        )
        // The chat button is dimmed to 0.45 only when both authorUid and author.uid are 0 or
        // below; it stays clickable either way.
        b.fChat.alpha = if (detail.authorUid <= 0 && detail.author.uid <= 0) 0.45f else 1f
    }

    /**
     * The like label and colour come from the liked flag, with the accent colour used for "已赞".
     * The counts line and the avatar strip are rebuilt on each call.
     */
    fun renderLikeBox(detail: LocalDetail, color: Int) {
        b.dPraise.text = if (detail.liked) "已赞" else "点赞"
        b.dPraise.setTextColor(if (!detail.liked) ContextCompat.getColor(this, R.color.local_meta) else color)
        b.dPraise.setOnClickListener(LocalClickHandler(this, 4))
        // Keeps the part of postTime before its first space. "A B" gives "A", and a postTime
        // without a space is used whole. Only a blank result falls back to dateText.
        val date = detail.postTime.substringBefore(" ")
        val counts = StringBuilder()
            .append(if (date.isBlank()) detail.dateText else date)
            .append(" · ")
            .append(CountFormat.format(detail.views))
            .append("浏览 · ")
            .append(CountFormat.format(detail.favorites))
            .append("收藏")
            .toString()
        b.dCounts.text = counts
        // The like box is shown only for a positive like count, but the avatar strip is cleared
        // and refilled regardless.
        ViewKit.setVisible(b.dLikeBox, detail.likes > 0)
        b.dLikeText.text = CountFormat.format(detail.likes) + " 人点赞"
        b.dLikeAvatars.removeAllViews()
        for (url in detail.likeAvatars) {
            val avatar = ImageView(this)
            avatar.scaleType = ImageView.ScaleType.CENTER_CROP
            avatar.background = ContextCompat.getDrawable(this, R.drawable.bg_avatar_circle)
            ImageLoader.loadInto(avatar, url, R.drawable.ic_mine, 24)
            // Each avatar is a 26dp square with 5dp start margin, converted through toPx, so at
            // density 2.0 it is 52px with a 10px gap.
            val params = LinearLayout.LayoutParams(toPx(26), toPx(26))
            params.marginStart = toPx(5)
            b.dLikeAvatars.addView(avatar, params)
        }
    }

    /**
     * Hides the gap and header and stops after clearing the box when there are no related items;
     * the "more" link is wired only when at least one item exists.
     */
    fun renderRelated(detail: LocalDetail, theme: LocalTheme) {
        val hasRelated = detail.related.isNotEmpty()
        ViewKit.setVisible(b.dGapRelated, hasRelated)
        ViewKit.setVisible(b.dRelatedHead, hasRelated)
        b.relatedBox.removeAllViews()
        if (!hasRelated) return
        val inflater = LayoutInflater.from(this)
        detail.related.forEachIndexed { index, item ->
            if (index > 0) {
                val divider = View(this)
                divider.setBackgroundColor(ContextCompat.getColor(this, R.color.line))
                b.relatedBox.addView(divider, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
            }
            val row = ItemRelatedBinding.inflate(inflater, b.relatedBox)
            RelatedItemBinder.bind(
                row,
                item,
                theme,
                expandedIds,
                RelatedOpenCallback(this, 22, item),
                RelatedActionCallback(this, item, theme, 4),
                RelatedExtraCallback(this, item, theme, 4)
            )
            // The row's root is added explicitly after binding; the cast requires the related item
            // layout's root to be a FrameLayout.
            b.relatedBox.addView(row.root as FrameLayout)
        }
        b.dRelatedMore.setOnClickListener(LocalClickHandler(this, 1))
    }

    /**
     * A blank value only shows a toast and leaves the clipboard untouched.
     */
    fun copyContact(value: String) {
        if (value.isBlank()) {
            ViewKit.showToast(this, "没有可复制的联系方式")
            return
        }
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("contact", value))
        ViewKit.showToast(this, "联系方式已复制")
    }

    /** dial under the names the contact and phone clicks call. */
    fun callNumber(phone: String) = dial(phone)
    fun callTel(phone: String) = dial(phone)

    /**
     * Opens the dialer with the number pre-filled rather than placing the call.
     */
    fun dial(phone: String) {
        try {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        } catch (e: Exception) {
            copyContact(phone)
            ViewKit.showToast(this, "本机没有可用的拨号程序，号码已复制")
        }
    }

    /**
     * Truncates rather than rounds: 14dp at density 2.75 gives 38.5 and so 38px.
     */
    fun toPx(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /** The dialog message as a view, so that it shows together with an item list. */
    private fun messageView(message: String): TextView {
        val pad = toPx(24)
        return TextView(this).apply {
            text = message
            setPadding(pad, toPx(8), pad, toPx(8))
        }
    }

    /** Runs a manage action (refresh, solve, updown, delete) on this item through LocalDeleteJob. */
    fun likeItem(action: String, value: Int) {
        // The launched block only constructs LocalDeleteJob with the value, this activity and the
        // action; no further call is made on it here.
        lifecycleScope.launch { app.ui.LocalDeleteJob(value, this@LocalActivity, action) }
    }

    /**
     * CreditUnlockTask and DirectUnlockTask are both aliases of LocalUnlockTask. This path and the
     * direct path of showUnlockDialog therefore run the same task type, but under different guard
     * flags: creditUnlocking here and loading there.
     */
    @Suppress("UNCHECKED_CAST")
    fun unlockByCredits(unit: String, id: Int) {
        if (creditUnlocking) return
        creditUnlocking = true
        lifecycleScope.launch { CreditUnlockTask(id, this@LocalActivity, unit).unlock() }
    }

    /** 回复某条评论（id > 0）或直接评论主帖（id = 0）。 */
    fun obtain(name: String, by: Int) {
        // The login check comes before replyToIndex and replyToName are touched, so a visitor who
        // is not logged in leaves the previous reply target unchanged.
        if (!Session.isLoggedIn()) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        replyToIndex = by
        replyToName = if (by <= 0) "" else name
        val pad = toPx(16)
        val edit = EditText(this).apply {
            hint = if (replyToIndex > 0) "回复 @${replyToName}，随便说点什么" else "随便说点什么"
            minLines = 3
            maxLines = 6
            gravity = Gravity.TOP
            setPadding(pad, toPx(8), pad, toPx(8))
            setTextColor(ContextCompat.getColor(this@LocalActivity, R.color.ink))
            setHintTextColor(ContextCompat.getColor(this@LocalActivity, R.color.ink_faint))
            background = ContextCompat.getDrawable(this@LocalActivity, R.drawable.bg_input)
            inputType =
                android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
        // The EditText is wrapped in a padded FrameLayout so that it is inset from the dialog
        // edges when used as the dialog's view.
        val box = FrameLayout(this).apply {
            setPadding(pad, toPx(8), pad, 0)
            addView(
                edit,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
        val title = if (replyToIndex > 0) "回复 @${replyToName}" else "评论留言"
        val dialog = MaterialAlertDialogBuilder(this)
        dialog.setTitle(title)
        dialog.setView(box)
        // The submit listener gets the EditText itself and request code 22; the text is read from
        // it only when the button is pressed.
        dialog.setPositiveButton("留言", CommentSubmitListener(this, 22, edit))
        dialog.setNegativeButton("取消", null)
        dialog.show()
    }

    /** obtain (the comment or reply dialog) under the names the reply button and a comment's tap call. */
    fun openReply(name: String, by: Int) = obtain(name, by)
    fun showReplyDialog(name: String, by: Int) = obtain(name, by)

    /** Contact text that holds no dialable number is shown as it is, with a button that copies it. */
    fun showContact(value: String) {
        MaterialAlertDialogBuilder(this).setTitle("联系方式").setMessage(value)
            .setPositiveButton("复制") { _, _ -> copyContact(value) }
            .setNegativeButton("关闭", null).show()
    }

    /** The top-right menu of a visitor who neither owns nor manages the item: share it or report it. */
    fun showGuestMenu() {
        // Report works by clicking reportBox, which gets its listener only in bindDetail; until
        // the detail has been bound, that click reaches no handler set in this class.
        val items = arrayListOf(
            app.ui.TitledItem("分享", "发送给其他应用", false, { shareItem() }),
            app.ui.TitledItem("举报", "信息虚假或违规", false, { b.reportBox.performClick() })
        )
        app.ui.SqNavigation.showActionSheet(this, "更多", "", items)
    }

    /** 走系统分享面板。 */
    /** handover (share this item) under the name the action sheet calls. */
    fun shareItem() = handover()

    fun handover() {
        // A blank shareUrl counts as missing, like a null detail. Both cases fall back to the
        // configured siteUrl followed by a fixed path and itemId.
        val url = detail?.shareUrl?.takeIf { !it.isBlank() }
            ?: (AppEnv.config().siteUrl + "app.php?id=aljtc&act=view&lid=" + itemId)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // The shared text is the site name, a fixed suffix, a space and then the URL, sent as
            // plain text through a chooser titled "分享".
            putExtra(Intent.EXTRA_TEXT, AppEnv.config().siteName + "·同城信息 " + url)
        }
        startActivity(Intent.createChooser(send, "分享"))
    }

    /** 查找必需的子视图，缺失时抛出与 ViewBinding 相同的异常。 */
    private fun <T : View> findRequired(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Each child is looked up by id and passed positionally to ActivityLocalBinding, so the
     * argument order must match that constructor exactly. A missing id fails here with the same
     * message a generated binding would give.
     */
    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // Called before the layout is inflated or set as content, so the window style is in place
        // first.
        Session.applyWindowStyle(this)
        val view = layoutInflater.inflate(R.layout.activity_local, null, false)
        val bar = TitleBarBinding.bind(findRequired(view, R.id.bar))
        val btnDial = findRequired<ImageView>(view, R.id.btn_dial)
        val btnUnlock = findRequired<TextView>(view, R.id.btn_unlock)
        val commentBox = findRequired<LinearLayout>(view, R.id.comment_box)
        // These lookups are kept only to fail fast when the view is missing; their results are not
        // passed to the binding.
        findRequired<LinearLayout>(view, R.id.contact_box)
        val contactLine = findRequired<TextView>(view, R.id.contact_line)
        val contactTip = findRequired<TextView>(view, R.id.contact_tip)
        val dAuthor = findRequired<TextView>(view, R.id.d_author)
        val dAuthorBox = findRequired<LinearLayout>(view, R.id.d_author_box)
        val dAuthorCount = findRequired<TextView>(view, R.id.d_author_count)
        val dAvatar = findRequired<ImageView>(view, R.id.d_avatar)
        val dCat = findRequired<TextView>(view, R.id.d_cat)
        findRequired<TextView>(view, R.id.d_comment_head)
        val dCounts = findRequired<TextView>(view, R.id.d_counts)
        val dGapRelated = findRequired<View>(view, R.id.d_gap_related)
        val dInfo = findRequired<TextView>(view, R.id.d_info)
        val dLikeAvatars = findRequired<LinearLayout>(view, R.id.d_like_avatars)
        val dLikeBox = findRequired<LinearLayout>(view, R.id.d_like_box)
        val dLikeText = findRequired<TextView>(view, R.id.d_like_text)
        val dPics = findRequired<LinearLayout>(view, R.id.d_pics)
        val dPlace = findRequired<TextView>(view, R.id.d_place)
        val dPraise = findRequired<TextView>(view, R.id.d_praise)
        val dRelatedHead = findRequired<LinearLayout>(view, R.id.d_related_head)
        val dRelatedMore = findRequired<TextView>(view, R.id.d_related_more)
        findRequired<TextView>(view, R.id.d_related_title)
        val dReplyGo = findRequired<TextView>(view, R.id.d_reply_go)
        val dTitle = findRequired<TextView>(view, R.id.d_title)
        val dTopTime = findRequired<TextView>(view, R.id.d_top_time)
        val fAction = findRequired<LinearLayout>(view, R.id.f_action)
        val fActionIcon = findRequired<ImageView>(view, R.id.f_action_icon)
        val fActionText = findRequired<TextView>(view, R.id.f_action_text)
        val fChat = findRequired<LinearLayout>(view, R.id.f_chat)
        val fFav = findRequired<LinearLayout>(view, R.id.f_fav)
        val fFavIcon = findRequired<ImageView>(view, R.id.f_fav_icon)
        val fFavText = findRequired<TextView>(view, R.id.f_fav_text)
        val fHome = findRequired<LinearLayout>(view, R.id.f_home)
        val fLeft = findRequired<LinearLayout>(view, R.id.f_left)
        val fPublish = findRequired<LinearLayout>(view, R.id.f_publish)
        val fieldsBox = findRequired<LinearLayout>(view, R.id.fields_box)
        val fieldsRows = findRequired<LinearLayout>(view, R.id.fields_rows)
        findRequired<LinearLayout>(view, R.id.local_footer)
        val relatedBox = findRequired<LinearLayout>(view, R.id.related_box)
        val reportBox = findRequired<LinearLayout>(view, R.id.report_box)
        val root = view as LinearLayout
        b = ActivityLocalBinding(
            root, bar, btnDial, btnUnlock, commentBox,
            contactLine, contactTip, dAuthor, dAuthorBox, dAuthorCount,
            dAvatar, dCat, dCounts, dGapRelated, dInfo,
            dLikeAvatars, dLikeBox, dLikeText, dPics,
            dPlace, dPraise, dRelatedHead, dRelatedMore, dReplyGo,
            dTitle, dTopTime, fAction, fActionIcon, fActionText,
            fChat, fFav, fFavIcon, fFavText,
            fHome, fLeft, fPublish, fieldsBox,
            fieldsRows, relatedBox, reportBox
        )
        setContentView(root)

        InsetsHelper.applySystemBars(b.root)

        // Every listener is wired before the id check, but on an invalid id the activity finishes
        // right after, so they only matter for a valid id.
        itemId = intent.getIntExtra("id", 0)
        (b.bar.barBack as ImageView).setOnClickListener(LocalClickHandler(this, 0))
        (b.bar.barTitle as TextView).text = "同城详情"
        (b.bar.barRight as ImageView).setImageResource(R.drawable.ic_more)
        (b.bar.barRight as ImageView).setOnClickListener(LocalClickHandler(this, 2))
        b.dReplyGo.setOnClickListener(LocalClickHandler(this, 5))
        b.fHome.setOnClickListener(LocalClickHandler(this, 6))
        b.fPublish.setOnClickListener(LocalClickHandler(this, 7))
        b.fFav.setOnClickListener(LocalClickHandler(this, 8))
        b.fChat.setOnClickListener(LocalClickHandler(this, 9))
        b.fAction.setOnClickListener(LocalClickHandler(this, 10))

        // An id of 0 or below, including a missing extra, toasts and finishes without ever
        // loading.
        if (itemId <= 0) { ViewKit.showToast(this, "信息不存在"); finish(); return }
        loadDetail()
    }

    /**
     * On the first start needsReload is still false, so the load started in onCreate is not
     * repeated here.
     */
    override fun onResume() { super.onResume(); if (needsReload) { needsReload = false; loadDetail() } }

    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_MODE = 0
        const val DEFAULT_VALUE = 0
        const val REQUEST_CODE = 0
        const val NONE = 0

        /**
         * Stores the detail on the activity first, so later share and click paths see it. Colours
         * are then picked from the configured local style, with the local_accent and local_brand
         * resources as fallbacks. The render methods run last, in the order likes, footer,
         * comments and related list.
         */
        @JvmStatic
        fun bindDetail(activity: LocalActivity, detail: LocalDetail) {
            activity.detail = detail
            val config = AppEnv.config()
            val theme = config.localStyle
            val accent = StyleKit.pickColor(theme.accentColor, ContextCompat.getColor(activity, R.color.local_accent))
            val brand = ContextCompat.getColor(activity, R.color.local_brand)
            val meta = StyleKit.pickColor(theme.brandColor, brand)
            (activity.b.bar.barTitle as TextView).text =
                if (detail.categoryName.isBlank()) "同城详情" else detail.categoryName
            ImageLoader.load(activity.b.dAvatar, detail.author.avatar)
            activity.b.dAuthor.text = detail.author.displayName()
            var catText = detail.categoryName
            // With showSubCategory on, a non-blank subcategory replaces the category and typeName
            // is never used. With it off, typeName is used only when the category is blank. If
            // every candidate is blank, dCat is hidden.
            if (theme.showSubCategory) {
                if (!detail.subCategoryName.isBlank()) catText = detail.subCategoryName
            } else if (catText.isBlank()) {
                catText = detail.typeName
            }
            ViewKit.setVisible(activity.b.dCat, !catText.isBlank())
            activity.b.dCat.text = catText
            activity.b.dCat.background?.mutate()?.setTint(AppEnv.tintColor(activity, meta))
            // Only a positive authorUid shows the "›" marker; the author box is clickable in
            // either case.
            activity.b.dAuthorCount.text = if (detail.authorUid > 0) "›" else ""
            activity.b.dAuthorBox.setOnClickListener(DetailClickHandler(detail, activity))
            ViewKit.setVisible(activity.b.fieldsBox, detail.fields.isNotEmpty())
            activity.b.fieldsRows.removeAllViews()
            val inflater = LayoutInflater.from(activity)
            for (f in detail.fields) {
                val r = ItemFieldRowBinding.inflate(inflater, activity.b.fieldsRows)
                r.fieldName.text = "${f.name} : "
                r.fieldName.setTextColor(meta)
                // A locked field shows an empty value in faint ink and shows its unlock button,
                // labelled by unlockLabel. An unlocked field shows its value with the button
                // hidden, but the listener is still set.
                val empty = f.locked
                r.fieldValue.text = if (empty) "" else f.value
                r.fieldValue.setTextColor(ContextCompat.getColor(activity, if (empty) R.color.ink_faint else R.color.ink))
                val unlock = r.btnFieldUnlock
                ViewKit.setVisible(unlock, empty)
                unlock.text = unlockLabel(f.unlockType, f.unlockLabel)
                unlock.background?.mutate()?.setTint(AppEnv.tintColor(activity, meta))
                unlock.setOnClickListener(PayloadClickHandler(activity, 5, f))
                activity.b.fieldsRows.addView(r.root)
            }
            ViewKit.setVisible(activity.b.dPlace, !detail.place.isBlank())
            activity.b.dPlace.text = StyleKit.labeled("所在地：", detail.place, meta)
            ViewKit.setVisible(activity.b.dTitle, !detail.title.isBlank())
            activity.b.dTitle.text = detail.title
            // Non-empty contentLines are joined with newlines and take precedence over info; the
            // text view is hidden when the result is blank.
            val desc = if (detail.contentLines.isNotEmpty()) detail.contentLines.joinToString("\n") else detail.info
            ViewKit.setVisible(activity.b.dInfo, !desc.isBlank())
            activity.b.dInfo.text = desc
            StyleKit.bindPictures(activity, activity.b.dPics, detail.pictures, ActivityCallback(activity, 22, detail))
            ViewKit.setVisible(activity.b.dTopTime, !detail.topTime.isBlank())
            activity.b.dTopTime.text = detail.topTime
            activity.renderLikeBox(detail, accent)

            val info = detail.unlock
            // With no unlock type, contact counts as shown when it is not hidden and the phone is
            // not blank. With any unlock type, only info.unlocked decides.
            val hasContact = if (info.type.isEmpty()) (!detail.contactHidden && !detail.phone.isBlank()) else info.unlocked
            // The dial button is fed the number extracted by maskPhone, not the raw phone, so a
            // phone text with no matching number leaves the button hidden even when contact is
            // shown.
            val phone = if (hasContact) maskPhone(detail.phone) else ""
            // A blank label falls back by type: "money" gives "付费", "login" gives "登录", and
            // anything else gives "解锁". It then feeds the "…后可查看" line.
            val label = if (info.label.isBlank()) {
                when (info.type) {
                    "money" -> "付费"; "login" -> "登录"; else -> "解锁"
                }
            } else info.label
            activity.b.contactLine.text = if (hasContact) {
                // Joins the non-blank parts of contactName and contactNote with two spaces. If
                // both are blank, a generic poster name is used when a phone exists, and a
                // no-contact note otherwise.
                var name = listOf(detail.contactName, detail.contactNote).filter { !it.isBlank() }.joinToString("  ")
                if (name.isBlank()) {
                    name = if (!detail.phone.isBlank()) "发布者" else "发布者未留联系方式"
                }
                "联系人：$name"
            } else "联系方式已隐藏，${label}后可查看"

            // Parts are joined with "；" only when something precedes them. A hidden contact with a
            // tipLink gives the unlock hint, then "；" and the linkified tip. tipLink wins over
            // tip, and an empty result hides the tip view.
            val contactTip = SpannableStringBuilder()
            if (!hasContact) contactTip.append("点击右侧「" + unlockLabel(info.type, info.label) + "」")
            if (!detail.tipLink.isBlank()) {
                if (contactTip.length > 0) contactTip.append("；")
                contactTip.append(
                    StyleKit.linkify(activity, ContextCompat.getColor(activity, R.color.local_accent), detail.tipLink)
                )
            } else if (!detail.tip.isBlank()) {
                if (contactTip.length > 0) contactTip.append("；")
                contactTip.append(detail.tip)
            }
            ViewKit.setVisible(activity.b.contactTip, contactTip.length > 0)
            activity.b.contactTip.text = contactTip
            ViewKit.setVisible(activity.b.btnDial, phone.isNotEmpty())
            activity.b.btnDial.setOnClickListener(PayloadClickHandler(activity, 3, phone))

            // The unlock button shows exactly when the contact is hidden, and it passes the whole
            // unlock info to PayloadClickHandler mode 4.
            ViewKit.setVisible(activity.b.btnUnlock, !hasContact)
            activity.b.btnUnlock.text = unlockLabel(info.type, info.label)
            activity.b.btnUnlock.setOnClickListener(PayloadClickHandler(activity, 4, info))
            activity.b.contactLine.setOnLongClickListener(ContactLongClickHandler(hasContact, detail, activity))
            activity.b.reportBox.setOnClickListener(DetailClickHandler(activity, detail))
            activity.renderFavoriteButton(detail, accent)
            activity.renderTopReply(detail.comments as List<Comment>)
            activity.renderRelated(detail, theme)
        }

        /** maskPhone under the name the contact click calls: the first dialable number in value. */
        @JvmStatic
        fun extractNumber(value: String): String = maskPhone(value)

        /**
         * Removes spaces, hyphens and full-width parentheses, then returns the first match of an
         * eleven-digit mobile pattern or a 0-prefixed landline pattern. It returns an empty string
         * for blank input or when nothing matches.
         */
        @JvmStatic
        fun maskPhone(value: String): String {
            if (value.isBlank()) return ""
            val clean = value.replace(" ", "").replace("-", "").replace("（", "").replace("）", "")
            // "138-1234-5678" becomes "13812345678" and matches the first alternative whole. At
            // any position, the mobile pattern is tried before the landline one.
            return Regex("""1[3-9]\d{9}|0\d{2,4}\d{7,8}""").find(clean)?.value ?: ""
        }

        /**
         * "login" ignores the label. "money" and "credits" append "查看" to the given label, so "5元"
         * becomes "5元查看". Every other action, including an empty one, gives "点击查看".
         */
        @JvmStatic
        fun unlockLabel(action: String, label: String): String = when (action) {
            "login" -> "登录查看"; "money", "credits" -> label + "查看"; else -> "点击查看"
        }
    }
}
