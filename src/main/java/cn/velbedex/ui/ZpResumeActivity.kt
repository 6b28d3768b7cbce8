/*
 * Builds a resume create-or-apply form screen and turns the user's entries into a flat string map
 * of request parameters. onCreate checks login and then starts ResumeLoader in the lifecycle
 * scope. bindForm rebuilds the whole form from a ZpResumeForm and stores each input, text and flow
 * view in fields. refreshFlowLayouts re-binds the chip groups to the current options and
 * selections. Callbacks write the chosen values into the public fields, and buildParams reads
 * those fields and the inputs back, so bindForm must run before buildParams or every text comes
 * back empty.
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
import app.model.UiHelper
import app.model.ValueLabel
import app.model.ZpResumeForm
import app.ui.ActivityCallbackHandler
import app.ui.AppUi
import app.ui.NavHelper
import app.ui.PickerCallback
import app.ui.RegionInfo
import app.ui.ResumeFilterAction
import app.ui.ResumeLoader
import app.ui.ResumeSubmitClickListener
import app.ui.UrlRouter
import app.ui.ZpResumeFieldLambda
import kotlinx.coroutines.launch
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import org.json.JSONArray

class ZpResumeActivity : BaseActivity() {
    companion object {
        /* findOptionLabel in the static form the Java listeners call, and the trimmed text of a box. */
        @JvmStatic fun findOptionLabel(activity: ZpResumeActivity, target: Int) = activity.findOptionLabel(target)
        @JvmStatic fun textOf(editText: EditText?): String = editText?.text?.toString()?.trim() ?: ""

        /**
         * Fixed two-entry choice list with values "0" and "1". bindForm shows it as tags, and
         * refreshFlowLayouts binds it as chips, so both read the same options.
         */
        @JvmField
        val privacyOptions = listOf(
            ValueLabel("0", "公开展示"),
            ValueLabel("1", "仅投递可见")
        )
    }

    /**
     * Assigned in onCreate before anything else touches it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PhotoPickerHolder
    /**
     * Read from the "lid" intent extra, defaulting to 0. Any positive value switches the toolbar
     * and button texts, adds the apply tip in bindForm, and is sent back as the "lid" parameter.
     */
    var lid: Int = 0
    /** The form's field views; the loader clears them before the form is bound again. */
    val fieldViews = ArrayList<android.view.View>()
    /** The photo upload task's name for the uploaded photo urls. */
    val imagePaths get() = picUrls
    /**
     * Placeholder with empty option lists and blank or zero scalars, used until the loader
     * supplies a real form. Its chip groups therefore start with no chips.
     */
    @JvmField
    var resume: ZpResumeForm = ZpResumeForm(
        "创建简历",
        emptyList<Any>(),
        emptyList<Any>(),
        emptyList<Any>(),
        emptyList<Any>(),
        emptyList<Any>(),
        emptyList<Any>(),
        emptyList<Any>(),
        0,
        "",
        "",
        false,
        1,
        "",
        "",
        "",
        ""
    )
    /**
     * The chosen ids from the pickers and chips below start at 0, and buildParams sends an
     * unchosen one as "0".
     */
    @JvmField
    var pos: Int = 0
    @JvmField
    var pos1: Int = 0
    @JvmField
    var sex: String = ""
    @JvmField
    var salary: Int = 0
    @JvmField
    var xueli: Int = 0
    @JvmField
    var workNx: Int = 0
    @JvmField
    var workStatus: Int = 0
    @JvmField
    var privacy: Int = 0
    @JvmField
    var year: Int = 0
    /**
     * Null until a region is picked. buildParams then sends "0" as the city.
     */
    @JvmField
    var cityInfo: RegionInfo? = null
    var dirty: Boolean = false
    @JvmField
    var nameInput: EditText? = null
    var telInput: EditText? = null
    var emailInput: EditText? = null
    var titleInput: EditText? = null
    var workExpInput: EditText? = null
    var eduExpInput: EditText? = null
    @JvmField
    var introInput: EditText? = null
    @JvmField
    var areaText: TextView? = null
    @JvmField
    var positionText: TextView? = null
    @JvmField
    var subPositionText: TextView? = null
    @JvmField
    var birthYearText: TextView? = null
    var salaryFlow: FlowLayout? = null
    var expectSalaryFlow: FlowLayout? = null
    var jobStatusFlow: FlowLayout? = null
    var educationFlow: FlowLayout? = null
    var workYearsFlow: FlowLayout? = null
    var privacyFlow: FlowLayout? = null
    var picLayout: LinearLayout? = null
    /**
     * This same list is handed to addImageRow and serialized by buildParams, so the photo row and
     * the parameters see the same urls.
     */
    val picUrls = ArrayList<String>()
    @JvmField
    val resultLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ActivityCallbackHandler(16, this) as androidx.activity.result.ActivityResultCallback<android.net.Uri?>)
    /**
     * The toolbar and post button are wired before the login check, but a logged-out user is sent
     * to LoginActivity and this screen finishes before the progress view or the loader starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialized before isLoggedIn is called below, which reads from AppPrefs.
        AppPrefs.init(this)
        binding = PhotoPickerHolder.inflateLgForm(layoutInflater)
        setContentView(binding.root)
        ThemeColors.applyThemeTints(binding.root)
        lid = intent.getIntExtra("lid", 0)
        binding.toolbar.titleText.text = if (lid > 0) "投递简历" else "创建简历"
        binding.toolbar.backButton.setOnClickListener(ResumeSubmitClickListener(this, 0))
        UrlRouter.setVisible(binding.toolbar.btnAction, false)
        binding.btnPost.text = if (lid > 0) "保存并投递" else "保存简历"
        binding.btnPost.setOnClickListener(ResumeSubmitClickListener(this, 1))
        if (AppPrefs.isLoggedIn().not()) {
            UrlRouter.showToast(this, "请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        UrlRouter.setVisible(binding.lgProgress, true)
        // The loader runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch { ResumeLoader(this@ZpResumeActivity).run() }
    }

    /**
     * Every value is a string. Text inputs are trimmed, and a null input becomes "". For example,
     * a region with districtId 0, cityId 25 and provinceId 3 gives city "25". Empty picUrls
     * serialize as "[]", and "town" is always "0".
     */
    fun buildParams(): Map<String, String> {
        // Use the most specific region level that has been chosen
        val city = this.cityInfo
        val cityId = if (city == null) {
            0
        } else if (city.districtId > 0) {
            city.districtId
        } else if (city.cityId > 0) {
            city.cityId
        } else {
            city.provinceId
        }
        return mapOf(
            "name" to getTrimmedText(this.nameInput),
            "sex" to this.sex,
            "salary" to this.salary.toString(),
            "tel" to getTrimmedText(this.telInput),
            "city" to cityId.toString(),
            "town" to "0",
            "pos" to this.pos.toString(),
            "pos1" to this.pos1.toString(),
            "year" to this.year.toString(),
            "xueli" to this.xueli.toString(),
            "work_nx" to this.workNx.toString(),
            "work_status" to this.workStatus.toString(),
            "email" to getTrimmedText(this.emailInput),
            "work_jl" to getTrimmedText(this.workExpInput),
            "e_experience" to getTrimmedText(this.eduExpInput),
            "my_introduction" to getTrimmedText(this.introInput),
            "title" to getTrimmedText(this.titleInput),
            "privacy" to this.privacy.toString(),
            "pic" to JSONArray(this.picUrls).toString(),
            "lid" to this.lid.toString()
        )
    }

    /**
     * Each flow is null-checked because it exists only after bindForm has run. Every group gets
     * its own isOn and onPick handlers, so re-running this redraws the chip selection from the
     * current fields.
     */
    fun refreshFlowLayouts() {
        val salaryFlow = this.salaryFlow
        if (salaryFlow != null) {
            NavHelper.bindFilterChips(box = salaryFlow, items = toChipOptions(this.resume.sex), isOn = ZpResumeFieldLambda(this, 12), onPick = ZpResumeFieldLambda(this, 13))
        }
        val expectSalaryFlow = this.expectSalaryFlow
        if (expectSalaryFlow != null) {
            NavHelper.bindFilterChips(box = expectSalaryFlow, items = toChipOptions(this.resume.pays), isOn = ZpResumeFieldLambda(this, 14), onPick = ZpResumeFieldLambda(this, 15))
        }
        val jobStatusFlow = this.jobStatusFlow
        if (jobStatusFlow != null) {
            NavHelper.bindFilterChips(box = jobStatusFlow, items = toChipOptions(this.resume.workStatus), isOn = ZpResumeFieldLambda(this, 16), onPick = ZpResumeFieldLambda(this, 17))
        }
        val educationFlow = this.educationFlow
        if (educationFlow != null) {
            NavHelper.bindFilterChips(box = educationFlow, items = toChipOptions(this.resume.xueli), isOn = ZpResumeFieldLambda(this, 18), onPick = ZpResumeFieldLambda(this, 19))
        }
        val workYearsFlow = this.workYearsFlow
        if (workYearsFlow != null) {
            NavHelper.bindFilterChips(box = workYearsFlow, items = toChipOptions(this.resume.workNx), isOn = ZpResumeFieldLambda(this, 20), onPick = ZpResumeFieldLambda(this, 21))
        }
        val privacyFlow = this.privacyFlow
        if (privacyFlow != null) {
            NavHelper.bindFilterChips(box = privacyFlow, items = toChipOptions(options = privacyOptions), isOn = ZpResumeFieldLambda(this, 22), onPick = ZpResumeFieldLambda(this, 23))
        }
    }

    fun bindForm(resume: ZpResumeForm) {
        // Clearing the slot first lets a second bindForm replace the form instead of appending a
        // duplicate copy.
        this.binding.lgSlot.removeAllViews()
        // The form is split into three sections, each created by wrapLayout in lgSlot, and every
        // field below is added to one of them in display order.
        val wrapLayout = UiHelper.wrapLayout(this.binding.lgSlot, "lgSlot", this.binding.lgSlot, "姓名", true)
        this.nameInput = AppUi.addEditField(wrapLayout, "招聘方联系您时展示", resume.name, maxLength = 50)
        AppUi.addRequiredField(wrapLayout, "性别", isExpanded = true)
        this.salaryFlow = AppUi.addTagFlow(wrapLayout = wrapLayout, chips = resume.sex, onAdd = ZpResumeFieldLambda(this, 6), onRemove = ZpResumeFieldLambda(this, 7))
        AppUi.addRequiredField(wrapLayout, "期望薪资", isExpanded = true)
        this.expectSalaryFlow = AppUi.addTagFlow(wrapLayout = wrapLayout, chips = resume.pays, onAdd = ZpResumeFieldLambda(this, 8), onRemove = ZpResumeFieldLambda(this, 9))
        AppUi.addRequiredField(wrapLayout, "期望职位", isExpanded = false)
        this.positionText = AppUi.addClickableField(wrapLayout, "", "请选择期望职位（可不选）", ResumeFilterAction(this, 2))
        val subPositionText = AppUi.addClickableField(wrapLayout, "", "请选择细分职位（可不选）", ResumeFilterAction(this, 3))
        this.subPositionText = subPositionText
        // The sub-position picker starts hidden and is not shown anywhere in this class.
        UrlRouter.setVisible(subPositionText, false)
        AppUi.addRequiredField(wrapLayout, "求职状态", isExpanded = false)
        this.jobStatusFlow = AppUi.addTagFlow(wrapLayout = wrapLayout, chips = resume.workStatus, onAdd = ZpResumeFieldLambda(this, 10), onRemove = ZpResumeFieldLambda(this, 11))
        val wrapLayout2 = UiHelper.wrapLayout(this.binding.lgSlot, "lgSlot", this.binding.lgSlot, "所在地区", true)
        this.areaText = AppUi.addClickableField(wrapLayout2, "", "请选择省 / 市 / 区县", ResumeFilterAction(this, 4))
        AppUi.addRequiredField(wrapLayout2, "联系电话", isExpanded = true)
        this.telInput = AppUi.addEditField(wrapLayout2, "手机号", resume.tel, singleLine = true, maxLength = 50)
        AppUi.addRequiredField(wrapLayout2, "出生年份", isExpanded = false)
        this.birthYearText = AppUi.addClickableField(wrapLayout2, "", "请选择出生年份（可不选）", ResumeFilterAction(this, 0))
        AppUi.addRequiredField(wrapLayout2, "学历", isExpanded = false)
        this.educationFlow = AppUi.addTagFlow(wrapLayout = wrapLayout2, chips = resume.xueli, onAdd = ZpResumeFieldLambda(this, 0), onRemove = ZpResumeFieldLambda(this, 1))
        AppUi.addRequiredField(wrapLayout2, "工作经验", isExpanded = false)
        this.workYearsFlow = AppUi.addTagFlow(wrapLayout = wrapLayout2, chips = resume.workNx, onAdd = ZpResumeFieldLambda(this, 2), onRemove = ZpResumeFieldLambda(this, 3))
        AppUi.addRequiredField(wrapLayout2, "邮箱", isExpanded = false)
        this.emailInput = AppUi.addEditField(wrapLayout2, "选填", maxLength = 60)
        val wrapLayout3 = UiHelper.wrapLayout(this.binding.lgSlot, "lgSlot", this.binding.lgSlot, "工作经历", true)
        this.workExpInput = AppUi.addEditField(wrapLayout3, "每段一行：时间 + 单位 + 岗位，不少于5个字", maxLength = 2000, minLines = 4)
        AppUi.addRequiredField(wrapLayout3, "教育经历", isExpanded = true)
        this.eduExpInput = AppUi.addEditField(wrapLayout3, "时间 + 学校 + 专业，不少于5个字", maxLength = 2000, minLines = 3)
        AppUi.addRequiredField(wrapLayout3, "自我描述", isExpanded = true)
        this.introInput = AppUi.addEditField(wrapLayout3, "你会什么、做过什么、想找什么样的工作", maxLength = 2000, minLines = 6)
        // The photo row is added only when maxPics is positive. Otherwise picLayout is not
        // assigned here and keeps its previous value.
        val maxPics = resume.maxPics
        if (maxPics > 0) {
            AppUi.addRequiredField(wrapLayout3, "形象照", isExpanded = false)
            this.picLayout = AppUi.addImageRow(wrapLayout3, this.picUrls, maxPics, ResumeFilterAction(this, 1))
        }
        AppUi.addRequiredField(wrapLayout3, "是否公开展示", isExpanded = false)
        this.privacyFlow = AppUi.addTagFlow(wrapLayout = wrapLayout3, chips = privacyOptions, onAdd = ZpResumeFieldLambda(this, 4), onRemove = ZpResumeFieldLambda(this, 5))
        AppUi.addRequiredField(wrapLayout3, "简历标题", isExpanded = false)
        this.titleInput = AppUi.addEditField(wrapLayout3, "留空自动用「应聘 职位名称」", maxLength = 100)
        // For example, lid 7, review true and blank tips give two lines joined by "\n". With no
        // tips, lgTip is hidden rather than shown empty.
        val tips = ArrayList<String>()
        if (this.lid > 0) {
            tips.add("保存后会用这份简历投递「${this.resume.jobTitle}」")
        }
        if (this.resume.review) {
            tips.add("简历需管理员审核通过才会公开")
        }
        if (this.resume.tips.isBlank().not()) {
            tips.add(this.resume.tips)
        }
        this.binding.lgTip.text = tips.joinToString("\n")
        UrlRouter.setVisible(this.binding.lgTip, tips.isNotEmpty())
        // A positive jobId shows that job's title, and otherwise a fixed note is shown.
        this.binding.countText.text = if (this.resume.jobId > 0) this.resume.jobTitle else "简历展示在求职库，招聘方可主动查看"
        // Called last, after every flow field has been assigned above.
        refreshFlowLayouts()
    }

    /**
     * Keeps the input order. An empty list gives an empty result, which binds a group with no
     * chips.
     */
    fun toChipOptions(options: List<ValueLabel>): ArrayList<Pair<String, String>> {
        val result = ArrayList<Pair<String, String>>(options.size)
        options.forEach { it ->
            val value = it.value
            val label = it.label
            result.add(Pair(value, label))
        }
        return result
    }

    /**
     * Searches each top-level position and then that position's children before moving to the next
     * one, returning the first label whose value matches. If nothing matches, the result is "".
     */
    fun findOptionLabel(target: Int): String {
        resume.positions.forEach { parent ->
            if (parent.value == target) {
                return parent.label
            }
            val child = parent.children.firstOrNull { child2 -> child2.value == target }
            if (child != null) {
                return child.label
            }
        }
        return ""
    }

    /**
     * values are the texts shown in the dialog and should line up with options by index, since the
     * preselected row is found in options but drawn from values. An empty options list shows a
     * toast and no dialog.
     */
    fun showOptionPicker(title: String, options: List<ValueLabel>, values: List<String>, current: String, onPick: (ValueLabel) -> Unit) {
        if (options.isEmpty()) {
            UrlRouter.showToast(this, "这一项还没有可选项")
            return
        }
        val builder = DialogBuilder(this)
        builder.setTitle(title)
        val array = values.toTypedArray()
        val index = options.indexOfFirst { option -> option.value == current }
        // A current value missing from options preselects the first row.
        val indexMetod = if (index >= 0) index else 0
        // The selection callback gets options, so it can map the chosen row back to its
        // ValueLabel.
        builder.setSingleChoiceItems(array, indexMetod, PickerCallback(onPick, options, 10))
        UiHelper.showDialogWithButton(builder, "取消", null)
    }

    /**
     * Same result as the companion's textOf, with "" for a null box.
     */
    fun getTrimmedText(editText: EditText?): String {
        return editText?.text?.toString()?.trim() ?: ""
    }
}
