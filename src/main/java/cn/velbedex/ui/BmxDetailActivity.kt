/*
 * Shows the detail page for one record whose int id arrives in the launching intent. onCreate
 * builds the binding, wires every toolbar and bottom button to a BmxDetailClickListener with its
 * own index, and then either closes the page for a missing id or starts loading. loadDetail shows
 * the progress view and runs BmxDetailLoader inside the activity's lifecycle scope. bindDetail
 * fills every section from a BmxDetail, and openMap uses the same detail to choose a map target.
 * The binding must exist before either of these is called.
 */
package cn.velbedex.ui

import actions.ClickAction as ActionDispatcher
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import cn.velbedex.R
import app.ui.BmxDetailAction
import app.ui.BmxDetailClickListener
import app.ui.BmxDetailLoader
import app.ui.ContactCopyAction
import app.ui.DialogActionListener
import app.ui.LongClickHandler
import app.ui.SwitchClickListener
import app.ui.ActionDispatcher as TelActionListener
import app.ui.ViewUtils as ViewBindHelper
import app.ui.UrlRouter as ViewUtils
import cn.velbedex.ui.addInfoRow
import app.api.AppPrefs
import app.api.ThemeColors
import databinding.ActivityBmxDetailBinding
import app.ui.binding.CircleRowBinding
import kotlinx.coroutines.launch
import app.model.BmxDetail
import app.model.BmxTel
import model.Formats

class BmxDetailActivity : BaseActivity() {
    /**
     * Stays UNSET_ID (0) until onCreate reads the "id" extra, and any value of 0 or below is
     * treated as no record.
     */
    var bmxId = UNSET_ID
    @JvmField
    var detail: BmxDetail? = null
    /**
     * Assigned in onCreate. Touching it from loadDetail or bindDetail before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBmxDetailBinding

    companion object {
        const val CLASS_FLAGS = 0
        const val INITIAL_VALUE = 0
        /**
         * Default for getIntExtra, so a missing extra reads as 0 and fails the bmxId <= 0 check.
         */
        const val UNSET_ID = 0
    }

    fun loadDetail() {
        ViewUtils.setVisible(binding.bmxProgress, true)
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch { BmxDetailLoader(this@BmxDetailActivity)() }
    }

    fun bindDetail(loaded: BmxDetail) {
        val item = loaded.item
        binding.bar.actionButton.text = item.title.ifBlank { "号码详情" }
        binding.bmxTitle.text = item.title

        // An explicit validity text wins; otherwise derive the review state
        val stateText = item.expText.ifBlank {
            // status 1 is checked before statusText, so it hides the state even when a status text
            // exists. A status of 2 with blank text shows the reviewed label, and 0 or a negative
            // status shows the pending label.
            when {
                item.status == 1 -> ""
                item.statusText.isNotBlank() -> item.statusText
                item.status > 0 -> "已审核"
                else -> "待审核"
            }
        }
        binding.bmxState.text = stateText
        ViewUtils.setVisible(binding.bmxState, stateText.isNotBlank())

        // Without a tel list, fall back to the single phone fields of the item
        val tels = (item.tels as List<BmxTel>).ifEmpty {
            // This fallback keeps tels non-empty, so first() below cannot throw.
            listOf(BmxTel("电话", item.tel, item.telText, ""))
        }
        val primary = tels.first()
        binding.bmxTelMain.text = primary.displayText().ifBlank { "号码待补充" }
        binding.bmxTelMain.setOnClickListener(SwitchClickListener(this, 4, primary))

        // Clearing first keeps repeated bindDetail calls from stacking duplicate rows.
        binding.bmxTels.removeAllViews()
        // distinct() uses BmxTel equality, so identical entries collapse to one row. primary and
        // the button text at the end still use the list before de-duplication.
        tels.distinct().forEach { tel ->
            val parent = binding.bmxTels
            // Mode 0 is attached to the row's tap and mode 1 to its long press.
            val callAction = ContactCopyAction(this, tel, 0)
            val copyAction = ContactCopyAction(this, tel, 1)
            val row = CircleRowBinding.inflate(LayoutInflater.from(parent.context), parent)
            row.name.text = tel.label
            row.desc.text = tel.note
            ViewUtils.setVisible(row.desc, tel.note.isNotBlank())
            row.joined.text = tel.displayText()
            ViewUtils.setVisible(row.joined, tel.displayText().isNotBlank())
            row.icon.setImageResource(R.drawable.ic_call)
            // The call icon depends on the raw number only, so a row with display text but no
            // number shows no icon.
            ViewUtils.setVisible(row.icon, tel.tel.isNotBlank())
            row.root.isClickable = true
            row.root.setOnClickListener(SwitchClickListener(callAction, 5, tel))
            row.root.setOnLongClickListener(LongClickHandler(copyAction, 0, tel))
            parent.addView(row.root)
        }

        val tags = mutableListOf<String>()
        if (item.top) tags.add("置顶")
        if (item.rec) tags.add("推荐")
        if (item.weixin.isNotBlank()) tags.add("有微信")
        // Both coordinates must be non-zero. A record with lat 30.0 and lng 0.0 gets no tag here
        // and takes the address-only path in openMap.
        if (item.lat != 0.0 && item.lng != 0.0) tags.add("有地址")
        ViewBindHelper.bindTagRow(this, binding.bmxTags, tags, ViewBindHelper.dpToPx(this, 6))

        ViewBindHelper.bindImageGrid(this, binding.bmxPics, item.pics as List<String>, ActionDispatcher(this, 1, item))

        val meta = mutableListOf<String>()
        if (item.cat.isNotBlank()) meta.add(item.cat)
        if (item.area.isNotBlank()) meta.add(item.area)
        if (item.source.isNotBlank()) meta.add(item.source)
        // Added only when the count is positive.
        if (item.queryCount > 0) meta.add("${Formats.count(item.queryCount)} 次查询")
        if (item.updateTime.isNotBlank()) meta.add(item.updateTime)
        // An empty meta list leaves the text empty.
        binding.bmxMeta.text = meta.joinToString(" · ")

        binding.bmxFields.removeAllViews()
        // Added even when the primary display text is blank.
        binding.bmxFields.addInfoRow("主号码", primary.displayText(), TelActionListener(this, 1, primary))
        if (item.weixin.isNotBlank()) binding.bmxFields.addInfoRow("微信", item.weixin, BmxDetailAction(this, item, 0))
        if (item.qq.isNotBlank()) binding.bmxFields.addInfoRow("QQ", item.qq, BmxDetailAction(this, item, 1))
        // A non-blank address is preferred over addr, and openMap uses the same rule.
        val addr = item.address.ifBlank { item.addr }
        if (addr.isNotBlank()) binding.bmxFields.addInfoRow("地址", addr, BmxDetailAction(this, item, 2))
        // A username of "0" counts as absent.
        if (item.username.isNotBlank() && item.username != "0") binding.bmxFields.addInfoRow("提交人", item.username, null)
        if (item.collectedAt.isNotBlank()) binding.bmxFields.addInfoRow("收录时间", item.collectedAt, null)
        if (item.expText.isNotBlank()) binding.bmxFields.addInfoRow("有效期", item.expText, null)
        if (item.statusText.isNotBlank()) binding.bmxFields.addInfoRow("状态", item.statusText, null)

        binding.bmxIntro.text = item.intro
        // The intro box is hidden when the intro only repeats the title.
        ViewUtils.setVisible(binding.bmxIntroBox, item.intro.isNotBlank() && item.intro != item.title)

        binding.bmxEdits.removeAllViews()
        loaded.edits.forEach {
            binding.bmxEdits.addInfoRow(it.user.ifBlank { "网友" }, it.content, null)
        }
        ViewUtils.setVisible(binding.bmxEditBox, loaded.edits.isNotEmpty())

        binding.bmxBtnFav.text = if (item.fav) {
            "已收藏"
        } else {
            "收藏"
        }
        // Only lat is checked here, unlike the tag rule above. So the button can appear for a
        // record that openMap then treats as having no coordinates.
        ViewUtils.setVisible(binding.bmxBtnMap, item.lat != 0.0 || loaded.mapUrl.isNotBlank() || addr.isNotBlank())
        ViewUtils.setVisible(binding.bmxBtnCall, primary.tel.isNotBlank())
        // tels.size counts duplicates, so two identical entries still show the choose-number
        // label.
        binding.bmxBtnCall.text = if (tels.size > 1) "选择号码" else "拨打号码"
    }

    fun openMap() {
        val item = detail?.item ?: return
        val addr = item.address.ifBlank { item.addr }
        val url = detail?.mapUrl ?: ""
        // With either coordinate at zero, an address opens a geo query centred at 0,0, and no
        // address gives a toast.
        if (item.lat == 0.0 || item.lng == 0.0) {
            if (addr.isBlank()) {
                ViewUtils.showToast(this, "这条号码没有地址")
            } else {
                ViewUtils.openExternal(this, "geo:0,0?q=${Uri.encode(addr)}")
            }
            return
        }
        if (url.isBlank()) {
            // For example, lat 31.2 and lng 121.5 give "geo:31.2,121.5?q=" followed by the encoded
            // title.
            ViewUtils.openExternal(this, "geo:${item.lat},${item.lng}?q=${Uri.encode(item.title)}")
            return
        }

        // The dialog appears only when there are coordinates and a map URL. DialogActionListener
        // receives the item and the URL.
        val items = arrayOf<CharSequence>("系统地图", "网页地图")
        // Inside apply the receiver is the Builder, so the activity must be named with
        // this@BmxDetailActivity.
        AlertDialog.Builder(this).apply {
            setTitle("地址导航")
            setItems(items, DialogActionListener(this@BmxDetailActivity, item, url, 0))
            create().show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view is inflated or tinted.
        AppPrefs.init(this)
        binding = ActivityBmxDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)

        bmxId = intent.getIntExtra("id", UNSET_ID)
        // A provisional title from the intent, which bindDetail replaces with the loaded title.
        binding.bar.actionButton.text = (intent.getStringExtra("title") ?: "").ifBlank { "号码详情" }
        // Indices 0 to 6 share one listener class, which tells the buttons apart by index.
        binding.bar.backButton.setOnClickListener(BmxDetailClickListener(this, 0))
        binding.bar.moreBox.setImageResource(R.drawable.ic_more)
        binding.bar.moreBox.setOnClickListener(BmxDetailClickListener(this, 1))
        binding.bmxBtnFav.setOnClickListener(BmxDetailClickListener(this, 2))
        binding.bmxBtnFix.setOnClickListener(BmxDetailClickListener(this, 3))
        binding.bmxBtnShare.setOnClickListener(BmxDetailClickListener(this, 4))
        binding.bmxBtnMap.setOnClickListener(BmxDetailClickListener(this, 5))
        binding.bmxBtnCall.setOnClickListener(BmxDetailClickListener(this, 6))
        // finish() does not stop onCreate from returning. The else branch is what keeps loading
        // from starting.
        if (bmxId <= 0) {
            ViewUtils.showToast(this, "这个号码不存在或已删除")
            finish()
        } else {
            loadDetail()
        }
    }

}
