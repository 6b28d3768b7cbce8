/*
 * Builds and runs a form for posting a job, either a regular hiring post or a part-time one, and
 * turns what the user entered into request parameters. onCreate reads the post kind from the
 * launching intent and checks the login. It then hands off to ZpPublishLoader inside
 * lifecycleScope. renderForm rebuilds every section inside lgSlot for that kind and keeps
 * references to the created controls in nullable fields. Click and chip handlers, created with
 * numeric codes, write the user's choices into the plain selection fields. buildPublishParams then
 * reads those fields, the controls and jobInfo; it uses jobInfo rather than the form passed to
 * renderForm, so the sent fields match the screen only when jobInfo holds that same form.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.api.AppPrefs
import app.api.DialogClickHandler
import core.SystemBars as WindowUtil
import app.filter.PhotoPickerHolder as FormLayout
import kotlinx.coroutines.launch
import app.ui.ZpPublishLoader
import app.model.JobPostForm
import app.model.UiHelper
import app.model.ValueLabel
import app.model.ZpQuota
import app.ui.ActionDialogListener
import app.ui.ActivityCallbackHandler
import app.ui.AppUi
import app.ui.RegionInfo as AreaInfo
import app.ui.NavHelper as FlowChips
import app.ui.PickerCallback
import app.ui.PublishClickListener
import app.ui.PublishFieldHandler
import app.ui.PublishPickerAction
import app.ui.UrlRouter
import app.ui.ZpPublishAction
import java.util.regex.Pattern
import org.json.JSONArray

/** 招聘 / 兼职发布页。 */
class ZpPublishActivity : BaseActivity() {

    /**
     * Both constants are zero; the Java listeners read them, so renaming or changing them affects
     * code outside this class.
     */
    companion object {
        /* The constants the Java listeners read (their reads only load this class). */
        const val DEFAULT_INDEX = 0
        const val defaultCode = 0

        /* positionName and pickPictures in the static form the Java listeners call, and the trimmed text of a box. */
        @JvmStatic fun positionName(activity: ZpPublishActivity, id: Int) = activity.positionName(id)
        @JvmStatic fun pickPictures(activity: ZpPublishActivity) = activity.pickPictures()

        /**
         * Keeps the source order and maps each entry to (value, label). For example,
         * [ValueLabel("3", "面议")] becomes [("3", "面议")], and an empty list gives an empty list.
         */
        @JvmStatic
        fun toPickerItems(list: List<ValueLabel>): ArrayList<Pair<String, String>> {
            val items = ArrayList<Pair<String, String>>(list.size)
            for (item in list) {
                items.add(Pair(item.v, item.label))
            }
            return items
        }

        /**
         * Accepts an 11-digit mobile number whose second digit is 3 to 9, such as 13812345678.
         * Otherwise it accepts a 3 to 4 digit area code, an optional hyphen and 7 to 8 digits,
         * such as 010-12345678. Without the hyphen, any run of 10 to 12 digits matches the second
         * pattern. Both patterns are compiled again on every call.
         */
        @JvmStatic
        fun isValidPhone(phone: String): Boolean {
            val pa = Pattern.compile("^1[3-9]\\d{9}\$")
            val pa2 = Pattern.compile("^([0-9]{3,4})-?[0-9]{7,8}\$")
            return if (pa.matcher(phone).matches()) true
            else if (pa2.matcher(phone).matches()) true
            else false
        }

        /** 去掉首尾空白后的输入内容，控件为空时返回空串。 */
        @JvmStatic
        fun EditText?.getTrimmedText(): String = this?.text?.toString()?.trim() ?: ""
    }

    /**
     * Assigned in onCreate before anything touches the views; any use before that throws because
     * the property is lateinit.
     */
    lateinit var b: FormLayout

    /**
     * Placeholder form with empty option lists and a zeroed quota. positionName,
     * refreshFlowLayouts, pickPictures, the quota text and buildPublishParams all read whatever is
     * stored here, so it must be replaced with the loaded form before those results mean anything.
     */
    @JvmField
    var jobInfo: JobPostForm = JobPostForm(
        1, "发布招聘",
        emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
        emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
        false, false, false, ZpQuota(0, 0, 0, "", false), true, "", false, 8,
        "", "", "", "", "", "", "",
    )
    /**
     * 2 means a part-time post; onCreate maps every other intent value to 1.
     */
    var wanted = 1
    /** The form loader reads and stores the post kind under this name. */
    var wantedType: Int get() = wanted; set(value) { wanted = value }

    // 各筛选项选中 value
    @JvmField
    var posId = 0
    @JvmField
    var subPosId = 0
    @JvmField
    var ptJobTypeId = 0
    @JvmField
    var payType = 0
    @JvmField
    var salaryType = 1
    @JvmField
    var settlementMethod = 0
    @JvmField
    var educationId = 0
    @JvmField
    var workYears = 0
    @JvmField
    var workTime = 0
    /**
     * Sent unchanged as "sex", so it holds whatever value the sex chip handler stored, or an empty
     * string.
     */
    var sex = ""
    @JvmField
    var storeId = 0

    /**
     * When null, the "city" parameter becomes 0.
     */
    @JvmField
    var area: AreaInfo? = null

    /**
     * Insertion-ordered, so duplicate values collapse and the JSON keeps the order of selection;
     * only entries that parse as integers reach "fuli".
     */
    @JvmField
    val selectedIds: LinkedHashSet<String> = LinkedHashSet()
    /**
     * pickPictures compares its size with the form's picture limit, and buildPublishParams
     * serializes it as a JSON array under "pics".
     */
    val images: ArrayList<String> = ArrayList()
    var posting: Boolean get() = pendingUpload; set(value) { pendingUpload = value }
    /** The submit job marks a post in flight under this name. */
    @JvmField var pendingUpload = false

    // 表单控件
    var etTitle: EditText? = null
    var etSalary: EditText? = null
    var etNeedNum: EditText? = null
    var etCompany: EditText? = null
    var etContact: EditText? = null
    var etMobile: EditText? = null
    var etZuoji: EditText? = null
    var etAddress: EditText? = null
    var etContent: EditText? = null
    var tvArea: TextView? = null
    var tvJobType: TextView? = null
    var tvSubJob: TextView? = null
    var tvStore: TextView? = null
    var qsPay: FlowLayout? = null
    var qsPayType: FlowLayout? = null
    var qsSettlement: FlowLayout? = null
    var qsEducation: FlowLayout? = null
    var qsExperience: FlowLayout? = null
    var qsWorkTime: FlowLayout? = null
    var qsSex: FlowLayout? = null
    var qsFuli: FlowLayout? = null
    var imagesWrap: LinearLayout? = null
    /* The picture upload job's names for the chosen pictures, the form binding and the picture row. */
    val pictures: ArrayList<String> get() = images
    lateinit var binding: FormLayout
    val picturesLayout: LinearLayout? get() = imagesWrap
    /** Encodes a picked image for upload as a thumbnail data url, as the other forms send it. */
    fun prepareUploadFile(uri: android.net.Uri): String? = app.api.ImageLoader.encodeThumbnailDataUrl(this, uri, 1280, 1900000)

    /**
     * Registered as a field initializer because an activity result launcher has to be registered
     * before the activity reaches STARTED. The contract lets the system picker return up to 8
     * items.
     */
    val imagePicker = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia(8), ActivityCallbackHandler(15, this) as androidx.activity.result.ActivityResultCallback<List<android.net.Uri>>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prefs must be initialised before isLoggedIn is asked below.
        AppPrefs.init(this)
        b = FormLayout.inflateLgForm(
            this.layoutInflater
        )
        binding = b
        setContentView(b.root)
        WindowUtil.applyInsets(b.root)

        // Any extra other than 2, including a missing one, falls back to the hiring form.
        wanted = if (intent.getIntExtra("wanted", 1) == 2) 2 else 1
        b.toolbar.titleText.text = if (wanted == 2) "发布兼职" else "发布招聘"
        b.toolbar.backButton.setOnClickListener(PublishClickListener(this, 0))
        UrlRouter.setVisible(b.toolbar.btnAction, false)

        b.btnPost.setOnClickListener(PublishClickListener(this, 1))

        // A logged-out user goes to LoginActivity and this screen finishes. The early return keeps
        // the progress view and the loader from starting.
        if (!AppPrefs.isLoggedIn()) {
            UrlRouter.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        UrlRouter.setVisible(b.lgProgress, true)

        // The coroutine belongs to lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            ZpPublishLoader(this@ZpPublishActivity)
        }
    }

    /** 渲染表单。 */
    fun renderForm(nh: JobPostForm) {
        // Clearing first lets renderForm run again without stacking duplicate sections.
        b.lgSlot.removeAllViews()

        val canBind = nh.bindStore
        // Drops a stale store choice. For example, storeId 7 with stores [3, 5] is reset to 0, so
        // the store picker shows no choice.
        if (canBind && !nh.ownCompany && nh.stores.none { value -> value.v == storeId }) storeId = 0

        // ---- 职位信息 ----
        var inp = UiHelper.wrapLayout(b.lgSlot, "lgSlot", b.lgSlot, "职位名称", true)
        etTitle = AppUi.addTextField(inp, "例如：新媒体运营 / 周末商场促销兼职", maxLen = 100)

        val kind = nh.wanted
        // The part-time form gets a type picker, a numeric salary box and pricing and settlement
        // chips; the hiring form gets position pickers and pay chips instead.
        if (kind == 2) {
            AppUi.addRequiredField(inp, "兼职类型", true)
            tvJobType = AppUi.addClickableField(
                inp, label = "", hint = "请选择兼职类型",
                onClick = PublishPickerAction(this, 3),
            )
            AppUi.addRequiredField(inp, "薪资待遇", true)
            etSalary = AppUi.addTextField(inp, "填写数字金额", maxLen = 10, numeric = true)
            AppUi.addRequiredField(inp, "计价方式", true)
            qsPayType = AppUi.addTagFlow(
                inp,
                source = nh.salaryType,
                selected = PublishFieldHandler(this, 11),
                onSelect = PublishFieldHandler(this, 12),
            )
            AppUi.addRequiredField(inp, "结算方式", false)
            qsSettlement = AppUi.addTagFlow(
                inp,
                source = nh.settlement,
                selected = PublishFieldHandler(this, 13),
                onSelect = PublishFieldHandler(this, 14),
            )
        } else {
            AppUi.addRequiredField(inp, "招聘职位", true)
            tvJobType = AppUi.addClickableField(
                inp, label = "", hint = "请选择招聘职位", onClick = PublishPickerAction(this, 4)
            )
            // The sub-position picker starts hidden; the click handlers decide when to reveal it.
            tvSubJob = AppUi.addClickableField(
                inp,
                label = "",
                hint = "请选择细分职位（可不选）",
                onClick = PublishPickerAction(this, 5),
            ).also { UrlRouter.setVisible(it, false) }
            AppUi.addRequiredField(inp, "薪资待遇", true)
            qsPay = AppUi.addTagFlow(inp, source = nh.pays, selected = PublishFieldHandler(this, 15), onSelect = PublishFieldHandler(this, 0))
        }

        // ---- 工作区域 ----
        inp = UiHelper.wrapLayout(b.lgSlot, "lgSlot", b.lgSlot, "工作区域", true)
        tvArea = AppUi.addClickableField(
            inp,
            label = "",
            hint = "请选择省 / 市 / 区县",
            onClick = PublishPickerAction(this, 0)
        )
        AppUi.addRequiredField(inp, "详细地址", false)
        etAddress = AppUi.addTextField(inp, "街道、门牌号或地标", maxLen = 200)
        AppUi.addRequiredField(inp, "招聘人数", false)
        etNeedNum = AppUi.addTextField(inp, "留空表示若干", maxLen = 8, numeric = true)

        // Education, experience and benefits are offered only on the hiring form;
        // buildPublishParams sends zeros and "[]" for them on part-time posts.
        if (kind != 2) {
            AppUi.addRequiredField(inp, "学历要求", false)
            qsEducation = AppUi.addTagFlow(inp, source = nh.xueli, selected = PublishFieldHandler(this, 1), onSelect = PublishFieldHandler(this, 2))
            AppUi.addRequiredField(inp, "经验要求", false)
            qsExperience = AppUi.addTagFlow(inp, source = nh.workNx, selected = PublishFieldHandler(this, 3), onSelect = PublishFieldHandler(this, 4))
            AppUi.addRequiredField(inp, "福利待遇", false)
            qsFuli = AppUi.addTagFlow(inp, source = nh.fuli, selected = PublishFieldHandler(this, 5), onSelect = PublishFieldHandler(this, 6))
        }

        AppUi.addRequiredField(inp, "工作时间", false)
        qsWorkTime = AppUi.addTagFlow(inp, source = nh.workTime, selected = PublishFieldHandler(this, 7), onSelect = PublishFieldHandler(this, 8))
        AppUi.addRequiredField(inp, "性别要求", false)
        qsSex = AppUi.addTagFlow(inp, source = nh.sex, selected = PublishFieldHandler(this, 9), onSelect = PublishFieldHandler(this, 10))

        // ---- 联系信息 ----
        val contactSection = AppUi.addCard(b.lgSlot)
        // A store-bound account picks one of its stores, so etCompany stays null and "gongsi" goes
        // out empty. Otherwise a company name box is prefilled from the form.
        if (canBind && !nh.ownCompany) {
            AppUi.addRequiredField(contactSection, "用人单位", true)
            tvStore = AppUi.addClickableField(
                contactSection, label = "", hint = "请选择自己的门店",
                onClick = PublishPickerAction(this, 1)
            )
        } else {
            AppUi.addRequiredField(contactSection, "企业名称", false)
            etCompany = AppUi.addTextField(contactSection, "对外展示的公司或店铺名称", nh.gongsi, maxLen = 100)
        }
        AppUi.addRequiredField(contactSection, "联系人", true)
        etContact = AppUi.addTextField(contactSection, "姓名或称呼", nh.lxr, maxLen = 50)
        AppUi.addRequiredField(contactSection, "联系电话", true)
        etMobile = AppUi.addTextField(contactSection, "手机号或 区号-座机号", nh.contact, phone = true, maxLen = 50)
        if (nh.needZuoji) {
            AppUi.addRequiredField(contactSection, "座机号码", false)
            etZuoji = AppUi.addTextField(contactSection, "填写座机号码", phone = true, maxLen = 32)
        }

        // ---- 职位描述 ----
        inp = UiHelper.wrapLayout(b.lgSlot, "lgSlot", b.lgSlot, "职位描述", true)
        etContent = AppUi.addTextField(inp, "工作内容、时间要求、集合地点等，不少于5个字", maxLen = 2000, minLines = 6)

        // ---- 图片（有上限才显示）----
        val maxPics = nh.maxPics
        // A limit of 0 leaves out the picture row entirely, and imagesWrap keeps any earlier
        // value.
        if (maxPics > 0) {
            AppUi.addRequiredField(inp, "职位图片", false)
            imagesWrap = AppUi.addImageRow(inp, images, maxPics, onPick = PublishPickerAction(this, 2))
        }

        // ---- 说明 ----
        val qt = jobInfo.quota
        val quotaText =
            if (!qt.has) "还没有招聘套餐，发布前请先购买"
            else {
                val rk = if (qt.rank.isBlank()) "招聘套餐" else qt.rank
                "$rk · 还可发布 ${qt.left} 条（共 ${qt.fabushu} 条，已用 ${qt.yifabu} 条）"
            }
        val tips = UiHelper.setTextToList(b.countText, quotaText)
        // The block reason is added only while posting is disallowed, and blank strings are never
        // added.
        if (!nh.canPost && nh.block.isNotBlank()) tips.add(nh.block)
        if (nh.review) tips.add("发布后需管理员审核通过才会公开")
        if (nh.tips.isNotBlank()) tips.add(nh.tips)
        b.lgTip.text = tips.joinToString("\n")
        // Hidden when the list ends up empty.
        UrlRouter.setVisible(b.lgTip, tips.isNotEmpty())

        // Runs last, because the flow fields it binds are assigned only in the steps above.
        refreshFlowLayouts()
    }

    /** 按 id 查找职位名称（含细分职位），找不到返回空串。 */
    fun positionName(id: Int): String {
        for (pos in jobInfo.positions) {
            if (pos.v == id) return pos.label
            val name = pos.sub.firstOrNull { it.v == id }?.label
            if (name != null) return name
        }
        return ""
    }

    /**
     * Sends the most specific positive area id. For example, districtId 0, cityId 110100 and
     * provinceId 110000 give city "110100". town, lat and lng are always "0".
     */
    fun buildPublishParams(contact: String): LinkedHashMap<String, String> {
        val currentArea = area
        val city = if (currentArea == null) {
            0
        } else if (currentArea.districtId > 0) {
            currentArea.districtId
        } else if (currentArea.cityId > 0) {
            currentArea.cityId
        } else {
            currentArea.provinceId
        }
        val params = mapOf(
            "wanted" to wanted.toString(),
            "title" to etTitle.getTrimmedText(),
            "content" to etContent.getTrimmedText(),
            "lxr" to etContact.getTrimmedText(),
            "contact" to contact,
            "city" to city.toString(),
            "town" to 0.toString(), "address" to etAddress.getTrimmedText(),
            "renshu" to etNeedNum.getTrimmedText(),
            "sex" to sex,
            "work_time" to workTime.toString(),
            "gongsi" to etCompany.getTrimmedText(),
            "store_id" to storeId.toString(),
            "pics" to JSONArray(images).toString(),
            "lat" to 0.toString(), "lng" to 0.toString(),
        )
        // 兼职/全职有差异的字段
        val extra = if (jobInfo.wanted == 2) {
            mapOf(
                "pt_job_typeid" to ptJobTypeId.toString(),
                "pt_salary" to etSalary.getTrimmedText(),
                "pt_salary_type" to salaryType.toString(),
                "settlement_method" to settlementMethod.toString(),
                "pos" to 0.toString(), "pos1" to 0.toString(), "pay" to 0.toString(),
                "xueli" to 0.toString(), "work_nx" to 0.toString(),
                "fuli" to "[]",
            )
        } else {
            mapOf(
                "pos" to posId.toString(),
                "pos1" to subPosId.toString(),
                "pay" to payType.toString(),
                "xueli" to educationId.toString(),
                "work_nx" to workYears.toString(),
                "fuli" to JSONArray(selectedIds.mapNotNull { it.toIntOrNull() }).toString(),
            )
        }
        // The copy keeps the insertion order of params, extra's keys follow, and zuoji is added
        // last only when the form asks for a landline.
        val result = LinkedHashMap(params)
        result.putAll(extra)
        if (jobInfo.needZuoji) result["zuoji"] = etZuoji.getTrimmedText()
        return result
    }

    /**
     * Binds chips only for the flows that exist; each flow gets its own pair of handler codes.
     * Benefits use ZpPublishAction because they allow several choices, which are kept in
     * selectedIds.
     */
    fun refreshFlowLayouts() {
        qsPay?.let { FlowChips.bindFilterChips(it, toPickerItems(jobInfo.pays), PublishFieldHandler(this, 16), PublishFieldHandler(this, 17)) }
        qsPayType?.let { FlowChips.bindFilterChips(it, toPickerItems(jobInfo.salaryType), PublishFieldHandler(this, 18), PublishFieldHandler(this, 19)) }
        qsSettlement?.let { FlowChips.bindFilterChips(it, toPickerItems(jobInfo.settlement), PublishFieldHandler(this, 20), PublishFieldHandler(this, 21)) }
        qsEducation?.let { FlowChips.bindFilterChips(it, toPickerItems(jobInfo.xueli), PublishFieldHandler(this, 22), PublishFieldHandler(this, 23)) }
        qsExperience?.let { FlowChips.bindFilterChips(it, toPickerItems(jobInfo.workNx), PublishFieldHandler(this, 24), PublishFieldHandler(this, 25)) }
        qsWorkTime?.let { FlowChips.bindFilterChips(it, toPickerItems(jobInfo.workTime), PublishFieldHandler(this, 26), PublishFieldHandler(this, 27)) }
        qsSex?.let { FlowChips.bindFilterChips(it, toPickerItems(jobInfo.sex), PublishFieldHandler(this, 28), PublishFieldHandler(this, 29)) }
        qsFuli?.let {
            FlowChips.bindFilterChips(
                it,
                toPickerItems(jobInfo.fuli),
                ZpPublishAction(this, 0),
                ZpPublishAction(this, 1),
            )
        }
    }

    fun pickPictures() {
        val limit = jobInfo.maxPics
        // With a limit of 0, every call shows "最多上传 0 张图片" and no picker opens.
        if (images.size >= limit) {
            UrlRouter.showToast(this, "最多上传 $limit 张图片")
            return
        }
        val request = androidx.activity.result.PickVisualMediaRequest.Builder().build()
        imagePicker.launch(request)
    }

    /**
     * labels supplies the row text and must follow the same order as options, because the checked
     * row is found by matching selected against options. An unmatched value pre-checks the first
     * row.
     */
    fun showOptionsDialog(dialogTitle: String, options: List<ValueLabel>, labels: ArrayList<String>, selected: String, onSelected: (ValueLabel) -> Unit) {
        if (options.isEmpty()) {
            UrlRouter.showToast(this, "这一项还没有可选项")
            return
        }
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(dialogTitle)
        val items = labels.toTypedArray()
        val checked = options.indexOfFirst { it.v == selected }
        builder.setSingleChoiceItems(items, checked.takeIf { it >= 0 } ?: 0,
            PickerCallback(onSelected, options, 9)
        )
        UiHelper.showDialogWithButton(builder, "取消", null)
    }

    fun showCannotPublishDialog() {
        // The exact substring "用人单位" in the block text switches the positive button from buying a
        // plan to registering the employer.
        val needCert = jobInfo.block.contains("用人单位", ignoreCase = false)
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle("暂时不能发布")
        builder.setMessage(jobInfo.block.ifBlank { "请先完成发布前的准备" })
        builder.setNegativeButton("知道了", null)
        builder.setPositiveButton(if (needCert) "去登记" else "去购买", DialogClickHandler(1, this, needCert))
        builder.create().show()
    }

    fun showCertifyDialog(message: String, target: String) {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle("需要企业认证")
        builder.setMessage(message.ifBlank { "用人单位必须认证" })
        builder.setPositiveButton("去认证", ActionDialogListener(this, 12, target))
        UiHelper.showDialogWithButton(builder, "取消", null)
    }
}
