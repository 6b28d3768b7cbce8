/*
 * Runs a screen for posting a new gig listing, or editing one when the launch intent carries a
 * positive "lid". onCreate checks the login first, then shows a progress view and starts the load
 * task. bindForm fills the form-state fields from an optional JSON detail object and rebuilds
 * every input section inside lgSlot. The chip groups and pictures row get setter and action
 * objects that take this activity, and they read and write the same state fields.
 * buildPublishParams turns that state and the trimmed field text into the string map that is sent.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.api.AppPrefs
import app.api.ThemeColors
import app.filter.PhotoPickerHolder
import app.model.LgMeta
import app.model.UiHelper
import app.model.JsonModelParser
import app.model.ValueLabel
import app.ui.AppUi
import app.ui.ActivityCallbacks as ImagePickCallback
import app.ui.PublishAction as LgPublishAction
import app.ui.LgPublishClickListener
import app.ui.LgPublishLoadTask
import app.ui.LgPublishSetter
import app.ui.PublishCallback
import app.ui.RegionInfo
import app.ui.UrlRouter
import cn.velbedex.ui.bindFilterChips
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class LgPublishActivity : BaseActivity() {
    lateinit var b: PhotoPickerHolder

    /** 招工元数据(各选项列表) */
    @JvmField
    var formOptions: LgMeta = LgMeta()
    /** 0 = 发布,>0 = 编辑 */
    var listingId: Int = 0
    /**
     * Starts at the launch intent's "cat" extra; bindForm replaces it only when the detail's "cat"
     * is above 0, and it is sent as "cat".
     */
    @JvmField
    var categoryId: Int = 0

    // 表单状态
    @JvmField
    var salaryType = 2
    /**
     * Defaults to 2; bindForm keeps 2 whenever the detail lacks "salary_type" or gives 0 or less.
     */
    @JvmField
    var settlement = 0
    /**
     * Each of these selections is 0 until set, and it is sent under its own key ("settlement",
     * "work_time", "xueli", "nianxian").
     */
    @JvmField
    var workTime = 0
    @JvmField
    var education = 0
    @JvmField
    var experience = 0
    /**
     * Holds an empty string while no gender is chosen; the offered values are the "1" and "2" of
     * sexOptions.
     */
    @JvmField
    var sex: String = ""
    /**
     * bindForm assigns it only when the detail's "rid" is above 0, so otherwise any earlier value
     * stays; while it is null, all three region ids are sent as "0".
     */
    @JvmField
    var region: RegionInfo? = null
    /**
     * Shown by getRegionName when the region has no names; bindForm sets it to the categoryName
     * argument.
     */
    @JvmField
    var defaultRegion: String = ""
    /**
     * A linked set keeps the order in which items were added and drops duplicates; only entries
     * that parse as integers are sent.
     */
    @JvmField
    val welfares = linkedSetOf<String>()
    /**
     * Blank entries from the detail are skipped on load, and the list is sent as a JSON array
     * string under "pics".
     */
    val picUrls = ArrayList<String>()
    /* The picture upload job's names for the uploaded pictures and the form binding. */
    val picList: ArrayList<String> get() = picUrls
    val binding: PhotoPickerHolder get() = b
    @JvmField
    var submitting = false

    // 视图
    @JvmField
    var titleEdit: EditText? = null
    @JvmField
    var salaryEdit: EditText? = null
    var headcountEdit: EditText? = null
    var companyEdit: EditText? = null
    @JvmField
    var contactNameEdit: EditText? = null
    @JvmField
    var phoneEdit: EditText? = null
    var addressEdit: EditText? = null
    @JvmField
    var contentEdit: EditText? = null
    @JvmField
    var regionText: TextView? = null

    /**
     * These stay null until bindForm runs, and refreshFlowSelections uses ?. so it skips any group
     * that was not built yet.
     */
    var salaryTypeFlow: FlowLayout? = null
    var payMethodFlow: FlowLayout? = null
    var settlementFlow: FlowLayout? = null
    var workTimeFlow: FlowLayout? = null
    var educationFlow: FlowLayout? = null
    var experienceFlow: FlowLayout? = null
    var genderFlow: FlowLayout? = null
    var welfareFlow: FlowLayout? = null
    var picturesLayout: LinearLayout? = null

    /**
     * The launcher is registered as a field initializer because AndroidX requires registration
     * before the activity is started; the picker allows at most 9 items, which matches the
     * 9-picture limit of the pictures row.
     */
    @JvmField
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(9),
        ImagePickCallback(5, this)::onActivityResult
    )

    /**
     * AppPrefs.init must run before isLoggedIn is read. A user who is not logged in gets a toast
     * and the login screen, and this activity finishes before the load task starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        b = PhotoPickerHolder.inflateLgForm(layoutInflater)
        setContentView(b.root)
        ThemeColors.applyThemeTints(b.root)
        // A missing "lid" extra gives 0, which selects publish mode and the "发布招工" title.
        listingId = intent.getIntExtra("lid", 0)
        categoryId = intent.getIntExtra("cat", 0)
        b.bar.actionButton.text = if (listingId > 0) "编辑招工" else "发布招工"
        b.bar.backButton.setOnClickListener(LgPublishClickListener(this, 0))
        UrlRouter.setVisible(b.bar.btnAction, false)
        b.btnPost.setOnClickListener(LgPublishClickListener(this, 1))
        if (!AppPrefs.isLoggedIn()) {
            UrlRouter.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        UrlRouter.setVisible(b.lgProgress, true)
        // The task runs in lifecycleScope, so the coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { LgPublishLoadTask(this@LgPublishActivity)() }
    }

    /**
     * lgSlot is emptied first so a second call does not stack duplicate sections. A null detail
     * leaves every field at its default and every text box blank.
     */
    fun bindForm(lgMeta: LgMeta, detail: JSONObject?, categoryName: String) {
        b.lgSlot.removeAllViews()
        val defaultCatId = detail?.optInt("cat", 0) ?: 0
        if (defaultCatId > 0) categoryId = defaultCatId

        // 编辑态复位字段
        salaryType = if ((detail?.optInt("salary_type", 0) ?: 0) > 0) detail?.optInt("salary_type", 0) ?: 0 else 2
        settlement = detail?.optInt("settlement", 0) ?: 0
        workTime = detail?.optInt("work_time", 0) ?: 0
        education = detail?.optInt("xueli", 0) ?: 0
        experience = detail?.optInt("nianxian", 0) ?: 0
        sex = JsonModelParser.getString(detail, "sex", "")
        defaultRegion = categoryName
        if ((detail?.optInt("rid", 0) ?: 0) > 0) {
            region = RegionInfo(
                rid = detail?.optInt("rid", 0) ?: 0,
                subrid = detail?.optInt("subrid", 0) ?: 0,
                subsubrid = detail?.optInt("subsubrid", 0) ?: 0
            )
        }
        welfares.clear()
        val fuliArray = detail?.optJSONArray("fuli")
        if (fuliArray != null) {
            // Each element is taken as a string, so a detail with "fuli": [1,4] adds "1" and "4".
            for (j in 0 until fuliArray.length()) {
                welfares.add(fuliArray.optString(j))
            }
        }
        picUrls.clear()
        val picsArray = detail?.optJSONArray("pics")
        if (picsArray != null) {
            for (k in 0 until picsArray.length()) {
                val pic = picsArray.optString(k)
                if (!pic.isBlank()) picUrls.add(pic)
            }
        }

        // 区块 1:招工标题(必填)、零工类型、工价、计价方式
        var parent = UiHelper.wrapLayout(b.lgSlot, "lgSlot", b.lgSlot, "招工标题", true)
        titleEdit = AppUi.addEditField(
            parent, "一句话说清做什么，例如：周末商场促销兼职",
            JsonModelParser.getString(detail, "title", ""), maxLength = 100
        )

        AppUi.addRequiredField(parent, "零工类型", true)
        salaryTypeFlow = AppUi.addTagFlow(
            parent, lgMeta.types,
            LgPublishSetter(this, 10),
            LgPublishSetter(this, 11)
        )

        AppUi.addRequiredField(parent, "工价", true)
        // Whole amounts drop the decimal part: 120.0 shows as "120" and 12.5 as "12.5". A missing
        // salary shows as "0".
        val salaryValue = detail?.optDouble("salary", 0.0) ?: 0.0
        salaryEdit = AppUi.addEditField(
            parent, "填写数字金额",
            if (salaryValue % 1.0 == 0.0) salaryValue.toLong().toString() else salaryValue.toString(),
            true, maxLength = 10
        )

        // 计价方式
        AppUi.addRequiredField(parent, "计价方式", false)
        payMethodFlow = AppUi.addTagFlow(
            parent, lgMeta.salaryType,
            LgPublishSetter(this, 12),
            LgPublishSetter(this, 13)
        )

        // 区块 2:工作地区
        parent = UiHelper.wrapLayout(b.lgSlot, "lgSlot", b.lgSlot, "工作地区", true)
        // The label is computed once, here, from getRegionName, which falls back to categoryName
        // when the region has no names.
        regionText = AppUi.addClickableField(
            parent, getRegionName(), "请选择省 / 市 / 区县",
            LgPublishAction(this, 1)
        )
        AppUi.addRequiredField(parent, "详细地址", false)
        addressEdit = AppUi.addEditField(
            parent, "街道、门牌号或地标",
            JsonModelParser.getString(detail, "address", ""), maxLength = 200
        )
        AppUi.addRequiredField(parent, "招聘人数", false)
        headcountEdit = AppUi.addEditField(
            parent, "留空表示若干",
            JsonModelParser.getString(detail, "renshu", ""),
            true, maxLength = 8
        )

        // 区块 3:结算方式
        parent = UiHelper.wrapLayout(b.lgSlot, "lgSlot", b.lgSlot, "结算方式", false)
        settlementFlow = AppUi.addTagFlow(
            parent, lgMeta.settlement,
            LgPublishSetter(this, 14),
            LgPublishSetter(this, 15)
        )

        AppUi.addRequiredField(parent, "工作时间", false)
        workTimeFlow = AppUi.addTagFlow(
            parent, lgMeta.workTime,
            LgPublishSetter(this, 0),
            LgPublishSetter(this, 1)
        )

        AppUi.addRequiredField(parent, "学历要求", false)
        educationFlow = AppUi.addTagFlow(
            parent, lgMeta.xueli,
            LgPublishSetter(this, 2),
            LgPublishSetter(this, 3)
        )

        AppUi.addRequiredField(parent, "经验要求", false)
        experienceFlow = AppUi.addTagFlow(
            parent, lgMeta.workNx,
            LgPublishSetter(this, 4),
            LgPublishSetter(this, 5)
        )

        AppUi.addRequiredField(parent, "性别要求", false)
        // The gender chips come from the fixed sexOptions list, not from the metadata.
        genderFlow = AppUi.addTagFlow(
            parent, sexOptions,
            LgPublishSetter(this, 6),
            LgPublishSetter(this, 7)
        )

        // 区块 4:企业或店铺
        parent = UiHelper.wrapLayout(b.lgSlot, "lgSlot", b.lgSlot, "企业或店铺", false)
        companyEdit = AppUi.addEditField(
            parent, "选填，展示在卡片上", JsonModelParser.getString(detail, "gongsi", ""),
            maxLength = 100
        )
        AppUi.addRequiredField(parent, "联系人", true)
        contactNameEdit = AppUi.addEditField(
            parent, "姓名或称呼", JsonModelParser.getString(detail, "lxr", ""),
            maxLength = 50
        )
        AppUi.addRequiredField(parent, "联系电话", true)
        phoneEdit = AppUi.addEditField(
            parent, "手机号或 区号-座机号", JsonModelParser.getString(detail, "contact", ""),
            phone = true, maxLength = 50
        )

        // 区块 5:福利待遇
        parent = UiHelper.wrapLayout(b.lgSlot, "lgSlot", b.lgSlot, "福利待遇", false)
        welfareFlow = AppUi.addTagFlow(
            parent, lgMeta.fuli,
            LgPublishSetter(this, 8),
            LgPublishSetter(this, 9)
        )

        AppUi.addRequiredField(parent, "职位描述", true)
        contentEdit = AppUi.addEditField(
            parent, "工作内容、时间要求、集合地点等",
            JsonModelParser.getString(detail, "content", ""),
            maxLength = 2000, minLines = 6
        )

        // 现场图片,最多 9 张
        AppUi.addRequiredField(parent, "现场图片", false)
        // The row starts with the already loaded picUrls and allows at most 9 pictures.
        picturesLayout = AppUi.addImageRow(
            parent, picUrls, 9,
            LgPublishAction(this, 0)
        )

        // The tip collects the lines from setTextToList, an optional review notice and the
        // metadata's non-blank desc; it is hidden when no line remains.
        val hint = lgMeta.quota.describe()
        val lines = UiHelper.setTextToList(b.countText, hint)
        if (lgMeta.reviewJob) lines.add("发布后需管理员审核通过才会公开")
        val note = lgMeta.desc
        if (!note.isBlank()) lines.add(note)
        b.lgTip.text = lines.joinToString("\n")
        UrlRouter.setVisible(b.lgTip, lines.isNotEmpty())
    }

    /**
     * Each group is rebound with the same item lists, except that the lists come from formOptions
     * rather than from the lgMeta given to bindForm, so formOptions needs to hold those same
     * lists. The welfare group gets PublishCallback handlers instead of LgPublishSetter ones.
     */
    fun refreshFlowSelections() {
        salaryTypeFlow?.bindFilterChips(
            toChipItems(formOptions.types),
            LgPublishSetter(this, 16),
            LgPublishSetter(this, 17),
        )
        payMethodFlow?.bindFilterChips(
            toChipItems(formOptions.salaryType),
            LgPublishSetter(this, 18),
            LgPublishSetter(this, 19),
        )
        settlementFlow?.bindFilterChips(
            toChipItems(formOptions.settlement),
            LgPublishSetter(this, 20),
            LgPublishSetter(this, 21),
        )
        workTimeFlow?.bindFilterChips(
            toChipItems(formOptions.workTime),
            LgPublishSetter(this, 22),
            LgPublishSetter(this, 23),
        )
        educationFlow?.bindFilterChips(
            toChipItems(formOptions.xueli),
            LgPublishSetter(this, 24),
            LgPublishSetter(this, 25),
        )
        experienceFlow?.bindFilterChips(
            toChipItems(formOptions.workNx),
            LgPublishSetter(this, 26),
            LgPublishSetter(this, 27),
        )
        genderFlow?.bindFilterChips(
            toChipItems(sexOptions),
            LgPublishSetter(this, 28),
            LgPublishSetter(this, 29),
        )
        welfareFlow?.bindFilterChips(
            toChipItems(formOptions.fuli),
            PublishCallback(this, 0),
            PublishCallback(this, 1),
        )
    }

    /** Runs the publish button's checks and submit again (the retry of a failed publish). */
    fun publish() = LgPublishClickListener(this, 1).onClick(null)

    /**
     * The caller passes title and salary already read and converted; all other values come from
     * the state fields and the trimmed text boxes. For example, 120f is sent as "120.0", welfares
     * {"3","x","5"} become "[3,5]", and lid 0 marks a new post. lat and lng are always "0".
     */
    fun buildPublishParams(title: String, salary: Float): Map<String, String> {
        return mapOf(
            "lid" to listingId.toString(),
            "title" to title,
            "salary" to salary.toString(),
            "cat" to categoryId.toString(),
            "rid" to (region?.rid ?: 0).toString(),
            "subrid" to (region?.subrid ?: 0).toString(),
            "subsubrid" to (region?.subsubrid ?: 0).toString(),
            "address" to readText(addressEdit),
            "lxr" to readText(contactNameEdit),
            "contact" to readText(phoneEdit),
            "content" to readText(contentEdit),
            "pics" to JSONArray(picUrls).toString(),
            "fuli" to JSONArray((welfares.mapNotNull { it.toIntOrNull() }).toList()).toString(),
            "salary_type" to salaryType.toString(),
            "settlement" to settlement.toString(),
            "work_time" to workTime.toString(),
            "xueli" to education.toString(),
            "nianxian" to experience.toString(),
            "sex" to sex,
            "renshu" to readText(headcountEdit),
            "gongsi" to readText(companyEdit),
            "lat" to "0",
            "lng" to "0",
        )
    }

    /**
     * A null region, or one whose joined names are blank, returns defaultRegion.
     */
    fun getRegionName(): String {
        var info = region?.joinNames()
        if (info == null) info = ""
        return if (info.isBlank()) defaultRegion else info
    }

    companion object {
        /** Runs the form action [index] (the picture row's add tile picks more pictures). */
        @JvmStatic
        fun PublishAction(activity: LgPublishActivity, index: Int): Any? = app.ui.PublishAction(activity, index).invoke()

        @JvmField
        val sexOptions = listOf(ValueLabel("1", "男"), ValueLabel("2", "女"))

        /** Redraws the chip groups after a choice, as the setters ask. */
        @JvmStatic
        fun updateForm(activity: LgPublishActivity) = activity.refreshFlowSelections()

        /**
         * Keeps the input order and maps each ValueLabel to a (value, label) pair, so
         * ValueLabel("1","男") becomes ("1","男"). An empty list gives an empty result.
         */
        fun toChipItems(protos: List<ValueLabel>): ArrayList<Pair<String, String>> {
            val out = ArrayList<Pair<String, String>>(protos.size)
            for (p in protos) {
                val key = p.value
                out.add(Pair(key, p.label))
            }
            return out
        }

        /**
         * Returns "" when the field or its text is null; otherwise it trims surrounding
         * whitespace, so " 张三 " becomes "张三".
         */
        @JvmStatic
        fun readText(edit: EditText?): String {
            val s = edit?.text?.toString()
            return if (s != null) s.trim() else ""
        }
    }
}
