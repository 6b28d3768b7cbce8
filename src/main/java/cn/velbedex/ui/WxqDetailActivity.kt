/*
 * Shows one group's detail screen. onCreate inflates the layout, looks up every child view by id
 * into the PostItemViews holder b, and wires the toolbar and action buttons to
 * WxqDetailClickListener with indices 0 to 5. It then reads the "id" and "title" extras and closes
 * the screen when the id is not positive. Otherwise loadDetail shows the progress bar and starts
 * loadDetailTask in lifecycleScope. bindDetail fills every view from a WxqDetail, and its see flag
 * decides whether the QR codes, passphrase, owner WeChat rows, WeChat button and free-join label
 * appear.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import app.ui.binding.PostItemViews
import app.ui.binding.ToolbarBinding

import cn.velbedex.R

import app.api.ThemeColors
import app.api.AppPrefs.init as initAppContext

import kotlinx.coroutines.launch

import app.model.JsonModelParser
import app.model.WxqDetail

import app.ui.CopyToClipboardTask
import app.ui.loadDetail as loadDetailTask
import app.ui.ViewUtils
import app.ui.WxqDetailActionHandler
import app.ui.WxqDetailClickListener
import app.ui.NavHelpersKt.addInfoRow
import uikit.fillQrCards
import app.ui.AppUi.loadLogo as loadAvatar
import app.ui.toast
import app.ui.visible

class WxqDetailActivity : BaseActivity() {

    companion object {
        /**
         * Default for a missing "id" extra. onCreate treats any id of zero or less as invalid and
         * finishes.
         */
        const val NO_ID = 0
    }

    /**
     * Assigned in onCreate before any listener is set or loadDetail runs. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var b: PostItemViews
    /** b under the name the detail loader reads. */
    val binding get() = b

    var groupId: Int = NO_ID

    var group: WxqDetail? = null
    var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAppContext(this)
        // Inflated without a parent, so nothing is attached until setContentView(root) below.
        val view = layoutInflater.inflate(R.layout.activity_wxq_detail, null, false)

        // 逐个查找子视图，缺失时以资源名报错
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each requireView call throws a NullPointerException naming the resource if the layout
        // lacks that id.
        val bar = ToolbarBinding.bind(requireView<View>(R.id.bar))
        val wxqdActionBar = requireView<LinearLayout>(R.id.wxqdActionBar)
        val wxqdBtnFav = requireView<TextView>(R.id.wxqdBtnFav)
        val wxqdBtnJoin = requireView<TextView>(R.id.wxqdBtnJoin)
        val wxqdBtnShare = requireView<TextView>(R.id.wxqdBtnShare)
        val wxqdBtnWx = requireView<TextView>(R.id.wxqdBtnWx)
        val wxqdCodes = requireView<LinearLayout>(R.id.wxqdCodes)
        val wxqdFee = requireView<TextView>(R.id.wxqdFee)
        val wxqdFields = requireView<LinearLayout>(R.id.wxqdFields)
        val wxqdIntro = requireView<TextView>(R.id.wxqdIntro)
        val wxqdIntroBox = requireView<LinearLayout>(R.id.wxqdIntroBox)
        val wxqdLogo = requireView<ImageView>(R.id.wxqdLogo)
        val wxqdMeta = requireView<TextView>(R.id.wxqdMeta)
        val wxqdMust = requireView<TextView>(R.id.wxqdMust)
        val wxqdMustBox = requireView<LinearLayout>(R.id.wxqdMustBox)
        val wxqdPics = requireView<LinearLayout>(R.id.wxqdPics)
        val wxqdProgress = requireView<ProgressBar>(R.id.wxqdProgress)
        val wxqdRec = requireView<TextView>(R.id.wxqdRec)
        val wxqdState = requireView<TextView>(R.id.wxqdState)
        val wxqdTags = requireView<LinearLayout>(R.id.wxqdTags)
        val wxqdTip = requireView<TextView>(R.id.wxqdTip)
        val wxqdTitle = requireView<TextView>(R.id.wxqdTitle)
        // The cast requires the layout's root element to be a LinearLayout, otherwise it throws
        // ClassCastException.
        val root = view as LinearLayout
        b = PostItemViews(
            root, bar, wxqdActionBar, wxqdBtnFav, wxqdBtnJoin,
            wxqdBtnShare, wxqdBtnWx, wxqdCodes, wxqdFee, wxqdFields,
            wxqdIntro, wxqdIntroBox, wxqdLogo, wxqdMeta, wxqdMust,
            wxqdMustBox, wxqdPics, wxqdProgress, wxqdRec, wxqdState,
            wxqdTags, wxqdTip, wxqdTitle,
        )
        setContentView(root)
        // Runs after setContentView, so the tints reach the whole inflated tree.
        ThemeColors.applyThemeTints(b.root)

        groupId = intent.getIntExtra("id", NO_ID)

        val title = intent.getStringExtra("title") ?: ""
        // A blank or missing title shows the fixed label until bindDetail replaces it with the
        // loaded title.
        b.bar.actionButton.text = if (title.isBlank()) "微信群" else title

        // The index tells the shared listener class which control fired: 0 back, 1 more, 2
        // favourite, 3 share, 4 WeChat, 5 join.
        b.bar.backButton.setOnClickListener(WxqDetailClickListener(this, 0))
        b.bar.moreBox.setImageResource(R.drawable.ic_more)
        b.bar.moreBox.setOnClickListener(WxqDetailClickListener(this, 1))

        b.wxqdBtnFav.setOnClickListener(WxqDetailClickListener(this, 2))

        b.wxqdBtnShare.setOnClickListener(WxqDetailClickListener(this, 3))

        b.wxqdBtnWx.setOnClickListener(WxqDetailClickListener(this, 4))

        b.wxqdBtnJoin.setOnClickListener(WxqDetailClickListener(this, 5))

        // Checked after the listeners are installed. The return keeps loadDetail from running for
        // an invalid id.
        if (groupId <= 0) {
            toast(this, "这个微信群不存在或已删除")
            finish()
            return
        }
        loadDetail()
    }

    fun loadDetail() {
        // Only shown here; the code that hides it is not in this method.
        b.wxqdProgress.visible = true
        // The coroutine is scoped to this activity's lifecycle and is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch { loadDetailTask() }
    }

    fun bindDetail(detail: WxqDetail) {
        val item = detail.item

        b.bar.actionButton.text = item.title.ifBlank { "微信群" }
        b.wxqdTitle.text = item.title

        b.wxqdLogo.visible = true
        loadAvatar(b.wxqdLogo, item.logo, item.title)

        // Expired wins over pinned. When neither applies, the empty text also hides the badge.
        val statusText = when {
            detail.expired -> "已过期"
            item.top -> "置顶"
            else -> ""
        }
        b.wxqdState.text = statusText
        b.wxqdState.visible = statusText.isNotBlank()
        b.wxqdRec.visible = item.rec

        val fee = item.fee
        val feeText = item.feeText
        val see = detail.see

        // With a blank feeText, a fee of 0 gives "免费入群" and a fee of 5 gives "入群". This text also
        // becomes the first tag.
        val joinText = feeText.ifBlank {
            if (fee <= 0) "免费入群" else "入群"
        }
        b.wxqdFee.text = joinText
        val tags = arrayListOf(joinText)
        val cnum = detail.cnum
        // If cnum is 0 or less, the tag row holds only the join text.
        if (cnum > 0) tags.add("$cnum 人收藏")
        ViewUtils.bindTagRow(this, b.wxqdTags, tags, ViewUtils.dpToPx(this, 6))

        // Only positive or non-blank parts are kept and joined with " · ", so an item with scope
        // 0, no time and 0 views shows an empty line.
        val infoParts = mutableListOf<String>()
        val scope = item.scope
        if (scope > 0) infoParts.add("群规模 $scope 人")
        val timeText = item.timeText
        if (timeText.isNotBlank()) infoParts.add(timeText)
        val viewCount = item.view
        if (viewCount > 0) infoParts.add("${JsonModelParser.formatCount(viewCount)} 次浏览")
        b.wxqdMeta.text = infoParts.joinToString(" · ")

        val picHandler = WxqDetailActionHandler(this, detail, 0)
        ViewUtils.bindImageGrid(this, b.wxqdPics, detail.pics, picHandler)

        // When see is false, an empty list goes to fillQrCards, so no codes are shown.
        val qrPairs = if (see) listOf(
            "群二维码" to detail.codeGroup,
            "群主微信码" to detail.codeOwner,
        ) else emptyList()
        fillQrCards(b.wxqdCodes, qrPairs)

        // Cleared first so that binding again does not stack duplicate rows.
        b.wxqdFields.removeAllViews()
        addInfoRow(b.wxqdFields, "群规模", if (scope > 0) "$scope 人" else "", null)
        addInfoRow(
            b.wxqdFields,
            "所在区域",
            detail.regionText.ifBlank { item.position.ifBlank { detail.addr } },
            null,
        )
        addInfoRow(
            b.wxqdFields,
            "入群费用",
            feeText,
            null,
        )
        val weixin = detail.weixin
        // The passphrase and owner WeChat rows appear only when see is true. Their copy tasks use
        // indices 0 and 1.
        if (see) {
            addInfoRow(
                b.wxqdFields,
                "入群口令",
                detail.kouling,
                CopyToClipboardTask(this, detail, 0),
            )
            addInfoRow(
                b.wxqdFields,
                "群主微信",
                weixin,
                CopyToClipboardTask(this, detail, 1),
            )
        }
        val username = detail.username
        // A username of "0" is treated like a blank one and gets no row.
        if (username.isNotBlank() && !username.equals("0")) {
            addInfoRow(b.wxqdFields, "群主", username, null)
        }
        val must = detail.must
        b.wxqdMust.text = must
        b.wxqdMustBox.visible = must.isNotBlank()

        val content = detail.content
        // The body prefers content and falls back to item.intro. The box stays visible if either
        // is non-blank.
        val body = if (content.isBlank()) item.intro else content
        b.wxqdIntro.text = body
        b.wxqdIntroBox.visible = content.isNotBlank() || item.intro.isNotBlank()

        // The fixed save-and-join hint is used when see is true or there is no payTip. Otherwise
        // payTip is shown.
        b.wxqdTip.text = when {
            see || detail.payTip.isBlank() -> "长按二维码可保存图片，添加群主后发送入群口令即可进群。"
            else -> detail.payTip
        }

        b.wxqdBtnFav.text = if (detail.collected) "已收藏" else "收藏"
        val tintColor = ContextCompat.getColor(this, if (detail.collected) R.color.accent else R.color.ink_sub)
        b.wxqdBtnFav.setTextColor(tintColor)
        // Null slots in compoundDrawables are skipped by the safe call.
        b.wxqdBtnFav.compoundDrawables.forEach { drawable ->
            drawable?.setTint(tintColor)
        }

        // Needs see plus either an owner code or a WeChat id.
        b.wxqdBtnWx.visible = see && (detail.codeOwner.isNotBlank() || weixin.isNotBlank())

        b.wxqdBtnJoin.text = if (see) {
            "加群"
        } else {
            // A whole fee prints without decimals: a fee of 30.0 gives "支付30元入群", and a fee of 9.9
            // gives "支付9.90元入群" through the default-locale "%.2f" format.
            val wholeFee = fee.toLong()
            "支付${if (fee == wholeFee.toDouble()) wholeFee.toString() else "%.2f".format(fee)}元入群"
        }
    }
}
