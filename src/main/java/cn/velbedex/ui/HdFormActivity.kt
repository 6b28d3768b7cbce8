/*
 * Builds and submits the form that creates or edits an activity. onCreate reads lid and store,
 * registers three media pickers, wires back and submit, shows progress and launches loadHdForm.
 * bindDetail copies an HdDetail into fields, and bindCard draws the cards, reading those fields to
 * pre-fill pickers and inputs. Tickets, signup fields and detail blocks live in lists redrawn by
 * refreshTickets, refreshList and renderDetailBlocks, whose rows open dialogs through showEditor.
 * buildParams turns the fields, lists and input texts into the save parameters.
 */
package cn.velbedex.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import app.model.HdDetail
import app.model.HdMeta
import app.model.HdOpt
import app.model.JsonModelParser
import app.ui.AppUi
import app.ui.DatePickedListener
import app.ui.DetailBlock
import app.ui.DialogShowListener2
import app.ui.FormPickerAction
import app.ui.HdFormActionRunner
import app.ui.HdFormClickListener
import app.ui.HdFormLayoutFunction
import app.ui.HdFormResultCallback
import app.ui.HdFormSaveAction
import app.ui.HdFormSubmitAction
import app.ui.ImageField
import app.ui.ImageUploadTask2
import app.ui.ListEntry
import app.ui.SqNavigation
import app.ui.TicketFormBuilder
import app.ui.TicketInfo
import app.ui.UrlRouter
import app.ui.loadHdForm
import cn.velbedex.R
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/** 发布/编辑活动（lid、store）：主办商家、分类、时间、封面与图集、票种、报名填写项、图文详情。 */
class HdFormActivity : BaseActivity() {
    /**
     * Looks up each view once; build it only after setContentView, since every field is non-null
     * and a missing view fails right here.
     */
    class Views(a: Activity) {
        @JvmField val hdScroll: ScrollView = a.findViewById(R.id.hd_scroll)
        @JvmField val hdForm: LinearLayout = a.findViewById(R.id.hd_form)
        @JvmField val hdCatCard: LinearLayout = a.findViewById(R.id.hd_cat_card)
        @JvmField val hdTip: TextView = a.findViewById(R.id.hd_tip)
        @JvmField val hdSubmit: TextView = a.findViewById(R.id.hd_submit)
        /**
         * Same view object as hdSubmit, under a second name.
         */
        @JvmField val submitButton: TextView = hdSubmit
        @JvmField val hdProgress: ProgressBar = a.findViewById(R.id.hd_progress)
        @JvmField val edgeBottom: View = a.findViewById(R.id.hd_bottom)
        @JvmField val hdBack: View = a.findViewById(R.id.hd_back)
    }

    /** 表单配置：活动分类与是否必须上传图集。 */
    class FormConfig(@JvmField val categories: List<HdOpt>, @JvmField val requireGallery: Boolean)

    lateinit var binding: Views
    /**
     * Read by bindCard (types, isAlbum, stores, fz, status) and by onDoneClick (webUrl); it starts
     * as a default HdMeta.
     */
    @JvmField var meta = HdMeta()
    /**
     * Rebuilt from meta at the top of bindCard; until then it has no categories, so refreshView
     * draws nothing.
     */
    @JvmField var config = FormConfig(emptyList(), false)
    /**
     * Placeholder entry; bindDetail replaces it with one titled after the loaded card.
     */
    @JvmField var form = ListEntry(0, "活动", "", false, false)
    /**
     * From the lid extra; 0 means a new activity, and buildParams then sends pendingLid as lid.
     */
    @JvmField var editId = 0
    /**
     * Alias of editId.
     */
    var formId: Int
        get() = editId
        set(v) { editId = v }
    /**
     * From the store extra; sourceTag maps any positive value to "store".
     */
    @JvmField var source = 0
    @JvmField var status = 0
    @JvmField var pendingLid = 0
    @JvmField var isDone = false
    /**
     * Alias of isDone.
     */
    var noStore: Boolean
        get() = isDone
        set(v) { isDone = v }
    @JvmField var isSubmitting = false
    /**
     * Alias of isSubmitting.
     */
    var submitting: Boolean
        get() = isSubmitting
        set(v) { isSubmitting = v }
    @JvmField var selectedId = 0
    @JvmField var selectedLabel = ""
    @JvmField var selectedIndex = 0
    /**
     * Sent by buildParams as need_audit and is_card, 1 when true, else 0.
     */
    @JvmField var needAudit = false
    @JvmField var isCard = false
    /**
     * Chosen host merchant; bindCard defaults it to the first enabled store when it is 0 or less,
     * and buildParams sends it as store_id.
     */
    @JvmField var merchantId = 0
    /**
     * Mirrors merchantId; bindDetail, bindCard and refresh copy it over.
     */
    @JvmField var hostShopId = 0
    @JvmField var merchantName = ""
    /**
     * Value rows kept so their text can be rewritten after a choice; null until bindCard builds
     * them.
     */
    @JvmField var merchantText: TextView? = null
    @JvmField var siteId = 0
    @JvmField var siteText: TextView? = null
    /**
     * Sent as status only when statusText exists, which happens only when bindCard was given a
     * detail.
     */
    @JvmField var auditStatus = 0
    @JvmField var statusText: TextView? = null
    @JvmField var categoryId = 0
    @JvmField var subCategoryId = 0
    /**
     * Times in Unix seconds, 0 meaning unset; formatTime and selectMode multiply by 1000L.
     */
    @JvmField var startTime = 0
    @JvmField var endTime = 0
    @JvmField var signupStart = 0
    @JvmField var signupEnd = 0
    /**
     * Copies of signupStart and signupEnd made only in refreshState; buildParams reads these, so a
     * new signup time reaches the request only after refreshState has run.
     */
    @JvmField var signupStartTime = 0
    @JvmField var signupEndTime = 0
    /**
     * Null before bindCard; showValue's ?. calls make refreshState skip them then.
     */
    @JvmField var startTimeView: TextView? = null
    @JvmField var endTimeView: TextView? = null
    @JvmField var signupStartView: TextView? = null
    @JvmField var signupEndView: TextView? = null
    /**
     * Title, address and intro inputs carry no watcher; their text is read through textOf when
     * buildParams runs.
     */
    @JvmField var titleInput: EditText? = null
    @JvmField var addressInput: EditText? = null
    @JvmField var detailInput: EditText? = null
    /**
     * Kept as text and sent unparsed; the watcher in bindCard rewrites it on each edit.
     */
    @JvmField var bonusPoints = ""
    /**
     * Feeds the cover row, built with limit 1; the gallery list feeds a row with limit 9, as its
     * picker allows 9.
     */
    @JvmField val coverImages = ArrayList<String>()
    @JvmField val galleryImages = ArrayList<String>()
    @JvmField var coverImageRow: LinearLayout? = null
    @JvmField var galleryImageRow: LinearLayout? = null
    /**
     * One ImageField per detail block, cleared and refilled by each renderDetailBlocks.
     */
    @JvmField val imageFields = ArrayList<ImageField>()
    /**
     * Index of the block whose image is being picked; -1 before any pick.
     */
    @JvmField var pickingFieldIndex = -1
    @JvmField val tickets = ArrayList<TicketInfo>()
    @JvmField val customFields = ArrayList<ListEntry>()
    /**
     * Same list object as customFields, not a copy, so changes show through both names.
     */
    @JvmField val forms = customFields
    @JvmField val detailBlocks = ArrayList<DetailBlock>()
    /**
     * Null until bindCard creates them; refreshTickets, refreshList and renderDetailBlocks return
     * early while they are null.
     */
    var ticketBox: LinearLayout? = null
    var fieldBox: LinearLayout? = null
    var blockBox: LinearLayout? = null
    /**
     * Dialog opened by showEditor, kept so dismissEditor can close it.
     */
    var editor: AlertDialog? = null
    /**
     * Three launchers: gallery picks several images, cover and field one each.
     */
    lateinit var galleryPicker: ActivityResultLauncher<PickVisualMediaRequest>
    lateinit var coverPicker: ActivityResultLauncher<PickVisualMediaRequest>
    lateinit var fieldPicker: ActivityResultLauncher<PickVisualMediaRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hd_form)
        binding = Views(this)
        editId = intent.getIntExtra("lid", 0)
        source = intent.getIntExtra("store", 0)
        // Registered here in onCreate because AndroidX requires launchers to be registered before
        // the activity starts; each callback gets its own mode number, and the gallery picker
        // allows up to 9 items.
        galleryPicker = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(9), HdFormResultCallback(0, this)::onActivityResult)
        coverPicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), HdFormResultCallback(1, this)::onActivityResult)
        fieldPicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), HdFormResultCallback(2, this)::onActivityResult)
        binding.hdBack.setOnClickListener(HdFormClickListener(0, this))
        binding.hdSubmit.setOnClickListener(HdFormClickListener(1, this))
        UrlRouter.setVisible(binding.hdProgress, true)
        // Launched in lifecycleScope, so the load is cancelled when the activity is destroyed.
        lifecycleScope.launch { loadHdForm() }
    }

    /** 编辑时把已有活动填进表单。 */
    fun bindDetail(detail: HdDetail) {
        val card = detail.card
        val body = detail.detail
        form = ListEntry(0, card.title, "", false, false)
        status = card.status
        // auditStatus starts equal to status; the status picker and buildParams use auditStatus.
        auditStatus = status
        siteId = card.fzId
        // A detail without a store gives id 0 and an empty name; bindCard then falls back to the
        // first enabled store.
        merchantId = detail.store?.id ?: 0
        hostShopId = merchantId
        merchantName = detail.store?.name.orEmpty()
        categoryId = card.typeid
        subCategoryId = card.subtypeid
        startTime = body.hdStart
        endTime = body.hdEnd
        signupStart = body.bmStart
        signupEnd = body.bmEnd
        // Copies the signup times into their twins now; the time views are still null here unless
        // bindCard already ran, in which case they are updated too.
        refreshState(null)
        coverImages.clear()
        // A blank cover adds nothing, leaving the cover row empty.
        if (body.cover.isNotBlank()) coverImages.add(body.cover)
        galleryImages.clear()
        body.pics.forEach { galleryImages.add(it.toString()) }
        bonusPoints = body.giveIntegral.toString()
        tickets.clear()
        detail.tickets.forEach {
            // Each element is cast to HdTicket, so any other type in the list throws
            // ClassCastException.
            val t = it as app.model.HdTicket
            tickets.add(TicketInfo().apply {
                // stock is held as text in TicketInfo; signupCount takes the sold count.
                name = t.name; price = t.price; memberPrice = t.cardPrice; stock = t.stock.toString()
                minCount = t.minNum; maxCount = t.maxNum; needApproval = t.needAudit; visible = t.shown; signupCount = t.sold
            })
        }
        customFields.clear()
        // ListEntry's last two flags get required and state; buildParams writes them back under
        // the same keys.
        detail.fields.forEach { val f = it as app.model.HdField; customFields.add(ListEntry(0, f.label, f.tip, f.required, f.state)) }
        detailBlocks.clear()
        body.blocks.forEach {
            val b = it as app.model.HdBlock
            // Only a non-blank pic becomes the block's single image.
            detailBlocks.add(DetailBlock().apply { text = b.text; if (b.pic.isNotBlank()) images.add(b.pic) })
        }
        // Stored for bindCard, which reads them when it creates the inputs, so bindDetail must run
        // before bindCard for these texts to appear.
        titleText = card.title
        addressText = body.address
        introText = body.introPlain
    }

    private var titleText = ""
    private var addressText = ""
    private var introText = ""

    /** 建表单：主办商家、分站、分类、标题、时间、地点、详情、图片、票种、填写项、图文。 */
    fun bindCard(detail: HdDetail?) {
        @Suppress("UNCHECKED_CAST")
        config = FormConfig(meta.types as List<HdOpt>, meta.isAlbum)
        val box = binding.hdForm
        // Clears the form so a second call rebuilds the cards instead of adding a second set.
        box.removeAllViews()
        val hosts = ArrayList<HdOpt>()
        // Only enabled stores are offered as hosts.
        meta.user.stores.filterIsInstance<HdOpt>().filterTo(hosts) { it.enabled }
        // Keeps an id already set, for example by bindDetail; otherwise takes the first host, and
        // a non-numeric value gives 0.
        if (merchantId <= 0 && hosts.isNotEmpty()) {
            merchantId = hosts[0].value.toIntOrNull() ?: 0
            merchantName = hosts[0].label
        }
        hostShopId = merchantId
        val main = AppUi.addCard(box)
        merchantText = addPicker(main, "主办商家", true, merchantName, "请选择主办商家", FormPickerAction(hosts, this))
        siteText = addPicker(main, "所属分站", false, JsonModelParser.labelOfId(siteId, meta.fz), "请选择分站（默认全站）", FormPickerAction(this, meta.fz, 0))
        @Suppress("UNCHECKED_CAST")
        if (detail != null) statusText = addPicker(main, "审核状态", false, JsonModelParser.labelOfId(auditStatus, meta.status as List<HdOpt>), "选择活动的审核状态", FormPickerAction(this, meta.status, 1))
        // Draws the category card, which lives in its own container outside hdForm.
        refreshView()
        AppUi.addRequiredField(main, "活动标题", true)
        titleInput = AppUi.addEditText(main, "活动标题", titleText, false, false, 80, 0, 88)
        val times = AppUi.addCard(box)
        // Time rows start blank; refreshState near the end of this method fills them once all four
        // exist.
        startTimeView = addPicker(times, "开始时间", true, "", "活动什么时候开始", HdFormActionRunner(8, this))
        endTimeView = addPicker(times, "结束时间", true, "", "活动什么时候结束", HdFormActionRunner(9, this))
        signupStartView = addPicker(times, "报名开始", false, "", "报名开始时间（默认活动开始）", HdFormActionRunner(10, this))
        signupEndView = addPicker(times, "报名结束", false, "", "报名结束时间（默认活动开始）", HdFormActionRunner(11, this))
        addRequired(times, "活动地点")
        addressInput = AppUi.addEditText(times, "活动地点", addressText, false, false, 100, 0, 88)
        addRequired(times, "活动详情")
        detailInput = AppUi.addEditText(times, "介绍一下这个活动", introText, false, false, 5000, 5, 88)
        AppUi.addRequiredField(times, "赠送积分", false)
        // Only this input writes back live, updating bonusPoints on every edit.
        bindText(AppUi.addEditText(times, "报名后赠送的积分", bonusPoints, true, false, 8, 0, 88)) { bonusPoints = it; Unit }
        val pics = AppUi.addCard(box)
        AppUi.addRequiredField(pics, "活动封面", true)
        coverImageRow = AppUi.addImageRow(pics, coverImages, 1, HdFormActionRunner(3, this))
        // The gallery's required mark follows meta.isAlbum through config.
        AppUi.addRequiredField(pics, "活动图集", config.requireGallery)
        galleryImageRow = AppUi.addImageRow(pics, galleryImages, 9, HdFormActionRunner(4, this))
        val t = AppUi.addCard(box)
        AppUi.addSectionTitle(t, "票种")
        // Kept in ticketBox so refreshTickets can redraw just the rows inside; fieldBox and
        // blockBox below work the same way.
        ticketBox = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        t.addView(ticketBox)
        AppUi.addClickableField(t, "+ 添加票种", "", HdFormActionRunner(6, this))
        val f = AppUi.addCard(box)
        AppUi.addSectionTitle(f, "报名填写项")
        fieldBox = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        f.addView(fieldBox)
        AppUi.addClickableField(f, "+ 添加填写项", "", HdFormActionRunner(7, this))
        val b = AppUi.addCard(box)
        AppUi.addSectionTitle(b, "图文详情")
        blockBox = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        b.addView(blockBox)
        AppUi.addClickableField(b, "+ 添加一块", "", HdFormActionRunner(5, this))
        HdFormActionRunner(2, this).invoke()
        HdFormActionRunner(13, this).invoke()
        // Runs after all views exist, so the four time rows now show formatted times or their
        // placeholders.
        refreshState(null)
        // Redraws the lists copied in by bindDetail, or leaves the boxes empty for a new activity.
        refreshTickets()
        refreshList()
        renderDetailBlocks()
    }

    private fun addRequired(c: LinearLayout, label: String) = AppUi.addRequiredField(c, label, true)

    /** A picker: its label row, then its value row, which shows the value or, faint, the placeholder (as HdFormSelectListener rewrites it). */
    private fun addPicker(c: LinearLayout, label: String, required: Boolean, value: String, placeholder: String, onClick: () -> Any?): TextView {
        AppUi.addRequiredField(c, label, required)
        return AppUi.addClickableField(c, "", "", onClick).also { showValue(it, value, placeholder) }
    }

    private fun showValue(v: TextView?, value: String, placeholder: String) {
        // A blank value shows the placeholder in faint ink; for example an empty merchantName
        // shows 请选择主办商家.
        v?.text = value.ifBlank { placeholder }
        v?.setTextColor(getColor(if (value.isBlank()) R.color.ink_faint else R.color.ink))
    }

    private fun categoryLabel(): String {
        // Matches by comparing each option's string value to the id as text; no match gives "".
        // With a matched sub-item both labels join, so A and B give "A / B".
        val cat = config.categories.firstOrNull { it.value == categoryId.toString() } ?: return ""
        val sub = cat.subItems.firstOrNull { it.value == subCategoryId.toString() }
        return if (sub == null) cat.label else cat.label + " / " + sub.label
    }

    /**
     * Stored lambda handed to addPicker on each redraw of the category card.
     */
    private val pickCategoryAction: () -> Any? = { pickCategory() }

    private fun pickCategory() {
        app.ui.ActivityUiHelper.showSingleChoice(this, "活动分类", config.categories, categoryId.toString(), { v ->
            categoryId = v.toIntOrNull() ?: 0
            // The sub-category resets to 0, so an old one never pairs with a new category; a
            // non-numeric choice gives categoryId 0.
            subCategoryId = 0
            val subs = config.categories.firstOrNull { it.value == v }?.subItems.orEmpty()
            // A category with sub-items opens a second choice; refreshView below runs at once, and
            // again after a sub choice.
            if (subs.isNotEmpty()) {
                app.ui.ActivityUiHelper.showSingleChoice(this, "二级分类", subs, "", { s -> subCategoryId = s.toIntOrNull() ?: 0; refreshView() }, null)
            }
            refreshView()
        }, null)
    }

    /** 重画分类卡。 */
    fun refreshView() {
        // Clears first so each call replaces the card; with no categories it stays empty.
        binding.hdCatCard.removeAllViews()
        if (config.categories.isNotEmpty()) {
            addPicker(binding.hdCatCard, "活动分类", true, categoryLabel(), "请选择活动分类", pickCategoryAction)
        }
    }

    /** 选定主办商家后记下当前值。 */
    fun refresh(unused: Any?) {
        hostShopId = merchantId
    }

    /** 时间改动后：报名时间两处同步。 */
    fun refreshState(unused: Any?) {
        // Copies the signup times into the fields buildParams reads.
        signupStartTime = signupStart
        signupEndTime = signupEnd
        // Unset times (0 or less) format as "", so the hint shows instead.
        show(startTimeView, startTime, "活动什么时候开始")
        show(endTimeView, endTime, "活动什么时候结束")
        show(signupStartView, signupStart, "报名开始时间（默认活动开始）")
        show(signupEndView, signupEnd, "报名结束时间（默认活动开始）")
    }

    private fun show(v: TextView?, time: Int, hint: String) = showValue(v, formatTime(time), hint)

    fun onDoneClick() {
        SqNavigation.openWeb(this, meta.webUrl, "同城商家")
    }

    fun submitForm() {
        // Goes through the submit button's listener, so retrySave follows the same path as a tap.
        binding.hdSubmit.performClick()
    }

    fun retrySave() = submitForm()

    fun addPickedImages(uris: List<Uri>, into: ArrayList<String>, max: Int, onDone: Function0<Any?>) {
        // Runs ImageUploadTask2 in lifecycleScope with the uris, the limit and the target list;
        // onDone is wrapped as the task's last lambda.
        lifecycleScope.launch { ImageUploadTask2(uris, max, into, this@HdFormActivity) { onDone.invoke(); Unit }.run() }
    }

    fun refreshTickets() {
        val box = ticketBox ?: return
        box.removeAllViews()
        // Row i reopens the editor for ticket i; a blank price shows "¥0", while "19.9" shows
        // "¥19.9".
        tickets.forEachIndexed { i, t ->
            AppUi.addKeyValueRow(box, t.name, "¥" + t.price.ifBlank { "0" }) { editEntry(i, this); Unit }
        }
    }

    fun refreshList() {
        val box = fieldBox ?: return
        box.removeAllViews()
        // Label reads 必填 when marked, else 选填; a tap edits field i.
        customFields.forEachIndexed { i, f ->
            AppUi.addKeyValueRow(box, f.title, if (f.marked) "必填" else "选填") { editField(i, this); Unit }
        }
    }

    fun renderDetailBlocks() {
        val box = blockBox ?: return
        box.removeAllViews()
        // imageFields is rebuilt in step with detailBlocks, so index i in both lists means the
        // same block.
        imageFields.clear()
        detailBlocks.forEachIndexed { i, block ->
            val field = ImageField(block.images)
            imageFields.add(field)
            // Hints count from 1, so block 0 reads 第 1 块文字; the text writes back into block.text
            // on every edit.
            bindText(AppUi.addEditText(box, "第 ${i + 1} 块文字", block.text, false, false, 2000, 3, 88)) { block.text = it; Unit }
            // pickingFieldIndex is set before fieldPicker launches, so it names block i by the
            // time a result comes back.
            AppUi.addImageRow(box, block.images, 1) { pickingFieldIndex = i; fieldPicker.launch(PickVisualMediaRequest.Builder().build()); Unit }
        }
    }

    fun dismissEditor(unused: Any?) {
        // Does nothing when no editor is open; clearing the reference drops the closed dialog.
        editor?.dismiss()
        editor = null
    }

    fun openTicketEditor(ticket: TicketInfo?) {
        if (ticket == null) dismissEditor(null)
    }

    /** 提交参数（hdsave）。 */
    fun buildParams(): Map<String, Any?> {
        // LinkedHashMap keeps the keys in insertion order.
        val p = LinkedHashMap<String, Any?>()
        // A new activity (editId 0) sends pendingLid instead.
        p["lid"] = if (editId > 0) editId else pendingLid
        p["store_id"] = merchantId
        p["fz"] = siteId
        // status goes only in the edit form, where statusText exists.
        if (statusText != null) p["status"] = auditStatus
        p["cat"] = categoryId
        p["sub_cat"] = subCategoryId
        p["title"] = textOf(titleInput)
        p["hd_start"] = startTime
        p["hd_end"] = endTime
        // Unset signup times fall back to the activity start: startTime 5000 with signupEndTime 0
        // sends bm_end 5000. Both bounds default to startTime, matching their hints.
        p["bm_start"] = if (signupStartTime > 0) signupStartTime else startTime
        p["bm_end"] = if (signupEndTime > 0) signupEndTime else startTime
        p["address"] = textOf(addressInput)
        p["intro"] = textOf(detailInput)
        // Only the first cover is sent, or "" when there is none; pics join with commas, so a.jpg
        // and b.jpg give "a.jpg,b.jpg".
        p["cover"] = coverImages.firstOrNull().orEmpty()
        p["pics"] = galleryImages.joinToString(",")
        p["give_integral"] = bonusPoints
        p["need_audit"] = if (needAudit) 1 else 0
        p["is_card"] = if (isCard) 1 else 0
        // Tickets, fields and blocks are sent as JSON array strings, with booleans as 1 or 0.
        p["tickets"] = org.json.JSONArray(tickets.map {
            org.json.JSONObject().put("name", it.name).put("price", it.price).put("card_price", it.memberPrice).put("stock", it.stock)
                .put("min_num", it.minCount).put("max_num", it.maxCount).put("need_audit", if (it.needApproval) 1 else 0).put("shown", if (it.visible) 1 else 0)
        }).toString()
        p["fields"] = org.json.JSONArray(customFields.map {
            // required comes from marked, state from urgent.
            org.json.JSONObject().put("label", it.title).put("tip", it.tip).put("required", if (it.marked) 1 else 0).put("state", if (it.urgent) 1 else 0)
        }).toString()
        p["blocks"] = org.json.JSONArray(detailBlocks.map {
            // Each block sends only its first image, or "" if it has none.
            org.json.JSONObject().put("text", it.text).put("pic", it.images.firstOrNull().orEmpty())
        }).toString()
        return p
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_ID = 0
        const val DEFAULT_FLAG = 0
        const val NONE = 0
        const val NO_ID = 0
        const val REQUEST_CODE = 0
        const val TIME_MARKER = 0

        @JvmStatic
        fun textOf(v: TextView?): String = v?.text?.toString()?.trim().orEmpty()

        @JvmStatic
        fun sourceTag(source: Int): String = if (source > 0) "store" else ""

        @JvmStatic
        fun formatTime(time: Int): String =
            if (time <= 0) "" else SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(time * 1000L))

        /** 1 张选封面，否则选图集。 */
        @JvmStatic
        fun pickImages(count: Int, activity: HdFormActivity) {
            val req = PickVisualMediaRequest.Builder().build()
            // Count 1 picks the single-image cover picker; any other count picks the gallery
            // picker, which allows up to 9.
            if (count == 1) activity.coverPicker.launch(req) else activity.galleryPicker.launch(req)
        }

        /** 0 开始、1 结束、2 报名开始、3 报名结束：先选日期，再选时刻。 */
        @JvmStatic
        fun selectMode(mode: Int, activity: HdFormActivity) {
            val cal = Calendar.getInstance()
            // Any mode above 2, not just 3, selects signupEnd.
            val cur = when (mode) { 0 -> activity.startTime; 1 -> activity.endTime; 2 -> activity.signupStart; else -> activity.signupEnd }
            // An unset time opens the picker at the current date; a set one opens at its own date.
            if (cur > 0) cal.timeInMillis = cur * 1000L
            DatePickerDialog(activity, DatePickedListener(activity, cal, mode), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show()
        }

        /** 报名填写项编辑框；-1 为新增。 */
        @JvmStatic
        fun editField(index: Int, activity: HdFormActivity) {
            // An index outside the list, as with -1, gives a blank entry with marked false and
            // urgent true.
            val entry = activity.customFields.getOrNull(index) ?: ListEntry(0, "", "", false, true)
            // The Ref boxes are shared by the layout builder and the save action, so values edited
            // in the dialog reach the save step.
            val name = Ref.ObjectRef<String>().apply { element = entry.title }
            val tip = Ref.ObjectRef<String>().apply { element = entry.tip }
            val required = Ref.BooleanRef().apply { element = entry.marked }
            val enabled = Ref.BooleanRef().apply { element = entry.urgent }
            activity.showEditor("报名填写项", HdFormLayoutFunction(entry, activity, name, tip, required, enabled),
                HdFormSaveAction(name, activity, entry, tip, required, enabled, index < 0))
        }

        /** 票种编辑框；-1 为新增。 */
        @JvmStatic
        fun editEntry(index: Int, activity: HdFormActivity) {
            // An index outside the list gives a fresh TicketInfo.
            val ticket = activity.tickets.getOrNull(index) ?: TicketInfo()
            val approval = Ref.BooleanRef().apply { element = ticket.needApproval }
            val visible = Ref.BooleanRef().apply { element = ticket.visible }
            val name = Ref.ObjectRef<String>().apply { element = ticket.name }
            val price = Ref.ObjectRef<String>().apply { element = ticket.price }
            val memberPrice = Ref.ObjectRef<String>().apply { element = ticket.memberPrice }
            val stock = Ref.ObjectRef<String>().apply { element = ticket.stock }
            // Counts go into the dialog as text.
            val min = Ref.ObjectRef<String>().apply { element = ticket.minCount.toString() }
            val max = Ref.ObjectRef<String>().apply { element = ticket.maxCount.toString() }
            activity.showEditor("票种", TicketFormBuilder(activity, approval, visible, name, price, memberPrice, stock, min, max, ticket, false),
                HdFormSubmitAction(activity, approval, visible, name, price, memberPrice, stock, min, max, ticket, index < 0))
        }

        @JvmStatic
        fun bindText(edit: EditText, onChange: Function1<String, Any?>) {
            edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) { onChange.invoke(s?.toString().orEmpty()) }
            })
        }

        @JvmStatic
        fun onTextChanged(edit: EditText, onChange: Function1<String, Any?>) = bindText(edit, onChange)

        @JvmStatic
        fun addSwitchRow(parent: LinearLayout, label: String, checked: Boolean, onChange: Function1<Boolean, Any?>) {
            val sw = SwitchCompat(parent.context)
            sw.text = label
            sw.isChecked = checked
            // Forwards each toggle's new checked state.
            sw.setOnCheckedChangeListener { _, on -> onChange.invoke(on) }
            parent.addView(sw)
        }

        @JvmStatic
        fun addSwitch(parent: LinearLayout, label: String, checked: Boolean, onChange: Function1<Boolean, Any?>) =
            addSwitchRow(parent, label, checked, onChange)
    }

    /** 编辑框：内容由 build 画出，确定键交给 onOk（返回 true 时关闭）。 */
    private fun showEditor(title: String, build: Function1<Any?, Any?>, onOk: Function0<Any?>) {
        val c = LinearLayout(this)
        c.orientation = LinearLayout.VERTICAL
        // build fills the container before the dialog exists; the ScrollView lets tall content
        // scroll.
        build.invoke(c)
        val dlg = AlertDialog.Builder(this).setTitle(title).setView(ScrollView(this).apply { addView(c) })
            .setPositiveButton("确定", null).setNegativeButton("取消", null).create()
        dlg.setOnShowListener(DialogShowListener2(dlg, 0, onOk))
        // Stored before show so dismissEditor can reach the dialog.
        editor = dlg
        dlg.show()
    }
}
