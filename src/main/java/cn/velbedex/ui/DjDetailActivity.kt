/*
 * Shows one 到家 request, chosen by lid, together with its comments. onCreate binds the views, takes
 * the title from the intent, gives each button a DjDetailClickListener with a mode number, and
 * starts loadDetail. loadDetail shows the progress bar and runs loadDjDetail, while loadComments
 * runs DjCommentLoader for one page. bindDetail and renderComments turn the loaded data into
 * views, and showReplyDialog stores the reply target before handing the input to a
 * DialogActionListener.
 */
package cn.velbedex.ui

import android.os.Bundle
import cn.velbedex.R
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import actions.ClickAction
import app.api.AppPrefs
import app.api.RichTextUtils
import app.api.DialogActionListener
import app.model.DjComment
import app.model.DjDetail
import app.model.DjMeta
import app.ui.AppUi
import app.ui.CommentClickListener
import app.ui.DjCommentLoader
import app.ui.DjDetailClickListener
import app.ui.UrlRouter
import app.ui.ViewUtils
import app.ui.binding.DjDetailBinding
import app.ui.loadDjDetail
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

/**
 * 到家需求详情页（extras lid、title）：详情、评论问答、报价与管理操作。
 */
class DjDetailActivity : BaseActivity() {

    lateinit var binding: DjDetailBinding
    @JvmField var listingId = 0
    @JvmField var detail: DjDetail? = null
    @JvmField var styleConfig: DjMeta? = null
    /** The loaded comments (DjComment), page after page. */
    val comments = ArrayList<Any?>()
    @JvmField var page = 1
    @JvmField var commentHasMore = false
    /** Set while a comment delete runs. */
    @JvmField var active = false
    /** Set while a comment post runs. */
    @JvmField var pending = false
    @JvmField var replyIndex = 0
    @JvmField var replyTarget = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        binding = DjDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        listingId = intent.getIntExtra("lid", 0)
        binding.bar.title.text = intent.getStringExtra("title") ?: ""
        binding.bar.backButton.setOnClickListener(DjDetailClickListener(this, 0))
        binding.bar.btnMore.setOnClickListener(DjDetailClickListener(this, 3))
        binding.actionButton.setOnClickListener(DjDetailClickListener(this, 8))
        binding.djCommentTitle.setOnClickListener(DjDetailClickListener(this, 9))
        // The favourite, share and chat buttons get modes 4, 5 and 6 in a single loop.
        for ((id, mode) in listOf(R.id.djBtnFav to 4, R.id.djBtnShare to 5, R.id.djBtnChat to 6)) findViewById<View>(id).setOnClickListener(DjDetailClickListener(this, mode))
        loadDetail()
    }

    fun loadDetail() {
        UrlRouter.setVisible(binding.djProgress, true)
        lifecycleScope.launch { loadDjDetail() }
    }

    fun loadComments(page: Int) {
        lifecycleScope.launch { DjCommentLoader(page, this@DjDetailActivity).load() }
    }

    /** The request's title, body, contact, price, address and pictures, and the bar's action. */
    fun bindDetail(detail: DjDetail?) {
        // A null detail, or one without an item, leaves every view unchanged.
        val item = detail?.item ?: return
        val card = item.card
        binding.bar.title.text = card.title
        binding.actionButton.text = if (detail.isOwner) "查看报价" else "报价"
        RichTextUtils.setRichText(binding.djContent, item.contentHtml, item.content)
        // The rows are cleared first, and each row below is added only when its value is not
        // blank.
        binding.djFields.removeAllViews()
        if (item.lxr.isNotBlank()) AppUi.addFieldRow(binding.djFields, "联系人", item.lxr)
        if (item.tel.isNotBlank()) AppUi.addFieldRow(binding.djFields, "电话", item.tel, "", { DjDetailClickListener(this, 7).onClick(null) })
        // priceText is preferred; if it is blank, price is used.
        val price = card.priceText.ifBlank { card.price }
        if (price.isNotBlank()) AppUi.addFieldRow(binding.djFields, "价格", price)
        // Area and address are joined with a space after blank parts are dropped, so a blank
        // address shows only the area.
        val address = listOf(card.area, card.address).filter { it.isNotBlank() }.joinToString(" ")
        if (address.isNotBlank()) AppUi.addFieldRow(binding.djFields, "地址", address)
        if (item.serviceTime.isNotBlank()) AppUi.addFieldRow(binding.djFields, "上门时间", item.serviceTime)
        @Suppress("UNCHECKED_CAST")
        ViewUtils.bindImageGrid(this, binding.djPics, card.pics as List<String>, ClickAction(this, 7, card))
    }

    /** The comments under the card's title and empty hint, a "more" row while pages remain. */
    fun renderComments() {
        val card = binding.djCommentCard
        // Keeps the first two children and removes the rest before redrawing, so the card must
        // already hold at least two children.
        card.removeViews(2, card.childCount - 2)
        UrlRouter.setVisible(binding.djCommentEmpty, comments.isEmpty())
        for (c in comments.filterIsInstance<DjComment>()) {
            val row = TextView(this)
            row.text = "${c.author.username}：${c.content}"
            row.setOnClickListener(CommentClickListener(this, c, 1))
            // Long-press handling is attached only when canDelete is true; returning true consumes
            // the event.
            if (c.canDelete) row.setOnLongClickListener { CommentClickListener(this, c, 0).onClick(it); true }
            card.addView(row)
        }
        if (commentHasMore) {
            val more = TextView(this)
            more.text = "加载更多"
            more.setOnClickListener(DjDetailClickListener(this, 10))
            card.addView(more)
        }
    }

    fun showReplyDialog(name: String, cid: Int) {
        // Stored on the activity so that the dialog's listener can read who is being replied to.
        replyIndex = cid
        replyTarget = name
        val input = EditText(this)
        // A blank name means a top-level comment.
        input.hint = if (name.isBlank()) "写评论" else "回复 $name"
        MaterialAlertDialogBuilder(this)
            .setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("发表", DialogActionListener(this, 8, input))
            .show()
    }

    /** The tip dialog's "刷新一下". */
    fun onConfirmed() {
        loadDetail()
    }

    companion object {
        @JvmField val DEFAULT_VALUE = 0
        @JvmField val DEFAULT_CODE = 0
        @JvmField val REQUEST_CODE = 0
    }
}
