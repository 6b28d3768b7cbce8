/*
 * Hosts a local-post form: it inflates the layout, checks that every required view is present, and
 * only then stores them in one CommentBox binding that all other methods read. It then reads the
 * category, sub-category, city and label ids from the intent and wires the toolbar, picture panel,
 * region row and footer buttons. A signed-out user is sent to LoginActivity before anything loads.
 * Otherwise a lifecycle coroutine draws the region and picture count and runs PublishFormLoader.
 * Form state lives in public fields, which the helper objects receive as this activity and which
 * picture uploads change through pickImageLauncher.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import app.api.AppPrefs
import app.api.ThemeColors
import app.ui.binding.CommentBox
import app.ui.binding.ToolbarBinding
import cn.velbedex.R
import app.model.PubMeta
import app.model.PublishField
import app.ui.UrlRouter
import app.filter.PicturePanel
import app.ui.PublishFormLoader

import kotlinx.coroutines.launch

class LocalPublishActivity : BaseActivity() {
    /**
     * Assigned only in onCreate, after every view lookup succeeds; the setup methods and the label
     * updaters all read it, so none of them may run before that point.
     */
    lateinit var binding: CommentBox

    /**
     * Combined with cityName by updateRegionText; a blank value is left out of the shown text.
     */
    @JvmField
    var provinceName: String = ""
    @JvmField
    var cityName: String = ""
    var wechatText: String = ""
    var webUrl: String = ""

    /**
     * The same list instance is handed to PicturePanel, so the panel and updateCountLabel both see
     * its current size.
     */
    val picPaths = ArrayList<String>()
    @JvmField
    var maxPicCount: Int = 9

    /** Picture uploads still in flight (uploadImagesJob2 counts them up and down). */
    @JvmField
    var busyCount = 0
    /** busyCount under the name uploadImagesJob2 counts with. */
    var uploadingCount: Int
        get() = busyCount
        set(value) { busyCount = value }
    /** Set while the region picker's city data loads (LocalPublishClickListener). */
    @JvmField
    var cityLoading = false
    @JvmField
    var pendingCount: Int = 0
    @JvmField
    var pendingLimit: Int = 0
    @JvmField
    var categoryId: Int = 0
    var subCategoryId: Int = 0
    var cityId: Int = 0
    @JvmField
    var labelId: Int = 0
    @JvmField
    var cityData: PubMeta? = null

    var selectedLabels: List<app.model.CatNode> = emptyList()
    /**
     * Linked maps and sets keep insertion order, so iterating them follows the order in which keys
     * were added.
     */
    @JvmField
    val labelsByKey = linkedMapOf<Int, MutableList<String>>()
    @JvmField
    val selectedLabelMap = linkedMapOf<Int, EditText>()
    @JvmField
    val selectedKeys = linkedSetOf<String>()
    /**
     * Set in setupPickers; the pickImageLauncher callback reads it, so a picker result that
     * arrived before setupPickers ran would hit an uninitialized lateinit.
     */
    lateinit var picPicker: PicturePanel
    var picPanel: PicturePanel? = null

    var loaded: Boolean = false
    var remainQuota: Int = 0
    var showRegion: Boolean = false
    var showAddress: Boolean = false
    var showWechat: Boolean = false
    var showLabels: Boolean = false
    @JvmField
    var submitting: Boolean = false
    // Set once each by PublishFormLoader, so a reload keeps what the user changed.
    var anonDefaultApplied = false
    var autoCategoryTried = false
    var contactFilled = false
    var regionFilled = false
    var editDataFilled = false
    var tagText = ""

    /** The picture panel whose add tile opened the picker (set by ClickDispatcher). */
    @JvmField var pendingPicker: app.filter.PhotoPickerHolder? = null

    // Up to 9 pictures can be picked at once
    @JvmField
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(9)) { uris ->
        // The picker can return up to 9 items, but the total is capped at maxPicCount and the
        // extra URIs are dropped; each kept one is uploaded and its url listed (uploadImagesJob2),
        // which redraws the panel.
        lifecycleScope.launch { app.ui.uploadLocalPictures(picPicker, uris, this@LocalPublishActivity) }
    }

    companion object {
        // Phone number: digits, dashes allowed in between
        @JvmField
        val PHONE_PATTERN = Regex("^\\d[\\d-]{3,20}\\d$")

        /** PHONE_PATTERN under the name the option listener reads. */
        @JvmField
        val PATTERN = PHONE_PATTERN

        /**
         * Parses the HTML in legacy mode; TextUtils.concat keeps the parsed spans when the
         * required marker is appended.
         */
        @JvmStatic
        fun setHtmlText(tv: TextView, html: String, required: Boolean) {
            val text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
            tv.text = if (required) TextUtils.concat(text, " ＊") else text
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AppPrefs is initialised first because the login check further down reads it.
        AppPrefs.init(this)

        // Inflated with no parent, so the root keeps its own layout params; it is cast to
        // LinearLayout when the binding is built.
        val view = layoutInflater.inflate(R.layout.activity_local_publish, null, false)
        // Holds the id currently being looked up, so the exception below can name the lookup that
        // failed.
        var id = R.id.address_label
        // Every view of the layout must be present; the first missing id is reported below
        run bind@{
            // Each lookup that returns null leaves the run block through return@bind and falls
            // through to the throw; a full pass leaves onCreate through the explicit return
            // instead.
            val addressLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.address_row
            // address_row, row_lxr and row_tel are only checked for presence; the found views are
            // not passed into CommentBox.
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.bar
            val bar = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            val toolbar = ToolbarBinding.bind(bar)
            id = R.id.btn_same_tel
            val btnSameTel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.btn_submit
            val btnSubmit = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.btn_web
            val btnWeb = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.check_agree
            val checkAgree = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@bind
            id = R.id.check_anon
            val checkAnon = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@bind
            id = R.id.contact_box
            val contactBox = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.desc_label
            val descLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.field_slot
            val fieldSlot = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.input_address
            val inputAddress = ViewBindings.findChildViewById<EditText>(view, id) ?: return@bind
            id = R.id.input_body
            val inputBody = ViewBindings.findChildViewById<EditText>(view, id) ?: return@bind
            id = R.id.input_lxr
            val inputLxr = ViewBindings.findChildViewById<EditText>(view, id) ?: return@bind
            id = R.id.input_tel
            val inputTel = ViewBindings.findChildViewById<EditText>(view, id) ?: return@bind
            id = R.id.input_title
            val inputTitle = ViewBindings.findChildViewById<EditText>(view, id) ?: return@bind
            id = R.id.input_wechat
            val inputWechat = ViewBindings.findChildViewById<EditText>(view, id) ?: return@bind
            id = R.id.label_box
            val labelBox = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.label_flow
            val labelFlow = ViewBindings.findChildViewById<FlowLayout>(view, id) ?: return@bind
            id = R.id.label_hint
            val labelHint = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.label_title
            val labelTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.lxr_label
            val lxrLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.pic_box
            val picBox = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.pic_hint
            val picHint = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.pic_row
            val picRow = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.quota_tip
            val quotaTip = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.region_label
            val regionLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.region_name
            val regionName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.region_row
            val regionRow = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.row_lxr
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.row_tel
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.row_wechat
            val rowWechat = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.stmt
            val stmt = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tel_label
            val telLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.title_label
            val titleLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind

            // The arguments are positional and must follow the CommentBox constructor order
            // exactly; swapping two views of the same type would still compile.
            binding = CommentBox(
                view as LinearLayout, addressLabel, toolbar, btnSameTel, btnSubmit,
                btnWeb, checkAgree, checkAnon, contactBox, descLabel,
                fieldSlot, inputAddress, inputBody, inputLxr, inputTel,
                inputTitle, inputWechat, labelBox, labelFlow, labelHint,
                labelTitle, lxrLabel, picBox, picHint, picRow,
                quotaTip, regionLabel, regionName, regionRow,
                rowWechat, stmt, telLabel, titleLabel
            )
            setContentView(binding.root)
            ThemeColors.applyThemeTints(binding.root)

            // Each missing extra falls back to 0.
            categoryId = intent.getIntExtra("cat", 0)
            subCategoryId = intent.getIntExtra("sub", 0)
            cityId = intent.getIntExtra("cid", 0)
            labelId = intent.getIntExtra("lid", 0)
            // A positive labelId selects the first fixed title, and 0 or less selects the second.
            binding.toolbar.title.text = if (labelId > 0) "\u7F16\u8F91\u540C\u57CE\u4FE1\u606F" else "\u53D1\u5E03\u4FE1\u606F"

            // The views are wired before the login check, so they are also set up when the
            // activity goes on to finish straight away.
            setupToolbar()
            setupPickers()
            setupRegion()
            setupFooterButtons()
            // A signed-out user gets a toast, the login screen and finish(), and the return skips
            // loadFormData, so no loading coroutine starts.
            if (!AppPrefs.isLoggedIn()) {
                UrlRouter.showToast(this, "\u8BF7\u5148\u767B\u5F55")
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
                return
            }
            loadFormData()
            return
        }
        // Reached only after a failed lookup; getResourceName gives the full package:type/name of
        // the missing id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    fun setupToolbar() {
        binding.toolbar.backButton.setOnClickListener { finish() }
        UrlRouter.setVisible(binding.toolbar.btnAction, false)
    }

    fun setupPickers() {
        // The panel shares picPaths, takes a LocalPublishAction of kind 0, and calls
        // updateCountLabel through its callback; refresh() draws the starting state.
        picPicker = PicturePanel(
            this,
            binding.picRow,
            picPaths,
            app.ui.LocalPublishAction(this, 0),
            { updateCountLabel() }
        )
        picPicker.refresh()
    }

    fun setupRegion() {
        // Kind 1 of LocalPublishClickListener handles taps on the whole region row.
        binding.regionRow.setOnClickListener(app.ui.LocalPublishClickListener(this, 1))
    }

    fun setupFooterButtons() {
        // Copies the current phone text into the WeChat field, replacing whatever was there.
        binding.sameTelButton.setOnClickListener { binding.inputWechat.setText(binding.inputTel.text) }
        binding.btnSubmit.setOnClickListener {
            // Submitting needs the agreement box ticked and a phone number that matches after
            // trimming. If either check fails, the tap does nothing.
            // The form's own checks and the post are LocalPublishClickListener's submit (kind 3).
            if (binding.agreeCheck.isChecked && PHONE_PATTERN.matches(binding.inputTel.text.toString().trim())) {
                app.ui.LocalPublishClickListener(this, 3).onClick(it)
            }
        }
        // In the code shown, this button only ticks the agreement box.
        binding.webButton.setOnClickListener { binding.agreeCheck.isChecked = true }
    }

    /**
     * The chip's end and bottom margins of 6dp keep a gap between neighbouring chips and between
     * wrapped rows.
     */
    fun createLabelChip(text: String): TextView = TextView(this).apply {
        this.text = text
        UrlRouter.setTextSizeRes(this, R.dimen.text_md)
        setBackgroundResource(R.drawable.bg_local_pub_chip)
        setPadding(dp(12), dp(7), dp(12), dp(7))
        setTextColor(getColor(R.color.g_sub))
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = dp(6)
            bottomMargin = dp(6)
        }
    }

    /**
     * The result is truncated toward zero: at a density of 2.75, 12 gives 33 and 7 gives 19 (19.25
     * truncated).
     */
    fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    fun loadFormData() {
        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed;
        // the region text and count label are drawn before the loader object is created and
        // invoked.
        lifecycleScope.launch {
            updateRegionText()
            updateCountLabel()
            PublishFormLoader(this@LocalPublishActivity)()
        }
    }

    // Marks each chip as selected according to the flag at the same position
    fun updateChipSelection(flow: ViewGroup, selectionMap: List<Pair<*, *>>) {
        // Children that are not TextViews are skipped, and chips beyond the end of selectionMap
        // keep their current state; each pair's second value must be a Boolean, or the cast
        // throws.
        for (index in 0 until flow.childCount) {
            val chip = flow.getChildAt(index) as? TextView
            if (chip != null && index < selectionMap.size) {
                val selected = selectionMap[index].second as Boolean
                chip.isSelected = selected
                chip.setTextColor(
                    getColor(
                        if (selected) R.color.local_accent else R.color.g_sub
                    )
                )
            }
        }
    }

    fun getLabelsFor(field: PublishField): List<String> {
        // Returns an empty list when cityData, its edit data or its value map is null; values are
        // keyed by the field id as a string, so id 5 looks up "5".
        val values = cityData?.edit?.values ?: return emptyList()
        return values[field.id.toString()] ?: emptyList()
    }

    /** After the picture uploads the count label goes back to "n/max". */
    fun onFileUploadComplete() = updateCountLabel()

    fun updateCountLabel() {
        // With 3 paths and the default limit this shows "3/9"; it is called at load time, through
        // the panel callback and after uploads.
        binding.quotaTip.text = "${picPaths.size}/$maxPicCount"
    }

    fun updateRegionText() {
        // Blank parts are dropped before joining, so a blank province with a city set shows the
        // city alone; when both are blank the placeholder appears in the hint colour.
        val text = listOf(provinceName, cityName).filter { !it.isBlank() }.joinToString(" ")
        binding.regionName.text = if (text.isBlank()) "\u8BF7\u9009\u62E9\u5730\u533A" else text
        binding.regionName.setTextColor(getColor(if (text.isBlank()) R.color.g_hint else R.color.g_ink))
    }
}
