/*
 * Builds the screen for claiming or editing a brand. onCreate checks login and hands loading to
 * BrandFormLoader, which uses the helpers here to add labelled input rows, pickers and chip
 * groups. Each text input is registered in inputViews under its key, so submit code can read it
 * back through findInput or fieldText. Chip groups are rebuilt from the BrandForm whenever
 * selectedId or selectedIds changes. The three-column category dialog edits a working copy of the
 * selection and refills itself through a reference to its own fill function until a final node is
 * picked.
 */
package cn.velbedex.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.api.ActionClickListener
import app.api.AppPrefs
import app.api.ThemeColors
import app.filter.PhotoPickerHolder
import app.model.BrandForm
import app.model.BrandTreeNode
import app.ui.BrandCategoryTask
import app.ui.BrandFormClickListener
import app.ui.BrandFormLoader
import app.ui.SwitchClickListener as DialogClickHandler
import app.ui.DialogClickHandler as SwitchClickListener
import app.ui.binding.ChannelPublishBinding
import app.ui.setTextSizeRes
import app.ui.setVisible
import app.ui.toast
import cn.velbedex.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import tickets.ImageUploader

/** 认领 / 编辑品牌的表单页 */
class BrandFormActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws.
     */
    lateinit var binding: ChannelPublishBinding
    /**
     * Comes from the "bid" extra and is 0 when the extra is missing; a positive id selects the
     * edit title, anything else the claim title.
     */
    var brandId = 0
    var model: BrandForm? = null
    var step = 0
    /**
     * renderVips compares each vip's id with this value to decide which single chip is
     * highlighted.
     */
    @JvmField
    var selectedId = 0
    var checkPublic: CheckBox? = null
    var checkPrivate: CheckBox? = null
    var firstPicker: ImageUploader? = null
    var secondPicker: ImageUploader? = null
    /**
     * imageLauncher reads this field when the picker returns, so it must point at the launching
     * uploader before the picker opens.
     */
    @JvmField
    var thirdPicker: ImageUploader? = null
    /**
     * The TextView that resultLauncher writes the picked labels into; it may stay null, and
     * bindPickerText then does nothing.
     */
    var labelView: TextView? = null
    var tipView: TextView? = null
    var regionPicker: TextView? = null
    /**
     * Insertion order follows the order the rows were added; creating a second input with the same
     * key replaces the first in the map, so findInput then reads the newer field.
     */
    val inputViews = linkedMapOf<String, EditText>()
    @JvmField
    var savedSelection = intArrayOf(0, 0, 0)
    @JvmField
    var pendingSelection = intArrayOf(0, 0, 0)

    /** The assignments the tree-picker callback makes through setters. */
    fun setSavedSelection(value: IntArray) { savedSelection = value }
    fun setPendingSelection(value: IntArray) { pendingSelection = value }
    @JvmField
    var submitting = false
    /** Image uploads still in flight (UploadImageTask2 counts them up and down). */
    var pendingUploads = 0
    @JvmField
    val selectedIds = arrayListOf<Int>()
    var draftName = ""
    var draftNote = ""

    /**
     * The activity is passed in explicitly, so listener and task classes can build views against
     * it.
     */
    companion object {
        const val MARKER = 0
        const val DEFAULT_SORT = 0

        /** 在一列中加入标题和该层的节点，当前选中的节点高亮加粗 */
        @JvmStatic
        fun addTreeColumn(activity: BrandFormActivity, column: LinearLayout, title: String,
            nodes: ArrayList<BrandTreeNode>, selectedId: Int, onClick: (BrandTreeNode) -> Unit) {
            val header = TextView(activity)
            header.text = title
            header.setTextColor(activity.getColor(R.color.ink_faint))
            header.setTextSizeRes(R.dimen.text_xs)
            header.setPadding(activity.dp(10), activity.dp(6), activity.dp(10), activity.dp(2))
            column.addView(header)
            for (node in nodes) {
                val item = TextView(activity)
                item.text = node.name
                item.setTextSizeRes(R.dimen.text_md)
                item.maxLines = 2
                item.ellipsize = TextUtils.TruncateAt.END
                item.setPadding(activity.dp(10), activity.dp(11), activity.dp(10), activity.dp(11))
                // The node whose id equals selectedId gets the brand colour and bold text; every
                // other node is drawn in the plain ink colour.
                item.setTextColor(activity.getColor(if (node.id == selectedId) R.color.brand else R.color.ink))
                if (node.id == selectedId) {
                    item.setTypeface(item.typeface, Typeface.BOLD)
                }
                item.setOnClickListener(DialogClickHandler(onClick, 9, node))
                column.addView(item)
            }
        }

        /** addTreeColumn under the name the category dialog's filler calls. */
        @JvmStatic
        fun addChoiceSection(activity: BrandFormActivity, column: LinearLayout, title: String,
            nodes: ArrayList<BrandTreeNode>, selectedId: Int, onClick: (BrandTreeNode) -> Unit) =
            addTreeColumn(activity, column, title, nodes, selectedId, onClick)

        /** 选中某层节点：有下级时刷新各列，否则拼出路径名称并回调 */
        @JvmStatic
        fun pickTreeNode(selection: IntArray, nodes: ArrayList<BrandTreeNode>, dialog: AlertDialog,
            onDone: (IntArray, String) -> Unit, fillRef: Ref.ObjectRef<() -> Unit>, level: Int, node: BrandTreeNode) {
            // Picking at one level clears every deeper level. For example, choosing node 5 at
            // level 0 turns [3,7,9] into [5,0,0], so ids from the old branch are neither
            // highlighted nor reported.
            selection[level] = node.id
            for (i in level + 1 until 3) selection[i] = 0
            // Drills down only when the node has children and is not in the third column; level 2
            // always finishes because the selection holds just three slots.
            if (node.children.isNotEmpty() && level != 2) {
                // showChoiceDialog stores fill in this ref before the first fill, so the ref is
                // already set by the time a node can be clicked.
                val fill = fillRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property fill has not been initialized")
                fill()
            } else {
                val names = ArrayList<String>()
                // Rebuilds the path name by walking down from the root through the selected ids.
                // At the first id not found among the children, the walk stops with a shorter
                // name. For selection [5,12,0] at level 1, it yields the names of node 5 and its
                // child 12, joined by a space.
                var current: List<BrandTreeNode> = nodes
                for (i in 0..level) {
                    val found = current.firstOrNull { it.id == selection[i] } ?: break
                    names.add(found.name)
                    current = found.children
                }
                // The dialog closes before onDone runs, so the callback sees it already dismissed.
                dialog.dismiss()
                onDone(selection, names.joinToString(" "))
            }
        }

        /** pickTreeNode under the name the level pick handlers call. */
        @JvmStatic
        fun onOptionSelected(selection: IntArray, nodes: ArrayList<BrandTreeNode>, dialog: AlertDialog,
            onDone: (IntArray, String) -> Unit, fillRef: Ref.ObjectRef<() -> Unit>, level: Int, node: BrandTreeNode) =
            pickTreeNode(selection, nodes, dialog, onDone, fillRef, level, node)

        @JvmStatic
        fun renderBusinessTypes(layout: FlowLayout, form: BrandForm, activity: BrandFormActivity) {
            // Clearing first lets every redraw after a selection change replace the chips instead
            // of appending duplicates.
            layout.removeAllViews()
            for (type in form.businessTypes) {
                val selected = activity.selectedIds.contains(type.id)
                val chip = TextView(activity)
                chip.text = type.title
                chip.setTextSizeRes(R.dimen.text_md)
                chip.setBackgroundResource(if (selected) R.drawable.bg_accent_pill else R.drawable.bg_pub_chip)
                chip.setPadding(activity.dp(12), activity.dp(7), activity.dp(12), activity.dp(7))
                chip.setTextColor(activity.getColor(if (selected) R.color.white else R.color.g_sub))
                chip.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply { marginEnd = activity.dp(6); bottomMargin = activity.dp(6) }
                chip.setOnClickListener(ActionClickListener(selected, activity, type, layout, form))
                layout.addView(chip)
            }
        }

        @JvmStatic
        fun addFormInput(activity: BrandFormActivity, key: String, label: String, value: String, required: Boolean,
            hintText: String, multi: Boolean, maxLength: Int) {
            // createFormRow adds the row to fieldSlot, and the edit text then goes inside the
            // row's ivClose container.
            val row = activity.createFormRow(label, hintText, required)
            val editText = activity.createEditText(maxLength, InputType.TYPE_CLASS_TEXT, key, value, multi)
            row.ivClose.addView(editText)
        }

        /** renderVips and renderBusinessTypes under the names the chip listeners call. */
        @JvmStatic
        fun fillCategoryChips(layout: FlowLayout, form: BrandForm, activity: BrandFormActivity) = renderVips(layout, form, activity)

        @JvmStatic
        fun fillTagChips(layout: FlowLayout, form: BrandForm, activity: BrandFormActivity) = renderBusinessTypes(layout, form, activity)

        /** htmlToText under the name the submit listener calls. */
        @JvmStatic
        fun toDisplayText(html: String): String = htmlToText(html)

        @JvmStatic
        fun renderVips(layout: FlowLayout, form: BrandForm, activity: BrandFormActivity) {
            layout.removeAllViews()
            for (vip in form.vips) {
                // Only one vip can match selectedId, so at most one chip is drawn as selected.
                val selected = vip.id == activity.selectedId
                val chip = TextView(activity)
                // Two lines: the title, then the price and duration.
                chip.text = "${vip.title}\n${vip.priceText} / ${vip.dayText}"
                chip.gravity = Gravity.CENTER
                chip.setTextSizeRes(R.dimen.text_sm)
                chip.setPadding(activity.dp(14), activity.dp(10), activity.dp(14), activity.dp(10))
                chip.setBackgroundResource(if (selected) R.drawable.bg_accent_pill else R.drawable.bg_pub_chip)
                chip.setTextColor(activity.getColor(if (selected) R.color.white else R.color.ink_sub))
                chip.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply { marginEnd = activity.dp(8); bottomMargin = activity.dp(8) }
                chip.setOnClickListener(SwitchClickListener(activity, vip, layout, form, 0))
                layout.addView(chip)
            }
        }

        @JvmStatic
        fun htmlToText(html: String): String {
            // Blank input returns an empty string without parsing.
            if (html.isBlank()) return ""
            // The case-insensitive patterns match <br>, <br/> and <BR /> as well as closing </p>
            // tags, turning each into a newline. Opening <p ...> tags with attributes are removed.
            // The rest is parsed in legacy mode and trimmed.
            return Html.fromHtml(html.replace("(?i)<br\\s*/?>".toRegex(), "\n")
                .replace("(?i)</p\\s*>".toRegex(), "\n")
                .replace("(?i)<p[^>]*>".toRegex(), ""), Html.FROM_HTML_MODE_LEGACY).toString().trim()
        }
    }

    @JvmField
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val data = result.data ?: return@registerForActivityResult
        // Without an ids extra the result is ignored. Missing labels become an empty string, which
        // bindPickerText shows as the placeholder.
        val selected = data.getIntArrayExtra(TreePickerActivity.EXTRA_SELECTED_IDS) ?: return@registerForActivityResult
        val labels = data.getStringArrayListExtra(TreePickerActivity.EXTRA_SELECTED_LABELS)
            ?.joinToString(" ") ?: ""
        savedSelection = selected
        bindPickerText(labelView, labels)
    }

    /**
     * The picture picker an ImageUploader's add tile launches: the picked image uploads into
     * thirdPicker, the uploader that launched it.
     */
    @JvmField
    val imageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        val uploader = thirdPicker
        // The uri is null when the user closes the picker without choosing an image.
        if (uri != null && uploader != null) {
            lifecycleScope.launch { app.ui.UploadImageTask2(this@BrandFormActivity, uploader, uri).run() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preferences must be initialised before the isLoggedIn check below reads them.
        AppPrefs.init(this)
        binding = ChannelPublishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeColors(binding.root)
        brandId = intent.getIntExtra("bid", 0)
        binding.titleBar.tvCustomTitle.text = if (brandId > 0) "编辑品牌" else "认领品牌"
        binding.titleBar.ivBackButton.setOnClickListener(BrandFormClickListener(this, 0))
        binding.titleBar.btnAction.setVisible(false)
        binding.btnSubmit.setOnClickListener(BrandFormClickListener(this, 1))
        // A logged-out user is sent to login and this screen finishes; the early return keeps the
        // loader from starting.
        if (!AppPrefs.isLoggedIn()) {
            toast("请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        binding.tip.text = "正在加载表单…"
        binding.tip.setVisible(true)
        // Runs in lifecycleScope, so the load is cancelled if the activity is destroyed.
        lifecycleScope.launch { BrandFormLoader(this@BrandFormActivity).load() }
    }

    /**
     * The result is truncated toward zero; for example, 10 at density 2.75 gives 27.5, which
     * becomes 27.
     */
    fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    fun createPickerView(label: String): TextView = TextView(this).apply {
        setBackgroundResource(R.drawable.bg_g_input)
        setPadding(dp(12), dp(13), dp(12), dp(13))
        setTextSizeRes(R.dimen.text_lg)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        bindPickerText(this, label)
    }

    fun createEditText(maxLength: Int, type: Int, key: String, value: String, multi: Boolean): EditText = EditText(this).apply {
        setBackgroundResource(R.drawable.bg_g_input)
        setPadding(dp(12), dp(12), dp(12), dp(12))
        setTextSizeRes(R.dimen.text_lg)
        hint = "请输入"
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        // Multi-line fields get a taller minimum height (96 rather than 44 dp).
        minHeight = dp(if (multi) 96 else 44)
        // For multi-line fields the type argument is ignored in favour of multi-line text.
        inputType = if (multi) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE else type
        if (multi) gravity = Gravity.TOP else { maxLines = 1; ellipsize = TextUtils.TruncateAt.END }
        // Blank values are not set, so the "请输入" hint stays visible.
        if (!value.isBlank()) setText(value)
        // Registers the view for findInput; the key must be unique per form.
        inputViews[key] = this
    }

    fun addFormInput(key: String, label: String, value: String, required: Boolean, hintText: String, multi: Boolean, maxLength: Int) =
        addFormInput(this, key, label, value, required, hintText, multi, maxLength)

    fun createFormRow(label: String, hintText: String, required: Boolean): app.ui.binding.BrandFieldBinding {
        // The row is inflated against fieldSlot but attached only at the addView call below.
        val row = PhotoPickerHolder.inflateFieldItem(LayoutInflater.from(this), binding.fieldSlot)
        row.limit.text = label
        row.fieldReq.setVisible(required)
        row.countText.text = hintText
        // The hint line is hidden when there is no hint text.
        row.countText.setVisible(!hintText.isBlank())
        binding.fieldSlot.addView(row.activity)
        return app.ui.binding.BrandFieldBinding(row)
    }

    /** 三列级联选择对话框 */
    fun showChoiceDialog(title: String, items: ArrayList<BrandTreeNode>, selected: IntArray, onDone: (IntArray, String) -> Unit) {
        // With no items, no dialog appears and onDone is never called.
        if (items.isEmpty()) return
        // A copy, so cancelling the dialog leaves the caller's array unchanged.
        val current = intArrayOf(selected[0], selected[1], selected[2])
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setNegativeButton("取消", null)
            .create()
        val content = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL; setPadding(dp(8), dp(4), dp(8), dp(4)) }
        val panels = arrayOf(LinearLayout(this), LinearLayout(this), LinearLayout(this))
        panels.forEach { panel ->
            panel.orientation = LinearLayout.VERTICAL
            content.addView(ScrollView(this).apply {
                // Equal weights give the three columns equal widths, each scrolling within a fixed
                // 320 dp height.
                layoutParams = LinearLayout.LayoutParams(0, dp(320), 1f)
                addView(panel)
            })
        }
        dialog.setView(content)
        // fill must call itself again after each pick, so it reaches itself through this ref,
        // which is set before the first call.
        val fillRef = Ref.ObjectRef<() -> Unit>()
        val fill: () -> Unit = BrandCategoryTask(panels, items, this, current, dialog, onDone, fillRef)
        fillRef.element = fill
        fill()
        dialog.show()
        // The width is set after show and overrides the default dialog width; for example, 1080 px
        // wide gives 1015 px.
        dialog.window?.setLayout((resources.displayMetrics.widthPixels * 0.94).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bindPickerText(label: TextView?, text: String) {
        // Blank text shows the "请选择" placeholder in the hint colour; any other text uses the ink
        // colour.
        label?.text = if (text.isBlank()) "请选择" else text
        label?.setTextColor(getColor(if (text.isBlank()) R.color.g_hint else R.color.g_ink))
    }

    /** findInput under the name the submit listener calls. */
    fun fieldText(key: String): String = findInput(key)

    /**
     * Input is trimmed; an unknown key returns an empty string instead of null.
     */
    fun findInput(key: String): String = inputViews[key]?.text?.toString()?.trim().orEmpty()
}
