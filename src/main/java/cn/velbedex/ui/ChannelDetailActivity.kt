/*
 * Builds the detail screen for one channel item. onCreate inflates the layout, finds every
 * required child view and packs them into a ListPageBinding, then reads the "chan", "id" and
 * "name" intent extras and wires the toolbar and click listeners. Last, it starts
 * loadChannelDetail in the lifecycle scope. The binding must be assigned, and channelName and
 * channelId read, before the validity guard and the loader run. Small helpers handle labels,
 * clipboard copies, dialing and dp-to-pixel conversion.
 */
package cn.velbedex.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import app.api.ThemeColors
import app.ui.binding.ListPageBinding
import app.ui.binding.ToolbarBinding
import kotlinx.coroutines.launch
import app.model.ChanItem
import app.util.StringUtils
import app.ui.ChannelDetailClickListener
import app.ui.loadChannelDetail
import app.ui.UrlRouter
import views.ViewFinder as ViewUtils
import cn.velbedex.R

class ChannelDetailActivity : BaseActivity() {
    companion object {
        /**
         * Used as a dp count for the default top margin, so 0 gives no margin.
         */
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun buildLayoutParams(activity: ChannelDetailActivity): LinearLayout.LayoutParams {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            val params = LinearLayout.LayoutParams(-1, -2)
            params.topMargin = activity.dpToPx(DEFAULT_FLAG)
            return params
        }
    }

    /**
     * Taken from the "id" extra, with 0 when it is absent; any value of 0 or below makes onCreate
     * finish the activity.
     */
    @JvmField
    var channelId = 0
    /**
     * Taken from the "chan" extra, with "" when it is absent; an empty value also makes onCreate
     * finish.
     */
    @JvmField
    var channelName = ""
    /**
     * Stays null until something assigns it; dialPhone treats null the same as a missing phone
     * number.
     */
    @JvmField
    var channelModel: ChanItem? = null
    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ListPageBinding
    /** The binding and the dp helpers under the names the detail loader reads. */
    val b: ListPageBinding get() = binding
    fun dp2Px(value: Int): Int = dpToPx(value)
    /**
     * Forwards to the companion version with this activity, so margins use this activity's display
     * density.
     */
    fun buildLayoutParams(): LinearLayout.LayoutParams = buildLayoutParams(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        // Inflated without a parent; the root is later cast to LinearLayout, so any other root
        // type throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_channel_detail, null, false)

        // Every child view of the layout is required; a missing one aborts with its resource name.
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The nullable cast throws ClassCastException if the view exists with another type; only a
        // view that is not there reaches missingView.
        val authorAvatar = ViewUtils.findChildView(view, R.id.author_avatar) as ImageView?
            ?: throw missingView(R.id.author_avatar)
        val authorGroup = ViewUtils.findChildView(view, R.id.author_group) as TextView?
            ?: throw missingView(R.id.author_group)
        val authorName = ViewUtils.findChildView(view, R.id.author_name) as TextView?
            ?: throw missingView(R.id.author_name)
        val authorRow = ViewUtils.findChildView(view, R.id.author_row) as LinearLayout?
            ?: throw missingView(R.id.author_row)
        val bar = ToolbarBinding.bind(
            ViewUtils.findChildView(view, R.id.bar) ?: throw missingView(R.id.bar)
        )
        val body = ViewUtils.findChildView(view, R.id.body) as TextView?
            ?: throw missingView(R.id.body)
        val btnCall = ViewUtils.findChildView(view, R.id.btn_call) as TextView?
            ?: throw missingView(R.id.btn_call)
        val btnEdit = ViewUtils.findChildView(view, R.id.btn_edit) as TextView?
            ?: throw missingView(R.id.btn_edit)
        val btnWeb = ViewUtils.findChildView(view, R.id.btn_web) as TextView?
            ?: throw missingView(R.id.btn_web)
        val btnWeixin = ViewUtils.findChildView(view, R.id.btn_weixin) as TextView?
            ?: throw missingView(R.id.btn_weixin)
        val cellBox = ViewUtils.findChildView(view, R.id.cell_box) as LinearLayout?
            ?: throw missingView(R.id.cell_box)
        val contactBox = ViewUtils.findChildView(view, R.id.contact_box) as LinearLayout?
            ?: throw missingView(R.id.contact_box)
        val cover = ViewUtils.findChildView(view, R.id.cover) as ImageView?
            ?: throw missingView(R.id.cover)
        val footer = ViewUtils.findChildView(view, R.id.footer) as LinearLayout?
            ?: throw missingView(R.id.footer)
        val hint = ViewUtils.findChildView(view, R.id.hint) as TextView?
            ?: throw missingView(R.id.hint)
        val meta = ViewUtils.findChildView(view, R.id.meta) as TextView?
            ?: throw missingView(R.id.meta)
        val picsBox = ViewUtils.findChildView(view, R.id.pics_box) as LinearLayout?
            ?: throw missingView(R.id.pics_box)
        val price = ViewUtils.findChildView(view, R.id.price) as TextView?
            ?: throw missingView(R.id.price)
        // Only checked for presence; the binding has no slot for the scroll view.
        ViewUtils.findChildView(view, R.id.scroll) as NestedScrollView?
            ?: throw missingView(R.id.scroll)
        val sub = ViewUtils.findChildView(view, R.id.sub) as TextView?
            ?: throw missingView(R.id.sub)
        val subsBox = ViewUtils.findChildView(view, R.id.subs_box) as LinearLayout?
            ?: throw missingView(R.id.subs_box)
        val tags = ViewUtils.findChildView(view, R.id.tags) as LinearLayout?
            ?: throw missingView(R.id.tags)
        val title = ViewUtils.findChildView(view, R.id.title) as TextView?
            ?: throw missingView(R.id.title)
        val root = view as LinearLayout
        // Arguments are positional and must follow the constructor's parameter order, or views
        // land in the wrong fields.
        binding = ListPageBinding(
            root, authorAvatar, authorGroup, authorName,
            authorRow, bar, body, btnCall, btnEdit, btnWeb,
            btnWeixin, cellBox, contactBox, cover,
            footer, hint, meta, picsBox,
            price, sub, subsBox, tags,
            title
        )
        setContentView(root)
        val palette = ThemeColors.palette
        // Tints are applied to the whole view tree after it becomes the content view.
        ThemeColors.applyThemeTints(binding.root)
        channelName = intent.getStringExtra("chan") ?: ""
        channelId = intent.getIntExtra("id", 0)
        val name = intent.getStringExtra("name") ?: ""
        // Falls back to the literal "详情" when no name extra is given.
        binding.titleBar.actionButton.text = if (StringUtils.isEmpty(name)) "详情" else name
        // Each listener gets this activity and an integer that picks its action; indices 0 through
        // 5 are used across the page.
        binding.titleBar.backButton.setOnClickListener(ChannelDetailClickListener(this, 0))
        binding.titleBar.btnAction.setImageResource(R.drawable.ic_more)
        binding.titleBar.btnAction.contentDescription = "更多"
        // The more button starts hidden.
        UrlRouter.setVisible(binding.titleBar.btnAction, false)
        binding.titleBar.btnAction.setOnClickListener(ChannelDetailClickListener(this, 1))
        // The toolbar is set up before this check, so it is configured even on the finish path.
        // Example: chan "" or id 0 calls finish, and return stops the listeners and loader from
        // being set.
        if (StringUtils.isEmpty(channelName) || channelId <= 0) {
            finish()
            return
        }
        binding.authorText.setOnClickListener(ChannelDetailClickListener(this, 2))
        binding.statusText.setOnClickListener(ChannelDetailClickListener(this, 3))
        binding.countText.setOnClickListener(ChannelDetailClickListener(this, 4))
        binding.btnWeb.setOnClickListener(ChannelDetailClickListener(this, 5))
        // The footer, web button and hint start hidden.
        UrlRouter.setVisible(binding.footer, false)
        UrlRouter.setVisible(binding.btnWeb, false)
        UrlRouter.setVisible(binding.hint, false)
        // lifecycleScope cancels the loader coroutine when the activity is destroyed.
        lifecycleScope.launch { loadChannelDetail() }
    }

    /**
     * Builds a caption-style TextView in the faint color, with 6 dp top and 2 dp bottom padding
     * converted via dpToPx.
     */
    fun createLabel(text: String?): TextView {
        val label = TextView(this)
        label.text = text
        UrlRouter.setTextSizeRes(label, R.dimen.text_md)
        label.setTextColor(getColor(R.color.g_faint))
        label.setPadding(0, dpToPx(6), 0, dpToPx(2))
        return label
    }

    /**
     * A null or empty value returns at once, so no clip is written and no toast is shown.
     */
    fun copyToClipboard(value: String?, successMessage: String?) {
        if (StringUtils.isEmpty(value)) {
            return
        }
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("shequ", value))
        UrlRouter.showToast(this, successMessage)
    }

    fun dialPhone() {
        val phone = channelModel?.tel ?: ""
        if (StringUtils.isEmpty(phone)) {
            UrlRouter.showToast(this, "这条内容没有留电话")
            return
        }
        // Keeps only digits, '-' and '+'. For example, "(010) 1234-5678" becomes "0101234-5678"
        // before the tel: URI is built.
        val normalized = StringBuilder()
        for (index in 0 until phone.length) {
            val ch = phone[index]
            if (Character.isDigit(ch) || ch == '-' || ch == '+') {
                normalized.append(ch)
            }
        }
        UrlRouter.openExternal(this, "tel:" + normalized.toString())
    }

    /**
     * Multiplies by screen density and truncates. For example, a density of 2.75 turns 6 dp into
     * 16.5, which becomes 16 px.
     */
    fun dpToPx(value: Int): Int {
        return (resources.displayMetrics.density * value).toInt()
    }
}
